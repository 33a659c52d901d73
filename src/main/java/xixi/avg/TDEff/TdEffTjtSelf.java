/*
 * Draws the active formation's marker on a unit: a pulsing ground texture under it and an animated
 * effect over it, both chosen by Map.arrayState, where 10 to 15 are formations and any other value
 * draws nothing. Nothing is drawn until setDraw(true). dealTjtSelf must run each tick to advance
 * the animation and the pulse. setNpcArray applies the formation picked in TDEffTjt and restarts
 * the shared animations.
 */
package xixi.avg.TDEff;

import android.graphics.Canvas;
import android.graphics.Paint;

import sr.xixi.tdhj.MyScene;

import xixi.avg.Map;
import xixi.avg.add.EffBuffer;
import xixi.avg.npc.SuperNpc;
import xixi.avg.npc.errorState.JGTArrayEff;

/**
 * 阵形守护者提示
 *
 */
public class TdEffTjtSelf {
	private boolean isDraw;
	private int index;
	private int bufferTime;
	private static EffBuffer eb = new EffBuffer();
	/**
	 * The pulse state is static, so every instance shares one alpha, and each instance's
	 * dealTjtSelf call steps it once.
	 */
	private static float pA;
	private static boolean isPa;
	private static final float PA = 0.005f;
	private static final float MAX = 0.5f;
	private static final float MIN = 0.2f;
	private static Paint p = new Paint();
	
	
	public static void setNpc(SuperNpc[] npc){
		
	}
	public void drawTjtSelf(Canvas c,float x,float y){
		if(isDraw){
			switch(Map.arrayState){
			case 10://0为表示无阵形    10,钩镰  11,鹅翼   12,雁行    13,乌翼
			case 11:
			case 12:
			case 13:
				TdBitData.tjtSelfEFF[index].drawTexture(c,x ,y, null);
				break;
			case 14:
				TdBitData.arrayTYQMEff[eb.getIndex()].drawTexture(c, x-136, y-130, null);
				break;
			case 15:
				TdBitData.arrayZTXDEff[eb.getIndex()].drawTexture(c, x-24, y-28, null);
				break;
			}
		}
	}
	public void drawTjtSelfBottom(Canvas c,float x,float y){
		if(isDraw){
			switch(Map.arrayState){
			case 10://0为表示无阵形    10,钩镰  11,鹅翼   12,雁行    13,乌翼
				TdBitData.tjtSelfBottom[0].drawTexture(c,x ,y, p);
				break;
			case 11:
				TdBitData.tjtSelfBottom[1].drawTexture(c,x ,y, p);
				break;
			case 12:
				TdBitData.tjtSelfBottom[2].drawTexture(c,x ,y, p);
				break;
			case 13:
				TdBitData.tjtSelfBottom[3].drawTexture(c,x ,y, p);
				break;
			case 14:
				TdBitData.tjtSelfBottom[4].drawTexture(c,x ,y, p);
				break;
			case 15:
				TdBitData.tjtSelfBottom[5].drawTexture(c,x ,y, p);
				break;
			}
		}
	}
	public void dealTjtSelf(){
		if(isDraw){
			lostPa();
			switch(Map.arrayState){
			
			case 10://0为表示无阵形    10,钩镰  11,鹅翼   12,雁行    13,乌翼
			case 11:
			case 12:
			case 13:
				dealSELF4();
				break;
			case 14:
				eb.dealBuffer(TdBitData.arrayTYQMEff.length, 3);
				break;
			case 15:
				eb.dealBuffer(TdBitData.arrayZTXDEff.length, 3);
				break;
			}
		}
	}
	/**
	 * 处理阵形守护者4张图效果
	 */
	private void dealSELF4() {
		// States 10 to 13 share the tjtSelfEFF loop, which advances one image per 123 ms of
		// elapsed sleep; states 14 and 15 use the shared EffBuffer instead.
		if ((bufferTime += MyScene.getSleep()) >= 123) {
			bufferTime = 0;
			if (index < TdBitData.tjtSelfEFF.length - 1) {
				index++;
			} else {
				index = 0;
			}
		}
	}
	public void setDraw(boolean isDraw){
		this.index = 0;
		this.isDraw = isDraw;
	}
	/**
	 * Moves the alpha back and forth between 0.2 and 0.5 in steps of 0.005, which is paint alpha
	 * 51 to 127; one sweep from 0.5 down to 0.2 takes about 60 calls.
	 */
	private static void lostPa(){
		if(isPa){
			if(pA+PA>=MAX){
				isPa = false;
				pA = MAX;
			}else{
				pA+=PA;
			}
		}else{
			if(pA-PA<=MIN){
				isPa=true;
				pA = MIN;
			}else{
				pA-=PA;
			}
		}
		setAlpha(pA);
	}
	public static void setAlpha(float pa){
		p.setAlpha((int) (255*pa));
	}
	public static void setNpcArray(){
		isPa = false;
		pA = MAX;
		setAlpha(MAX);
		eb.setIndex(0);
		JGTArrayEff.setIndex(0);
		Map.arrayState = TDEffTjt.onUserArray;
	}
}
