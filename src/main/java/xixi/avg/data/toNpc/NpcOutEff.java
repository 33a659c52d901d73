/*
 * Draws a clickable icon with a fill bar whose width follows scal, plus an animated waiting
 * overlay while the shared MyScene.data.isWaitNpc flag is below 2. draw sets that flag to 1, and
 * hiding the icon while it is 1 moves it to 2, which stops both the overlay and the frame advance
 * in deal.
 */
package xixi.avg.data.toNpc;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.xixi.tdhj.MyScene;

import xixi.avg.TDEff.TdBitData;
import xixi.avg.add.EffBuffer;

public class NpcOutEff
{
	/**
	 * Static, so all instances share one overlay animation frame.
	 */
	private static EffBuffer eb=new EffBuffer();

	private boolean isShow;
	private int w=60;
	private int h=60;

	private RectF inR=new RectF();
	private int offR=5;

	public void draw(Canvas c,float scal,float x,float y)
	{
		if(this.isShow)
		{
			// Touch bounds are the 60x60 icon grown by offR on each side, refreshed only when
			// drawn.
			inR.set(x-offR,y-offR,x+this.w+offR,y+h+offR);

			// cdwh is scal times w, e.g. scal 0.5 gives 30.
			int cdwh=(int)(this.w*scal);
			TdBitData.npcInCdIcon[0].drawTexture(c,x,y,null);
			TdBitData.npcInCdIcon[1].brushDraw(c,x,y,cdwh,this.h,0,0,true,false,null);
			TdBitData.npcInCdIcon[2].drawTexture(c,x,y,null);

			if(MyScene.data.isWaitNpc<2)
			{
				MyScene.data.isWaitNpc=1;
				TdBitData.waitOutNpc[eb.getIndex()].drawTexture(c,x,y,null);
				TdBitData.waitNpc[0].drawTexture(c,50+x,y-50,null);
			}
		}
	}

	public void deal(){
		if(this.isShow)
		{
			if(MyScene.data.isWaitNpc>=2){
				return;
			}
			eb.dealLastBuffer(3,3,true);
		}
	}

	public boolean isShow(){
		return this.isShow;
	}
	public void setShow(boolean isShow){
		this.isShow=isShow;
		if(!isShow && MyScene.data.isWaitNpc==1)
		{
			MyScene.data.isWaitNpc=2;
		}
	}

	public boolean touch(int x,int y,int point,byte type){
		if(this.isShow && inR.contains(x, y)){
			return true;
		}
		return false;
	}
}
