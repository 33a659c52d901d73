/*
 * Keeps one main texture plus an optional overlay array, a draw position and a hit rectangle R,
 * and draws them scaled on an Android Canvas. setPositionS and the four-argument setPosition store
 * y negated in the y field but keep it unnegated in R. Size is held in two pairs: w and h are the
 * base size, and w1 and h1 are the display size, which sx and sy multiply again at draw time. Hit
 * tests read only R, so code that changes x or y without touching R, such as getLockMoveLR, leaves
 * the clickable area where it was.
 */
package xixi.avg.sprite;

import android.graphics.Canvas;
import android.graphics.RectF;

import xixi.avg.add.OnClickSsprite;
import xixi.utlis.Utils;

// 简单的精灵显示
// 同时处理移动动作和缩放动作
public class SimpleSprite {
	TextTureSp t;
	/**
	 * x and y are the position handed to drawTextureSS; y holds the negated coordinate when it is
	 * set through setPositionS or the four-argument setPosition.
	 */
	float x, y;
	/**
	 * x recorded by lockMoveLR; getLockMoveLR measures travel from it.
	 */
	private float savex;
	private boolean isLockLr;
	/**
	 * Base size taken from the texture; setScale multiplies these.
	 */
	int w, h;
	/**
	 * Display size passed to drawTextureSS after sx and sy are applied.
	 */
	int w1, h1;
	private float sx = 1.0f, sy = 1.0f;
	/**
	 * When true the main texture is drawn under the overlays, otherwise over them.
	 */
	private boolean isFist;
	/**
	 * Overlay textures, drawn only while isShowT is set.
	 */
	TextTureSp[] ts;
	/**
	 * 精灵当前x，y坐标,以及精灵的宽度和高度
	 */
	RectF R; 
	boolean isShow = true;
	boolean isShowT = false;
	private int id;
	byte type;
	OnClickSsprite click;

	/**
	 * Positions the texture and R through setPosition, which leaves the x and y fields at 0.
	 */
	public SimpleSprite(TextTureSp s, float x, float y) {
		super();
		this.t = s;
		this.R = new RectF();
		this.setPosition(x, y);
		this.w1 = this.w = s.getWH(true);
		this.h1 = this.h = s.getWH(false);
	}

	/**
	 * Builds a new TextTureSp from the source's texture instead of sharing it.
	 */
	public SimpleSprite(SimpleSprite s, float x, float y) {
		super();
		this.t = new TextTureSp(s.t, x, y);
		this.R = new RectF();
		this.setPosition(x, y);
		this.w1 = this.w = s.t.getWH(true);
		this.h1 = this.h = s.t.getWH(false);
	}

	public SimpleSprite(TextTureSp s, float x, float y, int type) {
		super();
		this.t = s;
		this.R = new RectF();
		this.setPositionS(x, y);
		this.w1 = this.w = s.getWH(true);
		this.h1 = this.h = s.getWH(false);
	}
	
	/**
	 * With type 1 the sprite gets its own R at (x, y); any other type shares the source's RectF
	 * object, so moving either sprite moves both hit areas.
	 */
	public SimpleSprite(SimpleSprite s, float x, float y, int type){
		super();
		this.t = s.t;
		//type==1
		if (type == 1) {
			this.R = new RectF();
			this.setPositionS(x, y);
			
		} else {
			this.R = s.R;
			this.isShow = s.isShow;
			this.isFist = s.isFist;
			this.x = s.x;
			this.y = s.y;
		}
		this.w1 = this.w = t.getWH(true);
		this.h1 = this.h = t.getWH(false);
	}

	public SimpleSprite(SimpleSprite s, int type) {
		super();
		if (s == null) {
			R = new RectF();
			t = null;
		} else {
			if (type == 1) {
				this.t = s.t;
				this.R = new RectF();
				// x and y are still 0 here, so R lands at the origin with the texture's size.
				this.setPositionS(x, y);
				this.w1 = this.w = this.t.getWH(true);
				this.h1 = this.h = this.t.getWH(false);
			} else {
				// The rectangle values are copied, but t and ts stay shared with the source, so
				// dispose on either sprite disposes the same textures.
				this.R = new RectF(s.R.left, s.R.top, s.R.right, s.R.bottom);
				this.isShow = s.isShow;
				this.isFist = s.isFist;
				this.x = s.x;
				this.y = s.y;
				this.w = s.w;
				this.h = s.h;
				this.w1 = s.w1;
				this.h1 = s.h1;
				this.ts = s.ts;
				this.t = s.t;
			}
		}
	}

	public void setIsFist(boolean isFist) {
		this.isFist = isFist;
	}

	public void setTs(TextTureSp... ts) {
		this.ts = ts;
	}
	public void setTss( TextTureSp[] ts) {
		this.ts = ts;
	}
	// id
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public TextTureSp getT() {
		return t;
	}

	/**
	 * Resets R to the texture's size at the origin and makes both size pairs match the new
	 * texture; reSprite swaps only the texture.
	 */
	public void setSprite(TextTureSp s) {
		this.t = s;
		this.R.set(0, 0, s.getWH(true), s.getWH(false));
		this.w1 = this.w = s.getWH(true);
		this.h1 = this.h = s.getWH(false);
	}

	public void reSprite(TextTureSp s) {
		this.t = s;
	}

	public void setPosition(float x, float y) {
		this.t.setPointF(x, y);
		this.R.set(x, y, x + this.t.getWH(true), y + this.t.getWH(false));

	}

	/**
	 * 设置缩放相关，等比缩放
	 * 
	 * @param a
	 *            按比例缩放宽度。
	 * @param b
	 *            按比例缩放高度。
	 */
	public void setScale(float a, float b) {
		// Scales from the base size, not the current display size, so repeated calls do not
		// compound: w = 100 with a = 0.5 gives w1 = 50 each time.
		this.w1 = (int) (w * a);
		this.h1 = (int) (h * b);
	}

	/**
	 * 设置显示的宽度和高度
	 * 
	 * @param w
	 * @param h
	 */
	public void setWH(int w, int h) {
		this.w1 = w;
		this.h1 = h;
	}
	public void setRect(float a,float b ,float c,float d){
		this.R.set(a, b, c, d);
	}
	/**
	 * R becomes an offset box: left and top are x + w and y + h, and right and bottom are x + w2
	 * and y + h2, so w2 and h2 are far-edge offsets, not sizes.
	 */
	public void setPosition(float x, float y, float w, float h, float w2,
			float h2) {
		this.t.setPointF(x, y);
		this.R.set(x + w, y + h, x + w2, y + h2);
	}

	/**
	 * Sets both the base and the display size to w2 by h2 and stores y negated, while R keeps y
	 * unnegated.
	 */
	public void setPosition(float x, float y, int w2, int h2) {
		this.x = x;
		this.y = -y;
		this.w = w2;
		this.h = h2;
		this.setWH(w2, h2);
		this.R.set(x, y, w2 + x, h2 + y);
	}

	public void setPositionS(float x, float y) {
		this.R.set(x, y, x + this.t.getWH(true), y + this.t.getWH(false));
		this.x = x;
		this.y = -y;
	}

	/**
	 * move(5, 3) adds 5 to x and to R's left and right, and subtracts 3 from the y field and from
	 * R's top and bottom.
	 */
	public void move(float x, float y) {
		this.x += x;
		this.y -= y;
		float l = this.R.left + x;
		float t = this.R.top - y;
		float r = this.R.right + x;
		float b = this.R.bottom - y;
		this.R.set(l, t, r, b);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	/**
	 * Only the first call after a release saves x; later calls keep the original start.
	 */
	public void lockMoveLR() {
		if (!isLockLr) {
			this.savex = x;
			isLockLr = true;
		}
	}

	/**
	 * Returns true once the travel from savex reaches dix, snapping x to savex + dix and releasing
	 * the lock; otherwise returns false.
	 */
	public boolean getLockMoveLR(float index, int dix, boolean isfirst) {
		if (isLockLr) {
			if (isfirst) {
				// Forward case: savex = 100, x = 140, index = 15 and dix = 50 give 55 >= 50, so x
				// becomes 150.
				if (x - savex + index >= dix) {
					x = savex + dix;
					savex = 0;
					isLockLr = false;
					return true;
				}
			} else {
				// Backward case: savex = 100, x = 40, index = 5 and dix = -50 give -65 <= -50, so
				// x becomes 50.
				if (x - index - savex <= dix) {
					x = savex + dix;
					savex = 0;
					isLockLr = false;
					return true;

				}
			}
		}
		return false;
	}

	/**
	 * Draws nothing while isShow is false. Drawn size is w1 * sx by h1 * sy, truncated: w1 = 50
	 * with sx = 2 draws 100 wide.
	 */
	public void drawSprite(Canvas c) {
		if (isShow) {
			if (isFist) {
				if(t!=null){
					t.drawTextureSS(c, x, y, (int)(w1*sx), (int)(h1*sy), null);
				}
				if (isShowT && ts != null) {
					for (TextTureSp t1 : ts) {
						t1.drawTexture(c, null);
					}
				}
			} else {
				if (isShowT && ts != null) {
					for (TextTureSp t1 : ts) {
						t1.drawTexture(c, null);
					}
				}
				if(t!=null){
					t.drawTextureSS(c,x, y, (int)(w1*sx), (int)(h1*sy), null);
				}
			}
		}
	}

	public float getWidth() {
		return this.w;
	}

	public float getHeight() {
		return this.h;
	}

	public void hitSprite(float x, float y, byte type) {

	}

	public void hitSprite(RectF r) {
	}

	// 鼠标点击接口
	public void onClick(boolean isShow) {

	}

	public boolean isSprite(RectF rf) {
		return Utils.isRectF(this.R, rf);
	}

	/**
	 * Tests against R only; the x and y fields and the scale factors play no part.
	 */
	public boolean isSprite(float x, float y) {
		return this.R.contains(x, y);
	}

	/**
	 * A null listener is ignored, so the current one stays set.
	 */
	public void setOnClick(OnClickSsprite s) {
		if (s != null)
			this.click = s;
	}

	public OnClickSsprite getClick() {
		return this.click;
	}

	public void setIsShow(boolean isShow) {
		this.isShow = isShow;
	}

	public void setIsShowT(boolean isShow) {
		this.isShowT = isShow;
	}

	public boolean isShow() {
		return this.isShow;
	}

	public byte getType() {
		return this.type;
	}

	/**
	 * Sets a uniform draw scale for the main texture through sx and sy; when isScaleT is true,
	 * each overlay is also scaled through its own setScale1.
	 */
	public void setScale(float x, boolean isScaleT) {
		this.sx = this.sy = x;
		if (isScaleT) {
			if(ts!=null){
				for (TextTureSp t : ts) {
					t.setScale1(x);
				}
			}
		}
	}

	public void setScale(float x, float y, boolean isScaleT) {
		this.sx = x;
		this.sy = y;
		if (isScaleT) {
			if(ts!=null){
				for (TextTureSp t : ts) {
					t.setScale1(x, y);
				}
			}
		}
	}

	/**
	 * Unlike setScale, this scales the main texture object itself and leaves sx and sy untouched.
	 */
	public void setScale1(float x, boolean isScaleT) {
		
		this.t.setScale1(x);
		if (isScaleT) {
			if(ts!=null){
				for (TextTureSp t : ts) {
					t.setScale1(x);
				}
			}
		}
	}

	public void setScale1(float x, float y, boolean isScaleT) {
		
		this.t.setScale1(x, y);
		if (isScaleT) {
			if(ts!=null){
				for (TextTureSp t : ts) {
					t.setScale1(x, y);
				}
			}

		}
	}
	public void setAlpha(float a){
		this.t.setAlpha(a);
	}
	/**
	 * Disposes the main texture if one is set, then every overlay.
	 */
	public void dispose() {
		if (this.t != null) {
			this.t.dispose();
		}
		if(ts!=null){
			for (TextTureSp t : ts) {
				t.dispose();
			}
		}
		
	}

}
