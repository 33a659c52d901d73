/*
 * A dialog showing one NPC's illustration and its PD, MD and hp values. setShowNpcBook starts an
 * opening animation, and deal advances it. When the first pass ends, deal loads the illustration
 * and shows a SimpleDialog with this view added. The animation then keeps running from frame 2
 * until the dialog's button closes it. isAnima carries the phase: 0 idle, 1 opening, 2 dialog
 * shown.
 */
package xixi.avg.npc;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.xixi.tdhj.MyGameCanvas;
import sr.xixi.tdhj.MyScene;

import xixi.avg.MyTD;
import xixi.avg.TDEff.TdBitData;
import xixi.avg.add.DataDraw;
import xixi.avg.add.EffBuffer;
import xixi.avg.add.dialog.DialogView;
import xixi.avg.add.dialog.OnDialogClick;
import xixi.avg.add.dialog.SimpleDialog;
import xixi.avg.data.NpcBaseData;
import xixi.avg.sprite.ImageSprite;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

/**
 * npc图鉴，只显示npc主要信息，名字，攻击，生命，防御等
 * 
 * 
 */
public class NpcBookView extends DialogView {

	/** npc头像数据 */
	private ImageSprite is = new ImageSprite();
	/** 图鉴左右间动画 */
	private EffBuffer eb = new EffBuffer();
	/** 显示主界面 ，图鉴动画 */
	private int isAnima;

	/** 背景数据 */
	private TextTureSp t;

	/** npc图片名字，按编号从小到大来排序 */
	private static final String[] pathName = { "mt", "yh", "el", "wx", "gh",
			"mm", "xmgh", "nt", "mw", "ms", "cc", "xt", "xm", "ql", "jjy",
			"sbs" };
	/** 是否显示npc图鉴 */
	private boolean isShow;
	/** 显示npc名字 */
	private int npcName;
	/** 提示已显示的时间 */
	private int showPrompt;
	/** 是不是显示提示 */
	private boolean isPrompt;
	/** 最大显示时间 */
	private static final int MAXSHOWTIME = 10000;

	// ---------------数据定制----------------
	/** 按钮位置 */
	private static final float x = 5, y = 80, w = 57, h = 57;

	public NpcBookView() {

	}

	/**
	 * Returns to idle with no illustration and places the head sprite in the 57-by-57 button whose
	 * corner is at (5, 80).
	 */
	public void init() {
		isShow = false;
		isAnima = 0;
		isPrompt = false;
		npcName = 0;
		showPrompt = 0;
		t = null;
		is.setOffset(5);
		is.setRectf(x, y, x + w, y + h);
	}

	public void draw(Canvas c) {
		if (isAnima != 0) {
			MyGameCanvas.setMaxS(c);

			int frame = eb.getIndex();
			// Frame 5 of npcBookEff serves as the dialog background in setDialog, so the animation
			// shows frame 4 in its place.
			if (frame == 5)
				frame = 4;
			TdBitData.npcBookEff[frame].drawTexture(c, null);
			c.restore();
		}
	}

	@Override
	public void deal() {
		if (isAnima != 0) {
			// The second argument is 2 while opening and 4 once the dialog is up. On a -1 result,
			// the first pass opens the dialog, and every pass restarts at index 2.
			if (eb.dealLastBuffer(6, isAnima == 2 ? 4 : 2, false) == -1) {
				if (isAnima == 1) {
					setDialog();
					isAnima = 2;
				}
				eb.setIndex(2);
			}
		} else if (isPrompt) // 显示剩下提示
		{
			// Adds the elapsed tick time from MyScene.getSleep until the total would reach 10000,
			// then hides the prompt and resets the counter.
			if (showPrompt + MyScene.getSleep() < MAXSHOWTIME) {
				showPrompt += MyScene.getSleep();
			} else {
				isPrompt = false;
				showPrompt = 0;
			}

		}
	}

	@Override
	public void draw(Canvas c, float x, float y) {
		// Relies on setDialog having set t before isShow becomes true. The stats are placed at
		// fixed offsets from the dialog background's corner.
		if (isShow) {
			float tx = TdBitData.npcBookEff[5].tx;
			float ty = TdBitData.npcBookEff[5].ty;
			t.drawTexture(c, tx - 2, ty, null);
			DataDraw.drawData(c, tx + 178, ty + 342, (int) NpcBaseData.getPD(npcName), 10f, 0,
					TdBitData.hpBrushT[1], 3, 1);
			DataDraw.drawData(c, tx + 254, ty + 342, (int) NpcBaseData.getMD(npcName), 10f, 0,
					TdBitData.hpBrushT[1], 3, 1);
			DataDraw.drawData(c, tx + 324 + 10, ty + 342, (int) NpcBaseData.gethp(npcName), 10f, 0,
					TdBitData.hpBrushT[1], 5, 1);
		}
	}

	/**
	 * 调出图鉴 ，根据图鉴类型来自动设置对话框， 动画，npc属性显示等
	 * 
	 * @param type
	 */
	public void setShowNpcBook(int type) {
		// type is 1-based: the data check uses type - 1, and setDialog indexes npcBook1 and
		// pathName with npcName - 1. So type 1 shows "mt", and valid values run from 1 to 16.
		// Nothing starts if the check fails.
		if (MyScene.data.isShowNpcBook(type - 1)) {
			MyTD.tdPlay(0);
			showPrompt = 0;
			npcName = type;
			isAnima = 1;
		}
	}

	private void setDialog() {
		// -----------------------
		if (TdBitData.npcBook1[npcName - 1] == null) {
			Utils.bitmapRecycle(TdBitData.npcBook1);
			TdBitData.npcBook1[npcName - 1] = new TextTureSp(
					Utils.getTosdcardImage("imgs/illustration/" + pathName[npcName - 1]), 114, 62);
		}
		System.out.println("npctujian---------------");
		t = TdBitData.npcBook1[npcName - 1];
		// -----------------------

		float x = TdBitData.npcBookEff[5].tx;
		float y = TdBitData.npcBookEff[5].ty;

		new SimpleDialog(TdBitData.npcBookEff[5].setT2(MyScene.backBG), 0, 0)
				.setButton1(null, new RectF(x + 5, y + 463, x + 113, y + 539),
						new OnDialogClick() {
							@Override
							public void onclick(SimpleDialog dia, byte type) {
								// Closing clears both flags, which stops deal from advancing the
								// animation and draw from rendering it.
								dia.disMiss();
								NpcBookView.this.isShow = false;
								NpcBookView.this.isAnima = 0;
							}
						}).addView(this).show();
		isShow = true;
	}
}
