/*
 * Draws an NPC health bar from npcHp[0] at the offsets set by setOff, with its width scaled by s.
 */
package xixi.avg.npc;

import android.graphics.Canvas;

import xixi.avg.TDEff.TdBitData;

public class NpcHpEff{
	/**记录图片绘制位置*/
	private int l,t,w,h;

	public NpcHpEff() {

	}

	public void setOff(int l,int t,int w,int h)
	{
		this.l = l;
		this.t = t;
		this.w = w;
		this.h = h;
	}

	public void setShow(){
	}

	public void dealHp()
	{
	}

	/**
	 * 绘制血条
	 */
	public void drawHp(Canvas c,float x,float y,float s)
	{
		int tw = TdBitData.npcHp[0].tw;
		// The width passed is the texture width times s, truncated to int, e.g. tw 40 and s 0.5
		// give 20.
		TdBitData.npcHp[0].brushDraw(c, x + l, y + t, (int)(tw * s), h, 0, 0,
				 w / (tw + 0f),1.0f, null);
	}
}
