/*
 * Wraps one Bitmap with a position (tx, ty), a size cached at construction (tw, th), scale
 * factors, flip flags and a lazily created Paint, and draws it onto a Canvas through several
 * variants that differ in offset, pivot and stretch. The direct draw variants save the canvas,
 * scale or rotate about a pivot chosen by isDrawC, draw, then restore, so no transform reaches
 * later drawing. In most variants a null Paint argument falls back to the sprite's own Paint. Two
 * optional child sprites, t2 and t1, are drawn beneath and above by the offset drawTexture.
 */
package xixi.avg.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import sr.xixi.tdhj.P;

import xixi.avg.add.dialog.DialogView;
import xixi.utlis.Utils;

/**
 * TextTureSp游戏图片管理器
 */
public class TextTureSp extends DialogView {
	/** 显示类型1 */
	public static final byte TYPE2 = 1;
	/** 图片初始位置显示 */
	public static final byte DEFAULT = 0;
	/**
	 * Set here but read by the subclasses' setRGB and resData: the lock blocks repeated
	 * recolouring, and isClear lets recolouring run even while locked.
	 */
	boolean isClear;
	boolean isLockChangeColor;
	/**
	 * Drawn by the offset drawTexture: t2 before this bitmap and t1 after it, each at its own tx,
	 * ty and with its own paint.
	 */
	private TextTureSp t1, t2;
	/**
	 * Read only by the offset drawTexture when isDrawC is false; TYPE2 moves the draw origin and
	 * DEFAULT leaves it.
	 */
	private byte drawType;
	private Paint p = null;
	public float tx = 0, ty = 0;
	public int tw = 0, th = 0;
	private float sx = 1, sy = 1;
	Bitmap t;
	boolean isChageLR, isChageUD;
	/**
	 * In most variants, true pivots the scale or rotation on the bitmap centre and false on its
	 * top-left corner.
	 */
	private boolean isDrawC;

	public TextTureSp(Bitmap t) {
		this.t = t;
		tw = t.getWidth();
		th = t.getHeight();
		tx = 0;
		ty = 0;
		// Creates the own Paint with anti-aliasing, so this.p is non-null after every constructor.
		setA(true);
	}

	public TextTureSp(Bitmap t, float x, float y) {
		this.t = t;
		tw = t.getWidth();
		th = t.getHeight();
		tx = x;
		ty = y;
		setA(true);
	}

	/**
	 * Shares the source's bitmap reference and copies position and flip and pivot flags, but not
	 * scale, draw type or children; dispose on either sprite recycles the shared bitmap.
	 */
	public TextTureSp(TextTureSp ts) {
		this.t = ts.t;
		tx = ts.tx;
		ty = ts.ty;
		tw = t.getWidth();
		th = t.getHeight();
		isChageLR = ts.isChageLR;
		isChageUD = ts.isChageUD;
		isDrawC = ts.isDrawC;
		setA(true);
	}

	public TextTureSp(TextTureSp ts, float x, float y) {
		this.t = ts.t;
		tw = t.getWidth();
		th = t.getHeight();
		tx = x;
		ty = y;
		setA(true);
	}

	public TextTureSp setTextTureSpCXY() {
		// Shifting by one halves: with P.w 800 and tw 200, tx becomes 300.
		tx = (P.w - tw) >> 1;
		ty = (P.h - th) >> 1;
		return this;
	}

	public void setTextTureSp(Bitmap t) {
		if (t != null) {
			this.t = t;
			// A new bitmap also clears the horizontal flip; a null one is only logged and the
			// current bitmap kept.
			isChageLR = false;
		} else
			Log.e("重新构建图片图片失败", "setTextTureSp" + t);
	}

	public void setPointF(float x, float y) {
		tx = x;
		ty = y;
	}

	public void drawTexture(Canvas c, Paint p) {
		if (c != null) {
			if (p == null)
				p = this.p;
			c.save();
			// Pivots on the bitmap centre at tx, ty (tw / 2 is integer division); only the
			// horizontal flip is considered here.
			if (isChageLR)
				c.scale(-sx, sy, tx + tw / 2, ty + th / 2);
			else
				c.scale(sx, sy, tx + tw / 2, ty + th / 2);
			c.drawBitmap(t, tx, ty, p);
			c.restore();
		}
	}

	public void drawTexture(Canvas c, float x, float y, Paint p) {
		if (c != null && t != null) {
			if (p == null)
				p = this.p;
			// Drawn before save, so this sprite's transform never applies to t2 and it ends up
			// underneath.
			if (t2 != null) {
				t2.drawTexture(c, t2.tx, t2.ty, t2.p);
			}
			c.save();
			float a = x + tx;
			float b = y + ty;
			if (isDrawC) {
				if (isChageLR) {
					if (isChageUD)
						c.scale(-sx, -sy, tx + x + tw / 2, ty + y + th / 2);
					else
						c.scale(-sx, sy, tx + x + tw / 2, ty + y + th / 2);
				} else {
					if (isChageUD)
						c.scale(sx, -sy, tx + x + tw / 2, ty + y + th / 2);
					else
						c.scale(sx, sy, tx + x + tw / 2, ty + y + th / 2);
				}
			} else {
				if (isChageLR) {
					if (isChageUD)
						c.scale(-sx, -sy, a, b);
					else
						c.scale(-sx, sy, a, b);
				} else {
					if (isChageUD)
						c.scale(sx, -sy, a, b);
					else
						c.scale(sx, sy, a, b);
				}
				// With tw 100, th 80 and sx, sy 0.5, TYPE2 moves the origin to tx + x + 25 and ty
				// + y + 40, inside the already scaled canvas.
				switch (drawType) {
				case TYPE2:
					a = tx + x + (tw - tw * sx) / 2;
					b = ty + y + (th - th * sy);
					break;
				}
			}
			c.drawBitmap(t, a, b, p);
			c.restore();
			// Drawn after restore, so t1 is untransformed and lies on top.
			if (t1 != null) {
				t1.drawTexture(c, t1.tx, t1.ty, t1.p);
			}
		}
	}

	public void drawTextureFF(Canvas c, float x, float y, Paint p) {
		if (c != null && t != null) {
			if (p == null)
				p = this.p;
			c.save();
			// No flip flags are applied in this variant.
			if (isDrawC)
				c.scale(sx, sy, tx + x + tw / 2, ty + y + th / 2);
			else
				c.scale(sx, sy, tx + x, ty + y);
			c.drawBitmap(t, tx + x, ty + y, p);
			c.restore();
		}
	}

	public void drawTextureOf(Canvas c, float x, float y, Paint p) {
		if (c != null && t != null) {
			// These locals shadow the fields at zero, so the bitmap is placed at x, y alone and
			// the centre pivot uses only tw / 2 and th / 2.
			int tx = 0, ty = 0;
			if (p == null)
				p = this.p;
			c.save();
			if (isDrawC) {
				if (isChageLR) {
					if (isChageUD)
						c.scale(-sx, -sy, tw / 2 + x, th / 2 + y);
					else
						c.scale(-sx, sy, tw / 2 + x, th / 2 + y);
				} else {
					if (isChageUD)
						c.scale(sx, -sy, tw / 2 + x, th / 2 + y);
					else
						c.scale(sx, sy, tw / 2 + x, th / 2 + y);
				}
			} else {
				if (isChageLR) {
					if (isChageUD)
						c.scale(-sx, -sy, tx + x, ty + y);
					else
						c.scale(-sx, sy, tx + x, ty + y);
				} else {
					if (isChageUD)
						c.scale(sx, -sy, tx + x, ty + y);
					else
						c.scale(sx, sy, tx + x, ty + y);
				}
			}
			c.drawBitmap(t, tx + x, ty + y, p);
			c.restore();
		}
	}

	/** 不是居中处理的 */
	public void drawTextureOf_(Canvas c, float x, float y, float w, float h,
			Paint p) {
		if (c != null && t != null) {
			if (p == null)
				p = this.p;
			c.save();
			// At the natural size the stored scale is used; here isDrawC picks the top-left pivot
			// and false picks the centre.
			if (w == tw && h == th) {
				if (isDrawC) {
					if (isChageLR) {
						c.scale(-sx, sy, x, y);
					} else
						c.scale(sx, sy, x, y);
				} else {
					if (isChageLR) {
						c.scale(-sx, sy, tw / 2 + x, th / 2 + y);
					} else
						c.scale(sx, sy, tw / 2 + x, th / 2 + y);
				}
			} else if (!isDrawC) {
				// Stretch ratio: w 50 on a 100-wide texture gives 0.5; adding 0.f forces float
				// division.
				if (isChageLR)
					c.scale(-w / (tw + 0.f), h / (th + 0.f), x, y);
				else
					c.scale(w / (tw + 0.f), h / (th + 0.f), x, y);
			} else {
				float tempx, tempy;
				if (isChageLR) {
					// The pivot lies half the texture size up and left of x, y.
					tempx = x - tw / 2;
					tempy = y - th / 2;
					c.scale(-w / (tw + 0.f), h / (th + 0.f), tempx, tempy);
				} else {
					tempx = x - tw / 2;
					tempy = y - th / 2;
					c.scale(w / (tw + 0.f), h / (th + 0.f), tempx, tempy);
				}
			}
			c.drawBitmap(t, x, y, p);
			c.restore();
		}
	}

	public void drawTexture(Canvas c, float x, float y, float r, Paint p) {
		if (c != null && t != null) {
			if (p == null)
				p = this.p;
			c.save();
			// Without isDrawC the pivot is the middle of the left edge.
			if (isDrawC)
				c.rotate(r, tx + x + tw / 2, ty + y + th / 2);
			else
				c.rotate(r, tx + x, ty + y + th / 2);
			c.drawBitmap(t, tx + x, ty + y, p);
			c.restore();
		}
	}

	/**
	 * sx and sy here shadow the fields, and p is passed on as given, with no fallback to the own
	 * paint; x1, y1 offset the pivot only when isDrawC is set.
	 */
	public void drawTextureScale(Canvas c, float x, float y, float x1,
			float y1, float sx, float sy, Paint p) {
		if (c != null && t != null) {
			c.save();
			if (isDrawC) {
				if (isChageLR)
					c.scale(-sx, sy, tx + x + x1, ty + y + y1);
				else
					c.scale(sx, sy, tx + x + x1, ty + y + y1);
			} else {
				if (isChageLR)
					c.scale(-sx, sy, tx + x, ty + y);
				else
					c.scale(sx, sy, tx + x, ty + y);
			}
			c.drawBitmap(t, tx + x, ty + y, p);
			c.restore();
		}
	}

	public TextTureSp setIsDrawC(boolean isDrawc) {
		this.isDrawC = isDrawc;
		return this;
	}

	public void setDrawType(byte type) {
		drawType = type;
	}

	public void drawTexture_(Canvas c, float x, float y, float r) {
		// No null checks, and the own paint is always used.
		c.save();
		c.rotate(r, tx + x + tw / 2, ty + y + th / 2);
		c.drawBitmap(t, tx + x, ty + y, p);
		c.restore();
	}

	/**
	 * 图层拉伸画法
	 * */
	public void drawTextureSS(Canvas c, float x, float y, float w, float h,
			Paint p) {
		if (c != null && t != null) {
			if (p == null)
				p = this.p;
			c.save();
			// Same size test as drawTextureOf_, but every pivot is offset by tx, ty and a true
			// isDrawC picks the corner for stretching too.
			if (w == tw && h == th) {
				if (isDrawC) {
					if (isChageLR)
						c.scale(-sx, sy, tx + x, ty + y);
					else
						c.scale(sx, sy, tx + x, ty + y);
				} else {
					if (isChageLR)
						c.scale(-sx, sy, tx + x + tw / 2, ty + y + th / 2);
					else
						c.scale(sx, sy, tx + x + tw / 2, ty + y + th / 2);
				}
			} else if (isDrawC) {
				if (isChageLR)
					c.scale(-w / (tw + 0.f), h / (th + 0.f), tx + x, ty + y);
				else
					c.scale(w / (tw + 0.f), h / (th + 0.f), tx + x, ty + y);
			} else {
				float tempx, tempy;
				if (isChageLR) {
					tempx = tx + x - tw / 2;
					tempy = ty + y - th / 2;
					c.scale(-w / (tw + 0.f), h / (th + 0.f), tempx, tempy);
				} else {
					tempx = tx + x - tw / 2;
					tempy = ty + y - th / 2;
					c.scale(w / (tw + 0.f), h / (th + 0.f), tempx, tempy);
				}
			}
			c.drawBitmap(t, tx + x, ty + y, p);
			c.restore();
		}
	}

	/**
	 * 刷子画
	 * 
	 * @param c
	 * @param p
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @param row
	 * @param col
	 * @param cb
	 *            是否横向画
	 * @param rb
	 *            是否镜像
	 */
	public void brushDraw(Canvas c, float x, float y, float w, float h,
			int row, int col, boolean cb, boolean rb, Paint p) {
		// A null p falls back to the own paint; the bitmap is handed to Utils with the layout
		// arguments.
		Utils.Brush(c, (p == null ? this.p : p), x, y, w, h, row, col, t, cb, rb);
	}

	/**
	 * 刷子画
	 * 
	 * @param c
	 * @param p
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @param row
	 * @param col
	 * */
	public void brushDraw(Canvas c, float x, float y, float w, float h,
			int row, int col, float sx, float sy, Paint p) {
		Utils.BrushMa(c, (p == null ? this.p : p), x, y, w, h, row, col, sx, sy, t);
	}

	/**
	 * 刷子画
	 * 
	 * @param c
	 * @param p
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @param row
	 * @param col
	 */
	public void brushDrawRectF(Canvas c, float x, float y, float w, float h,
			int row, int col, float x1, float y1, Paint p) {
		Utils.Brush(c, (p == null ? this.p : p), t, x, y, w, h, row, col, x1,
				y1, false, false);
	}

	/**获取图片的宽和高度*/
	public final int getWH(boolean isw) {
		// true gives the width, false the height.
		return isw ? tw : th;
	}

	public final Bitmap getT() {
		return t;
	}

	public void dispose() {
		t.recycle();
	}

	public boolean isDispose() {
		// Returns true while the bitmap has not been recycled.
		return !t.isRecycled();
	}

	public void flipLR() {
		// Each flip call sets or clears its flag, so repeated calls have no extra effect.
		if (!isChageLR)
			isChageLR = true;
	}

	public void flipLR_() {
		if (isChageLR)
			isChageLR = false;
	}

	public void flipUD() {
		if (!isChageUD)
			isChageUD = true;
	}

	public void flipUD_() {
		if (isChageUD)
			isChageUD = false;
	}

	public void setAlpha(float alpha) {
		if (alpha >= 1)
			alpha = 1;
		initP();
		this.p.setAlpha((int) (255 * alpha));
	}

	public void setA(boolean is) {
		initP();
		this.p.setAntiAlias(is);
	}

	public void setScale1(float x) {
		sy = x;
		sx = x;
	}

	public void setScale1(float x, float y) {
		sx = x;
		sy = y;
	}

	public void setColorLock(boolean isLockChangeColor) {
		this.isLockChangeColor = isLockChangeColor;
	}

	public void setClearLock(boolean isClear) {
		this.isClear = isClear;
	}

	private void initP() {
		if (this.p == null)
			this.p = new Paint();

	}

	@Override
	public void draw(Canvas c, float x, float y) {
		drawTexture(c, null);
	}

	/**
	 * Applies one uniform scale to every sprite in the array.
	 */
	public static void setScale(TextTureSp[] t, float x) {
		for (int i = 0; i < t.length; i++)
			t[i].setScale1(x);
	}

	public RectF getRectF(int off) {
		// Unscaled bounds grown by off on each side: tx 10, tw 100 and off 5 give left 5 and right
		// 115.
		return new RectF(tx - off, ty - off, tx + tw + off, ty + th + off);
	}

	public RectF getRectF() {
		return new RectF(tx, ty, tx + tw, ty + th);
	}

	public TextTureSp setT1(TextTureSp t1) {
		this.t1 = t1;
		return this;
	}

	public TextTureSp getT1() {
		return t1;
	}

	public TextTureSp setT2(TextTureSp t2) {
		this.t2 = t2;
		return this;
	}

	public TextTureSp getT2() {
		return t2;
	}

}
