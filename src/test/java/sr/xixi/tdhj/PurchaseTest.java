/*
 * Checks the paid paths of the game: starting level 3, restoring lost lives inside a level, and
 * the shop's packs bought with yb or by SMS. Each test drives the game through the Game helper
 * with taps at fixed points on the 960x540 landscape screen. It then reads the shared static state
 * (MyScene.data, Map.opd, MyMenu.MENU, MyGameCanvas.isDialog) and the save through GameSave. After
 * a failed SMS each test checks that nothing was granted.
 */
package sr.xixi.tdhj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import xixi.avg.Map;
import xixi.avg.MyMenu;
import xixi.avg.add.dialog.SimpleDialog;
import xixi.avg.data.save.GameSave;

/** The purchase checks: the SMS stand-in answers unpaid, so every SMS purchase fails. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseTest {

	/**
	 * Ticks once so the confirmation can appear, requires the latest AlertDialog to be showing,
	 * presses its positive button and ticks again so the game handles the answer; the dialog is
	 * returned so its message can be checked.
	 */
	private static AlertDialog yes(Game g) {
		g.tick();
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(d.isShowing());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		g.tick();
		return d;
	}

	/**
	 * Raising data.pass to the level before opening level select unlocks it;
	 * RulesTest.lockedLevelDoesNotStart shows that level 2 stays locked without this step.
	 */
	private static Game levelSelect(int level) {
		Game g = Game.start();
		MyScene.data.pass = level;
		return g.toLevelSelect().select(level);
	}

	@Test
	public void levelThreeAsksForActivationAndTheSmsFails() {
		Game g = levelSelect(3);
		// (894, 485) is the point that starts the level in levelThreeStartsOnceActivated; here,
		// with "zsb" unset, it opens a dialog instead.
		g.down(894, 485);
		AlertDialog d = yes(g);
		assertTrue(shadowOf(d).getMessage().toString().contains("激活正式版"));
		assertEquals("购买失败！", ShadowToast.getTextOfLatestToast());
		// "zsb" stays 0 and the menu stays MENU2, so the failed SMS neither activates anything nor
		// starts the level.
		assertEquals(0, GameSave.getGameDate("zsb"));
		assertEquals(MyMenu.MENU2, MyMenu.MENU);
	}

	@Test
	public void levelThreeStartsOnceActivated() {
		Game g = levelSelect(3);
		// With "zsb" at 1 no dialog comes up and the same tap moves the menu straight to RETURN.
		GameSave.setGameDate("zsb", 1);
		g.down(894, 485);
		assertEquals(MyMenu.RETURN, MyMenu.MENU);
	}

	@Test
	public void repairIsOfferedOnceActivatedAndItsSmsFails() {
		Game g = Game.start().level(1, 1);
		GameSave.setGameDate("zsb", 1);
		// After this npc goes out, lifeS is 0 and the next tick opens the offer; "zsb" is set
		// first because the offer is checked only once activated.
		Map.setNpcOut(Map.opd.lifeS, 900, 200);
		g.tick();
		assertTrue(MyGameCanvas.isDialog);
		yes(g);
		assertEquals("购买失败！", ShadowToast.getTextOfLatestToast());
		// The failed SMS leaves a SimpleDialog open and lifeS at 0, so no life is restored.
		assertTrue("the FAIL dialog", SimpleDialog.dialog != null && MyGameCanvas.isDialog);
		assertEquals(0, Map.opd.lifeS);
	}

	/**
	 * Opens the shop from level 1's select screen, waits until a dialog is up and the menu's yb
	 * object has isView set, then lets 80 ticks pass before any tap.
	 */
	private static Game shop() {
		Game g = levelSelect(1);
		g.down(55, 55);
		g.until(() -> MyGameCanvas.isDialog && (boolean) Game.get(Game.get(MyScene.menu, "yb"), "isView"));
		g.ticks(80);
		return g;
	}

	@Test
	public void packIsBoughtWithYb() {
		Game g = shop();
		MyScene.data.yb = 60;
		int props = MyScene.data.Props[0];
		// Points are written as base plus offset: the pack at (168, 98) is touched at +55/+75,
		// then the button at (688, 358)+(75, 30), then released at (399, 388).
		g.down(168 + 55, 98 + 75);
		g.tap(688 + 75, 358 + 30);
		g.up(399, 388);
		// 60 - 50 = 10, so this pack costs 50 yb; Props[0] rises by one and the save already holds
		// the new yb.
		assertEquals(10, MyScene.data.yb);
		assertEquals(props + 1, MyScene.data.Props[0]);
		assertEquals(10, GameSave.readData().yb);
		// Closes the first pack and opens the one at x 293; with 10 yb left the buy is refused, yb
		// stays 10 and a toast explains why.
		g.up(180 + 535, 80 + 303);
		g.down(293 + 55, 98 + 75);
		g.tap(688 + 75, 358 + 30);
		g.up(399, 388);
		g.tick();
		assertEquals("not enough yb", 10, MyScene.data.yb);
		assertEquals("金钱不足", ShadowToast.getTextOfLatestToast());
		// The tap at (52, 488) leaves the shop, so no dialog remains after two ticks.
		g.down(52, 488);
		g.ticks(2);
		assertTrue(!MyGameCanvas.isDialog);
	}

	@Test
	public void smsPackNeedsActivationAndItsSmsFails() {
		Game g = shop();
		// The pack at x 432 is bought by SMS: without "zsb" the first tap only shows a toast, and
		// after "zsb" is set the same tap opens the confirmation, whose failed SMS leaves Props[5]
		// unchanged.
		g.down(432 + 55, 98 + 75);
		g.tap(688 + 75, 358 + 30);
		g.tick();
		assertEquals("尚未激活正式版,无法购买付费道具.", ShadowToast.getTextOfLatestToast());
		GameSave.setGameDate("zsb", 1);
		int props = MyScene.data.Props[5];
		g.tap(688 + 75, 358 + 30);
		yes(g);
		assertEquals("购买失败！", ShadowToast.getTextOfLatestToast());
		assertEquals(props, MyScene.data.Props[5]);
	}
}
