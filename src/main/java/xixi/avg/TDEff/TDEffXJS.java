/*
 * Flies one homing projectile at a single enemy and plays a separate animation on the tower.
 * startFire aims the shot and is ignored while an earlier shot is still in flight. dealArrowMove
 * must then be called each tick: it steers toward the target's current point, and when the
 * projectile overlaps the target's move rectangle it applies damage and ends the shot. clean drops
 * the target so a new shot can start.
 */
package xixi.avg.TDEff;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import sr.xixi.tdhj.MyScene;

import xixi.avg.MyTD;
import xixi.avg.TDEff.Magic.FuZhuPlay;
import xixi.avg.add.Action;
import xixi.avg.data.ArrayBaseData;
import xixi.avg.data.MyTdData;
import xixi.avg.npc.SuperNpc;
import xixi.utlis.Utils;

public class TDEffXJS extends Action{
	private static final int h = 55;
	private static final int w = 55;

	
	private float x,y,ri1,ri2;
	private float spX,spY;
	private float SP = 5;
	private int lv;
	
	private boolean isAtkEnd = true;
	private SuperNpc npc;
	private PointF p = new PointF();
	private int arrIndex;
	private int bufferTime2;
	private int selfIndex;
	private int place,isUpAtkT1;
	
	public void startFire(SuperNpc npc,float x,float y,int lv,int isUpAtkT1){
		if(!isAtkEnd){
			return ;
		}
		if(!TDEffArrow.isAtkNpc(npc)){
			return ;
		}
		this.lv = lv;
		this.isUpAtkT1 = isUpAtkT1;	
		this.selfIndex = 0;
		this.arrIndex = 0;
		this.npc = npc;
		// The launch point sits 52 px right of and 6 px below the given tower position; ri1 keeps
		// the launch angle for drawing, while ri2 is recomputed on every move.
		this.x = x+28+24;
		this.y = 6+y;
		getRi();
		ri1= ri2;
		isAtkEnd = false;
		npc.getPoint(p);
		if(p.x<this.x){
			place = 3;
		}else{
			place = 4;
		}
		SP=MyTdData.getSP(4, lv);
		float spx = (p.x-this.x)/SP;
		spY = (p.y-this.y)/spx;
		MyTD.play(5);
	}
	@Override
	public void deal() {}
	public void dealSelfEff(){
		// Advances the tower animation once per frame interval; after the last frame selfIndex
		// becomes -1 and stays there, which stops SelfDraw from drawing.
		if((bufferTime2 += MyScene.getSleep())>=MyScene.NEXTFRAMETIME){
			bufferTime2 = 0;
			if(selfIndex!=-1){
				if(selfIndex<TdBitData.httSelfEFF.length-1){
					selfIndex++;
				}else{
					selfIndex = -1;
				}
			}
		}
	}
	@Override
	public void draw(Canvas c){
		if(!isAtkEnd){
			int i = arrIndex;
			if(i<0){
				i = 0;
			}
			Paint p = new Paint();
			p.setColor(Color.RED);
			if(i>=TdBitData.xjsAtkEFF.length-1){
				i=TdBitData.xjsAtkEFF.length-2;
			}
			TdBitData.xjsAtkEFF[i].drawTexture(c, x, y, ri1, null);
		}
	}
	public void SelfDraw(Canvas c,float x,float y){
		if(selfIndex>=0){
			TdBitData.xjsSelfEFF[selfIndex].drawTexture(c, x, y-16, null);
		}
	}
	
	public void dealArrowMove(){
		if(!isAtkEnd){
			leg_y = y+w;
			RectF moveRect = npc.getMoveRect();
			getRi();
			PointF p = new PointF();
			npc.getPoint(p);
			if(p.x<x){
				place = 3;
			}else{
				place = 4;
			}
			RectF rotR = TDEffHtt.getRoteR(x,y,20,ri2,w);
			PointF f2 = TDEffArrow.getPF(ri2, rotR, 21, x, y, p);
			// A null hit box leaves the shot unmoved this tick; a target for which isRes is true
			// ends the shot without damage.
			if(rotR==null){
			}else if(npc.isRes()){
				isAtkEnd = true;
			}else if(Utils.isRect(rotR, moveRect)){
				isAtkEnd = true;
				npc.setAtk(MyTdData.getAtkData(lv, TDName.TDTYPE6,isUpAtkT1,
						FuZhuPlay.isType5, FuZhuPlay.isType2));
			}else{
				new PointF(f2.x,f2.y);
				float jx = x;
				float jy = y;
				float tx = p.x;
				float ty = p.y;
				float spX = this.spX;
				float spY = this.spY;
				
				float tempX = tx-jx;
				float tempY = ty-jy;
				float templeX;
				float templeY;
				float sp = SP+ArrayBaseData.getSpUp();
				// The dominant axis moves a full sp and the other axis a proportional share capped
				// at sp: with sp 5, dx 100 and dy -50, the step is x +5 and y -2.5.
				if(Math.abs(tempX)>=Math.abs(tempY)){
					templeY = tempY/Math.abs(tempX/sp);
					if(Math.abs(templeY)>=sp){
						templeY = templeY>=0?sp:-sp;
					}
					templeX = tempX>=0?sp:-sp;
				}else{
					templeX = tempX/Math.abs(tempY/sp);
					if(Math.abs(templeX)>=sp){
						templeX = templeX>=0?sp:-sp;
					}
					templeY = tempY>=0?sp:-sp;
				}
				
				PointF f = new PointF(tx,ty);
				// Each axis is clamped so the step stops on the target's coordinate instead of
				// passing it.
				switch(place){
				case 3:
					x=(x+templeX<=f.x)?f.x:(x+templeX);
					dealY(p, f, templeY);
					break;
				case 4:
					x=(x+templeX>=f.x)?f.x:(x+templeX);
					dealY(p, f, templeY);
					break;
				}
			}
		}
		
	}
	private void dealY(PointF p,PointF f,float k){
		if(k>=0){
			y=(y+k>=f.y)?(f.y):(y+k);
		}else{
			y=(y+k<=f.y)?(f.y):(y+k);
		}
	}
	
	public void clean(){
		npc=null;
		place = 0;
		isAtkEnd = true;
		arrIndex=0;
	}
	/**
	 * Sets ri2 to the target's direction in whole degrees, clockwise from +x in screen
	 * coordinates: right-below 0 to 90, left-below 90 to 180, left-above 180 to 270, right-above
	 * 270 to 360. A target 30 px left and 30 px above gives 225. Returns true when the target is
	 * level or above, and false, leaving ri2 unchanged, when there is no target.
	 */
	public boolean getRi(){
		if(npc==null){
			return false;
		}
		boolean b = true;
		PointF p = new PointF();
		npc.getPoint(p);
		float sx = x; 
		float sy = y;
		double r;
		float k;
		if(p.x<x){//左边
			if(p.y<=y){//上
				r = Math.abs(p.x-sx);
				k = Math.abs(p.y-sy);
				r = Math.sqrt(r*r+k*k);
				k = (float) (Math.asin(k/r)*180/Math.PI);
				k = Math.round(k)+180;
				b = true;
				if(k>270){
					System.out.println("ri2==="+k);
				}
			}else{//下
				r = Math.abs(p.x-sx);
				k = Math.abs(p.y-sy);
				r = Math.sqrt(r*r+k*k);
				k = (float) (Math.acos(k/r)/Math.PI*180);
				k = Math.round(k)+90;
				b = false;
			}
		}else{//右边
			if(p.y<=y){//上
				r = Math.abs(p.x-sx);
				k = Math.abs(p.y-sy);
				r = Math.sqrt(r*r+k*k);
				k = (float) (Math.acos(k/r)*180/Math.PI);
				k = Math.round(k)+270;
				b = true;
				
			}else{//下
				r = Math.abs(p.x-sx);
				k = Math.abs(p.y-sy);
				r = Math.sqrt(r*r+k*k);
				k = (float) (Math.asin(k/r)/Math.PI*180);
				k = Math.round(k);
				b = false;
			}
		}
		ri2 = k;
		return b;
	}
}
