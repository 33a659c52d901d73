/*
 * Recolours the sprite's bitmap in place: original pixels are read once into datas, each setRGB
 * overload writes a recoloured version into datas1 and copies it into the bitmap, and resData
 * writes datas back. setRGB sets a lock that blocks further recolouring until resData clears it,
 * unless isClear is set, in which case setRGB runs every time without locking. The last overload
 * and its arguments are stored in last, r, g and b and compared on the next call to decide whether
 * datas1 must be rebuilt.
 */
package xixi.avg.sprite;

import android.graphics.Bitmap;
import android.graphics.Color;

import xixi.utlis.Utils;

/** 像素矩阵色差替换UP */
public class TextTureSpUp2 extends TextTureSp {
	private float r, g, b;
	/** Which setRGB overload last filled datas1; 0 while it is still empty. */
	private int last;
	private int[] datas;
	private int[] datas1;

	public TextTureSpUp2(Bitmap t) {
		super(t);
		// The passed bitmap is replaced by the one from Utils.setIsChange and recycled; tw and th
		// were already read from it by the superclass constructor.
		this.t = Utils.setIsChange(t);
		t.recycle();
		getImageData();
	}

	public TextTureSpUp2(Bitmap t, float x, float y) {
		super(t, x, y);
		this.t = Utils.setIsChange(t);
		t.recycle();
		getImageData();
	}

	public TextTureSpUp2(TextTureSp ts, float x, float y) {
		super(ts, x, y);
		getImageData();
	}

	public TextTureSpUp2(TextTureSp ts) {
		super(ts);
		getImageData();
	}

	private void getImageData() {
		if (datas == null) {
			datas = new int[tw * th];
			datas1 = new int[tw * th];
			t.getPixels(datas, 0, tw, 0, 0, tw, th);
		}
	}

	public Bitmap setSprint(float r, float g, float b, float a) {
		return this.t;
	}

	public void setRGB(float R, float G, float B) {// 这个存在一定的性能损失
		if (!isLockChangeColor || isClear) {
			if (!isClear)
				isLockChangeColor = true;
			getImageData();
			int count = 0;
			// Identical multipliers reuse datas1 when this overload filled it last.
			if (last != 1 || r != R || g != G || b != B) {
				last = 1;
				r = R;
				g = G;
				b = B;
				for (int j = 0; j < datas.length; j++) {
					try {
						int color = datas[count];
						if (color != 0) {
							int r = Color.red(color);
							int g = Color.green(color);
							int b = Color.blue(color);
							int a = Color.alpha(color);
							// With R 0.5, a red of 200 becomes 100.
							datas1[j] = Color.argb(a, (int) (r * R), (int) (g
									* G), (int) (b * B));
						} else
							datas1[j] = 0;
						count++;
					} catch (Exception e) {
					}
				}
				t.setPixels(datas1, 0, tw, 0, 0, tw, th);
			} else {
				t.setPixels(datas1, 0, tw, 0, 0, tw, th);

			}
		}

	}

	public void setRGB(int R, int G, int B) {// 快速刷子涂色
		if (!isLockChangeColor || isClear) {
			if (!isClear)
				isLockChangeColor = true;
			getImageData();
			int count = 0;
			if (last != 2 || r != R || g != G || b != B) {
				last = 2;
				r = R;
				g = G;
				b = B;
				for (int j = 0; j < datas.length; j++) {
					try {
						int color = datas[count];
						if (color != 0) {
							int r = Color.red(color);
							int g = Color.green(color);
							int b = Color.blue(color);
							int a = Color.alpha(color);
							// A zero argument is replaced, in the stored key, by that channel of
							// the first non-zero pixel.
							if (R == 0) {
								R = r;
								this.r = r;
							}
							if (G == 0) {
								G = g;
								this.g = g;
							}
							if (B == 0) {
								B = b;
								this.b = b;
							}
							// Each channel is raised by 180 and wrapped by subtracting 255 above
							// 255: a red of 100 becomes 280, then 25.
							r += 180;
							g += 180;
							b += 180;
							if (r > 255)
								r -= 255;
							if (g > 255)
								g -= 255;
							if (b > 255)
								b -= 255;
							datas1[j] = Color.argb(a, r, g, b);
						} else
							datas1[j] = 0;
						count++;
					} catch (Exception e) {
					}
				}
				t.setPixels(datas1, 0, tw, 0, 0, tw, th);
			} else {
				t.setPixels(datas1, 0, tw, 0, 0, tw, th);
			}
		}
	}

	public void setRGB(int sr, int sg, int sb, int R, int G, int B) {
		if (!isLockChangeColor || isClear) {
			if (!isClear)
				isLockChangeColor = true;
			getImageData();
			int count = 0;
			if (last != 3 || r != sr || g != sg || b != sb) {
				last = 3;
				// A value from Utils.getRandom(0, 10) is added per channel once per rebuild, so
				// every matched pixel gets the same colour.
				r = (sr + getColor());
				g = (sg + getColor());
				b = (sb + getColor());
				for (int j = 0; j < datas.length; j++) {
					try {
						int color = datas[count];
						if (color != 0) {
							int r = Color.red(color);
							int g = Color.green(color);
							int b = Color.blue(color);
							// Matching needs each channel within 20 of (R, G, B): target (200, 50,
							// 50) matches (210, 40, 55) but not (230, 50, 50).
							if (isRGB(r, g, b, R, G, B)) {
								int a = Color.alpha(color);
								datas1[j] = Color.argb(a, (int) this.r, (int) this.g,
										(int) this.b);
							} else {
								datas1[j] = color;
							}
						} else {
							datas1[j] = 0;
						}
						count++;
					} catch (Exception e) {
					}
				}
				t.setPixels(datas1, 0, tw, 0, 0, tw, th);
			} else {
				t.setPixels(datas1, 0, tw, 0, 0, tw, th);
			}
		}

	}

	public void resData() {
		if (isLockChangeColor) {
			isLockChangeColor = false;
			getImageData();
			t.setPixels(datas, 0, tw, 0, 0, tw, th);
		}
	}

	private static boolean isRGB(int r, int g, int b, int a, int c, int d) {
		return isCon(r, a) && isCon(g, c) && isCon(b, d);
	}

	/**
	 * The bound is inclusive: isCon(100, 120, 20) is true, isCon(100, 121, 20) false.
	 */
	public static boolean isCon(int r, int a, int con) {
		return Math.abs(r - a) <= con;
	}

	private static boolean isCon(int r, int a) {
		return isCon(r, a, 20);
	}

	private static int getColor() {
		return Utils.getRandom(0, 10);
	}

}
