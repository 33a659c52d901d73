/*
 * Path-following sprite contract: implementers read each Point's x as one of the four direction
 * constants and its y as the target coordinate, stepping once per move().
 */
package xixi.avg.sprite;

import android.graphics.Point;

/**
 * 移动精灵接口
 *
 */
public interface BitMapI {
    static final byte DOWN = 0x002, LEFT = 0x003, RIGHT = 0x004, UP = 0x001;

    /**
     * 设置路径坐标
     */
    void setPointMove(Point... pf);

    /**
     * 设置路径坐标点计数器
     */
    void setPointCount(int pointCount);

    void setUDLR(int uh, int dh, int lw, int rw);

    /**
     * 循环执行PointMove
     */
    void setIsPointAgain(boolean isPointAgain);

    void setSp(float sp);

    void move();
}
