/*
 * Moves one texture along waypoints held by a BitMapImp, speed 3 by default, rotating it to the
 * direction reported by getPlace. deal moves it each call until the last point, then stops play.
 * setPlay rewinds to the first waypoint and the stored start position so the path can be replayed.
 * Waypoints, speed and repeat are passed straight to bmi.
 */
package xixi.avg.data.toNpc;

import android.graphics.Canvas;
import android.graphics.Point;

import xixi.avg.sprite.BitMapImp;
import xixi.avg.sprite.TextTureSp;

public class SnakeInPath
{
	private static final int sp=3;

	private TextTureSp t;
	private float x;
	private float y;
	private BitMapImp bmi=new BitMapImp();
	private boolean isPlay=true;


	public SnakeInPath()
	{
		bmi.setSp(sp);
	}
	
	public SnakeInPath(TextTureSp t){
		this.t=t;
		bmi.setSp(sp);
	}
	public SnakeInPath(TextTureSp t,float x,float y)
	{
		this.t=t;
		this.x=x;
		this.y=y;
		bmi.setSprite_x(x);
		bmi.setSprite_y(y);
		bmi.setSp(sp);
	}

	public void resData(){
	}

	public void setSIP(TextTureSp t,float x,float y)
	{
		this.t=t;
		this.x=x;
		this.y=y;
		bmi.setSprite_x(x);
		bmi.setSprite_y(y);
		// Only setSIP resets the UDLR margins to these fixed values; the constructors leave them
		// unset.
		setBmiUDLR(-20,-20,-5,-10);
	}
	public void setBmiUDLR(int uh,int dh,int lw,int rw){
		bmi.setUDLR(uh,dh,lw,rw);
	}
	public void setBmiPointMove(Point ... pf){
		bmi.setPointMove(pf);
	}

	public void setBmiSp(float sp){
		bmi.setSp(sp);
	}
	public void setBmiPointAgain(boolean isPointAgain){
		bmi.setIsPointAgain(isPointAgain);
	}




	public void deal()
	{
		if(isPlay)
		{
			bmi.move();
		}
		// Checked even when not playing, so isPlay stays false until setPlay.
		if(bmi.isLastPoint()){
			isPlay=false;
		}
	}

	public void setPlay(){
		bmi.setPointCount(0);
		bmi.setSprite_x(x);
		bmi.setSprite_y(y);
		isPlay=true;
	}

	
	public void draw(Canvas c)
	{
		if(isPlay)
		{
			// These locals hide the stored start fields and hold the current moving position.
			float x=bmi.getSprite_x();
			float y=bmi.getSprite_y();
			//按移动方向旋转贴图
			switch (bmi.getPlace()) {
				// Case 4 draws unrotated; any other place value draws nothing.
				case 1:
					t.drawTexture(c,x,y,270,null);
					break;
				case 2:
					t.drawTexture(c,x,y,90,null);
					break;
				case 3:
					t.drawTexture(c,x,y,180,null);
					break;
				case 4:
					t.drawTexture(c,x,y,null);
					break;
			}
		}
	}
}
