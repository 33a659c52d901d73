/*
 * Spawns tappable props at a point and keeps them in a 100-entry ring of NpcProp objects. create
 * rolls the drop through getProp, which may add extra props through createProp. Each frame dealP
 * advances every prop and drawP renders it, while downP turns a tap into a pickup. A prop scales
 * in, animates, fades over the last 2 of its 10 seconds, then stays invisible 3 more seconds
 * before it is cancelled. A picked-up prop credits its reward on its next update, plays a sound
 * loaded by initPool and saves the game.
 */
package xixi.avg.npc;

import android.graphics.Canvas;
import android.graphics.Paint;

import sr.xixi.tdhj.MyScene;
import sr.xixi.tdhj.R;

import xixi.avg.Map;
import xixi.avg.TDEff.TdBitData;
import xixi.avg.add.EffBuffer;
import xixi.avg.eff.YbEff;
import xixi.avg.sprite.ImageSprite;
import xixi.utlis.MusicPool;
import xixi.utlis.Utils;

public class NpcProp {

	/**
	 * Tap modes for downP: TYPE0 handles pickups and TYPE1 does nothing.
	 */
	public static final byte TYPE0 = 0;
	public static final byte TYPE1 = 1;
	public static final byte TYPE2 = 2;
	public static final byte TYPE3 = 3;

	public static final byte TYPENPC0 = 0;
	public static final byte TYPENPC1 = 1;
	public static final byte TYPENPC2 = 2;
	public static final byte TYPENPC3 = 3;

	public static MusicPool mp = new MusicPool(1);
	private static final int TIME = 10000;
	private static final byte DATAMOOD = 100;
	/**
	 * When full, add wraps to slot 0 and overwrites the oldest entry; entries are never removed
	 * otherwise.
	 */
	private final static NpcProp[] propList = new NpcProp[100];
	private static int propIndex = 0;

	private float x;
	private float y;
	private float scale;
	private byte type;
	private Paint paint = new Paint();
	private ImageSprite sprite = new ImageSprite();
	private EffBuffer effBuffer = new EffBuffer();
	/**
	 * isStart holds while scaling in, isLose once the lifetime ends, and isCanle once the prop is
	 * finished and no longer drawn or updated.
	 */
	private boolean isStart = true,isCanle, isPickUp, isLose;
	private int time;
	/**
	 * Reward amount credited on pickup by types 1 and 3.
	 */
	private int propDatas;

	public static void initPool() {
		mp.loading(0, R.raw.sound_22);
		mp.loading(1, R.raw.ldcg);
	}

	private NpcProp(byte type, float x, float y) {
		set(type, x, y);
	}

	/**
	 * Types 2 and 3 are placed 40 px above the given y. Any other type leaves the hit rectangle
	 * unset.
	 */
	private void set(byte type, float x, float y) {
		this.type = type;
		this.x = x;
		this.y = y;
		int w = 0;
		int h = 0;
		switch (type) {
		case 1:
			sprite.setOffset(5 * 3);
			w = 20 * 3;
			h = 15 * 3;
			sprite.setRectf(x + 3 * 3, y + 11, x + w - 3 * 3, y + h - 2);
			break;
		case 2:
			y = y - 40;
			this.y = y;
			sprite.setOffset(5 * 3);
			w = 83;
			h = 83;
			sprite.setRectf(x + 28, y + 48, x + w - 30, y + h - 2);
			break;
		case 3:
			y = y - 40;
			this.y = y;
			sprite.setOffset(5 * 3);
			w = 83;
			h = 83;
			sprite.setRectf(x + 25, y + 43, x + w - 27, y + h - 2);
			break;
		}
	}

	/**
	 * Clamps the point to 0..880 by 0..460, then lets getProp roll; a nonzero result turns np
	 * itself into a prop and stores it. When the roll gives 0, the returned object is not stored,
	 * though getProp may already have stored other props.
	 */
	public static NpcProp create(byte t, float x, float y, int name) {
		NpcProp np = new NpcProp();
		if (x < 0)
			x = 0;
		if (x > 880)
			x = 880;
		if (y < 0)
			y = 0;
		if (y > 460)
			y = 460;
		int type = np.getProp(t, x, y, Map.opd.hard, name);
		if (type != 0) {
			np.set((byte) type, x, y);
			add(np);
		}
		return np;
	}

	private static void add(NpcProp np) {
		if (propIndex < propList.length) {
			propList[propIndex++] = np;
		} else {
			propIndex = 0;
			propList[propIndex++] = np;
		}
	}

	/**
	 * Builds a separate prop at the clamped point with a fixed reward; type 0 adds nothing. The
	 * object it is called on keeps its own fields unchanged.
	 */
	public void createProp(int type, float x, float y, int propDatas) {
		NpcProp np = new NpcProp();
		if (x < 0)
			x = 0;
		if (x > 880)
			x = 880;
		if (y < 0)
			y = 0;
		if (y > 460)
			y = 460;
		if (type != 0) {
			np.set((byte) type, x, y);
			np.propDatas = propDatas;
			add(np);
		}
	}

	private NpcProp() {
	}

	private void draw(Canvas c) {
		if (!isCanle) {
			switch (type) {
			case 1:
				TdBitData.tdYb[effBuffer.getIndex()].drawTextureScale(c, x, y,
						10 * 3, 22, scale, scale, paint);
				break;
			case 2:
				TdBitData.tdJk[effBuffer.getIndex()].drawTextureScale(c, x, y,
						40, 63, scale, scale, paint);
				break;
			case 3:
				TdBitData.tdNd[effBuffer.getIndex()].drawTextureScale(c, x, y,
						42, 60, scale, scale, paint);
				break;
			}
		}
	}

	private void deal() {
		if (!isCanle)
			dealTime();
	}

	private void dealTime() {
		if (isLose) {
			// After the lifetime ends, the prop lingers invisible for 3000 ms before it is
			// cancelled.
			if (time + MyScene.getSleep() < 3000) {
				time += MyScene.getSleep();
			} else {
				isCanle = true;
				time = 0;
			}
		} else {
			// Temp is 8000 and t is 2000, so alpha falls over the last 2 seconds. Example: time
			// 9000 gives 255 - 1000 * 255 / 2000 = 128.
			final int Temp = TIME - 2000;
			final int t = TIME - Temp;
			if (time >= Temp)
				paint.setAlpha(255 - (time - Temp) * 255 / t);
			// Scale grows by 0.08 per update from 0 until it passes 1, then clamps to 1. A tap
			// during this phase is credited only once it ends.
			if (isStart) {
				if (scale <= 1)
					scale += 0.08f;
				else {
					scale = 1;
					isStart = false;
				}
			} else {
				// The reward is applied on the update after the tap, and the prop is then
				// cancelled so it is credited once.
				if (isPickUp) {
					switch (type) {
					case 1:
						MyScene.data.chageYb(propDatas);
						YbEff.setPlay(x, y, TdBitData.tdYbEff);
						mp.play(0);
						break;
					case 2:
						Map.opd.chageMood(DATAMOOD);
						YbEff.setPlay(x, y, TdBitData.tdJhEff);
						mp.play(0);
						break;
					case 3:
						MyScene.data.chageNd(propDatas);
						YbEff.setPlay(x, y, TdBitData.tdNdEff);
						mp.play(0);
						break;
					}
					MyScene.saveGameData();
					isCanle = true;
				} else {
					switch (type) {
					case 1:
						effBuffer.dealBuffer(TdBitData.tdYb.length, 5f);
						break;
					case 2:
						effBuffer.dealBuffer(TdBitData.tdJk.length, 4f);
						break;
					case 3:
						effBuffer.dealBuffer(TdBitData.tdNd.length, 3f);
						break;
					}

				}
			}
			if (time + MyScene.getSleep() < TIME) {
				time += MyScene.getSleep();
			} else {
				isLose = true;
				paint.setAlpha(0);
				time = 0;
			}
		}
	}

	private boolean down(int x, int y, int point, byte type) {
		// isPickUp lets a prop respond to only one tap; a faded or cancelled prop takes none.
		if (!isCanle && !isLose && !isPickUp && sprite.down(x, y)) {
			isPickUp = true;
			return true;
		}
		return false;
	}

	public static void drawP(Canvas c) {
		for (int i = propList.length - 1; i >= 0; i--) {
			NpcProp n = propList[i];
			if (n != null)
				n.draw(c);
		}
	}

	public static void dealP() {
		for (int i = propList.length - 1; i >= 0; i--) {
			NpcProp n = propList[i];
			if (n != null)
				n.deal();
		}
	}

	/**
	 * Every prop under the point is marked picked up. The scan stops at the first one whose type
	 * MyScene.data.setTs accepts; otherwise it goes on and still reports a hit.
	 */
	public static boolean downP(int x, int y, int point, byte type) {
		if (type == TYPE1) {

		} else {
			if (type == TYPE0) {
				boolean isDownProp = false;
				for (int i = 0; i < propList.length; i++) {
					NpcProp n = propList[i];
					if (n != null)
						if (n.down(x, y, point, type))
							if (MyScene.data.setTs(n.type))
								return true;
							else
								isDownProp = true;

				}
				if (isDownProp)
					return true;
				}
		}
		return false;
	}

	/**
	 * Cancels every prop so none is drawn or updated; the slots stay filled until add overwrites
	 * them.
	 */
	public static void clean() {
		int len = propList.length;
		for (int i = 0; i < len; i++) {
			NpcProp n = propList[i];
			if (n != null)
				n.isCanle = true;
		}
	}

	/**
	 * p comes from Utils.getRandom(0, 140 - Map.pass * 2), so at later passes the fixed thresholds
	 * cover more of the range; at pass 10 the upper bound is 120 instead of 138. The returned type
	 * becomes this prop's own, while the branches that return 0 add props only through createProp.
	 */
	public int getProp(int type, float x, float y, int hard, int name) {
		int p = Utils.getRandom(0, 140 - Map.pass * 2);
		switch (type) {
		case TYPENPC0:
			if (p <= 15) {
				this.propDatas = 1;
				return 3;
			} else if (p <= 29) {
				this.propDatas = 1;
				return 2;
			} else if (p <= 30 && Map.pass > 1) {
				this.propDatas = 1;
				return 1;
			}
			break;
		case TYPENPC1:
			if (p <= 50) {
				this.propDatas = Utils.getRandom(1, 2);
				return 3;
			} else if (p <= 55) {
				this.propDatas = 1;
				return 1;
			} else if (p <= 65) {
				this.propDatas = 1;
				return 2;
			}
			// 其余情况继续执行case 2
		case TYPENPC2:
			// Scatters two or three props of type 2 or 3 within 30 px of the point; this object
			// itself gets no type.
			int propS = Utils.getRandom(2, 3);
			for (int i = 0; i < propS; i++)
				this.createProp(Utils.getRandom(2, 3), x
						+ Utils.getRandom(-30, 30), y
						+ Utils.getRandom(-30, 30), 1);
			break;
		case TYPENPC3:
			// When getBossIsDie(hard, name) is true, each boss drops five type 1 props, and BOSS2
			// adds three type 3 props within 15 px. Otherwise five type 3 props are dropped.
			if (MyScene.data.getBossIsDie(hard, name))
				switch (name) {
				case NpcName.BOSS1:
					for (int i = 0; i < 5; i++)
						this.createProp(1, x + Utils.getRandom(-30, 30), y
								+ Utils.getRandom(-30, 30), 1);
					break;
				case NpcName.BOSS2:
					for (int i = 0; i < 5; i++)
						this.createProp(1, x + Utils.getRandom(-30, 30), y
								+ Utils.getRandom(-30, 30), 1);
					for (int i = 0; i < 3; i++)
						this.createProp(3, x + Utils.getRandom(-15, 15), y
								+ Utils.getRandom(-15, 15), 1);
					break;
				case NpcName.BOSS3:
					for (int i = 0; i < 5; i++)
						this.createProp(1, x + Utils.getRandom(-30, 30), y
								+ Utils.getRandom(-30, 30), 1);
					break;
				case NpcName.BOSS4:
					for (int i = 0; i < 5; i++)
						this.createProp(1, x + Utils.getRandom(-30, 30), y
								+ Utils.getRandom(-30, 30), 1);
					break;
				case NpcName.BOSS5:
					for (int i = 0; i < 5; i++)
						this.createProp(1, x + Utils.getRandom(-30, 30), y
								+ Utils.getRandom(-30, 30), 1);
					break;
				case NpcName.BOSS6:
					for (int i = 0; i < 5; i++)
						this.createProp(1, x + Utils.getRandom(-30, 30), y
								+ Utils.getRandom(-30, 30), 1);
					break;
				}
			else
				for (int i = 0; i < 5; i++)
					this.createProp(3, x + Utils.getRandom(-30, 30), y
							+ Utils.getRandom(-30, 30), 1);
			break;
		}
		return 0;
	}

}
