/*
 * Advances one shared frame index for the magic warning animation, wrapping to 0. It steps once
 * 328 sleep units have accumulated. draw renders the current frame at a given point.
 */
package xixi.avg.TDEff.Magic;

import android.graphics.Canvas;

import sr.xixi.tdhj.MyScene;

import xixi.avg.TDEff.TdBitData;

public class MagicWarn {
	private static int countBuffer;
	private static int index;

	public void draw(Canvas c, float x, float y) {
		TdBitData.magicWarn[index].drawTexture(c, x, y, null);
	}

	public static void deal() {
		if ((countBuffer += MyScene.getSleep()) >= 328) {
			countBuffer = 0;
			if (index < TdBitData.magicWarn.length - 1)
				index++;
			else
				index = 0;
		}
	}
}
