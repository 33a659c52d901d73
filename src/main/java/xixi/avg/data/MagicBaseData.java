/*
 * Tabulates per-move, per-level combat numbers (range sizes, attack, skill points, CD, status
 * codes, display times) and converts a move number and level into attack data, hit rectangles,
 * durations and per-tick damage. getAtk and getMagic clamp a 1-based level into indexes 0 to 2 and
 * write into one shared TdAtkData or RectF, so each result is overwritten by the next call.
 * getMagicPoint and getMagicEffct instead take the index directly and map move numbers 4, 5 and 6
 * to the magic6, magic4 and magic5 tables.
 */
package xixi.avg.data;

import android.graphics.Point;
import android.graphics.RectF;

import xixi.avg.TDEff.AtkType;

public class MagicBaseData {

	/** 攻击范围的系数（大旋风） */
	public static final float magic5Sacle[] = { 0.7f, 0.90f, 1 };
	/** 攻击范围的宽度 */
	public static final int magic1RangeW[] = { 250, 250, 250 };
	public static final int magic2RangeW[] = { 200, 200, 200 };
	public static final int magic3RangeW[] = { 200, 200, 200 };
	public static final int magic4RangeW[] = { 400, 400, 400 };
	/**
	 * Width scales 250 by magic5Sacle per level, and the third level uses the full 250.
	 */
	public static final int magic5RangeW[] = { (int) (250 * magic5Sacle[0]),
			(int) (250 * magic5Sacle[1]), 250 };
	public static final int magic6RangeW[] = { 160, 260, 360 };
	public static final int magic7RangeW[] = { 300, 300, 300 };
	/** 攻击范围的高度 */
	public static final int magic1RangeH[] = { 200, 200, 200 };
	public static final int magic2RangeH[] = { 200, 200, 200 };
	public static final int magic3RangeH[] = { 150, 150, 150 };
	/**
	 * The magic4 height scales 400 by magic5Sacle in the same way.
	 */
	public static final int magic4RangeH[] = { (int) (400 * magic5Sacle[0]),
			(int) (400 * magic5Sacle[1]), 400 };
	public static final int magic5RangeH[] = { 250, 250, 250 };
	public static final int magic6RangeH[] = { 110, 190, 280 };
	public static final int magic7RangeH[] = { 300, 300, 300 };
	/** 攻击的值 */
	public static final int magic1Atk[] = { 100, 350, 550 };
	public static final int magic2Atk[] = { 15, 20, 25 };
	public static final int magic3Atk[] = { 100, 150, 180 };
	public static final int magic4Atk[] = { 30, 40, 50 };
	public static final int magic5Atk[] = { 130, 180, 200 };
	public static final int magic6Atk[] = { 3, 4, 5 };
	public static final int magic7Atk[] = { 150, 200, 250 };
	/** 招式等级相关的点数 */
	public static final int magic1Skill[] = { 0, 5, 10 };
	public static final int magic2Skill[] = { 1, 3, 5 };
	public static final int magic3Skill[] = { 2, 5, 10 };
	public static final int magic4Skill[] = { 1, 3, 5 };
	public static final int magic5Skill[] = { 2, 5, 10 };
	public static final int magic6Skill[] = { 5, 8, 15 };
	public static final int magic7Skill[] = { 5, 8, 15 };
	/** 招式的CD(秒) */
	public static final int magic1Cd[] = { 12, 9, 7 };
	public static final int magic2Cd[] = { 15, 14, 13 };
	public static final int magic3Cd[] = { 10, 7, 5 };
	public static final int magic4Cd[] = { 25, 30, 30 };
	public static final int magic5Cd[] = { 10, 7, 5 };
	public static final int magic6Cd[] = { 10, 7, 5 };
	public static final int magic7Cd[] = { 10, 7, 5 };
	public static final int magic2ErState[] = { AtkType.MAGICLOSESP1, AtkType.MAGICLOSESP2,
			AtkType.MAGICLOSESP3 };
	public static final int magic4ErState[] = { AtkType.MAGICUPATK1, AtkType.MAGICUPATK2,
			AtkType.MAGICUPATK3 };
	public static final int magic6ErState[] = { AtkType.CONGELATION1, AtkType.CONGELATION2,
			AtkType.CONGELATION3 };
	public static final int magic2ShowTime[] = { 5, 7, 8 };
	public static final int magic4ShowTime[] = { 15, 20, 30 };
	/**
	 * Extra attack that getAtk gives move 4 alongside its congelation state.
	 */
	private static final int magic6AtkAdd[] = { 30, 80, 150 };

	private static Point p = new Point();

	/**
	 * 范围相关的特效偏差(相对于Strenth)
	 * 
	 * @param ntp
	 * @return
	 */
	public static Point getOffPBF(int ntp) {
		// Preset default, so any ntp outside 1 to 16 returns (50, 48); the shared Point is
		// overwritten by each call.
		p.set(50, 48);
		switch (ntp) {
		case 1:
			p.set(50, 48);
			break;
		case 2:
			p.set(47, 40);
			break;
		case 3:
			p.set(54, 20);
			break;
		case 4:
			p.set(32, 33);
			break;
		case 5:
			p.set(53, 27);
			break;
		case 6:
			p.set(54, 44);
			break;
		case 7:
			p.set(32, 37);
			break;
		case 8:
			p.set(50, 40);
			break;
		case 9:
			p.set(46, 55);
			break;
		case 10:
			p.set(54, 18);
			break;
		case 11:
			p.set(34, 41);
			break;
		case 12:
			p.set(20, 32);
			break;
		case 13:
			p.set(24, 24);
			break;
		case 14:
			p.set(39, 26);
			break;
		case 15:
			p.set(38, 27);
			break;
		case 16:
			p.set(41, 9);
			break;
		}
		return p;
	}

	/**
	 * 持续时间
	 * 
	 * @param ns
	 * @return
	 */
	public static float getBfTime(int ns) {
		float time = 0;
		switch (ns) {
		case AtkType.MAGICLOSESP1:
			time = magic2ShowTime[0];
			break;
		case AtkType.MAGICLOSESP2:
			time = magic2ShowTime[1];
			break;
		case AtkType.MAGICLOSESP3:
			time = magic2ShowTime[2];
			break;
		case AtkType.MAGICUPATK1:
			time = magic4ShowTime[0];
			break;
		case AtkType.MAGICUPATK2:
			time = magic4ShowTime[1];
			break;
		case AtkType.MAGICUPATK3:
			time = magic4ShowTime[2];
			break;
		// Congelation durations are read from magic6Atk, so levels 1 to 3 last 3, 4 and 5.
		case AtkType.CONGELATION1:
			time = magic6Atk[0];
			break;
		case AtkType.CONGELATION2:
			time = magic6Atk[1];
			break;
		case AtkType.CONGELATION3:
			time = magic6Atk[2];
			break;
		case AtkType.CONGELATION4:
			time = 1.5f;
			break;
		}
		return time;
	}

	/**
	 * 持续中的减血为多少
	 * 
	 * @param ns
	 * @return
	 */
	public static int getLoseBF(int ns) {
		int value = 0;
		// Only the three MAGICLOSESP states, which move 2 sets, deal damage while active;
		// MAGICLOSESP2 gives 20, and any other state gives 0.
		switch (ns) {
		case AtkType.MAGICLOSESP1:
			value = magic2Atk[0];
			break;
		case AtkType.MAGICLOSESP2:
			value = magic2Atk[1];
			break;
		case AtkType.MAGICLOSESP3:
			value = magic2Atk[2];
			break;
		}
		return value;
	}

	private static TdAtkData td = new TdAtkData();

	public static TdAtkData getAtk(int ntp, int lv) {
		// Level is clamped: lv 1 or below maps to index 0, lv 2 to index 1, and lv 3 or above to
		// index 2.
		lv = lv - 1;
		lv = lv <= 0 ? 0 : lv;
		lv = lv >= 2 ? 2 : lv;
		// An unlisted ntp skips every set call and returns td with the previous call's values.
		switch (ntp) {
		case 1:
			td.set(4, magic1Atk[lv], 0, 0, false);
			break;
		case 2:
			td.set(4, 0, 0, magic2ErState[lv], false);
			break;
		case 3:
			td.set(4, magic3Atk[lv], 0, 0, false);
			break;
		case 4:
			td.set(4, magic6AtkAdd[lv], 0, magic6ErState[lv], false);
			break;
		case 5:
			// Move 5 carries no damage and no state.
			td.set(0, 0, 0, 0, false);
			break;
		case 6:
			td.set(4, magic5Atk[lv], 0, 0, false);
			break;
		case 7:
			td.set(4, magic7Atk[lv], 0, 0, false);
			break;
		}
		return td;
	}

	/** 范围相关的 */
	private static RectF r = new RectF();

	public static RectF getMagic(final int ntp, int lv, final float fx,
			final float fy) {
		// Cleared first, so an unlisted ntp returns an empty rectangle at the origin.
		r.set(0, 0, 0, 0);
		lv = lv - 1;
		lv = lv <= 0 ? 0 : lv;
		lv = lv >= 2 ? 2 : lv;
		switch (ntp) {
		case 1:
			// 飞刀
			setRectC(r, fx, fy, magic1RangeW[lv], magic1RangeH[lv]);
			break;
		case 2:
			// 毒雾
			setRectC(r, fx, fy, magic2RangeW[lv], magic2RangeH[lv]);
			break;
		case 3:
			// 正常剑
			setRectC(r, fx, fy, magic3RangeW[lv], magic3RangeH[lv]);
			break;
		// Move 4 uses the magic6 tables, move 5 uses magic4 and move 6 uses magic5.
		case 4:
			// 二段刀
			setRectC(r, fx, fy, magic6RangeW[lv], magic6RangeH[lv]);
			break;
		case 5:
			// 大招下
			setRectC(r, fx, fy, magic4RangeW[lv], magic4RangeH[lv]);
			break;
		case 6:
			// 大招上
			setRectC(r, fx, fy, magic5RangeW[lv], magic5RangeH[lv]);
			break;
		case 7:
			// 招式7
			setRectC(r, fx, fy, magic7RangeW[lv], magic7RangeH[lv]);
			break;
		}
		return r;

	}

	public static int getAtkUpSC(int es) {
		// Attack bonus for the three MAGICUPATK states, taken from magic4Atk; any other state
		// gives 0.
		int value = 0;
		switch (es) {
		case AtkType.MAGICUPATK1:
			value = magic4Atk[0];
			break;
		case AtkType.MAGICUPATK2:
			value = magic4Atk[1];
			break;
		case AtkType.MAGICUPATK3:
			value = magic4Atk[2];
			break;
		}
		return value;
	}

	public static int getLvState(int lv) {
		lv = lv - 1;
		lv = lv <= 0 ? 0 : lv;
		lv = lv >= 2 ? 2 : lv;
		// Maps the clamped level to a state code: level 1 gives 23, level 2 gives 24, and level 3
		// or more gives 25.
		switch (lv) {
		case 0:
			return 23;
		case 1:
			return 24;
		case 2:
			return 25;
		}
		return 0;
	}

	private static void setRectC(RectF rectF, float x, float y, int w, int h) {
		// Centers a w by h box on (x, y); w / 2 is integer division, so x 400 and w 250 give left
		// 275 and right 525.
		float orgW = x - w / 2;
		float orgH = y - h / 2;
		rectF.set(orgW, orgH, orgW + w, orgH + h);
	}

	// mgcIndex 招式序号; mgcLevel 招式等级的下标
	public static int getMagicPoint(int mgcIndex, int mgcLevel) {
		// mgcLevel is used unclamped as an index, so it must be 0 to 2; an unknown move gives 0.
		switch (mgcIndex) {
		case 1:
			return magic1Skill[mgcLevel];
		case 2:
			return magic2Skill[mgcLevel];
		case 3:
			return magic3Skill[mgcLevel];
		case 4:
			return magic6Skill[mgcLevel];
		case 5:
			return magic4Skill[mgcLevel];
		case 6:
			return magic5Skill[mgcLevel];
		case 7:
			return magic7Skill[mgcLevel];
		}
		return 0;
	}

	public static int getMagicEffct(int mgcIndex, int mgcLevel) {
		// Same move mapping as getMagicPoint, read from the attack tables; an unknown move returns
		// -1.
		switch (mgcIndex) {
		case 1:
			return magic1Atk[mgcLevel];
		case 2:
			return magic2Atk[mgcLevel];
		case 3:
			return magic3Atk[mgcLevel];
		case 4:
			return magic6Atk[mgcLevel];
		case 5:
			return magic4Atk[mgcLevel];
		case 6:
			return magic5Atk[mgcLevel];
		case 7:
			return magic7Atk[mgcLevel];
		}
		return -1;
	}

}
