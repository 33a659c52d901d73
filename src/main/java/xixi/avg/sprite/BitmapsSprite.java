/*
 * Animated, positioned sprite drawn from an array of TextTureSp frames. The frame index
 * bitmapCount advances through NextFrame, is clamped to the array when drawn, and selects a
 * per-frame delay from the sleep array; setISFrame can freeze it. The position is
 * sprite_x/sprite_y, with a second offset pair moved by move2 that is added only at draw time, and
 * move() walks the same waypoint path as BitMapImp, optionally rewinding the frame at each point.
 * A stored baseline Y in bitmap_move supports jumps: setBitmap_move captures it, and the
 * getBitmap_move and setBitmap_moveReplace calls measure against it and release it. Drawing goes
 * through a SpriteCopyIMP when one is set and shown.
 */
package xixi.avg.sprite;

import android.graphics.Canvas;
import android.graphics.Point;
import android.util.Log;

import xixi.avg.npc.BitmapChageP;
import xixi.utlis.Utils;

/**
 * 位图精灵
 *
 */
public class BitmapsSprite implements BitMapI {
    private int bitmapCount;
    private TextTureSp texture[];
    private SpriteCopyIMP sci;
    //x轴位移  y轴位移
    private float bitmap_move = 0, sprite_x, sprite_x2, sprite_y, sprite_y2, sp;
    /**
     * lockbBitmap_move marks that bitmap_move holds a captured baseline; while it is set,
     * setBitmap_move will not overwrite that baseline.
     */
    private boolean lockbBitmap_move, isTurnLR, isTurnUD, isChangeFrame, isCleanP;
    //图片偏移位置
    private int offSize2X, offSizeX, offSizeY, place;
    private Point point[];
    private int pointCount, uh, dh, lw, rw;
    private boolean isPointAgain = false, isFrame = false;

    /**
     * Per-frame delays indexed by bitmapCount; the default covers frames 0 and 1 only.
     */
    private int[] sleep = new int[]{50, 50};

    /**
     * Passes the given value and the current frame's delay to Utils.ThreadSleep; a frame index
     * past the end of the sleep array throws here.
     */
    public void sleepSp(long sleep) throws Exception {
        Utils.ThreadSleep(sleep, this.sleep[this.getFrame()]);
    }

    /**
     * Falls back to 80 when the lookup throws, for example when the sleep array is shorter than
     * the frame index.
     */
    public long getSleep() {
        try {
            return sleep[getFrame()];
        } catch (Exception e) {
            return 80;
        }
    }

    /**
     * 设置图片播放速度(每帧休眠时间)
     */
    public final void setSleep(int[] sleep) {
        this.sleep = sleep;
    }

    //备份Y值
    public void setBitmap_move() {
        // Only the first call after a release captures Y, so repeated calls during a jump keep the
        // original baseline.
        if (!lockbBitmap_move) {
            lockbBitmap_move = true;
            bitmap_move = sprite_y;
        }
    }

    /**
     * 删除bitmap_move
     */
    public void cleanBitmapMove() {
        lockbBitmap_move = false;
        bitmap_move = 0;
    }

    /**
     * 释放跳跃
     */
    public void setBitmap_moveReplace() {
        // Puts the sprite back on the baseline and releases it; does nothing when no baseline is
        // held.
        if (lockbBitmap_move) {
            lockbBitmap_move = false;
            sprite_y = bitmap_move;
            bitmap_move = 0;
        }
    }

    /**
     * 释放跳跃
     */
    public void setBitmap_moveReplace(float move) {
        // Like the no-argument version, but lands at baseline minus move instead of on the
        // baseline.
        if (lockbBitmap_move) {
            lockbBitmap_move = false;
            sprite_y = bitmap_move - move;
            bitmap_move = 0;
        }
    }

    /**
     * 跳跃位置
     */
    public boolean getBitmap_move(float move, boolean is) {
        // Height above the baseline is bitmap_move - sprite_y. With is true this fires once that
        // height reaches move; with is false it fires once the height is move or below. Either way
        // Y snaps to exactly baseline - move and the baseline is released. Example: baseline 200,
        // sprite_y 150, move 40, is true: the height is 50 >= 40, so sprite_y becomes 160 and true
        // is returned.
        if (is) {
            if (bitmap_move - sprite_y >= move) {
                sprite_y = bitmap_move - move;
                lockbBitmap_move = false;
                bitmap_move = 0;
                return true;
            }
        } else if (bitmap_move - sprite_y <= move) {
            sprite_y = bitmap_move - move;
            lockbBitmap_move = false;
            bitmap_move = 0;
            return true;
        }
        return false;
    }

    /**
     * 跳跃高度
     */
    public float getJump(float jump, boolean is) {
        // Returns the height above the baseline; with is false, jump is added to it.
        if (is) {
            return bitmap_move - sprite_y;
        } else {
            return bitmap_move - sprite_y + jump;
        }
    }

    /**
     * 跳跃位置
     */
    public boolean getBitmap_moveQ(float move, boolean is) {
        // Same tests as getBitmap_move, without moving the sprite or releasing the baseline.
        if (is) {
            return bitmap_move - sprite_y >= move;
        } else {
            return bitmap_move - sprite_y <= move;
        }
    }

    public void setOffset(int offSizeX, int offSizeY, int offSize2X) {
        this.offSizeX = offSizeX;
        this.offSizeY = offSizeY;
        this.offSize2X = offSize2X;
    }


    /**
     * A null argument keeps the current frames; the frame index is reset to 0 either way.
     */
    public boolean setFrameSequence(TextTureSp textures[]) {
        if (textures != null) {
            texture = textures;
        }
        setFrame(0);
        return true;
    }

    /**
     * Unlike setFrameSequence, the frame index is kept; if it exceeds the new array, spriteDraw
     * draws the last frame.
     */
    public boolean setSequence(TextTureSp textures[]) {
        if (textures != null) {
            texture = textures;
        }
        return true;
    }

    /**
     * Also swaps the delay table when sleep is non-null.
     */
    public boolean setFrameSequenceTrue(TextTureSp textures[], int[] sleep) {
        if (sleep != null) {
            setSleep(sleep);
        }
        if (textures != null) {
            texture = textures;
        }
        setFrame(0);
        return true;
    }

    /**
     * 得到当前精灵所在的图片列表
     */
    public TextTureSp[] getT() {
        return texture;
    }

    public BitmapsSprite() {
    }

    public BitmapsSprite(TextTureSp texture[]) {
        onCreateSprite(texture);
    }

    /**
     * Any exception during setup is logged and swallowed.
     */
    public void onCreateSprite(TextTureSp texture[]) {
        try {
            this.texture = texture;
            setFrame(0);
            setPosition(0, 0);
            setPosition(sprite_x, sprite_y);
        } catch (Exception e) {
            Log.e("onCreateSprite", "onCreateSprite初始化");
        }
    }

    /**
     * Paint state passed to every drawTexture call; setAlpha, cleanP and setChagePs modify it.
     */
    private final BitmapChageP chageP = new BitmapChageP();

    public void setPosition(float x, float y) {
        this.sprite_x = x;
        sprite_y = y;
    }

    public void setFrame(int x) {
        bitmapCount = x;
    }

    /**
     * 切换下一帧
     */
    public void NextFrame() {
        // Wraps from the last frame back to 0; does nothing while isChangeFrame is set or no
        // frames are loaded.
        if (!isChangeFrame && texture != null) {
            if (bitmapCount < texture.length - 1) {
                bitmapCount++;
            } else {
                bitmapCount = 0;
            }
        }
    }

    /*
     * g : canvas
     */
    public void paint(Canvas g) {
        // A set and shown SpriteCopyIMP takes over drawing and receives this sprite; otherwise the
        // sprite draws itself.
        if (sci != null && sci.getShow()) {
            sci.drawSprite(this, g);
        } else {
            spriteDraw(g);
        }
    }

    public void spriteDraw(Canvas g) {
        // Example: sprite_x 100, offSizeX 10, offSize2X -5, sprite_x2 0, frame width 64. Flipped
        // left-right, it draws at 100+10+64 = 174; otherwise it draws at bw = 95.
        float x = sprite_x + offSizeX + sprite_x2,
                bw = sprite_x + offSize2X + sprite_x2,
                y = sprite_y + offSizeY + sprite_y2;
        int pl = bitmapCount;
        if (texture != null) {
            // Clamps an index past the end to the last frame; a null frame is reported and not
            // drawn.
            pl = pl < texture.length ? pl : texture.length - 1;
            // Each of the four branches calls one of flipUD/flipUD_ and one of flipLR/flipLR_,
            // chosen by isTurnUD and isTurnLR; a vertical flip adds the frame height getWH(false)
            // to y.
            if (isTurnLR) {
                if (texture[pl] != null) {
                    if (isTurnUD) {
                        texture[pl].flipUD();
                        texture[pl].flipLR();
                        texture[pl].drawTexture(g, x + texture[pl].getWH(true), y + texture[pl].getWH(false), chageP);
                    } else {
                        texture[pl].flipUD_();
                        texture[pl].flipLR();
                        texture[pl].drawTexture(g, x + texture[pl].getWH(true), y, chageP);
                    }
                } else
                    System.out.println("当前帧是null" + pl);
            } else {
                if (texture[pl] != null) {
                    if (isTurnUD) {
                        texture[pl].flipUD();
                        texture[pl].flipLR_();
                        texture[pl].drawTexture(g, bw, y + texture[pl].getWH(false), chageP);
                    } else {
                        texture[pl].flipUD_();
                        texture[pl].flipLR_();
                        texture[pl].drawTexture(g, bw, y, chageP);
                    }
                } else
                    System.out.println("当前帧是null" + pl);
            }
        }
    }

    /**
     * 位置 增加
     */
    public void move(float speed_x, float speed_y) {
        sprite_x += speed_x;
        sprite_y += speed_y;
    }

    /**
     * 位置 增加 第二组参数
     */
    public void move2(float speed_x, float speed_y) {
        // Changes only the draw offset, not the position reported by getX/getY or used by the
        // path.
        sprite_x2 += speed_x;
        sprite_y2 += speed_y;
    }

    public float getX() {
        return sprite_x;
    }

    public float getY() {
        return sprite_y;
    }

    public int getFrame() {
        return bitmapCount;
    }

    // 当前是否是第X帧
    public boolean isFrame(int x) {
        return x == getFrame();
    }

    public int getLastFrame() {
        // Returns 0 when no frames are loaded, so isLastFrame is then true at frame 0.
        return texture == null ? 0 : texture.length - 1;
    }

    public boolean isLastFrame() {
        return getLastFrame() == getFrame();
    }

    public final void setTurnLR(boolean isTurn) {
        this.isTurnLR = isTurn;
    }

    public final boolean isTurnLR() {
        return isTurnLR;
    }

    public final void setTurnUD(boolean isTurnUD) {
        this.isTurnUD = isTurnUD;
    }

    public final boolean isTurnUD() {
        return isTurnUD;
    }

    public final void setISFrame(boolean isChange, int lock) {
        // With isChange true, NextFrame stops advancing; lock jumps to that frame unless it is -1.
        isChangeFrame = isChange;
        if (lock != -1) {
            bitmapCount = lock;
        }
    }

    public boolean isIsChageFrame() {
        return isChangeFrame;
    }

    public int getWH(boolean isW) {
        if (texture != null) {
            // The size comes from frame 0, whatever frame is current.
            return texture[0].getWH(isW);
        }
        return 0;
    }

    //循环执行PointMove
    @Override
    public void setIsPointAgain(boolean isPointAgain) {
        this.isPointAgain = isPointAgain;
    }

    @Override
    public void setUDLR(int uh, int dh, int lw, int rw) {
        this.uh = uh;
        this.dh = dh;
        this.lw = lw;
        this.rw = rw;
    }

    @Override
    public void setSp(float sp) {
        this.sp = sp;
    }


    /**
     * 每一次移动对象 与图片顺序挂钩
     */
    public void setIsFrame(boolean isFrame) {
        this.isFrame = isFrame;
    }

    //变化坐标
    @Override
    public void setPointMove(Point... pf) {
        point = pf;
    }

    //坐标计数取值
    @Override
    public void setPointCount(int pointCount) {
        this.pointCount = pointCount;
    }

    /**
     * Same waypoint stepping as BitMapImp.move(); the difference is that with isFrame set,
     * reaching each point resets the animation to frame 0.
     */
    @Override
    public void move() {
        final float target;
        final int leng;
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
        target = point[pointCount].y;
        switch (place = point[pointCount].x) {
            case UP:
                if (sprite_y - sp <= target - uh) {
                    sprite_y = target - uh;
                    pointCount++;
                    if (isFrame) {
                        setFrame(0);
                    }
                } else {
                    sprite_y -= sp;
                }
                break;
            case DOWN:
                if (sprite_y + sp >= target - dh) {
                    sprite_y = target - dh;
                    pointCount++;
                    if (isFrame) {
                        setFrame(0);
                    }
                } else {
                    sprite_y += sp;
                }
                break;
            case LEFT:
                if (sprite_x - sp <= target - lw) {
                    sprite_x = target - lw;
                    pointCount++;
                    if (isFrame) {
                        setFrame(0);
                    }
                } else {
                    sprite_x -= sp;
                }
                break;
            case RIGHT:
                if (sprite_x + sp >= target - rw) {
                    sprite_x = target - rw;
                    pointCount++;
                    if (isFrame) {
                        setFrame(0);
                    }
                } else {
                    sprite_x += sp;
                }
                break;
        }
    }

    public int getPlace() {
        return place;
    }

    public void setAlpha(float alpha) {
        // Maps 0..1 to 0..255 with truncation: 0.5 gives 127.
        chageP.setAlpha((int) ((255) * alpha));
    }

    public BitMapI getBitMapI() {
        return this;
    }

    //取消ps色彩值
    public void cleanP() {
        // Resets the paint only once, until setChagePs applies a new colour.
        if (!isCleanP) {
            isCleanP = true;
            chageP.reset();
        }
    }

    public void setChagePs(int r, int g, int b) {
        isCleanP = false;
        chageP.setChagePs(r, g, b);
        chageP.setColorFilter();
    }

    public void setSci(SpriteCopyIMP sci) {
        this.sci = sci;
    }

    public boolean dealSci() {
        // Returns false when no SpriteCopyIMP is attached; otherwise returns its dealSprite
        // result.
        if (sci != null) {
            return sci.dealSprite();
        }
        return false;
    }

    public void setSciShow(boolean is) {
        if (sci != null) {
            sci.setShow(is);
        }
    }
}
