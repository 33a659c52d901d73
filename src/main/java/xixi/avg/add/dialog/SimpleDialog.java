/*
 * Modal game dialog drawn on a canvas: a background texture, up to three callback buttons plus a
 * catch-all region, up to two sliders and three custom views. show() stores the instance in the
 * static dialog field and sets MyGameCanvas.isDialog; disMiss() clears both. Touches are consumed
 * but ignored until deal() has run the EffBuffer delay to its end. After that they go to the
 * sliders, then to the first visible custom view, or else to the first button whose rect contains
 * the point, where an optional press-then-release rule filters the callbacks.
 */
package xixi.avg.add.dialog;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.xixi.tdhj.MyGameCanvas;
import sr.xixi.tdhj.P;

import xixi.avg.MyTD;
import xixi.avg.add.EffBuffer;
import xixi.avg.sprite.TextTureSp;

public class SimpleDialog {

	/**
	 * Set by show and cleared by disMiss.
	 */
	public static SimpleDialog dialog;

	private TextTureSp bg, button1, button2, button3, buttonNone;
	private float x, y;
	/**
	 * The isButton flags are set only by the setters that take a callback; the one-argument
	 * setters change only the texture, so that button never reacts to touch.
	 */
	private boolean isButton1, isButton2, isButton3,isButtonNone, isDownFail;
	private RectF button1R = new RectF(), button2R = new RectF(),
			button3R = new RectF();
	// 0按下 1抬起 -1都可以
	private byte isOnClick = 1;
	/**
	 * isDown flags remember which button was pressed, for the press-then-release rule in
	 * clickFail.
	 */
	private boolean isDown1, isDown2, isDown3,isBack;

	private OnDialogClick click1, click2, click3,clickNone;

	private ProgressDialog pre1, pre2;

	private DialogView dv1, dv2, dv3;

	/**
	 * Latched true once the opening delay in deal has elapsed; touch does nothing until then.
	 */
	private boolean isClose;

	private EffBuffer eb = new EffBuffer();
	
	private RectF buttonNoneR = new RectF();
	
	private OnKeyBack clickBack;

	public SimpleDialog(TextTureSp bg, float x, float y) {
		setXY(bg, x, y);
	}

	public SimpleDialog(TextTureSp bg) {
		setXY(bg);
	}
	
  /**
   * Fills pre1, then pre2; a third slider is ignored.
   */
  public SimpleDialog addView(ProgressDialog view) {
    if (pre1 == null) {
      pre1 = view;
    } else if (pre2 == null) {
      pre2 = view;
    }
    return this;
  }
	
	/**
	 * Fills dv1, dv2, dv3 in order; any further view is ignored.
	 */
	public SimpleDialog addView(DialogView view){
	  if(dv1==null){
	    dv1=view;
	  }else if(dv2==null){
	    dv2=view;
	  }else if(dv3==null){
	    dv3=view;
	  }
	  return this;
	}
	

	private void drawPre(Canvas c) {
		if (pre1 != null) {
			pre1.draw(c);
		}
		if (pre2 != null) {
			pre2.draw(c);
		}
	}
	
	private void drawDv(Canvas c){
	  if(dv1!=null){
	    dv1.draw(c, x, y);
	  }
    if(dv2!=null){
      dv2.draw(c, x, y);
    }
    if(dv3!=null){
      dv3.draw(c, x, y);
    }
	}
	
	public void deal(){
	  if(dv1!=null){
      dv1.deal();
    }
    if(dv2!=null){
      dv2.deal();
    }
    if(dv3!=null){
      dv3.deal();
    }
    // The opening delay: once eb.bufferTime(3, 500) reports true, isClose is latched and touches
    // start to count; show resets the buffer index so the delay runs again.
    if(!isClose){
      if(eb.bufferTime(3, 500)){
        isClose=true;
      }
    }
	}
	
	public SimpleDialog setKeyBack(OnKeyBack o){
	  clickBack=o;
	  return this;
	}
	
	public SimpleDialog setBack(boolean b){
	  isBack=b;
	  return this;
	}
	
	/**
	 * A registered handler takes precedence; without one, the dialog closes only if setBack(true)
	 * was called.
	 */
	public void keyBack(){
	  if(clickBack!=null){
	    clickBack.keyBack(this);
	  }else if(isBack){
	    this.disMiss();
	  }
	}
	
	private SimpleDialog setXY(TextTureSp bg, float x, float y) {
		this.x = x;
		this.y = y;
		this.bg = bg;
		return this;
	}

	public SimpleDialog setXY(TextTureSp bg) {
		if (bg != null) {
			// Centers the texture on screen, corrected by its own offset, e.g. P.w=800, tw=400 and
			// tx=10 give x=190.
			this.x = (P.w - bg.tw) / 2 - bg.tx;
			this.y = (P.h - bg.th) / 2 - bg.ty;
			this.bg = bg;
		}
		return this;
	}

	public void draw(Canvas c) {
		if (bg != null) {
			// Only the background uses the dialog origin; buttons draw at their own stored
			// positions.
			bg.drawTexture(c, x, y, null);
		}
		if (button1 != null) {
			button1.drawTexture(c, null);
		}
		if (button2 != null) {
			button2.drawTexture(c, null);
		}
		if (button3 != null) {
			button3.drawTexture(c, null);
		}
		drawPre(c);
		drawDv(c);
	}

	public SimpleDialog setButton1(TextTureSp button, RectF r, OnDialogClick click) {
		this.button1 = button;
		this.click1 = click;
		if (r != null) {
			// An explicit rect wins; otherwise the hit area is the texture's bounds, and with both
			// null the previous rect stays.
			button1R.set(r);
		} else if (button1 != null) {
			button1R.set(button1.tx, button1.ty, button1.tx + button1.tw,
					button1.ty + button1.th);
		}
		isButton1 = true;
		return this;
	}

	public SimpleDialog setButton2(TextTureSp button, RectF r, OnDialogClick click) {
		this.button2 = button;
		this.click2 = click;
		if (r != null) {
			button2R.set(r);
		} else if (button2 != null) {
			button2R.set(button2.tx, button2.ty, button2.tx + button2.tw,
					button2.ty + button2.th);
		}
		isButton2 = true;
		return this;
	}

	public SimpleDialog setButton3(TextTureSp button, RectF r, OnDialogClick click) {
		this.button3 = button;
		this.click3 = click;
		if (r != null) {
			button3R.set(r);
		} else if (button3 != null) {
			button3R.set(button3.tx, button3.ty, button3.tx + button3.tw,
					button3.ty + button3.th);
		}

		isButton3 = true;
		return this;
	}
	
	public SimpleDialog setButtonNone(TextTureSp button, RectF r, OnDialogClick click) {
    this.buttonNone = button;
    this.clickNone = click;
    if (r != null) {
    	buttonNoneR.set(r);
    } else if (buttonNone != null) {
    	buttonNoneR.set(buttonNone.tx, buttonNone.ty, buttonNone.tx + buttonNone.tw,
          buttonNone.ty + buttonNone.th);
    } else{
      // A null rect makes the catch-all region match any point in touch.
      buttonNoneR=null;
    }
    isButtonNone = true;
    return this;
  }

	public SimpleDialog setButton1(TextTureSp button) {
		this.button1 = button;
		return this;
	}

	public SimpleDialog setButton2(TextTureSp button) {
		this.button2 = button;
		return this;
	}

	public SimpleDialog setButton3(TextTureSp button) {
		this.button3 = button;
		return this;
	}
	
	public SimpleDialog setButtonNone(TextTureSp button){
		this.buttonNone=button;
		return this;
	}

	public void show() {
		// While any dialog is active, show does nothing, so the first dialog shown stays current.
		if (!MyGameCanvas.isDialog) {
			isClose = false;
		  eb.setIndex(0);
			MyGameCanvas.isDialog = true;
			dialog = this;
		}
	}

	public void disMiss() {
	  // Clears the global state whichever dialog is current.
	  MyTD.tdPlay(10);
		dialog = null;
		MyGameCanvas.isDialog = false;
	}

	public boolean touch(int x, int y, int point, byte type) {
		// Before the opening delay ends, touch returns true, so the event is still consumed.
		boolean is = true;
		if (isClose) {
		  touchPre(x, y, point, type);
			// Only the first visible view gets the touch and its result is returned; buttons are
			// skipped then.
			if (dv1!=null&&dv1.isView) {
				is = dv1.touch(x, y, point, type);
			} else if (dv2!=null&&dv2.isView) {
				is = dv2.touch(x, y, point, type);
			} else if (dv3!=null&&dv3.isView) {
				is = dv3.touch(x, y, point, type);
			}else if(isOnClick==-1||type==isOnClick){
			  // Buttons are tested as 1, 2, 3, then the catch-all, so where rects overlap the
			  // lower number wins.
			  if (isButton1&&(button1R==null||button1R.contains(x, y))) {
          clickFail(type, 1);
        } else if (isButton2&&(button2R==null||button2R.contains(x, y))) {
          clickFail(type, 2);
        } else if (isButton3&&(button3R==null||button3R.contains(x, y))) {
          clickFail(type, 3);
        } else if(isButtonNone&&(buttonNoneR==null||buttonNoneR.contains(x, y))){
          clickNone.onclick(this, type);
        }else {
          // A touch on no button returns false and may end the dialog state through setFalse.
          setFalse();
          is=false;
        }
			}else {
			  is=false;
			}
		}
		return is;
	}

	/**
	 * With isDownFail, a press marks the button and fires its callback with 0, and a release fires
	 * 1 only if that same button was marked; other types pass through. E.g. press on button 1 and
	 * release on button 2: isDown2 is false, so no callback, and isDown1 stays set. Without
	 * isDownFail the raw type is passed.
	 */
	private void clickFail(byte type, int button) {
		if (isDownFail) {
			switch (type) {
			case 0:
				MyTD.tdPlay(10);
				switch (button) {
				case 1:
					setDown(1);
					click1.onclick(this, (byte) 0);
					break;
				case 2:
					setDown(2);
					click2.onclick(this, (byte) 0);
					break;
				case 3:
					setDown(3);
					click3.onclick(this, (byte) 0);
					break;
				}
				break;
			case 1:
				switch (button) {
				case 1:
					if (isUpFail(1)) {
						click1.onclick(this, (byte) 1);
					}
					break;
				case 2:
					if (isUpFail(2)) {
						click2.onclick(this, (byte) 1);
					}
					break;
				case 3:
					if (isUpFail(3)) {
						click3.onclick(this, (byte) 1);
					}
					break;
				}
				break;
			default:
				switch (button) {
				case 1:
					click1.onclick(this, type);
					break;
				case 2:
					click2.onclick(this, type);
					break;
				case 3:
					click3.onclick(this, type);
					break;
				}
				break;
			}
		} else {
			switch (button) {
			case 1:
				click1.onclick(this, type);
				break;
			case 2:
				click2.onclick(this, type);
				break;
			case 3:
				click3.onclick(this, type);
				break;
			}
		}
	}

	/**
	 * Clears pending presses, e.g. a mark left by a press released elsewhere.
	 */
	public void setFailFalse() {
		isDown1 = false;
		isDown2 = false;
		isDown3 = false;
	}

	private void setDown(int button) {
		switch (button) {
		case 1:
			isDown1 = true;
			break;
		case 2:
			isDown2 = true;
			break;
		case 3:
			isDown3 = true;
			break;
		}
	}

	/**
	 * Reads and clears the press mark, so one press allows at most one release callback.
	 */
	private boolean isUpFail(int button) {
		boolean is = false;
		switch (button) {
		case 1:
			if (isDown1) {
				is = true;
			}
			isDown1 = false;
			break;
		case 2:
			if (isDown2) {
				is = true;
			}
			isDown2 = false;
			break;
		case 3:
			if (isDown3) {
				is = true;
			}
			isDown3 = false;
			break;
		}
		return is;
	}

	/**
	 * Ends the dialog state only when no button was set with a callback; dialog stays assigned.
	 */
	public void setFalse() {
		if (!isButton1 && !isButton2 && !isButton3) {
			MyGameCanvas.isDialog = false;
		}
	}

	private void touchPre(int x, int y, int point, byte type) {
		if (pre1 != null) {
			pre1.touch(x, y, point, type);
		}
		if (pre2 != null) {
			pre2.touch(x, y, point, type);
		}
	}

	/**
	 * 设置触发按键的事件类型
	 * 
	 * @param type
	 *            0按下 1抬起 -1都可以（同时开启按下/抬起判定）
	 * @return
	 */
	public SimpleDialog setOnClickType(byte type) {
		isOnClick = type;
		// -1 also turns on the press-then-release rule; a later setDownFail(false) turns it off
		// again.
		if (type == -1) {
			isDownFail = true;
		}
		return this;
	}

	/**
	 * 开启后按下时记录按钮，抬起时只有先前按下过的按钮才触发回调
	 * 
	 * @param is
	 * @return
	 */
	public SimpleDialog setDownFail(boolean is) {
		isDownFail = is;
		return this;
	}

}
