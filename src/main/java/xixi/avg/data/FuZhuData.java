/*
 * Holds helper multipliers and per-type durations; getFuTime indexes playFuTime directly, so type
 * must be 0 to 4.
 */
package xixi.avg.data;

/**
 * 辅助数据
 */
public class FuZhuData {
	// 倍数
	public static final float POWN = 2;
	// 各辅助的持续时间
	public static int playFuTime[] = { 30000, 25000, 45000, 20000, 30000 };

	public static final int POWNS = 50;
	public static int UPATK = 20;
	public static int LOSESP = 10;
	public static final int UPATKPS = 50;
	public static final int UPMOODS = 10;

	public static int getFuTime(int type) {
		return playFuTime[type];
	}

}
