/*
 * Pool of up to 20 one-shot frame animations, created on demand. setPlay scans from index 19 down
 * and takes the first slot that is empty or hidden; when all 20 are showing, the request is
 * dropped. dealY advances each animation through dealBuffer, holds the last frame until bufferTime
 * reports done, then hides it. drawY draws each current frame.
 */
package xixi.avg.eff;

import android.graphics.Canvas;

import xixi.avg.add.EffBuffer;
import xixi.avg.sprite.TextTureSp;

public class YbEff
{
	private TextTureSp[] t;	private boolean isShow;
	private float x;
	private float y;
	private EffBuffer eb=new EffBuffer();

	private static YbEff[] ybList=new YbEff[20];
	
	private YbEff(){}

	private void init(float newX,float newY,TextTureSp[] t)
	{
		this.t=t;
		this.x=newX;
		this.y=newY;
		this.eb.setIndex(0);
		this.isShow=true;
	}

	private void draw(Canvas c)
	{
		if(this.isShow){
			t[eb.getIndex()].drawTexture(c,x,y,null);
		}
	}
	
	private void deal()
	{
		if(this.isShow)
		{
			int len=t.length;
			// On the last frame, frames stop advancing and bufferTime decides when to hide.
			if(eb.isFrame(len-1))
			{
				if(eb.bufferTime(2, 0))
				{
					this.isShow=false;
				}
			}else{
				eb.dealBuffer(len,2.5f);
			}
		}

	}
	
	public static void setPlay(float x,float y,TextTureSp[] t)
	{
		dealSetPlay( x, y, t);
	}


	private static void dealSetPlay(float newX,float newY,TextTureSp[] t)
	{
		for(int i=ybList.length-1; i >= 0; i--)
		{
			YbEff y=ybList[i];
			// An empty slot gets a new instance, so the pool grows only as needed.
			if(y==null)
			{
				YbEff ye=new YbEff();
				ye.init(newX,newY,t);
				ybList[i]=ye;
				break;
			}
			if(!y.isShow)
			{
				y.init(newX,newY,t);
				break;
			}
		}
	}


	public static void drawY(Canvas c)
	{
		for(int i=ybList.length-1; i >= 0; i--)
		{
			YbEff y=ybList[i];
			if(y!=null){
				y.draw(c);
			}
		}
	}
	
	public static void dealY()
	{
		for(int i=ybList.length-1; i >= 0; i--)
		{
			YbEff y=ybList[i];
			if(y!=null){
				y.deal();
			}
		}
	}
}
