/*
 * Static balance tables and formulas for towers: per-type arrays indexed by upgrade level 0 to 2
 * hold attack, Rate, range, Sp and cost values, and each getter picks its array with a switch on
 * the TDName type. getAtkData builds a TdAtkData by scaling base power with bonus percentages from
 * MyScene.data, then passes it through byAtk for battlefield buffs and the crit multiplier. In
 * getAtkData and the effect getters, getBDLv(6) adds a bonus only when isFullSkill reports the top
 * level. Cost arrays feed both the next-upgrade price and the sell refund, which sums every level
 * already paid.
 */
package xixi.avg.data;

import sr.xixi.tdhj.MyScene;

import xixi.avg.Map;
import xixi.avg.TDEff.AtkType;
import xixi.avg.TDEff.Magic.FuZhuPlay;
import xixi.avg.TDEff.TDName;
import xixi.utlis.Utils;

public class MyTdData {

	/**
	 * True once lv reaches MAX, the last index of the three-entry level tables; every call also
	 * prints the level to standard output.
	 */
	public static boolean isFullSkill(int lv) {
		System.out.println("lv-------" + lv);
		if (lv >= MAX) {
			return true;
		}
		return false;
	}

	/**
	 * Integer percent cut of ArrowTower7Rate[0] by LYLCD per getBDLv(6) level, truncated: at level
	 * 5 it gives 30000 * (100 - 15) / 100 = 25500.
	 */
	public static int getLylTime() {
		int lv = MyScene.data.getBDLv(6);
		return ArrowTower7Rate[0] * (100 - lv * LYLCD) / 100;
	}

	/**
	 * Grows linearly from ADDMOODSDATA by ADDMOODS per getBDLv(6) level, so level 5 gives 0.2 +
	 * 0.4 = 0.6.
	 */
	public static float getMoodsData() {
		return ADDMOODSDATA + MyScene.data.getBDLv(6) * ADDMOODS;
	}

	// class1
	private static final int MAX = 2;
	/**
	 * Base share of the summed costs returned on sale; getMood adds getBDEffct(5) percent on top
	 * of it.
	 */
	private static final float SELLSCA = 0.5f;
	/**
	 * Each per-tower level array holds one entry per level 0 to 2 and is read as array[lv], so
	 * callers must keep lv in that range or the lookup throws ArrayIndexOutOfBoundsException.
	 */
	private static final int[] ArrowTower1Power = { 12, 18, 25, };
	public static final int[] ArrowTower1Rate = { 500, 450, 400, };
	private static final int[] ArrowTower1Limit = { 300, 380, 450, };// 射程
	private static final int[] ADDTower1ATK = { 0, 0, 0 };
	private static final float[] ArrowTower1Sp = { 3.0f, 4.0f, 5.0f };
	/**
	 * Cost arrays carry four entries: getCreateMood reads index lv + 1 and getMood sums indexes lv
	 * down to 0.
	 */
	private static final int[] ArrowTower1Mood = { 100, 120, 300, 350, };
	// class2
	private static final int[] ArrowTower2Power = { 18, 25, 35, };
	public static final int[] ArrowTower2Rate = { 650, 550, 500, };
	private static final int[] ArrowTower2Limit = { 330, 350, 400, };// 射程
	private static final int[] ADDTower2ATK = { 5, 10, 15, };
	private static final float[] ArrowTower2Sp = { 4.0f, 5.0f, 6.0f };
	private static final int[] ArrowTower2Mood = { 150, 250, 350, 500, };
	// class3
	private static final int[] ArrowTower3Power = { 25, 32, 40, };
	public static final int[] ArrowTower3Rate = { 1000, 950, 850, };
	private static final int[] ArrowTower3Limit = { 220, 250, 300, };// 射程
	private static final int[] ADDTower3ATK = { 0, 0, 0 };
	private static final float[] ArrowTower3Sp = { 1.0f, 1.0f, 2.0f };
	private static final int[] ArrowTower3Mood = { 200, 350, 500, 800, };
	// class4
	private static final int[] ArrowTower4Power = { 30, 35, 42, };
	public static final int[] ArrowTower4Rate = { 800, 750, 700, };
	private static final int[] ArrowTower4Limit = { 350, 420, 480, };// 射程
	private static final int[] ADDTower4ATK = { 0, 0, 0 };
	private static final float[] ArrowTower4Sp = { 5.0f, 6.0f, 7.0f };
	private static final int[] ArrowTower4Mood = { 300, 450, 800, 1050, };
	// class5
	private static final int[] ArrowTower5Power = { 25, 30, 35, };
	public static final int[] ArrowTower5Rate = { 600, 550, 500, };
	private static final int[] ArrowTower5Limit = { 350, 420, 500, };// 射程
	private static final int[] ADDTower5ATK = { 0, 0, 0 };
	private static final float[] ArrowTower5Sp = { 2.0f, 3.0f, 4.0f };
	private static final int[] ArrowTower5Mood = { 350, 500, 550, 650 };
	// class6
	private static final int[] ArrowTower6Power = { 32, 38, 40, };
	public static final int[] ArrowTower6Rate = { 500, 450, 400, };
	private static final int[] ArrowTower6Limit = { 490, 500, 510, };// 射程
	private static final int[] ADDTower6ATK = { 0, 0, 0 };
	private static final float[] ArrowTower6Sp = { 7.0f, 8.0f, 9.0f };
	private static final int[] ArrowTower6Mood = { 450, 700, 900, 1200 };

	/**
	 * Used for TDTYPE7: getAtk reads it by level, while getLYLATK always takes entry 0;
	 * getTowerLimit reads only ArrowTower8Limit[0] for that type.
	 */
	private static final int[] ArrowTower8Power = { 200, 300, 450, };
	public static final int[] ArrowTower8Rate = { 2050, 550, 500, };
	private static final int[] ArrowTower8Limit = { 400, 400, 400, };
	/**
	 * Only entry 0 is read, as the base of getLylTime.
	 */
	private static final int[] ArrowTower7Rate = { 30000, 300450, 300350, };
	public static final int[] ArrowTower7Limit = { 700, 800, 900, };// 射程
	/**
	 * Past index 0 these hold 0, so for TDTYPE7 and TDTYPE8 getCreateMood returns 0 at any valid
	 * level and the refund is the sell share of entry 0 alone.
	 */
	private static final int[] ArrowTower7Mood = { 600, 0, 0, 0 };
	private static final int[] ArrowTower8Mood = { 650, 0, 0, 0 };

	/**
	 * Indexed by type - 1 in getAtkData, so with eight entries the type must lie in 1 to 8;
	 * ATKERRSTATE gives the default error state, which TDTYPE5 replaces.
	 */
	private static final int[] ATKTYPE = { 1, 1, 2, 2, 2, 2, 3, 3, };
	private static final int[] ATKERRSTATE = { 0, 1, 0, 1, 2, 0, 3, 0 };

	public static final int[] FIREADDATK = { 5, 8, 12, };
	public static final int[] FIREPOWERS = { 20, 30, 40, };
	/**
	 * Base value per type read by getPS; TDTYPE1 to TDTYPE6 use indexes 0 to 5.
	 */
	private static final int[] ArrowPowerS = { 0, 0, 0, 0, 0, 0, 0, 0, };
	public static final int LOSETIME = 8;
	private static final int[] ArrowHttDCS = { 1, 2, 3 };
	private static final int[] ArrowXJSLSCount = { 2, 3, 4 };
	private static final int[] ArrowXJSLS = { 10, 15, 22, };
	private static final int[] ARROWDMGEFF = { 10, 20, 30 };
	/**
	 * Flat odds given to Utils.getRandom for the TDTYPE5 CONGELATION4 roll, raised by getBDLv(6)
	 * at the top level.
	 */
	private static final int ICEODDS = 2;
	private static final int ADDATKPOW = 5;
	private static final float ADDMOODSDATA = 0.2f;
	private static final float ADDMOODS = 0.08f;
	/**
	 * Percent cut per getBDLv(6) level in getLylTime.
	 */
	private static final int LYLCD = 3;

	/**
	 * Base power per type and level without the bonuses getAtkData applies; TDTYPE7 reads the
	 * ArrowTower8Power table, and any other type, including TDTYPE8, gives 0.
	 */
	public static int getAtk(int lv, int type) {
		int power = 0;
		switch (type) {
		case TDName.TDTYPE1:
			power = ArrowTower1Power[lv];
			break;
		case TDName.TDTYPE2:
			power = ArrowTower2Power[lv];
			break;
		case TDName.TDTYPE3:
			power = ArrowTower3Power[lv];
			break;
		case TDName.TDTYPE4:
			power = ArrowTower4Power[lv];
			break;
		case TDName.TDTYPE5:
			power = ArrowTower5Power[lv];
			break;
		case TDName.TDTYPE6:
			power = ArrowTower6Power[lv];
			break;
		case TDName.TDTYPE7:
			power = ArrowTower8Power[lv];
			break;
		}
		return power;

	}

	/**
	 * Returns the Rate table entry for TDTYPE1 to TDTYPE6; every other type returns 0.
	 */
	public static int getTowerSp(int lv, int type) {
		int rate = 0;
		switch (type) {
		case TDName.TDTYPE1:
			rate = ArrowTower1Rate[lv];
			break;
		case TDName.TDTYPE2:
			rate = ArrowTower2Rate[lv];
			break;
		case TDName.TDTYPE3:
			rate = ArrowTower3Rate[lv];
			break;
		case TDName.TDTYPE4:
			rate = ArrowTower4Rate[lv];
			break;
		case TDName.TDTYPE5:
			rate = ArrowTower5Rate[lv];
			break;
		case TDName.TDTYPE6:
			rate = ArrowTower6Rate[lv];
			break;
		}
		return rate;
	}

	/**
	 * Range by type and level; TDTYPE7 ignores lv, TDTYPE8 is a fixed 200, and unknown types give
	 * 0.
	 */
	public static int getTowerLimit(int lv, int type) {
		int limit = 0;
		switch (type) {
		case TDName.TDTYPE1:
			limit = ArrowTower1Limit[lv];
			break;
		case TDName.TDTYPE2:
			limit = ArrowTower2Limit[lv];
			break;
		case TDName.TDTYPE3:
			limit = ArrowTower3Limit[lv];
			break;
		case TDName.TDTYPE4:
			limit = ArrowTower4Limit[lv];
			break;
		case TDName.TDTYPE5:
			limit = ArrowTower5Limit[lv];
			break;
		case TDName.TDTYPE6:
			limit = ArrowTower6Limit[lv];
			break;
		case TDName.TDTYPE7:
			limit = ArrowTower8Limit[0];
			break;
		case TDName.TDTYPE8:
			limit = 200;
			break;
		}
		return limit;
	}

	/**
	 * Composes one attack: optional crit roll, per-type base power scaled by (100 + level bonus +
	 * getBDEffct(1)) percent in integer math, then byAtk. For TDTYPE1 at lv 2 with getBDLv(6) = 3
	 * and getBDEffct(1) = 10: 25 * (100 + 24 + 10) / 100 = 33 before byAtk. An unmatched type
	 * leaves the result null.
	 */
	public static TdAtkData getAtkData(int lv, int type, int isUpAtk,
			boolean isUp, boolean isPow) {
		TdAtkData atkData = null;
		// A true isPow only permits the roll; the flag is replaced by Utils.getRandom fed
		// FuZhuData.POWNS plus getPS, and the rolled value goes both to byAtk and into the result.
		if (isPow) {
			isPow = Utils.getRandom(FuZhuData.POWNS + getPS(type, isFullSkill(lv)));
		}
		// Level bonus percent, left at 0 unless isFullSkill(lv); each type multiplies getBDLv(6)
		// by its own factor.
		int lv2 = 0;
		switch (type) {
		case TDName.TDTYPE1:
			if (isFullSkill(lv)) {
				lv2 = MyScene.data.getBDLv(6) * 8;
			}
			atkData = new TdAtkData(ATKTYPE[type - 1], byAtk(ArrowTower1Power[lv] * (100 + lv2 + MyScene.data.getBDEffct(1)) / 100,
					isUpAtk, isUp, isPow), ADDTower1ATK[lv], ATKERRSTATE[type - 1], isPow);
			break;
		case TDName.TDTYPE2:
			if (isFullSkill(lv)) {
				lv2 = MyScene.data.getBDLv(6) * 5;
			}
			atkData = new TdAtkData(ATKTYPE[type - 1], byAtk(ArrowTower2Power[lv] *(100 + MyScene.data.getBDEffct(1) + lv2) / 100,
					isUpAtk, isUp, isPow), ADDTower2ATK[lv], ATKERRSTATE[type - 1], isPow);
			break;
		case TDName.TDTYPE3:
			if (isFullSkill(lv)) {
				lv2 = MyScene.data.getBDLv(6) * 10;
			}
			atkData = new TdAtkData(ATKTYPE[type - 1], byAtk(ArrowTower3Power[lv] * (lv2 + 100 +MyScene.data.getBDEffct(1)) / 100,
					isUpAtk, isUp, isPow), ADDTower3ATK[lv], ATKERRSTATE[type - 1], isPow);
			break;
		case TDName.TDTYPE4:
			if (isFullSkill(lv)) {
				lv2 = MyScene.data.getBDLv(6) * 2;
			}
			atkData = new TdAtkData(ATKTYPE[type - 1], byAtk(ArrowTower4Power[lv] * (lv2 + 100 +MyScene.data.getBDEffct(1)) / 100,
					isUpAtk, isUp, isPow), ADDTower4ATK[lv], ATKERRSTATE[type - 1], isPow);
			break;
		case TDName.TDTYPE5:
			// TDTYPE5 defaults its error state to the level's getLoseType value; count is
			// getBDLv(6) only at the top level and raises both the bonus (count * 4) and the odds
			// of switching to CONGELATION4.
			int addErrState = getLoseType(lv);
			int count = 0;
			if (isFullSkill(lv)) {
				count = MyScene.data.getBDLv(6);
				lv2 = count * 4;
			}
			if (Utils.getRandom(count + ICEODDS)) {
				addErrState = AtkType.CONGELATION4;
			}
			atkData = new TdAtkData(ATKTYPE[type - 1], byAtk(ArrowTower5Power[lv] * (lv2 + 100+MyScene.data.getBDEffct(1)) / 100,
					isUpAtk, isUp, isPow), ADDTower5ATK[lv], addErrState, isPow);
			break;
		case TDName.TDTYPE6:
			if (isFullSkill(lv)) {
				lv2 = MyScene.data.getBDLv(6) * 5;
			}
			atkData = new TdAtkData(ATKTYPE[type - 1], byAtk(ArrowTower6Power[lv] * (lv2 + 100 +MyScene.data.getBDEffct(1)) / 100,
					isUpAtk, isUp, isPow), ADDTower6ATK[lv], ATKERRSTATE[type - 1], isPow);
			break;
		case TDName.TDTYPE7:
			// TDTYPE7 and TDTYPE8 carry zero power and zero extra attack, only type, error state
			// and crit flag.
			atkData = new TdAtkData(ATKTYPE[type - 1], 0, 0, ATKERRSTATE[type - 1], isPow);
			break;
		case TDName.TDTYPE8:
			atkData = new TdAtkData(ATKTYPE[type - 1], 0, 0, ATKERRSTATE[type - 1], isPow);
			break;
		}
		return atkData;
	}

	/**
	 * Fixed attack with type 4, power ArrowTower8Power[0] and error state 3, never a crit; it
	 * skips byAtk, so no buffs apply.
	 */
	public static TdAtkData getLYLATK() {
		return new TdAtkData(4,
				ArrowTower8Power[0], 0, 3, false);
	}

	/**
	 * Applies run-time buffs in order: percent buffs (getAtkUpSC, plus UPATKPS while
	 * FuZhuPlay.isType4) scale atk with integer division, then flat UPATK and, when Map.arrayState
	 * is 14, UPTDATK are added, and a crit finally multiplies the whole by POWN and truncates. If
	 * getAtkUpSC returns 20 and nothing else applies, atk 33 becomes 120 * 33 / 100 = 39.
	 */
	public static int byAtk(int atk, int isUpAtk, boolean isUp, boolean isPow) {
		int arrayState = Map.arrayState;
		int value = MagicBaseData.getAtkUpSC(isUpAtk) + 100;
		value = (value + (FuZhuPlay.isType4 ? FuZhuData.UPATKPS : 0)) * atk / 100
				+ (isUp ? FuZhuData.UPATK : 0);
		if (arrayState == 14) {
			value += ArrayBaseData.UPTDATK;
		}
		if (isPow) {
			value = (int) (value * FuZhuData.POWN);
		}
		return value;
	}

	/**
	 * Value added to FuZhuData.POWNS for the crit roll; only TDTYPE1 gains getBDLv(6) * 5 when
	 * islv is true, and types outside TDTYPE1 to TDTYPE6 give 0.
	 */
	public static int getPS(int type, boolean islv) {
		int power = 0;
		switch (type) {
		case TDName.TDTYPE1:
			int add=0;
			if (islv) {
				add = MyScene.data.getBDLv(6) * 5;
			}
			power = ArrowPowerS[0]+add;
			break;
		case TDName.TDTYPE2:
			power = ArrowPowerS[1];
			break;
		case TDName.TDTYPE3:
			power = ArrowPowerS[2];
			break;
		case TDName.TDTYPE4:
			power = ArrowPowerS[3];
			break;
		case TDName.TDTYPE5:
			power = ArrowPowerS[4];
			break;
		case TDName.TDTYPE6:
			power = ArrowPowerS[5];
			break;
		}
		return power;
	}

	/**
	 * Sp table entry for TDTYPE1 to TDTYPE6; any other type returns 0.
	 */
	public static float getSP(int type, int lv) {
		float sp = 0;
		switch (type) {
		case TDName.TDTYPE1:
			sp = ArrowTower1Sp[lv];
			break;
		case TDName.TDTYPE2:
			sp = ArrowTower2Sp[lv];
			break;
		case TDName.TDTYPE3:
			sp = ArrowTower3Sp[lv];
			break;
		case TDName.TDTYPE4:
			sp = ArrowTower4Sp[lv];
			break;
		case TDName.TDTYPE5:
			sp = ArrowTower5Sp[lv];
			break;
		case TDName.TDTYPE6:
			sp = ArrowTower6Sp[lv];
			break;
		}
		return sp;
	}

	/**
	 * Reads the cost entry one past the current level, so lv may be 0 to 2 with index 3 the last;
	 * unknown types give 0.
	 */
	public static int getCreateMood(int type, int lv) {
		int mood = 0;
		switch (type) {
		case TDName.TDTYPE1:
			mood = ArrowTower1Mood[lv + 1];
			break;
		case TDName.TDTYPE2:
			mood = ArrowTower2Mood[lv + 1];
			break;
		case TDName.TDTYPE3:
			mood = ArrowTower3Mood[lv + 1];
			break;
		case TDName.TDTYPE4:
			mood = ArrowTower4Mood[lv + 1];
			break;
		case TDName.TDTYPE5:
			mood = ArrowTower5Mood[lv + 1];
			break;
		case TDName.TDTYPE6:
			mood = ArrowTower6Mood[lv + 1];
			break;
		case TDName.TDTYPE7:
			mood = ArrowTower7Mood[lv + 1];
			break;
		case TDName.TDTYPE8:
			mood = ArrowTower8Mood[lv + 1];
			break;
		}
		return mood;
	}

	/**
	 * 出售返还：各级花费之和乘以出售比例
	 */
	public static int getSellMood(int type, int lv) {
		return getMood(type, lv, 0);
	}

	/**
	 * Recursively adds Mood[lv] down to index 0 into i. At level -1 it applies the sell share
	 * and truncates to int. The recursion depth is lv+1.
	 */
	private static int getMood(int type, int lv, int i) {
		// Example: TDTYPE1 at lv 1 with getBDEffct(5) = 0 sums 120 + 100 = 220 and returns (int)
		// (0.5 * 220) = 110.
		if (lv < 0) {
			return (int) ((SELLSCA + MyScene.data.getBDEffct(5) / 100f) * i);
		}
		switch (type) {
		case TDName.TDTYPE1:
			i += ArrowTower1Mood[lv];
			break;
		case TDName.TDTYPE2:
			i += ArrowTower2Mood[lv];
			break;
		case TDName.TDTYPE3:
			i += ArrowTower3Mood[lv];
			break;
		case TDName.TDTYPE4:
			i += ArrowTower4Mood[lv];
			break;
		case TDName.TDTYPE5:
			i += ArrowTower5Mood[lv];
			break;
		case TDName.TDTYPE6:
			i += ArrowTower6Mood[lv];
			break;
		case TDName.TDTYPE7:
			i += ArrowTower7Mood[lv];
			break;
		case TDName.TDTYPE8:
			i += ArrowTower8Mood[lv];
			break;
		}
		return getMood(type, lv - 1, i);
	}

	/**
	 * Base from ArrowHttDCS plus getBDLv(6) / 5 at the top level; integer division means levels 0
	 * to 4 add nothing and 7 adds 1.
	 */
	public static int getDCS(int lv) {
		int odds = 0;
		if (isFullSkill(lv)) {
			odds = MyScene.data.getBDLv(6) / 5;
		}
		return ArrowHttDCS[lv] + (odds);
	}

	/**
	 * At the top level adds getBDLv(6) * 1.5 truncated, so level 3 gives 22 + 4 = 26.
	 */
	public static int getLS(int lv) {
		int odds = 0;
		if (isFullSkill(lv)) {
			odds = (int) (MyScene.data.getBDLv(6) * 1.5f);
		}
		return ArrowXJSLS[lv] + odds;
	}

	/**
	 * Same pattern as getDCS: base count plus getBDLv(6) / 5 once isFullSkill(lv) holds.
	 */
	public static int getLSCount(int lv) {
		int odds = 0;
		if (isFullSkill(lv)) {
			odds = MyScene.data.getBDLv(6) / 5;
		}
		return ArrowXJSLSCount[lv] + odds;
	}

	/**
	 * This and the next two getters add getBDLv(6) * 2 to their level table once isFullSkill(lv)
	 * holds; level 4 at lv 2 gives 12 + 8 = 20 here.
	 */
	public static int getPowAtk(int lv) {
		int odds = 0;
		if (isFullSkill(lv)) {
			odds = MyScene.data.getBDLv(6) * 2;
		}
		return FIREADDATK[lv] + odds;
	}

	public static int getPowPS(int lv) {
		int odds = 0;
		if (isFullSkill(lv)) {
			odds = MyScene.data.getBDLv(6) * 2;
		}
		return FIREPOWERS[lv] + odds;
	}

	public static int getLostSp(int lv) {
		int odds = 0;
		if (isFullSkill(lv)) {
			odds = MyScene.data.getBDLv(6) * 2;
		}
		return ARROWDMGEFF[lv] + odds;
	}

	/**
	 * Maps levels 0 to 2 to the TDATKLOSE constants, and getLoseLv inverts it; other levels give
	 * 0.
	 */
	public static int getLoseType(int lv) {
		int type = 0;
		switch (lv) {
		case 0:
			type = AtkType.TDATKLOSE1;
			break;
		case 1:
			type = AtkType.TDATKLOSE2;
			break;
		case 2:
			type = AtkType.TDATKLOSE3;
			break;
		}
		return type;
	}
	
	/**
	 * Unknown types give 0, the same as TDATKLOSE1.
	 */
	public static int getLoseLv(int type) {
		int lv = 0;
		switch (type) {
		case AtkType.TDATKLOSE1:
			lv = 0;
			break;
		case AtkType.TDATKLOSE2:
			lv = 1;
			break;
		case AtkType.TDATKLOSE3:
			lv = 2;
			break;
		}
		return lv;
	}

}
