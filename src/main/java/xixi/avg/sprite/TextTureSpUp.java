/*
 * Extends the sprite with two pixel arrays filled once per instance: datas holds the bitmap's
 * original ARGB pixels and datas1 a fixed tint of them. setRGB swaps in a copy painted from datas1
 * and sets the colour lock, and resData swaps in a copy painted from datas and clears it, so the
 * two calls toggle between tinted and original.
 */
package xixi.avg.sprite;

import android.graphics.Bitmap;
import android.graphics.Color;

/** 像素高级读取 */
public class TextTureSpUp extends TextTureSp {
	private int[] datas;
	private int[] datas1;

	public TextTureSpUp(Bitmap t) {
		super(t);
		getImageData();
	}
	public TextTureSpUp(Bitmap t, float x, float y) {
		super(t, x, y);
		getImageData();
	}

	public TextTureSpUp(TextTureSp ts, float x, float y) {
		super(ts, x, y);
		getImageData();
	}

	public TextTureSpUp(TextTureSp ts) {
		super(ts);
		getImageData();
	}

	private void getImageData() {
		if (datas == null) {
			datas = new int[tw * th];
			datas1 = new int[tw * th];
			t.getPixels(datas, 0, tw, 0, 0, tw, th);
			for (int i = 0; i < datas.length; i++) {
				try {
					int color = datas[i];
					if (color != 0) {
						int R = Color.red(color);
						int G = Color.green(color);
						int B = Color.blue(color);
						int A = Color.alpha(color);
						// Red scaled by 0.8, green by 0.4, blue kept: (255, 200, 100, 50) becomes
						// (255, 160, 40, 50); pixels equal to 0 are copied as is.
						datas1[i] = Color.argb(A, (int) (R * 0.8f), (int) (G * 0.4f), (int) (B * 1.f));
					} else
						datas1[i] = datas[i];
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Returns a new mutable copy whose non-zero pixels are the cached originals multiplied by r, g
	 * and b; the sprite's bitmap is left unchanged.
	 */
	public Bitmap setSprint(float r, float g, float b, float a) {
		Bitmap t = this.t.copy(this.t.getConfig(), true);
		int count = 0;
		for (int i = 0; i < t.getHeight(); i++) {
			for (int j = 0; j < t.getWidth(); j++) {
				try {
					int color = datas[count];
					if (color != 0) {
						int R = Color.red(color);
						int G = Color.green(color);
						int B = Color.blue(color);
						int A = Color.alpha(color);
						int c = Color.argb(A, (int) (R * r), (int) (G * g),
								(int) (B * b));
						t.setPixel(j, i, c);
					}
					count++;
				} catch (Exception e) {
				}
			}
		}
		return t;

	}

	public void setRGB(float R, float G, float B) {
		if (!isLockChangeColor || isClear) {
			isLockChangeColor = true;
			Bitmap t = this.t.copy(this.t.getConfig(), true);
			t.setPixels(datas1, 0, tw, 0, 0, tw, th);
			this.t.recycle();
			this.t = t;
		}

	}

	public void resData() {
		if (isLockChangeColor) {
			isLockChangeColor = false;
			Bitmap t = this.t.copy(this.t.getConfig(), true);
			t.setPixels(datas, 0, tw, 0, 0, tw, th);
			this.t.recycle();
			this.t = t;
		}
	}
}
