/*
 * Horizontal slider drawn from one texture, whose drawn width follows a fill fraction between 0
 * and 1. setProgress must run before draw or touch, since it supplies the texture, the full width
 * and the default hit area. A press inside the hit area arms dragging, and each later move adds
 * the finger's horizontal delta to the filled width, clamped to the texture width. Every press,
 * release and move is also passed to the ProgressClick listener with the fraction current at that
 * moment.
 */
package xixi.avg.add.dialog;

import android.graphics.Canvas;
import android.graphics.RectF;

import xixi.avg.MyTD;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

public class ProgressDialog {

	/**
	 * w is the full texture width; pm is the filled width in the same pixels.
	 */
	float x, y, w;

	float pm;
/**
 * 当前控件百分比
 */
	private float scale = 1;
	private RectF preR = new RectF();
	private TextTureSp pre;

	private boolean isDown;

	/**
	 * Last x seen, so each move applies only the delta since the previous event.
	 */
	float tx = 0;

	private ProgressClick pc;

	public ProgressDialog(float x, float y) {
		this.x = x;
		this.y = y;
	}
/**
 * 设置控件的触点范围
 * @param r
 */
  public void setRectF(RectF r) {
    this.preR.set(r);
  }
/**
 * 设置点击回调
 * @param pc
 */
	public void setProgressClick(ProgressClick pc) {
		if (this.pc != pc) {
			this.pc = pc;
		}
	}
/**
 * 设置控件
 * @param bg	控件
 * @param scale	初始百分比
 */
	public void setProgress(TextTureSp bg, float scale) {
    this.pre = bg;
    w = bg.tw;
    this.scale = scale;
    pm = w * scale;
    // Hit area pads the texture by 10 pixels on every side and replaces any rect given earlier to
    // setRectF, so setRectF must be called after this.
    preR.set(x - 10, y - 10, x + bg.tw + 10, y + bg.th + 10);
  }
/**
 * 控件绘制
 * @param c
 */
	public void draw(Canvas c) {
		pre.brushDraw(c, x, y, pre.tw * scale, pre.th, 0, 0, false, false, null);
	}

	/**
	 * Adds a horizontal drag delta to the filled width, clamped to 0..w; a zero delta leaves pm as
	 * it is.
	 */
	private void chagePre(float mw) {
		if (mw > 0) {
			if (pm + mw >= w)
				pm = w;
			else
				pm += mw;
		} else if (mw < 0) {
			if ((pm + mw) <= 0)
				pm = 0;
			else
				pm += mw;
		}
		// The fraction is derived from pm, e.g. with w=200 and pm=120, a +30 drag gives pm=150 and
		// pm/w=0.75 before getFloatLen.
		scale = Utils.getFloatLen(pm / w, 2);
	}

	public void touch(int x, int y, int point, byte type) {

    ProgressClick click = pc;

    // 0按下 1抬起 2移动
    switch (type) {
    case 0:
      // A press outside the hit area does not arm dragging, but the listener is still notified.
      if (preR.contains(x, y)) {
        MyTD.tdPlay(10);
        tx = x;
        isDown = true;
      }
      if (click != null) {
        click.down(x, y, scale);
      }
      break;
    case 1:
      isDown = false;
      tx = x;
      if (click != null) {
        click.up(x, y, scale);
      }
      break;
    case 2:
      // Moves only change the fill after a press inside the hit area; release disarms it.
      if (isDown) {
        chagePre(x - tx);
        tx = x;
      }
      if (click != null) {
        click.move(x, y, scale);
      }
      break;
    }
	}

}
