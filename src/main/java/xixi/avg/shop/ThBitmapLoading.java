/*
 * Loads and unloads a bitmap set on background threads through a four-state flag in isDownLoading.
 * isLoading starts a load from the unloaded state, and clean starts an unload from the loaded
 * state.
 */
package xixi.avg.shop;

import xixi.avg.MyMenu;

public class ThBitmapLoading {
	/**
	 * TYPELODINGOK (10) marks the finished load, in addition to the 0, 1 and 2 states noted on
	 * isDownLoading.
	 */
	public static final byte TYPELODINGOK = 10;
	public static final byte TYPELODING = 1;
	public static final byte TYPEDISPOSSING = 2;
	public static final byte TYPEDISPOSS = 0;
	public boolean isDisposs = true;
	public boolean isShow;
	/**0表示未加载 1加载中  2卸载中*/
	public volatile int isDownLoading=0;
	private ThBitmapI bitI;
	public int downCount;
	public void isLoading(final boolean is){
		switch (isDownLoading) {
		case TYPELODING:case TYPELODINGOK:
			return;
		case TYPEDISPOSSING:
			// While an unload is running, only the first caller goes on to wait and reload.
			// downCount blocks the rest until a load completes.
			if(downCount==0){
				++downCount;
				break;
			}
			return;
		}
		// Blocks the calling thread, polling every 60 ms, until the unload thread sets
		// TYPEDISPOSS. Interrupts are ignored.
		while (isDownLoading!=TYPEDISPOSS) {
			try {
				Thread.sleep(60);
			} catch (InterruptedException e) {}
		}
		if(isDownLoading==TYPEDISPOSS){
			isDownLoading = TYPELODING;
			MyMenu.isLoading = true;
			new Thread() {
				public void run() {
					// With no ThBitmapI set, the state still reaches TYPELODINGOK without loading
					// anything.
					if(bitI!=null) bitI.initBitmaps();
					isDownLoading = TYPELODINGOK;
					downCount = 0;
					MyMenu.isLoading = false;
					if(is) isShow = true;
				}
			}.start();
		}
	}
	public void clean(){
		// Has no effect unless loading has finished. bitI must be set, because the worker thread
		// calls it without a check.
		if(isDownLoading==TYPELODINGOK){
			isDownLoading = TYPEDISPOSSING;
			isShow = false;
			new Thread(){
				public void run() {
					bitI.clean();
					isDownLoading= TYPEDISPOSS;
				}
			}.start();
		}
	}
	public void setThBitmapI(ThBitmapI bit){
		this.bitI = bit;
	}
}
