/*
 * Tracks one timed buff and shows its icon in a shared row of slots. When cast, the buff takes the
 * next free slot. While it is active, it sets its matching flag in FuZhuPlay every frame, and
 * during its last three seconds the icon blinks. All instances share the array given to setFZI,
 * which must be set before deal or dealPlace run. When a buff expires, every icon to its right
 * moves one slot left.
 */
package xixi.avg.TDEff.Magic;

import android.graphics.Canvas;

import sr.xixi.tdhj.MyScene;

import xixi.avg.MyTD;
import xixi.avg.TDEff.TdBitData;
import xixi.avg.data.FuZhuData;

/*
 * 辅助术的实现
 */
public class FuZhuImp {
	private static final int TYPE1 = 0;
	private static final int TYPE2 = 1;
	private static final int TYPE3 = 2;
	private static final int TYPE4 = 3;
	private static final int TYPE5 = 4;
	// 辅助术
	public final int typeF;
	// 位置
	private int place = -1;
	public static int Count;
	private int showT;
	private static FuZhuImp[] fzi;
	private boolean isShow;
	private int count;

	public FuZhuImp(int type) {
		this.typeF = type;
	}

	public void initData() {
		showT = 0;
		place = -1;
		Count = 0;
		isShow = false;
		count = 0;
	}

	public static void setFZI(FuZhuImp[] fzi) {
		FuZhuImp.fzi = fzi;
	}

	public FuZhuImp copy(FuZhuImp f) {
		FuZhuImp fz = new FuZhuImp(typeF);
		fz.place = f.place;
		fz.showT = f.showT;
		return fz;
	}

	public void draw(Canvas c) {
		if (place >= 0) {
			// Icons sit 50 pixels apart from x 370, so slot 2 draws at x 470.
			TdBitData.fzIconBf[typeF].drawTexture(c, 370 + place * 50, 0, null);
		}
	}

	public void deal() {
		if (place >= 0) {
			// The flag is set again on every frame while the buff is active, and it is cleared in
			// the else branch once place returns to -1.
			dealType(true);
			int time = FuZhuData.getFuTime(typeF);
			if (showT >= time) {
				for (int i = 0; i < fzi.length; i++) {
					int t = fzi[i].place;
					if (t > place) {
						fzi[i].place = t - 1;
					}
				}
				place = -1;
				return;
			}
			showT += MyScene.getSleep();
			int lT = time - showT;

			// In the last 3000 ms the alpha falls from 1 to 0 in eighths while isShow is set. The
			// count toggles isShow after nine frames, so the icon alternates between fading and
			// fully shown.
			if (lT <= 3000) {
				if (isShow) {
					TdBitData.fzIconBf[typeF].setAlpha((8 - count) / 8.0f);
				} else {
					TdBitData.fzIconBf[typeF].setAlpha(1);
				}
				if (count++ >= 8) {
					count = 0;
					isShow = !isShow;
				}
			} else {
				if (isShow) {
					isShow = false;
				}
			}
		} else {
			dealType(false);
		}
	}

	public void dealType(boolean is) {
		switch (typeF) {
		case TYPE1:
			FuZhuPlay.isType1 = is;
			break;
		case TYPE2:
			FuZhuPlay.isType2 = is;
			break;
		case TYPE3:
			FuZhuPlay.isType3 = is;
			break;
		case TYPE4:
			FuZhuPlay.isType4 = is;
			break;
		case TYPE5:
			FuZhuPlay.isType5 = is;
			break;
		}
	}

	public void setType() {
		TdBitData.fzIconBf[typeF].setAlpha(1);
		// Casting an already active buff again keeps its slot and only restarts its timer.
		if (place == -1) {
			dealPlace();
		}
		showT = 0;
		MyTD.tdPlay(9);
	}

	public void dealPlace() {
		// Counts the occupied slots so the new icon goes at the end. With two buffs active, it
		// takes slot 2.
		int p = 0;
		for (int i = 0; i < fzi.length; i++) {
			if (fzi[i].place != -1) {
				p++;
			}
		}
		this.place = p;
	}

}
