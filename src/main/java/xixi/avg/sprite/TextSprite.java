/*
 * Wraps one TextPaint to draw text on an Android Canvas, either as a wrapped, aligned block or as
 * a single line. Positions, text size and the fixed width pass through PointF.getX or getY before
 * use. Setters change the one paint, so style choices carry over to later draws. That includes a
 * gradient shader: the draw methods set it only while isSharder is true and never remove it.
 */
package xixi.avg.sprite;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSprite {
	public static final int A = 0;
	public static final int A1 = 0;

	private TextPaint p;
	private Rect r;
	/**
	 * Gradient colours and their stop positions; LinearGradient needs both arrays to be the same
	 * length, so setSharC and setSharX must be kept in step.
	 */
	private int C[] = { Color.YELLOW, Color.RED };
	private float S[] = { 0.4f, 0.5f };
	private boolean isSharder,isUserW;
	/**
	 * Fixed layout width; draw uses it only while isUserW is true, and drawLine's gradient always
	 * uses it.
	 */
	private int w = (int) PointF.getX(190);
	private Layout.Alignment placeType=Layout.Alignment.ALIGN_CENTER;
	public TextSprite() {
		super();
		r = new Rect();
		p = new TextPaint();
		p.setColor(Color.YELLOW);
		p.setTextSize(PointF.getX(10));
		p.setAntiAlias(true);
	}
	
	/**
	 *  String text
	 * @param text
	 * @param x
	 * @param y
	 */
	public void draw(Canvas c,String text, float x, float y) {
		x = PointF.getX(x);
		y = PointF.getY(y);
		// Measures the text's bounds on each call to get its width when no fixed width is set.
		p.getTextBounds(text, 0, text.length(), r);
		int  w1=isUserW?w:r.width();
		if (isSharder) {
			// The gradient runs horizontally from 0 to w1 + x in drawing coordinates and is
			// clamped past the last colour.
			Shader mShader = new LinearGradient(0, 0,  w1+x, 0, C, S,
					Shader.TileMode.CLAMP);
			p.setShader(mShader);
		}
		p.setAntiAlias(true);
		// Layout width is the text width plus one text size: text 80 wide at size 10 gives a
		// 90-wide layout, and longer text wraps inside it.
		StaticLayout sl= new StaticLayout(text, p,
				(int)(w1+p.getTextSize()), placeType, 1.0f,
				0.0f, true);
		// Save and restore keep the translate from shifting later draws on the same canvas.
		c.save();
		p.setAntiAlias(true);
		c.translate(x, y);
		sl.draw(c);
		c.restore();
	}
	public void drawLine(Canvas c,String text, float x, float y){
		x = PointF.getX(x);
		y = PointF.getY(y);
		if (isSharder) {
			Shader mShader = new LinearGradient(0, 0,  w+x, 0, C, S,
					Shader.TileMode.CLAMP);
			p.setShader(mShader);
		}
		p.setAntiAlias(true);
		c.save();
		// drawText puts the baseline at y, while draw puts the top of the layout at y.
		c.drawText(text, x, y, p);
		c.restore();
	}
	/**
	 * The width follows the paint's current size, typeface and scale settings.
	 */
	public int getW(String text){
		p.getTextBounds(text, 0, text.length(), r);
		return r.width();
	}

	/**
	 * 
	 * @param isBold  字体加粗。
	 * @param skewX 1.2
	 */
	public void setBold(boolean isBold, float skewX) {
		p.setFakeBoldText(isBold);
		p.setTextSkewX(skewX);
	}

	/**
	 * 默认字体
	 * @param type
	 */
	public void setType1(int type) {
		Typeface font = Typeface.DEFAULT;
		p.setTypeface(font);
	}

	/**
	 * 无衬线粗体
	 * @param type
	 */
	public void setType2(int type) {
		Typeface font = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
		p.setTypeface(font);
	}

	/**
	 * 设置下划线和删除线
	 * @param isLine
	 * @param isThruText
	 */
	public void setLineEff(boolean isLine, boolean isThruText) {
		p.setUnderlineText(isLine);
		p.setStrikeThruText(isThruText);
	}

	public void setSize(int a) {
		p.setTextSize(PointF.getX(a));
	}

	public void setColor(int color) {
		p.setColor(color);
	}

	public void setTextScaleX(float sx) {
		p.setTextScaleX(sx);
	}

	public void setTextAlign(Paint.Align align) {
		p.setTextAlign(align);
	}

	public void setFakeBoldText(boolean fakeBoldText) {
		p.setFakeBoldText(fakeBoldText);
	}

	public void setSubpixelText(boolean subpixelText) {
		p.setSubpixelText(subpixelText);
	}

	public void setSharder(boolean isSharder) {
		this.isSharder = isSharder;
	}

	/**
	 * Gradient stop positions from 0 to 1, matched one to one with the colours.
	 */
	public void setSharX(float... a) {
		S = a;
	}

	public void setSharC(int... a) {
		C = a;
	}

	public void setMaskFilter() {

		// Blur of radius 1 applied inside the glyph edges.
		MaskFilter e = new BlurMaskFilter(1, BlurMaskFilter.Blur.INNER);

		p.setMaskFilter(e);
	}
	/**
	 * The width is scaled through PointF.getX, like the text size; is decides whether draw uses
	 * this width or the measured one.
	 */
	public void setW(int w,boolean is) {
		this.w= (int) PointF.getX(w);
		isUserW=is;
	}
	public void setPlace(Layout.Alignment place) {
		this.placeType=place;
	}

}
