/*
 * Arrow-rain strike centred on a monster. setAtkPlace starts it. dealHxt advances the strike
 * frames, damages every monster in the impact area once on reaching frame 2, and keeps a looping
 * tower-side animation going until 41 ms after the strike ends. The monster list is static and
 * shared by every instance.
 */
package xixi.avg.TDEff;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.xixi.tdhj.MyScene;

import xixi.avg.MyTD;
import xixi.avg.TDEff.Magic.FuZhuPlay;
import xixi.avg.add.Action;
import xixi.avg.data.MyTdData;
import xixi.avg.npc.SuperNpc;
import xixi.utlis.Utils;

/*
 * 箭雨类
 */
public class TDEffHxt extends Action {
	/**
	 * Must be set through setNpc before a strike reaches frame 2, because dealNpc reads every
	 * element without null checks.
	 */
	private static SuperNpc[] npc;
	private int lv;
	private int isUpAtkT1;

	private float x, y;
	private boolean isEndSelf = true;
	private boolean isAtkEnd = true;
	private int atkIndex;

	private int selfIndex;
	private int playCount;
	private int selfBuffer;
	private RectF r = new RectF(0, 0, 0, 0);

	public static void setNpc(SuperNpc[] npcA) {
		npc = npcA;
	}

	@Override
	// 绘制动画
	public void draw(Canvas c) {
		if (isAtkEnd)
			return;
		// The sprite is anchored 108 left of and 281 above the target point, and the damage rect
		// in dealHxt uses the same origin.
		TdBitData.hxtAtkEFF[atkIndex].drawTexture(c, x - 108, y - 281, null);
	}

	public void SelfDraw(Canvas c, float selfX, float selfY) {
		if (isEndSelf)
			return;
		TdBitData.hxtSelfEFF[selfIndex].drawTexture(c, selfX + 18, selfY, null);
	}

	public void setAtkPlace(SuperNpc npc, int lv, int up) {
		x = npc.getX();
		y = npc.getY() + 20;
		atkIndex = 0;
		selfIndex = 0;
		isAtkEnd = false;
		isEndSelf = false;
		playCount = 0;
		this.lv = lv;
		this.isUpAtkT1 = up;
		MyTD.play(2);
	}

	@Override
	public void deal() {
	}

	public void dealHxt() {
		// 改变动画
		if (!isAtkEnd) {
			if (Utils.dealFrame(MyScene.getSleep())) {
				if (atkIndex < TdBitData.hxtAtkEFF.length - 1) {
					atkIndex++;
					// The damage area is 188×179, starting at offset 44, 208 into the sprite, so
					// it spans (x-64, y-73) to (x+124, y+106).
					if (atkIndex == 2) {
						r.set(x - 108 + 44, y - 281 + 208, x - 108 + 44 + 188,
								y - 281 + 208 + 179);
						dealNpc();
					}
				} else {
					isAtkEnd = true;
					atkIndex = 0;
				}
			}
		} else {// 无攻击结束，继续自身动画
			if (!isEndSelf) {
				playCount += MyScene.getSleep();
				if (playCount >= 41) {
					isEndSelf = true;
					playCount = 0;
				}
			}
		}
		if (!isEndSelf)
			if (selfBuffer++ == 2) {
				if (selfIndex < TdBitData.hxtSelfEFF.length - 1) {
					selfIndex++;
				} else {
					selfIndex = 0;
				}
				selfBuffer = 0;
			}
	}

	private void dealNpc() {
		for (int i = 0; i < npc.length; i++) {
			RectF rs = npc[i].getMoveRect();
			if (Utils.isRect(r, rs)) {
				npc[i].setAtk(MyTdData.getAtkData(lv, TDName.TDTYPE3, isUpAtkT1,
						FuZhuPlay.isType5, FuZhuPlay.isType2));
			}
		}
	}

}
