/*
 * Checks towers of types 7 and 8, drops left in a level, and the book dialogs shown when a tower
 * or monster appears. withAllTowers marks every tower type as unlocked, enters level 1-1 and
 * raises opd.moods to 2000, so no build is refused for moods or locks. Taps use fixed points on
 * the 960x540 screen, many written as a tower's position plus an offset.
 */
package sr.xixi.tdhj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import xixi.avg.Map;
import xixi.avg.MyTD;
import xixi.avg.TDEff.TDEffLyl;
import xixi.avg.data.save.GameSave;
import xixi.avg.npc.NpcProp;

/** The unique towers, the drops and the book popups of a level. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TowerTest {

	private static Game withAllTowers() {
		Game g = Game.start();
		// Unlocks are set before level(1, 1) and moods once the level is entered.
		java.util.Arrays.fill(MyScene.data.isTdType, 1);
		g.level(1, 1);
		Map.opd.moods = 2000;
		return g;
	}

	@Test
	public void formationTowerUsesAFormationScroll() {
		Game g = withAllTowers();
		// Exactly one Props[5] scroll is given, so its use can be seen as a drop to 0.
		MyScene.data.Props[5] = 1;
		MyTD t = g.build(0, 8);
		assertEquals(8, t.type);
		// A second type 8 tower, on pad 1, is refused.
		g.build(1, 8);
		assertFalse("one formation tower a level", (boolean) Game.get(Map.TTDDXY[1], "isCreate"));
		g.ticks(40);
		// The tap opens the tower's menu; the touches at (255, 200) and (237, 395) spend the
		// scroll, and two ticks later Map.arrayState is 10.
		g.tap(t.p.x + 37, t.p.y + 20);
		g.tick();
		g.down(255, 200);
		g.down(237, 395);
		assertEquals(0, MyScene.data.Props[5]);
		g.ticks(2);
		assertEquals(10, Map.arrayState);
	}

	@Test
	public void demonTowerFiresItsSkillWhenReady() {
		Game g = withAllTowers();
		MyTD t = g.build(0, 7);
		assertEquals(7, t.type);
		// After the tap at (755, 30), untilPaced waits for isDrawSelf; touching the tower then
		// clears it and sets isDrawAtk.
		g.down(755, 30);
		g.untilPaced(() -> (boolean) Game.get(TDEffLyl.tdLyl, "isDrawSelf"));
		g.down(t.p.x + 37, t.p.y + 20);
		assertFalse(Game.get(TDEffLyl.tdLyl, "isDrawSelf"));
		assertTrue(Game.get(TDEffLyl.tdLyl, "isDrawAtk"));
	}

	@Test
	public void dropIsPickedUpSavedAndExplainedOnce() throws Exception {
		Game g = Game.start().level(1, 1);
		// NpcProp's constructor is private, so it is made accessible to create drops directly.
		Constructor<NpcProp> c = NpcProp.class.getDeclaredConstructor();
		c.setAccessible(true);
		c.newInstance().createProp(1, 400, 300, 5);
		// The drop just made sits at propIndex - 1 in the static propList; once it has isLose, a
		// tap on it opens no dialog.
		NpcProp faded = ((NpcProp[]) Game.get(NpcProp.class, "propList"))[(int) Game.get(NpcProp.class, "propIndex") - 1];
		g.until(() -> (boolean) Game.get(faded, "isLose"));
		g.down(430, 327);
		assertFalse("a faded drop is not picked up", MyGameCanvas.isDialog);
		c.newInstance().createProp(1, 400, 300, 5);
		int yb = MyScene.data.yb;
		// The second drop is touched after 20 ticks; being the first of its kind it opens an
		// explanation dialog.
		g.ticks(20);
		g.down(430, 327);
		assertTrue("the first ingot explains itself", MyGameCanvas.isDialog);
		g.ticks(80);
		// The dialog is 420x240 centred on 960x540, so x = 270 and y = 150, and its close point is
		// (367, 183) inside it.
		int x = (960 - 420) / 2, y = (540 - 240) / 2;
		g.tap(367 + x, 183 + y);
		assertFalse(MyGameCanvas.isDialog);
		g.ticks(2);
		// yb rises by 5, the last argument given to createProp, and the save already holds it.
		assertEquals(yb + 5, MyScene.data.yb);
		assertEquals(yb + 5, GameSave.readData().yb);
	}

	@Test
	public void newTowerAndNewMonsterShowTheirBooks() {
		// Entering level 2-1 unlocks tower 2, and its book is the first dialog, closed at (247,
		// 444).
		Game g = Game.start().level(2, 1);
		assertEquals(1, MyScene.data.isTdType[1]);
		g.until(() -> MyGameCanvas.isDialog);
		g.ticks(80);
		g.tap(200 + 47, 40 + 404);
		assertFalse(MyGameCanvas.isDialog);
		// Clearing showNpcBook[0] makes the monster's book show again, and showing it sets the
		// flag back to 1.
		MyScene.data.showNpcBook[0] = 0;
		g.until(() -> MyGameCanvas.isDialog);
		assertEquals(1, MyScene.data.showNpcBook[0]);
		g.ticks(80);
		g.tap(200 + 59, 0 + 501);
		assertFalse(MyGameCanvas.isDialog);
	}
}
