/*
 * Plays an intro sequence inside a dialog. A background image first scales up from 0.1, then the
 * next page image is revealed row by row in 60-pixel strips, each strip growing 2 pixels per deal.
 * Taps advance it: a tap during the reveal completes the page, and the next tap moves to the
 * following page or closes the dialog once index has reached 2. init must load the textures before
 * setPlay can show anything; clean recycles them and resets the state.
 */
package xixi.avg;

import android.graphics.Canvas;

import sr.xixi.tdhj.MyScene;
import sr.xixi.tdhj.R;

import xixi.avg.add.EffBuffer;
import xixi.avg.add.dialog.DialogView;
import xixi.avg.add.dialog.OnDialogClick;
import xixi.avg.add.dialog.SimpleDialog;
import xixi.avg.sprite.TextTureSp;
import xixi.avg.ui.GameStart;
import xixi.utlis.MusicPlay;
import xixi.utlis.Utils;

public class GameFistStory extends DialogView {
	private TextTureSp[] textures;
	public static boolean isPlay;
	private int index, count, offsetX, maxX, maxY;
	private float showSx;
	private EffBuffer effectBuffer = new EffBuffer();
	public void init() {
		// Loads only while the help is unseen (isHelp == 0) and not yet loaded, so repeated calls
		// reuse the same textures.
		if (MyScene.data.isHelp == 0 && !isLoading) {
			textures = new TextTureSp[5];
			textures[0] = new TextTureSp(Utils.getTosdcardImage("imgs/fist1"), 0, 10);
			textures[1] = new TextTureSp(Utils.getTosdcardImage("imgs/fist3"), 439, 308);
			textures[2] = new TextTureSp(Utils.getTosdcardImage("imgs/fist4"), 440, 276);
			textures[3] = new TextTureSp(Utils.getTosdcardImage("imgs/fist2"), 440, 276);
			textures[4] = new TextTureSp(Utils.getTosdcardImage("imgs/fist5"), 440, 276);
			textures[0].setIsDrawC(true);
			showSx = 0.1f;
			isLoading = true;
			setInit();
		}
	}
	private boolean isAllBit,isChage,isLoading;
	@Override
	public void draw(Canvas c, float x, float y ) {
		if (isPlay) {
			textures[0].drawTextureScale(c, 0, 0, 0 ,530, showSx, showSx, null);
			if (isAllBit) {
				int index = this.index + 1;
				if (index < textures.length) {
					TextTureSp t = textures[index];
					if (t != null) {
						// The first call draws the finished rows at full width and count*60 high;
						// the second draws the current row below them, offsetX wide and 60 high.
						t.brushDraw(c, t.tx, t.ty, t.tw, count * 60, 0, 0, false, false, null);
						t.brushDraw(c, t.tx, t.ty + 60 * count, offsetX, 60, count , 0, false, false, null);
					}
				}
			}
		}
	}
	
	@Override
	public void deal() {
		if (isPlay) {
			// Called on every deal while playing, not once per sequence.
			MusicPlay.play(R.raw.sound_07);
			if (!isAllBit) {
				// Scale grows 0.02 per deal from 0.1; after about 50 deals it passes 1.1, snaps to
				// 1, and the page reveal begins.
				if (showSx < 1.1f) {
					showSx += 0.02f;
				} else {
					showSx = 1f;
					isAllBit = true;
				}
			} else {
				dealNum();
				if (!isChage && effectBuffer.bufferTime(0, 500)) {
					isChage = true;
				}
			}
		}
	}
	private void dealNum() {
		int w = 0;
		TextTureSp t = textures[index + 1];
		if (t != null) {
			 w = t.tw;
			maxX = w;
			// Strip count, e.g. a 130-pixel-high page gives 130/60+1 = 3.
			maxY = t.th / 60 + 1;
		}
		// At 2 px per deal a 400-wide row takes 200 deals before count advances.
		if (count < maxY) {
			if (offsetX < w) {
				offsetX += 2;
			} else {
				count ++;
				offsetX = 0;
			}
		}
	}
	
	public void down(SimpleDialog dia, byte type) {
		// Only type 1 taps act, and only after scaling has ended and isChage has been set.
		if (isAllBit) {
			if(type == 1) {
				if (isChage) {
					// A tap during the reveal jumps straight to the fully shown page; the
					// following tap advances.
					if (count != maxY) {
						offsetX = maxX;
						count = maxY;
					} else {
						setInit();
						isChage = false;
						// The page shown is textures[index + 1], so index 2 shows textures[3] and
						// then closes.
						if (index < 2) {
							index ++;
						} else {
							isPlay = false;
							isAllBit = false;
							showSx = 0.1f;
							setInit();
							PassHelp.playCount(0);
							dia.disMiss();
							// Only a sequence started with setPlay(3), which shows textures[4],
							// marks the help as seen and saves.
							if (index == 3) {
								GameStart.setShow();
								MyScene.data.isHelp = 1;
								MyScene.saveGameData();
							}
						}
					}
				}
			}
		}
	}
	private void setInit() {
		offsetX = 0;
		count = 0;
	}
	public void setPlay( int c) {
		if (textures != null) {
			index = c;
			isPlay = true;
			// Each call opens a new dialog whose button forwards to down.
			new SimpleDialog(null,0,0).setButton1(null, Utils.R ,new OnDialogClick() {
				@Override
				public void onclick(SimpleDialog dia, byte type) {
					down(dia, type);
				}
			}).addView(this).show();
		}
	}
	public void clean() {
		// Guarded by isLoading, so a second clean does nothing and init can load again afterwards.
		if (isLoading) {
			isLoading = false;
			Utils.bitmapRecycle(textures);
			index = 0;
			isPlay = false;
			isAllBit = false;
			showSx = 0.1f;
			setInit();
		}
	}
}
