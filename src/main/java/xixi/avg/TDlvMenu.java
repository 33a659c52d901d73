/*
 * Draws a tower's popup with an upgrade button and a sell button, then maps touches onto them.
 * drawLvMenu sets the hit rectangles that touchLv tests.
 */
package xixi.avg;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.xixi.tdhj.MyGameCanvas;
import sr.xixi.tdhj.P;

import xixi.avg.TDEff.TdBitData;
import xixi.avg.add.DataDraw;

public class TDlvMenu {
	private RectF rLv = new RectF();
	private RectF rCa = new RectF();
	private static final int LVW = -2;
	private static final int ITEMW = 77;
	private static final int ITEMH = 81;
	public static boolean isChai;

	public void drawLvMenu(Canvas c, boolean is, boolean is2, float x, float y,
			int w, int next, int sell) {
		TdBitData.tdWH[0].drawTextureSS(c, x, y, w, w, null);
		float CH = y + w / 2;
		// Two 77-px items share width w with equal gaps, e.g. w 200 gives down 15, XD x+15 and XX
		// x+107.
		int down = (w - (2 * ITEMW)) / 3;
		float UP = CH - ITEMH / 2;
		float XD = x + down;
		if (XD <= 0) {
			XD = 0;
		}
		// 按未修正的x计算卖出按钮位置
		float XX = x + down + ITEMW + down;
		int tw = TdBitData.tdWH[1].tw;
		if (tw + XX > P.w) {
			XX = P.w - tw;
		}
		// Keeps at least 8 px between the buttons: on the left half the sell button moves right,
		// on the right half the upgrade button moves left, and exactly at the center neither
		// moves.
		if (XD < MyGameCanvas.SCREEN_WIDTH / 2) {
			if (XX - XD - tw < 8) {
				XX = XD + tw + 8;
			}
		} else if (XD > MyGameCanvas.SCREEN_WIDTH / 2) {
			if (XX - XD - tw < 8) {
				XD = XX - tw - 8;
			}
		}
		if (is) {
			if (is2) {
				TdBitData.tdWH[2].drawTexture(c, XD, UP, null);
			} else {
				TdBitData.tdWH[3].drawTexture(c, XD, UP, null);
			}
		} else {
			TdBitData.tdWH[4].drawTexture(c, XD, UP, null);
		}
		TdBitData.tdWH[1].drawTexture(c, XX, UP, null);
		float xa = XD + 20;
		float ya = UP + 58;
		float xb = XX + 20;
		float yb = UP + 58;
		DataDraw.drawData(c, xa, ya, next, 10, 1, TdBitData.hpBrushT[1], 3, 1);
		DataDraw.drawData(c, xb, yb, sell, 10, 1, TdBitData.hpBrushT[1], 3, 1);
		// LVW is -2, so each hit box lies 2 px inside its button on every side; both are sized
		// from tdWH[2].
		rLv.set(XD - LVW, UP - LVW, XD + LVW
				+ TdBitData.tdWH[2].getWH(true), UP + LVW
				+ TdBitData.tdWH[2].getWH(false));
		rCa.set(XX - LVW, UP - LVW, XX
				+ LVW + TdBitData.tdWH[2].getWH(true), UP + LVW
				+ TdBitData.tdWH[2].getWH(false));
	}

	public boolean touchLv(int x, int y, int point, byte type, MyTD td) {
		if (rLv != null && rCa != null) {
			if (rLv.contains(x, y)) {
				// During the tutorial, only the tower at (291, 223) can upgrade, and only on step
				// 3; selling is blocked. A hit on either box returns true even when nothing
				// happens.
				if (!PassHelp.isPlayHelp
						|| (td.p.x == 291 && td.p.y == 223)) {
					if (PassHelp.actionCount(3)) {
						td.upTDLV();
					}
				}
				return true;
			} else if (rCa.contains(x, y)) {
				if (!PassHelp.isPlayHelp) {
					td.sellTD();
				}
				return true;
			}
		}
		return false;
	}
}
