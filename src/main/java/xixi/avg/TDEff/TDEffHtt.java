/*
 * Large ice projectile fired by one tower. startFire locks a target and restarts both the
 * projectile and the tower-side burst. dealArrowMove first plays launch frames in place, then each
 * tick re-aims and homes on the target's point; on contact it deals TDTYPE4 damage once and ends.
 * dealSelfEff and SelfDraw run the one-shot burst at the tower separately from the projectile. The
 * static getRoteR builds the rotated hit box that TDEffDmg also uses.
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
 * 寒冰塔 所有大型爆炸攻击特效类
 */
public class TDEffHtt extends Action {
	/**
	 * Each instance's own speed, set by its startFire.
	 */
	private float SP = 4;
	private float x, y;
	private SuperNpc npc;
	private float spX, spY;
	private int arrIndex;// 动画帧
	private int isUpAtkT1;
	private int lv;
	private int place;

	private int selfIndex;
	private int bufferTime;
	private int bufferTime2;
	private boolean isAtkEnd = true;
	public static final int MAX = 3;
	private static final int w = 80, h = 80;
	private float ri1;
	private float ri2;
	/**
	 * Spin angle advanced by deal, cycling through 0 to 360.
	 */
	private float ri3 = 0;

	public void startFire(SuperNpc npc, float x, float y, int lv, int isup) {
		if (!isAtkEnd)
			return;
		if (!TDEffArrow.isAtkNpc(npc)) {
			return;
		}
		this.lv = lv;
		this.isUpAtkT1 = isup;
		// selfIndex is reset as well, so each shot restarts the tower-side burst even if the last
		// one had parked at -1.
		arrIndex = selfIndex = 0;
		this.npc = npc;
		this.x = x + 46;
		this.y = y + 6;
		getRi();
		ri1 = ri2;

		isAtkEnd = false;
		SP = MyTdData.getSP(4, lv);
		MyTD.play(3);
	}

	// 绘制动画
	@Override
	public void draw(Canvas c) {
		if (isAtkEnd)
			return;
		int index = arrIndex < 0 ? 0 : arrIndex;
		// The last frame of httAtkEFF is never drawn, because index is capped at length-2.
		if (index >= TdBitData.httAtkEFF.length - 1)
			index = TdBitData.httAtkEFF.length - 2;
		TdBitData.httAtkEFF[index].drawTexture(c, x, y, ri1, null);
	}

	public void SelfDraw(Canvas c, float selfX, float selfY) {
		if (selfIndex < 0)
			return;
		TdBitData.httSelfEFF[selfIndex].drawTexture(c, selfX, selfY - 16, null);
	}

	/**
	 * 求得所攻击怪物的角度
	 * 
	 * @return
	 */

	public boolean getRi() {
		// Same rule as TDEffDmg.getRi: degrees clockwise from +x with y pointing down. Returns
		// true when the target is level or above. Example: a target 20 right and 20 above gives
		// acos(20/28.28) = 45, which becomes 315 after adding 270.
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
		if (ri3 < 360)
			ri3 += 1;
		else
			ri3 = 0;
	}

	/**
	 * Advances the burst one frame per NEXTFRAMETIME. After the last frame it parks at -1 and
	 * stays there until startFire, which is why SelfDraw skips -1.
	 */
	public void dealSelfEff() {
		bufferTime2 += MyScene.getSleep();
		if (bufferTime2 >= MyScene.NEXTFRAMETIME) {
			bufferTime2 = 0;
			if (selfIndex != -1) {
				if (selfIndex < TdBitData.httSelfEFF.length - 1) {
					selfIndex++;
				} else {
					selfIndex = -1;
				}
			}
		}
	}

	// 处理大冰弹移动的方法
	public void dealArrowMove() {
		if (isAtkEnd)
			return;

		// Launch phase: the projectile stays at its start point while frames count up to
		// td2FireArr.length - 2. Homing begins only after that.
		if (arrIndex < TdBitData.td2FireArr.length - 2) {
			bufferTime += MyScene.getSleep();
			if (bufferTime >= MyScene.NEXTFRAMETIME) {
				bufferTime = 0;
				arrIndex++;
			}
		} else {
			leg_y = y + 80;
			/**
			 * 计算追杀怪物的x,y
			 */
			// 判定是否攻击到
			RectF R = npc.getMoveRect();
			getRi();
			PointF p = new PointF();
			npc.getPoint(p);

			if (p.x < x) {// 怪物在左边
				this.place = 3;// 左下=3
			} else {
				// 怪物在右边
				this.place = 4;// 右下=4
			}
			float md = 21;
			RectF r = TDEffHtt.getRoteR(x, y, 33, ri2, w);
			PointF f2 = TDEffArrow.getPF(ri2, r, md, x, y, p);

			if (r == null)
				return;

			// 判定动作
			if (npc.isRes()) {// 怪物已经被杀了
				isAtkEnd = true;
			} else {// 怪物没被杀
				// 判定是否攻击到
				if (Utils.isRect(r, R)) {// 碰撞了
					// Unlike the arrow, contact ends the projectile at once, with no impact
					// frames.
					isAtkEnd = true;
					// 伤害
					npc.setAtk(MyTdData.getAtkData(lv, TDName.TDTYPE4, isUpAtkT1,
							FuZhuPlay.isType5, FuZhuPlay.isType2));
				} else {// 未攻击到
					PointF f3 = new PointF(f2.x, f2.y);
					float jx = x, jy = y;
					float w = p.x - jx;
					float h = p.y - jy;
					float sp = SP + ArrayBaseData.getSpUp();
					// The split matches the arrow: the longer axis gets the full sp and the other
					// gets its share, clamped to ±sp. Example with sp=5, w=-20, h=40: spY = 8
					// first, then spX = -20/8 = -2.5, and finally spY = 5.
					if (Math.abs(w) >= Math.abs(h)) {
						spX = w / sp;
						spY = h / Math.abs(spX);
						if (Math.abs(spY) >= sp) {
							if (spY >= 0)
								spY = sp;
							else
								spY = -sp;
						}
						if (w >= 0)
							spX = sp;
						else
							spX = -sp;
					} else {
						spY = h / sp;
						spX = w / Math.abs(spY);
						if (Math.abs(spX) >= sp) {
							if (spX >= 0)
								spX = sp;
							else
								spX = -sp;
						}
						if (h >= 0)
							spY = sp;
						else
							spY = -sp;
					}
					PointF f1 = new PointF(p.x, p.y);

					// x snaps onto the target coordinate rather than crossing it. dealY does the
					// same for y using the spY field.
					switch (this.place) {
					case 3:
						if (x + spX <= f1.x)
							x = f1.x;
						else
							x += spX;
						dealY(p, f1);
						break;
					case 4:
						if (x + spX >= f1.x)
							x = f1.x;
						else
							x += spX;
						dealY(p, f1);
						break;
					}
				}

			}
		}
	}

	/**
	 * Computes the axis-aligned bounds of a box OFFETW long and h wide, rotated by ri1 degrees
	 * from x, y. The long side reaches into ri1's quadrant, and the short side straddles the start
	 * by cy/2 (integer division). Example with h=13 and OFFETW=52: ri1=0 gives (x, y, x+52, y+13),
	 * and ri1=90 gives (x-6, y, x+6, y+52). Angles above 360 match no branch and leave an all-zero
	 * rect.
	 */
	public static final RectF getRoteR(float x, float y, int h, float ri1,
			int OFFETW) {

		final RectF r = new RectF();

		int ax = (int) (Math.abs(Math.cos(ri1 * Math.PI / 180)
				* OFFETW));
		int by = (int) (Math.abs(Math.sin(ri1 * Math.PI / 180)
				* OFFETW));
		int cx = (int) (Math.abs(Math.cos(ri1 * Math.PI / 180) * h));
		int cy = (int) (Math.abs(Math.sin(ri1 * Math.PI / 180) * h));

		float sx = x;
		float sy = y;
		if (ri1 <= 90) {
			r.set(sx - (cy) / 2, sy, sx + ax + (cy) / 2, sy + cx + by);
		} else if (ri1 <= 180) {
			r.set(sx - ax - (cy) / 2, sy, sx + (cy) / 2, sy + cx + by);
		} else if (ri1 <= 270) {
			r.set(sx - ax - (cy) / 2, sy - by, sx + (cy) / 2, sy + cx);
		} else if (ri1 <= 360) {
			r.set(sx - (cy) / 2, sy - by, sx + ax + (cy) / 2, sy + cx);
		}
		return r;
	}

	private void dealY(PointF p, PointF f1) {
		if (spY >= 0) {
			if (y + spY >= f1.y)
				y = f1.y;
			else
				y += spY;
		} else {// y负
			if (y + spY <= f1.y)
				y = f1.y;
			else
				y += spY;
		}
	}

	/**
	 * Returns the projectile to idle so draw and dealArrowMove skip it. selfIndex and the burst
	 * keep running.
	 */
	public void clean() {

		npc = null;
		place = 0;
		isAtkEnd = true;
		arrIndex = 0;
		bufferTime = 0;
	}
}
