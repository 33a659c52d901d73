/*
 * Acts as the top-level scene controller: one static state byte, MsState, decides whether draw,
 * deal, touch, keyClick, onPause and onResume go to the logo, the menu, the play screen or the
 * animation. The state constants come from MenuHelp. Static fields hold the shared menu,
 * animation, screen and saved GameData, so other classes can switch state (setMenu, resPlay,
 * setPlay) or record results (addPass, failPass) without a scene reference. The constructor starts
 * in LOGO, loads saved data, builds the logo and menu, then initialises the pools.
 */
package sr.xixi.tdhj;

import android.graphics.Canvas;

import xixi.avg.AiLogo;
import xixi.avg.Map;
import xixi.avg.MyAnimation;
import xixi.avg.MyMenu;
import xixi.avg.MyScreen;
import xixi.avg.MyTD;
import xixi.avg.TDEff.Magic.MagicSelect;
import xixi.avg.add.dialog.SimpleDialogS;
import xixi.avg.data.save.GameData;
import xixi.avg.data.save.GameSave;
import xixi.avg.npc.NpcProp;
import xixi.avg.npc.SuperNpc;
import xixi.avg.sprite.PointF;
import xixi.avg.sprite.TextTureSp;
import xixi.avg.ui.MagicTree;
import xixi.avg.ui.PlayUi;
import xixi.utlis.Utils;

public class MyScene implements MenuHelp {
	public static final int NEXTFRAMETIME = 41;
	/**
	 * Replaced by the saved copy in initGameData when one is read; otherwise this fresh instance
	 * stays.
	 */
	public static GameData data = new GameData();
	/**
	 * Stays null until loadScreen runs; the PLAY branches of draw and deal dereference it.
	 */
	public static MyScreen screen;
	public static MyMenu menu;
	public static MyAnimation ani;
	public static final TextTureSp backBG = new TextTureSp(
			Utils.getTosdcardImage("imgs/backbg"));
	public static boolean isAgian;
	public static byte MsState;
	/**
	 * Multiplier in getTime and divisor in getSleepBySpeed; starts at 1.
	 */
	private static int speed = 1;
	public static long time = 0;
	private static final byte SLEEP = 8;
	AiLogo logo;

	public MyScene() {
		backBG.setAlpha(0.5f);
		SimpleDialogS.initDialogMax(5);
		ani = new MyAnimation();
		// Starting state; AiLogo.draw later moves it to ANIMATION.
		MsState = LOGO;
		initGameData();
		this.init();
		
		initMusic();
	}

	public void init() {
		logo = new AiLogo();
		menu = new MyMenu();
	}


	public static void initMusic() {
		MyTD.initPool();
		NpcProp.initPool();
		SuperNpc.initPool();
	}

	private void initGameData() {
		// A null read leaves the default GameData in place.
		GameData d = GameSave.readData();
		if (d != null)
			data = d;
	}

	public static void addPass(int pass, int hard, int yb, int nd, int jnd) {
		// Every change is written out at once through saveGameData, so a finished pass is
		// persisted before returning.
		data.chageJnd(jnd);
		data.addPass(pass);
		data.setPassHard(pass, hard);
		data.chageNd(nd);
		data.chageYb(yb);
		saveGameData();
	}

	public static void failPass(int pass, int hard, int yb, int nd) {
		// On failure only nd and yb change; the pass and hardness records are left as they are.
		data.chageNd(nd);
		data.chageYb(yb);
		saveGameData();
	}

	public static void saveGameData() {
		GameSave.writeData(data);
	}

	public void draw(Canvas c) {

		switch (MsState) {
		case LOGO:
			// LOGO and ANIMATION draw between setMaxS and c.restore(), while MENU and PLAY draw on
			// the canvas directly.
			MyGameCanvas.setMaxS(c);
			drawlogo(c);
			c.restore();
			break;
		case MENU:
			menu.drawMenu(c);
			break;
		case PLAY:
			screen.draw(c);
			break;
		case ANIMATION:
			MyGameCanvas.setMaxS(c);
			ani.draw(c);
			c.restore();
			break;

		default:
			break;
		}

	}

	private void drawlogo(Canvas c) {
		logo.draw(c);
	}
	public static void setSp(int sp){
		speed = sp;
	}
	
	public static long getTime(){
		// Clamps time up to at least SLEEP before scaling: time 3 with speed 2 gives 8*2 = 16, and
		// time 20 with speed 1 gives 20.
		long T = time;
		if (T <= getSleep()) {
			T = getSleep();
		}
		return speed* T;	
	}

	public void deal() {
		// MagicTree is handled before the state switch whenever its flag is set, whatever the
		// state.
		if (MagicTree.isOk)
			MagicTree.deal();
		switch (MsState) {
		case MENU:
			menu.dealMenu();
			break;
		case PLAY:
			screen.deal(time);
			break;
		case ANIMATION:
			ani.deal();
			break;

		default:
			break;
		}

	}
	
	public static int getSleep(){
		return SLEEP;
	}
	public static int getSp(){
		return speed;
	}
	
	public static int getSleepBySpeed(){
		// Integer division: speed 3 gives 8/3 = 2.
		return SLEEP/speed;
	}
	
	public void touch(int x, int y, int point, byte type) {

		switch (MsState) {
		case LOGO:
			logoDown(x, y, point, type);
			break;
		case ANIMATION:
			aniDown(x, y, point, type);
			// falls through to the menu handling
		case MENU:
			MenuDown(x, y, point, type);
			break;
		case PLAY:
			PlayDown(x, y, point, type);
			break;
		default:
			break;
		}

	}

	private void logoDown(int x, int y, int point, byte type) {
	}

	private void aniDown(int x, int y, int point, byte type) {
		ani.touch(x, y, point, type);
	}

	private void MenuDown(int x, int y, int point, byte type) {
		menu.touch(x, y, point, type);
	}

	private void PlayDown(int x, int y, int point, byte type) {
		// Screen coordinates are converted through PointF before they reach the map.
		Map.touch((int) PointF.getX_(x), (int) PointF.getY_(y), point, type);
	}

	public void keyClick(int key) {
		switch (MsState) {
		case MENU:
			if (menu != null)
				menu.keyBack();
			break;
		case PLAY:
			Map.keyBack();
			break;
		default:
			break;
		}

	}

	public void onPause() {
		switch (MsState) {
		case MENU:
			menu.onPause();
			break;
		case PLAY:
			Map.onPause();
			break;
		default:
			break;
		}
	}

	public void onResume() {

		switch (MsState) {
		case MENU:
			menu.onResume();
			break;
		case PLAY:
			Map.onResume();
			break;

		case ANIMATION:
			// ANIMATION has no resume handler of its own; it only sets this canvas flag.
			MyGameCanvas.isCome = 1;
			break;
		default:
			break;
		}

	}

	public static void setMenu(boolean isNext) {
		// Clears both MagicSelect panels and resets the play UI before going back to MENU.
		MagicSelect.isShowPackage = false;
		MagicSelect.isShowMagic = false;
		MyMenu.setBackState(isNext);
		PlayUi.resPlay();
		MsState = MENU;
	}

	public static void resPlay() {
		MsState = MENU;
		MagicSelect.isShowPackage = false;
		MagicSelect.isShowMagic = false;
		// Unlike setMenu, this calls MyMenu.replay instead of setBackState.
		MyMenu.replay();
		PlayUi.resPlay();
	}

	public static void setPlay() {
		MsState = PLAY;
		PlayUi.resPlay();
	}

	public static void loadScreen() {
		// Builds the screen on first use; later calls reuse it and replay the current Map.pass.
		if (screen == null)
			screen = new MyScreen();
		else
			screen.replay(Map.pass);
	}

}
