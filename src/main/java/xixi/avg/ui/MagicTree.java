/*
 * Runs the hero skill-tree screen, which has an active page and a passive page. initBit loads
 * textures on a background thread and can set isOk, which gates draw, deal and touch. A press
 * picks a skill slot or a page, a release on upLvR spends through MyScene.data, and deal times a
 * cooldown between upgrades. treeBack leaves and saves, and dissPoss frees textures so initBit can
 * load again.
 */
package xixi.avg.ui;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.xixi.tdhj.MyScene;

import xixi.avg.Map;
import xixi.avg.MyMenu;
import xixi.avg.TDEff.TdBitData;
import xixi.avg.add.DataDraw;
import xixi.avg.sprite.ImageSprite;
import xixi.utlis.MusicPlay;

/**
 *  主角  技能树
 */
public class MagicTree { 
	
	public static boolean isOk;
	
	/**
	 *  点击的技能
	 */
	private static int magicType = 0;
	private final static RectF[] magicRects = new RectF[7];
	private final static RectF upLvR = new RectF();
	private final static RectF startR = new RectF();
	
	private static ImageSprite backSprite = new ImageSprite();
	private static ImageSprite nextButton = new ImageSprite();
	private static ImageSprite upButton = new ImageSprite();
	
	private final static byte Active = 1;
	private final static byte Passive = 2;
	
	private static byte state = Active;
	
	private static boolean isDisposs = true;

	/**
	 * Stops a second loader from starting while one exists; only dissPoss clears it.
	 */
	private static boolean isDownLoading;

	/**
	 * is decides whether the screen opens once loading ends; with false, textures and rects are
	 * only prepared. MyMenu.isLoading stays true for the whole load.
	 */
	public static void initBit(final boolean is) {
		if(isDownLoading) return ;
		MyMenu.isLoading = true;
		isDownLoading = true;
		new Thread(){
			@Override
			public void run() {
				MagicTreeBitData.init();
				PassiveMagicBitData.init();
				initDataS();
				MyMenu.isLoading = false;
				if(is)
					isOk = true;
			}
		}.start();
	}

	/**
	 * After an upgrade, isLvTrue blocks further upgrades. deal increments countBf only while it is
	 * set and clears it on the call where countBf is 50, which is the 51st call.
	 */
	private static final int BF = 50;
	private static int countBf = 0;
	
	private static boolean isLvTrue;
	
	/**
	 * Slots 0 to 6 line up with ActiveSkills icons 0 to 6, and upLvR with the learn and upgrade
	 * buttons drawn at (659, 389).
	 */
	public static void initDataS() {
		magicRects[0] = new RectF(200, 159, 299, 257);
		magicRects[1] = new RectF(339, 109, 439, 209);
		magicRects[2] = new RectF(510, 109, 610, 209);
		magicRects[3] = new RectF(646, 109, 756, 209);
		magicRects[4] = new RectF(339, 214, 439, 314);
		magicRects[5] = new RectF(510, 214, 610, 314);
		magicRects[6] = new RectF(646, 214, 756, 314);
		
		upLvR.set(655, 389, 778, 447);
		startR.set(838, 426, 961, 541);
		
		backSprite.setRectf(838, 426, 961, 541);
		
		nextButton.setRectf(66, 86, 123, 216);
		upButton.setRectf(66, 217, 123, 348);
	}

	public static void draw(Canvas c) {
		if (!isOk) return ;
		int magicT = magicType;
		drawTree(c,magicT);
		switch (state) {
		case Active:
			MagicTreeBitData.drawUp(c);
			drawUpData(c);
			MagicTreeBitData.drawType(magicT,c);
			MagicTreeBitData.drawActive(c);
			break;
		case Passive:
			PassiveMagicBitData.drawUp(c);
			drawBDUpData(c);
			PassiveMagicBitData.drawType(magicT, c);
			MagicTreeBitData.drawPassive(c);
			break;
		}
		drawR(c);
		// Marks textures as in use, so dissPoss frees them only after a draw since the last free.
		isDisposs = false;
	}

	private static void drawTree(Canvas c, int magicT) {
		MagicTreeBitData.drawFrame(c);
		boolean is = false;
		boolean is1 = false;
		switch (state) {
		case Active:
			is = MyScene.data.isMagicUp(magicT);
			is1 = MyScene.data.getLv(magicT) == 0;
			break;
		case Passive:
			is = MyScene.data.isBDMagicUp(magicT);
			is1 = MyScene.data.getBDLv(magicT) == 0;
			break;
		}
		// Level 0 shows the learn button. Otherwise the upgrade button looks enabled only when
		// upgrading is allowed and no cooldown is running.
		if (is1) {
			MagicTreeBitData.drawLearn(c, is);
		} else {
			MagicTreeBitData.drawUpLv(c, is && !isLvTrue);
		}
	}
	/**
	 * 绘制主动资料
	 * @param c
	 */
	private static void drawUpData(Canvas c){
		// The left number is getPoint for the selected slot; the right one is the player's
		// magicPoint.
		int p = MyScene.data.getPoint(magicType);
		DataDraw.drawData(c,340,406,p,10,1,TdBitData.hpBrushT[2],3,4);
		DataDraw.drawData(c,564,406,MyScene.data.magicPoint,10,1,TdBitData.hpBrushT[2],3,4);
	}
	/**
	 * 绘制被动资料
	 * @param c
	 */
	private static void drawBDUpData(Canvas c){
		int p = MyScene.data.getBDPoint(magicType);
		DataDraw.drawData(c,340,406,p,10,1,TdBitData.hpBrushT[2],3,4);
		DataDraw.drawData(c,564,406,MyScene.data.magicPoint,10,1,TdBitData.hpBrushT[2],3,4);
	}
	
	private static void drawR(Canvas c){
	}

	public static void deal() {
		if (!isOk) return ;
		MusicPlay.pause();
		if(isLvTrue && countBf++ >= BF){
			countBf = 0;
			isLvTrue = false;
		}
	}

	public static void touch(int x, int y, int point, byte type) {
		// Only the first pointer counts; type 0 is a press, 1 is a release, and any other type is
		// ignored.
		if(point != 0) return ;
		if (!isOk) return ;
		switch (type) {
		case 0:
			down(x,y,point);
			break;
		case 1:
			up(x,y,point);
			break;
		}
	}

	private static void down(int x, int y, int point) {
		backSprite.down(x, y);
		for(int i=0 ; i<magicRects.length ; i++)
			if(magicRects[i].contains(x,y)) magicType = i;
		if(nextButton.down(x, y)) next(true);
		if(upButton.down(x, y)) next(false);
	}

	private static void up(int x, int y, int point) {
		if(backSprite.up(x, y)) treeBack();
		if(upLvR.contains(x, y)){
			switch (state) {
			case Active:
				// isLvTrue is checked and set before spending, so releases within one cooldown
				// upgrade at most once.
				if(MyScene.data.isMagicUp(magicType) && !isLvTrue){
					isLvTrue = true;
					MyScene.data.upMagicSkill(magicType);
				}
				break;
			case Passive:
				if(MyScene.data.isBDMagicUp(magicType) && !isLvTrue){
					isLvTrue = true;
					MyScene.data.upBDMagicSkill(magicType);
				}
				break;
			}
		}
	}

	public static void treeBack(){
		isOk = false;
		Map.ms.dealInit();
		MyScene.saveGameData();
	}
	
	public static void dissPoss(){
		if (!isDisposs) {
			MagicTreeBitData.disposs();
			PassiveMagicBitData.disposs();
			isDownLoading = false;
			isDisposs = true;
			// The next opening starts on the active page.
			state = Active;
		}
	}
	
	private static void next(boolean is){
		if(is) state = Active;
		else state = Passive;
		// Reset on every page switch so a slot chosen on one page does not carry over.
		magicType = 0;
 	}
}
