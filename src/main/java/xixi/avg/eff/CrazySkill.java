/*
 * Plays a one-shot frame animation at a point, with the frame index held by an EffBuffer. setPlay
 * starts it only if not already showing and rewinds to frame 0. The no-argument deal hides it when
 * dealLastBuffer returns -1; deal(TextTureSp[]) only reports that end and leaves isShow set, so
 * hiding is up to the caller.
 */
package xixi.avg.eff;

import android.graphics.Canvas;

import xixi.avg.add.EffBuffer;
import xixi.avg.sprite.TextTureSp;

public class CrazySkill
{
	private TextTureSp[] t;
	private float x;
	private float y;

	private EffBuffer eb=new EffBuffer();
	private boolean isShow;
	
	public CrazySkill(){}
	public void draw(Canvas c)
	{
		if(this.isShow && t!=null)
		{
			t[eb.getIndex()].drawTexture(c,x,y,null);
		}
	}
	
	public void draw(Canvas c,float x,float y,TextTureSp[] t)
	{
		if(this.isShow && t!=null)
		{
			t[eb.getIndex()].drawTexture(c,x,y,null);
		}
	}

	
	public void deal()
	{
		if(this.isShow && t!=null)
		{
			if(eb.dealLastBuffer(t.length,3,false)==-1)
			{
				this.isShow=false;
			}
		}
	}

	public boolean deal(TextTureSp[] t)
	{
		if(this.isShow && t!=null)
		{
			if(eb.dealLastBuffer(t.length,4,false)==-1)
			{
				return true;
			}
		}
		return false;
	}
	
	public void setPlay(float x,float y)
	{
		if(!this.isShow)
		{
			this.x=x;
			this.y=y;
			eb.setIndex(0);
			this.isShow=true;
		}
	}
	
	public void setShow(boolean is){
		if(is)eb.setIndex(0);
		this.isShow=is;
	}
}
