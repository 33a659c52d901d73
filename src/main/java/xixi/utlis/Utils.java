/*
 * Static helpers for a 2D Android game: sprite-sheet drawing by clipping, random draws, overlap
 * tests for rectangles, circles and segments, digit splitting for number display, asset bitmap
 * loading, frame pacing, and parsing level text into tower positions and NPC wave entries. Image
 * loading goes from getTosdcardImage or getTosdcardImageFile, which build an "assets/..." path, to
 * openResource, which strips that prefix and opens the rest through the AssetManager of
 * MyGameCanvas.context. Level text flows through getStringNpc, which splits groups, then
 * getPassEach, which keeps the segments for one difficulty and hands each to getNpcEachS and
 * getNpcEach to build NpcEach entries. Shared static state includes FilePlace (set by setFile),
 * bufferFrame (used by dealFrame), one Random, one Matrix, one red Paint and the data array sorted
 * in place by the sort routines.
 */
package xixi.utlis;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import sr.xixi.tdhj.MyGameCanvas;
import sr.xixi.tdhj.MyScene;
import sr.xixi.tdhj.P;

import xixi.avg.CDRunnable;
import xixi.avg.MyTD;
import xixi.avg.data.toNpc.NpcEach;
import xixi.avg.sprite.SimpleSprite;
import xixi.avg.sprite.TextTureSp;

public final class Utils {
	/**朝左走  */
	public static final byte LEFT = 2;
	/**朝右走  */
	public static final byte RIGHT = 3;

	/**
	 * Prefix that openResource checks for, case-insensitively and with or without a leading
	 * separator, before it treats a name as an asset.
	 */
	private static final String assetsFlag = "assets";

	/**
	 * Milliseconds accumulated by dealFrame since it last returned true.
	 */
	private static int bufferFrame;

	/**
	 * Single shared generator behind both getRandom overloads and getIndex.
	 */
	private static Random random = new Random();

	/**
	 * Draws one cell of a sprite sheet: the clip is the destination cell, and the whole sheet is
	 * offset so that cell (row, col) lands at (hero_x, hero_y). With hero_w = 32 and col = 2 the
	 * sheet is drawn at hero_x - 64, so sheet columns 64 to 96 show through. save/restore keeps
	 * the clip from affecting later draws.
	 */
	public static void Brush(Canvas canvas,Paint paint,float hero_x,float hero_y,float hero_w,float hero_h,float row,float col,Bitmap hero_bit){
		canvas.save();
		canvas.clipRect(hero_x, hero_y, hero_x+hero_w, hero_y+hero_h);
		canvas.drawBitmap(hero_bit,hero_x-col*hero_w, hero_y-row*hero_h, paint);
		canvas.restore();
	}

	/**
	 * Same as the plain Brush, except cb and rb replace the horizontal or vertical clip with a
	 * strip one cell wide or tall that ends the bitmap's full width or height past hero_x or
	 * hero_y. For example, with W = 128, hero_w = 32 and hero_x = 10, the clip spans x 106 to 138.
	 */
	public static void Brush(Canvas canvas,Paint paint,float hero_x,float hero_y,float hero_w,float hero_h,float row,float col,Bitmap hero_bit,boolean cb,boolean rb){
		float l = hero_x;
		float t = hero_y;
		float r = hero_x+hero_w;
		float b = hero_y+hero_h;

		if(cb){
			int W = hero_bit.getWidth();
			l=W+hero_x-hero_w;
			r=hero_x+W;
		}
		if(rb){
			int H = hero_bit.getHeight();
			t=H+hero_y-hero_h;
			b=hero_y+H;
		}
		canvas.save();
		canvas.clipRect(l,t,r,b);
		canvas.drawBitmap(hero_bit,hero_x-col*hero_w, hero_y-row*hero_h, paint);
		canvas.restore();
	}
	/**
	 * The ox/oy offset moves only the clip rectangle, not the bitmap. The cb and rb branches
	 * recompute their edges from hero_x and hero_y without ox or oy, so the offset is dropped on
	 * any axis they touch.
	 */
	public static void Brush(Canvas canvas,Paint paint,Bitmap hero_bit,float hero_x,float hero_y,float hero_w,float hero_h,float row,float col,float ox,float oy,boolean cb,boolean rb){
		float l = hero_x+ox;
		float t = hero_y+oy;
		float r = l+hero_w;
		float b = t+hero_h;

		if(cb){
			int W = hero_bit.getWidth();
			l=W+hero_x-hero_w;
			r=hero_x+W;
		}
		if(rb){
			int H = hero_bit.getHeight();
			t=H+hero_y-hero_h;
			b=hero_y+H;
		}
		canvas.save();
		canvas.clipRect(l,t,r,b);
		canvas.drawBitmap(hero_bit,hero_x-col*hero_w, hero_y-row*hero_h, paint);
		canvas.restore();
	}

	/**
	 * Scaled variant: the clip is sx by sy times one cell. setScale overwrites the shared brushM
	 * each call, so no earlier transform carries over. The translation uses unscaled cell offsets
	 * (col*hero_w, row*hero_h).
	 */
	public static void BrushMa(Canvas canvas,Paint paint,float hero_x,float hero_y,float hero_w,float hero_h,float row,float col,float sx,float sy,Bitmap hero_bit){
		canvas.save();
		canvas.clipRect(hero_x, hero_y, hero_x+hero_w*sx, hero_y+hero_h*sy);
		brushM.setScale(sx, sy);
		brushM.postTranslate(hero_x-col*hero_w, hero_y-row*hero_h);
		canvas.drawBitmap(hero_bit,brushM, paint);
		canvas.restore();
	}

	/**
	 * Full-screen rectangle, sized from P.w and P.h once, when this class is initialised.
	 */
	public static final RectF R = new RectF(0,0,P.w,P.h);

	public static final RectF R1 = new RectF(100,100,900,480);

	/**
	 * Shared paint whose colour is set to red in the static block below.
	 */
	public static Paint p = new Paint();
	static{
		p.setColor(Color.RED);
	}

	/**
	 * Reused by BrushMa to avoid allocating a Matrix per draw. It is initialised at class load,
	 * before any call, even though it is declared after its use.
	 */
	private static Matrix brushM = new Matrix();

	/**
	 * Returns a mutable copy with the same pixel config. The original bitmap is left as it is.
	 */
	public static Bitmap setIsChange(Bitmap b){
		return b.copy(b.getConfig(), true);
	}

	/**
	 * Inclusive on both ends: for min = 1 and max = 6, the modulo by 6 yields 0 to 5, and adding
	 * min gives 1 to 6.
	 */
	public static int getRandom(int min,int max) {
		return Math.abs(random.nextInt())%(max-min+1)+min;
	}

	/**
	 * Draws 0 to 100 (101 values) and succeeds when the draw is below odds. So odds = 50 succeeds
	 * 50 times in 101, odds <= 0 never succeeds, and odds > 100 always does.
	 */
	public static boolean getRandom(int odds) {
		boolean z = false;
		if(odds>0){
			int odd = getRandom(0, 100);

			if(odd<odds){
				z=true;
			}
		}
		return z;
	}
	/**
	 * Weighted pick over 106 draws (0 to 105): 0-9 gives 1 to 6, 10-69 gives 10 to 13, 70-95 gives
	 * 8 or 9, 96-99 gives 7, and 100-105 falls to the else and gives any of 1 to 13. The ranges
	 * are disjoint, so the order of the checks does not matter.
	 */
	public static int getIndex(){
		int odds = getRandom(0, 105);
		if(odds>=0&&odds<10){
			return getRandom(1, 6);
		}else if (odds>=96&&odds<100){
			return 7;
		}else if (odds>=70&&odds<96){
			return getRandom(8, 9);
		}else if (odds>=10&&odds<70){
			return getRandom(10, 13);
		}else{
			return getRandom(1, 13);
		}
	}

	/**
	 * Axis-aligned overlap by separation: shared edges count as apart. For example, tx = 0 and tw
	 * = 10 against rx = 10 gives 10 <= 10, so the result is false.
	 */
	private static boolean isRam(float tx,float ty,float tw,float th,float rx,float ry,float rw,float rh){
		if(tx+tw<=rx || tx>=rx+rw || ty+th<=ry || ty>=ry+rh){
			return false;
		}else{
			return true;
		}
	}

	/**判断两个矩型是否相撞  */
	public static boolean isRect(RectF a,RectF b){
		// A null on either side yields false rather than throwing.
		if(a!=null&&b!=null){
			return isRam(a.left,a.top,a.width(),a.height(),b.left,b.top,b.width(),b.height());
		}
		return false;
	}
	/**
	 * The circle's radius is half of round's width, and its centre is (left + r, top + r), so
	 * round's height is ignored. The code compares the distances from the circle centre to the
	 * rectangle centre on each axis, then tests the nearest corner. For a 0..10 square and r = 1,
	 * a centre at (11, 11) gives cx = cy = 6, corner distance squared 2 <= 1, so false; r = 2
	 * gives 2 <= 4, so true.
	 */
	public static boolean isRectRound(RectF round,RectF rect){//只支持 绝对矩形的碰撞
		if(round==null||rect==null)
			return false;
		float r = (round.right - round.left)/2;
		float x = round.left+r;
		float y = round.top+r;

		float cx = Math.abs(x - rect.left - (rect.right - rect.left)/2);
		float cy = Math.abs(y - rect.top - (rect.bottom - rect.top)/2);

		if(cx > ((rect.right - rect.left)/2 + r)){
			return false;
	    }

	    if(cy > ((rect.bottom - rect.top)/2 + r)){
	        return false;
	    }

	    if(cx <= ((rect.right - rect.left)/2)){
	        return true;
	    }

	    if(cy <= ((rect.bottom - rect.top)/2)){
	        return true;
	    }

	    float sq = (cx - (rect.right - rect.left)/2)*(cx - (rect.right - rect.left)/2) + (cy-(rect.bottom - rect.top)/2)*(cy-(rect.bottom - rect.top)/2);
	    return (sq <= (r * r));
	}

	/**判断线段是否和矩型相撞  */
	public static boolean lineWidthRect(int x1,int y1,int x2,int y2,int x,int y,int width,int height){
		// The slope a is computed before branching. When x1 == x2 the double division gives
		// Infinity or NaN instead of throwing, and the vertical branches below never use a.
		double a = (double)(y1-y2)/(x1-x2);
		double b = y1-(x1*a);
		if(x1<x2){
			// Walks x one pixel at a time from x1 to x2 inclusive, computes y on the line, and
			// tests a 1x1 box at that point against the rectangle.
			for(int i = x1;i<=x2;i++){
				int tempY = (int) (i*a+b);
				if(isRam(i,tempY,1,1,x,y,width,height)){
					return true;
				}
			}
		}else if(x1>x2){
			for(int i = x1;i>=x2;i--){
				int tempY = (int) (i*a + b);
				if(isRam(i,tempY,1,1,x,y,width,height)){
					return true;
				}
			}
		}else if(y1 <= y2){
			// Vertical segment: steps y from y1 toward y2, stopping before y2, at the fixed x1.
			for(int i=y1;i < y2;i++){
				if(isRam(x1,i,1,1,x,y,width,height)){
					return true;
				}
			}
		}else{
			for(int i=y1;i > y2;i--){
				if(isRam(x1,i,1,1,x,y,width,height)){
					return true;
				}
			}
		}
		return false;
	}

	/**判断线段是否和矩型相撞  */
	public static boolean lineWidthRect(int x1,int y1,int x2,int y2,Rect r){
		// Same walk as the int overload, with the target rectangle taken from r's left, top, width
		// and height.
		double a = (double)(y1-y2)/(x1-x2);
		double b = y1-(x1*a);
		int x = r.left;
		int y = r.top;
		int width = r.width();
		int height = r.height();
		if(x1<x2){
			for(int i = x1;i<=x2;i++){
				int tempY = (int) (i*a+b);
				if(isRam(i,tempY,1,1,x,y,width,height)){
					return true;
				}
			}
		}else if(x1>x2){
			for(int i = x1;i>=x2;i--){
				int tempY = (int) (i*a + b);
				if(isRam(i,tempY,1,1,x,y,width,height)){
					return true;
				}
			}
		}else if(y1 <= y2){
			for(int i=y1;i < y2;i++){
				if(isRam(x1,i,1,1,x,y,width,height)){
					return true;
				}
			}
		}else{
			for(int i=y1;i > y2;i--){
				if(isRam(x1,i,1,1,x,y,width,height)){
					return true;
				}
			}
		}
		return false;
	}

	/**判断两个圆是否相交 */
	public static boolean isRoundS(float x1,float y1,float x2,float y2,float r1,float r2){
		// Touching circles count as intersecting because the test uses <=. Circles at (0,0) and
		// (5,0) with radii 2 and 3 return true.
		return Math.sqrt(Math.pow(x1-x2,2)+Math.pow(y1-y2, 2))<=r1+r2;
	}

	/**判断两个圆是否相交 */
	public static boolean isRoundS(RectF round1,RectF round2){
		// Each RectF is read as a circle whose radius is half its width. Its height does not
		// affect the result.
		float x1 = round1.centerX();
		float y1 = round1.centerY();
		float x2 = round2.centerX();
		float y2 = round2.centerY();
		float r1 = round1.width()/2f;
		float r2 = round2.width()/2f;
		return Math.sqrt(Math.pow(x1-x2,2)+Math.pow(y1-y2, 2))<=r1+r2;
	}

	/**
	 * Instance method, unlike the others. Both arrays are shifted by the same (x, y), and the
	 * method returns true on the first overlapping pair found.
	 */
	public  boolean isCollsionWithRect(Rect rectArray[],Rect rect2Array[],int x,int y){
		for(int i = 0;i < rectArray.length;i++){
			Rect rect = rectArray[i];
			int x1 = rect.left + x;
			int y1 = rect.top + y;
			int w1 = rect.right-rect.left;
			int h1 = rect.bottom-rect.top;
			for(int j =0;j<rect2Array.length;j++){
				Rect rect2 = rect2Array[j];
				int x2 = rect2.left + x;
				int y2 = rect2.top + y;
				int w2 = rect2.right-rect2.left;
				int h2 = rect2.bottom-rect2.top;
				if((x1<x2 || x1<= x2+w2) && (x1>x2 || x1+w1>x2) && (y1<y2 || y1<y2+h2) && (y1>y2 || y1+h1>y2)){
					return true;
				}
			}

		}
		return false;
	}

	/**判断两个矩型是否相撞  */
	public static boolean isRectF(RectF a,RectF b){
		return isRect(a, b);
	}

	/**
	 * Null-guards only the array itself, so every element must be non-null.
	 */
	public static void bitmapRecycle(SimpleSprite... bit){
		if(bit!=null){
			for (SimpleSprite s : bit) {
				s.dispose();
			}
		}
	}
	/**
	 * With a single argument, Java picks this non-varargs overload over the varargs one below.
	 */
	public static void bitmapRecycle(TextTureSp bit){
		if(bit!=null){
			bit.dispose();
		}
	}
	public static void bitmapRecycle(TextTureSp... bit){
		if(bit!=null){
			for(int i =0;i<bit.length;i++){
				if(bit[i]!=null){
					bit[i].dispose();
				}
			}
		}
	}

	/**
	 * Dispose runs on a new thread, so this returns before the sprite is released.
	 */
	public static void bitmapRecycleTh(final TextTureSp bit){
		new Thread(){
			@Override
			public void run() {
				if(bit!=null){
					bit.dispose();
				}
			}
		}.start();
	}
	/**
	 * The varargs array is read later on the new thread, so the caller should leave its contents
	 * alone after the call.
	 */
	public static void bitmapRecycleTh(final TextTureSp... bit){
		new Thread(){
			@Override
			public void run() {
				if(bit!=null){
					for(int i =0;i<bit.length;i++){
						if(bit[i]!=null){
							bit[i].dispose();
						}
					}
				}
			}
		}.start();
	}

	/**
	 * y1与y的距离是否不超过on
	 */
	public static boolean isOnXy(float y, float y1, float on) {
		// True when |y - y1| <= on. For example, y = 10 and on = 3 accept y1 from 7 to 13.
		if(y+on>=y1 && y-on<=y1){
			return true;
		}
		return false;
	}

	/**
	 * y或y1是否落在Y与Y1之间
	 */
	public static boolean isOnXy(float y, float y1, float Y, float Y1) {
		// && binds tighter than ||, so the test reads as "y in range OR y1 in range". The range is
		// [min(Y,Y1), max(Y,Y1)], so the order of Y and Y1 does not matter.
		if(y>=(Y<Y1?Y:Y1) && y<=(Y>Y1?Y:Y1) || y1>=(Y<Y1?Y:Y1) && y1<=(Y>Y1?Y:Y1)){
			return true;
		}
		return false;
	}

	/**
	 * Six slots, right-aligned, most significant digit first, with zeros padding the front: 345
	 * gives {0,0,0,3,4,5}. Values above 999999 give six 9s, and a negative value lands unchanged
	 * in slot 5.
	 */
	public static int []getPoint_(int point){
		int []is;
		if (point < 10) {
			is = new int[6];
			is[5] = point;
		} else if (point >= 10 && point < 100) {
			int one = point / 10;
			int two = point % 10;
			is = new int[6];
			is[4] = one;
			is[5] = two;
		} else if (point >= 100 && point < 1000) {
			int one = point / 100;
			int two = (point % 100) / 10;
			int th = (point % 10);
			is = new int[6];
			is[3] = one;
			is[4] = two;
			is[5] = th;
		} else if (point >= 1000 && point < 10000) {
			int one = point / 1000;
			int two = (point % 1000) / 100;
			int th = (point % 100) / 10;
			int four = (point % 10);
			is = new int[6];
			is[2] = one;
			is[3] = two;
			is[4] = th;
			is[5] = four;
		} else if (point >= 10000 && point <= 99999) {
			int one = point / 10000;
			int two = (point % 10000) / 1000;
			int th = (point % 1000) / 100;
			int four = (point % 100) / 10;
			int five = (point % 10);
			is = new int[6];
			is[1] = one;
			is[2] = two;
			is[3] = th;
			is[4] = four;
			is[5] = five;
		} else if (point >= 100000 && point <= 999999) {
			int one = point / 100000;
			int two = (point % 100000) / 10000;
			int th = (point % 10000) / 1000;
			int four = (point % 1000) / 100;
			int five = (point % 100) / 10;
			int six = (point % 10);
			is = new int[] { one, two, th, four, five, six };
		} else {
			is = new int[] { 9, 9, 9, 9, 9, 9 };
		}
		return is;
	}

	/**
	 * Array as long as the number of digits, least significant digit first: 345 gives {5,4,3}.
	 * Values above 999999 give six 9s.
	 */
	public static int []getPoints(int point){
		int []is;
		if (point < 10) {
			is = new int[1];
			is[0] = point;
		} else if (point >= 10 && point < 100) {
			int one = point / 10;
			int two = point % 10;
			is = new int[2];
			is[0] = two;
			is[1] = one;
		} else if (point >= 100 && point < 1000) {
			int one = point / 100;
			int two = (point % 100) / 10;
			int th = (point % 10);
			is = new int[3];
			is[0] = th;
			is[1] = two;
			is[2] = one;
		} else if (point >= 1000 && point < 10000) {
			int one = point / 1000;
			int two = (point % 1000) / 100;
			int th = (point % 100) / 10;
			int four = (point % 10);
			is = new int[4];
			is[0] = four;
			is[1] = th;
			is[2] = two;
			is[3] = one;
		} else if (point >= 10000 && point <= 99999) {
			int one = point / 10000;
			int two = (point % 10000) / 1000;
			int th = (point % 1000) / 100;
			int four = (point % 100) / 10;
			int five = (point % 10);
			is = new int[5];
			is[0] = five;
			is[1] = four;
			is[2] = th;
			is[3] = two;
			is[4] = one;
		} else if (point >= 100000 && point <= 999999) {
			int one = point / 100000;
			int two = (point % 100000) / 10000;
			int th = (point % 10000) / 1000;
			int four = (point % 1000) / 100;
			int five = (point % 100) / 10;
			int six = (point % 10);
			is = new int[]{six,five,four,th,two,one};
		} else {
			is = new int[] { 9, 9, 9, 9, 9, 9 };
		}
		return is;
	}

	/**
	 * Three slots, right-aligned, most significant digit first: 7 gives {0,0,7}. Any value of 1000
	 * or more gives {9,9,9}.
	 */
	public static int []getPoint3(int point){
		int []is;
		if (point < 10) {
			is = new int[3];
			is[2] = point;
		} else if (point >= 10 && point < 100) {
			int one = point / 10;
			int two = point % 10;
			is = new int[3];
			is[1] = one;
			is[2] = two;
		} else if (point >= 100 && point < 1000) {
			int one = point / 100;
			int two = (point % 100) / 10;
			int th = (point % 10);
			is = new int[]{one,two,th};
		} else {
			is = new int[] { 9, 9, 9 };
		}
		return is;
	}

	/**
	 * Six slots with the digits reversed and packed at the end: 345 gives {0,0,0,5,4,3}, and
	 * 123456 gives {6,5,4,3,2,1}.
	 */
	public static int []getPoint(int point){
		int []is;
		if (point < 10) {
			is = new int[6];
			is[5] = point;
		} else if (point >= 10 && point < 100) {
			int one = point / 10;
			int two = point % 10;
			is = new int[6];
			is[4] = two;
			is[5] = one;
		} else if (point >= 100 && point < 1000) {
			int one = point / 100;
			int two = (point % 100) / 10;
			int th = (point % 10);
			is = new int[6];
			is[3] = th;
			is[4] = two;
			is[5] = one;
		} else if (point >= 1000 && point < 10000) {
			int one = point / 1000;
			int two = (point % 1000) / 100;
			int th = (point % 100) / 10;
			int four = (point % 10);
			is = new int[6];
			is[2] = four;
			is[3] = th;
			is[4] = two;
			is[5] = one;
		} else if (point >= 10000 && point <= 99999) {
			int one = point / 10000;
			int two = (point % 10000) / 1000;
			int th = (point % 1000) / 100;
			int four = (point % 100) / 10;
			int five = (point % 10);
			is = new int[6];
			is[1] = five;
			is[2] = four;
			is[3] = th;
			is[4] = two;
			is[5] = one;
		} else if (point >= 100000 && point <= 999999) {
			int one = point / 100000;
			int two = (point % 100000) / 10000;
			int th = (point % 10000) / 1000;
			int four = (point % 1000) / 100;
			int five = (point % 100) / 10;
			int six = (point % 10);
			is = new int[] { six, five, four, th, two, one };
		} else {
			is = new int[] { 9, 9, 9, 9, 9, 9 };
		}
		return is;
	}

	/**
	 * Array as long as the number of digits, most significant digit first: 345 gives {3,4,5}.
	 * Values above 999999 give six 9s.
	 */
	public static int []getPoints_(int point){
		int []is;
		if (point < 10) {
			is = new int[1];
			is[0] = point;
		} else if (point >= 10 && point < 100) {
			int one = point / 10;
			int two = point % 10;
			is = new int[2];
			is[0] = one;
			is[1] = two;
		} else if (point >= 100 && point < 1000) {
			int one = point / 100;
			int two = (point % 100) / 10;
			int th = (point % 10);
			is = new int[3];
			is[0] = one;
			is[1] = two;
			is[2] = th;
		} else if (point >= 1000 && point < 10000) {
			int one = point / 1000;
			int two = (point % 1000) / 100;
			int th = (point % 100) / 10;
			int four = (point % 10);
			is = new int[4];
			is[0] = one;
			is[1] = two;
			is[2] = th;
			is[3] = four;
		} else if (point >= 10000 && point <= 99999) {
			int one = point / 10000;
			int two = (point % 10000) / 1000;
			int th = (point % 1000) / 100;
			int four = (point % 100) / 10;
			int five = (point % 10);
			is = new int[5];
			is[0] = one;
			is[1] = two;
			is[2] = th;
			is[3] = four;
			is[4] = five;
		} else if (point >= 100000 && point <= 999999) {
			int one = point / 100000;
			int two = (point % 100000) / 10000;
			int th = (point % 10000) / 1000;
			int four = (point % 1000) / 100;
			int five = (point % 100) / 10;
			int six = (point % 10);
			is = new int[6];
			is[0] = one;
			is[1] = two;
			is[2] = th;
			is[3] = four;
			is[4] = five;
			is[5] = six;
		} else {
			is = new int[6];
			is[0] = 9;
			is[1] = 9;
			is[2] = 9;
			is[3] = 9;
			is[4] = 9;
			is[5] = 9;
		}
		return is;
	}

	/**
	 * Subfolder inserted after "assets/" by getTosdcardImageFile only; getTosdcardImage ignores
	 * it.
	 */
	private static String FilePlace = "";

	/**
	 * A null argument is stored as the empty string, so later path concatenation never yields
	 * "null".
	 */
	public static void setFile(String str) {
		if(str!=null){
			FilePlace=str;
		}else{
			FilePlace="";
		}
	}

	/**从assets读取图片   */
	public static Bitmap getTosdcardImageFile(String id) {
		Bitmap bitmap = null;
		String s;
		// The name keeps its extension only when the fourth character from the end is a dot, as in
		// "bg.jpg". Otherwise ".png" is appended, so "hero" becomes "assets/hero.png".
		if(id.length()>4&&id.charAt(id.length()-1-3)=='.'){
			s = "assets/" + FilePlace + id;
		}else{
			s = "assets/" + FilePlace + id + ".png";
		}
		// 位图生成的工厂
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;// 设置inJustDecodeBounds为true
		// 获取bitmap资源，但不解析它,但得到其options的宽和高
		options.inPreferredConfig = Bitmap.Config.RGB_565;// 设置色彩模式
		// 设置允许GC回收
		options.inInputShareable = true;// 设置这个参数为true,保证在内存不足时，被回收
		options.inPurgeable = true;
		// With inJustDecodeBounds set, this decode only reads the size. The stream is opened again
		// below because this call has consumed it. Both streams are closed after decoding.
		try (InputStream in = openResource(s, MyGameCanvas.context);
				InputStream in2 = openResource(s, MyGameCanvas.context)) {
			BitmapFactory.decodeStream(in, null, options);
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeStream(in2, null, options);
		} catch (IOException e) {
		}
		// Null when either stream fails to close with an IOException, or when decoding yields no
		// bitmap.
		return bitmap;
	}

	public static Bitmap getTosdcardImage(String id) {
		Bitmap bitmap = null;
		String s;
		// Same extension rule as getTosdcardImageFile, but without the FilePlace subfolder.
		if(id.length()>4&&id.charAt(id.length()-1-3)=='.'){
			s = "assets/" + id;
		}else{
			s = "assets/" + id + ".png";
		}
		// 位图生成的工厂
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;// 设置inJustDecodeBounds为true
		// 获取bitmap资源，但不解析它,但得到其options的宽和高
		options.inPreferredConfig = Bitmap.Config.RGB_565;// 设置色彩模式
		// 设置允许GC回收
		options.inInputShareable = true;// 设置这个参数为true,保证在内存不足时，被回收
		options.inPurgeable = true;
		try (InputStream in = openResource(s, MyGameCanvas.context);
				InputStream in2 = openResource(s, MyGameCanvas.context)) {
			BitmapFactory.decodeStream(in, null, options);
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeStream(in2, null, options);
		} catch (IOException e) {
		}
		return bitmap;
	}

	/**
	 * Returns null when the name does not start with the assets prefix, or when the AssetManager
	 * cannot open it. The prefix check is case-insensitive, but the original casing is kept for
	 * the lookup.
	 */
	public static InputStream openResource(String resName, Context context) {
		System.out.println("resName--------"+resName);
		String fileName = resName.toLowerCase();
		//检查是否为assets目录下的文件
		if (fileName.startsWith(assetsFlag) || fileName.startsWith(FS + assetsFlag)) {
			// A leading separator is removed first so that the next step drops the "assets"
			// directory itself.
			boolean flag = resName.startsWith(FS);
			AssetManager asset = context.getAssets();
			if (flag)
				resName = resName.substring(1);
			// Keeps everything after the first separator, so with FS = "/", "assets/ui/a.png"
			// opens "ui/a.png".
			int index = resName.indexOf(FS) + 1;
			if (index != -1)
				resName = resName.substring(index);
			else {
				int length = resName.length();
				index = resName.lastIndexOf(FS, 0) + 1;
				if (index < length)
					resName = resName.substring(index, length);
			}
			try {
				return asset.open(resName);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Falls back to a backslash only if the property is absent.
	 */
	public final static String FS =System.getProperty("file.separator", "\\");

	/**
	 * Frame pacing: time is the frame's start in milliseconds, and sleep is the target frame
	 * length. If 10 ms have passed and sleep is 30, the method sleeps 20 and returns 30. If 45 ms
	 * have passed, it does not sleep and returns 45.
	 */
	public static long ThreadSleep(long time, long sleep)throws Exception{
		long t = System.currentTimeMillis() - time;
		long Time = sleep - t;
		if(Time > 0){
			Thread.sleep(Time);
		}else{
			sleep = t;
		}
		return sleep;
	}

	/**选择排序  */
	public static void select(){
		// First pass: exchange sort into descending order.
		for(int i = 0;i<data.length-1;i++){
			for(int j = i+1;j<data.length;j++){
				if(data[j]>data[i]){
					replace(data,i,j);
				}
			}
		}
		// Second pass moves the current maximum to the end of the unsorted prefix each round;
		// index 0 is the starting candidate even though j begins at 1. This leaves data ascending.
		for(int i = 1;i<data.length;i++){
			int max = 0;
			for(int j = 1;j<=data.length-i;j++){
				if(data[j]>data[max]){
					max=j;
				}
			}
			replace(data,max,data.length-i);
		}
		// Third pass is a plain selection sort ascending, so select ends with data in ascending
		// order.
		for(int i = 0;i<data.length;i++){
			int min = i;
			for(int j = i;j<data.length;j++){
				if(data[j]<data[min]){
					min = j;
				}
			}
			replace(data,min,i);
		}
	}

	/**冒泡排序  */
	public static void bubble(){
		// Exchange sort ascending, followed by a standard bubble pass, which also ends ascending.
		for(int i = 0;i<data.length;i++){
			for(int j = i;j<data.length;j++){
				if(data[j]<data[i]){
					replace(data,i,j);
				}
			}
		}
		for(int i = 1;i<data.length;i++){
			for(int j = 0;j<data.length-i;j++){
				if(data[j]>data[j+1]){
					replace(data,j,j+1);
				}
			}
		}
	}

	/**插入排序  */
	public static void insert(){
		// Insertion-style pass: for each i, any earlier larger element is swapped with data[i].
		// This leaves the array ascending.
		for(int i = 0;i<data.length;i++){
			for(int j=0;j<=i;j++){
				if(data[j]>data[i]){
					replace(data,j,i);
				}
			}
		}
		// Moves the largest remaining value to the front each round, so data becomes descending.
		for(int i = 0;i<data.length;i++){
			int min = i;
			for(int j = i;j<data.length;j++){
				if(data[j]>data[min]){
					min = j;
				}
			}
			replace(data,min,i);
		}
		// Repeats the first pass, so insert ends with data ascending.
		for(int i = 0;i<data.length;i++){
			for(int j=0;j<i;j++){
				if(data[j]>data[i]){
					replace(data,j,i);
				}
			}
		}
	}

	/**
	 * Sample values that select, bubble and insert sort in place and printdata prints.
	 */
	static int[] data = {2,6,7,8,9,10,22,33,100,13,1,5,3,156,4};

	/**打印  */
	public static void printdata(){
		for(int i = 0;i<data.length;i++){
			System.out.println(data[i]);
		}
	}

	/**交换  */
	public static void replace(int[] data,int i,int j){
		// Swapping an index with itself leaves the array unchanged.
		int temp = data[i];
		data[i] = data[j];
		data[j] = temp;
	}


	/**加入到集合  */
	public static TextTureSp[] addTextTureSp(TextTureSp... o){
		// Returns the varargs array built from the arguments.
		return o;
	}

	/**释放集合  */
	public static TextTureSp disPoseTextTureSp(TextTureSp... o){
		// Disposes each non-null entry and returns null, so a caller can write x =
		// disPoseTextTureSp(x) to release and clear in one step.
		for(TextTureSp t:o){
			if(t!=null){
				t.dispose();
			}
		}
		return null;
	}

	/**
	 * Accumulates elapsed milliseconds and returns true once adding t would reach
	 * MyScene.NEXTFRAMETIME. The remainder is then discarded, not carried over. With a threshold
	 * of 50 and t = 20 each call, the results are false, false, then true.
	 */
	public static final boolean dealFrame(long t){
		boolean z = false;
		if(bufferFrame+t<MyScene.NEXTFRAMETIME){
			bufferFrame+=t;
		}else{
			bufferFrame=0;
			z=true;
		}
		return z;
	}

	/**检测是否含有该数据
	 * @param data X - data1或data2 ....
	 * */
	public static final boolean isContains(int ...data){
		boolean z = false;
		if(data!=null){
			// Compares data[0] with each later argument: isContains(3, 1, 2, 3) is true. With zero
			// or one argument it returns false.
			for(int i =1;i<data.length;i++){
				if(data[0]==data[i]){
					return true;
				}
			}
		}
		return z;
	}


	/**处理索引值 长度  */
	public static final int dealSumLength(int index,Object[] sum){
		// Out-of-range indexes reset to 0 rather than wrapping: index 5 or -1 with length 5 both
		// give 0. With an empty array, every index gives 0.
		if(index<0){
			index=0;
		}else if(index>=sum.length){
			index=0;
		}
		return index;
	}

	/**拷贝数据 - [s,e)  */
	public static void copyDataS(int[] o,int s,int e,int[] o1) {
		// Copies o[s..e) into o1 starting at index 0, so o1 needs at least e - s slots.
		for(int i =s,index = 0;i<e;index++,i++){
			o1[index]=o[i];
		}
	}
	/**
	 * Every value is followed by "|", including the last: {1,2} gives "1|2|".
	 */
	public static String dataToString(int[] o){
		StringBuilder sb = new StringBuilder();
		for(int i =0;i<o.length;i++){
			sb.append(o[i]+"|");
		}
		return sb.toString();
	}

	/**获取一行 子节数据  */
	public static final int[] getIntS(String[] str){
		// A field that is not a decimal integer makes Integer.parseInt throw
		// NumberFormatException.
		int[] temp = new int[str.length];

		for(int i =0;i<str.length;i++){
			temp[i]=Integer.parseInt(str[i]);
		}
		return temp;
	}

	/**
	 * Fields 0 and 1 are skipped. Each later token becomes one NpcEach, with a grade taken from
	 * its hundreds (see the default branch). A leading 'a' sets passSTime on the entry before it,
	 * so an 'a' token must come after at least one entry. An empty token makes charAt(0) throw.
	 */
	public static final NpcEach[] getNpcEachS(String[] str){
		ArrayList<NpcEach> temp = new ArrayList<NpcEach>();
		int end = str.length;
		for(int i =2;i<end;i++){
			String s = str[i].trim();
			System.out.println("-----"+s);
			char top = s.charAt(0);
			NpcEach n = null;
			boolean isTime = false;
			// "a40" sets the previous entry's passSTime to 40.
			if(top=='a'){
				s = s.substring(1, s.length());
				temp.get(temp.size()-1).passSTime=Integer.parseInt(s);
			}else{
				// An 'x' prefix marks the entry as timed: the kind is read from the next
				// character, the 'x' is stripped, and passSTime is set to -5 below.
				if(top=='x'){
					top = s.charAt(1);
					s = s.substring(1, s.length());
					isTime=true;
				}
				switch(top){
				case 'b':
					//两向攻击
					n=getNpcEach(temp, s);
					n.way=2;
					break;
				case 'c':
					//四向攻击
					n=getNpcEach(temp, s);
					n.way=3;
					break;
				case 'd':
					n=getNpcEach(temp, s);
					n.way=4;
					//下半 上方进入
					break;
				case 'e':
					//两向进入
					n=getNpcEach(temp, s);
					n.way=5;
					break;
				case 'f':
					//顺序运动
					n=getNpcEach(temp, s);
					n.way=6;
					break;
				default:

					// A plain number means way 1. For example, "205" becomes type 5 with grade 2,
					// and "300" only exceeds 200, so it becomes type 100 with grade 2. This branch
					// adds its entry itself and leaves n null, so the add below does not duplicate
					// it.
					NpcEach ne=new NpcEach();
					int type = Integer.parseInt(s);
					if(type>300){
						type-=300;
						ne.grade=3;
					}else if(type>200){
						type-=200;
						ne.grade=2;
					}else if(type>100){
						type-=100;
						ne.grade=1;
					}
					ne.way=1;
					ne.type=type;
					temp.add(ne);

					if(isTime){
						ne.passSTime=-5;
					}
					break;
				}
				if(isTime){
					if(n!=null){
						n.passSTime=-5;
					}
				}
			}
			// Only the lettered kinds b to f reach here with n set. They map to way 2 to 6.
			if(n!=null){
				temp.add(n);
			}
		}
		NpcEach[] t = new NpcEach[temp.size()];
		return temp.toArray(t);
	}

	/**
	 * Drops the first character of s (the kind letter), parses the rest with the same grade rule,
	 * and returns the entry; the caller appends it to temp.
	 */
	private static final NpcEach getNpcEach(ArrayList<NpcEach> temp, String s) {
		NpcEach n;
		n=new NpcEach();
		// The kind letter is dropped before parsing: "c150" becomes 150, which is type 50 with
		// grade 1.
		int type = Integer.parseInt(s.substring(1, s.length()));
		if(type>300){
			type-=300;
			n.grade=3;
		}else if(type>200){
			type-=200;
			n.grade=2;
		}else if(type>100){
			type-=100;
			n.grade=1;
		}
		n.type=type;
		return n;
	}

	/**获取一行 子节数据  */
	public static final int[] getIntS(String str){
		// Character '0' maps to 0 and any other character to 1: "0102" gives {0,1,1,1}.
		int[] temp = new int[str.length()];
		for(int i =0;i<temp.length;i++){
			temp[i]=str.charAt(i)=='0'?0:1;
		}
		return temp;
	}

	/**
	 * Any nonzero value, negative included, maps to true.
	 */
	public static final boolean[] getBooleans(int[] num){
		boolean[] temp = new boolean[num.length];
		for(int i =0;i<num.length;i++){
			temp[i]=num[i]!=0;
		}
		return temp;
	}

	/**获取信息  */
	public static String getDataString(InputStream is){
		// A null stream gives null, not an empty string.
		if(is == null)
			return null;

		byte[] bytes = new byte[1024];
		StringBuilder sb = new StringBuilder();
		int count;
		try {
			// Each chunk of up to 1024 bytes is turned into text on its own using the platform
			// default charset. On an IOException, the text read so far is returned.
			while ((count = is.read(bytes)) != -1) {
				sb.append(new String(bytes, 0, count));
			}
			is.close();
		} catch (IOException e) {
		}
		return sb.toString();
	}

	/**根据字符 获取 关卡数据  */
	public static MyTD[] getStrXY(String str,int pass) {
		System.out.println(str);
		// Pairs are separated by ';' and coordinates by ','. "10,20;30,40" yields two MyTD at
		// (10,20) and (30,40) for the given pass. The array is also passed to CDRunnable.setTD.
		String []data = str.split("\\;");
		MyTD[] list = new MyTD[data.length];
		String []datas;
		for(int i = 0;i<data.length;i++){
			datas = data[i].split("\\,");
			list[i]=new MyTD(Integer.parseInt(datas[0].trim()),Integer.parseInt(datas[1].trim()),pass);
		}
		CDRunnable.setTD(list);
		return list;
	}

	/**一级解析 获取每关分面数据 参数 需要解析的  */
	public static ArrayList<String[]> getStringNpc(String str,int pass){
		// Splits groups on '}' and then segments on ']': "1a]2b}1c" gives [["1a","2b"],["1c"]].
		ArrayList<String[]> list = new ArrayList<String[]>();
		String []datas = str.split("\\}");
		for(int i = 0;i<datas.length;i++){
			list.add(datas[i].split("\\]"));
		}
		return list;
	}

	/**根据难度<br>
	 * 一级解析 获取每关分面数据 参数 需要解析的<br>
	 * 二级解析 获取每面数据  */
	public static ArrayList<NpcEach[]> getPassEach(ArrayList<String[]> list,int diff){
		// Difficulties other than 1, 2 or 3 fall back to '1'.
		char d;
		switch(diff){
		case 1:
			d='1';
			break;
		case 2:
			d='2';
			break;
		case 3:
			d='3';
			break;
		default:
			d='1';
			break;
		}
		ArrayList<NpcEach[]> al = new ArrayList<NpcEach[]>();
		for(int i = 0;i<list.size();i++){
			//解析 多关卡   获取每一关数据
			String []s = list.get(i);
			for(int j=0;j<s.length;j++){
				String str = s[j].trim();
				// A segment belongs to the difficulty when its trimmed text starts with d. It is
				// split on '|', and getNpcEachS skips its first two fields.
				if(str.length()>=1&&str.charAt(0)==d){
					//解析 Npc每一条路数据 [2,2,2,2]
					String []datas = str.split("\\|");
					//多 怪物效果集合  流程
					NpcEach[] npcS = getNpcEachS(datas);
					al.add(npcS);
				}else{
					// The first non-matching segment after a match ends the search, so only the
					// first unbroken run of matching segments is returned, even when that run
					// spans groups. The list is empty if nothing matches.
					if(al.size()>0){
						return al;
					}
				}
			}
		}
		return al;
	}

	public static final void getListBit(TextTureSp[] t,String url){
		// Fills t[1] onward with url + "2", url + "3", and so on, which getTosdcardImage resolves
		// as PNGs. t[0] is left untouched.
		for(int i =1;i<t.length;i++){
			t[i]=new TextTureSp(getTosdcardImage(url+(i+1)),0,0);
		}
	}

	public static void toList (){
		ArrayList<String> list = new ArrayList<String>();
		String[] strings = new String[list.size()];
		list.toArray(strings);
	}

	/**
	 * Truncates a/b to max decimal places using integer division: a = 2, b = 3, max = 2 gives
	 * 200/3 = 66, so 0.66. Cases 0 and 1 both keep one place. Cases 0 to 6 throw
	 * ArithmeticException when b == 0, and a*10^max must fit in an int.
	 */
	public static final float getFloat(int a,int b,int max){
		float f;
		switch(max){
		case 0:
			f = (float)(a*10/b)/10;
			break;
		case 1:
			f = (float)(a*10/b)/10;
			break;
		case 2:
			f = (float)(a*100/b)/100;
			break;
		case 3:
			f = (float)(a*1000/b)/1000;
			break;
		case 4:
			f = (float)(a*10000/b)/10000;
			break;
		case 5:
			f = (float)(a*100000/b)/100000;
			break;
		case 6:
			f = (float)(a*1000000/b)/1000000;
			break;
			default:
		f = a/(float)b;
		break;
		}
		return f;
	}

	/**小数位数 num 位数 */
	public static final float getFloatLen(float num,int max){
		// Truncates toward zero: 3.14159 with max 2 becomes 314, then about 3.14, and -1.25 with
		// max 1 becomes -1.2. Any max outside 0 to 6 returns num unchanged.
		switch(max){
		case 0:
			num = (int)(num*1)/1f;
			break;
		case 1:
			num = (int)(num*10)/10f;
			break;
		case 2:
			num = (int)(num*100)/100f;
			break;
		case 3:
			num = (int)(num*1000)/1000f;
			break;
		case 4:
			num = (int)(num*10000)/10000f;
			break;
		case 5:
			num = (int)(num*100000)/100000f;
			break;
		case 6:
			num = (int)(num*1000000)/1000000f;
			break;
		}

		return num;
	}
}
