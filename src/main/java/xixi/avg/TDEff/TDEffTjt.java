/*
 * Runs the formation picker window: it draws one icon per formation prop, highlights the selected
 * one, and shows its description and how many are owned. It turns touches into a slot selection, a
 * confirm or a cancel. downIndex is the selected slot. A confirm spends one prop, stores the
 * formation in the static onUserArray as downIndex+10, and calls TdEffTjtSelf.setNpcArray, which
 * copies it into Map.arrayState.
 */
package xixi.avg.TDEff;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.Layout;

import sr.xixi.tdhj.MyScene;

import xixi.avg.MyTD;
import xixi.avg.data.ArrayBaseData;
import xixi.avg.sprite.TextSprite;
import xixi.avg.sprite.TextTureSp;

public class TDEffTjt {
	private RectF[] buffR = new RectF[6];
	private RectF maxR = new RectF(161,73,800,468);
	private RectF yesR = new RectF(171,334,304,456);
	private RectF noR = new RectF(656,334,789,456);
	private static final TextSprite ts = new TextSprite();
	private static final int M1 = 20;
	private static final int M2 = 10;
	public static int onUserArray;
	private int downIndex;
	
	public TDEffTjt(){
		int x = 210;
		int y = 155;
		// Six touch slots, each 90 px wide starting at x=210 with a 1 px gap; slot 2 spans x 390
		// to 479 and y 155 to 250.
		for(int i=0;i<buffR.length;i++){
			buffR[i] =new RectF(x+90*i,y,x+90*(i+1)-1,250);
		}
	}
	
	public void dealTjt(){
		
	}
	public void drawWindow(Canvas c){
		TdBitData.tjtWindowEFF[12].drawTexture(c, null);
		int k=0;
		int z = 12;
		// Props from index 5 on are formations: prop i uses icon texture i-5, placed 84 px further
		// right per slot after a 12 px margin.
		for(int i=5;i<MyScene.data.Props.length;i++){
			TextTureSp sp = TdBitData.tjtWindowEFF[i-5];
			sp.drawTexture(c, k*84+z, 0, null);
			k++;
		}
		TextTureSp sp = TdBitData.tjtWindowEFF[13];
		sp.drawTexture(c, downIndex*84+z, 0, null);
		TextTureSp t = TdBitData.tjtWindowEFF[downIndex+6];
		t.drawTexture(c, 0, 0, null);
	}
	public void drawNum(Canvas c){
		ts.setColor(Color.YELLOW);
		ts.setSize(15);
		ts.setW(30,true);
		ts.setPlace(Layout.Alignment.ALIGN_CENTER);
		ts.draw(c, MyScene.data.getArrayNum(downIndex+5)+"", 388+210, 18+355);
		TextTureSp t = TdBitData.tjtWindowEFF[downIndex+6];
		Point p = ArrayBaseData.getDrawOffset(downIndex);
		float x = t.tx + p.x-12;
		float y = t.ty + p.y+10;
		ts.setColor(Color.WHITE);
		ts.setSize(20);
		ts.drawLine(c, ArrayBaseData.getDrawData(downIndex)+"", x, y);
	}
	public boolean downWindow(int x,int y,int point, byte type,MyTD td){
		if(yesR.contains(x, y)){
			int num = downIndex+5;
			int arrayNum = MyScene.data.getArrayNum(num);
			if(arrayNum>0){
				MyScene.data.changeArrayNum(num, -1);
				setEff(td);
			}
		}
		if(noR.contains(x, y)){
			dealUserArray();
			td.isUpLvM = false;
		}
		// A touch outside the window resets the selection to the active formation and returns
		// false; any touch inside returns true, even one that hits no button or slot.
		if(!maxR.contains(x, y)){
			dealUserArray();
			return false;
		}
		for(int i=0;i<buffR.length;i++){
			if(buffR[i].contains(x, y)){
				dealDown(i);
				break;
			}
		}
		return true;
	}
	private void setEff(MyTD td){
		td.tdtjtSelf.setDraw(true);
		// Adding 10 keeps 0 free for no formation: downIndex 2 is stored as 12, and dealUserArray
		// maps 12 back to 2.
		onUserArray = (downIndex+M1-M2);
		TdEffTjtSelf.setNpcArray();
		dealUserArray();
		td.isUpLvM = false;
	}
	public void dealUserArray(){
		if(onUserArray==0){
			downIndex = 0;
		}else{
			downIndex = onUserArray-M1+M2;
		}
	}
	private void dealDown(int i){
		int point = 5;
		int k=0;
		// Slot i selects prop i+5 only if that prop exists; touching a slot past the last prop
		// leaves downIndex unchanged.
		for(int a=point;a<MyScene.data.Props.length;a++){
			if(i==k){
				downIndex = a-5;
			}
			k++;
		}
	}
}
