/*
 * Shows one damage number that rises 2 pixels per deal call for 50 calls, 100 pixels in all, then
 * hides. setHpDataS truncates the value to int, resets the count and returns this for chaining.
 */
package xixi.avg.eff;

import android.graphics.Canvas;

import xixi.avg.TDEff.TdBitData;
import xixi.avg.add.DataDraw;

public class ShowHp
{
	private int data;
	private int count;

	private float x;
	private float y;


	private boolean isDraw;

	public ShowHp(){}

	public void draw(Canvas c){
		if(isDraw)
		{
			DataDraw.drawData(c,x,y,data,10,1,TdBitData.hpBrushT[0],3,3);
		}
	}

	public void deal()
	{
		if(isDraw)
		{
			if(count<50){
				count++;
				y-=2;
			}else{
				isDraw=false;
				count=0;
			}
		}
	}



	public ShowHp setHpDataS(float atk,float x,float y)
	{
		//重置并显示伤害数值
		data=(int)atk;
		count=0;
		this.x=x;
		this.y=y;
		isDraw=true;
		return this;
	}

}
