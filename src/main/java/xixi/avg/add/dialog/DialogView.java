/*
 * Base for custom content inside a SimpleDialog: subclasses draw at the dialog origin, and while
 * isView is true they receive the dialog's touches.
 */
package xixi.avg.add.dialog;

import android.graphics.Canvas;

public abstract class DialogView {

	public boolean isView = false;

	public DialogView() {
	}

	public abstract void draw(Canvas c, float x, float y);

	public void deal() {
	}

	public void disMiss() {
	}

	public boolean touch(int x, int y, int point, byte type) {
		return false;
	}
}
