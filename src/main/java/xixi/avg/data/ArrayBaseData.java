/*
 * Holds the tunable formation values and turns them into display numbers, screen offsets and
 * bonuses that apply only while Map.arrayState is 15.
 */
package xixi.avg.data;

import android.graphics.Point;

import sr.xixi.tdhj.MyScene;

import xixi.avg.Map;

/**
 * 阵法的数据
 */
public class ArrayBaseData {

	// 掉落的速度（默认）
	public static float LOSESP = 25;
	// 造成的伤害减少比例（默认）
	public static float LOSEDEF = 0.5f;
	// 每次攻击回血（默认）
	public static int LOSEHP = 2;
	// 回蓝（默认）
	public static int LOSECD = 1;
	// 最大的血量（默认）
	public static int LOSEHPMAX = 10;
	// 攻击力（默认）
	public static int UPTDATK = 10;
	// 阵法速度%（默认）
	public static float UPTDATKSP = 1.0f;
	// 阵法CD%（默认）
	public static float LOSEATKCD = 10;

	// 阵法状态为15时返回速度加成
	public static float getSpUp() {
		return Map.arrayState == 15 ? UPTDATKSP : 0;
	}

	// 阵法状态为15时按百分比缩短CD
	public static float getSpCd(float cd) {
		// CD shrinks by LOSEATKCD plus getBDEffct(4) percent; with that effect at 0, cd 20 becomes
		// 90 * 20 / 100 = 18.
		return Map.arrayState == 15 ? (100 - LOSEATKCD - MyScene.data
				.getBDEffct(4)) * cd / 100 : cd;
	}

	/**
	 * 
	 * @param type
	 *            0.速度 1.减伤害 2.每次攻击回血 3.最大的血量 4.攻击力 5.阵法CD%
	 * @return
	 */

	public static int getDrawData(int type) {
		int data = 0;
		switch (type) {
		case 0:
			data = (int) LOSESP;
			break;
		case 1:
			// Shown as a percentage, so 0.5 displays as 50.
			data = (int) (LOSEDEF * 100);
			break;
		case 2:
			data = LOSEHP;
			break;
		case 3:
			data = LOSEHPMAX;
			break;
		case 4:
			data = UPTDATK;
			break;
		case 5:
			data = (int) LOSEATKCD;
			break;
		}
		return data;
	}

	/**
	 * One shared Point is returned by every call, so a caller must read it before the next call;
	 * an unknown type leaves the previous value.
	 */
	private static Point p = new Point();

	public static Point getDrawOffset(int type) {
		switch (type) {
		case 0:
			p.set(87 + 186, 54);
			break;
		case 1:
			p.set(87 + 185, 54);
			break;
		case 2:
			p.set(77, 88);
			break;
		case 3:
			p.set(87 + 186, 54);
			break;
		case 4:
			p.set(87 + 186, 54);
			break;
		case 5:
			p.set(87 + 186, 54);
			break;
		}
		return p;
	}

}
