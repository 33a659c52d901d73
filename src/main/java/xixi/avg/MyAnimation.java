/*
 * Plays a three-scene intro. Each deal tick pans, fades and zooms the current image in ani and
 * picks a caption from text, and draw renders both. After the third scene, or on a touch release,
 * it sets MyScene.MsState to MENU. The constructor loads the sound into the static mc, then the
 * images, then resets the counters.
 */
package xixi.avg;

import android.graphics.Canvas;

import sr.xixi.tdhj.MyScene;
import sr.xixi.tdhj.R;

import xixi.avg.sprite.TextTureSp;
import xixi.utlis.MusicPlay;
import xixi.utlis.MusicPool;
import xixi.utlis.SoundClock;
import xixi.utlis.Utils;

public class MyAnimation {
	/**
	 * Loaded and centred when the class loads; this class never draws it.
	 */
	public static TextTureSp djjx = new TextTureSp(Utils
			.getTosdcardImage("imgs/jixu")).setTextTureSpCXY();

	private TextTureSp[] ani = new TextTureSp[3];
	/**
	 * The six captions are drawn at (0, 480), selected by text_index.
	 */
	private TextTureSp[] text = new TextTureSp[6];
	private float pic_x;
	private float pic_y;
	private float Zoom;
	private float alpha;
	private int pic_index;
	private int text_index;
	private int count;

	public MyAnimation() {
		mc.loading(0, R.raw.sound_10);
		ImageInit();
		ValueInit();
		SoundClock.getVolume();

	}

	public void ImageInit() {
		ani[0] = new TextTureSp(Utils.getTosdcardImage("imgs/animation/ani01.jpg"));
		ani[1] = new TextTureSp(Utils.getTosdcardImage("imgs/animation/ani02.jpg"));
		ani[2] = new TextTureSp(Utils.getTosdcardImage("imgs/animation/ani03.jpg"));
		text[0] = new TextTureSp(Utils.getTosdcardImage("imgs/animation/tc0"));
		text[1] = new TextTureSp(Utils.getTosdcardImage("imgs/animation/tc1"));
		text[2] = new TextTureSp(Utils.getTosdcardImage("imgs/animation/tc2"));
		text[3] = new TextTureSp(Utils.getTosdcardImage("imgs/animation/tc3"));
		text[4] = new TextTureSp(Utils.getTosdcardImage("imgs/animation/tc4"));
		text[5] = new TextTureSp(Utils.getTosdcardImage("imgs/animation/tc5"));
		ani[0].setIsDrawC(true);
		ani[1].setIsDrawC(true);
		ani[2].setIsDrawC(true);
	}

	public void ValueInit() {
		pic_x = -120;
		pic_y = 0;
		pic_index = 0;
		text_index = 0;
		Zoom = 0;
		count = 0;
		alpha = 0;
	}

	/**
	 * Scene 0 rises 0.4 per tick until y reaches -180 (about 450 ticks) and switches to caption 1
	 * below -50. It then zooms by 0.001 up to 0.2 (about 200 ticks) and holds for 300 ticks before
	 * scene 1 starts at x 0. Alpha rises by 0.01 until it passes 0.9, then snaps to 1.
	 */
	public void deal() {
		MusicPlay.play(R.raw.sound_01);
		if (pic_index == 0) {
			if (pic_y > -180) {
				pic_y -= 0.4;
				if (pic_y < -50) {
					text_index = 1;
				}
				if (alpha < 0.9) {
					alpha += 0.01;
				} else {
					alpha = 1;
				}
			} else {
				if (Zoom < 0.2) {
					Zoom += 0.001;
					text_index = 2;
				} else {
					count++;
				}
				if (count > 300) {
					count = 0;
					pic_x = 0;
					pic_y = 0;
					pic_index = 1;
					text_index = 0;
					Zoom = 0;
					alpha = 0;
				}
			}
		} else if (pic_index == 1) {
			// Pans diagonally until x reaches -120 (about 250 ticks). Caption 4 shows at count
			// 200, and scene 2 starts at y -65 after 500 ticks.
			if (pic_x > -120) {
				pic_x -= 0.48;
				pic_y -= 0.264;
				text_index = 3;
			} else {
				count++;
				if (count == 200) {
					text_index = 4;
				}
				if (count > 500) {
					count = 0;
					pic_x = 0;
					pic_y = -65;
					pic_index = 2;
					text_index = 0;
					Zoom = 0;
					alpha = 0;
				}
			}
			if (alpha < 0.9) {
				alpha += 0.01;
			} else {
				alpha = 1;
			}
		} else if (pic_index == 2) {
			// Pans at 0.24 per tick for about 500 ticks, showing caption 5 once x passes -20. It
			// then zooms to 0.2, and after 400 more ticks it goes to the menu.
			if (pic_x > -120) {
				pic_x -= 0.24;
				if (pic_x < -20) {
					text_index = 5;
				}
			} else {
				if (Zoom < 0.2) {
					Zoom += 0.001;
				} else {
					count++;
				}
				if (count > 400) {
					count = 0;
					MyScene.MsState = MyScene.MENU;
				}
			}
			if (alpha < 0.9) {
				alpha += 0.01;
			} else {
				alpha = 1;
			}
		}
	}

	public void draw(Canvas c) {
		ani[pic_index].setAlpha(alpha);
		ani[pic_index].drawTexture(c, pic_x, pic_y, null);
		// The scale is set after drawing, so it applies from the next frame; it shrinks to 0.8 at
		// full zoom.
		ani[pic_index].setScale1(1 - Zoom, 1 - Zoom);
		text[text_index].drawTexture(c, 0, 480, null);
	}

	public void touch(int x, int y, int point, byte type) {
		switch (type) {
		case 0:
			MyTD.tdPlay(10);
			break;
		// A release skips the intro straight to the menu.
		case 1:
			MyScene.MsState = MyScene.MENU;
			break;
		}
	}

	// ///////////////////////////////音乐////////////////////////////////////////
	public static MusicPool mc = new MusicPool(1);
}
