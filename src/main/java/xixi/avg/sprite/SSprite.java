/*
 * Clickable SimpleSprite. Its hit tests check R against a point or a RectF and report the result
 * to the click listener, and the public tests are skipped or return false while isShow is off.
 */
package xixi.avg.sprite;

import android.graphics.RectF;

import xixi.utlis.Utils;

public class SSprite extends SimpleSprite {
    public SSprite(SimpleSprite ss, float ax, float ay) {
        super(ss, ax, ay);
    }

    public SSprite(TextTureSp t, float ax, float ay) {
        super(t, ax, ay);
    }

    public SSprite(TextTureSp t, float ax, float ay, int type) {
        super(t, ax, ay, type);
    }

    public SSprite(SimpleSprite ss, int type) {
        super(ss, type);
    }

    public SSprite(SimpleSprite ss, float ax, float ay, int type) {
        super(ss, ax, ay, type);
    }

    private boolean isContain(float x, float y) {
        return R.contains(x, y);
    }

    @Override
    public void hitSprite(float x, float y, byte type) {
        if (isShow) {
            this.type = type;
            onClick(isContain(x, y));
        }
    }

    @Override
    public void hitSprite(RectF rf) {
        if (isShow) {
            onClick(Utils.isRectF(R, rf));
        }
    }

    @Override
    public void onClick(boolean is) {
        // With no listener set, the result is dropped.
        if (click != null) {
            click.onClick(is, this);
        }
    }

    @Override
    public boolean isSprite(RectF rf) {
        return isShow ? Utils.isRectF(R, rf) : false;
    }

    @Override
    public boolean isSprite(float x, float y) {
        return isShow ? R.contains(x, y) : false;
    }

    @Override
    public void reSprite(TextTureSp t) {
        this.t = t;
    }
}
