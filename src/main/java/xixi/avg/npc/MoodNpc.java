/*
 * Pooled pickups that fly from a spawn point to the corner point (-5, -5) and, on arrival, hand
 * their mood value to Map.opd.chageMood. createP fills or reuses one of 40 slots; dealI moves
 * every active item each tick, drawI draws them and clean hides them all. isShow is the shared
 * active flag, and 0 marks a free slot.
 */
package xixi.avg.npc;

import android.graphics.Canvas;
import android.graphics.RectF;

import xixi.avg.Map;
import xixi.avg.TDEff.TdBitData;
import xixi.avg.data.MyTdData;
import xixi.avg.data.NpcBaseData;

public class MoodNpc {

	private static final float SP = 5;
	private static final float X = -5;
	private static final float Y = -5;
	private static MoodNpc[] list = new MoodNpc[40];

	private float x, y;
	private float spX, spY;

	private int mood;
	private int place;
	private byte isShow;
	private RectF r = new RectF();
	
	/**
	 * Scans from the last slot: a null slot gets a new object and an inactive one is reused. If
	 * all 40 are active, the request is dropped.
	 */
	public static void createP(float x, float y,int npc,boolean is){
		for (int i = list.length - 1; i >= 0; i--) {
			if(list[i] == null){
				MoodNpc mn = new MoodNpc();
				mn.create(x,y,npc,is);
				list[i] = mn;
				return;
			}else
			if(list[i].isShow == 0){
				list[i].create(x,y,npc,is);
				return;
			}
		}
	}
	
	private void create(float x, float y,int npc,boolean is) {
		isShow = 1;
		this.x = x;
		this.y = y;
		r.set(x, y, x + 60 , 60 + y);
		mood = NpcBaseData.getMOOD(npc);
		// The base value is scaled by one plus the current bonus. The compound assignment casts
		// back to int, so a fractional result is truncated, e.g. 10 with a 0.25 bonus stores 12.
		if(is)
		 mood *=(1 + MyTdData.getMoodsData());
	}

	private void draw(Canvas c) {
		if(isShow!= 0)
			if (isShow == 1) {
				TdBitData.moodEff[0].drawTexture(c,x,y,null);
			}
	}

	private void deal() {
		if(isShow!= 0){
			dealMove();
			// Both axes are clamped to the target, so this fires on the tick the item lands
			// exactly on (-5, -5).
			if(x <= X && y <= Y){
			  isShow = 0;
			  Map.opd.chageMood(mood);
			}
		}
	}
	
	
	private void dealMove(){
		  
		  if(X < x)
		  {
			  place = 3;
		  }
		  else
		  {
			  place = 4;
		  }
		  // The dominant axis moves at SP per tick and the other at a proportional speed clamped
		  // to ±SP, so both coordinates arrive together. From (105, 55), w=-110 and h=-60 give
		  // spX=-5 and spY=-60/22≈-2.73.
		  float w = X - x;
		  float h = Y - y;
			/** |w| >= |h| */
			if(Math.abs(w) >= Math.abs(h))
			{							
				spX = w / SP;
				spY = h / Math.abs(spX);
				if(Math.abs(spY) >= SP)
				{
					if(spY >= 0){
						spY = SP;
					}					
					else{
						spY = -SP;
					}					
				}
				if(w >= 0){
					spX = SP;
				}
				else{
					spX = - SP;		
				}
			}
			/** |h| > |w| */
			else
			{
				spY = h / SP;
				spX = w / Math.abs(spY);
				
				if(Math.abs(spX) >= SP)
				{
					if(spX >= 0){
						spX = SP;
					}					
					else{
						spX = -SP;
					}					
				}
				if(h >= 0){
					spY = SP;
				}
				else{
					spY = -SP;		
				}
			}
			
			
			
			switch(place)
			{
			case 3: 
				{												
					
					// Clamping to X instead of stepping past it is what lets the arrival test in
					// deal succeed.
					if(x + spX <= X)
					{
						x = X;
					}
					else
					{
					  x += spX;
					}
					dealY();
				}break;
			case 4:
				{
					
					if(x + spX >= X)
					{
						x = X;
					}
					else
					{
						x += spX;
					}
					dealY();
				}break;
			default:break;
			}
		  
	  }
	  
	  private void dealY()
	  {
		  
		// This branch is spY >= 0, moving down toward Y; the else branch moves up.
		if (-spY <= 0) 
		{
			if (y + spY >= Y) {
				y = Y;
			}
			else 
			{
				y += spY;
			}
		} 		
		else
		{
			if (y + spY <= Y) {
				y = Y;
			} else {
				y += spY;
			}
		}
		  
	  }


	public static final void drawI(Canvas c) {
		for (int i = list.length - 1; i >= 0; i--) {
			MoodNpc m = list[i];
			if(m != null){
				m.draw(c);
			}
		}
	}
	
	public static final void dealI(){
		for (int i = list.length - 1; i >= 0; i--) {
			MoodNpc m = list[i];
			if(m != null){
				m.deal();
			}
		}
	}
	
	public static final void clean(){
		for (int i = list.length - 1; i >= 0; i--) {
			MoodNpc m = list[i];
			if(m != null){
				m.isShow = 0;
			}
		}
	}
	
}
