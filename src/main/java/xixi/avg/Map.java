/*
 * Holds the current pass's map state in static fields and drives it each frame. init resets the
 * flags, and loadMap loads the textures, the TTDDXY array of MyTD entries and the pass data; it
 * must run before drawMap, dealMap or touch, since all three iterate TTDDXY. drawMap paints the
 * layers in a fixed order. dealMap advances game logic only after GameStart.isEnd() turns true.
 * touch passes input down a priority chain, in which the first handler that consumes it returns.
 * downIndex, isTouchTd and isTouchCreateTd carry the current selection between touches.
 */
package xixi.avg;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.xixi.tdhj.MyGameCanvas;
import sr.xixi.tdhj.MyScene;
import sr.xixi.tdhj.R;

import xixi.avg.TDEff.FirePow;
import xixi.avg.TDEff.LylAtkEff;
import xixi.avg.TDEff.Magic.FuZhuPlay;
import xixi.avg.TDEff.Magic.FuZhuText;
import xixi.avg.TDEff.Magic.Magic1;
import xixi.avg.TDEff.Magic.MagicSelect;
import xixi.avg.TDEff.TDEffLyl;
import xixi.avg.TDEff.TdBitData;
import xixi.avg.add.dialog.SimpleDialogS;
import xixi.avg.data.MyTdData;
import xixi.avg.data.save.GameData;
import xixi.avg.data.save.OnPassData;
import xixi.avg.data.toNpc.NpcToMapOut;
import xixi.avg.dataOut.MagicOut;
import xixi.avg.eff.NpcOutLoseShow;
import xixi.avg.eff.PlayHpEff;
import xixi.avg.eff.YbEff;
import xixi.avg.npc.MoodNpc;
import xixi.avg.npc.NpcProp;
import xixi.avg.npc.SuperNpc;
import xixi.avg.npc.errorState.JGTArrayEff;
import xixi.avg.sprite.SimpleSprite;
import xixi.avg.sprite.TextTureSp;
import xixi.avg.ui.GameStart;
import xixi.avg.ui.PlayUi;
import xixi.utlis.MusicPlay;
import xixi.utlis.Utils;

public class Map {

	/**
	 * Background of the current pass, loaded from mapName + (pass + 10) + ".jpg"; for example,
	 * pass 3 loads "imgs/map/13.jpg".
	 */
	private static TextTureSp tsMap;

	/**
	 * Four textures, quan1 to quan4, loaded on the first load only and kept for later passes.
	 */
	public static TextTureSp[] tsMapT;

	/**
	 * Built fresh for each pass by MyTDXY.getTDP; it is null until the first loadMap.
	 */
	public static MyTD[] TTDDXY;

	private static final String mapName = "imgs/map/";

	/**
	 * isLoadEnd makes repeated loadMap calls skip the asset-loading block until init clears it.
	 */
	public static boolean isCopy, isEach, isLoadEnd;

	public static int pass = -1;

	// 可触摸点击到的变量
	private static int downIndex;

	public static boolean isTouchTd;

	/**
	 * Build buttons are only hit-tested inside this band, x 0 to 860 and y 400 to 540.
	 */
	private static final RectF selectIntem = new RectF(0, 400, 860, 540);

	/** 是否是点击状态 */
	public static boolean isTouchCreateTd;

	public static int arrayIndex;

	public static int arrayState;

	/**
	 * While fist is 0, the next drawMap runs its one-time start step.
	 */
	public static int fist;

	public static MagicSelect ms = new MagicSelect();

	public static final MagicOut mo = new MagicOut();

	public static OnPassData opd = new OnPassData();

	public static FuZhuText fzt = new FuZhuText();

	public static GameFistStory gfs = new GameFistStory();

	/**
	 * Clearing isLoadEnd here makes the next loadMap reload every asset.
	 */
	public static void init() {
		NpcOutLoseShow.initS();
		MagicSelect.isShowPackage = false;
		MagicSelect.isShowMagic = false;
		isCopy = false;
		isEach = false;
		isLoadEnd = false;
		InitMap();
		isTouchTd = false;
		isTouchCreateTd = false;
		downIndex = 0;
		arrayState = 0;
		arrayIndex = 0;
		fist = 0;
		GameStart.isEnd = false;
	}

	/**
	 * For each type in isTdType, shows exactly one of the two sprites at that index: tdItemShow
	 * when GameData.isTrue holds, otherwise tdItemShow_.
	 */
	public static void InitMap() {
		int[] tTypes = MyScene.data.isTdType;
		for (int i = 0; i < tTypes.length; i++) {
			if (GameData.isTrue(tTypes[i])) {
				TdBitData.tdItemShow[i].setIsShow(true);
				TdBitData.tdItemShow_[i].setIsShow(false);
			} else {
				TdBitData.tdItemShow[i].setIsShow(false);
				TdBitData.tdItemShow_[i].setIsShow(true);
			}
		}
	}

	public static int UN = 2;

	/**
	 * Every call clears NpcProp and MoodNpc and rebuilds TTDDXY. Textures, path and pass data
	 * reload only when isLoadEnd is false.
	 */
	public static void loadMap(int pass, int grade) {
		NpcProp.clean();
		MoodNpc.clean();
		Map.pass = pass;
		if (pass == 1) {
			gfs.init();
			PassHelp.init();
		}
		if (!isLoadEnd) {
			System.out.println("pass========" + pass);
			ms.dealInit();
			opd.hard = grade;
			InitMap();
			opd.init(pass);
			// Releases the previous pass's background before tsMap is replaced.
			Utils.disPoseTextTureSp(tsMap);
			NpcToMapOut.initPath(pass);
			tsMap = null;
			if (tsMapT == null) {
				tsMapT = new TextTureSp[4];
				tsMapT[0] = new TextTureSp(Utils.getTosdcardImage(mapName
						+ "quan1"));
				tsMapT[1] = new TextTureSp(Utils.getTosdcardImage(mapName
						+ "quan2"));
				tsMapT[2] = new TextTureSp(Utils.getTosdcardImage(mapName
						+ "quan3"));
				tsMapT[3] = new TextTureSp(Utils.getTosdcardImage(mapName
						+ "quan4"));
			}
			tsMap = new TextTureSp(Utils.getTosdcardImage(mapName + (pass + 10)
					+ ".jpg"));
		}
		// Runs even when loading was skipped, and SuperNpc gets the same array instance.
		TTDDXY = MyTDXY.getTDP(pass, opd);
		SuperNpc.setMyTd(TTDDXY);
		isLoadEnd = true;
	}

	public static void drawMap(Canvas c) {
		if (fist == 0) {
			fist = 1;
			// On the first frame, either starts the help story or shows the GameStart screen.
			if (PassHelp.isPlay()) {
				gfs.setPlay(0);
			} else {
				GameStart.setShow();
			}
		}
		MyGameCanvas.setMaxS(c);
		if (tsMap != null) {
			tsMap.drawTexture(c, null);
		}
		// drawBottom runs under setMaxS, whereas drawUpLv runs after the restore, outside that
		// state.
		for (MyTD t : TTDDXY) {
			t.drawBottom(c);
		}
		// 画出兵时的旗子
		NpcToMapOut.drawOut(c, pass);
		arrayIndex = JGTArrayEff.getArrayIndex();
		MyScreen.drawNpc(c);
		NpcProp.drawP(c);
		// Each c.restore() follows a MyGameCanvas.setMaxS call.
		c.restore();
		for (MyTD t : TTDDXY) {
			t.drawUpLv(c);
		}
		MyGameCanvas.setMaxS(c);
		// The build buttons are drawn only while a MyTD selection is open.
		if (isTouchTd) {
			for (SimpleSprite t : TdBitData.tdItemShow) {
				t.drawSprite(c);
			}
			for (SimpleSprite t : TdBitData.tdItemShow_) {
				t.drawSprite(c);
			}
		}
		// 无论等级多少，　都是先画涟漪的
		TDEffLyl.tdLyl.drawAtkEff(c);
		// 画特殊地图的覆盖装饰效果.
		NpcToMapOut.drawInIcon(c, pass);
		for (Magic1 m : MagicSelect.magicS) {
			if (m != null) {
				m.draw(c);
			}
		}

		FirePow.drawF(c);

		fzt.draw(c);

		LylAtkEff.drawL(c);

		PlayUi.drawUi(c);

		ms.draw(c);

		MoodNpc.drawI(c);

		mo.drawData(c);

		FuZhuPlay.drawBfUi(c);

		YbEff.drawY(c);

		// The start screen is hidden while the help sequence plays.
		if (!PassHelp.isPlayHelp) {
			GameStart.draw(c);
		}

		PassHelp.draw(c);

		c.restore();

		// 画出上升的数字或兵的死亡
		NpcOutLoseShow.drawS(c);
	}

	public static void dealMap(SuperNpc[] npc, long time) {
		// Unit, wave and MyTD logic runs only once GameStart.isEnd() returns true. dealCreadTd,
		// GameStart.deal and dealPassMusic run on every call.
		if (GameStart.isEnd()) {
			for (SuperNpc t : npc) {
				t.deal();
			}
			ms.deal();
			SuperNpc.dealArray();
			PlayHpEff.dealHp();
			dealNextEach(npc);
			NpcToMapOut.deal();
			NpcToMapOut.dealPass(pass);
			LylAtkEff.dealL();
			dealTd();

			NpcOutLoseShow.logicS();
		}
		dealCreadTd();
		GameStart.deal();
		dealPassMusic();
	}

	private static void dealPassMusic() {
		// Each branch requests R.raw.sound_03, on every tick.
		if (pass <= 10) {
			MusicPlay.play(R.raw.sound_03);
		} else if (pass <= 20) {
			MusicPlay.play(R.raw.sound_03);
		} else if (pass <= 30) {
			MusicPlay.play(R.raw.sound_03);
		} else if (pass > 30) {
			MusicPlay.play(R.raw.sound_03);
		}
	}

	public static void dealTd() {
		fzt.deal();
		Magic1.dealCd();
		FuZhuPlay.dealCd();
		FuZhuPlay.dealBfUi();
		for (MyTD t : TTDDXY) {
			t.deal();
		}
		for (Magic1 m : MagicSelect.magicS) {
			if (m != null) {
				m.deal();
			}
		}
	}

	/**
	 * Acts only while MyScreen.isPass is 0 and isEach is set. Before the last wave, once
	 * dealEachTime reports true it loads and resets the NPCs and clears isEach. On the last wave,
	 * the pass is marked done when every NPC is dead.
	 */
	private static void dealNextEach(SuperNpc[] npc) {
		if (MyScreen.isPass == 0) {
			if (isEach) {
				if (!opd.isLastEach()) {
					if (MyScreen.dealEachTime()) {
						MyScreen.loadNpc();
						MyScreen.resNpc();
						NpcToMapOut.setPlay();
						isEach = false;
					}
				} else {
					if (MyScreen.isNpcDie()) {
						MyScreen.isPass = 1;
					}
				}
			}
		}
	}

	/**
	 * Order matters: PlayUi sees input first, and returns here while isPlayGame is set. NpcProp
	 * and ms can consume it, and NpcToMapOut and npcBook always receive it.
	 */
	public static void touch(int x, int y, int point, byte type) {
		if (!PassHelp.isPlayHelp) {
			PlayUi.touch(x, y, point, type);
		}
		if (PlayUi.isPlayGame) {
			return;
		}
		if (NpcProp.downP(x, y, point, type)) {
			return;
		}
		NpcToMapOut.touch(x, y, point, type);
		MyScreen.npcBook.touch(x, y, point, type);
		if (ms.down(x, y, point, type)) {
			for (MyTD t : TTDDXY) {
				t.setIsTouch(false);
			}
			return;
		}
		if (isTouchTd) {
			if (type == 1) {
				// On release, button i builds type i + 1; for example, i = 2 builds type 3. The
				// cost from getCreateMood is deducted by loseMood, and createTD runs only if that
				// succeeds. During help, only button 0 is accepted, and only when actionCount(1)
				// allows it.
				if (selectIntem.contains(x, y)) {
					for (byte i = 0; i < TdBitData.tdItemShow.length; i++) {
						SimpleSprite t = TdBitData.tdItemShow[i];
						if (t.isSprite(x, y)) {
							if (PassHelp.isPlayHelp) {
								if (i == 0 && PassHelp.actionCount(1)) {
									byte tType = (byte) (i + 1);
									if (opd.loseMood(MyTdData
											.getCreateMood(tType, -1))) {
										TTDDXY[downIndex].createTD(tType);
									}
								}
							} else {
								byte tType = (byte) (i + 1);
								if (opd.loseMood(MyTdData.getCreateMood(
										tType, -1))) {
									TTDDXY[downIndex].createTD(tType);
								}
							}
							return;
						}
					}
				}
				// A tap on a disabled button is swallowed so that it does not clear the selection.
				for (SimpleSprite t : TdBitData.tdItemShow_) {
					if (t.isSprite(x, y)) {
						return;
					}
				}
			}
			for (int i = 0; i < TTDDXY.length; i++) {
				MyTD td = TTDDXY[i];
				if (PassHelp.isPlayHelp) {
					continue;
				}
				if (td.touchTd(x, y, point, type)) {
					for (MyTD t : TTDDXY) {
						if (td != t) {
							t.setIsTouch(false);
						}
					}
					downIndex = i;
					return;
				}
			}
			// A release that hits nothing closes the selection, except during help.
			if (type == 1) {
				if (!PassHelp.isPlayHelp) {
					for (MyTD t : TTDDXY) {
						t.setIsTouch(false);
					}
					cleanTouchTd();
				}
			}
			return;
		}
		// While isTouchCreateTd is set, the level-up touch on each MyTD gets the first chance.
		if (isTouchCreateTd) {
			for (int i = 0; i < TTDDXY.length; i++) {
				MyTD td = TTDDXY[i];
				if (td.touchLvTd(x, y, point, type)) {
					return;
				}
			}
		}

		for (int i = 0; i < TTDDXY.length; i++) {
			MyTD td = TTDDXY[i];
			if (td.touchTd(x, y, point, type)) {
				// During the first four help steps, other selections are left as they are.
				if (PassHelp.isPlayHelp && PassHelp.helpCount < 4) {

				} else {
					if (isTouchCreateTd) {
						for (MyTD t : TTDDXY) {
							if (td != t) {
								t.setIsTouch(false);
							}
						}
					}
				}
				downIndex = i;
				return;
			}
		}
	}

	public static void keyBack() {
		if (!PassHelp.isPlayHelp && !PlayUi.isPlayGame && !MyGameCanvas.isDialog) {
			PlayUi.setPass();
		}
	}

	public static void onPause() {
	}

	/**
	 * Marks the canvas as resumed. Unless help, a dialog or a pending SimpleDialogS is up, it
	 * opens the pass screen and clears isPlayGame.
	 */
	public static void onResume() {
		MyGameCanvas.isCome = 10;
		MyGameCanvas.ismove = true;
		if (!PassHelp.isPlayHelp && !MyGameCanvas.isDialog
				&& SimpleDialogS.dialogCount <= 0) {
			PlayUi.setPass();
			if (PlayUi.isPlayGame) {
				PlayUi.isPlayGame = false;
			}
		}
	}

	/**
	 * Checks whether the current mood covers the build cost of tType, without deducting it.
	 */
	private static boolean isCreate(int tType) {
		return opd.isFullMood(MyTdData.getCreateMood(tType, -1));
	}

	/**
	 * Walks a fixed 8 types, so isTdType and both sprite arrays need at least 8 entries. Index 7
	 * while isHasTjt, or index 6 while isHasLyl, is forced to the disabled sprite. Other unlocked
	 * types are enabled only when affordable. Locked types get setIsShowT(true).
	 */
	private static void dealCreadTd() {
		int[] tTypes = MyScene.data.isTdType;
		for (int i = 0; i < 8; i++) {
			if (GameData.isTrue(tTypes[i])) {
				boolean isHas = false;
				if (i == 7) {
					if (MyTD.isHasTjt) {
						TdBitData.tdItemShow[i].setIsShow(false);
						TdBitData.tdItemShow_[i].setIsShow(true);
						isHas = true;
					}
				} else if (i == 6) {
					if (MyTD.isHasLyl) {
						TdBitData.tdItemShow[i].setIsShow(false);
						TdBitData.tdItemShow_[i].setIsShow(true);
						isHas = true;
					}
				}
				if (!isHas) {
					if (isCreate(i + 1)) {
						TdBitData.tdItemShow[i].setIsShow(true);
						TdBitData.tdItemShow_[i].setIsShow(false);
					} else {
						TdBitData.tdItemShow[i].setIsShow(false);
						TdBitData.tdItemShow_[i].setIsShow(true);
					}
					TdBitData.tdItemShow_[i].setIsShowT(false);
				}
			} else {
				TdBitData.tdItemShow_[i].setIsShowT(true);
				TdBitData.tdItemShow[i].setIsShow(false);
				TdBitData.tdItemShow_[i].setIsShow(true);
			}
		}
	}

	public static void cleanTouchTd() {
		downIndex = -1;
		isTouchTd = false;
	}

	/**
	 * Identity scan, so downIndex is left unchanged when t is not in TTDDXY.
	 */
	public static void getDownIndex(MyTD t) {
		for (int i = 0; i < TTDDXY.length; i++) {
			MyTD td = TTDDXY[i];
			if (td == t) {
				downIndex = i;
			}
		}
	}

	/**
	 * Jitters x by -5 to 5 and lifts y by 20, then clamps x to 20–930 and y to 40–520. For
	 * example, (940, 50) becomes (930, 40) before the loss is shown and deducted.
	 */
	public static void setNpcOut(int unit, float x, float y) {
		x = x + Utils.getRandom(-5, 5);
		y = y - 20;
		if (x >= 930) {
			x = 930;
		} else if (x <= 20) {
			x = 20;
		}
		if (y <= 40) {
			y = 40;
		} else if (y >= 520) {
			y = 520;
		}
		NpcOutLoseShow.create(x, y, unit);
		opd.loseLife(unit);
	}

	public static boolean isEndPass() {
		// Only pass 30 played outside copy mode counts as the final pass.
		return pass == 30 && !isCopy;
	}
}
