/*
 * Runs the monster waves of a level from shared static state. replay resets the counters and loads
 * the monster list, and deal runs each tick. After a 10000 ms opening delay, deal releases one
 * monster at a time through createNpc until the list is used up. When a wave ends, isMustEnd holds
 * a 5000 ms pause, then dealEachTime counts toward the next wave, which setNextNpc can cut short.
 * drawNpc draws the combined action list in an order that dealSort keeps sorted by leg_y.
 */
package xixi.avg;

import android.graphics.Canvas;

import sr.xixi.tdhj.MyScene;

import xixi.avg.TDEff.FirePow;
import xixi.avg.TDEff.Magic.FuZhuPlay;
import xixi.avg.add.Action;
import xixi.avg.add.EffBuffer;
import xixi.avg.data.toNpc.NpcToMapOut;
import xixi.avg.eff.YbEff;
import xixi.avg.npc.MoodNpc;
import xixi.avg.npc.NpcBookView;
import xixi.avg.npc.NpcManager;
import xixi.avg.npc.NpcPoint;
import xixi.avg.npc.NpcProp;
import xixi.avg.npc.SuperNpc;
import xixi.avg.npc.TdBookView;

public class MyScreen {
	/**
	 * Draw order: indexes into aNpc, reset to 0..n-1 whenever the list is rebuilt and re-sorted in
	 * place by dealSort on each draw.
	 */
	private static int[] listI;
	public final static int WAITTIME = 10000;
	private static final int PASSWAITTIME = 4000;
	private static final int MUSTWT = 5000;
	private static EffBuffer ebNpc = new EffBuffer();
	// 0:正常出怪, 1:过关等待, 2:已过关
	public static int isPass = 0;
	private static long npcEachTime = 1;// 距离下一波怪物的时间，单位毫秒
	/**
	 * Time counted since the last wave ended; dealEachTime and getNextNpcTime compare it with
	 * npcEachTime.
	 */
	private static long npcOnEachTime = 0;
	private static boolean isEndNpc = false;
	private static int npcIndex = 0;
	private static Action[] aNpc;
	/**
	 * Gap before the next monster in seconds, taken from passSTime and multiplied by 1000 wherever
	 * milliseconds are needed.
	 */
	private static long npcSTime = 0;
	private static int passWT = 0;
	private static boolean isNextNpc = false;

	public MyScreen() {
		NpcManager.init();
		replay(Map.pass);
	}

	private void init() {// 每次进来，或者每次重玩的时候都初始化本地变量
		npc = null;
		passWT = 0;
		isPass = 0;
		waitTime = 0;
		npcIndex = 0;
		isEndNpc = false;
		npcSTime = 0;
		npcEachTime = 1;
		npcOnEachTime = 0;
		aNpc = null;
		isNextNpc = false;
		ebNpc.setIndex(0);
		NpcManager.replace();

	}

	/**
	 * -1 means idle; createNpc sets 0 to start the MUSTWT count in isMustEnd.
	 */
	private static int mustWT = -1;// 点击下一波出现在小怪跑完到的时间
	public static final int MyScreen_w = 960;
	public static final int MyScreen_h = 540;
	private static SuperNpc[] npc;
	/**
	 * Milliseconds counted before the first monster appears; spawning starts only once this
	 * reaches WAITTIME.
	 */
	private static int waitTime = 0;
	public static NpcBookView npcBook = new NpcBookView();
	public static TdBookView tdBook = new TdBookView();

	public void replay(int pass) {
		init();
		npcBook.init();
		tdBook.init();
		NpcPoint.loadPoint(pass);
		loadNpc();
		FuZhuPlay.init();
		NpcToMapOut.setPlay();
		System.gc();
		try {
			// An interruption during the 300 ms pause is printed and otherwise ignored.
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public static void loadNpc() {// 普通加怪物接口
		// getNpc receives the current array, which is null right after init; aNpc combines the
		// monsters with Map.TTDDXY, and listI is reset to 0..n-1 to match its length.
		npc = NpcManager.getNpc(Map.opd.getNpcS(), npc, Map.pass);
		MyTD.setNpc(npc);// 怪物调用攻击需要获得怪物总数据
		aNpc = NpcManager.add(npc, Map.TTDDXY);
		int[] li = new int[aNpc.length];
		for (int i = 0; i < li.length; i++) {
			li[i] = i;
		}
		listI = li;
	}

	public static void createNpc(int way, int type, int grade) {// 普通加怪物接口，给定路径、类型及等级
		npc = NpcManager.getNpc(Map.pass, way, type, grade);
		MyTD.setNpc(npc);
		aNpc = NpcManager.add(npc, Map.TTDDXY);
		int[] li = new int[aNpc.length];
		for (int i = 0; i < li.length; i++) {
			li[i] = i;
		}
		listI = li;
	}

	public static void addNpc(int type) {
	}

	public void draw(Canvas c) {
		Map.drawMap(c);
		npcBook.draw(c);
		tdBook.draw(c);
	}

	public static void drawNpc(Canvas c) {
		Action[] npc = aNpc;
		if (npc != null) {
			// Entries with smaller leg_y are drawn first, so ones lower on the canvas overlap the
			// ones above them.
			int[] listI = dealSort(npc);
			if (listI != null) {
				for (int i = 0; i < npc.length; i++) {
					int idx = listI[i];
					npc[idx].draw(c);
				}
			}
		}
	}

	public static void dealCreateNpc() {
		if (waitTime < WAITTIME) {
			waitTime += MyScene.getSleep();
		} else {
			if (!isEndNpc) {
				// The second argument spaces releases by the current gap, e.g. passSTime 2 gives
				// 2000.
				if (ebNpc.bufferTime(24, npcSTime * 1000)) {
					createNpc(NpcManager.npcNew);
				}
			}
		}
	}

	/**
	 * True only when every monster reports isRes(); an empty array also yields true.
	 */
	public static boolean isNpcDie() {
		for (int i = 0; i < npc.length; i++) {
			if (!npc[i].isRes()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns 0 for the first monster and the previous entry's passSTime otherwise, using the last
	 * entry once npcIndex is past npcEa; e.g. npcIndex 3 with five entries reads npcEa[2].
	 */
	private static int getNextNpcSTime(int npcIndex) {
		int stime = 0;
		int preIndex = npcIndex - 1;
		if (preIndex >= 0) {
			if (npcIndex >= NpcManager.npcEa.length) {
				stime = NpcManager.npcEa[NpcManager.npcEa.length - 1].passSTime;
			} else {
				stime = NpcManager.npcEa[preIndex].passSTime;
			}
		}
		return stime;
	}

	private static void createNpc(SuperNpc[] npc) {
		int len = npc.length;
		if (npcIndex < len) {
			npc[npcIndex++].setCreate();
			npcBook.setShowNpcBook(npc[npcIndex - 1].npcName);
			if (NpcManager.npcEa != null) {
				npcSTime = getNextNpcSTime(npcIndex);
			} else {
				npcSTime = 0;
			}
			// After the last monster the wave ends: the wait becomes npcSTime seconds plus
			// BASEEACHTIME, e.g. 2 s gives 7000 ms, and the mustWT count starts.
			if (npcIndex == len) {
				npcEachTime = npcSTime * 1000 + BASEEACHTIME;
				mustWT = 0;
				npcIndex = 0;
				isEndNpc = true;
				Map.isEach = true;
			}
		}
	}

	public static final long BASEEACHTIME = 5000;

	/**
	 * Returns false while mustWT counts; on reaching MUSTWT it resets to -1, calls
	 * NpcToMapOut.setIconShow and returns true, as it does whenever idle.
	 */
	public static boolean isMustEnd() {
		if (mustWT != -1) {

			mustWT += MyScene.getSleep();
			if (mustWT >= MUSTWT) {
				mustWT = -1;
				NpcToMapOut.setIconShow();
			} else {
				return false;
			}
		}
		return true;
	}

	/**
	 * After isMustEnd passes, adds tick time until npcEachTime or setNextNpc(true), then clears
	 * the flag and pins npcOnEachTime so getNextNpcTime reads 1.
	 */
	public static boolean dealEachTime() {// 每波怪物过后计时，时间到或点击下一波时返回true

		if (isMustEnd()) {
			if (npcOnEachTime < npcEachTime && !isNextNpc) {
				npcOnEachTime += MyScene.getSleep();
			} else {
				isNextNpc = false;
				npcOnEachTime = npcEachTime;
				return true;
			}
		}
		return false;
	}

	/**
	 * Progress toward the next wave, e.g. 3000 of 8000 ms gives 0.375.
	 */
	public static float getNextNpcTime() {
		return npcOnEachTime / (float) npcEachTime;
	}

	/**
	 * npcSTime 1 makes the next wave's first release wait 1000 ms.
	 */
	public static void resNpc() {
		npcIndex = 0;
		isEndNpc = false;
		npcOnEachTime = 0;
		npcSTime = 1;
	}

	public void deal(long t) {
		if (PassHelp.isPlayHelp) {
			PassHelp.deal();
			Map.dealTd();
		} else {
			// At 1 it waits PASSWAITTIME before moving to 2 and calling Map.opd.setPass; at 2
			// nothing spawns, but the map still updates.
			if (isPass == 1) {// 过关后等待

				if (passWT < PASSWAITTIME) {
					passWT += MyScene.getSleep();
				} else {
					passWT = 0;
					isPass = 2;
					Map.opd.setPass();
				}
			} else if (isPass == 0) {
				dealCreateNpc();//添加
			}
			Map.dealMap(npc, t);
			npcBook.deal();
			tdBook.deal();
			MoodNpc.dealI();
			FirePow.dealF();
			NpcProp.dealP();
			YbEff.dealY();

		}
	}

	public static void setNextNpc(boolean is) {
		isNextNpc = is;
	}

	/**
	 * Selection sort of listI by ascending leg_y that swaps only indices, so aNpc keeps its order;
	 * listI must be at least list.length long. A null listI is created as 0..n-1, sized npc.length
	 * plus Map.TTDDXY.length, and returned unsorted this time.
	 */
	public static int[] dealSort(Action[] list) {
		if (listI != null) {
			int i = 0;
			int j = 0;
			for (i = 0; i < list.length; i++) {
				int k = i;
				for (j = i; j < list.length; j++) {
					if (list[listI[j]].leg_y < list[listI[k]].leg_y) {
						k = j;
					}
				}
				replace(listI, i, k);
			}
		} else {
			int[] li = new int[npc.length + Map.TTDDXY.length];
			for (int i = 0; i < li.length; i++) {
				li[i] = i;
			}
			listI = li;
		}

		return listI;
	}

	private static void replace(int[] data, int i, int j) {
		int temp = data[i];
		data[i] = data[j];
		data[j] = temp;
	}
}
