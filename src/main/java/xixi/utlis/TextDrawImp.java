package xixi.utlis;

import android.graphics.Canvas;

//可以绘制字符串接口
//Interface that can draw strings
public interface TextDrawImp
{
	/**
	 * Implementers draw their text onto the given canvas.
	 */
	void drawText(Canvas canvas);
}
