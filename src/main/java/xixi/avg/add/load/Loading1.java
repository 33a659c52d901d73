/*
 * Draws a loading screen from up to six sprites, including a bar clipped to a progress fraction
 * and a row of animated dots. deal advances the dots on a timer, draw renders the current state,
 * and disPoss recycles the bitmaps.
 */
package xixi.avg.add.load;

import android.graphics.Canvas;

import sr.xixi.tdhj.MyScene;

import xixi.avg.PassState;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

public class Loading1 {

	private TextTureSp tBg, tK, tT, tZ, tD;

	private TextTureSp tTs;

	private int pointLen = 6, pointST, onPoint;

	private int pointW = 10, pointSp = 82;

	private boolean isFull, isLock;

	public boolean isFull() {
		return isFull;
	}

	public void setFull(boolean isFull) {
		this.isFull = isFull;
	}

	public boolean isLock() {
		return isLock;
	}

	public void setLock(boolean isLock) {
		this.isLock = isLock;
	}

	/**
	 * Cases fall through, so n arguments fill the first n slots in order, background first; zero
	 * arguments or more than six set nothing.
	 */
	public void Init(TextTureSp... t) {
		switch (t.length) {
		case 6:
			this.tTs = t[5];
		case 5:
			this.tD = t[4];
		case 4:
			this.tZ = t[3];
		case 3:
			this.tT = t[2];
		case 2:
			this.tK = t[1];
		case 1:
			this.tBg = t[0];
		}
	}

	public void settTs(TextTureSp tTs) {
		this.tTs = tTs;
	}

	public void setLen(int len) {
		this.pointLen = len;
	}

	public void settBg(TextTureSp tBg) {
		this.tBg = tBg;
	}

	public void settK(TextTureSp tK) {
		this.tK = tK;
	}

	public void settT(TextTureSp tT) {
		this.tT = tT;
	}

	public void settZ(TextTureSp tZ) {
		this.tZ = tZ;
	}

	public void settD(TextTureSp tD) {
		this.tD = tD;
	}

	public void draw(Canvas c, float data) {
		PassState.cleanP();
		if (tBg != null)
			tBg.drawTexture(c, null);
		if (tK != null)
			tK.drawTexture(c, null);
		// The bar width is tw scaled by data, so tw 200 and data 0.5 draw 100 pixels.
		if (tT != null)
			tT.brushDraw(c, tT.tx, tT.ty, (int) (tT.tw * data), tT.th, 0, 0,
					false, false, null);
		if (tZ != null)
			tZ.drawTexture(c, null);
		if (tTs != null)
			tTs.drawTexture(c, null);
		if (tD != null) {
			for (int i = 0; i < onPoint; i++) {
				tD.drawTextureOf(c, tD.tx + pointW * i, tD.ty, null);
			}
		}
	}

	public void deal() {
		// Sleep time accumulates to pointSp (82), then the dot count steps up; with pointLen 6 it
		// cycles from 0 to 6 and back to 0.
		if ((pointST += MyScene.getSleep()) >= pointSp) {
			pointST = 0;
			if (onPoint < pointLen)
				onPoint++;
			else
				onPoint = 0;
		}
	}

	public void disPoss() {
		Utils.bitmapRecycle(tBg, tK, tT, tZ, tD, tTs);
		isLock = false;
	}

}
