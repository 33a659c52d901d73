/*
 * Pool of 20 floating red damage numbers, reused in round-robin order by create. logicS lifts each
 * shown number one pixel per call until it reaches SPH, and drawS fades its alpha over the second
 * half of that rise. initS must run before the other static methods because it fills the pool; it
 * also hides reused entries.
 */
package xixi.avg.eff;

import android.graphics.Canvas;
import android.graphics.Paint;

import xixi.avg.sprite.PointF;

public class NpcOutLoseShow
{
	private static final int SPH=30;
	private static int nolsIndex=0;
	private static NpcOutLoseShow[] nols=new NpcOutLoseShow[20];

	private Paint p=new Paint();	private boolean isShow;
	private float x;
	private float y;
	private int sp=1;
	private int spH;
	private int num;

	public NpcOutLoseShow()
	{
		p.setColor(0xffff0000);
		p.setTextSize(PointF.getX(20));
	}

	private void draw(Canvas c)
	{
		if(isShow)
		{
			if(spH>=SPH/2){
				// Fade example: spH 20 gives 255-(20-15)*17 = 170; at 29 alpha is 17.
				p.setAlpha(255-(spH-SPH/2)*(255/(SPH/2)));
			}
			c.drawText("-"+num, x, y-spH, p);
		}
	}

	private void logic()
	{
		if(isShow)
		{
			if(spH+sp<SPH)
			{
				spH+=sp;
			}else{
				isShow=false;
				spH=SPH;
			}
		}
	}

	private void setShow(float x,float y,int num)
	{
		this.num=num;
		this.x=x;
		this.y=y;
		this.spH=0;
		p.setAlpha(255);
		isShow=true;
	}

	public static void initS(){
		for(int i=nols.length-1; i >= 0; i--)
		{
			if(nols[i]==null){
				nols[i]=new NpcOutLoseShow();
			}else{
				nols[i].isShow=false;
			}
		}
	}
	public static void drawS(Canvas c)
	{
		for(int i=nols.length-1; i >= 0; i--){
			nols[i].draw(c);
		}
	}
	public static void logicS()
	{
		for(int i=nols.length-1; i >= 0; i--){
			nols[i].logic();
		}
	}

	public static void create(float x,float y,int num)
	{
		x=PointF.getX(x);
		y=PointF.getY(y);
		// Once all 20 slots are used, the oldest is overwritten even if still visible.
		if(nolsIndex<(nols.length-1))
		{
			nols[nolsIndex].setShow(x,y,num);
			nolsIndex++;
		}else{
			nols[nolsIndex].setShow(x,y,num);
			nolsIndex=0;
		}
	}
}
