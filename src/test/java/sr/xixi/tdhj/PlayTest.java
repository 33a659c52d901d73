/*
 * Plays inside a level: most tests start level 1 on difficulty 1 through Game.level, touch fixed
 * HUD and menu points, and check the counters in Map.opd, the tower objects and the dialogs that
 * open.
 */
package sr.xixi.tdhj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import xixi.avg.Map;
import xixi.avg.MyMenu;
import xixi.avg.MyScreen;
import xixi.avg.MyTD;
import xixi.avg.TDlvMenu;
import xixi.avg.TDEff.Magic.FuZhuPlay;
import xixi.avg.TDEff.Magic.Magic1;
import xixi.avg.TDEff.Magic.MagicSelect;
import xixi.avg.add.dialog.SimpleDialog;
import xixi.avg.add.dialog.SimpleDialogS;
import xixi.avg.data.save.GameSave;
import xixi.avg.ui.PlayUi;
import xixi.utlis.SoundClock;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {

	@Test
	public void startButtonLoadsTheLevel() {
		Game g = Game.start();
		// isHelp 1 marks the tutorial seen, as Game.level does.
		MyScene.data.isHelp = 1;
		g.toLevelSelect();
		// Difficulty 1 is at (234,437), then Start at (894,485); level 1 opens with 500 moods and
		// 8 pads.
		g.down(234, 437);
		g.down(894, 485);
		assertEquals(MyMenu.RETURN, MyMenu.MENU);
		g.until(() -> MyScene.MsState == 3);
		assertEquals(1, Map.pass);
		assertEquals(1, Map.opd.hard);
		assertEquals(500, Map.opd.moods);
		assertEquals(8, Map.TTDDXY.length);
	}

	@Test
	public void padAndBuildMenuBuildATower() {
		Game g = Game.start().level(1, 1);
		MyTD t = g.build(0, 1);
		assertTrue(Game.get(t, "isCreate"));
		assertEquals(1, t.type);
		// Tower type 1 costs 100: 500 moods drop to 400.
		assertEquals(400, Map.opd.moods);
	}

	private static MyTD builtTower(Game g) {
		MyTD t = g.build(0, 1);
		// After 40 passes, a tap on the tower must open its menu.
		g.ticks(40);
		g.tap(t.p.x + 37, t.p.y + 20);
		assertTrue(t.isUpLvM);
		g.tick();
		return t;
	}

	@Test
	public void towerMenuUpgradesATower() {
		Game g = Game.start().level(1, 1);
		MyTD t = builtTower(g);
		// Upgrading to lv 1 costs 120: 400 moods drop to 280.
		g.down(t.p.x - 69 + 38, t.p.y - 30 + 40);
		assertEquals(1, t.lv);
		assertEquals(280, Map.opd.moods);
	}

	@Test
	public void towerMenuSellsATower() {
		Game g = Game.start().level(1, 1);
		MyTD t = builtTower(g);
		// Selling refunds 50 of the 100 paid, 400 to 450; isChai stays set until the finger lifts.
		g.down(t.p.x + 56 + 38, t.p.y - 30 + 40);
		assertFalse(Game.get(t, "isCreate"));
		assertEquals(450, Map.opd.moods);
		assertTrue(TDlvMenu.isChai);
		g.up(t.p.x + 56 + 38, t.p.y - 30 + 40);
		assertFalse(TDlvMenu.isChai);
	}

	@Test
	public void nextWaveIconCallsTheWaveEarly() {
		Game g = Game.start().level(1, 1);
		assertEquals(1, Map.opd.each);
		// Waits for a wave with a positive mustWT, then for it to reach -1, before (30,180) calls
		// wave 2.
		g.until(() -> Map.isEach && (int) Game.get(MyScreen.class, "mustWT") > 0);
		g.until(() -> (int) Game.get(MyScreen.class, "mustWT") == -1);
		g.tap(30, 180);
		g.ticks(2);
		assertEquals(2, Map.opd.each);
	}

	@Test
	public void speedToggles() {
		Game g = Game.start().level(1, 1);
		g.down(755, 30);
		assertEquals(2, MyScene.getSp());
		g.down(755, 30);
		assertEquals(1, MyScene.getSp());
	}

	@Test
	public void pauseToggles() {
		Game g = Game.start().level(1, 1);
		// Pause clears ismove, so Game.deal runs no logic until the second press.
		g.down(841, 30);
		assertTrue(PlayUi.isPlayGame);
		assertFalse(MyGameCanvas.ismove);
		g.play.back();
		assertEquals("Back does nothing while paused", 0, SimpleDialogS.dialogCount);
		g.down(841, 30);
		assertFalse(PlayUi.isPlayGame);
		assertTrue(MyGameCanvas.ismove);
	}

	@Test
	public void magicIsCastByDragAndStartsItsCooldown() {
		Game g = Game.start().level(1, 1);
		g.down(920, 500);
		assertTrue(MagicSelect.isShowMagic);
		// A drag from the spell slot at (826,485) to the field casts and sets its cooldown.
		g.down(826, 485);
		g.move(500, 300);
		g.up(400, 250);
		assertTrue(Magic1.isMagicCd[0]);
		List<Magic1> cast = new ArrayList<>();
		// Clearing the cooldown before each cast gives magicS.length casts; each must add a new
		// entry, and none may be pushed out by a later one.
		for (int i = 0; i < MagicSelect.magicS.length; i++) {
			List<Magic1> before = Arrays.asList(MagicSelect.magicS.clone());
			Magic1.isMagicCd[0] = false;
			g.down(826, 485);
			g.up(400, 250);
			for (Magic1 m : MagicSelect.magicS)
				if (m != null && !before.contains(m))
					cast.add(m);
		}
		assertEquals(MagicSelect.magicS.length, cast.size());
		assertTrue("no cast overwrites a newer one", Arrays.asList(MagicSelect.magicS).containsAll(cast));
	}

	@Test
	public void helperItemIsUsedFromTheBag() {
		Game g = Game.start().level(1, 1);
		MyScene.data.Props[1] = 2;
		g.down(920, 428);
		assertTrue(MagicSelect.isShowPackage);
		// With Props[1] at 2, the bag item at y 165 uses one, and a second press during the shared
		// cooldown uses none.
		g.down(920, 103 + 62);
		assertEquals(1, MyScene.data.Props[1]);
		g.ticks(2);
		assertTrue(FuZhuPlay.isType2);
		g.down(920, 103 + 62);
		assertEquals("shared cooldown", 1, MyScene.data.Props[1]);
	}

	@Test
	public void disabledTowerIsReenabledByATap() {
		Game g = Game.start().level(1, 1);
		MyTD t = g.build(0, 1);
		g.ticks(40);
		// isCm is forced on; a down on the tower must clear it.
		Game.set(t, "isCm", true);
		g.down(t.p.x + 37, t.p.y + 20);
		assertFalse(Game.get(t, "isCm"));
	}

	@Test
	public void pauseMenuContinuesReplaysAndLeaves() {
		Game g = Game.start().level(1, 1);
		g.play.back();
		assertEquals(1, SimpleDialogS.dialogCount);
		// 80 passes let the dialog show before its buttons at y 200, 295 and 388 continue, replay
		// and leave.
		g.ticks(80);
		g.tap(480, 200);
		assertEquals(0, SimpleDialogS.dialogCount);
		g.play.back();
		g.ticks(80);
		g.tap(480, 295);
		assertEquals(MyMenu.RETURN, MyMenu.MENU);
		g.until(() -> MyScene.MsState == 3);
		g.play.back();
		g.ticks(80);
		g.tap(480, 388);
		assertEquals(2, MyScene.MsState);
		assertEquals(MyMenu.MENU2, MyMenu.MENU);
	}

	@Test
	public void settingsSliderSetsTheMusicVolume() {
		Game g = Game.start().level(1, 1);
		g.down(921, 30);
		assertEquals(1, SimpleDialogS.dialogCount);
		g.ticks(80);
		// The 460x330 dialog is centred with its corner at (250,105); dragging the slider 50 px
		// left lowers the music volume, and (610,367) closes the dialog.
		int x1 = (960 - 460) / 2, y1 = (540 - 330) / 2;
		float before = SoundClock.getVolume1();
		g.down(x1 + 165, y1 + 100);
		g.move(x1 + 115, y1 + 100);
		g.up(x1 + 115, y1 + 100);
		assertTrue(SoundClock.getVolume1() < before);
		g.tap(x1 + 360, y1 + 262);
		assertEquals(0, SimpleDialogS.dialogCount);
	}

	@Test
	public void losingWithoutActivationEndsInTheFailDialog() {
		Game g = Game.start().level(1, 1);
		// With no towers the monsters take every life, and the toast and the fail dialog follow.
		g.until(() -> MyGameCanvas.isDialog);
		g.tick();
		assertEquals(0, Map.opd.lifeS);
		assertEquals("尚未激活正式版,无法购买付费道具.", ShadowToast.getTextOfLatestToast());
		assertNotNull(SimpleDialog.dialog);
		g.ticks(80);
		// The 480x360 dialog's corner is (240,90), so the replay tap lands at (612,359) and lifeS
		// starts again at 10.
		int x = (960 - 480) / 2, y = (540 - 360) / 2;
		g.tap(372 + x, 269 + y);
		assertEquals(MyMenu.RETURN, MyMenu.MENU);
		g.until(() -> MyScene.MsState == 3);
		assertEquals(10, Map.opd.lifeS);
	}

	@Test
	public void clearingEveryWaveWinsTheLevel() {
		Game g = Game.start().level(1, 1);
		for (int i = 0; i < Map.TTDDXY.length; i++)
			g.build(i, 1);
		g.down(755, 30);
		// At speed 2 and with paced passes, a win saves pass 2 and Record[0] of 1.
		g.untilPaced(() -> MyGameCanvas.isDialog);
		assertTrue(Map.opd.lifeS > 0);
		assertEquals(2, MyScene.data.pass);
		assertEquals(1, MyScene.data.Record[0]);
		assertEquals(2, GameSave.readData().pass);
		g.ticks(80);
		// The 600x460 win dialog's corner is (180,40); the tap at (645,420) leads to the level
		// select and sets isLearnSkill to 1.
		int x = (960 - 600) / 2, y = (540 - 460) / 2;
		g.tap(465 + x, 380 + y);
		assertEquals(2, MyScene.MsState);
		assertEquals(MyMenu.MENU2, MyMenu.MENU);
		assertEquals(1, MyScene.data.isLearnSkill);
	}
}
