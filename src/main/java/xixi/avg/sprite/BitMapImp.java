/*
 * Moves a point along a waypoint path, one step per move() call. Each Point in the path gives a
 * direction constant from BitMapI in x and a target coordinate in y. The sprite advances sp along
 * that axis until it reaches the target minus the matching offset from setUDLR, then goes on to
 * the next point. setPointMove, setSp and setUDLR need to be set before move() does anything
 * useful, and getPlace and the sprite_x/sprite_y accessors expose the result.
 */
package xixi.avg.sprite;

import android.graphics.Point;

/**
 * 移动精灵
 */
public class BitMapImp implements BitMapI {
    private Point point[];
    private int pointCount, uh, dh, lw, rw;
    private boolean isPointAgain;
    private float sp, sprite_x, sprite_y;
    /**
     * Last heading read from the path; it starts at 3, the LEFT value, until move() reads a point.
     */
    private int place = 3;

    /**
     * 移动
     */
    @Override
    public void move() {
        float target;
        int leng;
        if (point == null) {
            return;
        }
        leng = point.length;
        if (pointCount >= leng) {
            // 路径走完: 循环时回到起点, 本次不移动
            if (isPointAgain) {
                pointCount = 0;
            }
            return;
        }
        // Worked example: sprite_y 100, sp 30, point (UP, 50), uh 0. The first call gives 70; the
        // second finds 40 <= 50, snaps to 50 and advances pointCount.
        target = point[pointCount].y;
        // The assignment records the heading in place; an x outside 1..4 matches no case, so
        // nothing moves and pointCount stays on the same point.
        switch (place = point[pointCount].x) {
            case UP:
                if (sprite_y - sp <= target - uh) {
                    sprite_y = target - uh;
                    pointCount++;
                } else {
                    sprite_y -= sp;
                }
                break;
            case DOWN:
                if (sprite_y + sp >= target - dh) {
                    sprite_y = target - dh;
                    pointCount++;
                } else {
                    sprite_y += sp;
                }
                break;
            case LEFT:
                if (sprite_x - sp <= target - lw) {
                    sprite_x = target - lw;
                    pointCount++;
                } else {
                    sprite_x -= sp;
                }
                break;
            case RIGHT:
                if (sprite_x + sp >= target - rw) {
                    sprite_x = target - rw;
                    pointCount++;
                } else {
                    sprite_x += sp;
                }
                break;
        }
    }

    /**
     * True once the last point has been reached, until a looping move() resets pointCount to 0.
     */
    public boolean isLastPoint() {
        return pointCount == point.length;
    }

    /**
     * 设置路径坐标
     */
    @Override
    public void setPointMove(Point... pf) {
        point = pf;
    }

    /**
     * 设置路径坐标点计数器
     */
    @Override
    public void setPointCount(int pointCount) {
        this.pointCount = pointCount;
    }

    @Override
    public void setUDLR(int uh, int dh, int lw, int rw) {
        this.uh = uh;
        this.dh = dh;
        this.lw = lw;
        this.rw = rw;
    }

    /**
     * 循环执行PointMove
     */
    @Override
    public void setIsPointAgain(boolean isPointAgain) {
        this.isPointAgain = isPointAgain;
    }

    @Override
    public void setSp(float sp) {
        this.sp = sp;
    }

    public int getPlace() {
        return place;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    public float getSprite_x() {
        return sprite_x;
    }

    public void setSprite_x(float sprite_x) {
        this.sprite_x = sprite_x;
    }

    public float getSprite_y() {
        return sprite_y;
    }

    public void setSprite_y(float sprite_y) {
        this.sprite_y = sprite_y;
    }
}
