/*
 * Homing arrow shot from a tower. startFire arms one shot at a target. dealArrowMove runs every
 * tick: it loops the flight frames, re-aims and steps the arrow toward the target's point. Once
 * the rotated hit box overlaps the target's move rect, it applies TDTYPE5 damage once and plays
 * the impact frames before ending. isAtkEnd gates everything: while it is true nothing draws or
 * moves, and startFire is accepted.
 */
package xixi.avg.TDEff;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import sr.xixi.tdhj.MyScene;

import xixi.avg.MyTD;
import xixi.avg.TDEff.Magic.FuZhuPlay;
import xixi.avg.add.Action;
import xixi.avg.data.ArrayBaseData;
import xixi.avg.data.MyTdData;
import xixi.avg.npc.SuperNpc;
import xixi.utlis.Utils;

/*
 * 第一种箭矢类
 */
public class TDEffDmg extends Action {
	private static final int w = 52, h = 13;
	/**
	 * Each arrow's own speed, set by its startFire.
	 */
	private float SP = 4;
	private static final RectF r = new RectF();
	private SuperNpc npc;
	private float x, y;
	private float spX, spY;
	private float ri1;
	private float ri2 = 0;
	private int lv;
	private int arrIndex;// 动画帧
	private int arrCount;// 杀怪后的延伸时间
	private int bufferTime;// 帧计时
	private int isUpAtkT1;
	private int place;
	/**
	 * False from startFire until the target dies or the impact frames finish. npc is non-null
	 * whenever this is false, and dealArrowMove relies on that.
	 */
	private boolean isAtkEnd = true;
	private boolean isAtkTrue;

	public void startFire(SuperNpc npc, float x, float y, int lv, int up) {
		// A shot already in flight is not replaced; the call is ignored.
		if (!isAtkEnd)
			return;
		if (!TDEffArrow.isAtkNpc(npc)) {
			return;
		}
		this.npc = npc;
		// The launch point must be set before getRi, which measures the angle from x, y to the
		// target.
		this.x = x + 54;
		this.y = y + 30;
		getRi();
		this.lv = lv;
		this.isUpAtkT1 = up;
		// The sprite keeps this launch rotation for the whole flight. ri2 is recomputed each tick,
		// but only for the hit box.
		this.ri1 = ri2;
		this.isAtkTrue = false;
		this.isAtkEnd = false;
		SP = MyTdData.getSP(4, lv);
		MyTD.play(4);
	}

	public void setAtkEnd() {
	}

	@Override
	public void draw(Canvas c) {
		if (isAtkEnd) {
			return;
		}
		int index = arrIndex < 0 ? 0 : arrIndex;
		TdBitData.dmgAtkEFF[index].drawTexture(c, x, y, ri1, null);
	}

	/**
	 * 求得所攻击怪物的角度
	 * 
	 * @return
	 */
	public boolean getRi() {
		// Angles are degrees clockwise from the positive x axis, with screen y pointing down.
		// Right-down gives 0–90, left-down 90–180, left-up 180–270 and right-up 270–360. Returns
		// true when the target is level with or above the arrow. Example: a target 30 left and 40
		// below gives c = 50 and acos(0.8) ≈ 36.87, which rounds to 37 and becomes 127 after
		// adding 90.
		if (npc == null)
			return false;
		PointF p = new PointF();
		npc.getPoint(p);
		boolean isZheng = true;
		float sx = x, sy = y;
		if (p.x < x) {// 怪物在左边
			if (p.y <= y) {// 怪物在左上

				// 相差角度
				float aX = Math.abs(p.x - sx);
				float bY = Math.abs(p.y - sy);
				double c = Math.sqrt(aX * aX + bY * bY);
				double ri = Math.asin(bY / c);
				// 180=3.14
				ri = ri * 180 / Math.PI;
				// 从12点往下
				ri2 = Math.round((float) ri) + 180;
				if (ri2 > 270)
					System.out.println("ri2===" + ri2);
				isZheng = true;
			} else {// 怪物在左下
				float aX = Math.abs(p.x - sx);
				float bY = Math.abs(p.y - sy);
				double c = Math.sqrt(aX * aX + bY * bY);
				double ri = Math.acos(bY / c);
				// 180=3.14
				ri = ri / Math.PI * 180;
				// 从12点往下
				ri2 = Math.round((float) ri) + 90;
				isZheng = false;
			}

		} else {// 怪物在右边

			if (p.y <= y) {// 怪物在右上

				// 相差角度
				float aX = Math.abs(p.x - sx);
				float bY = Math.abs(p.y - sy);
				// When the target point equals x, y, c is 0 and acos gets NaN. Math.round(NaN)
				// gives 0, so ri2 comes out as exactly 270.
				double c = Math.sqrt(aX * aX + bY * bY);
				double ri = Math.acos(bY / c);
				// 180=3.14
				ri = ri * 180 / Math.PI;
				// 从12点往下
				ri2 = Math.round((float) ri) + 270;
				isZheng = true;
			}// 怪物在右下
			else {
				// 相差角度
				float aX = Math.abs(p.x - sx);
				float bY = Math.abs(p.y - sy);
				double c = Math.sqrt(aX * aX + bY * bY);
				double ri = Math.asin(bY / c);
				// 180=3.14
				ri = ri / Math.PI * 180;
				// 从12点往下
				ri2 = Math.round((float) ri);
				isZheng = false;
			}
		}
		return isZheng;

	}

	@Override
	public void deal() {
	}

	public void dealArrowMove() {
		if (isAtkEnd)
			return;

		// 正在动画===============================
		if (isAtkTrue) {
			// Impact phase: the frames step on to the last one, which is then held for 82 ms of
			// accumulated sleep before the shot ends.
			if (arrIndex < TdBitData.dmgAtkEFF.length - 1) {
				bufferTime += MyScene.getSleep();
				if (bufferTime >= MyScene.NEXTFRAMETIME) {
					bufferTime = 0;
					arrIndex++;
				}
			} else {// 杀怪后有要处理的延长动画
				arrCount += MyScene.getSleep();
				if (arrCount >= 82) {
					arrCount = 0;
					isAtkEnd = true;
				}
			}
		} else {// 只有在没有杀怪的时候才会转向处理
			// Flight frames count from 0 up to length-3 and then wrap back to 0. Only after a hit
			// do the frames run on to the end of the array.
			if (arrIndex < TdBitData.dmgAtkEFF.length - 3) {
				bufferTime += MyScene.getSleep();
				if (bufferTime >= MyScene.NEXTFRAMETIME) {
					bufferTime = 0;
					arrIndex++;
				}
			} else {
				arrIndex = 0;
			}

			// 计算追杀怪物的x,y
			leg_y = y + 13;
			if (r != null) {
				getRi();
				PointF p = new PointF();
				npc.getPoint(p);
				RectF r = TDEffHtt.getRoteR(x, y, h, ri2, w);
				if (p.x < x) {// 怪物在左边
					this.place = 3;// 左下=3
				} else {
					// 怪物在右边
					this.place = 4;// 右下=4
				}
				PointF f2 = TDEffArrow.getPF(ri2, r, h, x, y, p);
				PointF f3 = new PointF(f2.x, f2.y);
				float jx = x, jy = y;
				// 是否攻击到了
				if (npc.isRes()) {// 怪物被杀死了
					isAtkEnd = true;
					// 开始追杀
				} else {
					RectF R = npc.getMoveRect();
					if (Utils.isRect(r, R)) {// 攻击到了
						// Damage is applied exactly once, and the early return skips movement for
						// this tick.
						arrIndex++;
						isAtkTrue = true;

						npc.setAtk(MyTdData.getAtkData(lv, TDName.TDTYPE5, isUpAtkT1,
								FuZhuPlay.isType5, FuZhuPlay.isType2));
						return;
					} else {// 没有攻击到
						// The longer axis moves at the full sp and the other at its proportional
						// share, clamped to ±sp. Example with sp=4, w=30, h=-10: sp2 = -10/7.5 ≈
						// -1.33 and sp1 = 4.
						float w = p.x - jx;
						float h = p.y - jy;
						float sp = SP + ArrayBaseData.getSpUp();
						float sp1 = 0, sp2 = 0;
						if (Math.abs(w) >= Math.abs(h)) {
							sp2 = h / Math.abs(w / sp);
							if (Math.abs(sp2) >= sp) {
								if (sp2 >= 0)
									sp2 = sp;
								else
									sp2 = -sp;
							}
							if (w >= 0)
								sp1 = sp;
							else
								sp1 = -sp;
						} else {
							sp1 = w / Math.abs(h / sp);
							if (Math.abs(sp1) >= sp) {
								if (sp1 >= 0)
									sp1 = sp;
								else
									sp1 = -sp;
							}
							if (h >= 0)
								sp2 = sp;
							else
								sp2 = -sp;
						}

						PointF f1 = new PointF(p.x, p.y);

						// x moves toward the target but snaps onto its coordinate instead of
						// crossing it, so there is no overshoot. dealY applies the same rule to y.
						switch (this.place) {
						case 3:
							if (x + sp1 <= f1.x)
								x = f1.x;
							else
								x += sp1;
							dealY(p, f1, sp2);
							break;
						case 4:
							if(x+sp1>=f1.x)x=f1.x;
							else x+=sp1;
							dealY(p, f1, sp2);
							break;
						}

					}
				}
			}
		}
	}

	private void dealY(PointF p, PointF f1, float sp2) {
		if (sp2 >= 0) {
			if (y + sp2 >= f1.y)
				y = f1.y;
			else
				y += sp2;
		} else {// y负
			if (y + sp2 <= f1.y)
				y = f1.y;
			else
				y += sp2;
		}

	}

	public static final float getLineMD(PointF p1, PointF p2) {

		float x = Math.abs(p1.x - p2.x);
		float y = Math.abs(p1.y - p2.y);
		float xy = (float) Math.sqrt(x * x + y * y);
		return xy;
	}

	public void clean() {

		npc = null;
		place = 0;
		isAtkEnd = true;
		arrIndex = 0;
		bufferTime = 0;
	}
}
