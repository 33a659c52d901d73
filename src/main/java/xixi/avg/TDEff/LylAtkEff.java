/*
 * Plays a pooled attack animation pinned to a target NPC and damages that NPC partway through.
 * create starts an effect on a non-null NPC and plays sound 6. Each frame, dealL advances all ten
 * pooled effects and drawL paints them. Each effect is drawn at the NPC's current position, so it
 * follows the NPC while it runs.
 */
package xixi.avg.TDEff;

import android.graphics.Canvas;

import xixi.avg.MyTD;
import xixi.avg.add.EffBuffer;
import xixi.avg.data.MyTdData;
import xixi.avg.npc.SuperNpc;

public class LylAtkEff
{
    private EffBuffer eb = new EffBuffer();
    private boolean isShow; 
    private static LylAtkEff[] list = new LylAtkEff[10];

    private SuperNpc npc;
    
    private void init(SuperNpc npc){
        this.npc = npc;
        eb.setIndex(0);
        this.isShow = true;
    }
    
    private void draw(Canvas c){
        if (isShow && npc != null)
        {
            int index = eb.getIndex();
            // Anchors the sprite 56 pixels left of the NPC's centre x and 108 pixels above its leg
            // line.
            float x = npc.getXC() - 56, y = npc.leg_y - 108;
            TdBitData.tdLylAtkEff[index].drawTexture(c, x, y, null);
        }
    }
    
    private void deal(){
        if (isShow)
        {
            int len = TdBitData.tdLylAtkEff.length;
            if (eb.isFrame(len - 1))
            {
                if (eb.bufferTime(3, 0))
                {
                    isShow = false;
                }
            } else
            {
                if(eb.dealBuffer(len, 3)){
                    // Damage is applied once, on the step that moves the buffer onto frame 4.
                    if (eb.isFrame(4))
                    {
                        if (npc != null)
                        {
                            npc.setAtk(MyTdData.getLYLATK());
                        }
                    }
                }
            }
        }
    }
    
    public static void create(SuperNpc npc){
        if (npc != null)
        {
            dealCreate(npc);
            // The sound plays even when all ten slots are busy and no effect starts.
            MyTD.play(6);
        }
    }

    private static void dealCreate(SuperNpc npc)
    {
        // Takes the highest empty or hidden slot; init rewinds the buffer, so a reused slot
        // restarts from frame 0.
        for (int i = list.length - 1; i >= 0; i--)
        {
            if (list[i] == null)
            {
                LylAtkEff lyl = new LylAtkEff();
                lyl.init(npc);
                list[i] = lyl;
                return;
            }else if(!list[i].isShow){
                list[i].init(npc);
                return;
            }
        }
    }
    
    public static void drawL(Canvas c){
        for (int i = list.length - 1; i >= 0; i--)
        {
            if (list[i] != null)
            {
                list[i].draw(c);
            }
        }
    }
    
    public static void dealL(){
        for (int i = list.length - 1; i >= 0; i--)
        {
            if (list[i] != null)
            {
                list[i].deal();
            }
        }
    }
    
}
