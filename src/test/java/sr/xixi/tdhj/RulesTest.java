/*
 * Checks the data and rules the game rests on: the level asset files, the wave parser, the save
 * round trip, build costs and sell values, the OnPassData mood budget, the attack and skill
 * tables, and the guards that refuse a build, an upgrade or a locked level. Every test begins with
 * Game.start, and asset reads through MyGameCanvas.context after that. Most checks call the data
 * classes directly. The last two play a level or the select screen through Game taps at fixed
 * points.
 */
package sr.xixi.tdhj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.ColorMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import xixi.avg.Map;
import xixi.avg.MyMenu;
import xixi.avg.MyTD;
import xixi.avg.data.MagicBaseData;
import xixi.avg.data.MyTdData;
import xixi.avg.data.PassivesData;
import xixi.avg.data.save.GameData;
import xixi.avg.data.save.GameSave;
import xixi.avg.data.save.OnPassData;
import xixi.avg.data.toNpc.NpcEach;
import xixi.avg.npc.BitmapChageP;
import xixi.avg.npc.NpcManager;
import xixi.avg.npc.NpcPoint;
import xixi.utlis.Utils;

/** The rules the jobs rest on: level data, the save, costs, and the checks for too little. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {

	/**
	 * Prefixes the name with assets/data/ and returns the text through Utils.getDataString; for
	 * example level 1's pads come from 11.txt and its waves from n11.txt.
	 */
	private static String asset(String name) {
		return Utils.getDataString(Utils.openResource("assets/data/" + name, MyGameCanvas.context));
	}

	@Test
	public void everyLevelHasPadsAndPlayableWavesAtEveryDifficulty() {
		Game.start();
		// Covers levels 1 to 31; the pad file is named pass + 10 and the wave file "n1" + pass, so
		// level 31 reads 41.txt and n131.txt.
		for (int pass = 1; pass <= 31; pass++) {
			MyTD[] pads = Utils.getStrXY(asset((pass + 10) + ".txt").trim(), pass);
			assertTrue(pads.length >= 5);
			for (MyTD t : pads)
				assertTrue("pad in the field " + pass, t.p.x >= 0 && t.p.x <= 880 && t.p.y >= 70 && t.p.y <= 400);
			// Routes for this level are loaded before the waves so getPoint can check each entry's
			// way against a loaded route.
			NpcPoint.loadPoint(pass);
			int easy = 0;
			// hard runs over difficulties 1 to 3, and easy keeps the previous total, so each
			// harder setting needs at least as many monsters and every setting stays under 100,
			// with types 1 to 16.
			for (int hard = 1; hard <= 3; hard++) {
				ArrayList<NpcEach[]> waves = Utils.getPassEach(Utils.getStringNpc(asset("n1" + pass + ".txt"), pass), hard);
				assertTrue(waves.size() >= 4);
				int total = 0;
				for (NpcEach[] wave : waves)
					for (NpcEach n : wave) {
						assertTrue(n.type >= 1 && n.type <= 16);
						assertNotNull("route " + pass + "/" + n.way, NpcPoint.getPoint(pass, n.way));
						total++;
					}
				assertTrue("fewer than 100 monsters", total < 100);
				assertTrue("harder is not smaller", total >= easy);
				easy = total;
			}
		}
		// A fixed point, level 1's first pad at (291, 223), ties the parser to the shipped data.
		MyTD[] first = Utils.getStrXY(asset("11.txt").trim(), 1);
		assertEquals(291, first[0].p.x);
		assertEquals(223, first[0].p.y);
	}

	@Test
	public void waveParserReadsGradesWaysPausesAndTheXPrefix() {
		// As the asserts pin it down: on difficulty 1 the entries split into two waves, the first
		// holding type 5 on way 1 with passSTime 2 and type 15 of grade 2 on way 2, while the
		// x-prefixed entry gives type 1, grade 3, way 3 and passSTime -5; difficulty 2 holds only
		// the entry with type 7 and passSTime 4.
		String data = "1|1|5|a2|b215]1|2|xc301]2|1|7|a4]3|1|9}";
		List<NpcEach[]> easy = Utils.getPassEach(Utils.getStringNpc(data, 1), 1);
		assertEquals(2, easy.size());
		NpcEach[] w = easy.get(0);
		// Both parts of the first entry become exactly two NpcEach, none repeated.
		assertEquals("each entry once", 2, w.length);
		assertEquals(5, w[0].type);
		assertEquals(1, w[0].way);
		assertEquals(2, w[0].passSTime);
		assertEquals(15, w[1].type);
		assertEquals(2, w[1].grade);
		assertEquals(2, w[1].way);
		NpcEach x = easy.get(1)[0];
		assertEquals(1, x.type);
		assertEquals(3, x.grade);
		assertEquals(3, x.way);
		assertEquals(-5, x.passSTime);
		List<NpcEach[]> normal = Utils.getPassEach(Utils.getStringNpc(data, 1), 2);
		assertEquals(1, normal.size());
		assertEquals(7, normal.get(0)[0].type);
		assertEquals(4, normal.get(0)[0].passSTime);
	}

	@Test
	public void saveReadsBackEveryField() {
		Game.start();
		GameData d = new GameData();
		d.pass = 31;
		d.Props[10] = 4;
		d.tdMagic[6] = 3;
		d.isTdType[7] = 1;
		d.showNpcBook[15] = 1;
		d.passivesSkill[6] = 2;
		d.yb = 123;
		d.nd = 45;
		d.Record[0] = 1;
		d.Record[30] = 3;
		d.magicPoint = 9;
		d.isHelp = 1;
		d.isBuy4 = 2;
		d.isLearnSkill = 2;
		d.isFistArray = 2;
		GameSave.writeData(d);
		GameData r = GameSave.readData();
		assertEquals(d.toString(), r.toString());
		assertEquals(31, r.pass);
		assertEquals(4, r.Props[10]);
		assertEquals(3, r.tdMagic[6]);
		assertEquals(2, r.passivesSkill[6]);
		assertEquals(123, r.yb);
		assertEquals(45, r.nd);
		assertArrayEquals(d.Record, r.Record);
		assertEquals(9, r.magicPoint);
		assertEquals(2, r.isBuy4);
		assertEquals(1, r.isOfficial);
		assertEquals(2, r.isLearnSkill);
		assertEquals("the chosen skill branch", 2, r.isFistArray);
	}

	@Test
	public void costsRefundsAndMoods() {
		Game.start();
		// Build costs of types 1 to 8 with -1 as second argument; with 0, type 1 gives 120, and
		// selling type 1 gives 50 at level 0 and 110 at level 1.
		int[] costs = { 100, 150, 200, 300, 350, 450, 600, 650 };
		for (int type = 1; type <= 8; type++)
			assertEquals(costs[type - 1], MyTdData.getCreateMood(type, -1));
		assertEquals(120, MyTdData.getCreateMood(1, 0));
		assertEquals(50, MyTdData.getSellMood(1, 0));
		assertEquals(110, MyTdData.getSellMood(1, 1));
		// OnPassData(3) starts at 600 moods and 10 lifeS; loseMood refuses 601 without taking
		// anything, takes exactly 600, and chageMood(-50) at 0 leaves 0, so moods do not go below
		// zero.
		OnPassData o = new OnPassData(3);
		assertEquals(600, o.moods);
		assertEquals(10, o.lifeS);
		assertFalse("all or nothing", o.loseMood(601));
		assertEquals(600, o.moods);
		assertTrue(o.loseMood(600));
		o.chageMood(-50);
		assertEquals(0, o.moods);
	}

	@Test
	public void attackAndSkillTablesReachEveryTypeAndLevel() {
		Game.start();
		for (int type = 1; type <= 8; type++)
			assertNotNull(MyTdData.getAtkData(0, type, 0, false, false));
		// The last level of PASSIVES1, MAXUPPER - 1, gives 20, and MagicBaseData level 2 gives 24.
		assertEquals(20, PassivesData.getSkillEffect(PassivesData.PASSIVES1, PassivesData.MAXUPPER - 1));
		assertEquals(24, MagicBaseData.getLvState(2));
		MyTD[] pads = Utils.getStrXY(asset("11.txt").trim(), 1);
		// With a null first argument both add overloads return an array equal to pads.
		assertArrayEquals(pads, NpcManager.add(null, pads));
		assertArrayEquals(pads, NpcManager.add(null, pads, null, null));
		BitmapChageP tint = new BitmapChageP();
		tint.setChagePs(60, 0, 0);
		// Game.get reads the private rotateMatrix; after setChagePs(60, 0, 0) it must differ from
		// the identity that a new ColorMatrix holds.
		ColorMatrix m = Game.get(tint, "rotateMatrix");
		assertFalse("the red rotation stays", Arrays.equals(new ColorMatrix().getArray(), m.getArray()));
	}

	@Test
	public void tooFewMoodsOrALockedTowerBuildsNothing() {
		// Type 1 costs 100, so 99 moods build nothing and keep all 99; tower 2 fails even with
		// 1000 moods because it is locked.
		Game g = Game.start().level(1, 1);
		Map.opd.moods = 99;
		MyTD t = g.build(0, 1);
		assertFalse(Game.get(t, "isCreate"));
		assertEquals(99, Map.opd.moods);
		Map.opd.moods = 1000;
		t = g.build(0, 2);
		assertFalse("tower 2 is locked", Game.get(t, "isCreate"));
		// With 1000 moods type 1 is built on pad 0, and t points at that pad's tower for the
		// upgrade steps below.
		g.build(0, 1);
		g.ticks(40);
		// The upgrade from level 0 costs 120 by getCreateMood(1, 0), so 119 moods leave lv at 0
		// and moods untouched.
		Map.opd.moods = 119;
		// The tap opens the tower's menu; the next touch at tower position (-69 + 38, -30 + 40) is
		// the upgrade.
		g.tap(t.p.x + 37, t.p.y + 20);
		g.tick();
		g.down(t.p.x - 69 + 38, t.p.y - 30 + 40);
		assertEquals(0, t.lv);
		assertEquals(119, Map.opd.moods);
	}

	@Test
	public void lockedLevelDoesNotStart() {
		// Level 2 is selected without raising data.pass, so the start tap leaves the menu at
		// MENU2.
		Game g = Game.start().toLevelSelect().select(2);
		g.down(894, 485);
		assertEquals(MyMenu.MENU2, MyMenu.MENU);
	}
}
