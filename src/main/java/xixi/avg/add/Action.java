/*
 * Abstract base whose subclasses supply a Canvas draw and a deal step.
 */
package xixi.avg.add;

import android.graphics.Canvas;

/** 场景中按脚的位置排序绘制的对象（塔、怪物及其特效） */
public abstract class Action {

	/** 脚的y坐标，MyScreen按它从小到大绘制 */
	public float leg_y;

	public abstract void draw(Canvas c);

	public abstract void deal();
}
