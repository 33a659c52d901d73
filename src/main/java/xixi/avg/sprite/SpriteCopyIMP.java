/*
 * Contract for per-frame effects that draw a BitmapsSprite and step their own animation state.
 */
package xixi.avg.sprite;

import android.graphics.Canvas;

/**
 * 精灵复制处理接口 
 */
public interface SpriteCopyIMP {
	 public abstract void drawSprite(BitmapsSprite c,Canvas bat);
	 public abstract boolean dealSprite();
	 public abstract boolean getShow();
	 public abstract void setShow(boolean isShow);
}
