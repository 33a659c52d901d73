/*
 * Shows the end-of-stage result dialog for a win or a loss. setShowPass resets the shared scale,
 * builds a SimpleDialog with two hit areas and attaches a ViewWin or ViewFail. That view's deal
 * grows the scale each call while its draw renders the result sprite and the stage numbers. The
 * button handlers decide whether the player returns to the menu, continues, or restarts.
 */
package xixi.avg.ui;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.xixi.tdhj.MyScene;

import xixi.avg.Map;
import xixi.avg.MyTD;
import xixi.avg.TDEff.TdBitData;
import xixi.avg.add.DataDraw;
import xixi.avg.add.EffBuffer;
import xixi.avg.add.dialog.DialogView;
import xixi.avg.add.dialog.OnDialogClick;
import xixi.avg.add.dialog.SimpleDialog;
import xixi.avg.sprite.TextTureSp;

public class UnPlay {

	public static final byte ONPASSWIN=1,ONPASSFAIL=2;
	/**
	 * This scale is shared by every UnPlay and both views; setShowPass resets it, so each dialog
	 * scales in.
	 */
	private static float sc=0;
	private byte playState;

	/**
	 * A state other than ONPASSWIN or ONPASSFAIL matches no case, so no dialog is shown.
	 */
	public void setShowPass(byte state) {
		playState=state;
		sc=0;
		SimpleDialog sd;
		float x, y;
		switch (playState) {
		case ONPASSWIN:
			x=TdBitData.passplay[0].tx;
			y=TdBitData.passplay[0].ty;
			MyTD.tdPlay(13);
			sd=new SimpleDialog(null,x,y);
			// Both win buttons dismiss and mark skill learning as available; they differ only in
			// the value passed to MyScene.setMenu.
			sd.setButton1(null,new RectF(144 + x,327 + y,247 + x,434 + y),new OnDialogClick() {

				public void onclick(SimpleDialog dia, byte type) {
					dia.disMiss();
					dealShowSkill();
					MyScene.setMenu(false);
				}
			}).setButton2(null,new RectF(416 + x,327 + y,515 + x,434 + y),new OnDialogClick() {

				public void onclick(SimpleDialog dia, byte type) {
					dia.disMiss();
					dealShowSkill();
					MyScene.setMenu(true);
				}
			}).addView(new ViewWin()).show();
			break;
		case ONPASSFAIL:
			x=TdBitData.passplay[2].tx;
			y=TdBitData.passplay[2].ty;
			sd=new SimpleDialog(null,x,y);
			// The fail buttons go to MyScene.setMenu(false) or restart with MyScene.resPlay().
			sd.setButton1(null,new RectF(42 + x,219 + y,161 + x,320 + y),new OnDialogClick() {

				public void onclick(SimpleDialog dia, byte type) {
					MyScene.setMenu(false);
					dia.disMiss();
				}
			}).setButton2(null,new RectF(320 + x,219 + y,425 + x,320 + y),new OnDialogClick() {

				public void onclick(SimpleDialog dia, byte type) {
					MyScene.resPlay();
					dia.disMiss();
				}
			}).addView(new ViewFail()).show();
			break;
		}
	}

	/**
	 * Changes isLearnSkill only from 0 to 1 and leaves any other value alone.
	 */
	private void dealShowSkill() {
		if (MyScene.data.isLearnSkill == 0) MyScene.data.isLearnSkill=1;
	}

	public void draw(Canvas c, float x, float y) {
		switch (playState) {
		case ONPASSFAIL:
			break;
		case ONPASSWIN:
			break;
		}
	}

	public static final void draw(Canvas c) {
	}

	/**
	 * Grows sc by 0.025 per call and clamps it to exactly 1, so it takes about 40 calls to reach
	 * full size. Because the clamp assigns 1, the sc == 1 test in ViewFail.deal can become true.
	 */
	private void dealView() {
		if (sc + 0.025F < 1)
			sc += 0.025F;
		else
			sc=1;
	}

	class ViewFail extends DialogView {
		EffBuffer eb=new EffBuffer();
		/**
		 * Starts at passplay[1] and later moves to passplay[2], which is drawn together with each,
		 * maxEach and onPass.
		 */
		int index=1;

		@Override
		public void draw(Canvas c, float x, float y) {
			MyScene.backBG.drawTexture(c,null);
			TextTureSp t=TdBitData.passplay[index];
			t.setScale1(sc);
			t.drawTexture(c,null);
			// sc isn't reset when index changes, so passplay[2] appears at full size immediately.
			if (index == 2) {
				int each=Map.opd.each, maxEach=Map.opd.maxEach;
				int onPass=Map.opd.onPass;
				DataDraw.drawData(c,292 + t.tx,140 + t.ty,each,
						11,1,TdBitData.hpBrushT[5],5,6);
				DataDraw.drawData(c,298 + t.tx,140 + t.ty,-1,
						11,1,TdBitData.hpBrushT[5],2,4);
				DataDraw.drawData(c,328 + t.tx,140 + t.ty,maxEach,
						11,1,TdBitData.hpBrushT[5],5,4);
				DataDraw.drawData(c,272 + t.tx,180 + t.ty,onPass,
						11,1,TdBitData.hpBrushT[5],3,3);
			}
		}

		@Override
		public void deal() {
			dealView();
			// The switch waits until the scale-in is finished and eb.bufferTime(0,1000) returns
			// true; after that index stays 2 and sound 12 plays only once.
			if ((index != 2) && (sc == 1)) if (eb.bufferTime(0,1000)) {
				MyTD.tdPlay(12);
				index=2;
			}
		}

	}

	class ViewWin extends DialogView {

		@Override
		public void draw(Canvas c, float x, float y) {
			MyScene.backBG.drawTexture(c,null);
			TextTureSp t=TdBitData.passplay[0];
			t.setScale1(sc);
			t.drawTexture(c,null);
			// YB and jnd are drawn in one column at x 340 from the sprite origin, on rows 232 and
			// 292.
			DataDraw.drawData(c,(340 + t.tx),232 + t.ty,Map.opd.YB,
					11,1,TdBitData.hpBrushT[5],3,2);
			DataDraw.drawData(c,(340 + t.tx),292 + t.ty,Map.opd.jnd,
					11,1,TdBitData.hpBrushT[5],3,2);
		}

		@Override
		public void deal() {
			dealView();
		}

	}
}
