/*
 * Keeps a fixed pool of SuperNpc objects and hands them out as NPCs for a pass and path. The
 * list-based getNpc walks NpcEach entries and claims the next free pool slot through setResNpc. It
 * then places each NPC with setNpcXYP, which combines the per-pass spawn tables getPassX and
 * getPassY with per-name offsets. The static cursor count is shared by getNpc and setResNpc and is
 * reset before each search. init must run before any other pool call because slots start null.
 */
package xixi.avg.npc;

import android.util.Log;

import java.util.ArrayList;

import xixi.avg.Map;
import xixi.avg.add.Action;
import xixi.avg.data.NpcBaseData;
import xixi.avg.data.toNpc.NpcEach;
import xixi.avg.sprite.BitmapsSprite;

/**
 * NPC管理器
 * 
 */
public class NpcManager {

	/**
	 * Pool of 100 NPCs: a slot whose isRes() is true may be reused, while false means it is in
	 * play.
	 */
	public static SuperNpc[] s = new SuperNpc[100];
	/**
	 * Holds the NPCs returned to callers; rebuilt by the list-based getNpc and extended by the
	 * single-NPC getNpc.
	 */
	private static final ArrayList<SuperNpc> activeNpcs = new ArrayList<SuperNpc>();
	/**
	 * Slot index where setResNpc starts looking; setResNpc leaves it on the slot it claimed, and
	 * callers read s[count] right after.
	 */
	private static int count = 0;

	/**
	 * Fills every slot with a new SuperNpc marked free; replace and both getNpc methods
	 * dereference s[i].
	 */
	public static void init() {
		for (int i = 0; i < s.length; i++) {
			s[i] = new SuperNpc();
			s[i].setRes(true);
		}
	}

	/**
	 * Only the NPCs created by the last list-based getNpc, without the survivors carried over.
	 */
	public static SuperNpc[] npcNew;

	/**
	 * Returns the survivors from npc (entries with isRes() false) followed by one new NPC per
	 * entry of type, in type order. Example: npc holds three NPCs, one still active, and type has
	 * two entries; the result has length 3, with the active one first. npc must hold no null
	 * entries.
	 */
	public static SuperNpc[] getNpc(NpcEach[] type, SuperNpc[] npc, int pass) {
		npcEa = type;
		activeNpcs.removeAll(activeNpcs);
		SuperNpc[] npcNew = new SuperNpc[type.length];
		if (npc != null) {// 保留仍在活动的npc
			for (int i = 0; i < npc.length; i++) {
				SuperNpc n = npc[i];
				if (!n.isRes())
					activeNpcs.add(n);// 依次检测每个npc，如果真的资源属性false
			}
		}
		// The increment after each placement moves the search past the slot just claimed, so two
		// entries never share a slot.
		count = 0;
		for (int i = 0; i < type.length; i++) {
			NpcEach n = type[i];
			System.out.println("NpcEach----------" + n);
			// Advances count past busy slots and configures the free one; s[count] is read
			// directly next.
			setResNpc(n.type, n.grade, s);// 取得空闲的npc地址
			SuperNpc a = s[count];
			activeNpcs.add(a);
			npcNew[i] = a;
			setNpcXYP(a, NpcPoint.getPlace(n.way, pass), pass, n.way);
			count++;
		}
		NpcManager.npcNew = npcNew;
		SuperNpc[] sn = new SuperNpc[activeNpcs.size()];
		return activeNpcs.toArray(sn);
	}

	public static NpcEach[] npcEa;

	/**
	 * 获取资源NPC对象，返回其下标
	 */
	private static int setResNpc(int type,  int grade, SuperNpc[] s) {
		// Recurses forward from count until it finds a null or free slot. A free slot gets its
		// type, then init, then its grade; a null slot only gets a new SuperNpc of that type.
		// Example: count 0, s[0] busy, s[1] free: count becomes 1 and slot 1 is set up. Running
		// past all 100 slots logs and ends the process with System.exit.
		int i = 0;
		if (count >= s.length)
			try {
				throw new Exception();
			} catch (Exception e) {
				Log.e("npc-------系统强制关闭", "npc数量少于需求数量超过" + s.length);
				System.exit(0);
			}
		else {
			if (s[count] == null) {
				s[count] = new SuperNpc(type);
			} else if (s[count].isRes()) {
				s[count].setNpc(type);
				s[count].init();
				s[count].setGrade(grade);
			} else {
				count++;
				setResNpc(type, grade, s);
			}
			i = count;
		}
		return i;
	}

	// 设置X Y坐标点
	public static SuperNpc setNpcXYP(SuperNpc npc, int place, int pass,
			int pathC) {
		// Sets x to getPassX minus getNameCreateX, and y to getPassY minus
		// NpcBitmapData.getNpcTypeWH(false, name). Example: pass 4 with NPC4 gives x = 118 - 20 =
		// 98. The hp from gethp fills both hp arguments, and the difficulty comes from
		// Map.opd.hard.
		System.out.println(npc.npcName + "=s.npcName");
		npc.setNpcData(NpcBaseData.gethp(npc.npcName), NpcBaseData.gethp(npc.npcName),
				NpcBaseData.getSP(npc.npcName),
				getPassX(pass, pathC) - getNameCreateX(npc.npcName),

				/**
				 * 将剧中坐标修改成底部点
				 */
				getPassY(pass, pathC)
						- NpcBitmapData.getNpcTypeWH(false, npc.npcName), place,
				NpcBaseData.getPD(npc.npcName), NpcBaseData.getMD(npc.npcName),
				Map.opd.hard);
		npc.setPointS(NpcPoint.getPoint(pass, pathC));
		return npc;
	}

	/**
	 * 获取偏移量
	 */
	private static int getNameCreateX(int npcName) {
		// Names without a case return 0.
		switch (npcName) {
		// The result is subtracted from the spawn x in setNpcXYP: NPC4 and NPC7 move left by 20,
		// the bosses by 13 to 30.
		case NpcName.NPC1:
			break;
		case NpcName.NPC2:
			break;
		case NpcName.NPC3:
			break;
		case NpcName.NPC4:
			return 20;
		case NpcName.NPC5:
			break;
		case NpcName.NPC6:
			break;
		case NpcName.NPC7:
			return 20;
		case NpcName.NPC8:
			break;
		case NpcName.NPC9:
			break;
		case NpcName.NPC10:
			break;
		case NpcName.BOSS1:
			return 14;
		case NpcName.BOSS2:
			return 30;
		case NpcName.BOSS3:
			return 20;
		case NpcName.BOSS4:
			return 13;
		case NpcName.BOSS5:
			return 13;
		case NpcName.BOSS6:
			return 13;
		default:
			break;
		}
		return 0;

	}

	/**
	 * 按照name设置NPC的图片初始偏移量(一般针对站姿)
	 */
	public static void setOffset(BitmapsSprite bs, int npcName) {
		// The first and third offset arguments are equal in every case; names not listed leave the
		// sprite's offset unchanged.
		int w = -11;
		int h = -168;
		int d = -11;
		switch (npcName) {
		case NpcName.NPC1:
			bs.setOffset(w, h, d);
			break;
		case NpcName.NPC2:
			bs.setOffset(-8, -165, -8);
			break;
		case NpcName.NPC3:
			bs.setOffset(-13, -138, -13);
			break;
		case NpcName.NPC4:
			bs.setOffset(9, -158, 9);
			break;
		case NpcName.NPC5:
			bs.setOffset(-14, -143, -14);
			break;
		case NpcName.NPC6:
			bs.setOffset(-13, -160, -13);
			break;
		case NpcName.NPC7:
			bs.setOffset(9, -149, 9);
			break;
		case NpcName.NPC8:
			bs.setOffset(-10, -158, -10);
			break;
		case NpcName.NPC9:
			bs.setOffset(-10, -166, -10);
			break;
		case NpcName.NPC10:
			bs.setOffset(-14, -137, -14);
			break;
		case NpcName.BOSS1:
			bs.setOffset(1, -155, 1);
			break;
		case NpcName.BOSS2:
			bs.setOffset(17, -166, 17);
			break;
		case NpcName.BOSS3:
			bs.setOffset(9, -147, 9);
			break;
		case NpcName.BOSS4:
			bs.setOffset(-2, -147, -2);
			break;
		case NpcName.BOSS5:
			bs.setOffset(-3, -147, -3);
			break;
		case NpcName.BOSS6:
			bs.setOffset(-4, -131, -4);
			break;
		default:
			break;
		}
	}

	/**
	 * 获取NPC生成X坐标
	 */
	public static int getPassX(int pass, int pathC) {
		// Spawn x per pass and path: outX (-100) starts the NPC left of x = 0, and the other
		// values are fixed x positions. Example: pass 9 with path 4 gives 761, while path 5 falls
		// back to 257. Passes without a case return 0.
		int outX = -100;
		switch (pass) {
		case 1:
			// 第一关
			return outX;
		case 2:
			return outX;
		case 3:
			return outX;
		case 4:
			return 118;
		case 5:
			return 120;
		case 6:
			return outX;
		case 7:
			if (pathC == 2)
				return 120;
			return outX;
		case 8:
			return outX;
		case 9:

			if (pathC == 1)
				return 146;
			else if (pathC == 2)
				return 448;
			else if (pathC == 3)
				return 448;
			else if (pathC == 4)
				return 761;
			return 257;
		case 10:
			if (pathC == 1)
				return outX;
			else if (pathC == 2)
				return outX;
			else if (pathC == 3)
				return 497;
			return 257;
		case 11:
		{
			
			return 257;
			
		}
		case 12:
			return 233;

		case 13:
			return 439;

		case 14:
			return outX;

		case 15:
			if (pathC == 1)
				return 146;
			else if (pathC == 2)
				return 146;
			else if (pathC == 3)
				return 758;
			else if (pathC == 4)
				return 758;
			return outX;
		case 16:
			if (pathC == 1)
				return 57;
			else if (pathC == 2)
				return 875;
			return outX;
		case 17:
			if (pathC == 1)
				return outX;
			else if (pathC == 2)
				return 323;
			else if (pathC == 3)
				return 888;
			else if (pathC == 4)
				return 888;
			return outX;
		case 18:
			if (pathC == 1)
				return 38;
			else if (pathC == 2)
				return 875;
			else if (pathC == 3)
				return 888;
			else if (pathC == 4)
				return 888;
			return outX;
		case 19:
		
			if (pathC == 3)
				return 888;
			else if (pathC == 4)
				return 888;
			return outX;
		case 20:
			return outX;

		case 21:

			return outX;
		case 22:
			if (pathC == 1)
				return 214;
			else if (pathC == 2)
				return 469;
			else if (pathC == 3)
				return 732;
			return outX;
		case 23:
			return outX;
		case 24:
			return outX;
		case 25:
			if (pathC == 1)
				return 252;
			else if (pathC == 2)
				return 534;
		case 26:
			if (pathC == 1)
				return outX;
			else if (pathC == 2)
				return 888;
		case 27:
			return 455;
		case 28:

			if (pathC == 1)
				return 132;
			else if (pathC == 2)
				return 338;
			else if (pathC == 3)
				return 558;
			else if (pathC == 4)
				return 785;
		case 29:
			
			if (pathC == 1)
				return 0;
			else if (pathC == 2)
				return 888;
		case 30:
			
			if (pathC == 1)
				return outX;
			else if (pathC == 2)
				return 140;
			else if (pathC == 3)
				return 888;
			else if (pathC == 4)
				return 868;
			return outX;
		case 31:
			
			return outX;
			
		default:
			return 0;
		}
	}

	/**
	 * 获取NPC生成Y坐标
	 */
	public static int getPassY(int pass, int pathC) {
		// Spawn y per pass and path; passes without a case, such as 4, 9 and 11, return 0.
		// Example: pass 20 with path 3 gives 367, and any path other than 1 to 3 gives 166.
		switch (pass) {
		case 1:
			return 194;
		case 2:
			return 280;
		case 3:
			return 231;
		case 5:
			return 570;
		case 6:
			return 164;
		case 7:
			if (pathC == 1)
				return 154;
			else if (pathC == 2)
				return 540;
		case 8:
			if (pathC == 1)
				return 139;
			else if (pathC == 2)
				return 460;
			return 0;
		case 10:
			if (pathC == 1)
				return 139;
			else if (pathC == 2)
				return 441;
			return 0;
		case 12:
			return 540;
		case 14:
			if (pathC == 1)
				return 188;
			else if (pathC == 2)
				return 434;
			return 0;
		case 17:
			if (pathC == 1)
				return 208;
			else if (pathC == 2)
				return 0;
		case 18:
			if (pathC == 1)
				return 0;
			else if (pathC == 2)
				return 540;
		case 19:

			if (pathC == 1)
				return 199;
			else if (pathC == 2)
				return 416;
			else if (pathC == 3)
				return 199;
			else if (pathC == 4)
				return 416;
		case 20:
			if (pathC == 1)
				return 80;
			else if (pathC == 2)
				return 256;
			else if (pathC == 3)
				return 367;
			return 166;
		case 21:
			return 166;
		case 23:
			if (pathC == 1)
				return 164;
			else if (pathC == 2)
				return 363;

		case 24:

			if (pathC == 1)
				return 178;
			else if (pathC == 2)
				return 178;
			else if (pathC == 3)
				return 430;
			else if (pathC == 4)
				return 430;
			return 0;
		case 26:
			if (pathC == 1)
				return 352;
			else if (pathC == 2)
				return 300;
			return 0;
		case 29:

			if (pathC == 1)
				return 190;
			else if (pathC == 2)
				return 302;

		case 30:

			if (pathC == 1)
				return 512;
			else if (pathC == 2)
				return 0;
			else if (pathC == 3)
				return 75;
			else if (pathC == 4)
				return 540;
		case 31:

			if (pathC == 1)
				return 220;
			else if (pathC == 2)
				return 386;
			return 0;
		default:
			return 0;
		}
	}

	/**
	 * 数组追加
	 * 
	 * @return
	 */
	public static Action[] add(Action[] npc1, Action[] npc2, Action[] npc3,
			Action[] npc4) {
		// Concatenates npc1 to npc4 in order, a null array counting as empty; a total length of 0
		// yields null.
		int leng = 0;
		if (npc1 != null)
			leng += npc1.length;
		if (npc2 != null)
			leng += npc2.length;
		if (npc3 != null)
			leng += npc3.length;
		if (npc4 != null)
			leng += npc4.length;
		Action[] n = null;
		if (leng == 0)
			n = null;
		else {
			if (npc1 == null)
				npc1 = new Action[0];
			if (npc2 == null)
				npc2 = new Action[0];
			if (npc3 == null)
				npc3 = new Action[0];
			n = new Action[leng];
			// Each index is mapped by subtracting the lengths of the earlier arrays. Example: with
			// lengths 2, 1, 0 and 3, index 3 gives 3 - 2 - 1 = 0, which is not below npc3's length
			// 0, so it reads npc4[0]. A null npc4 adds nothing to leng, so its branch is never
			// reached.
			for (int i = 0; i < n.length; i++) {
				if (i < npc1.length)
					n[i] = npc1[i];
				else {
					if ((i - npc1.length) < npc2.length)
						n[i] = npc2[i - npc1.length];
					else {
						if ((i - npc1.length - npc2.length) < npc3.length)
							n[i] = npc3[i - npc1.length - npc2.length];
						else {
							if ((i - npc1.length - npc2.length - npc3.length) < npc4.length)
								n[i] = npc4[i - npc1.length - npc2.length
										- npc3.length];
						}
					}

				}

			}
		}
		return n;
	}

	/**
	 * 数组追加
	 * 
	 * @return
	 */
	public static Action[] add(Action[] npc1, Action[] npc2) {
		// Unlike the four-array version this never returns null: two null or empty inputs give an
		// empty array. A null npc2 adds nothing to leng and so is never read.
		int leng = 0;
		if (npc1 != null)
			leng += npc1.length;
		if (npc2 != null)
			leng += npc2.length;
		Action[] n = new Action[leng];
		if (npc1 == null)
			npc1 = new Action[0];
		for (int i = 0; i < n.length; i++) {
			if (i < npc1.length)
				n[i] = npc1[i];
			else {
				if ((i - npc1.length) < npc2.length)
					n[i] = npc2[i - npc1.length];
			}
		}
		return n;
	}

	/**
	 * Marks every slot free; NPCs a caller still holds from s then count as free, so the
	 * list-based getNpc will not carry them over.
	 */
	public static void replace() {
		for (int i = 0; i < s.length; i++) {
			s[i].setRes(true);
		}
	}

	/**
	 * Spawns one NPC into the first free slot from slot 0 and calls setCreate on it. It appends to
	 * activeNpcs without clearing it, so the result also holds everything added since the last
	 * list-based getNpc.
	 */
	public static SuperNpc[] getNpc(int pass, int way, int type, int grade) {
		count = 0;
		setResNpc(type, grade, s);
		SuperNpc a = s[count];
		setNpcXYP(a, NpcPoint.getPlace(way, pass), pass, way);
		a.setCreate();
		activeNpcs.add(a);
		SuperNpc[] sn = new SuperNpc[activeNpcs.size()];
		return activeNpcs.toArray(sn);
	}

}
