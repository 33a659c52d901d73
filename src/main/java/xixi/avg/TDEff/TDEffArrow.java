/*
 * Flies one projectile from a tower toward a chosen NPC, re-aiming at the NPC's current point
 * every step, and damages it when its hit box touches the NPC. startFire arms the arrow only when
 * it is idle and the target is attackable. dealArrowMove then steers it, tests for a hit and ends
 * the flight; deal cycles the type 3 animation and draw paints the sprite. clean returns the arrow
 * to idle. getRi gives the angle to the target in degrees, measured clockwise on screen from the
 * positive x axis.
 */
package xixi.avg.TDEff;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import sr.xixi.tdhj.MyScene;

import xixi.avg.MyTD;
import xixi.avg.TDEff.Magic.FuZhuPlay;
import xixi.avg.add.Action;
import xixi.avg.data.ArrayBaseData;
import xixi.avg.data.MyTdData;
import xixi.avg.npc.SuperNpc;
import xixi.utlis.Utils;

public class TDEffArrow extends Action
{
    private float x, y;
    private float spX, spY;
    /**
     * Each arrow's own speed, set by startFire from that shot's type and level; it moves at this
     * value plus getSpUp.
     */
    private float SP = 4;
    /**
     * type selects sprite, speed and hit box (TYPE1 to TYPE3); place records which side of the
     * arrow the target was on at the last move step.
     */
    private int type = 1, place;
    public static final int TYPE1 = 1, TYPE2 = 2,TYPE3 = 3;
    /**
     * Hit box height and width for types 1 and 2; type 3 uses height 21 and width OFFETW.
     */
    private static final int h = 13, w = 52, OFFETW = 55;
    /**
     * True while idle; a new shot is accepted only in this state.
     */
    private boolean isAtkEnd = true;
    /**
     * Non-null whenever isAtkEnd is false: only startFire clears isAtkEnd, and only after isAtkNpc
     * passes, while clean nulls it and sets isAtkEnd together. dealArrowMove relies on this.
     */
    private SuperNpc npc;
    /**
     * ri2 is recomputed on every move step, while ri1 copies it once at launch and is the rotation
     * draw uses, so the sprite keeps its launch angle.
     */
    private float ri1, ri2 = 0;
    private int lv;
    private int arrIndex;
    private int bufferTime;

    private int isUpAtkT1 ;
    /**
     * A target is attackable only if it exists and both isDieBom and isRes are false.
     */
    public static final  boolean isAtkNpc(SuperNpc npc){
        return npc!=null&&!npc.isDieBom()&& !npc.isRes();
    }
    
    public void startFire(SuperNpc npc, float x, float y, int type , int lv, int isup)
    {
        if(!isAtkEnd){
            return;
        }
        if(isAtkNpc(npc)){
            this.isUpAtkT1=isup;
            this.lv=lv;
            this.type = type;
            this.npc = npc;
            this.x = x+54;
            this.y = y + 30;
            
            getRi();
            this.ri1 = ri2;
            
            isAtkEnd = false;
            MyTD.play(0);
            // A type with no case here leaves SP at this arrow's previous shot's value.
            switch (type)
            {
                case TYPE1:
                case TYPE2:
                    // Types 1 and 2 share speed class 1 and type 3 uses class 2, the same split
                    // getType passes to the damage lookup.
                    SP = MyTdData.getSP(1, lv);
                    break;
                case TYPE3:
                    SP = MyTdData.getSP(2, lv);
                    break;
            }
        }
    }

    public void setAtkEnd()
    {
    }

    public void clean()
    {
        this.type = TYPE1;
        this.npc = null;
        place = 0;
        isAtkEnd = true;
        arrIndex = 0;
        bufferTime = 0;
    }

    @Override
    public void draw(Canvas c)
    {
        if (!isAtkEnd)
        {
            float ri1 = this.ri1;
            float x = this.x;
            float y = this.y;
            switch (type)
            {
                case TYPE1:
                    TdBitData.td1Fire1[0].drawTexture(c, x, y, ri1, null);
                    break;
                case TYPE2:
                    TdBitData.td1Fire2[0].drawTexture(c, x, y, ri1, null);
                    break;
                case TYPE3:
                    TdBitData.td2FireArr[arrIndex].drawTexture(c, x, y, ri1, null);
                    break;
            }
        }
    }

    /** 计算箭指向目标的角度 ri2 */
    public boolean getRi()
    {
        // Each branch covers one 90-degree range: target right and below gives 0-90, left and
        // below 90-180, left and above 180-270, right and above 270-360. Example: a target 30
        // right and 40 below gives asin(40/50) = 53. On the arrow's exact spot the ratio is NaN,
        // Math.round yields 0, and ri2 becomes 270. Returns true when the target is level with or
        // above the arrow.
        if(this.npc==null) return false;
        PointF p = new PointF();
        npc.getPoint(p);
        float sx = this.x;
        float sy = this.y;
        if (p.x < sx)
        {
            if (p.y <= sy)
            {
                float x1 = p.x, y1 = p.y;
                float x = Math.abs(x1 - sx);
                float y = Math.abs(y1 - sy);
                double z = Math.sqrt((x * x) + (y * y));
                ri2 = Math.round((float) (Math.asin(y / z) * 180 / Math.PI)) + 180;
                if (ri2 > 270)
                {
                    System.out.println("ri2===" + ri2);
                }
                return true;
            } else
            {
                float x1 = p.x, y1 = p.y;
                float x = Math.abs(x1 - sx);
                float y = Math.abs(y1 - sy);
                double z = Math.sqrt((x * x) + (y * y));
                ri2 = Math.round((float) (Math.acos(y / z) / Math.PI * 180)) + 90;
                return false;
            }
        } else
        {
            if (p.y <= sy)
            {
                float x1 = p.x, y1 = p.y;
                float x = Math.abs(x1 - sx);
                float y = Math.abs(y1 - sy);
                double z = Math.sqrt((x * x) + (y * y));
                ri2 = Math.round((float) (Math.acos(y / z) * 180 / Math.PI)) + 270;
                return true;
            } else
            {
                float x1 = p.x, y1 = p.y;
                float x = Math.abs(x1 - sx);
                float y = Math.abs(y1 - sy);
                double z = Math.sqrt((x * x) + (y * y));
                ri2 = Math.round((float) (Math.asin(y / z) / Math.PI * 180));
                return false;
            }
        }
    }

    public float getAngle(float px1, float py1, float px2, float py2)
    {
        // 两点的x、y差值
        float x = px2 - px1;
        // Gives the angle from the first point to the second in degrees, from -180 to 180,
        // negative when the second point has the smaller y. Example: (0,0) to (0,-10) gives
        // acos(0) = 90, then -90. Equal points make z zero and the result NaN.
        float y = py2 - py1;
        double z = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
        double cos = x / z;
        double radian = Math.acos(cos);
        float angle = (float) (180 / (Math.PI / radian));
        if (y < 0)
        {
            angle = -angle;
        } else if ((y == 0) && (x < 0))
        {
            angle = 180;
        }
        return angle;
    }

    @Override
    public void deal()
    {
        if (!isAtkEnd)
        {
            switch (type)
            {
                case TYPE3:
                    // Advances one frame per 1000 / 24 = 41 ms of accumulated frame time, wrapping
                    // to 0 after the last frame; any time past the threshold is discarded.
                    bufferTime += MyScene.getSleep();
                    if (bufferTime >= 1000 / 24)
                    {
                        bufferTime = 0;
                        if (arrIndex < TdBitData.td2FireArr.length - 1)
                        {
                            arrIndex++;
                        } else
                        {
                            arrIndex = 0;
                        }
                    }
                    break;
            }
        }
    }

    public void dealArrowMove()
    {
        if (!isAtkEnd)
        {
            leg_y = y + 13;
            getRi();
            PointF p = new PointF();
            npc.getPoint(p);
            // place 3 means the target is left of the arrow, so x steps down toward it; place 4
            // covers a target at or right of it.
            if (p.x < x)
            {
                place = 3; //右边
            } else
            {
                place = 4; //左边
            }


            RectF r = null;
            PointF f2 = null;
            switch (type)
            {
                case TYPE1:
                case TYPE2:
                    // The hit box is rotated by the live angle ri2. Any type other than 1 to 3
                    // leaves r null, so the arrow neither moves nor ends.
                    r = TDEffHtt.getRoteR(x, y, h, ri2, w );
                	f2 = getPF(this.ri2,r,13,x,y,p);
                    break;
                case TYPE3:
                    r = TDEffHtt.getRoteR(x, y, 21, ri2, OFFETW );
                	f2 = getPF(this.ri2,r,21,x,y,p);
                    break;
            }

            if (r != null)
            {
                // A target flagged by isRes ends the flight with no damage; isDieBom is not
                // checked again here.
                if(npc.isRes()){
                    isAtkEnd = true;
                }else{
                    RectF R = this.npc.getMoveRect();
                    if (Utils.isRect(r, R))
                    {
                        isAtkEnd = true;

                        if (type == TYPE3)
                        {
                            // A type 3 hit may also start a fire burst at the target, with a
                            // chance taken from getPowPS(lv).
                            if (Utils.getRandom(MyTdData.getPowPS(lv)))
                            {
                                FirePow.setPowp(npc.getX(), npc.getY(), lv);
                            }
                        }
                        // Damage depends on level, type class and the isup value given at launch,
                        // plus the two FuZhuPlay flags as they stand at the moment of the hit.
                        this.npc.setAtk(MyTdData.getAtkData(lv,getType(),isUpAtkT1,FuZhuPlay.isType5,FuZhuPlay.isType2));
                    } else
                    {
                        new PointF(f2.x, f2.y);
                        PointF f = new PointF(p.x, p.y);
                        float jx = x;
                        float jy = y;
                        float SP = this.SP + ArrayBaseData.getSpUp();


                        float spX = this.spX;
                        float spY = this.spY;
                        float w = p.x - jx;
                        float h = p.y - jy;
                        // The axis with the larger distance moves at full SP and the other scales
                        // by the ratio, capped at SP. Example: w = 100, h = -50, SP = 5 gives spX
                        // = 5 and spY = -50 / 20 = -2.5, a straight line to the target.
                        if (Math.abs(w) >= Math.abs(h))
                        {
                            spY = (h / Math.abs((w / SP)));
                            if (Math.abs(spY) >= SP)
                            {
                                if (spY >= 0)
                                {
                                    spY = SP;
                                } else
                                {
                                    spY = -SP;
                                }
                            }
                            if (w >= 0)
                            {
                                spX = SP;
                            } else
                            {
                                spX = -SP;
                            }
                        } else
                        {
                            spX = (w / Math.abs((h / SP)));
                            if (Math.abs(spX) >= SP)
                            {
                                if (spX >= 0)
                                {
                                    spX = SP;
                                } else
                                {
                                    spX = -SP;
                                }
                            }
                            if (h >= 0)
                            {
                                spY = SP;
                            } else
                            {
                                spY = -SP;
                            }
                        }
                        // Each axis step stops exactly on the target coordinate rather than
                        // passing it.
                        switch (place)
                        {
                            case 3://右边
                                if (x + spX <= f.x)
                                {
                                    x = f.x;
                                } else
                                {
                                    x += spX;
                                }
                                dealY(p, f, spY);
                                break;
                            case 4: //左边
                            {

                                if (x + spX >= f.x)
                                {
                                    x = f.x;
                                } else
                                {
                                    x += spX;
                                }
                                dealY(p, f, spY);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    private byte getType() {
        // Maps TYPE1 and TYPE2 to class 1 and TYPE3 to class 2; any other type also yields 1.
        byte b = 1;
         switch(type){
             case TDEffArrow.TYPE1:
                 b=1;
                 //攻击一
                 break;
             case TDEffArrow.TYPE2:
                 b=1;
                 //攻击二
                 break;
             case TDEffArrow.TYPE3:
                 b=2;
                 //攻击三
                 break;
         }
         return b;
    }

    private void dealY(PointF p, PointF f, float spY)
    {
        // Moves y in the direction of spY's sign and clamps it to f.y, so it never overshoots.
        if (spY >= 0)
        {
            if (y + spY >= f.y)
            {
                y = f.y;
            } else
            {
                y += spY;
            }
        } else
        {
            if (y + spY <= f.y)
            {
                y = f.y;
            } else
            {
                y += spY;
            }
        }
    }

    public static final float getLineMD(PointF p1, PointF p2)
    {
        // Straight-line distance between the points; (0,0) and (3,4) give 5.
        float x1 = p1.x, y1 = p1.y;
        float x2 = p2.x;
        float y2 = p2.y;
        float x = Math.abs(x1 - x2);
        float y = Math.abs(y1 - y2);
        float z = (float) Math.sqrt((x * x) + (y * y));
        return z;
    }

    /**
     * 根据角度 获取 角度外的值
     * @param r
     * @param f
     * @param h
     * @return
     */
    public static final PointF getPF(float r, RectF f, float h)
    {
        PointF p = new PointF();
        // Picks the corner of f on the side the angle faces: up to 90 right-bottom, to 180
        // left-bottom, to 270 left-top, to 360 right-top, and above 360 right-bottom again.
        // Negative angles fall into the first case, and both coordinates are returned as absolute
        // values.
        if (r <= 90)
        {
            p.x = Math.abs(f.right);
            p.y = Math.abs(f.bottom);
        } else if (r <= 180)
        {
            p.x = Math.abs(f.left);
            p.y = Math.abs(f.bottom);
        } else if (r <= 270)
        {
            p.x = Math.abs(f.left);
            p.y = Math.abs(f.top);
        } else if (r <= 360)
        {
            p.x = Math.abs(f.right);
            p.y = Math.abs(f.top);
        } else
        {
            p.x = Math.abs(f.right);
            p.y = Math.abs(f.bottom);
        }
        return p;
    }

    /**
     * 根据角度 将目标点按矩形的宽高偏移
     * @param r 角度
     * @param f RectF
     * @param pn 目标点
     */
    public static final PointF getPF(float r, RectF f,float h,float x,float y,PointF pn)
    {
        PointF p = new PointF();
        float w = f.width(); 
        h = f.height();
        // Shifts the target point outward by f's full width and height in the angle's quadrant,
        // using the same ranges as the other getPF; h is replaced by f's height. Example: angle
        // 53, f 40 by 20, point (100,100) gives (140,120).
        if (r <= 90)
        {
            p.x = pn.x+w;
            p.y = pn.y+h;
        } else if (r <= 180)
        {
            p.x = pn.x-w;
            p.y = pn.y+h;
        } else if (r <= 270)
        {
            p.x = pn.x-w;
            p.y = pn.y-h;
        } else if (r <= 360)
        {
            p.x = pn.x+w;
            p.y = pn.y-h;
        } else
        {
            p.x = pn.x+w;
            p.y = pn.y+h;
        }
        return p;
    }
}
