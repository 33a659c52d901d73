/*
 * Animates a stacked popup for a buff. setShowText resets all state. Each deal call then adds a
 * layer every six frames up to dc, removes a layer every five frames up to three, waits SHOWTIME
 * ms, and then grows the sprite while fading it out. The whole effect stops after 3000 ms of
 * accumulated sleep. draw renders at most four layers, each a third of the sprite height above the
 * one before.
 */
package xixi.avg.TDEff.Magic;

import android.graphics.Canvas;

import sr.xixi.tdhj.MyScene;

import xixi.avg.sprite.TextTureSp;

/*
 * 用来显示辅助术造成的属性提升
 */
public class FuZhuText {
	private int doubleC = 5;
	private int unCount = 0;
	private int canleC = 0;
	private static final float SHOWTIME = 80;
	private static final float TIME = 3000;
	private float sc = 1;
	private static final float SC = .2f;
	private static final int CYSL = 4;
	private float showTime;
	private TextTureSp t;
	private float y;
	private boolean isShow;
	private boolean isCanle;
	private int count;
	private int time;

	public void draw(Canvas c) {
		if (t != null) {
			final int unCount = this.unCount;
			final int doubleC = this.doubleC;
			// This is the alpha step per layer: layer i gets i*a+0.1, so with dc 6, layer 3 has
			// alpha 0.6.
			final float a = 1.0f / doubleC;
			final int canleC = this.canleC;
			// 最多画CYSL层
			int init = unCount - CYSL >= 0 ? unCount - CYSL : 0;
			for (int i = init; i < unCount; i++) {
				if (canleC == 0) {
					t.setScale1(1);
					t.setAlpha(i * a + 0.1f);
					t.drawTexture(c, t.tx, t.ty - t.th / 3 * i, null);
				} else {
					// 画图
					int tc = i + canleC;
					// Once removal starts, layers are drawn canleC positions higher, and any that
					// would reach unCount are skipped.
					if (tc < unCount) {
						if (sc == 1) {
							t.setAlpha(tc * a + 0.1f);
						}
						t.drawTexture(c,
								t.tx,
								y + t.ty - t.th / 3 * tc,
								null);
					}
				}
			}
		}
	}

	public void deal() {
		if (isShow) {
			if (!isCanle) {
				if (count++ >= 5) {
					count = 0;
					if (unCount < doubleC) {
						unCount++;
					} else {
						unCount = doubleC;
						isCanle = true;
					}
				}
			} else {
				if (count++ >= 4) {
					count = 0;
					if (canleC < 3) {
						canleC++;
					} else {
						// 开始逐渐透明化
						if (showTime + MyScene.getSleep() < SHOWTIME) {
							showTime += MyScene.getSleep();
						} else {
							// The scale rises by 0.2 while it stays below 2, and alpha is 2 minus
							// the scale, so at scale 1.4 the alpha is 0.6.
							if (sc + SC < 2) {
								t.setScale1(sc += SC);
								// 渐渐透明
								t.setAlpha(2 - sc);
							} else {
								// 如果已经变成透明
								t.setAlpha(0);
							}
						}
					}
				}
			}
			if (time + MyScene.getSleep() <= TIME) {
				time += MyScene.getSleep();
			} else {
				time = 0;
				isShow = false;
			}
		}
	}

	public void setShowText(TextTureSp t, int dc) {
		showTime = 0;
		t.setAlpha(1);
		sc = 1;
		isCanle = false;
		canleC = 0;
		time = 0;
		unCount = 0;
		this.t = t;
		this.doubleC = dc;
		isShow = true;
	}
}
