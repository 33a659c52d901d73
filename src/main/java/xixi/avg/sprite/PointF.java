/*
 * Mutable float point whose static helpers convert between a base size (w and h from P) and the
 * current MyGameCanvas screen size.
 */
package xixi.avg.sprite;

import sr.xixi.tdhj.MyGameCanvas;
import sr.xixi.tdhj.P;

public class PointF implements P {
    public float x;
    public float y;

    public PointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static PointF setX(float x, float y) {
        return new PointF(x, y);
    }

    public void setXY(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setY_(float y) {
        this.y = y;
    }

    public void setX_(float x) {
        this.x = x;
    }

    /**
     * Scales from base width to screen width: with a screen twice as wide as w, getX(100) gives
     * 200. getX_ does the reverse, and both return the input unchanged when the sizes match.
     */
    public static final float getX(float px) {
        if (MyGameCanvas.SCREEN_WIDTH != w)
            return (MyGameCanvas.SCREEN_WIDTH * px) / w;
        return px;
    }

    public static final float getY(float py) {
        if (MyGameCanvas.SCREEN_HEIGHT != h)
            return (MyGameCanvas.SCREEN_HEIGHT * py) / h;
        return py;
    }

    public static final float getX_(float px_) {
        if (MyGameCanvas.SCREEN_WIDTH != w)
            return w * px_ / MyGameCanvas.SCREEN_WIDTH;
        return px_;
    }

    public static final float getY_(float py_) {
        if (MyGameCanvas.SCREEN_HEIGHT != h)
            return h * py_ / MyGameCanvas.SCREEN_HEIGHT;
        return py_;
    }
}
