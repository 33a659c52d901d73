/*
 * Static per-NPC stat tables looked up by a 1-based NPC number at array index name - 1: hit
 * points, two defenses, reward, speed, unit count, and hit and elite offsets. Most getters return
 * the table value directly, while getMOOD and getSP mix in state read at call time from MyScene
 * and FuZhuPlay.
 */
package xixi.avg.data;

import sr.xixi.tdhj.MyScene;

import xixi.avg.TDEff.Magic.FuZhuPlay;

public class NpcBaseData {

	/**
	 * NPC基本数值
	 */

	private static final float[] NPCHP = { 170, 220, 350, 400, 800, 500, 350,
			500, 550, 700, 2000, 3000, 3200, 4000, 4500, 5500 };
	private static final float[] NPCPD = { 1, 5, 8, 15, 3, 2, 25, 18, 15, 25,
			5, 15, 15, 8, 15, 30 };
	private static final float[] NPCMD = { 1, 1, 4, 2, 3, 18, 1, 2, 25, 20, 5,
			8, 5, 15, 15, 25 };
	private static final int[] NPCMOOD = { 15, 18, 22, 25, 28, 32, 20, 32, 35,
			45, 100, 200, 300, 400, 500, 600 };
	private static final float[] NPCSP = { 80, 90, 90, 180, 95, 100, 158, 100,
			70, 145, 100, 75, 80, 70, 90, 70 };
	private static final int[] NPCUNIT = { 1, 1, 1, 2, 2, 2, 1, 2, 3, 3, 5, 10,
			15, 20, 25, 30 };

	public static final float gethp(int name) {
		return NPCHP[name - 1];
	}

	public static final float getPD(int name) {
		return NPCPD[name - 1];
	}

	public static final float getMD(int name) {
		return NPCMD[name - 1];
	}

	/**
	 * Reward scaled by getBDEffct(4) percent in integer math, plus FuZhuData.UPMOODS while
	 * FuZhuPlay.isType3; name 1 with a 20 percent effect gives 15 * 120 / 100 = 18.
	 */
	public static final int getMOOD(int name) {
		int mood = NPCMOOD[name - 1] * (100 + MyScene.data.getBDEffct(4)) / 100;
		if (FuZhuPlay.isType3) {
			mood += FuZhuData.UPMOODS;
		}
		return mood;
	}

	/**
	 * Table value divided by 1000, then multiplied by MyScene.getSleep(); name 1 gives 0.08 times
	 * that factor.
	 */
	public static final float getSP(int name) {
		return NPCSP[name - 1] / 1000f * MyScene.getSleep();
	}

	public static final int getUnit(int name) {
		return NPCUNIT[name - 1];
	}

	public static final int getByAtkX(int name) {
		return BYATKPLACEX[name - 1];
	}

	public static final int getByAtkY(int name) {
		return BYATKPLACEY[name - 1];
	}

	public static final int getEliteX(int name) {
		return ELITEPLACEX[name - 1];
	}

	public static final int getEliteY(int name) {
		return ELITEPLACEY[name - 1];
	}

	/**
	 * Ignores name and always returns LosePro.
	 */
	public static final int getLoseProp(int name) {
		return LosePro;
	}

	private static final int LosePro = 20;
	/**
	 * The two BYATKPLACE tables hold 21 entries against 16 in the stat and elite tables, so names
	 * 17 to 21 resolve only here.
	 */
	private static final int[] BYATKPLACEX = { 30, 30, 25, 47, 26, 27, 44, 28,
			30, 23, 43, 56, 50, 38, 37, 39, 44, 57, 50, 39, 39 };

	private static final int[] BYATKPLACEY = { 27, 38, 55, 40, 36, 25, 54, 25,
			17, 42, 41, 27, 33, 22, 29, 31, 39, 23, 31, 25, 30 };

	private static final int[] ELITEPLACEX = { 30, 30, 25, 47, 26, 27, 44, 28,
			31, 23, 43, 56, 50, 38, 37, 39 };
	private static final int[] ELITEPLACEY = { 59, 70, 95, 82, 94, 69, 81, 73,
			59, 100, 75, 82, 99, 90, 92, 105 };
}
