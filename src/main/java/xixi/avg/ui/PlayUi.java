/*
 * Runs the in-game top bar: it draws the counters and three toggle icons, and turns touches on
 * three fixed hit areas into a speed toggle, a pause toggle, or a settings dialog with two volume
 * sliders. The static flags isUpPlay and isPlayGame are the state drawUi reads to choose icons,
 * and resPlay resets them together with MyGameCanvas.ismove. The settings dialog can open setPass,
 * a three-button dialog whose buttons continue, go to the menu or restart.
 */
package xixi.avg.ui;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.xixi.tdhj.MyGameCanvas;
import sr.xixi.tdhj.MyScene;

import xixi.avg.Map;
import xixi.avg.MyTD;
import xixi.avg.TDEff.TdBitData;
import xixi.avg.add.DataDraw;
import xixi.avg.add.dialog.OnDialogClick;
import xixi.avg.add.dialog.OnKeyBack;
import xixi.avg.add.dialog.ProgressClick;
import xixi.avg.add.dialog.ProgressDialog;
import xixi.avg.add.dialog.SimpleDialog;
import xixi.avg.add.dialog.SimpleDialogS;
import xixi.utlis.MusicPlay;
import xixi.utlis.SoundClock;

public class PlayUi {

	/**
	 * The three hit areas lie side by side along the top edge (710-800, 801-882, 883-960), so one
	 * touch can match at most one of them.
	 */
	private static final RectF upR=new RectF(710,-2,800,70),
			playR=new RectF(801,-2,882,70),setR=new RectF(883,-2,960,70);

	/**
	 * Built during class initialisation from TdBitData.playUi[6], so that sprite must already be
	 * loaded when PlayUi is first used.
	 */
	private static final ProgressDialog pre1=new ProgressDialog(TdBitData.playUi[6].tx + 160,
			TdBitData.playUi[6].ty + 96),
			pre2=new ProgressDialog(TdBitData.playUi[6].tx + 160,TdBitData.playUi[6].ty + 171);

	/**
	 * isUpPlay chooses between setSp(2) and setSp(1); isPlayGame is kept as the inverse of
	 * MyGameCanvas.ismove.
	 */
	public static boolean isUpPlay,isPlayGame;

	/**
	 * Only the release event applies the slider value; MusicPlay.setVolume() is called afterwards
	 * so the new first volume takes effect.
	 */
	private static ProgressClick pc1=new ProgressClick() {

		public void move(int x, int y, float addP) {
		}

		public void down(int x, int y, float addP) {}

		public void up(int x, int y, float addP) {
			SoundClock.setVolume1(addP);
			MusicPlay.setVolume();
		}
	};
	/**
	 * Same as pc1, but it only stores the second volume and calls nothing else.
	 */
	private static ProgressClick pc2=new ProgressClick() {

		public void move(int x, int y, float addP) {
		}

		public void down(int x, int y, float addP) {
		}

		public void up(int x, int y, float addP) {
			SoundClock.setVolume2(addP);
		}
	};

	/**
	 * Called each time the settings dialog opens, so both sliders start from the current saved
	 * volumes.
	 */
	public static void dealPre() {
		pre1.setProgress(TdBitData.playUi[7],SoundClock.getVolume1());
		pre2.setProgress(TdBitData.playUi[7],SoundClock.getVolume2());
		pre1.setProgressClick(pc1);
		pre2.setProgressClick(pc2);
	}

	public static void drawUi(Canvas c) {
		TdBitData.playUi[0].drawTexture(c,null);
		TdBitData.playUi[1].drawTexture(c,null);
		// playUi[2] or [3] mirrors isUpPlay, and playUi[5] or [4] mirrors isPlayGame.
		if (isUpPlay)
			TdBitData.playUi[2].drawTexture(c,null);
		else
			TdBitData.playUi[3].drawTexture(c,null);
		if (isPlayGame)
			TdBitData.playUi[5].drawTexture(c,null);
		else
			TdBitData.playUi[4].drawTexture(c,null);
		DataDraw.drawData(c,62,17,Map.opd.moods,11,1,TdBitData.hpBrushT[3],6,1);
		DataDraw.drawData(c,205,17,MyScene.data.nd,11,1,TdBitData.hpBrushT[3],3,1);
		DataDraw.drawData(c,312,17,Map.opd.lifeS,11,1,TdBitData.hpBrushT[3],2,1);
		DataDraw.drawData(c,655,17,Map.opd.each,11,1,TdBitData.hpBrushT[3],2,1);
		// This -1 is drawn between each (x 655) and maxEach (x 688) on the same row.
		DataDraw.drawData(c,670,17,-1,11,1,TdBitData.hpBrushT[3],2,1);
		DataDraw.drawData(c,688,17,Map.opd.maxEach,11,1,TdBitData.hpBrushT[3],2,1);
	}

	/**
	 * Reacts only to the first pointer with type 0; every other combination is ignored.
	 */
	public static void touch(int x, int y, int point, byte type) {
		if (point == 0)
			switch (type) {
			case 0:
				if (upR.contains(x,y)) {
					MyTD.tdPlay(10);
					isUpPlay=!isUpPlay;
					if (isUpPlay)
						MyScene.setSp(2);
					else
						MyScene.setSp(1);
				}
				if (playR.contains(x,y)) {
					MyTD.tdPlay(10);
					// Flipping isPlayGame and setting ismove to its negation keeps the two flags
					// opposite.
					isPlayGame=!isPlayGame;
					MyGameCanvas.ismove=!isPlayGame;
				}
				if (setR.contains(x,y)) {
					MyTD.tdPlay(10);
					dealPre();
					float x1=TdBitData.playUi[6].tx, y1=TdBitData.playUi[6].ty;
					new SimpleDialogS(TdBitData.playUi[6].setT2(MyScene.backBG),0,0).setButton1(
							null,new RectF(28 + x1,210 + y1,152 + x1,314 + y1),new OnDialogClick() {

								// Only type 1 acts: the dialog is dismissed first and then setPass
								// opens its replacement.
								public void onclick(SimpleDialog dia, byte type) {
									if (type == 1) {
										dia.disMiss();
										PlayUi.setPass();
									}
								}
							}).setButton2(null,new RectF(294 + x1,210 + y1,426 + x1,314 + y1),
									new OnDialogClick() {

										public void onclick(SimpleDialog dia, byte type) {
											if (type == 1) dia.disMiss();
										}
									}).addView(pre1).addView(pre2).setKeyBack(new OnKeyBack() {

										public boolean keyBack(SimpleDialog dia) {
											dia.disMiss();
											return false;
										}
									}).show();
					// Opening settings always leaves the game unpaused-state flags at isPlayGame
					// false and ismove true, matching the playUi[4] icon.
					isPlayGame=false;
					MyGameCanvas.ismove=true;
				}
				break;
			}
	}

	/**
	 * Each button uses type 0 to swap in its pressed texture and type 1 to restore the normal one
	 * and act. Button 1 only dismisses, button 2 calls MyScene.setMenu(false) and button 3 calls
	 * MyScene.resPlay(). The dialog is shown before it is returned.
	 */
	public static SimpleDialog setPass() {
		SimpleDialog s=new SimpleDialogS(TdBitData.continueUi[2].setT2(MyScene.backBG),0,0)
				.setButton1(TdBitData.continueUi[0],null,new OnDialogClick() {

					public void onclick(SimpleDialog dia, byte type) {
						switch (type) {
						case 0:
							dia.setButton1(TdBitData.continueUi[1]);
							break;
						case 1:
							dia.setButton1(TdBitData.continueUi[0]);
							dia.disMiss();
							break;
						}
					}
				}).setButton2(TdBitData.continueUi[3],null,new OnDialogClick() {

					public void onclick(SimpleDialog dia, byte type) {
						switch (type) {
						case 0:
							dia.setButton2(TdBitData.continueUi[4]);
							break;
						case 1:
							dia.setButton2(TdBitData.continueUi[3]);
							MyScene.setMenu(false);
							dia.disMiss();
							break;
						}
					}
				}).setButton3(TdBitData.continueUi[6],null,new OnDialogClick() {

					public void onclick(SimpleDialog dia, byte type) {
						switch (type) {
						case 0:
							dia.setButton3(TdBitData.continueUi[5]);
							break;
						case 1:
							dia.setButton3(TdBitData.continueUi[6]);
							MyScene.resPlay();
							dia.disMiss();
							break;
						}
					}
				}).setButtonNone(null,null,new OnDialogClick() {

					// A type 1 outside all buttons restores the three normal textures, so a press
					// dragged off a button doesn't leave it drawn as pressed.
					public void onclick(SimpleDialog dia, byte type) {
						if (type == 1) {
							dia.setButton1(TdBitData.continueUi[0]);
							dia.setButton2(TdBitData.continueUi[3]);
							dia.setButton3(TdBitData.continueUi[6]);
						}
					}
				}).setKeyBack(new OnKeyBack() {

					public boolean keyBack(SimpleDialog dia) {
						dia.disMiss();
						return false;
					}
				}).setOnClickType((byte) -1);
		s.show();
		return s;
	}

	/**
	 * Restores the same state as the non-toggled icons: speed flag off with setSp(1), isPlayGame
	 * false, ismove true.
	 */
	public static void resPlay() {
		isPlayGame=false;
		isUpPlay=false;
		MyGameCanvas.ismove=true;
		MyScene.setSp(1);
	}
}
