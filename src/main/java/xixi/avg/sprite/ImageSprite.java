package xixi.avg.sprite;

import android.graphics.RectF;

/**
 * Tracks a press inside a rectangle for touch handling. down arms it when the point is inside, and
 * up or move report true only while the armed press stays inside; leaving the rectangle clears it
 * until the next down.
 */
public class ImageSprite {
    private RectF r = new RectF();
    private boolean isDownTrue;
    private int offset;

    public void setRectf(float l, float t, float r, float b) {
        // Grows each side by offset, so setOffset has to be called first: 10,10,50,50 with offset
        // 5 gives 5,5,55,55.
        this.r.set(l - offset, t - offset, r + offset, b + offset);
    }

    public void setRectf(RectF r) {
        this.r.set(r);
    }

    public RectF getR() {
        return r;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public boolean down(int x, int y) {
        if (r.contains(x, y)) {
            isDownTrue = true;
        } else {
            isDownTrue = false;
            return false;
        }
        return true;
    }

    public boolean up(int x, int y) {
        if (isDownTrue) {
            if (r.contains(x, y)) {
                return true;
            }
            isDownTrue = false;
        }
        return false;
    }

    public boolean move(int x, int y) {
        if (isDownTrue) {
            if (r.contains(x, y)) {
                return true;
            }
            isDownTrue = false;
        }
        return false;
    }
}
