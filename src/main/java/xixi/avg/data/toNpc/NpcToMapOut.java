/*
 * Runs the per-pass exit and icon layer of a map for passes 1 to 31. initPath(p) builds up to four
 * rows of five segments, placed from the NpcManager spawn points of pass p. dealPass(p) advances
 * those rows, and drawOut(canvas, p) draws them with the animated exit texture of the pass, whose
 * frame comes from the shared effBuffer that deal() steps. setIconShow, drawInIcon and touch
 * handle up to four icons drawn with MyScreen's next-NPC time; a hit on a tested icon calls
 * MyScreen.setNextNpc(true), and setPlay hides all icons again and calls setPlay on the segments.
 * isNpcOut(p, npc) reports whether an NPC overlaps an exit box of pass p and has crossed that
 * pass's line, and because all state is static and shared, initPath(p) must run before dealPass or
 * drawOut for the same p.
 */
package xixi.avg.data.toNpc;

import android.graphics.Canvas;
import android.graphics.RectF;

import xixi.avg.Map;
import xixi.avg.MyScreen;
import xixi.avg.TDEff.TdBitData;
import xixi.avg.add.EffBuffer;
import xixi.avg.npc.NpcBitmapData;
import xixi.avg.npc.NpcManager;
import xixi.avg.npc.NpcPoint;
import xixi.avg.npc.SuperNpc;
import xixi.utlis.Utils;

/**
 * All members are static, so the class is used without instances and keeps one set of rows, icons,
 * boxes and frame index for whichever pass is running.
 */
public class NpcToMapOut {

	/**
	 * Scratch boxes that isNpcOut overwrites on every call before testing them, so their values
	 * only mean something inside that call. Passes with one exit use only hitRect1, passes 9, 15,
	 * 23, 25 and 27 use two, and pass 24 uses all three.
	 */
	private static RectF hitRect1 = new RectF();
	private static RectF hitRect2 = new RectF();
	private static RectF hitRect3 = new RectF();
	
	/**
	 * Frame source for every exit texture; initPath resets it and drawOut reads its index.
	 */
	private static EffBuffer effBuffer = new EffBuffer();
	
	/**
	 * Up to four segment rows of the current pass. Each starts as a five-element array of nulls,
	 * and getSnakeInPath sizes new rows from snakePaths1.length, so every rebuilt row also holds
	 * five segments. initPath only replaces the rows its pass uses, so the others keep segments
	 * from an earlier pass, or the initial nulls.
	 */
	private static SnakeInPath[] snakePaths1 = new SnakeInPath[5], snakePaths2 = new SnakeInPath[5],
			snakePaths3 = new SnakeInPath[5], snakePaths4 = new SnakeInPath[5];
	
	/**
	 * The four icons. npcOutEff is drawn in every pass from 1 to 31 and touch-tested in any pass,
	 * while npcOutEff1 to npcOutEff3 are only drawn and tested in the passes that setIconShow
	 * lists for them.
	 */
	private static NpcOutEff npcOutEff = new NpcOutEff(), npcOutEff1 = new NpcOutEff(),
			npcOutEff2 = new NpcOutEff(), npcOutEff3 = new NpcOutEff();

	public static void init() {
		
	}

	/**
	 * Steps effBuffer for the current Map.pass; drawOut uses its index to pick the exit texture
	 * frame. Pass 30 hands dealBuffer (4, 3) and every other pass (2, 6). Whatever index results
	 * must stay inside TdBitData.getNpcOutShow(p) for the pass being drawn, or the array read in
	 * drawOut fails.
	 */
	public static void deal() {
		if (Map.pass == 30) {
			effBuffer.dealBuffer(4, 3);
		} else
			effBuffer.dealBuffer(2, 6);
		switch (Map.pass) {
		case 1:
			npcOutEff.deal();
			break;
		case 2:
			break;
		case 3:
			break;
		case 4:
			break;
		case 5:
			break;
		case 6:
			break;
		case 7:
			break;
		case 8:
			break;
		case 9:
			break;
		case 10:
			break;
		case 11:
			break;
		case 12:
			break;
		case 13:
			break;
		case 14:
			break;
		case 15:
			break;
		case 16:
			break;
		case 17:
			break;
		case 18:
			break;
		case 19:
			break;
		case 20:
			break;
		case 21:
			break;
		case 22:
			break;
		case 23:
			break;
		case 24:
			break;
		case 25:
			break;
		case 26:
			break;
		case 27:
			break;
		case 28:
			break;
		case 29:
			break;
		case 30:
			break;
		case 31:
			break;
		}
	}

	/**
	 * Builds the segment rows of pass p, and must run when a pass starts, before dealPass(p) or
	 * drawOut(p). Each getSnakeInPath call receives the row number (1 to 4), the pass, a pace that
	 * picks the direction the row is laid out in, and a spawn point read from NpcManager.
	 */
	public static void initPath(int p) {
		// Restarts the exit texture animation at frame 0, so drawOut begins the new pass from the
		// first frame rather than from an index left over from the previous pass.
		effBuffer.setIndex(0);
		// Passes 1 to 6 place their rows from spawn index 0, while passes 7 to 31 give row k spawn
		// index k. For example, pass 9 builds four rows, each with pace 1, from spawn points 1 to
		// 4. A p outside 1 to 31 builds no rows and only resets the frame index.
		switch (p) {
		case 1:
			snakePaths1 = getSnakeInPath(1, p, 3, NpcManager.getPassX(p, 0),
					NpcManager.getPassY(p, 0));
			break;
		case 2:
			snakePaths1 = getSnakeInPath(1, p, 3, NpcManager.getPassX(p, 0),
					NpcManager.getPassY(p, 0));
			snakePaths2 = getSnakeInPath(2, p, 3, NpcManager.getPassX(p, 0),
					NpcManager.getPassY(p, 0));
			break;
		case 3:
			snakePaths1 = getSnakeInPath(1, p, 3, NpcManager.getPassX(p, 0),
					NpcManager.getPassY(p, 0));
			break;
		case 4:
			snakePaths1 = getSnakeInPath(1, p, 1, NpcManager.getPassX(p, 0),
					NpcManager.getPassY(p, 0));
			break;
		case 5:
			snakePaths1 = getSnakeInPath(1, p, 2, NpcManager.getPassX(p, 0),
					NpcManager.getPassY(p, 0));
			break;
		case 6:
			snakePaths1 = getSnakeInPath(1, p, 3, NpcManager.getPassX(p, 0),
					NpcManager.getPassY(p, 0));
			break;
		case 7:
			snakePaths1 = getSnakeInPath(1, p, 3, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			snakePaths2 = getSnakeInPath(2, p, 2, NpcManager.getPassX(p, 2),
					NpcManager.getPassY(p, 2));
			break;
		case 8:
			snakePaths1 = getSnakeInPath(1, p, 3, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			snakePaths2 = getSnakeInPath(2, p, 3, NpcManager.getPassX(p, 2),
					NpcManager.getPassY(p, 2));
			break;
		case 9:
			snakePaths1 = getSnakeInPath(1, p, 1, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			snakePaths2 = getSnakeInPath(2, p, 1, NpcManager.getPassX(p, 2),
					NpcManager.getPassY(p, 2));
			snakePaths3 = getSnakeInPath(3, p, 1, NpcManager.getPassX(p, 3),
					NpcManager.getPassY(p, 3));
			snakePaths4 = getSnakeInPath(4, p, 1, NpcManager.getPassX(p, 4),
					NpcManager.getPassY(p, 4));
			break;
		case 10:
			snakePaths1 = getSnakeInPath(1, p, 3, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			snakePaths2 = getSnakeInPath(2, p, 3, NpcManager.getPassX(p, 2),
					NpcManager.getPassY(p, 2));
			snakePaths3 = getSnakeInPath(3, p, 1, NpcManager.getPassX(p, 3),
					NpcManager.getPassY(p, 3));
			break;
		case 11:
			snakePaths1 = getSnakeInPath(1, p, 1, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			break;
		case 12:
			snakePaths1 = getSnakeInPath(1, p, 2, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			break;
		case 13:
			snakePaths1 = getSnakeInPath(1, p, 1, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			snakePaths2 = getSnakeInPath(2, p, 1, NpcManager.getPassX(p, 2),
					NpcManager.getPassY(p, 2));
			break;
		case 14:
			snakePaths1 = getSnakeInPath(1, p, 3, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			snakePaths2 = getSnakeInPath(2, p, 3, NpcManager.getPassX(p, 2),
					NpcManager.getPassY(p, 2));
			break;
		case 15:
			snakePaths1 = getSnakeInPath(1, p, 1, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			snakePaths2 = getSnakeInPath(2, p, 1, NpcManager.getPassX(p, 2),
					NpcManager.getPassY(p, 2));
			snakePaths3 = getSnakeInPath(3, p, 1, NpcManager.getPassX(p, 3),
					NpcManager.getPassY(p, 3));
			snakePaths4 = getSnakeInPath(4, p, 1, NpcManager.getPassX(p, 4),
					NpcManager.getPassY(p, 4));
			break;
		case 16:
			snakePaths1 = getSnakeInPath(1, p, 1, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			snakePaths2 = getSnakeInPath(2, p, 1, NpcManager.getPassX(p, 2),
					NpcManager.getPassY(p, 2));
			break;
		case 17:
			snakePaths1 = getSnakeInPath(1, p, 3, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			snakePaths2 = getSnakeInPath(2, p, 1, NpcManager.getPassX(p, 2),
					NpcManager.getPassY(p, 2));
			break;
		case 18:
			snakePaths1 = getSnakeInPath(1, p, 1, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			snakePaths2 = getSnakeInPath(2, p, 2, NpcManager.getPassX(p, 2),
					NpcManager.getPassY(p, 2));
			break;
		case 19:
			snakePaths1 = getSnakeInPath(1, p, 3, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			snakePaths2 = getSnakeInPath(2, p, 3, NpcManager.getPassX(p, 2),
					NpcManager.getPassY(p, 2));
			snakePaths3 = getSnakeInPath(3, p, 4, NpcManager.getPassX(p, 3),
					NpcManager.getPassY(p, 3));
			snakePaths4 = getSnakeInPath(4, p, 4, NpcManager.getPassX(p, 4),
					NpcManager.getPassY(p, 4));
			break;
		case 20:
			snakePaths1 = getSnakeInPath(1, p, 3, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			snakePaths2 = getSnakeInPath(2, p, 3, NpcManager.getPassX(p, 2),
					NpcManager.getPassY(p, 2));
			snakePaths3 = getSnakeInPath(3, p, 3, NpcManager.getPassX(p, 3),
					NpcManager.getPassY(p, 3));
			break;
		case 21:
			snakePaths1 = getSnakeInPath(1, p, 3, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			snakePaths2 = getSnakeInPath(2, p, 3, NpcManager.getPassX(p, 2),
					NpcManager.getPassY(p, 2));
			break;
		case 22:
			snakePaths1 = getSnakeInPath(1, p, 1, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			snakePaths2 = getSnakeInPath(2, p, 1, NpcManager.getPassX(p, 2),
					NpcManager.getPassY(p, 2));
			snakePaths3 = getSnakeInPath(3, p, 1, NpcManager.getPassX(p, 3),
					NpcManager.getPassY(p, 3));
			break;
		case 23:
			snakePaths1 = getSnakeInPath(1, p, 3, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			snakePaths2 = getSnakeInPath(2, p, 3, NpcManager.getPassX(p, 2),
					NpcManager.getPassY(p, 2));
			break;
		case 24:
			snakePaths1 = getSnakeInPath(1, p, 3, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			snakePaths2 = getSnakeInPath(2, p, 3, NpcManager.getPassX(p, 2),
					NpcManager.getPassY(p, 2));
			snakePaths3 = getSnakeInPath(3, p, 3, NpcManager.getPassX(p, 3),
					NpcManager.getPassY(p, 3));
			snakePaths4 = getSnakeInPath(4, p, 3, NpcManager.getPassX(p, 4),
					NpcManager.getPassY(p, 4));
			break;
		case 25:
			snakePaths1 = getSnakeInPath(1, p, 1, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			snakePaths2 = getSnakeInPath(2, p, 1, NpcManager.getPassX(p, 2),
					NpcManager.getPassY(p, 2));
			break;
		case 26:
			snakePaths1 = getSnakeInPath(1, p, 3, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			snakePaths2 = getSnakeInPath(2, p, 4, NpcManager.getPassX(p, 2),
					NpcManager.getPassY(p, 2));
			break;
		case 27:
			snakePaths1 = getSnakeInPath(1, p, 1, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			snakePaths2 = getSnakeInPath(2, p, 1, NpcManager.getPassX(p, 2),
					NpcManager.getPassY(p, 2));
			break;
		case 28:
			snakePaths1 = getSnakeInPath(1, p, 1, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			snakePaths2 = getSnakeInPath(2, p, 1, NpcManager.getPassX(p, 2),
					NpcManager.getPassY(p, 2));
			snakePaths3 = getSnakeInPath(3, p, 1, NpcManager.getPassX(p, 3),
					NpcManager.getPassY(p, 3));
			snakePaths4 = getSnakeInPath(4, p, 1, NpcManager.getPassX(p, 4),
					NpcManager.getPassY(p, 4));
			break;
		case 29:
			snakePaths1 = getSnakeInPath(1, p, 3, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			snakePaths2 = getSnakeInPath(2, p, 4, NpcManager.getPassX(p, 2),
					NpcManager.getPassY(p, 2));
			break;
		case 30:
			snakePaths1 = getSnakeInPath(1, p, 3, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			snakePaths2 = getSnakeInPath(2, p, 1, NpcManager.getPassX(p, 2),
					NpcManager.getPassY(p, 2));
			snakePaths3 = getSnakeInPath(3, p, 4, NpcManager.getPassX(p, 3),
					NpcManager.getPassY(p, 3));
			snakePaths4 = getSnakeInPath(4, p, 2, NpcManager.getPassX(p, 4),
					NpcManager.getPassY(p, 4));
			break;
		case 31:
			snakePaths1 = getSnakeInPath(1, p, 3, NpcManager.getPassX(p, 1),
					NpcManager.getPassY(p, 1));
			snakePaths2 = getSnakeInPath(2, p, 3, NpcManager.getPassX(p, 2),
					NpcManager.getPassY(p, 2));
			break;
		}
		
		isNpcOut(p, null);
	}
	
	/**
	 * Builds one row of five segments for path row pathC of pass pathC1, starting at (x, y) and
	 * spreading away from it in the direction set by pace: 1 stacks them upward, 2 downward, 3 to
	 * the left and 4 to the right. Segment si takes TdBitData.npcInShow[si] as its image, so that
	 * array needs at least five entries.
	 */
	private static SnakeInPath[] getSnakeInPath(int pathC, int pathC1, int pace, float x, float y) {
		// Lifts the start point by getNpcTypeWH(false, 1) less 20. For example, if that value were
		// 60, a spawn y of 300 would become 300 - 40 = 260.
		y -= NpcBitmapData.getNpcTypeWH(false, 1) - 20;

		// snakePaths1 keeps length five, so this is the segment count of every row built here.
		SnakeInPath[] snakes = new SnakeInPath[snakePaths1.length];

		// Every row keeps a 10-unit gap between segments, and the size of the first image is added
		// to it below, on the axis that the pace spreads along.
		int disY = 10, disX = 10;
		for (int si = 0; si < snakes.length; si++) {
			snakes[si] = new SnakeInPath();
		}
		
		// A pace other than 1 to 4 still returns five segments, but they are created without ever
		// being given an image, position or path.
		switch (pace) {
		case 1:
			// The vertical paces space segments by getWH(false) of the first image plus 10. Under
			// pace 1, segment si sits at y - si * disY, so with getWH(false) = 30 the five
			// segments stand at y, y - 40, y - 80, y - 120 and y - 160.
			disY += TdBitData.npcInShow[0].getWH(false);
			for (int si = 0; si < snakes.length; si++) {
				snakes[si].setSIP(TdBitData.npcInShow[si], x, y - si
						* disY);
				// Every segment of the row is handed the result of NpcPoint.getPoint(pathC1,
				// pathC), keyed by pass first and row second. The row therefore shares one path
				// lookup, and its segments differ only in their starting offset.
				snakes[si].setBmiPointMove(NpcPoint.getPoint(pathC1, pathC));
			}
			break;
		case 2:
			disY += TdBitData.npcInShow[0].getWH(false);
			for (int si = 0; si < snakes.length; si++) {
				snakes[si].setSIP(TdBitData.npcInShow[si], x, y + si
						* disY);
				snakes[si].setBmiPointMove(NpcPoint.getPoint(pathC1, pathC));
			}
			break;
		case 3:
			// The horizontal paces use getWH(true) instead. With a value of 40, disX is 50 and
			// pace 3 places the segments at x, x - 50, x - 100, x - 150 and x - 200, while pace 4
			// mirrors this to the right.
			disX += TdBitData.npcInShow[0].getWH(true);
			for (int si = 0; si < snakes.length; si++) {
				snakes[si].setSIP(TdBitData.npcInShow[si], x - si
						* disX, y);
				snakes[si].setBmiPointMove(NpcPoint.getPoint(pathC1, pathC));
			}
			break;
		case 4:
			disX += TdBitData.npcInShow[0].getWH(true);
			for (int si = 0; si < snakes.length; si++) {
				snakes[si].setSIP(TdBitData.npcInShow[si], x + si
						* disX, y);
				snakes[si].setBmiPointMove(NpcPoint.getPoint(pathC1, pathC));
			}
			break;
		}
		
		return snakes;
	}

	/**
	 * Draws pass p: one or more copies of the current frame of the pass's exit texture at fixed
	 * canvas coordinates, plus the rows that initPath(p) built. The rows read here match those
	 * initPath builds for each pass, so initPath(p) must have run first, because rows still
	 * holding their initial null elements would throw when drawn.
	 */
	public static void drawOut(Canvas canvas, int p) {
		// The index is read once, so every copy of the texture drawn in this call shows the same
		// frame.
		int index = effBuffer.getIndex();
		switch (p) {
		case 1:
			// The texture is drawn before the rows, so the segments are painted over it.
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 0, 342, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			break;
		case 2:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 895, 255, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			break;
		case 3:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 614, 0, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			break;
		case 4:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 250, 500, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			break;
		case 5:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 620, 282, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			break;
		case 6:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 715, 0, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			break;
		case 7:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 900, 242, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			break;
		case 8:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 225, 260, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			break;
		case 9:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 275, 490, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			
			// Pass 9 has a second exit: the same frame is drawn again at another spot, followed by
			// rows 3 and 4.
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 570, 490, null);
			for (SnakeInPath s : snakePaths3) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths4) {
				s.draw(canvas);
			}
			break;
		case 10:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 550, 500, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths3) {
				s.draw(canvas);
			}
			break;
		case 11:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 0, 327, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			break;
		case 12:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 637, 500, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			break;
		case 13:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 450, 500, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			break;
		case 14:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 910, 172, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			break;
		case 15:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 155, 500, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 740, 500, null);
			for (SnakeInPath s : snakePaths3) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths4) {
				s.draw(canvas);
			}
			break;
		case 16:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 455, 500, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			break;
		case 17:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 643, 500, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			break;
		case 18:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 488, 500, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			break;
		case 19:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 437, 500, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths3) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths4) {
				s.draw(canvas);
			}
			break;
		case 20:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 612, 500, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths3) {
				s.draw(canvas);
			}
			break;
		case 21:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 910, 386, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			break;
		case 22:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 732, 500, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths3) {
				s.draw(canvas);
			}
			break;
		case 23:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 910, 114, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			
			// Here, and in passes 24, 25 and 27, a final copy of the texture is drawn after the
			// rows, so it paints over any segment it overlaps.
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 910, 318, null);
			break;
		case 24:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 910, 98, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 910, 285, null);
			for (SnakeInPath s : snakePaths3) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths4) {
				s.draw(canvas);
			}
			
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 910, 470, null);
			break;
		case 25:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 120, 520, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 723, 500, null);
			break;
		case 26:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 385, 500, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			break;
		case 27:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 102, 500, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 783, 500, null);
			break;
		case 28:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 450, 500, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths3) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths4) {
				s.draw(canvas);
			}
			break;
		case 29:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 558, 520, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			break;
		case 30:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 455, 237, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths3) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths4) {
				s.draw(canvas);
			}
			break;
		case 31:
			TdBitData.getNpcOutShow(p)[index].drawTexture(canvas, 910, 265, null);
			for (SnakeInPath s : snakePaths1) {
				s.draw(canvas);
			}
			for (SnakeInPath s : snakePaths2) {
				s.draw(canvas);
			}
			break;
		}
	}

	/**
	 * Draws the icons of pass p at fixed canvas coordinates, and each icon reads
	 * MyScreen.getNextNpcTime() as it is drawn. The number of icons per pass matches what
	 * setIconShow turns on and what touch tests, so the three lists must change together. This
	 * count is not the number of segment rows: pass 13, for instance, has two rows but one icon.
	 */
	public static void drawInIcon(Canvas canvas, int p) {
		switch (p) {
		case 1:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 0, 150);
			break;
		case 2:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 0, 235);
			break;
		case 3:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 0, 179);
			break;
		case 4:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 114, 50);
			break;
		case 5:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 122, 480);
			break;
		case 6:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 0, 116);
			break;
		case 7:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 0, 110);
			npcOutEff1.draw(canvas, MyScreen.getNextNpcTime(), 116, 480);
			break;
		case 8:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 0, 95);
			npcOutEff1.draw(canvas, MyScreen.getNextNpcTime(), 0, 416);
			break;
		case 9:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 145, 0);
			npcOutEff1.draw(canvas, MyScreen.getNextNpcTime(), 451, 0);
			npcOutEff2.draw(canvas, MyScreen.getNextNpcTime(), 764, 0);
			break;
		case 10:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 0, 95);
			npcOutEff1.draw(canvas, MyScreen.getNextNpcTime(), 0, 394);
			npcOutEff2.draw(canvas, MyScreen.getNextNpcTime(), 498, 0);
			break;
		case 11:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 255, 0);
			break;
		case 12:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 232, 480);
			break;
		case 13:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 440, 0);
			break;
		case 14:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 0, 130);
			npcOutEff1.draw(canvas, MyScreen.getNextNpcTime(), 0, 388);
			break;
		case 15:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 145, 0);
			npcOutEff1.draw(canvas, MyScreen.getNextNpcTime(), 754, 0);
			break;
		case 16:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 55, 0);
			npcOutEff1.draw(canvas, MyScreen.getNextNpcTime(), 873, 0);
			break;
		case 17:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 0, 155);
			npcOutEff1.draw(canvas, MyScreen.getNextNpcTime(), 321, 0);
			break;
		case 18:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 34, 0);
			npcOutEff1.draw(canvas, MyScreen.getNextNpcTime(), 872, 480);
			break;
		case 19:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 0, 148);
			npcOutEff1.draw(canvas, MyScreen.getNextNpcTime(), 0, 365);
			npcOutEff2.draw(canvas, MyScreen.getNextNpcTime(), 888, 148);
			npcOutEff3.draw(canvas, MyScreen.getNextNpcTime(), 888, 365);
			break;
		case 20:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 0, 148);
			npcOutEff1.draw(canvas, MyScreen.getNextNpcTime(), 0, 365);
			npcOutEff2.draw(canvas, MyScreen.getNextNpcTime(), 888, 148);
			break;
		case 21:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 0, 118);
			break;
		case 22:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 209, 0);
			npcOutEff1.draw(canvas, MyScreen.getNextNpcTime(), 464, 0);
			npcOutEff2.draw(canvas, MyScreen.getNextNpcTime(), 725, 0);
			break;
		case 23:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 0, 110);
			npcOutEff1.draw(canvas, MyScreen.getNextNpcTime(), 0, 305);
			break;
		case 24:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 0, 130);
			npcOutEff1.draw(canvas, MyScreen.getNextNpcTime(), 0, 388);
			break;
		case 25:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 254, 0);
			npcOutEff1.draw(canvas, MyScreen.getNextNpcTime(), 537, 0);
			break;
		case 26:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 0, 310);
			npcOutEff1.draw(canvas, MyScreen.getNextNpcTime(), 888, 255);
			break;
		case 27:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 452, 0);
			break;
		case 28:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 126, 0);
			npcOutEff1.draw(canvas, MyScreen.getNextNpcTime(), 335, 0);
			npcOutEff2.draw(canvas, MyScreen.getNextNpcTime(), 553, 0);
			npcOutEff3.draw(canvas, MyScreen.getNextNpcTime(), 775, 0);
			break;
		case 29:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 0, 143);
			npcOutEff1.draw(canvas, MyScreen.getNextNpcTime(), 888, 255);
			break;
		case 30:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 0, 466);
			npcOutEff1.draw(canvas, MyScreen.getNextNpcTime(), 130, 0);
			npcOutEff2.draw(canvas, MyScreen.getNextNpcTime(), 888, 34);
			npcOutEff3.draw(canvas, MyScreen.getNextNpcTime(), 859, 480);
			break;
		case 31:
			npcOutEff.draw(canvas, MyScreen.getNextNpcTime(), 0, 170);
			npcOutEff1.draw(canvas, MyScreen.getNextNpcTime(), 0, 336);
			break;
		}
	}
	
	/**
	 * Advances each segment row of pass p. The rows it touches match those built in initPath and
	 * drawn in drawOut. Like drawOut, it assumes they are non-null.
	 */
	public static void dealPass(int p) {
		switch (p) {
		case 1:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			break;
		case 2:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			break;
		case 3:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			break;
		case 4:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			break;
		case 5:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			break;
		case 6:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			break;
		case 7:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			break;
		case 8:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			break;
		case 9:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths3) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths4) {
				s.deal();
			}
			break;
		case 10:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths3) {
				s.deal();
			}
			break;
		case 11:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			break;
		case 12:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			break;
		case 13:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			break;
		case 14:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			break;
		case 15:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths3) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths4) {
				s.deal();
			}
			break;
		case 16:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			break;
		case 17:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			break;
		case 18:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			break;
		case 19:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths3) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths4) {
				s.deal();
			}
			break;
		case 20:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths3) {
				s.deal();
			}
			break;
		case 21:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			break;
		case 22:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths3) {
				s.deal();
			}
			break;
		case 23:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			break;
		case 24:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths3) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths4) {
				s.deal();
			}
			break;
		case 25:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			break;
		case 26:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			break;
		case 27:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			break;
		case 28:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths3) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths4) {
				s.deal();
			}
			break;
		case 29:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			break;
		case 30:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths3) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths4) {
				s.deal();
			}
			break;
		case 31:
			for (SnakeInPath s : snakePaths1) {
				s.deal();
			}
			for (SnakeInPath s : snakePaths2) {
				s.deal();
			}
			break;
		}
	}
	
	/**
	 * Hides all four icons and calls setPlay on every segment held in the four rows, including
	 * rows that the current pass did not rebuild and that still hold segments from an earlier
	 * pass.
	 */
	public static void setPlay() {
		npcOutEff.setShow(false);
		npcOutEff1.setShow(false);
		npcOutEff2.setShow(false);
		npcOutEff3.setShow(false);
		
		// The null checks are needed because a row never built by initPath still holds the five
		// null elements it started with.
		for (SnakeInPath s : snakePaths1) {
			if (s != null)
				s.setPlay();
		}
		for (SnakeInPath s : snakePaths2) {
			if (s != null)
				s.setPlay();
		}
		for (SnakeInPath s : snakePaths3) {
			if (s != null)
				s.setPlay();
		}
		for (SnakeInPath s : snakePaths4) {
			if (s != null)
				s.setPlay();
		}
	}
	
	/**
	 * npcOutEff is always shown. npcOutEff1 to 3 follow the number of icons drawInIcon draws for
	 * the current pass: two for the first list, three for the second, four for the third. This
	 * switches on Map.pass, so drawInIcon must be called with that same pass.
	 */
	public static void setIconShow() {
		npcOutEff.setShow(true);
		// Flags are only ever set to true here, so an icon left shown from an earlier pass stays
		// shown until setPlay turns all four off.
		switch (Map.pass) {
		case 7:
		case 8:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 23:
		case 24:
		case 25:
		case 26:
		case 29:
		case 31:
			npcOutEff1.setShow(true);
			break;
		case 9:
		case 10:
		case 20:
		case 22:
			npcOutEff1.setShow(true);
			npcOutEff2.setShow(true);
			break;
		case 19:
		case 28:
		case 30:
			npcOutEff1.setShow(true);
			npcOutEff2.setShow(true);
			npcOutEff3.setShow(true);
			break;
		}
	}

	/**
	 * Hands the touch (x, y, point, t) unchanged to npcOutEff and to the extra icons of Map.pass.
	 * Whenever one of them returns true, this method calls MyScreen.setNextNpc(true).
	 */
	public static void touch(int x, int y, int point, byte t) {
		// Each icon gets its own if rather than one || chain, so every icon's touch is still
		// called after an earlier one reports a hit. The pass lists below must match setIconShow
		// and drawInIcon.
		if (npcOutEff.touch(x, y, point, t)) MyScreen.setNextNpc(true);
		// Passes 1 to 6, 11 to 13, 21 and 27 are not listed, so only npcOutEff is tested for them,
		// matching the single icon that drawInIcon draws in those passes.
		switch (Map.pass) {
		case 7:
		case 8:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 23:
		case 24:
		case 25:
		case 26:
		case 29:
		case 31:
			if (npcOutEff1.touch(x, y, point, t)) MyScreen.setNextNpc(true);
			break;
		case 9:
		case 10:
		case 20:
		case 22:
			if (npcOutEff1.touch(x, y, point, t)) MyScreen.setNextNpc(true);
			if (npcOutEff2.touch(x, y, point, t)) MyScreen.setNextNpc(true);
			break;
		case 19:
		case 28:
		case 30:
			if (npcOutEff1.touch(x, y, point, t)) MyScreen.setNextNpc(true);
			if (npcOutEff2.touch(x, y, point, t)) MyScreen.setNextNpc(true);
			if (npcOutEff3.touch(x, y, point, t)) MyScreen.setNextNpc(true);
			break;
		}
	}
	
	/**
	 * Second half of the exit test: whether npc has crossed the fixed line of pass p. Some passes
	 * compare npc.getXC() and others npc.leg_y, using <= or >= as listed. For example, in pass 2
	 * an NPC with getXC() of 930 counts (930 >= 928) and one at 900 does not. A p outside 1 to 31
	 * returns false without reading npc; for listed passes npc must be non-null, which isNpcOut
	 * ensures.
	 */
	public static boolean isNpcOutAnd(int p, SuperNpc npc) {
		switch (p) {
		case 1:
			if (npc.getXC() <= 33) return true;
			break;
		case 2:
			if (npc.getXC() >= 928) return true;
			break;
		case 3:
			if (npc.leg_y <= 26) return true;
			break;
		case 4:
			if (npc.leg_y >= 515) return true;
			break;
		case 5:
			if (npc.leg_y >= 308) return true;
			break;
		case 6:
			if (npc.leg_y <= 26) return true;
			break;
		case 7:
			if (npc.getXC() >= 928) return true;
			break;
		case 8:
			if (npc.getXC() <= 270) return true;
			break;
		case 9:
			if (npc.leg_y >= 515) return true;
			break;
		case 10:
			if (npc.leg_y >= 527) return true;
			break;
		case 11:
			if (npc.getXC() <= 33) return true;
			break;
		case 12:
			if (npc.leg_y >= 515) return true;
			break;
		case 13:
			if (npc.leg_y >= 515) return true;
			break;
		case 14:
			if (npc.getXC() >= 928) return true;
			break;
		case 15:
			if (npc.leg_y >= 515) return true;
			break;
		case 16:
			if (npc.leg_y >= 515) return true;
			break;
		case 17:
			if (npc.leg_y >= 515) return true;
			break;
		case 18:
			if (npc.leg_y >= 515) return true;
			break;
		case 19:
			if (npc.leg_y >= 515) return true;
			break;
		case 20:
			if (npc.leg_y >= 515) return true;
			break;
		case 21:
			if (npc.getXC() >= 928) return true;
			break;
		case 22:
			if (npc.leg_y >= 515) return true;
			break;
		case 23:
			if (npc.getXC() >= 928) return true;
			break;
		case 24:
			if (npc.getXC() >= 928) return true;
			break;
		case 25:
			if (npc.leg_y >= 515) return true;
			break;
		case 26:
			if (npc.leg_y >= 515) return true;
			break;
		case 27:
			if (npc.leg_y >= 515) return true;
			break;
		case 28:
			if (npc.leg_y >= 515) return true;
			break;
		case 29:
			if (npc.leg_y >= 529) return true;
			break;
		case 30:
			// In pass 30 the line depends on npc.getPlace(): places 1 and 2 test leg_y against 280
			// from opposite sides, and places 3 and 4 test getXC() against 480. A place-3 NPC with
			// getXC() of 470 counts (470 <= 480), and a place outside 1 to 4 never counts as out.
			switch (npc.getPlace()) {
			case 1:
				if (npc.leg_y <= 280) return true;
				break;
			case 2:
				if (npc.leg_y >= 280) return true;
				break;
			case 3:
				if (npc.getXC() <= 480) return true;
				break;
			case 4:
				if (npc.getXC() >= 480) return true;
				break;
			}
			break;
		case 31:
			if (npc.getXC() >= 928) return true;
			break;
		}
		
		return false;
	}
	
	/**
	 * Returns true only when npc overlaps an exit box of pass p, as Utils.isRectF tests it against
	 * npc.getR(), and isNpcOutAnd(p, npc) also holds. Overlapping the box alone, or crossing the
	 * line alone, is not enough.
	 */
	public static boolean isNpcOut(int p, SuperNpc npc) {
		// A null npc is refused here, before any box is set, so isNpcOutAnd can read npc without
		// its own check.
		if (npc == null) return false;
		switch (p) {
		case 1:
			// RectF.set takes left, top, right, bottom, so this box is 65 wide and 51 tall. Its
			// top-left corner is where drawOut draws the pass 1 exit texture, (0, 342). Most exits
			// use the same 65 by 51 box; when an exit texture moves, move its box with it.
			hitRect1.set(0, 342, 65, 393);
			// The && stops at a failed box test, so isNpcOutAnd runs only for an NPC that meets
			// the box.
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 2:
			hitRect1.set(895, 255, 960, 306);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 3:
			hitRect1.set(610, 0, 675, 51);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 4:
			hitRect1.set(249, 489, 314, 540);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 5:
			hitRect1.set(620, 281, 685, 332);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 6:
			hitRect1.set(705, 0, 770, 51);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 7:
			hitRect1.set(895, 241, 960, 292);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 8:
			hitRect1.set(237, 257, 302, 308);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 9:
			hitRect1.set(275, 489, 341, 540);
			hitRect2.set(569, 489, 636, 540);
			// isNpcOutAnd does not depend on which box matched, so this amounts to overlapping
			// either box and passing the line test. The || stops at the first box that succeeds.
			if ((Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) || 
					(Utils.isRectF(npc.getR(), hitRect2) && isNpcOutAnd(p, npc))) return true;
			break;
		case 10:
			// Not every box is 65 by 51. This one is 59 tall, pass 29's is 61 tall, pass 26's is
			// 55 wide, and pass 31's runs 141 tall, from 224 to 365.
			hitRect1.set(550, 501, 615, 560);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 11:
			hitRect1.set(0, 327, 65, 378);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 12:
			hitRect1.set(635, 489, 700, 540);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 13:
			hitRect1.set(449, 489, 514, 540);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 14:
			hitRect1.set(895, 172, 960, 223);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 15:
			hitRect1.set(155, 489, 220, 540);
			hitRect2.set(740, 489, 805, 540);
			if ((Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) || 
					(Utils.isRectF(npc.getR(), hitRect2) && isNpcOutAnd(p, npc))) return true;
			break;
		case 16:
			hitRect1.set(457, 489, 522, 540);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 17:
			hitRect1.set(642, 489, 707, 540);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 18:
			hitRect1.set(488, 489, 553, 540);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 19:
			hitRect1.set(439, 489, 502, 540);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 20:
			hitRect1.set(609, 499, 674, 550);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 21:
			hitRect1.set(895, 383, 960, 434);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 22:
			hitRect1.set(731, 489, 796, 540);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 23:
			hitRect1.set(895, 115, 960, 166);
			hitRect2.set(895, 315, 960, 366);
			if ((Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) || 
					(Utils.isRectF(npc.getR(), hitRect2) && isNpcOutAnd(p, npc))) return true;
			break;
		case 24:
			hitRect1.set(895, 94, 960, 144);
			hitRect2.set(895, 281, 960, 332);
			hitRect3.set(895, 464, 960, 515);
			if ((Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) || 
					(Utils.isRectF(npc.getR(), hitRect2) && isNpcOutAnd(p, npc)) || 
					(Utils.isRectF(npc.getR(), hitRect3) && isNpcOutAnd(p, npc))) return true;
			break;
		case 25:
			hitRect1.set(117, 489, 182, 540);
			hitRect2.set(720, 489, 786, 540);
			if ((Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) || 
					(Utils.isRectF(npc.getR(), hitRect2) && isNpcOutAnd(p, npc))) return true;
			break;
		case 26:
			hitRect1.set(396, 489, 451, 540);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 27:
			hitRect1.set(102, 489, 167, 540);
			hitRect2.set(780, 489, 846, 540);
			if ((Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) || 
					(Utils.isRectF(npc.getR(), hitRect2) && isNpcOutAnd(p, npc))) return true;
			break;
		case 28:
			hitRect1.set(449, 489, 514, 540);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 29:
			hitRect1.set(555, 489, 620, 550);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 30:
			// Pass 30 uses a 4 by 4 box spanning 478 to 482 across and 263 to 267 down. An NPC's
			// rectangle must meet that small area before the place-based line test in isNpcOutAnd
			// is consulted.
			hitRect1.set(478, 263, 482, 267);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		case 31:
			hitRect1.set(895, 224, 960, 365);
			if (Utils.isRectF(npc.getR(), hitRect1) && isNpcOutAnd(p, npc)) return true;
			break;
		}
		
		// Passes outside 1 to 31, and any NPC that fails either check, end here with false.
		return false;
	}
}
