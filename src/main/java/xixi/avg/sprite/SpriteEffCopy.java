/*
 * Draws a BitmapsSprite three times per frame in a pattern chosen by the current EffBuffer index.
 * dealSprite steps the EffBuffer and drawSprite reads its index. In frames 1 to 3 the extra copies
 * are faded and offset to both sides, while frames 0 and 4 draw all three copies in the centre.
 * Both methods do nothing while isShow is false.
 */
package xixi.avg.sprite;

import android.graphics.Canvas;

import xixi.avg.add.EffBuffer;

/**
 * 精灵复制，单精灵特效。
 */
public  class SpriteEffCopy implements SpriteCopyIMP {
	private EffBuffer eb = new EffBuffer();
	private boolean isShow;

	public void drawSprite(BitmapsSprite bs, Canvas c) {
		if (isShow) {
			// Every case first resets offset and alpha, because the previous case leaves bs at a
			// side offset with reduced alpha.
			switch (eb.getIndex()) {
			case 0:
				bs.setOffset(0, 0, 0);
				bs.setAlpha(1.0f);
				bs.spriteDraw(c);
				bs.spriteDraw(c);
				bs.spriteDraw(c);
				break;
			case 1:
				bs.setOffset(0, 0, 0);
				bs.setAlpha(1.0f);
				bs.spriteDraw(c);
				bs.setOffset(20, 0, 20);
				bs.setAlpha(0.5f);
				bs.spriteDraw(c);

				bs.setOffset(-20, 0, -20);
				bs.setAlpha(0.5f);
				bs.spriteDraw(c);
				break;
			case 2:
				bs.setOffset(0, 0, 0);
				bs.setAlpha(1.0f);
				bs.spriteDraw(c);

				// Frame 2 spreads the copies furthest, at offsets of 40 with alpha 0.3, against 20
				// and 0.5 in frames 1 and 3.
				bs.setOffset(40, 0, 40);
				bs.setAlpha(0.3f);
				bs.spriteDraw(c);
				bs.setAlpha(0.3f);
				bs.setOffset(-40, 0, -40);
				bs.spriteDraw(c);
				break;
			case 3:
				bs.setOffset(0, 0, 0);
				bs.setAlpha(1.0f);
				bs.spriteDraw(c);

				bs.setOffset(20, 0, 20);
				bs.setAlpha(0.5f);
				bs.spriteDraw(c);

				bs.setOffset(-20, 0, -20);
				bs.setAlpha(0.5f);
				bs.spriteDraw(c);
				break;
			case 4:
				bs.setOffset(0, 0, 0);
				bs.setAlpha(1.0f);
				bs.spriteDraw(c);
				bs.spriteDraw(c);
				bs.spriteDraw(c);
				break;
				
			}
		}
	}

	public boolean dealSprite() {
		if (isShow ) {

			// When the buffer step returns -1, the index goes back to 0 and true reports the end
			// of the cycle.
			if (eb.dealLastBuffer(5, 3.0f, false) == -1) {
				eb.setIndex(0);
				return true;
			}

		}
		return false;
	}

	public boolean getShow() {
		return this.isShow;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
		
	}

}
