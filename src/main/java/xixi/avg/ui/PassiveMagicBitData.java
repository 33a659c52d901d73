/*
 * Loads and draws the sprites of the passive-skill screen: seven skill icons in a lit and an unlit
 * variant, a selection frame, and one description panel per skill. init must run before any draw
 * call and disposs releases the same two arrays. drawUp picks each icon's variant from the saved
 * skill level, while drawType draws the selected skill's panel, its current and next effect
 * values, the frame over its icon and a level badge for all seven skills. Learn and level-up
 * buttons are delegated to MagicTreeBitData.
 */
package xixi.avg.ui;

import android.graphics.Canvas;

import sr.xixi.tdhj.MyScene;

import xixi.avg.TDEff.TdBitData;
import xixi.avg.add.DataDraw;
import xixi.avg.data.save.GameData;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

/**
 * 被动技能界面
 *          tx   ty
 *          347  113
 * 209,165  510  113
 *          660  113
 *          347  219
 *          510  219
 *          660  219
 */
public class PassiveMagicBitData {

	/**
	 * PassiveSkills holds lit icons in 0..6, unlit icons in 7..13 at the same positions, and the
	 * selection frame in 14; PassiveText holds the seven description panels indexed by skill type.
	 */
	public static final TextTureSp[] PassiveSkills=new TextTureSp[15],PassiveText=new TextTureSp[7];

	/**
	 * Releases every bitmap of both arrays; init has to run again before drawing.
	 */
	public static void disposs() {
		Utils.bitmapRecycle(PassiveSkills);
		Utils.bitmapRecycle(PassiveText);
	}

	public static void init() {
		PassiveSkills[0]=new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/bdj1"),209,165);
		PassiveSkills[1]=new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/bdj2"),347,113);
		PassiveSkills[2]=new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/bdj3"),510,113);
		PassiveSkills[3]=new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/bdj4"),660,113);
		PassiveSkills[4]=new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/bdj5"),347,219);
		PassiveSkills[5]=new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/bdj6"),510,219);
		PassiveSkills[6]=new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/bdj7"),660,219);
		PassiveSkills[7]=new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/bdj8"),209,165);
		PassiveSkills[8]=new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/bdj9"),347,113);
		PassiveSkills[9]=new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/bdj10"),510,113);
		PassiveSkills[10]=new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/bdj11"),660,113);
		PassiveSkills[11]=new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/bdj12"),347,219);
		PassiveSkills[12]=new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/bdj13"),510,219);
		PassiveSkills[13]=new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/bdj14"),660,219);
		// The frame sits at -4,-8 but is only ever drawn at an icon's position through the
		// explicit-coordinate draw in drawType.
		PassiveSkills[14]=new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/bdjk"),-4,-8);
		// Panels are loaded from jnxg8 to jnxg14, so skill type i uses image number 8 + i, and all
		// seven share the position 200,340.
		for (int i=0; i < PassiveText.length; i++) {
			PassiveText[i]=new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/jnxg"
					+(8 + i)),200,340);
		}
	}

	public static void drawLearn(Canvas c,boolean is) {
		MagicTreeBitData.drawLearn(c,is);
	}

	public static void drawUpLv(Canvas c, boolean is) {
		MagicTreeBitData.drawUpLv(c,is);
	}

	/**
	 * Skill i shows its lit icon once it has a nonzero level or isBDMagicUp(i) holds, otherwise
	 * the unlit copy stored seven slots later.
	 */
	public static void drawUp(Canvas c) {
		for (int i=0; i < 7; i++) {
			if (MyScene.data.getBDLv(i) != 0 || MyScene.data.isBDMagicUp(i))
				PassiveSkills[i].drawTexture(c,null);
			else
				PassiveSkills[i + 7].drawTexture(c,null);
		}
	}

	/**
	 * type must be 0..6, since PassiveText has only seven entries and a larger value throws here.
	 */
	public static void drawType(int type, Canvas c) {
		PassiveText[type].drawTexture(c,null);
		PassiveMagicBitData.drawBDEffct(c,type,PassiveText[type].tx,PassiveText[type].ty);
		float x=PassiveSkills[type].tx, y=PassiveSkills[type].ty;
		// Places the frame at the selected icon's coordinates, e.g. type 2 puts it at 510,113.
		PassiveSkills[14].drawTexture(c,x,y,null);
		// Runs i from 7 to 13, stopping before the frame in slot 14, so each of the seven skills
		// gets one badge using the unlit sprite's coordinates.
		for (int i=7; i < PassiveSkills.length - 1; i++)
			drawLv(c,i);
	}

	/**
	 * Draws a badge 50 right and 5 above the icon, e.g. 397,108 for slot 8; the level is read for
	 * skill i - 7.
	 */
	private static void drawLv(Canvas c, int i) {
		float x=PassiveSkills[i].tx + 50, y=PassiveSkills[i].ty - 5;
		int lv=MyScene.data.getBDLv(i - 7);
		// Below the maximum level the number goes in a frame 25 further right; at the maximum a
		// single skillMax sprite replaces both.
		if (!GameData.isBDMax(lv)) {
			MagicTreeBitData.MagicFrame[9].drawTexture(c,x,y,null);
			DataDraw.drawData(c,x + 25,y,MyScene.data.getBDLv(i - 7),10,1,
					TdBitData.hpBrushT[2],3,4);
		}
		else {
			MagicTreeBitData.skillMax[0].drawTexture(c,x,y,null);
		}
	}

	/**
	 * Shifts the panel origin by -10,+7, then each case adds its own horizontal offsets for the
	 * current and next values. For type 0 with the panel at 200,340 that gives 190,345 after the
	 * extra -2, so the values land at 586,345 and 717,345.
	 */
	private static void drawBDEffct(Canvas c, int type, float x, float y) {
		int data=MyScene.data.getBDEffct(type);
		int next=MyScene.data.getBDNextEffct(type);
		x -= 10;
		y += 7;
		int num=4;
		// Any type outside 0..6 matches no case and draws no values.
		switch (type) {
			case 0 :
				y -= 2;
				DataDraw.drawData(c,x + 396,y,data,11,1,TdBitData.hpBrushT[num],2,1,2);
				DataDraw.drawData(c,x + 527,y,next,11,1,TdBitData.hpBrushT[num],2,1,2);
				break;
			case 1 :
				y += 1;
				DataDraw.drawData(c,x + 394,y,data,11,1,TdBitData.hpBrushT[num],2,3);
				DataDraw.drawData(c,x + 519,y,next,11,1,TdBitData.hpBrushT[num],2,3);
				break;
			case 2 :
				DataDraw.drawData(c,x + 393,y,data,11,1,TdBitData.hpBrushT[num],2,3);
				DataDraw.drawData(c,x + 527,y,next,11,1,TdBitData.hpBrushT[num],2,3);
				break;
			case 3 :
				DataDraw.drawData(c,x + 405,y,data,11,1,TdBitData.hpBrushT[num],2,3);
				DataDraw.drawData(c,x + 530,y,next,11,1,TdBitData.hpBrushT[num],2,3);
				break;
			case 4 :
				DataDraw.drawData(c,x + 378,y,data,11,1,TdBitData.hpBrushT[num],2,3);
				DataDraw.drawData(c,x + 503,y,next,11,1,TdBitData.hpBrushT[num],2,1);
				break;
			case 5 :
				DataDraw.drawData(c,x + 380,y,data,11,1,TdBitData.hpBrushT[num],2,1);
				DataDraw.drawData(c,x + 506,y,next,11,1,TdBitData.hpBrushT[num],2,1);
				break;
			case 6 :
				DataDraw.drawData(c,x + 410,y,data,11,1,TdBitData.hpBrushT[num],2,1);
				DataDraw.drawData(c,x + 535,y,next,11,1,TdBitData.hpBrushT[num],2,1);
				break;
		}
	}

}
