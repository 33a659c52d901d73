/*
 * Runs one background thread that keeps passing the current time to dealCd on each non-null tower
 * in the array last given to setTD.
 */
package xixi.avg;

import xixi.utlis.Utils;

public class CDRunnable {
	private static boolean isStartTh;
	private static MyTD[] towers;
	private static final Thread updateThread = new Thread() {
		@Override
		public void run() {
			while (true) {
				// 获取时间
				long time = System.currentTimeMillis();
				if (towers != null) {
					for (MyTD t : towers) {
						if (t != null) {
							t.dealCd(time);
						}
					}
				}
				try {
					Utils.ThreadSleep(time, 2L);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};
	public static void setTD(MyTD[] td) {
		towers = td;
		// The thread starts only on the first call; later calls just swap the array it reads.
		if (!isStartTh) {
			isStartTh = true;
			updateThread.start();
		}
	}
}
