/*
 * SSprite that keeps an ordered list of child sprites and draws them after itself, so the children
 * are painted over it and follow the parent's visibility.
 */
package xixi.avg.sprite;

import android.graphics.Canvas;

import java.util.LinkedList;

public class SSpriteList extends SSprite {
    private LinkedList<SimpleSprite> children = new LinkedList<SimpleSprite>();

    public SSpriteList(SimpleSprite ss, float ax, float ay) {
        super(ss, ax, ay);
    }

    public SSpriteList(SimpleSprite ss, float ax, float ay, int type) {
        super(ss, ax, ay, type);
    }

    public SSpriteList(SimpleSprite ss, int type) {
        super(ss, type);
    }

    public SSpriteList(TextTureSp t, float ax, float ay) {
        super(t, ax, ay);
    }

    public SSpriteList(TextTureSp t, float ax, float ay, int type) {
        super(t, ax, ay, type);
    }

    /**
     * Appends in argument order; duplicates are kept and would be drawn twice.
     */
    public void addSprite(SimpleSprite... ss) {
        for (SimpleSprite s : ss) {
            children.add(s);
        }
    }

    @Override
    public void drawSprite(Canvas c) {
        // A hidden parent skips its children too, whatever their own isShow.
        if (isShow) {
            super.drawSprite(c);
            for (SimpleSprite ss : children) {
                ss.drawSprite(c);
            }
        }
    }
}
