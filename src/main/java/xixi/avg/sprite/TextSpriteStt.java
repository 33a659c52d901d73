/*
 * Shares one static TextSprite, so style set through getTs applies to every single-line draw.
 */
package xixi.avg.sprite;

import android.graphics.Canvas;

public  class TextSpriteStt {
private static final TextSprite ts=new TextSprite();
public static TextSprite getTs(){
	return ts;
}
public static void draw(String text,float x,float y,Canvas c){
	ts.drawLine(c, text, x, y);
}
}
