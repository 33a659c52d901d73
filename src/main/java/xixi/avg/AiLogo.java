/*
 * Draws a logo image on every frame and, after 100 draws, switches the scene to ANIMATION.
 */
package xixi.avg;

import android.graphics.Canvas;

import sr.xixi.tdhj.MyScene;

import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

public class AiLogo {
	private int time = 0;
	private TextTureSp logo = new TextTureSp(Utils.getTosdcardImage("imgs/animation/ailogo.jpg"), 0, 0);
	public AiLogo() {
		logo.setIsDrawC(true);
	}
	public void draw(Canvas c){
		logo.drawTexture(c, 0, 0, null);
		// Counts frames, not time, so the delay depends on the draw rate.
		if (time < 100) {
			time ++;
		} else {
			MyScene.MsState = MyScene.ANIMATION;
		}
	}
}
