/*
 * Thunder-cloud effect, kept as one shared instance with a static monster list. The tower-side
 * animation loops every 82 ms while setSelf(true) holds. setAtk places the cloud and its damage
 * area. dealAtkEff then advances a frame every 123 ms, hitting every monster in the area on each
 * advance, and stops the cloud after the last frame.
 */
package xixi.avg.TDEff;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.xixi.tdhj.MyScene;

import xixi.avg.MyTD;
import xixi.avg.TDEff.Magic.FuZhuPlay;
import xixi.avg.data.MyTdData;
import xixi.avg.npc.SuperNpc;
import xixi.utlis.Utils;

/**
 * 雷云类
 */
public class TDEffLyl {
	private static SuperNpc[] NPC;

	public static void setNpc(SuperNpc[] npc) {
		NPC = npc;
	}

	public static final TDEffLyl tdLyl = new TDEffLyl();
	private float atkx, atky;
	private boolean isDrawSelf;
	private boolean isDrawAtk;
	private int atkBuffer;
	private int selfBuffer;
	private int selfIndex;
	private int atkIndex;
	private RectF r = new RectF();

	// 自身动画
	public void drawSelfEff(Canvas c, float selfx, float selfy) {
		if (!isDrawSelf)
			return;
		TdBitData.lylSelfEFF[selfIndex].drawTexture(c, selfx - 15, selfy - 30,
				null);
	}

	// 对怪攻击的动画
	public void drawAtkEff(Canvas c) {
		if (!isDrawAtk)
			return;
		TdBitData.lylATKEFF[atkIndex].drawTexture(c, atkx, atky, null);
	}

	public void dealSelfEff() {
		if (!isDrawSelf)
			return;
		selfBuffer += MyScene.getSleep();
		if (selfBuffer >= 82) {
			selfBuffer = 0;
			if (selfIndex < TdBitData.lylSelfEFF.length - 1) {
				selfIndex++;
			} else {
				selfIndex = 0;
			}
		}
	}

	public void dealAtkEff(MyTD td) {
		if (!isDrawAtk)
			return;
		atkBuffer += MyScene.getSleep();
		if (atkBuffer >= 123) {
			atkBuffer = 0;
			if (atkIndex < TdBitData.lylATKEFF.length - 1) {
				// Damage runs on every frame advance, so one cloud can hit a monster up to
				// lylATKEFF.length - 1 times. A null list still lets the frame advance.
				atkIndex++;
				// 攻击怪物
				if (NPC == null)
					return;
				for (int i = 0; i < NPC.length; i++) {
					if (NPC[i] == null)
						continue;
					// 开始攻击
					if (Utils.isRect(NPC[i].getMoveRect(), r)) {
						// Damage uses the tower's lv and type, with the upgrade argument fixed at
						// 0.
						NPC[i].setAtk(MyTdData.getAtkData(td.lv, td.type, 0,
								FuZhuPlay.isType5, FuZhuPlay.isType2));
					}

				}
			} else {// 播放结束
				atkIndex = 0;
				isDrawAtk = false;
			}
		}
	}

	public void dealAtk() {
	}

	public void setSelf(boolean isSelf) {
		isDrawSelf = isSelf;
	}

	public void setAtk(boolean isAtk, float atkx, float atky) {
		this.atkx = atkx;
		this.atky = atky;
		// The damage area is 440×300, from (atkx-60, atky+103) to (atkx+380, atky+403).
		r.set(this.atkx - 60, this.atky + 103, this.atkx + 380, this.atky + 103
				+ 300);
		MyTD.play(8);
		isDrawAtk = isAtk;
	}

	/**
	 * @return the isDrawSelf
	 */
	public boolean getSelf() {
		return isDrawSelf;
	}

	/**
	 * @return the isDrawAtk
	 */
	public boolean getAtk() {
		return isDrawAtk;
	}

}
