/*
 * Holds an array of SimpleSprite frames and draws the one at the current index, stepping through
 * them in a loop.
 */
package xixi.avg.sprite;

import android.graphics.Canvas;

/**
 * 动态精灵
 */
public class SpriteList {
	private SimpleSprite ss[];
	private int ssIndex;
	public void setSprite( SimpleSprite[] ss){
		this.ss=ss;
	}
	public void setFrame(int index){
		this.ssIndex=index;
	}
	public void drawSprite(Canvas c) {
		if(ss!=null){
			int leng=ss.length;
			// An index past the end draws the last frame, so setFrame(9) on three frames shows
			// frame 2.
			int l=ssIndex>=leng?ss.length-1:ssIndex;
			ss[l].drawSprite(c);
		}
		
	}
	public void nextFrame(){
		if(ss!=null){
			int leng=ss.length-1;
			// Wraps after the last frame: with three frames, index 2 goes back to 0.
			if(ssIndex<leng){
				ssIndex++;
			}else{
				ssIndex=0;
			}
		}
	}

}
