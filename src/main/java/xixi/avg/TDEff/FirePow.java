/*
 * Runs a pooled fire-burst effect that damages, once per burst, every NPC whose move rectangle
 * overlaps the burst area. Callers register the NPC array with setNpc and start bursts with
 * setPowp. Each frame they call dealF to advance all pooled bursts and drawF to paint them. The
 * pool and the NPC array are static and shared by all bursts; each burst keeps its own frame
 * buffer, position and level.
 */
package xixi.avg.TDEff;

import android.graphics.Canvas;
import android.graphics.RectF;

import xixi.avg.add.EffBuffer;
import xixi.avg.data.MyTdData;
import xixi.avg.npc.SuperNpc;
import xixi.utlis.Utils;

public class FirePow
{
    private float x, y;
    private int lv;
    private  static int w=112, h=88;
    private EffBuffer eb = new EffBuffer();
    private boolean isShow;
    private RectF r = new RectF();

    /**
     * Fixed pool of 40 bursts; slots are created on first need and reused once hidden.
     */
    private static FirePow[] list = new FirePow[40];

    private static SuperNpc[] npc;

    public static final void setNpc(SuperNpc[] npc)
    {
        FirePow.npc = npc;
    }

    public static void setPowp(float x, float y ,int lv)
    {
        dealSetPow(x, y ,lv);
    }

    private void setPow(float x, float y, int lv)
    {
        // Example: a call with (100, 50) draws at (70, 30), and with o = 15 the hit rectangle is
        // (55, 15)-(167, 103).
        this.x = x - 30;
        this.y = y - 20;
        int o = 15;
        r.set(this.x - o, this.y - o, this.x + w - o, this.y + h - o);
        this.lv = lv; 
        this.isShow = true;
    }
    
    private static void dealSetPow(float x, float y, int lv)
    {
        // Scans from the last slot down and takes the first empty or hidden one; if all 40 are
        // showing, the burst is dropped.
        for (int i = list.length - 1; i >= 0; i--)
        {
            if (list[i] == null)
            {
                FirePow fp = new FirePow();
                fp.setPow(x,y,lv);
                list[i] = fp;
                break;
            }else if(!list[i].isShow){
                list[i].setPow(x,y,lv);
                break;
            }
        }
    }

    
    private void draw(Canvas c)
    {
        if (isShow)
        {
            int index = eb.getIndex();
            TdBitData.tdAtdEff[index].drawTextureFF(c, x,y, null);
        }
    }
    
    private void deal()
    {
        if (isShow)
        {
            if (eb.isFrame(TdBitData.tdAtdEff.length - 1))
            {
                if (eb.bufferTime(1, 0))
                {
                    // Rewinding here lets a reused slot start at frame 0, since setPow does not
                    // reset the buffer.
                    eb.setIndex(0);
                    isShow=false;
                }
            } else
            {
                if (eb.dealBuffer(TdBitData.tdAtdEff.length, 1))
                {
                    // Damage lands only on the step that moves the buffer onto frame 1, so each
                    // burst hits once; npc must already be set and hold no null entries.
                    if (eb.isFrame(1))
                    {
                        for (SuperNpc s : npc)
                        {
                            RectF R = s.getMoveRect();
                            if (Utils.isRectF(r, R))
                            {
                                s.getNpcGra().loseHp(MyTdData.getPowAtk(lv), s);
                            }
                        }
                    }
                }
            }
        }
    }

    public static void drawF(Canvas c){
        for (int i = list.length - 1; i >= 0; i--)
        {
            if (list[i] != null)
            {
                list[i].draw(c);
            }
        }
    }
    
    public static void dealF(){
        for (int i = list.length - 1; i >= 0; i--)
        {
            if (list[i] != null)
            {
                list[i].deal();
            }
        }
    }
    
}
