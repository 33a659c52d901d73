/*
 * Runs five buffs behind one shared 3000 ms cooldown. setCd spends one unit of the item at index,
 * starts the cooldown and activates the buff. dealCd and dealBfUi advance the timers each frame,
 * and the draw methods render the cooldown overlay and the active icons. init must run first so
 * the buff array exists and is shared with FuZhuImp.
 */
package xixi.avg.TDEff.Magic;

import android.graphics.Canvas;

import sr.xixi.tdhj.MyScene;

import xixi.avg.Map;
import xixi.avg.TDEff.TdBitData;
import xixi.avg.sprite.TextTureSp;

/*
 * 辅助术系统
 */
public class FuZhuPlay {
	public static final float MAXCD = 3000;
	// 技能冷却
	private static float fzCd = MAXCD;
	private static final FuZhuImp[] fzi = new FuZhuImp[5];
	// 分别是技能1~5
	public static boolean isType1;
	public static boolean isType2;
	public static boolean isType3;
	public static boolean isType4;
	public static boolean isType5;

	public static void init() {
		for (int i = 0; i < fzi.length; i++) {
			if (fzi[i] == null) {
				fzi[i] = new FuZhuImp(i);
			} else {
				fzi[i].initData();
			}
		}
		FuZhuImp.setFZI(fzi);
	}

	public static void drawCd(Canvas c) {
		final float cd = fzCd;
		// The overlay height shrinks as the cooldown refills. At cd 1500, each icon is half
		// covered.
		if (cd != MAXCD) {
			for (int i = 0; i < 5; i++) {
				TextTureSp t = TdBitData.playIcon[i + 1];
				TdBitData.playIcon[14].brushDraw(
						c,
						t.tx,
						t.ty,
						t.tw,
						(int) (t.th - t.th * (cd / 3000f)),
						0,
						0,
						false,
						false,
						null);
			}
		}
	}

	public static void drawBfUi(Canvas c) {
		for (int i = 0; i < fzi.length; i++) {
			if (fzi[i] != null) {
				fzi[i].draw(c);
			}
		}
	}

	public static void dealCd() {
		// The cooldown can pass MAXCD by up to one frame's sleep and is clamped on the next call,
		// so the cooldown counts as ready only once it equals MAXCD exactly.
		if (fzCd != MAXCD) {
			if (fzCd < MAXCD) {
				fzCd += MyScene.getSleep();
			} else if (fzCd > MAXCD) {
				fzCd = MAXCD;
			}
		}
	}

	public static void dealBfUi() {
		for (int i = 0; i < fzi.length; i++) {
			if (fzi[i] != null) {
				fzi[i].deal();
			}
		}
	}

	public static void setCd(int index) {
		// 如果CD小于max则取消
		if (fzCd != MAXCD) {
			return;
		}

		if (MyScene.data.getArrayNum(index) >= 1) {
			MyScene.data.changeArrayNum(index, -1);
			fzCd = 0;
			// Indexes 5 and above only consume the item and start the cooldown; no buff or text is
			// shown for them.
			if (index < 5) {
				fzi[index].setType();
				Map.fzt.setShowText(TdBitData.fzzIconBf[index], 6);
			}
		}
	}
}
