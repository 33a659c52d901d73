/*
 * Stackable dialog variant: each shown instance takes the next slot in a static array shared by
 * all instances, sized to 25 by the first constructor, instead of using the single global dialog.
 * draw and touch act only while the instance is shown. disMiss frees its slot and renumbers the
 * dialogs above it. setFalse does nothing here, so a touch on no button leaves
 * MyGameCanvas.isDialog as it was.
 */
package xixi.avg.add.dialog;

import android.graphics.Canvas;

import xixi.avg.MyTD;
import xixi.avg.sprite.TextTureSp;

public class SimpleDialogS extends SimpleDialog {

	public static SimpleDialogS[] dialogs;

	/**
	 * Number of occupied slots; slots 0 to dialogCount-1 are filled in the order the dialogs were
	 * shown.
	 */
	public static int dialogCount;

	private int diaNum;

	private static final byte DIALOGMAX = 25;

	/**
	 * Only the first call sizes the array; later calls with any other max are ignored.
	 */
	public static void initDialogMax(int max) {
		if (dialogs == null) {
			dialogs = new SimpleDialogS[max];
		}
	}

	private boolean isShow;

	public SimpleDialogS(TextTureSp bg, float x, float y) {
		super(bg, x, y);
		SimpleDialogS.initDialogMax(DIALOGMAX);
	}

	public SimpleDialogS(TextTureSp bg) {
		super(bg);
		SimpleDialogS.initDialogMax(DIALOGMAX);
	}

	@Override
	public void disMiss() {
		// Frees the slot recorded at show and moves the dialogs above it down one slot; does
		// nothing for a dialog that is not shown.
		if (dialogCount > 0 && isShow) {
			MyTD.tdPlay(10);
			isShow = false;
			dialogCount--;
			for (int i = diaNum; i < dialogCount; i++) {
				dialogs[i] = dialogs[i + 1];
				dialogs[i].diaNum = i;
			}
			dialogs[dialogCount] = null;
			System.out.println("dialogCount---" + dialogCount);
		}
	}

	@Override
	public void show() {
		// When every slot is taken, show does nothing and the dialog stays hidden.
		if (dialogCount < dialogs.length) {
			diaNum = dialogCount;
			dialogs[diaNum] = this;
			dialogCount++;
			isShow = true;
			System.out.println("dialogCount---" + dialogCount);
		}
	}

	@Override
	public void draw(Canvas c) {
		if (isShow) {
			super.draw(c);
		}
	}

	@Override
	public void setFalse() {
	}

	@Override
	public boolean touch(int x, int y, int point, byte type) {
		// A hidden dialog never consumes a touch.
		return isShow ? super.touch(x, y, point, type) : false;
	}

}
