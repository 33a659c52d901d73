/*
 * Runs a one-shot start animation. setShow plays sound 11, rewinds effBuffer and makes frame 8
 * fully opaque. Each deal call then advances frames until dealLastBuffer returns -1, and the
 * following call hides the animation and sets isEnd.
 */
package xixi.avg.ui;

import android.graphics.Canvas;

import sr.xixi.tdhj.MyScene;

import xixi.avg.Map;
import xixi.avg.MyTD;
import xixi.avg.PassHelp;
import xixi.avg.TDEff.TdBitData;
import xixi.avg.add.EffBuffer;

public class GameStart {
	
    private static EffBuffer effBuffer = new EffBuffer();
    
    
    public static boolean isEnd;
    
    private static boolean isShow;
    private static boolean isLastFram;
    
    public static void draw(Canvas c) {
        if(isShow){
	    	TdBitData.gameStart[effBuffer.getIndex()].drawTexture(c, null);
	    	Map.gfs.clean();
	    	PassHelp.clean();
        }
    }
    
    public static void deal(){
    	if(isShow){
    		// isLastFram makes hiding wait one extra deal call after -1, so the frame reached
    		// there is still drawn.
    		if(isLastFram){
    			isShow = false;
    			isEnd = true;
    			// Frame 8 is faded to alpha 0 only when unlockTd returns true for Map.pass.
    			if(MyScene.data.unlockTd(Map.pass))
    				TdBitData.gameStart[8].setAlpha(0f);
    		}else if(effBuffer.dealLastBuffer(9,2.5f, false) == -1){
    			isLastFram = true;
    		}
    	}
    }
    
    public static boolean isEnd(){
    	return isEnd;
    }
    
    public static void setShow(){
    	MyTD.tdPlay(11);
    	effBuffer.setIndex(0);
    	isLastFram = false;
    	TdBitData.gameStart[8].setAlpha(1f);
    	isShow = true;
    }
}
