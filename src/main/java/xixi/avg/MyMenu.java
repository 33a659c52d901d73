/*
 * Runs the game's front-end menus, one screen at a time, chosen by the static MENU byte: a title
 * screen, a chapter map, a level strip with difficulty buttons, and a loading screen that hands
 * off to play. The host calls dealMenu each tick to advance animation and state, and drawMenu to
 * paint the current screen. touch rescales raw screen coordinates to a 960x540 layout and sends
 * them to onDown, onUp and onMove. Screen changes go through a fade: setting isOrder and then
 * isChange to 1 makes change() raise the overlay alpha, swap MENU, and fade back out. A
 * monster/tower catalog and an alchemy panel can be drawn over the map screens, and all progress
 * is read from and written to MyScene.data.
 */
package xixi.avg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;

import sr.xixi.tdhj.AAndroidLibgdxActivity;
import sr.xixi.tdhj.MyGameCanvas;
import sr.xixi.tdhj.MyScene;

import xixi.avg.TDEff.TdBitData;
import xixi.avg.add.DataDraw;
import xixi.avg.add.DataGet;
import xixi.avg.add.EffBuffer;
import xixi.avg.add.dialog.AndroidDialog;
import xixi.avg.add.load.LoadStringImage;
import xixi.avg.add.load.Loading1;
import xixi.avg.data.MyTdData;
import xixi.avg.data.NpcBaseData;
import xixi.avg.data.save.GameSave;
import xixi.avg.npc.NpcBitmapData;
import xixi.avg.npc.NpcProp;
import xixi.avg.shop.YbShop;
import xixi.avg.sprite.ImageSprite;
import xixi.avg.sprite.TextSprite;
import xixi.avg.sprite.TextTureSp;
import xixi.avg.ui.MagicTree;
import xixi.utlis.MediaPool;
import xixi.utlis.MusicPlay;
import xixi.utlis.SoundClock;
import xixi.utlis.Utils;

public class MyMenu extends MenuHelp {
	/**
	 * Full scale of loading progress: data runs from 0 to this value, and data / 1000 is the
	 * fraction passed to the loader's draw.
	 */
	private static final int DATA = 1000;
	private TextSprite textSprite;

	/**
	 * ebMenu is advanced each title-screen tick and indexes menuEff. ebMenu1 is advanced on the
	 * level screen and picks the waitOutNpc frame in the skill hint.
	 */
	private EffBuffer ebMenu = new EffBuffer(), ebMenu1 = new EffBuffer();
	/**
	 * cloud_x drifts the cloud across the title screen and wraps from 900 back to -1200.
	 */
	private float cloud_x, title_y;
	/**
	 * All touch rectangles are in the 960x540 layout space that getW960 and getH540 map touches
	 * into, not in device pixels.
	 */
	private RectF R_map1, R_map2, R_map3, R_map4;
	private RectF R_return, R_back, R_start;
	private RectF R_easy, R_normal, R_hard;
	private RectF R_pic, R_pra;
	private RectF R_starting, R_withing, R_quiting, R_more, R_x;
	public static final byte MENU0 = 0, MENU1 = 1, MENU2 = 2, RETURN = 3;// 游戏界面，选关界面，地图1，加载界面
	/**
	 * Static so that the static helpers setTjPlay, setBackState and replay can switch screens
	 * without an instance.
	 */
	public static byte MENU = MENU0;

	/**
	 * The isBig flags select the hover art of a chapter while a finger is over it. isStartNub
	 * starts the 50-tick counter in startPlan.
	 */
	private boolean isButton1, isButton2, isButton3, isBig1, isBig2, isBig3, isBig4, isWith, isFlag, isStartNub;
	/**
	 * isUp is false while a finger is down in the level strip. isMove is set when the finger lifts
	 * mid-drag, so deal_2 finishes sliding one card.
	 */
	private static boolean isUp, isMove;
	/**
	 * scales[i] is the extra scale of level card i (0 to 0.5) on top of a 0.5 base. move_x is the
	 * live drag offset, and down_x is the finger x at press.
	 */
	private float button1_x, button2_x, button3_x, scales[] = new float[10], alpha, move_x, down_x; // 确定位置，放大倍数，透明度
	/**
	 * Nub_Difficulty is 1, 2 or 3 for the easy, normal and hard buttons. It is what draw_2
	 * highlights and what loadToPlay passes to Map.loadMap.
	 */
	private int start_Nub, Nub_Difficulty;
	/**
	 * isOrder is the target after a fade (1 is MENU0, 2 is MENU1, 3 is MENU2). isChange is 1 while
	 * fading in, 2 while fading out, and 0 when idle.
	 */
	private byte isOrder, isChange;

	public static final TextTureSp background_ = new TextTureSp(Utils.getTosdcardImage("imgs/menu/dd"));
	private TextTureSp background, pg, help, xButton, ybIcon;// 背景
	private TextTureSp interfaces, withface, title, cloud;
	private TextTureSp button1, button2, button3, buttonMoreGame; // 开始游戏，关于，退出游戏，更多游戏
	private TextTureSp button1_, button2_, button3_; // 按下状态
	private TextTureSp[] menuEff = new TextTureSp[4];
	private TextTureSp tSoundON, tSoundOFF;

	/**
	 * Selected chapter, 1 to 4. Chapter k covers the zero-based level indexes (k-1)*10 through
	 * (k-1)*10+9.
	 */
	public static int mapD = 0;
	/**
	 * mapd is the zero-based level centred in the strip, and mapd_ is its last value seen by flog.
	 * onData is the current progress target, and data is the loading progress from 0 to DATA.
	 */
	private static int mapd_, mapd = 0, onData = 100, data;
	/**
	 * Horizontal offset of the level strip. Card i sits at map_x + i*350, so 265 centres card 0,
	 * and 265 - 350*i centres card i.
	 */
	private static float map_x;
	private TextTureSp map1, map1__; // 地图各个地方
	private TextTureSp map2, map2_, map2__;
	private TextTureSp map3, map3_, map3__;
	private TextTureSp map4, map4_, map4__;
	public TextTureSp lockHard;
	private TextTureSp back, start; // 返回，开始
	private TextTureSp easy, easy_, normal, normal_, hard, hard_; // 难度

	private TextTureSp practice, picture; // 练药，图鉴
	private TextTureSp tLoading, tsSkill, skillIcon; // 加载图，技能图
	private ImageSprite skillButton,shopButton;
	private YbShop yb = new YbShop();
	public static boolean isDrawPic, isDrawAlc;
	public static boolean isLoading;
	private static boolean isEnd;

	private static final Paint paint = new Paint();

	private static Loading1 load = new Loading1();
	/**
	 * Positions of the six loading images, index for index with loadingImages.
	 */
	private static final float[] loadingX = { 0, 201, 269, 398, 492, 142 };
	private static final float[] loadingY = { 0, 454, 478, 402, 417, 195 };
	/**
	 * The last slot is overwritten by getStrings before each load, so this array is shared,
	 * mutable state.
	 */
	private static final String[] loadingImages = { "imgs/magicEff/jnk1", "imgs/loading/tk", "imgs/loading/tt",
			"imgs/loading/tz", "imgs/loading/td", "imgs/loading/xts1" };
	/**
	 * Number of loading screens shown so far. It drives the in-order hint images in getStrings.
	 */
	private static int lIndex;

	// 音效播放器
	private static MediaPool mediaPool = new MediaPool();

	/**
	 * Text sprite for the alchemy bag's item counts. It is set up here, before the images and
	 * values are loaded.
	 */
	public MyMenu() {
		textSprite = new TextSprite();
		textSprite.setSize(15);
		textSprite.setW(30, true);
		textSprite.setColor(0xffffa200);
		textSprite.setPlace(Layout.Alignment.ALIGN_NORMAL);

		tsp.setSize(20);
		tsp.setColor(0xfff0ff00);
		MENU = MENU0;
		ImageInit();
		ValueInit();

		// These run after ValueInit, so the final paint is black text with the stroke style that
		// ValueInit set. ValueInit's red is overwritten.
		paint.setColor(0xff000000);
		paint.setTextSize(20);

		PassState.initP();

	}

	/**
	 * Loads bitmap data for NPC types 1 through 16 plus tower data. It is called just before
	 * switching to the RETURN loading screen, so both must happen together.
	 */
	public static void inItGame() {
		NpcBitmapData.loading(1);
		NpcBitmapData.loading(2);
		NpcBitmapData.loading(3);
		NpcBitmapData.loading(4);
		NpcBitmapData.loading(5);
		NpcBitmapData.loading(6);
		NpcBitmapData.loading(7);
		NpcBitmapData.loading(8);
		NpcBitmapData.loading(9);
		NpcBitmapData.loading(10);
		NpcBitmapData.loading(11);
		NpcBitmapData.loading(12);
		NpcBitmapData.loading(13);
		NpcBitmapData.loading(14);
		NpcBitmapData.loading(15);
		NpcBitmapData.loading(16);
		TdBitData.loadTd();
	}

	/**
	 * Updates the last loading image and returns the shared array. The first five calls pick hints
	 * 1 through 5 in order, and later calls pick one with Utils.getRandom(1, 5).
	 */
	private static String[] getStrings() {
		if (lIndex < 5) {
			loadingImages[loadingImages.length - 1] = "imgs/loading/xts" + (lIndex + 1);
			lIndex++;
		} else {
			loadingImages[loadingImages.length - 1] = "imgs/loading/xts" + Utils.getRandom(1, 5);
		}
		return loadingImages;
	}

	/**
	 * Builds every texture and hit sprite used by the menus. menuEff is set to null here, so
	 * drawInterface skips that effect layer.
	 */
	public void ImageInit() {
		pg = new TextTureSp(Utils.getTosdcardImage("imgs/menu/hei"));
		menuEff = null;
		TdBitData.initNum();
		tLoading = new TextTureSp(Utils.getTosdcardImage("imgs/jyzz"), 0, 0);
		tsSkill = new TextTureSp(Utils.getTosdcardImage("imgs/djxx"), 490, 50);

		lockHard = new TextTureSp(Utils.getTosdcardImage("imgs/suond"));
		interfaces = new TextTureSp(Utils.getTosdcardImage("imgs/menu/zjm.jpg"));
		withface = new TextTureSp(Utils.getTosdcardImage("imgs/menu/gykuang"));
		title = new TextTureSp(Utils.getTosdcardImage("imgs/menu/bt"));
		cloud = new TextTureSp(Utils.getTosdcardImage("imgs/menu/yan"));
		button1 = new TextTureSp(Utils.getTosdcardImage("imgs/menu/ks"));
		button1_ = new TextTureSp(Utils.getTosdcardImage("imgs/menu/ks1"));
		button2 = new TextTureSp(Utils.getTosdcardImage("imgs/menu/gy"));
		button2_ = new TextTureSp(Utils.getTosdcardImage("imgs/menu/gy1"));
		button3 = new TextTureSp(Utils.getTosdcardImage("imgs/menu/tc"));
		button3_ = new TextTureSp(Utils.getTosdcardImage("imgs/menu/tc1"));
		buttonMoreGame = new TextTureSp(Utils.getTosdcardImage("imgs/menu/moreGame"));
		Bitmap bt = Utils.getTosdcardImage("imgs/help.png");
		// Places the help icon 15 px in from the right edge of the 960-wide layout: x = 960 -
		// width - 15.
		help = new TextTureSp(bt, 960 - bt.getWidth() - 15, 15);
		background = new TextTureSp(Utils.getTosdcardImage("imgs/menu/di"));
		map1 = new TextTureSp(Utils.getTosdcardImage("imgs/menu/shan"));
		map2 = new TextTureSp(Utils.getTosdcardImage("imgs/menu/dadi"));
		map2_ = new TextTureSp(Utils.getTosdcardImage("imgs/menu/dadi2"));
		map3 = new TextTureSp(Utils.getTosdcardImage("imgs/menu/pangu"));
		map3_ = new TextTureSp(Utils.getTosdcardImage("imgs/menu/pangu2"));
		map4 = new TextTureSp(Utils.getTosdcardImage("imgs/menu/tg"));
		map4_ = new TextTureSp(Utils.getTosdcardImage("imgs/menu/tg2"));
		map1__ = new TextTureSp(Utils.getTosdcardImage("imgs/menu/shan3"));
		map2__ = new TextTureSp(Utils.getTosdcardImage("imgs/menu/dadi3"));
		map3__ = new TextTureSp(Utils.getTosdcardImage("imgs/menu/pangu3"));
		map4__ = new TextTureSp(Utils.getTosdcardImage("imgs/menu/tg3"));
		back = new TextTureSp(Utils.getTosdcardImage("imgs/menu/return"));

		start = new TextTureSp(Utils.getTosdcardImage("imgs/menu/kaishi"));
		easy = new TextTureSp(Utils.getTosdcardImage("imgs/menu/jd1"));
		easy_ = new TextTureSp(Utils.getTosdcardImage("imgs/menu/jd2"));
		normal = new TextTureSp(Utils.getTosdcardImage("imgs/menu/pt"));
		normal_ = new TextTureSp(Utils.getTosdcardImage("imgs/menu/pt2"));
		hard = new TextTureSp(Utils.getTosdcardImage("imgs/menu/kn"));
		hard_ = new TextTureSp(Utils.getTosdcardImage("imgs/menu/kn2"));
		picture = new TextTureSp(Utils.getTosdcardImage("imgs/menu/tujian"));
		practice = new TextTureSp(Utils.getTosdcardImage("imgs/menu/lianyao"));
		skillIcon = new TextTureSp(Utils.getTosdcardImage("imgs/menu/jineng"), 780, 18);


		 ybIcon = new TextTureSp(Utils.getTosdcardImage("imgs/scicon"), 20,
		 18);
		tSoundON = new TextTureSp(Utils.getTosdcardImage("imgs/sykai"), 5, 5);
		tSoundOFF = new TextTureSp(Utils.getTosdcardImage("imgs/syguan"), 5, 5);

		skillButton = new ImageSprite();
		skillButton.setRectf(700, 10, 770, 100);

		yb.init();
		shopButton = new ImageSprite();
		shopButton.setRectf(20, 10, 90, 100);

		xButton = new TextTureSp(Utils.getTosdcardImage("imgs/menu/x"));
	}

	/**
	 * Resets animation, selection and hit rectangles to their start state. isChange = 2 with alpha
	 * = 1 makes the first screen fade in from the full overlay.
	 */
	public void ValueInit() {
		cloud_x = -1000;
		title_y = -170;
		Nub_Difficulty = 1;
		button1_x = 960;
		button2_x = 1160;
		button3_x = 1360;
		isWith = false;
		isButton1 = false;
		isButton2 = false;
		isButton3 = false;
		isBig1 = false;
		isBig2 = false;
		isBig3 = false;
		isBig4 = false;
		isUp = true;
		isFlag = true;
		isStartNub = false;
		isDrawPic = false;
		isDrawAlc = false;
		R_map1 = new RectF(38, 100, 352, 463);
		R_map2 = new RectF(352, 298, 678, 528);
		R_map3 = new RectF(678, 144, 913, 427);
		R_map4 = new RectF(352, 30, 678, 248);
		R_return = new RectF(0, 0, 100, 100);
		R_back = new RectF(17, 437, 115, 534);
		R_start = new RectF(845, 437, 944, 534);
		R_easy = new RectF(135, 406, 333, 468);
		R_normal = new RectF(385, 406, 582, 468);
		R_hard = new RectF(639, 406, 837, 468);
		R_pic = new RectF(776, 0, 865, 98);
		R_pra = new RectF(866, 0, 960, 98);
		R_starting = new RectF(376, 197, 557, 265);
		R_withing = new RectF(376, 287, 557, 341);
		R_quiting = new RectF(376, 380, 557, 429);
		R_more = new RectF(382, 466, 564, 521);
		R_x = new RectF(842, 438, 942, 534);

		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.RED);

		// Card 0 starts at the maximum extra scale and the others at zero, matching map_x = 265
		// before deal_2 first recomputes them.
		scales[0] = 0.5f;
		scales[1] = scales[2] = scales[3] = scales[4] = scales[5] = scales[6] = scales[7] = scales[8] = scales[9] = 0;
		map_x = 265;
		alpha = 1.0f;
		isChange = 2;
		isOrder = 1;
		down_x = move_x = 0;
		start_Nub = 0;
	}

	/**
	 * Paints the title screen. Each button shows its pressed image while its isButton flag is set.
	 * The pg overlay is drawn near the end with the fade alpha, so it covers everything but the
	 * help icon drawn after it.
	 */
	public void drawInterface(Canvas c) {

		interfaces.drawTexture(c, 0, 0, null);
		if (!SoundClock.getLock()) {
			tSoundON.drawTexture(c, null);
		} else {
			tSoundOFF.drawTexture(c, null);
		}
		if (menuEff != null) {
			menuEff[ebMenu.getIndex()].drawTexture(c, null);
		}
		cloud.drawTexture(c, cloud_x, 450, null);
		title.drawTexture(c, 290, 30, null);
		if (!isButton1) {
			button1.drawTexture(c, 380, 200, null);
		} else {
			button1_.drawTexture(c, 380, 200, null);
		}
		if (!isButton2) {
			button2.drawTexture(c, 380, 290, null);
		} else {
			button2_.drawTexture(c, 380, 290, null);
		}
		if (!isButton3) {
			button3.drawTexture(c, 380, 380, null);
		} else {
			button3_.drawTexture(c, 380, 380, null);
		}
		buttonMoreGame.drawTexture(c, 382, 466, null);
		if (isWith) {
			withface.drawTexture(c, 150, 90, null);
		}
		pg.setAlpha(alpha);
		pg.drawTexture(c, 0, 0, null);
		help.drawTexture(c, null);
	}

	/**
	 * Paints the chapter map. Chapter k (k > 1) shows its unlocked art once pass > (k-1)*10, and
	 * its hover art while its isBig flag is set. For example, pass = 15 unlocks chapter 2 but not
	 * 3.
	 */
	public void draw_1(Canvas c) {
		MyGameCanvas.setMaxS(c);
		background.drawTexture(c, 0, 0, null);
		if (isBig1) {
			map1__.drawTexture(c, 10, 80, null);
		} else {
			map1.drawTexture(c, 10, 80, null);
		}
		if (MyScene.data.pass > 10) {
			if (isBig2) {
				map2__.drawTexture(c, 320, 265, null);
			} else {
				map2_.drawTexture(c, 320, 265, null);
			}
		} else {
			map2.drawTexture(c, 320, 265, null);
		}
		if (MyScene.data.pass > 20) {

			if (isBig3) {
				map3__.drawTexture(c, 650, 134, null);
			} else {
				map3_.drawTexture(c, 650, 134, null);
			}

		} else {
			map3.drawTexture(c, 650, 134, null);
		}
		if (MyScene.data.pass > 30) {
			if (isBig4) {
				map4__.drawTexture(c, 340, 17, null);
			} else {
				map4_.drawTexture(c, 340, 17, null);
			}
		} else {
			map4.drawTexture(c, 340, 17, null);
		}

		back.drawTexture(c, 12, 10, null);
		picture.drawTexture(c, 780, 12, null);
		practice.drawTexture(c, 870, 10, null);

		pg.setAlpha(alpha);
		pg.drawTexture(c, 0, 0, null);
		// Ends the scaled block before the overlays, which set up and restore their own scaling.
		// Any exception they throw is ignored, so the frame still completes.
		c.restore();
		try {
			if (isDrawPic) {
				MyGameCanvas.setMaxS(c);
				drawDevil(c);
				c.restore();
			} else if (isDrawAlc) {
				drawAlchemy(c);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Paints the level-select screen: difficulty buttons with locks, the level strip and its
	 * stars, and the icons, under the fade overlay.
	 */
	public void draw_2(Canvas c) {
		MyGameCanvas.setMaxS(c);
		background_.drawTexture(c, 0, 0, null);
		back.drawTexture(c, 18, 435, null);
		start.drawTexture(c, 850, 441, null);
		// A level not yet reached (pass <= mapd) forces case 0, so no button is highlighted. For
		// example, pass = 5 highlights on mapd 4 but not on mapd 5.
		SWITCH: switch ((MyScene.data.pass > mapd) ? Nub_Difficulty : 0) {
		case 0:
			easy.drawTexture(c, 132, 406, null);
			normal.drawTexture(c, 381, 406, null);
			hard.drawTexture(c, 635, 406, null);
			break SWITCH;
		case 1:
			easy_.drawTexture(c, 132, 406, null);
			normal.drawTexture(c, 381, 406, null);
			hard.drawTexture(c, 635, 406, null);
			;
			break SWITCH;
		case 2:
			easy.drawTexture(c, 132, 406, null);
			normal_.drawTexture(c, 381, 406, null);
			hard.drawTexture(c, 635, 406, null);
			;
			break SWITCH;
		case 3:
			easy.drawTexture(c, 132, 406, null);
			normal.drawTexture(c, 381, 406, null);
			hard_.drawTexture(c, 635, 406, null);
			;
			break SWITCH;
		default:
			break SWITCH;

		}
		dealDrawFlog(0, c, 132, 406);
		dealDrawFlog(1, c, 381, 406);
		dealDrawFlog(2, c, 635, 406);

		practice.drawTexture(c, 870, 10, null);
		skillIcon.drawTexture(c, null);
		ybIcon.drawTexture(c, null);
		drawMap(c);

		drawflag(c);
		pg.setAlpha(alpha);
		pg.drawTexture(c, 0, 0, null);
		c.restore();
		try {
			if (isDrawPic) {
				MyGameCanvas.setMaxS(c);
				drawDevil(c);
				c.restore();
			} else if (isDrawAlc) {
				drawAlchemy(c);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Draws a lock over the button for difficulty hard when the best cleared difficulty of the
	 * level is below it, or the level is not reached. With getPassHard = 1, easy (0) and normal
	 * (1) are open and hard (2) is locked.
	 */
	private void dealDrawFlog(int hard, Canvas c, float x, float y) {
		if (MyScene.data.getPassHard(mapd) < hard || MyScene.data.pass <= mapd) {
			lockHard.drawTexture(c, x, y, null);
		}

	}

	/**
	 * Paints the loading screen. The loader is set up once while unlocked, and it draws progress
	 * data / 1000. When dealData marks it full, it is disposed and garbage-collected, a short
	 * sleep follows, and play starts.
	 */
	public void draw_r(Canvas c) {
		if (!load.isLock()) {
			load.Init(LoadStringImage.getTS(getStrings(), loadingX, loadingY));
			load.setLock(true);
		}
		load.draw(c, data * 1.0f / 1000f);
		if (load.isFull()) {
			load.setFull(false);
			load.disPoss();
			System.gc();
			try {
				Utils.ThreadSleep(0L, 300L);
			} catch (Exception e) {
				e.printStackTrace();
			}
			loadToPlay();
		}

	}

	/**
	 * Draws the ten level cards of the current chapter, each scaled by 0.5 + scales[i] so the
	 * centred card reaches 1.0.
	 */
	public void drawMap(Canvas c) {
		for (int i = 0; i < map_c1.length; i++) {
			map_c1[i].setScale1(scales[i] + 0.5f, scales[i] + 0.5f);

		}
		for (int i = 0; i < map_c1.length; i++) {

			map_c1[i].drawTexture(c, map_x + i * 350 + move_x, 120, null);

			// A card is locked when its local index is at or past pass - (mapD-1)*10. With mapD =
			// 2 and pass = 13, cards 3 through 9 are locked.
			if (i >= MyScene.data.pass - ((mapD - 1) * 10)) {
				// 未解锁的关卡绘制锁

				mapLock.setScale1(scales[i] + 0.5f, scales[i] + 0.5f);

			
				mapLock.drawTexture(c, map_x + i * 350 + move_x, 120, null);
			
			}

		}
	}

	/**
	 * Draws only while the strip is at rest (isFlag). It shows Record[mapd] filled flags out of
	 * three, then the chapter digit, digit-strip frame 10, and the level number within the
	 * chapter.
	 */
	public void drawflag(Canvas c) {
		if (isFlag) {
			switch (MyScene.data.Record[mapd]) {
			case 0:
				flog_.drawTexture(c, 260, 100, null);
				flog_.drawTexture(c, 285, 100, null);
				flog_.drawTexture(c, 310, 100, null);
				break;
			case 1:
				flog.drawTexture(c, 260, 100, null);
				flog_.drawTexture(c, 285, 100, null);
				flog_.drawTexture(c, 310, 100, null);
				break;
			case 2:
				flog.drawTexture(c, 260, 100, null);
				flog.drawTexture(c, 285, 100, null);
				flog_.drawTexture(c, 310, 100, null);
				break;
			case 3:
				flog.drawTexture(c, 260, 100, null);
				flog.drawTexture(c, 285, 100, null);
				flog.drawTexture(c, 310, 100, null);
				break;
			}
			mapText.drawTexture(c, 350, 60, null);
			mapNub.brushDraw(c, 480, 65, mapNub.getWH(true) / 11, mapNub.getWH(false), 0, mapD, false, false,
					null);
			mapNub.brushDraw(c, 520, 65, mapNub.getWH(true) / 11, mapNub.getWH(false), 0, 10, false, false, null);
			// Level number within the chapter, 1 to 10. With mapd = 19 and mapD = 2, Nub = 10,
			// which is drawn as the two frames 1 and 0 because one frame holds one digit.
			int Nub = mapd - ((mapD - 1) * 10) + 1;
			if (Nub != 10) {
				mapNub.brushDraw(c, 560, 65, mapNub.getWH(true) / 11, mapNub.getWH(false), 0, Nub, false, false,
						null);
			} else {
				mapNub.brushDraw(c, 560, 65, mapNub.getWH(true) / 11, mapNub.getWH(false), 0, 1, false, false, null);
				mapNub.brushDraw(c, 585, 65, mapNub.getWH(true) / 11, mapNub.getWH(false), 0, 0, false, false, null);
			}
		}
	}

	/**
	 * Paints the alchemy panel. The refine button is live only with at least 10 nd, in the start
	 * state, and not spinning. The collect button is live only after a success, once idle.
	 */
	public void drawAlchemy(Canvas c) {
		MyGameCanvas.setMaxS(c);
		background_.drawTexture(c, 0, 0, null);
		packages.drawTexture(c, 870, 45, null);
		stove.drawTexture(c, 221, 38, null);
		palace.drawTexture(c, 10, 50, null);
		xButton.drawTexture(c, 850, 441, null);
		pelletBox.drawTexture(c, 235, 480, null);
		taiji.drawTexture_(c, 335, 302, R);
		if (!(MyScene.data.nd >= 10 && isAlcStart && !isAlcing)) {
			refine_.drawTexture(c, 327, 396, null);
		} else {
			if (refine.isDispose()) {
				refine.drawTexture(c, 327, 396, null);
			}
		}
		if (isAlcStart || isAlcing || !isAlcSucs) {
			receive_.drawTexture(c, 574, 396, null);
		} else {
			receive.drawTexture(c, 574, 396, null);
		}
		// 炼丹流程
		if ((isAlcing || isAlcSucs) && !isAlcStart) {
			blue.drawTexture(c, 413, 263, null);
			Alc_s[alc_index].drawTexture(c, 412, 266, null);
			Alc[alc_index].drawTexture(c, 572, 293, null);

		}
		if (!isAlcSucs && !isAlcing && isAlcStart) {
			fail.drawTexture(c, 390, 200, null);
		}
		if (isFire) {
			Suc[fire_index].drawTexture(c, 540, 255, null);
		}

		// The sparkle runs frames 0 through 6, one per draw, then clears isFire and rewinds. The
		// effect lives in the draw path, so it advances per frame drawn.
		if (isFire) {
			if (fire_index < 6) {
				fire_index++;
			} else {
				isFire = false;
				fire_index = 0;
			}
		}
		c.restore();
		// 炼药包裹部分
		if (isPac) {
			MyGameCanvas.setMaxS(c);
			pacGroud.drawTexture(c, 123, 100, null);
			kuang.drawTexture(c, K_x, K_y, null);

			Alc_[Nub_dev].drawTexture(c, 612, 207, null);
			c.restore();
			int x = 225;
			int y = 196;
			// Item counts are laid out in rows of five: x steps by 81 from 225 to 549 and then
			// wraps, and y steps by 92.
			for (int i = 0; i < MyScene.data.Props.length; i++) {
				textSprite.draw(c, "" + MyScene.data.Props[i], x, y);
				if (x < 520) {
					x += 81;
				} else {
					x = 225;
					y += 92;
				}
				if (y > 350) {
					y -= 5;
				}
			}
		}
		MyGameCanvas.setMaxS(c);
		if (isFlicker) {
			flicker.drawTexture(c, F_x, F_y, null);
		}

		// Draws the cost of 10 next to the player's current nd.
		DataDraw.drawData(c, 391, 496, 10, -11f, 1f, TdBitData.hpBrushT[5], 3, 2);
		DataDraw.drawData(c, 638, 496, MyScene.data.nd, -11f, 1f, TdBitData.hpBrushT[5], 3, 2);

		c.restore();
	}

	/**
	 * Rolls the result of a finished spin. A roll of 50 or less fails and returns to the start
	 * state. Otherwise the roll band picks alc_index: each five-wide band from 51 to 90 picks 0 to
	 * 7, 91–92 picks 8, 93–96 picks 9, and 97–100 picks 10.
	 */
	public void Random() {
		mediaPool.setReplay();
		int R = Utils.getRandom(0, 100);
		if (R <= 50) {
			isAlcSucs = false;
			isAlcStart = true;
		} else {
			if (R > 50 && R <= 55) {
				alc_index = 0;
				isAlcSucs = true;
				isFire = true;
			} else if (R > 55 && R <= 60) {
				alc_index = 1;
				isAlcSucs = true;
				isFire = true;
			} else if (R > 60 && R <= 65) {
				alc_index = 2;
				isAlcSucs = true;
				isFire = true;
			} else if (R > 65 && R <= 70) {
				alc_index = 3;
				isAlcSucs = true;
				isFire = true;
			} else if (R > 70 && R <= 75) {
				alc_index = 4;
				isAlcSucs = true;
				isFire = true;
			} else if (R > 75 && R <= 80) {
				alc_index = 5;
				isAlcSucs = true;
				isFire = true;
			} else if (R > 80 && R <= 85) {
				alc_index = 6;
				isAlcSucs = true;
				isFire = true;
			} else if (R > 85 && R <= 90) {
				alc_index = 7;
				isAlcSucs = true;
				isFire = true;
			} else if (R > 90 && R <= 92) {
				alc_index = 8;
				isAlcSucs = true;
				isFire = true;
			} else if (R > 92 && R <= 96) {
				alc_index = 9;
				isAlcSucs = true;
				isFire = true;
			} else if (R > 96 && R <= 100) {
				alc_index = 10;
				isAlcSucs = true;
				isFire = true;
			}
			NpcProp.mp.play(1);

		}
	}

	/**
	 * Paints the catalog. With isDev set, it shows up to 16 monsters, each only if showNpcBook
	 * marks it, and the selected one's details. Otherwise it shows 20 towers, whose visibility is
	 * gated by isTdType.
	 */
	public void drawDevil(Canvas c) {
		background_.drawTexture(c, 0, 0, null);

		if (isDev) {
			devil.drawTexture(c, 34, 48, null);
			if (MyScene.data.showNpcBook[Nub_dev] == 1) {
				kuang.drawTexture(c, K_x, K_y, null);
			}
			if (MyScene.data.showNpcBook[0] == 1) {
				Devil[0].drawTexture(c, 120, 105, null);
			}
			if (MyScene.data.showNpcBook[1] == 1) {
				Devil[1].drawTexture(c, 206, 104, null);
			}
			if (MyScene.data.showNpcBook[2] == 1) {
				Devil[2].drawTexture(c, 293, 96, null);
			}
			if (MyScene.data.showNpcBook[3] == 1) {
				Devil[3].drawTexture(c, 358, 105, null);
			}
			if (MyScene.data.showNpcBook[4] == 1) {
				Devil[4].drawTexture(c, 453, 100, null);
			}
			if (MyScene.data.showNpcBook[5] == 1) {
				Devil[5].drawTexture(c, 128, 194, null);
			}
			if (MyScene.data.showNpcBook[6] == 1) {
				Devil[6].drawTexture(c, 204, 188, null);
			}
			if (MyScene.data.showNpcBook[7] == 1) {
				Devil[7].drawTexture(c, 284, 193, null);
			}
			if (MyScene.data.showNpcBook[8] == 1) {
				Devil[8].drawTexture(c, 365, 200, null);
			}
			if (MyScene.data.showNpcBook[9] == 1) {
				Devil[9].drawTexture(c, 455, 190, null);
			}
			if (MyScene.data.showNpcBook[10] == 1) {
				Devil[10].drawTexture(c, 117, 288, null);
			}
			if (MyScene.data.showNpcBook[11] == 1) {
				Devil[11].drawTexture(c, 194, 284, null);
			}
			if (MyScene.data.showNpcBook[12] == 1) {
				Devil[12].drawTexture(c, 281, 278, null);
			}
			if (MyScene.data.showNpcBook[13] == 1) {
				Devil[13].drawTexture(c, 361, 280, null);
			}
			if (MyScene.data.showNpcBook[14] == 1) {
				Devil[14].drawTexture(c, 444, 278, null);
			}
			if (MyScene.data.showNpcBook[15] == 1) {
				Devil[15].drawTexture(c, 121, 366, null);
			}

			if (MyScene.data.showNpcBook[Nub_dev] == 1) {
				Devil_[Nub_dev].drawTexture(c, 538, 71, null);
				drawNpcE(c, 538, 71, Nub_dev + 1);
			}
			dev_text[1].drawTexture(c, 54, 66, null);
			td_text[0].drawTexture(c, 54, 226, null);

		} else {
			tower.drawTexture(c, 34, 48, null);
			if (Nub_dev < 18) {
				towerText.drawTexture(c, 546, 403, null);
			} else {
				towerText_.drawTexture(c, 546, 403, null);
			}
			// Tower entries 0 through 17 come in threes per type slot, Nub_dev / 3. Entries 18 and
			// 19 have slots 6 and 7. For example, entry 10 checks isTdType[3].
			switch (Nub_dev) {
			case 18:
				if (MyScene.data.isTdType[6] == 1) {
					kuang.drawTexture(c, K_x, K_y, null);
				}
				break;
			case 19:
				if (MyScene.data.isTdType[7] == 1) {
					kuang.drawTexture(c, K_x, K_y, null);
				}
				break;

			default:
				if (MyScene.data.isTdType[Nub_dev / 3] == 1) {
					kuang.drawTexture(c, K_x, K_y, null);
				}
				break;
			}
			// Tower 0 is drawn unconditionally, while towers 1 and 2 share its slot check.
			Tower[0].drawTexture(c, 125, 103, null);
			if (MyScene.data.isTdType[0] == 1)
				Tower[1].drawTexture(c, 204, 104, null);
			if (MyScene.data.isTdType[0] == 1)
				Tower[2].drawTexture(c, 288, 103, null);
			if (MyScene.data.isTdType[1] == 1)
				Tower[3].drawTexture(c, 368, 101, null);
			if (MyScene.data.isTdType[1] == 1)
				Tower[4].drawTexture(c, 453, 101, null);
			if (MyScene.data.isTdType[1] == 1)
				Tower[5].drawTexture(c, 128, 190, null);
			if (MyScene.data.isTdType[2] == 1)
				Tower[6].drawTexture(c, 199, 204, null);
			if (MyScene.data.isTdType[2] == 1)
				Tower[7].drawTexture(c, 281, 200, null);
			if (MyScene.data.isTdType[2] == 1)
				Tower[8].drawTexture(c, 363, 201, null);
			if (MyScene.data.isTdType[3] == 1)
				Tower[9].drawTexture(c, 454, 192, null);
			if (MyScene.data.isTdType[3] == 1)
				Tower[10].drawTexture(c, 119, 286, null);
			if (MyScene.data.isTdType[3] == 1)
				Tower[11].drawTexture(c, 199, 292, null);
			if (MyScene.data.isTdType[4] == 1)
				Tower[12].drawTexture(c, 281, 284, null);
			if (MyScene.data.isTdType[4] == 1)
				Tower[13].drawTexture(c, 361, 283, null);
			if (MyScene.data.isTdType[4] == 1)
				Tower[14].drawTexture(c, 442, 282, null);
			if (MyScene.data.isTdType[5] == 1)
				Tower[15].drawTexture(c, 121, 377, null);
			if (MyScene.data.isTdType[5] == 1)
				Tower[16].drawTexture(c, 201, 372, null);
			if (MyScene.data.isTdType[5] == 1)
				Tower[17].drawTexture(c, 284, 376, null);
			if (MyScene.data.isTdType[6] == 1)
				Tower[18].drawTexture(c, 369, 374, null);
			if (MyScene.data.isTdType[7] == 1)
				Tower[19].drawTexture(c, 443, 378, null);
			switch (Nub_dev) {
			case 18:
				if (MyScene.data.isTdType[6] == 1) {
					Tower_[Nub_dev].drawTexture(c, 538, 65, null);
					drawTdE(c, 538, 65, Nub_dev);
				}
				break;
			case 19:
				if (MyScene.data.isTdType[7] == 1) {
					Tower_[Nub_dev].drawTexture(c, 538, 65, null);
					drawTdE(c, 538, 65, Nub_dev);
				}
				break;
			default:
				if (MyScene.data.isTdType[Nub_dev / 3] == 1) {
					Tower_[Nub_dev].drawTexture(c, 538, 65, null);
					drawTdE(c, 538, 65, Nub_dev);
				}
				break;
			}

			dev_text[0].drawTexture(c, 54, 66, null);
			td_text[1].drawTexture(c, 54, 226, null);
		}
		xButton.drawTexture(c, 850, 441, null);
	}

	/**
	 * Writes the selected tower's stats as text. The restore drops the layout scaling so text is
	 * drawn unscaled, and the save plus setMaxS at the end rebuild it for the caller's later
	 * restore.
	 */
	private void drawTdE(Canvas c, float x, float y, int npcName) {

		c.restore();
		int type, lv = 0;

		switch (npcName) {
		case 18:
			type = 7;
			tsp.drawLine(c, "" + MyTdData.getTowerLimit(lv, type), x + 74 - 20, y + 355);
			break;
		case 19:
			tsp.drawLine(c, "全屏", x + 74 - 20, y + 355);
			break;
		default:
			// For entries 0 through 17, type = entry / 3 + 1 and level = entry % 3. For example,
			// entry 10 gives type 4 at level 1. Entry 18 shows only a level-0 type-7 limit, and
			// entry 19 shows a fixed label.
			type = npcName / 3 + 1;
			lv = npcName % 3;
			tsp.drawLine(c, "" + MyTdData.getAtk(lv, type), x + 74 - 20, y + 357);
			tsp.drawLine(c, "" + MyTdData.getTowerLimit(lv, type), 157 + x - 10, y + 357);
			tsp.drawLine(c, "" + MyTdData.getTowerSp(lv, type), 241 + x, y + 357);
			break;
		}

		c.save();
		MyGameCanvas.setMaxS(c);

	}

	/**
	 * Writes a monster's defence and HP. npcName is 1-based (Nub_dev + 1). A defence value of 1 is
	 * shown as 0. It uses the same restore, save and setMaxS pattern as drawTdE.
	 */
	private void drawNpcE(Canvas c, float x, float y, int npcName) {
		towerText1.drawTexture(c, 30 + x, 272 + y, null);

		c.restore();

		int pd = (int) NpcBaseData.getPD(npcName);
		int md = (int) NpcBaseData.getMD(npcName);
		int hp = (int) NpcBaseData.gethp(npcName);
		tsp.drawLine(c, "" + (pd == 1 ? 0 : pd), 74 + x, y + 291);
		tsp.drawLine(c, "" + (md == 1 ? 0 : md), 158 + x, y + 291);
		tsp.drawLine(c, "" + hp, 236 + x, y + 291);
		c.save();
		MyGameCanvas.setMaxS(c);
	}

	/**
	 * Title-screen tick. The cloud drifts 0.4 px per tick until x 900 and then wraps, the effect
	 * buffer advances, and the fade steps.
	 */
	public void dealInterface() {
		if (cloud_x < 900) {
			cloud_x += .4;
		} else {
			cloud_x = -1200;
		}
		if (title_y < 30) {
			title_y += 4;
		}
		if (button1_x > 380) {
			button1_x -= 8;
		}
		if (button2_x > 380) {
			button2_x -= 8;
		}
		if (button3_x > 380) {
			button3_x -= 8;
		}

		ebMenu.dealLastBuffer(4, 4, true);
		change();

	}

	public void deal_1() {
		change();
		flicker();
	}

	/**
	 * Level-strip tick: rescale cards by distance from centre, snap or finish slides, then update
	 * the selection, counter, fade and sparkle, in that order.
	 */
	public void deal_2() {
		for (int i = 0; i < scales.length; i++) {
			if (Math.abs(map_x + i * 350 - 265 + move_x) < 350) {
				// Extra scale is 0.5 * (350 - d) / 350, where d is the card's distance from x 265.
				// For example, d = 0 gives 0.5, d = 175 gives 0.25, and d >= 350 gives 0.
				scales[i] = (float) (0.5 * ((350 - Math.abs(map_x + i * 350 - 265 + move_x)) / 350));
			} else {
				scales[i] = 0;
			}
			if (!isMove) {
				// At rest, only a card within 175 px of centre (total scale >= 0.75) pulls the
				// strip 10 px per tick toward it, then snaps exactly with map_x = 265 - i*350 and
				// shows the stars.
				if (scales[i] + 0.5 >= 0.75 && isUp) {
					if (map_x + i * 350 - 265 + move_x > 10) {
						map_x -= 10;
					} else if (map_x + i * 350 - 265 + move_x > 0) {
						map_x = 265 - i * 350;
						isFlag = true;
					}
					if (map_x + i * 350 - 265 + move_x < -10) {
						map_x += 10;
					} else if (map_x + i * 350 - 265 + move_x < 0) {
						map_x = 265 - i * 350;
						isFlag = true;
					}
				}
			} else if (isUp) {

				// After a mid-drag release, the slide keeps going in the drag direction 2 px per
				// loop pass, so 20 px per tick. Near ±350 it folds one card width into map_x.
				if (move_x > 0 && move_x < 348) {
					move_x += 2;
				} else if (move_x >= 348 && move_x < 350) {
					move_x = 0;
					map_x += 350;
					isFlag = true;
				}
				if (move_x < 0 && move_x > -348) {
					move_x -= 2;
				} else if (move_x <= -348 && move_x > -350) {
					move_x = 0;
					map_x -= 350;
					isFlag = true;
				}

			}
		}

		ebMenu1.dealLastBuffer(3, 3, true);
		flog();
		startPlan();
		change();
		flicker();
	}

	/**
	 * Loading tick: always animates the loader, and advances progress until dealData sets isEnd.
	 */
	public void deal_r() {
		load.deal();
		if (!isEnd) {
			dealData();
		}
	}

	/**
	 * Moves data toward onData = loaded share * 1000 by at most 4 per tick. For example, with
	 * share 0.5 and data 498, data becomes 500. Only once data reaches 1000 is the loader marked
	 * full for draw_r.
	 */
	private void dealData() {
		if (data < DATA) {
			onData = (int) (DataGet.getLoadedShare(mapD) * DATA);
			if (data + 4 < onData) {
				data += 4;
			} else {
				data = onData;
			}
		} else {
			isEnd = true;
			load.setFull(true);
		}
	}

	/**
	 * Loads the 1-based level mapd + 1 at the chosen difficulty, then resets data so the next load
	 * starts from zero before entering play.
	 */
	private void loadToPlay() {

		Map.init();
		Map.loadMap(mapd + 1, Nub_Difficulty);
		MyScene.loadScreen();
		data = 0;
		MyScene.setPlay();
	}

	/**
	 * Derives mapd from map_x. For example, map_x = -435 (card 2 centred) gives int(435/350) + 1 =
	 * 2, plus the chapter offset. Chapter 4 is skipped here and keeps the mapd that setTjPlay set.
	 */
	public void flog() {
		if (mapD > 0 && mapD != 4) {
			if (map_x > 0) {
				mapd = (mapD - 1) * 10;
			} else {
				mapd = (int) (map_x / (-350)) + 1 + (mapD - 1) * 10;
			}
		}
		// Any change of selected level resets the difficulty to easy.
		if (mapd_ != mapd) {
			Nub_Difficulty = 1;
			mapd_ = mapd;
		}

	}

	/**
	 * Moves the strip toward a zero-based level when its chapter is not above the current one. For
	 * example, setFlog(13) gives chapter 2 and map_x = -700, which flog reads as local 3, so mapd
	 * = 13. deal_2's snapping then centres it.
	 */
	public static void setFlog(int pass) {
		int mapD = pass / 10 + 1;
		if (MyMenu.mapD >= mapD) {
			isMove = false;
			map_x = ((pass - 1 - (mapD - 1) * 10) * (-350));

		}
	}

	/**
	 * Counts from 0 to 50 after a tap in the strip centre, then clears isStartNub.
	 */
	public void startPlan() {
		if (isStartNub) {
			if (start_Nub < 50) {
				start_Nub++;
			} else {
				start_Nub = 0;
				isStartNub = false;
			}
		}
	}

	/**
	 * The sparkle flies 6 px right and 5 px up per tick. From y 300 that is 48 ticks until y <=
	 * 60, when it resets to (578, 300).
	 */
	public void flicker() {
		if (isFlicker) {
			if (F_y > 60) {
				F_x += 6;
				F_y -= 5;
			} else {
				isFlicker = false;
				F_x = 578;
				F_y = 300;
			}
		}
	}

	/**
	 * Fade: alpha rises 0.01 per tick to 0.95, then is set to 1, MENU switches by isOrder, and it
	 * falls back to 0 and goes idle. An isOrder outside 1 to 3 would leave alpha at 1.
	 */
	public void change() {
		if (isChange == 1) {
			if (alpha < 0.95) {
				alpha += 0.01;
			} else {
				alpha = 1f;
				if (isOrder == 2) {
					MENU = MENU1;
					isChange = 2;
				} else if (isOrder == 1) {
					MENU = MENU0;
					isChange = 2;
				} else if (isOrder == 3) {
					MENU = MENU2;
					isChange = 2;
				}
			}
		} else if (isChange == 2) {
			if (alpha > 0.05) {
				alpha -= 0.01;
			} else {
				alpha = 0;
				isChange = 0;
			}
		}
	}

	/**
	 * Paints the current screen. After a level is cleared, MENU2 shows the result with the
	 * chapter's thumbnail instead of the strip, and chapter 4 never shows the strip.
	 */
	public void drawMenu(Canvas c) {
		switch (MENU) {
		case MENU0:
			MyGameCanvas.setMaxS(c);
			drawInterface(c);
			c.restore();
			break;
		case MENU1:
			draw_1(c);
			drawIsLoading(c);
			break;
		case MENU2:
			if (PassState.isPass()) {
				PassState.drawP(c);
				MyGameCanvas.setMaxS(c);
				switch (mapD) {
				case 1:
					map1.drawTextureOf_(c, 607, 37, 320, 320, null);
					break;
				case 2:
					map2_.drawTextureOf_(c, 607, 37, 320, 320, null);
					break;
				case 3:
					map3_.drawTextureOf_(c, 607, 37, 320, 320, null);
					break;
				case 4:
					map4_.drawTextureOf_(c, 607, 37, 320, 320, null);
					break;
				}
				c.restore();
			} else if (mapD != 4) {
				draw_2(c);
				drawLernSkill(c);
			}

			drawIsLoading(c);
			break;
		case RETURN:
			MyGameCanvas.setMaxS(c);
			draw_r(c);
			c.restore();
			break;
		}

	}

	private void drawIsLoading(Canvas c) {
		// 绘制加载界面图
		if (isLoading) {
			MyGameCanvas.setMaxS(c);
			tLoading.drawTexture(c, null);
			c.restore();
		}

	}

	/**
	 * While the skill tutorial flag is 1, a dimmed backdrop and hint cover the level screen, and
	 * touch accepts only the skill icon.
	 */
	private void drawLernSkill(Canvas c) {
		if (MyScene.data.isLearnSkill == 1) {
			MyGameCanvas.setMaxS(c);
			MyScene.backBG.drawTexture(c, null);
			skillIcon.drawTexture(c, null);
			tsSkill.drawTexture(c, null);
			TdBitData.waitOutNpc[ebMenu1.getIndex()].drawTexture(c, 792, 30, null);
			c.restore();
		}
	}

	/**
	 * Per-tick update for the current screen, plus its music: the alchemy panel gets its own track
	 * and the catalog pauses music.
	 */
	public void dealMenu() {
		switch (MENU) {
		case MENU0:
			MusicPlay.play(sr.xixi.tdhj.R.raw.sound_02);
			dealInterface();
			mediaPool.pause();
			break;
		case MENU1:
			if (isDrawPic) {
				MusicPlay.pause();
			} else if (isDrawAlc) {
				dealLd();
				MusicPlay.play(sr.xixi.tdhj.R.raw.sound_06);

			} else {
				mediaPool.pause();
				MusicPlay.play(sr.xixi.tdhj.R.raw.sound_02);
			}
			deal_1();
			break;
		case MENU2:
			if (PassState.isPass()) {
				PassState.dealP();
				switch (mapD) {
				case 1:
					MusicPlay.play(sr.xixi.tdhj.R.raw.sound_04);
					break;
				case 2:
					MusicPlay.play(sr.xixi.tdhj.R.raw.sound_04);
					break;
				case 3:
					MusicPlay.play(sr.xixi.tdhj.R.raw.sound_04);
					break;
				case 4:
					MusicPlay.play(sr.xixi.tdhj.R.raw.sound_04);
					break;
				}
			} else {
				deal_2();
				MusicPlay.pause();
			}
			if (isDrawAlc) {
				dealLd();
				MusicPlay.play(sr.xixi.tdhj.R.raw.sound_06);

			} else {
				mediaPool.pause();
				if (isDrawPic) {
					MusicPlay.pause();
				}
			}

			break;
		case RETURN:
			mediaPool.pause();
			MusicPlay.pause();
			deal_r();
			break;
		}

	}

	/**
	 * Spins the alchemy dial by r degrees per tick. Each full turn lowers r by 10 and plays a
	 * sound, so from 60 it takes six turns to stop. Then the game is saved, the result is rolled,
	 * and r is reset.
	 */
	private void dealLd() {
		if (isAlcing) {
			R += r;
			if (R > 360) {
				r -= 10;
				R -= 360;
				mediaPool.play(sr.xixi.tdhj.R.raw.ldgc);
			}
			if (r == 0) {
				isAlcing = false;
				MyScene.saveGameData();
				Random();
				r = 60;
			}
		}
		// While spinning, the previewed item cycles 0 through 10: every tick at r 50/60, every
		// second tick at 30/40, every third at 10/20.
		if (isAlcing) {
			if (alc_index < 10) {
				count_r++;
				switch (r) {
				case 10:
				case 20:
					if (count_r % 3 == 0) {
						alc_index++;
					}
					break;
				case 30:
				case 40:
					if (count_r % 2 == 0) {
						alc_index++;
					}
					break;
				case 50:
				case 60:
					alc_index++;
					break;
				}
			} else {
				alc_index = 0;
			}
		}
	}

	/**
	 * Press handler for the 960x540 coordinates. It sets pressed and hover flags, opens overlays,
	 * and starts strip drags. Most screen changes happen on release.
	 */
	public void onDown(int x, int y) {
		if (MENU == MENU0) {
			if (MyScene.MsState == MyScene.MENU && !isWith) {
				if (R_starting.contains(x, y)) {
					MyTD.tdPlay(10);
					isButton1 = true;
				} else if (R_withing.contains(x, y)) {
					MyTD.tdPlay(10);
					isButton2 = true;
				} else if (R_quiting.contains(x, y)) {
					MyTD.tdPlay(10);
					isButton3 = true;
				} else if (tSoundON.getRectF(5).contains(x, y)) {
					SoundClock.setIsClose();
				} else if (help.getRectF(15).contains(x, y)) {
					HelpGame.createHelp();
					MyTD.tdPlay(10);
				} else if (R_more.contains(x, y)) {
					AAndroidLibgdxActivity.MoreGame();
				}
			}
		} else if (MENU == MENU1) {
			if (!isDrawPic && !isDrawAlc) {
				if (R_map1.contains(x, y)) {
					MyTD.tdPlay(10);
					isBig1 = true;
					mapD = 1;

				} else if (R_map2.contains(x, y) && MyScene.data.pass > 10) {
					MyTD.tdPlay(10);
					isBig2 = true;
					mapD = 2;

				} else if (R_map3.contains(x, y) && MyScene.data.pass > 20) {
					MyTD.tdPlay(10);
					isBig3 = true;
					mapD = 3;

				} else if (R_map4.contains(x, y) && MyScene.data.pass > 30) {
					MyTD.tdPlay(10);
					isBig4 = true;
				} else if (R_pic.contains(x, y)) {
					MyTD.tdPlay(10);
					K_x = 115;
					K_y = 99;
					getDevil();
				} else if (R_pra.contains(x, y)) {
					MyTD.tdPlay(10);
					K_x = 169;
					K_y = 147;
					getAlc();
				}

			} else if (isDrawPic) {
				if (R_x.contains(x, y)) {
					MyTD.tdPlay(10);
					isDrawPic = false;
					Nub_dev = 0;
					isDev = true;
					disDevil();
				} else if (R_choose[0].contains(x, y)) {
					MyTD.tdPlay(10);
					if (!isDev) {
						isDev = true;
						K_x = 115;
						K_y = 99;
						Nub_dev = 0;
					}
				} else if (R_choose[1].contains(x, y)) {
					MyTD.tdPlay(10);
					if (isDev) {
						isDev = false;
						K_x = 114;
						K_y = 96;
						Nub_dev = 0;
					}
				} else {
					DevDown(x, y);
				}
			} else if (isDrawAlc) {
				if (!isPac) {
					if (R_x.contains(x, y) && isAlcStart) {
						MyTD.tdPlay(10);
						isDrawAlc = false;
						isAlcSucs = true;
						disAlc();
					} else if (MyScene.data.nd >= 10 && isAlcStart && R_alc.contains(x, y)) {
						MyTD.tdPlay(10);
						MyScene.data.nd -= 10;
						isAlcing = true;
						isAlcStart = false; // 正在炼金
					} else if (isAlcSucs && R_get.contains(x, y) && !isAlcing && !isAlcStart) {
						MyTD.tdPlay(10);
						isAlcStart = true;
						isFlicker = true;

						// Item counts are capped at 99. A reward past that is still collected, but
						// the count does not rise.
						if (MyScene.data.Props[alc_index] < 99) {
							MyScene.data.Props[alc_index] += 1;
						}
						MyScene.saveGameData();
					} else if (!isAlcSucs && !isAlcing) {
						MyTD.tdPlay(10);
						isAlcStart = true;
					}

					// Checked outside the else-if chain, so a tap on the bag opens it whenever the
					// panel is in its start state.
					if (R_pac.contains(x, y) && isAlcStart) {
						MyTD.tdPlay(10);
						isPac = true;
					}
				} else {
					if (R_x.contains(x, y)) {
						MyTD.tdPlay(10);
						isPac = false;
						Nub_dev = 0;
					} else {
						AlcDown(x, y);
					}
				}
			}

		} else if (MENU == MENU2) {
			// Taps are ignored while mapd differs from mapd_, that is, until flog has handled the
			// current selection.
			if (mapd_ == mapd) {
				if (!isDrawPic && !isDrawAlc) {
					if (R_easy.contains(x, y)) {
						if (MyScene.data.pass > mapd) {
							MyTD.tdPlay(10);

							if (Nub_Difficulty != 1)
								Nub_Difficulty = 1;
						}
					} else if (R_normal.contains(x, y)) {
						// Normal needs the level's best difficulty to be at least 1, and hard
						// at least 2, matching the locks drawn by dealDrawFlog().
						if (Nub_Difficulty != 2 && MyScene.data.getPassHard(mapd) >= 1) {
							MyTD.tdPlay(10);
							Nub_Difficulty = 2;
						}
					} else if (R_hard.contains(x, y)) {
						if (Nub_Difficulty != 3 && MyScene.data.getPassHard(mapd) >= 2) {
							MyTD.tdPlay(10);
							Nub_Difficulty = 3;
						}
					} else if (R_start.contains(x, y)) {
						MyTD.tdPlay(10);
						// Only reached levels start. For zero-based level 2, a zero "zsb" save
						// value sends message 513 to the activity instead of loading.
						if (mapd < MyScene.data.pass) {
							if (mapd == 2 && GameSave.getGameDate("zsb") == 0) {
								AAndroidLibgdxActivity.handler.sendEmptyMessage(513);
							} else {
								inItGame();
								MENU = RETURN;
							}
						}

					} else if (R_back.contains(x, y)) {
						MyTD.tdPlay(10);
						isOrder = 2;
						isChange = 1;

					} else if (R_pic.contains(x, y)) {
						MyTD.tdPlay(10);
						// In the level screen this top-right area opens the skill tree, and
						// skillButton also gets the press.
						skillButton.down(x, y);
						MagicTree.initBit(true);
					}else if(shopButton.down(x, y)){
						MyTD.tdPlay(10);
						yb.loading();
					}else if (R_pra.contains(x, y)) {
						MyTD.tdPlay(10);
						K_x = 169;
						K_y = 147;
						getAlc();
					} else if (y > 100 && y < 400) {
						MyTD.tdPlay(10);
						down_x = x;
						isUp = false;

						if (x > 260 && x < 700) {
							if (!isStartNub) {
								isStartNub = true;
							}
						}
					}
				} else if (isDrawPic) {
					if (R_x.contains(x, y)) {
						MyTD.tdPlay(10);
						isDrawPic = false;
						Nub_dev = 0;
						isDev = true;
						disDevil();
					} else if (R_choose[0].contains(x, y)) {
						MyTD.tdPlay(10);
						if (!isDev) {
							isDev = true;
						}
					} else if (R_choose[1].contains(x, y)) {
						MyTD.tdPlay(10);
						if (isDev) {
							isDev = false;
						}
					} else {
						DevDown(x, y);
					}
				} else if (isDrawAlc) {
					if (!isPac) {
						if (R_x.contains(x, y) && isAlcStart) {
							MyTD.tdPlay(10);
							isDrawAlc = false;
							isAlcSucs = true;
							disAlc();
						} else if (MyScene.data.nd >= 10 && isAlcStart && R_alc.contains(x, y)) {
							MyTD.tdPlay(10);
							MyScene.data.nd -= 10;
							isAlcing = true;
							isAlcStart = false; // 正在炼金
						} else if (isAlcSucs && R_get.contains(x, y) && !isAlcing && !isAlcStart) {
							MyTD.tdPlay(10);
							isAlcStart = true;
							isFlicker = true;

							if (MyScene.data.Props[alc_index] < 99) {
								MyScene.data.Props[alc_index] += 1;
							}
							MyScene.saveGameData();
						} else if (!isAlcSucs && !isAlcing) {
							MyTD.tdPlay(10);
							isAlcStart = true;
						}

						if (R_pac.contains(x, y) && isAlcStart) {
							MyTD.tdPlay(10);
							isPac = true;
						}
					} else {
						if (R_x.contains(x, y)) {
							MyTD.tdPlay(10);
							isPac = false;
							Nub_dev = 0;
						} else {
							AlcDown(x, y);
						}
					}
				}
			}
		}
	}

	/**
	 * A drag moves the strip by half the finger travel. It is rejected if map_x would pass 330 or
	 * fall below -2950 (-350*10 + 550).
	 */
	public void onMove(int x, int y) {
		if (MENU == MENU2 && !isUp) {
			if (!(map_x + (x - down_x) / 2 > 330) && !(map_x + (x - down_x) / 2 < -350 * 10 + 550)) {
				move_x = (x - down_x) / 2;
				isFlag = false;
			}
		} else if (MENU == MENU1) {
			if (!isDrawPic && !isDrawAlc) {
				if (R_map1.contains(x, y)) {
					isBig1 = true;
					isBig2 = false;
					isBig3 = false;
					isBig4 = false;
					mapD = 1;

				} else if (R_map2.contains(x, y) && MyScene.data.pass > 10) {
					isBig1 = false;
					isBig2 = true;
					isBig3 = false;
					isBig4 = false;
					mapD = 2;

				} else if (R_map3.contains(x, y) && MyScene.data.pass > 20) {
					isBig1 = false;
					isBig2 = false;
					isBig3 = true;
					isBig4 = false;
					mapD = 3;

				} else if (R_map4.contains(x, y) && MyScene.data.pass > 30) {
					isBig1 = false;
					isBig2 = false;
					isBig3 = false;
					isBig4 = true;
					mapD = 4;
				} else {
					isBig1 = false;
					isBig2 = false;
					isBig3 = false;
					isBig4 = false;
				}
			}
		}

	}

	/**
	 * Release handler. It commits title buttons, chapter choices (which fade to MENU2 with the
	 * strip reset to 265), and strip drags.
	 */
	public void onUp(int x, int y) {
		if (MENU == MENU0) {
			isButton1 = isButton2 = isButton3 = false;
			if (!isWith) {
				if (R_starting.contains(x, y)) {
					isOrder = 2;
					isChange = 1;
				} else if (R_withing.contains(x, y)) {
					isWith = true;
				} else if (R_quiting.contains(x, y)) {
					new AlertDialog.Builder(MyGameCanvas.context).setCancelable(false).setMessage("确定退出游戏？ ")
							.setPositiveButton("確定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									System.exit(0);
								}
							}).setNegativeButton("取消", null).show();
				}
			} else {
				isWith = false;
			}
		} else if (MENU == MENU1) {
			if (!isDrawPic && !isDrawAlc) {
				isBig1 = isBig2 = isBig3 = isBig4 = false;
				if (R_map1.contains(x, y)) {
					mapD = 1;
					getMap_c1();
					isOrder = 3;
					isChange = 1;
					Check = 1;
					map_x = 265;
				} else if (R_map2.contains(x, y) && MyScene.data.pass > 10) {
					mapD = 2;
					getMap_c2();
					isOrder = 3;
					isChange = 1;
					Check = 2;
					map_x = 265;
				} else if (R_map3.contains(x, y) && MyScene.data.pass > 20) {
					mapD = 3;
					getMap_c3();
					isOrder = 3;
					isChange = 1;
					Check = 3;
					map_x = 265;
				} else if (R_map4.contains(x, y) && MyScene.data.pass > 30) {
					mapD = 4;
					Nub_Difficulty = 1;
					// Chapter 4 has no level strip: it goes straight to loading, or to the result
					// view if a level was just cleared.
					if (!PassState.isPass()) {
						setTjPlay();
					} else {
						MENU = MENU2;
					}
				} else if (R_return.contains(x, y)) {
					MyTD.tdPlay(10);
					isOrder = 1;
					isChange = 1;
				}
			}
		} else if (MENU == MENU2) {
			if (!isDrawPic && !isDrawAlc) {
				// Short drags (under 30 px), drags past either end (265 centres card 0, -2885
				// centres card 9) and drags over one card width are folded into map_x at once.
				// Other drags are left to deal_2's slide.
				if ((move_x < 30 && move_x > -30) || (map_x == 265 && move_x > 0)
						|| (map_x == -2885 && move_x < 0) || move_x > 350 || move_x < -350) {
					map_x += move_x;
					move_x = 0;
					isUp = true;
					isMove = false;
				} else {
					isUp = true;
					isMove = true;
				}
			}
		}
	}

	/**
	 * Chapter 4 always uses the fixed zero-based index 30, which setBackState checks to return to
	 * the chapter map.
	 */
	public static void setTjPlay() {
		if (mapD == 4) {
			mapd = 30;
			inItGame();
			MENU = RETURN;
		}
	}

	/**
	 * Entry point for touches. type 0 is down, 1 is up and 2 is move, and up clears the drag flags
	 * before dispatch. Touches are dropped on the loading screen, and rescaled to 960x540 on the
	 * others.
	 */
	public void touch(int x, int y, int point, byte type) {
		if (type == 1) {
			isUp = true;
			isMove = false;
		}
		if (MENU != RETURN) {

			x = getW960(x);
			y = getH540(y);
			if (MENU == MENU2) {
				if (MyScene.data.isLearnSkill == 1) {
					if (type == 0 && R_pic.contains(x, y)) {
						MyTD.tdPlay(10);
						MagicTree.initBit(true);
						// Tapping the skill icon ends the tutorial, sets the flag to 2, and saves
						// it, so the hint does not return.
						MyScene.data.isLearnSkill = 2;
						MyScene.saveGameData();
					}
					return;
				} else {
					if (type == 0) {
						if (PassState.isPass()) {
							PassState.downPass(x, y);
						}
					}
				}
			}

			if (point == 0 && isChange == 0) {
				System.out.println("isChange111111");
			}
			switch (type) {
			case 0:
				onDown(x, y);
				break;
			case 1:
				onUp(x, y);
				skillButton.up(x, y);
				break;
			case 2:
				onMove(x, y);
				break;
			}
		}
	}

	/**
	 * Selects one of 11 bag cells. It moves the frame K_x/K_y onto the cell and stores the index
	 * in Nub_dev, which drawAlchemy uses to show that item.
	 */
	public void AlcDown(int x, int y) {
		if (R_Alc[0].contains(x, y)) {
			MyTD.tdPlay(10);
			K_x = 169;
			K_y = 147;
			Nub_dev = 0;
		} else if (R_Alc[1].contains(x, y)) {
			MyTD.tdPlay(10);
			K_x = 250;
			K_y = 147;
			Nub_dev = 1;
		} else if (R_Alc[2].contains(x, y)) {
			MyTD.tdPlay(10);
			K_x = 331;
			K_y = 147;
			Nub_dev = 2;
		} else if (R_Alc[3].contains(x, y)) {
			MyTD.tdPlay(10);
			K_x = 414;
			K_y = 147;
			Nub_dev = 3;
		} else if (R_Alc[4].contains(x, y)) {
			MyTD.tdPlay(10);
			K_x = 494;
			K_y = 147;
			Nub_dev = 4;
		} else if (R_Alc[5].contains(x, y)) {
			MyTD.tdPlay(10);
			K_x = 169;
			K_y = 239;
			Nub_dev = 5;
		} else if (R_Alc[6].contains(x, y)) {
			MyTD.tdPlay(10);
			K_x = 250;
			K_y = 239;
			Nub_dev = 6;
		} else if (R_Alc[7].contains(x, y)) {
			MyTD.tdPlay(10);
			K_x = 331;
			K_y = 239;
			Nub_dev = 7;
		} else if (R_Alc[8].contains(x, y)) {
			MyTD.tdPlay(10);
			K_x = 414;
			K_y = 239;
			Nub_dev = 8;
		} else if (R_Alc[9].contains(x, y)) {
			MyTD.tdPlay(10);
			K_x = 494;
			K_y = 239;
			Nub_dev = 9;
		} else if (R_Alc[10].contains(x, y)) {
			MyTD.tdPlay(10);
			K_x = 169;
			K_y = 326;
			Nub_dev = 10;
		}
	}

	/**
	 * Selects one of 20 catalog cells. Monster cells 0 through 15 need showNpcBook. Tower cells
	 * need isTdType, with the same grouping as drawDevil. A locked cell keeps the old selection.
	 */
	public void DevDown(int x, int y) {
		if (R_devil[0].contains(x, y)) {
			MyTD.tdPlay(10);
			if (isDev) {
				if (MyScene.data.showNpcBook[0] == 1) {
					K_x = 115;
					K_y = 99;
					Nub_dev = 0;
				}
			} else {
				if (MyScene.data.isTdType[0] == 1) {
					K_x = 114;
					K_y = 96;
					Nub_dev = 0;
				}
			}
		} else if (R_devil[1].contains(x, y)) {
			MyTD.tdPlay(10);
			if (isDev) {
				if (MyScene.data.showNpcBook[1] == 1) {
					K_x = 196;
					K_y = 99;
					Nub_dev = 1;
				}
			} else {
				if (MyScene.data.isTdType[0] == 1) {
					K_x = 195;
					K_y = 96;
					Nub_dev = 1;
				}
			}
		} else if (R_devil[2].contains(x, y)) {
			MyTD.tdPlay(10);
			if (isDev) {
				if (MyScene.data.showNpcBook[2] == 1) {
					K_x = 277;
					K_y = 99;
					Nub_dev = 2;
				}
			} else {
				if (MyScene.data.isTdType[0] == 1) {
					K_x = 276;
					K_y = 96;
					Nub_dev = 2;
				}
			}
		} else if (R_devil[3].contains(x, y)) {
			MyTD.tdPlay(10);
			if (isDev) {
				if (MyScene.data.showNpcBook[3] == 1) {
					K_x = 360;
					K_y = 99;
					Nub_dev = 3;
				}
			} else {
				if (MyScene.data.isTdType[1] == 1) {
					K_x = 359;
					K_y = 96;
					Nub_dev = 3;
				}
			}
		} else if (R_devil[4].contains(x, y)) {
			MyTD.tdPlay(10);
			if (isDev) {
				if (MyScene.data.showNpcBook[4] == 1) {
					K_x = 441;
					K_y = 99;
					Nub_dev = 4;
				}
			} else {
				if (MyScene.data.isTdType[1] == 1) {
					K_x = 440;
					K_y = 96;
					Nub_dev = 4;
				}
			}
		} else if (R_devil[5].contains(x, y)) {
			MyTD.tdPlay(10);
			if (isDev) {
				if (MyScene.data.showNpcBook[5] == 1) {
					K_x = 115;
					K_y = 191;
					Nub_dev = 5;
				}
			} else {
				if (MyScene.data.isTdType[1] == 1) {
					K_x = 114;
					K_y = 189;
					Nub_dev = 5;
				}
			}
		} else if (R_devil[6].contains(x, y)) {
			MyTD.tdPlay(10);
			if (isDev) {
				if (MyScene.data.showNpcBook[6] == 1) {
					K_x = 196;
					K_y = 191;
					Nub_dev = 6;
				}
			} else {
				if (MyScene.data.isTdType[2] == 1) {
					K_x = 195;
					K_y = 189;
					Nub_dev = 6;
				}
			}
		} else if (R_devil[7].contains(x, y)) {
			MyTD.tdPlay(10);
			if (isDev) {
				if (MyScene.data.showNpcBook[7] == 1) {
					K_x = 277;
					K_y = 191;
					Nub_dev = 7;
				}
			} else {
				if (MyScene.data.isTdType[2] == 1) {
					K_x = 276;
					K_y = 189;
					Nub_dev = 7;
				}
			}
		} else if (R_devil[8].contains(x, y)) {
			MyTD.tdPlay(10);
			if (isDev) {
				if (MyScene.data.showNpcBook[8] == 1) {
					K_x = 360;
					K_y = 191;
					Nub_dev = 8;
				}
			} else {
				if (MyScene.data.isTdType[2] == 1) {
					K_x = 359;
					K_y = 189;
					Nub_dev = 8;
				}
			}
		} else if (R_devil[9].contains(x, y)) {
			MyTD.tdPlay(10);
			if (isDev) {
				if (MyScene.data.showNpcBook[9] == 1) {
					K_x = 441;
					K_y = 191;
					Nub_dev = 9;
				}
			} else {
				if (MyScene.data.isTdType[3] == 1) {
					K_x = 440;
					K_y = 189;
					Nub_dev = 9;
				}
			}
		} else if (R_devil[10].contains(x, y)) {
			MyTD.tdPlay(10);
			if (isDev) {
				if (MyScene.data.showNpcBook[10] == 1) {
					K_x = 115;
					K_y = 282;
					Nub_dev = 10;
				}
			} else {
				if (MyScene.data.isTdType[3] == 1) {
					K_x = 114;
					K_y = 280;
					Nub_dev = 10;
				}
			}
		} else if (R_devil[11].contains(x, y)) {
			MyTD.tdPlay(10);
			if (isDev) {
				if (MyScene.data.showNpcBook[11] == 1) {
					K_x = 196;
					K_y = 282;
					Nub_dev = 11;
				}
			} else {
				if (MyScene.data.isTdType[3] == 1) {
					K_x = 195;
					K_y = 280;
					Nub_dev = 11;
				}
			}
		} else if (R_devil[12].contains(x, y)) {
			MyTD.tdPlay(10);
			if (isDev) {
				if (MyScene.data.showNpcBook[12] == 1) {
					K_x = 277;
					K_y = 282;
					Nub_dev = 12;
				}
			} else {
				if (MyScene.data.isTdType[4] == 1) {
					K_x = 276;
					K_y = 280;
					Nub_dev = 12;
				}
			}
		} else if (R_devil[13].contains(x, y)) {
			MyTD.tdPlay(10);
			if (isDev) {
				if (MyScene.data.showNpcBook[13] == 1) {
					K_x = 360;
					K_y = 282;
					Nub_dev = 13;
				}
			} else {
				if (MyScene.data.isTdType[4] == 1) {
					K_x = 359;
					K_y = 280;
					Nub_dev = 13;
				}
			}
		} else if (R_devil[14].contains(x, y)) {
			MyTD.tdPlay(10);
			if (isDev) {
				if (MyScene.data.showNpcBook[14] == 1) {
					K_x = 441;
					K_y = 282;
					Nub_dev = 14;
				}
			} else {
				if (MyScene.data.isTdType[4] == 1) {
					K_x = 440;
					K_y = 280;
					Nub_dev = 14;
				}
			}
		} else if (R_devil[15].contains(x, y)) {
			MyTD.tdPlay(10);
			if (isDev) {
				if (MyScene.data.showNpcBook[15] == 1) {
					K_x = 115;
					K_y = 375;
					Nub_dev = 15;
				}
			} else {
				if (MyScene.data.isTdType[5] == 1) {
					K_x = 114;
					K_y = 373;
					Nub_dev = 15;
				}
			}
		} else if (R_devil[16].contains(x, y)) {
			MyTD.tdPlay(10);
			if (!isDev) {
				if (MyScene.data.isTdType[5] == 1) {
					K_x = 195;
					K_y = 373;
					Nub_dev = 16;
				}
			}
		} else if (R_devil[17].contains(x, y)) {
			MyTD.tdPlay(10);
			if (!isDev) {
				if (MyScene.data.isTdType[5] == 1) {
					K_x = 276;
					K_y = 373;
					Nub_dev = 17;
				}
			}
		} else if (R_devil[18].contains(x, y)) {
			MyTD.tdPlay(10);
			if (!isDev) {
				if (MyScene.data.isTdType[6] == 1) {
					K_x = 359;
					K_y = 373;
					Nub_dev = 18;
				}
			}
		} else if (R_devil[19].contains(x, y)) {
			MyTD.tdPlay(10);
			if (!isDev) {
				if (MyScene.data.isTdType[7] == 1) {
					K_x = 440;
					K_y = 373;
					Nub_dev = 19;
				}
			}
		}
	}

	/**
	 * Maps a device x to the 960-wide layout. For example, x 960 on a 1920-wide screen gives 480.
	 */
	private int getW960(float x) {
		return (int) (960 * x / MyGameCanvas.SCREEN_WIDTH);
	}

	private int getH540(float y) {
		return (int) (540 * y / MyGameCanvas.SCREEN_HEIGHT);
	}

	/**
	 * Called when leaving play. Chapter 4 (mapd 30) returns to the chapter map. Other levels
	 * return to the strip, moved to the next level when isNext is set. isEnd is cleared so the
	 * next load runs.
	 */
	public static void setBackState(boolean isNext) {
		isEnd = false;
		if (mapd == 30) {
			MENU = MENU1;
		} else {
			if (isNext) {
				setFlog((mapd + 1));
			}
			MENU = MENU2;
		}
		PassState.initP();
	}

	/**
	 * Reloads the same level and difficulty: clearing isEnd lets dealData run again on the RETURN
	 * screen.
	 */
	public static void replay() {
		isEnd = false;
		MENU = RETURN;
	}

	/**
	 * Back key: does nothing while the loading image is up. The alchemy panel can't be closed
	 * mid-spin, and the bag closes before the panel.
	 */
	public void keyBack() {
		if (!isLoading) {
			switch (MENU) {
			case MENU0:
				if (isWith) {
					isWith = false;
				} else {
					AndroidDialog.getDialog("是否退出游戏").setNeutralButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							System.exit(0);
						}
					}).setNegativeButton("取消", null).show();
				}
				break;
			case MENU1:
				if (isDrawPic) {
					MyTD.tdPlay(10);
					isDrawPic = false;
					Nub_dev = 0;
					isDev = true;
					disDevil();
				} else if (isDrawAlc) {
					if (!isAlcing) {
						if (!isPac) {
							MyTD.tdPlay(10);
							isDrawAlc = false;
							isAlcSucs = true;
							disAlc();
						} else {
							MyTD.tdPlay(10);
							isPac = false;
							Nub_dev = 0;
						}
					}
				} else {
					isOrder = 1;
					isChange = 1;
				}
				break;
			case MENU2:
				if (MyScene.data.isLearnSkill != 1) {
					if (MagicTree.isOk) {
						MagicTree.treeBack();
					} else if (isDrawAlc) {
						if (!isAlcing) {
							if (!isPac) {
								MyTD.tdPlay(10);
								isDrawAlc = false;
								isAlcSucs = true;
								disAlc();
							} else {
								MyTD.tdPlay(10);
								isPac = false;
								Nub_dev = 0;
							}
						}
					} else {
						isOrder = 2;
						isChange = 1;
					}
				}
				break;
			}
		}
	}

	public void onPause() {
	}

	public void onResume() {
		MyGameCanvas.isCome = 1;
	}
}
