/*
 * One-shot animation over the npcHpLow frames. setPlay starts it at an offset from an NPC, and
 * deal advances it until the last frame, then stops it.
 */
package xixi.avg.npc;

import android.graphics.Canvas;

import xixi.avg.TDEff.TdBitData;
import xixi.avg.add.Action;

/**小怪物动画*/
public class NpcEff1 extends Action{
	
	/**动画播放频率*/
	private static final int max = 4;
		
	private float x,y;
	private int count;
	private int lowHpIndex;
	private boolean isAtk;
	

	
	public NpcEff1(){
		
	}

	public void setPlay(SuperNpc npc)
	{
		this.x = npc.getX() + 11;	
		this.y = npc.getY() + 16;
		count = 0;
		lowHpIndex = 0;
        isAtk = true;		
	}

	
	@Override
	public void draw(Canvas c){
		if(isAtk)
		 TdBitData.npcHpLow[lowHpIndex].drawTexture(c,x,y,null);
	}
	
	@Override
	public void deal(){
		if(isAtk){
			// The post-increment makes each frame last five calls: count runs 0 to 4 and the frame
			// advances when it reads 4.
			if(count++ >= max)
			{
				count = 0;
				
				if(lowHpIndex < TdBitData.npcHpLow.length - 1){
					lowHpIndex++;
				}
				else
				{
					isAtk = false;
					lowHpIndex = 0;
				}
				
			}
		}
	}

}
