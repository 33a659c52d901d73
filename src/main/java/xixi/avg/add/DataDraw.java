/*
 * Draws an integer as a row of digit cells from texture t, using the digits returned by
 * Utils.getPoints_. psw and psh divide the texture size to give the cell size. type chooses the
 * horizontal alignment against a box of max cells. The second overload also pulls every digit
 * after the first left by offset.
 */
package xixi.avg.add;

import android.graphics.Canvas;

import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

public class DataDraw {
	public static final int TYPE1 = 1;// 只能扩大（不能缩小）居中显示 //
	public static final int TYPE2 = 2;// 只能缩小（不能扩大）居中显示 //
	public static final int TYPE3 = 3;// 均可扩大和缩小 //
	public static final int TYPE4 = 4;// 不能扩大和缩小，默认左对齐输出 //
	public static final int TYPE5 = 5;// 不能扩大和缩小，输出居中 //
	public static final int TYPE6 = 6;// 不能扩大和缩小，一定右对齐输出 //

	public static void drawData(Canvas c, float x, float y, int data, float psw, float psh, TextTureSp t, int max,
			int type) {
		final int[] points = Utils.getPoints_(data);
		final int pointMax = points.length; // 图片代表的数字位数 //

		// 数据规范输入处理 //
		if (psw == 0) psw = 1;
		if (psh == 0) psh = 1;

		// 控制只有大于10的psw才能产生偏移 //
		int add = 0;
		psw = Math.abs(psw);
		// psw is made positive before the cell shift is taken. For psw = 12, add = 2, so digit d
		// is drawn from cell d + 2.
		if (psw > 10) add = (int) (psw - 10);

		// 图片显示的大小 （默认按 t 本身大小 / 显示大小） //
		final float zw = t.tw / psw;
		final float zh = t.th / psh;

		// Worked example for TYPE3 with max = 4, two digits and zw = 20: x grows by (4 - 2) * 20 /
		// 2 = 20. That centres the two cells inside the four-cell box. TYPE1 applies only this
		// widening case and TYPE2 only the shrinking case.
		switch (type) {
		// 扩大、缩小、居中显示 //
		case TYPE3:
			// 若小于自身则显示放大 //
			if (pointMax < max) x = x + (max - pointMax) * zw / 2; // 居中显示 //
			// 若大于自身则显示缩小 //
			if (pointMax > max) x = x - (pointMax - max) * zw / 2; // 居中显示 //
			break;
		// 不改变自身大小，居中显示 //
		case TYPE5:
			x = x - pointMax * zw / 2; // 居中显示 //
			break;
		// 不改变自身大小，右对齐显示 //
		case TYPE6:
			x = x - pointMax * zw; // 右对齐输出 //
			break;
		case TYPE1:
			// 若小于自身则显示放大 //
			if (pointMax < max) x = x + (max - pointMax) * zw / 2; // 居中显示 //
			break;
		case TYPE2:
			// 若大于自身则显示缩小 //
			if (pointMax > max) x = x - (pointMax - max) * zw / 2; // 居中显示 //
			break;
		// 不改变自身大小，左对齐显示 //
		case TYPE4:
			break;
		}
		for (int i = 0; i < points.length; i++) {
			t.brushDraw(c, i * zw + x, y, zw, zh, 0, points[i] + add, false, false, null);
		}
	}

	public static void drawData(Canvas c, float x, float y, int data, float psw, float psh, TextTureSp t, int max,
			int type, int offset) {
		final int[] points = Utils.getPoints_(data);
		final int pointMax = points.length; // 图片代表的数字位数 //

		// 数据规范输入处理 //
		if (psw == 0) psw = 1;
		if (psh == 0) psh = 1;

		// 图片显示的大小 （默认按 t 本身大小 / 显示大小） //
		final float zw = t.tw / psw;
		final float zh = t.th / psh;

		// 控制只有大于10的psw才能产生偏移 //
		int add = 0;
		// Unlike the first overload, this one does not take the absolute value of psw first.
		if (psw > 10) add = (int) (psw - 10);

		// Here TYPE3 uses else, so with pointMax == max it subtracts zero, the same result as the
		// first overload.
		switch (type) {
		// 扩大、缩小、居中显示 //
		case TYPE3:
			// 若小于自身则显示放大 //
			if (pointMax < max) x = x + (max - pointMax) * zw / 2; // 居中显示 //
			// 若大于自身则显示缩小 //
			else x = x - (pointMax - max) * zw / 2; // 居中显示 //
			break;
		// 不改变自身大小，右对齐显示 //
		case TYPE6:
			x = x - pointMax * zw; // 右对齐输出 //
			break;
		// 不改变自身大小，居中显示 //
		case TYPE5:
			x = x - pointMax * zw / 2; // 居中显示 //
			break;
		case TYPE1:
			// 若小于自身则显示放大 //
			if (pointMax < max) x = x + (max - pointMax) * zw / 2; // 居中显示 //
			break;
		case TYPE2:
			// 若大于自身则显示缩小 //
			if (pointMax > max) x = x - (pointMax - max) * zw / 2; // 居中显示 //
			break;
		// 不改变自身大小，左对齐显示 //
		case TYPE4:
			break;
		}
		for (int i = 0; i < points.length; i++) {
			// For offset 3 and zw 20, the second digit starts at x + 17 rather than x + 20,
			// tightening the spacing.
			if (i == 0) t.brushDraw(c, i * zw + x, y, zw, zh, 0, points[i] + add, false, false, null);
			else t.brushDraw(c, i * zw + x - offset, y, zw, zh, 0, points[i] + add, false, false, null);
		}
	}
}
