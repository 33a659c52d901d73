/*
 * Shows a help overlay in a dialog: a background, a close icon in the bottom-right corner, and one
 * of five pages chosen by tapping five tabs along the top. createHelp reuses a single shared
 * instance. The images are loaded once and freed when the dialog exits. Exit is requested by a
 * flag, set by the close icon or the back key, and carried out on the next draw, which dismisses
 * the dialog and disposes of the images.
 */
package xixi.avg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import sr.xixi.tdhj.P;

import xixi.avg.add.dialog.DialogView;
import xixi.avg.add.dialog.OnKeyBack;
import xixi.avg.add.dialog.SimpleDialog;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.MusicPlay;
import xixi.utlis.Utils;

public class HelpGame extends DialogView {

	
	private static HelpGame help;
	
	private static TextTureSp[] helpT;
	private static boolean isCreate;
	private static boolean isExit;
	private static RectF [] rSelect = new RectF[5];
	
	private int selectIndex;

	private HelpGame() {
		
	}
	// 初始化帮助界面图片
	private static void Init() {
		
		if (helpT == null) {

			// 读图
			helpT = new TextTureSp[7];
			helpT[0] = new TextTureSp(Utils.getTosdcardImage("imgs/bzbj"));
			Bitmap bt = Utils.getTosdcardImage("imgs/X");
			// Placed so that its bottom-right corner meets the P.w by P.h corner.
			helpT[1] = new TextTureSp(bt, P.w - bt.getWidth(),
					P.h - bt.getHeight());
		
			// Slots 2 to 6 load files numbered 1 to 5, one per tab.
			for (int i = 2; i < helpT.length; i++) {
				helpT[i] = new TextTureSp(Utils.getTosdcardImage("imgs/bz"
						+ (i - 1)));
			}
			System.out.println("isChange2222");
		}
		isCreate = true;
	}
	
	private static void InitRect() {
    	float xo = 247;
    	float xf = 712;
    	// Splits the 247–712 span into five tabs 93 px wide: tab 0 covers x 247–340 and tab 4
    	// covers 619–712, all at y 15–70.
    	float w = (xf - xo) / 5;
    	for (int i = 0; i < rSelect.length; i++) {
			rSelect[i] = new RectF(i * w + xo, 15, (i + 1) * w + xo , 70);
		}
    }

	public void disPose() {
		isCreate = false;
		Utils.bitmapRecycle(helpT);
		helpT = null;
		isExit = false;

	}

	private void create() {
		Init();
		InitRect();
		selectIndex = 0;
		isView = true;
	}
	
	public static void createHelp() {
		if(help == null)help = new HelpGame();
		help.create();
		// helpT[0] is read after create has loaded the images, so it exists when the dialog is
		// built.
		new SimpleDialog(helpT[0]).addView(help).setKeyBack(new OnKeyBack() {
			@Override
			public boolean keyBack(SimpleDialog dia) {
				// Only sets the flag; draw performs the dismissal.
				isExit = true;
				return false;
			}
		}).show();
	}

	@Override
	public void draw(Canvas c, float x, float y) {
		if (isCreate) {
			helpT[0].drawTexture(c, null);
			helpT[1].drawTexture(c, null);
			helpT[selectIndex + 2].drawTexture(c, null);
			MusicPlay.pause();
			
			if (isExit) {
				if (SimpleDialog.dialog != null) {
					SimpleDialog.dialog.disMiss();
				}
				disPose();
			}
			System.out.println("createHelpcreateHelp2222");
			 
		}
	}

	@Override
	public boolean touch(int x, int y, int point, byte type) {
		if (isCreate && !isExit) {
			switch (type) {
			case 0:
				// Only type 0 is handled, and a hit on the close icon wins over the tabs.
				if(helpT[1].getRectF().contains(x, y)){
					isExit = true;
				} else {
					for (int i = 0; i < 5; i++) {
						if (rSelect[i].contains(x, y)) {
							selectIndex = i;
							MyTD.tdPlay(10);
							break;
						}
					}
				}
				return true;
			}
		}
		return false;
	}
}
