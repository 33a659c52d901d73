/*
 * Builds ColorMatrix color filters for this Paint: a hue rotation matrix, a saturation matrix and
 * a channel-scale brightness matrix, each created on first use. setSaturation and setBright also
 * append their matrix onto the rotation matrix when it exists. Calling setChagePs first, then the
 * adjusters, then setColorFilter applies all three combined. setColorFilter2 and setColorFilter3
 * apply one adjustment alone.
 */
package xixi.avg.npc;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * 设定图片色彩方面的东西
 * 
 * 
 */
public class BitmapChageP extends Paint {

	/** 色彩改变为矩阵 */
	private ColorMatrix rotateMatrix;

	/** 饱和度改变 */
	private ColorMatrix saturationMatrix;

	private ColorMatrix brightMatrix;

	public BitmapChageP() {

	}

	/**
	 * 设置用多种原色来显示图片
	 * 
	 * @param red
	 * @param green
	 * @param blue
	 */
	public void setChagePs(int red, int green, int blue) {
		initColor1();
		// reset wipes any saturation or brightness appended earlier, so those adjusters must be
		// called again after each setChagePs.
		rotateMatrix.reset();
		// setRotate resets its matrix, so each axis is rotated on its own and concatenated.
		ColorMatrix axis = new ColorMatrix();
		// Axes 0, 1 and 2 are the red, green and blue axes, and each value is a rotation in
		// degrees.
		rotateMatrix.setRotate(0, red);
		axis.setRotate(1, green);
		rotateMatrix.postConcat(axis);
		axis.setRotate(2, blue);
		rotateMatrix.postConcat(axis);
	}

	/**
	 * 设置用相同的原色来显示图片
	 * 
	 * @param RGB
	 */
	public void setChagePs(int RGB) {
		initColor1();
		rotateMatrix.reset();
		ColorMatrix axis = new ColorMatrix();
		rotateMatrix.setRotate(0, RGB);
		axis.setRotate(1, RGB);
		rotateMatrix.postConcat(axis);
		axis.setRotate(2, RGB);
		rotateMatrix.postConcat(axis);
	}

	/**
	 * 设置饱和度 ，这个与色彩参数处理方式 不一样，可以合成处理
	 * 
	 * @param saturation
	 */
	public void setSaturation(float saturation) {
		initColor2();
		saturationMatrix.reset();
		saturationMatrix.setSaturation(saturation);

		// Each call appends again, so repeated calls without a new setChagePs compound: two calls
		// with 0.5 leave the combined saturation at 0.25.
		if (rotateMatrix != null)
			rotateMatrix.postConcat(saturationMatrix);

	}

	// ============================处理亮图属性======================
	// ============================处理亮图属性======================
	/**
	 * 设置亮图，根据rgb值来判断亮图
	 */
	public void setBright(float rh, float gh, float bh) {
		initColor3();
		brightMatrix.reset();
		// Scales red, green and blue by the three factors and keeps alpha at 1, e.g. (1.2, 1, 1)
		// raises red by 20%.
		brightMatrix.setScale(rh, gh, bh, 1);

		if (rotateMatrix != null)
			rotateMatrix.postConcat(brightMatrix);

	}

	// ============================结束亮图属性======================
	// ============================结束亮图属性======================

	public void setColorFilter() {

		// Precondition: the matching setter must have run so the matrix is non-null; the same
		// holds for the two variants below.
		this.setColorFilter(new ColorMatrixColorFilter(rotateMatrix));
	}

	public void setColorFilter2() {

		this.setColorFilter(new ColorMatrixColorFilter(saturationMatrix));
	}

	public void setColorFilter3() {

		this.setColorFilter(new ColorMatrixColorFilter(brightMatrix));
	}

	private void initColor1() {
		if (rotateMatrix == null)
			rotateMatrix = new ColorMatrix();
	}

	private void initColor2() {
		if (saturationMatrix == null)
			saturationMatrix = new ColorMatrix();
	}

	private void initColor3() {
		if (brightMatrix == null)
			brightMatrix = new ColorMatrix();
	}

}
