/*
 * Plays a scrolling story screen for the current map and records which of four maps have shown it.
 * A single private instance holds the state, and the static initP, dealP, drawP and cleanP forward
 * to it. deal scrolls the background and grows zc every 30 ms until the limit from getH is
 * reached. setPass then marks the map done; downPass does the same when the button is tapped.
 */
package xixi.avg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import sr.xixi.tdhj.MyGameCanvas;

import xixi.avg.add.EffBuffer;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

public class PassState {
	private float x, y;
	private int zc = 0;
	private RectF r = new RectF(722, 420, 722 + 120, 420 + 54);
	private int[] isPassState = new int[4];// 0:未完成状态, 1:完成状态
	private EffBuffer eb = new EffBuffer();
	private Paint p = new Paint();
	private TextTureSp[] t;
	private static PassState ps = new PassState();
	private boolean isLoading;

	private PassState() {

	}

	private void init() {
		// Loads only while some map is still unshown and the images are not yet loaded.
		int len = isPassState.length;
		int i = 0;
		for (i = 0; i < len; i++) {
			if (isPassState[i] == 0) {
				break;
			}
		}
		if (i == len || isLoading) {
			return;
		}
		isLoading = true;
		t = new TextTureSp[6];
		t[0] = new TextTureSp(Utils.getTosdcardImage("imgs/gsbj.jpg"));
		t[1] = new TextTureSp(Utils.getTosdcardImage("imgs/tg"), 722, 420);
		t[2] = new TextTureSp(Utils.getTosdcardImage("imgs/bzs"), 113, 109);
		t[3] = new TextTureSp(Utils.getTosdcardImage("imgs/ddzm"), 113, 109);
		t[4] = new TextTureSp(Utils.getTosdcardImage("imgs/pgfy"), 113, 109);
		t[5] = new TextTureSp(Utils.getTosdcardImage("imgs/tj"), 113, 109);
	}

	private void clean() {
		if (isLoading) {
			isLoading = false;
			Utils.bitmapRecycle(t);
		}
	}

	private void draw(Canvas c) {
		// mapD 1 to 4 picks t[2] to t[5]; t[0] is drawn twice, 955 px apart, so the scrolling
		// background repeats.
		int pass = MyMenu.mapD + 1;
		float x = this.x;
		t[0].drawTexture(c, x, y, null);
		t[0].drawTexture(c, x + 955, y, null);
		t[1].drawTexture(c, null);
		int zc = this.zc;
		// The first and last bands use p at alpha 100, and the middle band uses no paint; zc
		// shifts all three as it grows.
		p.setAlpha(100);
		t[pass].brushDrawRectF(c, 113, 109 - (zc - 60), 430, 30, 0, 0, 0,
				zc - 30, p);
		t[pass].brushDrawRectF(c, 113, 169 - zc, 430, 240, 0, 0, 0, zc, null);
		t[pass].brushDrawRectF(c, 113, 409 - (zc - 30), 430, 30, 9, 0, 0,
				zc - 30, p);
	}

	private void deal() {
		// x moves left one pixel per call and jumps back to 0 at -960.
		if (x - 1 > -960) {
			x--;
		} else {
			x = 0;
		}
		if (eb.bufferTime(0, 30)) {
			// zc grows every 30 ms up to getH(mapD)*60, e.g. 420 steps for mapD 1, about 12.6 s.
			if (zc + 1 < getH(MyMenu.mapD) * 60) {
				zc++;
			} else {
				setPass();
			}
		}
	}

	private static int getH(int mapD) {
		int j = 0;
		switch (mapD) {
		case 0:
			j = 0;
			break;
		case 1:
			j = 7;
			break;
		case 2:
			j = 8;
			break;
		case 3:
			j = 6;
			break;
		case 4:
			j = 5;
			break;
		}
		return j;
	}

	public static void drawP(Canvas c) {
		MyGameCanvas.setMaxS(c);
		ps.draw(c);
		c.restore();
	}

	public static void dealP() {
		ps.deal();
	}

	public static void cleanP() {
		ps.clean();
	}

	public static void initP() {
		ps.init();
	}

	public static void downPass(float x, float y) {
		// r matches the t[1] button drawn at (722, 420).
		if (ps.r.contains(x, y)) {
			MyTD.tdPlay(10);
			setPass();
		}
	}

	private static void setPass() {
		// Indexes by mapD - 1, so it expects mapD from 1 to 4; it also resets x and zc for the
		// next showing.
		ps.isPassState[MyMenu.mapD - 1] = 1;
		MyMenu.setTjPlay();
		ps.x = 0;
		ps.zc = 0;
	}

	public static boolean isPass() {
		return ps.isPassState[MyMenu.mapD - 1] == 0;
	}
}
