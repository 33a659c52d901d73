/*
 * Runs an eight-step tutorial overlay that applies only while isPlay holds. init loads the images
 * once, playCount moves to a step, draw shows that step's image with an animated marker, and deal
 * animates it. When game code reports the expected step through actionCount, the step is hidden.
 * deal then moves to the next step after a short delay, and passing step 7 ends the tutorial.
 */
package xixi.avg;

import android.graphics.Canvas;

import sr.xixi.tdhj.MyScene;

import xixi.avg.add.EffBuffer;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

public class PassHelp {
	private static EffBuffer eb = new EffBuffer();
	private static EffBuffer eb1 = new EffBuffer();
	private static EffBuffer eb2 = new EffBuffer();
	public static boolean isPlayHelp;//是否开启新手引导
	public static int helpCount;//计数
	private static TextTureSp[] t;//箭头,文字
	private static TextTureSp[] t1;//指示
	private static TextTureSp[] t2;//点
	private static boolean isOk;//文字的出现结束标志,出现后就可以出现下一个了
	private static boolean isLoading = false;//引导图片是否被加载

	public static void init() {
		helpCount = -1;
		isPlayHelp = false;
		// Images load only once while isLoading is set; clean recycles them and clears the flag.
		if (isPlay() && !isLoading) {
			isLoading = true;
			t = new TextTureSp[8];
			t[0] = new TextTureSp(Utils.getTosdcardImage("imgs/djgqy"), 326,
					202);
			t[1] = new TextTureSp(Utils.getTosdcardImage("imgs/djjzjt"), 63,
					371);
			t[2] = new TextTureSp(Utils.getTosdcardImage("imgs/djjz"), 335, 182);
			t[3] = new TextTureSp(Utils.getTosdcardImage("imgs/djsjjt"), 260,
					140);
			t[4] = new TextTureSp(Utils.getTosdcardImage("imgs/djmf"), 682, 454);
			t[5] = new TextTureSp(Utils.getTosdcardImage("imgs/azjisf"), 577,
					304);
			t[6] = new TextTureSp(Utils.getTosdcardImage("imgs/djbg"), 663, 374);
			t[7] = new TextTureSp(Utils.getTosdcardImage("imgs/djfz"), 668, 47);
			t1 = new TextTureSp[4];
			for (int i = 0; i < t1.length; i++) {
				t1[i] = new TextTureSp(Utils.getTosdcardImage("imgs/zhishi"
						+ (i + 1)), 268, 172);
			}
			t2 = new TextTureSp[3];
			for (int i = 0; i < t2.length; i++) {
				t2[i] = new TextTureSp(Utils.getTosdcardImage("imgs/dian" + i));
			}
		}
	}

	public static void draw(Canvas c) {
		// Nothing is drawn between a finished step and the next one, because isOk is set during
		// that gap.
		if (isPlayHelp && !isOk && t != null) {
			drawAction(c);
		}
	}

	private static void drawAction(Canvas c) {
		TextTureSp tt = t[helpCount];
		tt.drawTexture(c, null);
		// Step 0 draws a t1 pointer frame at its own position; later steps place a t2 dot frame at
		// an offset from the step image.
		switch (helpCount) {
		case 0:
			t1[eb1.getIndex()].drawTexture(c, null);
			break;
		case 1:
			t2[eb2.getIndex()].drawTexture(c, tt.tx - 30, tt.ty + 60, null);
			break;
		case 2:
			t2[eb2.getIndex()].drawTexture(c, tt.tx - 35, tt.ty + 16, null);
			break;
		case 3:
			t2[eb2.getIndex()].drawTexture(c, tt.tx - 30, tt.ty + 60, null);
			break;
		case 4:
			t2[eb2.getIndex()].drawTexture(c, tt.tx + 200, tt.ty + 20, null);
			break;
		case 5:
			t2[eb2.getIndex()].drawTexture(c, tt.tx + 215, tt.ty + 160, null);
			break;
		case 6:
			t2[eb2.getIndex()].drawTexture(c, tt.tx + 220, tt.ty + 24, null);
			break;
		case 7:
			t2[eb2.getIndex()].drawTexture(c, tt.tx + 220, tt.ty + 24, null);
			break;
		}
	}

	public static void deal() {
		if (isOk) {
			// Once the last step (helpCount 7) is done, the pause is 1500 ms; otherwise it is 500
			// ms.
			if (helpCount + 1 == 8) {
				if (eb.bufferTime(0, 1500)) {
					isOk = false;
					playCount(helpCount + 1);
				}
			} else {
				if (eb.bufferTime(0, 500)) {
					isOk = false;
					playCount(helpCount + 1);
				}
			}
		}
		dealAction();
	}

	private static void dealAction() {
		// Step 0 cycles eb1 through the four t1 frames; other steps cycle eb2 through the three t2
		// dots.
		switch (helpCount) {
		case 0:
			eb1.dealLastBuffer(4, 3, true);
			break;
		case 1:
			eb2.dealLastBuffer(3, 3.5f, true);
			break;
		case 2:
			eb2.dealLastBuffer(3, 3.5f, true);
			break;
		case 3:
			eb2.dealLastBuffer(3, 3.5f, true);
			break;
		case 4:
			eb2.dealLastBuffer(3, 3.5f, true);
			break;
		case 5:
			eb2.dealLastBuffer(3, 3.5f, true);
			break;
		case 6:
			eb2.dealLastBuffer(3, 3.5f, true);
			break;
		case 7:
			eb2.dealLastBuffer(3, 3.5f, true);
			break;
		}
	}

	/**
	 * A count of 8 or more ends the tutorial and calls Map.gfs.setPlay(3); otherwise only a step
	 * higher than the current one is taken, so repeated or earlier counts are ignored.
	 */
	public static void playCount(int count) {
		if (count >= 8) {
			isPlayHelp = false;
			Map.gfs.setPlay(3);
		} else if (count > helpCount && count < 8) {
			isOk = false;
			isPlayHelp = true;
			helpCount = count;
		}
	}

	/**
	 * With the tutorial on, this returns true once, only for the current step (e.g. actionCount(3)
	 * during step 3), and sets isOk; with the tutorial off it always returns true.
	 */
	public static boolean actionCount(int cout) {
		if (isPlayHelp) {
			if (!isOk && helpCount == cout) {
				isOk = true;
				return true;
			}
		} else {
			return true;
		}
		return false;
	}

	public static boolean isPlay() {
		// The tutorial applies while isHelp is 0 and Map.pass is 0 or 1.
		return (MyScene.data.isHelp == 0) && Map.pass < 2;
	}

	public static void clean() {
		if (isLoading) {
			isLoading = false;
			Utils.bitmapRecycle(t);
			Utils.bitmapRecycle(t1);
			Utils.bitmapRecycle(t2);
		}
	}
}
