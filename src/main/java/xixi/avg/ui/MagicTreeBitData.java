/*
 * Holds, loads, draws and frees the textures of the tree frame and the active skill page. init
 * must run before any draw method. disposs releases the bitmaps, after which init is needed again.
 * Draw methods read levels and effects from MyScene.data for the slot index MagicTree passes in,
 * and MagicTree's touch rects match the positions set here. MagicFrame holds frames, buttons and
 * tabs by fixed index. ActiveSkills holds slots 0 to 6, alternate icons at 7 to 13 and a selection
 * box at 14, and ActiveText holds one description per slot.
 */
package xixi.avg.ui;

import android.graphics.Canvas;

import sr.xixi.tdhj.MyScene;

import xixi.avg.TDEff.TdBitData;
import xixi.avg.add.DataDraw;
import xixi.avg.data.save.GameData;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

public class MagicTreeBitData {
	
	public static final TextTureSp[] MagicFrame = new TextTureSp[18];
	public static final TextTureSp[] ActiveSkills = new TextTureSp[15];
	public static final TextTureSp[] ActiveText = new TextTureSp[7];
	public static final TextTureSp[] skillMax = new TextTureSp[1];
	
	public static final int NEWXTH = 56;
	public static final int NEXTW = 68;
	public static final int x = 892;
	public static final int y = 250;
	
	public static void disposs(){
		Utils.bitmapRecycle(MagicFrame);
		Utils.bitmapRecycle(ActiveSkills);
		Utils.bitmapRecycle(ActiveText);
		Utils.bitmapRecycle(skillMax);
	}

	/**
	 * Each TextTureSp gets screen coordinates; frames 4, 5, 6 and 10 share (659, 389), the corner
	 * of MagicTree's upgrade rect.
	 */
	public static void init(){
		MagicFrame[0] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/jnk1"), 0, 0);
		MagicFrame[1] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/jnk2"),
				100, 49.5f);
		MagicFrame[2] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/jnk4"),
				868, 447);
		MagicFrame[4] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/jnk5"),
				659, 389);
		MagicFrame[5] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/jnk6"),
				659, 389);
		MagicFrame[6] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/jnk7"),
				659, 389);
		MagicFrame[7] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/jnk8"), 197, 402);
		MagicFrame[8] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/jnk9"), 470, 402);
		MagicFrame[9] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/jnk10"), 0, 0); 
		MagicFrame[10] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/jnk11"), 659, 389);
		MagicFrame[11] = null; 
		MagicFrame[12] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/jnk13"), 66, 86);
		MagicFrame[13] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/jnk14"), 66, 220);
		MagicFrame[14] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/jnk15"), 86, 241);
		MagicFrame[15] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/jnk16"), 86, 241);
		MagicFrame[16] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/jnk17"), 86, 107);
		MagicFrame[17] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/jnk18"), 86, 107);
		
		ActiveSkills[0] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/zj1"),209, 165);
		ActiveSkills[1] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/zj2"),347, 113);
		ActiveSkills[2] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/zj3"),510, 113);
		ActiveSkills[3] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/zj4"),660, 113);
		ActiveSkills[4] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/zj5"),347, 219);
		ActiveSkills[5] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/zj6"),510, 219);
		ActiveSkills[6] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/zj7"),660, 219);
		// Entries 7 to 13 reuse the positions of 0 to 6, so drawUp can show either icon in the
		// same place.
		ActiveSkills[7] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/zj8"),209, 165);
		ActiveSkills[8] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/zj9"),347, 113);
		ActiveSkills[9] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/zj10"),510, 113);
		ActiveSkills[10] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/zj11"),660, 113);
		ActiveSkills[11] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/zj12"),347, 219);
		ActiveSkills[12] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/zj13"),510, 219);
		ActiveSkills[13] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/zj14"), 660, 219);
		// The selection box's own position is unused by drawType, which draws it at the selected
		// icon's tx/ty.
		ActiveSkills[14] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/zjk"), -4, -4);
		
		for(int i=0 ; i<ActiveText.length ; i++){
			// All seven descriptions share (200, 340), and drawEffct places its numbers relative
			// to that point.
			ActiveText[i] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/jnxg" + (i+1)) , 200, 340);
		}
		skillMax[0] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/max"), 0, 0);
	}

	public static void drawFrame(Canvas c) {
		MagicFrame[0].drawTexture(c, null);
		MagicFrame[1].drawTexture(c, null);
		MagicFrame[2].drawTexture(c, null);
		MagicFrame[7].drawTexture(c, null);
		MagicFrame[8].drawTexture(c, null);
	}
	
	/**
	 * Tabs 12 and 13 swap places here: frame 13 is drawn at frame 12's tx/ty, (66, 86), and frame
	 * 12 at (66, 220). drawPassive draws each at its own position.
	 */
	public static void drawActive(Canvas c){
		float x = MagicFrame[12].tx;
		float y = MagicFrame[12].ty;
		float x1 = MagicFrame[13].tx;
		float y1 = MagicFrame[13].ty;
		MagicFrame[13].drawTextureOf(c, x, y, null);
		MagicFrame[12].drawTextureOf(c, x1, y1, null);
		MagicFrame[15].drawTexture(c, null);
		MagicFrame[16].drawTexture(c, null);
	}

	public static void drawPassive(Canvas c){
		float x = MagicFrame[12].tx;
		float y = MagicFrame[12].ty;
		float x1 = MagicFrame[13].tx;
		float y1 = MagicFrame[13].ty;
		MagicFrame[12].drawTextureOf(c, x, y, null);
		MagicFrame[13].drawTextureOf(c, x1, y1, null);
		MagicFrame[14].drawTexture(c, null);
		MagicFrame[17].drawTexture(c, null);
	}
	
	public static void drawLearn(Canvas c, boolean is) {
		// Frame 4 is drawn when learning is allowed, frame 10 otherwise.
		if(is) MagicFrame[4].drawTexture(c, null);
		else MagicFrame[10].drawTexture(c, null);
	}

	public static void drawUpLv(Canvas c, boolean is) {
		// Frame 5 is drawn when the upgrade is allowed, frame 6 otherwise.
		if(is) MagicFrame[5].drawTexture(c, null);
		else MagicFrame[6].drawTexture(c, null);
	}

	public static void drawUp(Canvas c) {
		for(int i=0 ; i< 7 ; i++){
			// A slot shows its alternate icon 7+i only when it is unlearned and cannot be learned
			// yet.
			if(MyScene.data.getLv(i) == 0 && !MyScene.data.isMagicUp(i))
				ActiveSkills[7+i].drawTexture(c,null);
			else
				ActiveSkills[i].drawTexture(c,null);
		}
	}

	public static void drawType(int type, Canvas c) {
		ActiveText[type].drawTexture(c, null);
		drawEffct(c,type,ActiveText[type].tx,ActiveText[type].ty);
		float x = ActiveSkills[type].tx;
		float y = ActiveSkills[type].ty;
		ActiveSkills[14].drawTexture(c,x,y,null);
		// Stops before index 14, so the badge loop covers icons 7 to 13, one per slot.
		for(int i=7 ; i<ActiveSkills.length-1 ; i++){
			drawLv(c,i);
		}
	}
	
	/**
	 * i is an icon index from 7 to 13, and the level comes from slot i-7. For i = 7 the icon sits
	 * at (209, 165), so the badge goes at (259, 160) and the number at x 284. At max level, the
	 * max image replaces the badge and number.
	 */
	private static void drawLv(Canvas c,int i){
		float x = 50 + ActiveSkills[i].tx;
		float y = -5 + ActiveSkills[i].ty;
		int lv = MyScene.data.getLv(i-7);
		if(!GameData.isMax(lv)){
			MagicFrame[9].drawTexture(c,x,y,null);
			DataDraw.drawData(c, x + 25, y, lv, 10, 1, TdBitData.hpBrushT[2], 3, 4);
		}else{
			skillMax[0].drawTexture(c,x,y,null);
		}
	}
	
	/**
	 * The numbers are offset from the description position after moving it 10 left and 9 down. For
	 * type 0 at (200, 340), the current value is drawn at (595, 350) and the next value at (723,
	 * 350). The trailing drawData arguments differ per type.
	 */
	private static void drawEffct(Canvas c, int type, float x, float y) {
		int data = MyScene.data.getEffct(type);
		int next = MyScene.data.getNextEffct(type);
		int offW = 10;
		x -= offW;
		y += 9;
		switch (type) {
		case 0:
			DataDraw.drawData(c, x+405, y+1, data, 11, 1, TdBitData.hpBrushT[4], 3,1,2);
			DataDraw.drawData(c, x+533, y+1, next, 11, 1, TdBitData.hpBrushT[4], 3,1,2);
			break;
		case 1:
			DataDraw.drawData(c, x+403, y+1, data, 11, 1, TdBitData.hpBrushT[4], 2,3);
			DataDraw.drawData(c, x+525, y+1, next, 11, 1, TdBitData.hpBrushT[4], 2,3);
			break;
		case 2:
			DataDraw.drawData(c, x+408, y, data, 11, 1, TdBitData.hpBrushT[4], 3,3);
			DataDraw.drawData(c, x+540, y, next, 11, 1, TdBitData.hpBrushT[4], 3,3);
			break;
		case 3:
			DataDraw.drawData(c, x+406, y, data, 11, 1, TdBitData.hpBrushT[4], 2,3);
			DataDraw.drawData(c, x+528, y, next, 11, 1, TdBitData.hpBrushT[4], 2,3);
			break;
		case 4:
			DataDraw.drawData(c, x+400, y, data, 11, 1, TdBitData.hpBrushT[4], 2,3);
			DataDraw.drawData(c, x+523, y, next, 11, 1, TdBitData.hpBrushT[4], 2,1);
			break;
		case 5:
			DataDraw.drawData(c, x+400, y, data, 11, 1, TdBitData.hpBrushT[4], 2,1);
			DataDraw.drawData(c, x+531, y, next, 11, 1, TdBitData.hpBrushT[4], 2,1);
			break;
		case 6:
			DataDraw.drawData(c, x+401, y, data, 11, 1, TdBitData.hpBrushT[4], 2,1);
			DataDraw.drawData(c, x+532, y, next, 11, 1, TdBitData.hpBrushT[4], 2,1);
			break;
		}
	}
}
