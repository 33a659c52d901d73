/*
 * Drives the main menu, chapter map and level select by touching fixed points of the 960x540
 * screen, each test from a new launch, and reads the menu's private fields through Game.get to see
 * what a touch changed.
 */
package sr.xixi.tdhj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import xixi.avg.MyMenu;
import xixi.avg.PassState;
import xixi.avg.data.save.GameSave;
import xixi.utlis.SoundClock;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

	/**
	 * Reads a field of MyScene.menu by reflection; the caller's target type decides the cast, so a
	 * wrong type fails at the call.
	 */
	private static <T> T menu(String field) {
		return Game.get(MyScene.menu, field);
	}

	@Test
	public void launchShowsLogoThenIntroThenMainMenu() {
		Game g = Game.start();
		assertEquals(1, MyScene.MsState);
		// 101 passes of deal and draw carry the logo state 1 over to 11, where toMenu's tap skips
		// the intro.
		g.ticks(101);
		assertEquals(11, MyScene.MsState);
		g.toMenu();
		assertEquals(MyMenu.MENU0, MyMenu.MENU);
	}

	@Test
	public void soundIconTogglesMute() {
		Game g = Game.start().toMenu();
		boolean muted = SoundClock.getLock();
		g.down(20, 20);
		assertEquals(!muted, SoundClock.getLock());
		g.down(20, 20);
		assertEquals(muted, SoundClock.getLock());
		float sounds = SoundClock.getVolume2();
		// The icon at (20,20) acts on the down alone, and this third press flips the lock once
		// more; setting the music volume afterwards must restore the earlier sound volume, and
		// another pair of presses leaves it there.
		g.down(20, 20);
		SoundClock.setVolume1(0.7f);
		assertEquals("music up unmutes the sounds too", sounds, SoundClock.getVolume2(), 0);
		g.down(20, 20);
		g.down(20, 20);
		assertEquals(sounds, SoundClock.getVolume2(), 0);
	}

	@Test
	public void aboutOpensAndAnyTapClosesIt() {
		Game g = Game.start().toMenu();
		g.tap(466, 314);
		assertTrue(menu("isWith"));
		g.tap(700, 100);
		assertFalse(menu("isWith"));
	}

	@Test
	public void helpOpensBrowsesTabsAndCloses() {
		Game g = Game.start().toMenu();
		g.down(915, 45);
		// 80 passes let the help dialog open; tabs sit 93 px apart from x 293, so x 479 picks
		// index 2.
		g.ticks(80);
		assertTrue(MyGameCanvas.isDialog);
		g.down(293 + 93 * 2, 42);
		assertEquals(2, (int) Game.get(Game.get(xixi.avg.HelpGame.class, "help"), "selectIndex"));
		g.down(920, 500);
		g.tick();
		assertFalse(MyGameCanvas.isDialog);
	}

	@Test
	public void moreGamesOpensTheBrowser() {
		Game g = Game.start().toMenu();
		g.down(473, 493);
		Intent[] started = new Intent[1];
		// A lambda cannot assign a local, so the first started Intent is caught in a one-slot
		// array while until runs the logic.
		g.until(() -> (started[0] = shadowOf(g.play.activity).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, started[0].getAction());
	}

	@Test
	public void exitAndBackAskBeforeLeaving() {
		Game g = Game.start().toMenu();
		g.tap(466, 404);
		g.tick();
		AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		assertTrue(shadowOf(exit).getMessage().toString().contains("退出"));
		// Once the exit dialog is dismissed with its negative button, Back must raise a different
		// dialog, one with a neutral button.
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		g.play.back();
		g.tick();
		AlertDialog back = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(back != exit && back.isShowing());
		assertNotNull(back.getButton(AlertDialog.BUTTON_NEUTRAL));
	}

	@Test
	public void startOpensChapterMapAndBackReturns() {
		Game g = Game.start().toMenu();
		g.tap(466, 231);
		g.fade();
		assertEquals(MyMenu.MENU1, MyMenu.MENU);
		g.tap(50, 50);
		g.fade();
		assertEquals(MyMenu.MENU0, MyMenu.MENU);
	}

	@Test
	public void chapterOpensLevelSelectAfterItsStory() {
		Game g = Game.start().toMenu();
		g.tap(466, 231);
		g.fade();
		// With new data only chapter 1, at (195,280), opens; the press at (515,413) leaves MENU1
		// in place.
		g.tap(515, 413);
		g.fade();
		assertEquals("chapter 2 is locked", MyMenu.MENU1, MyMenu.MENU);
		g.tap(195, 280);
		g.until(() -> MyMenu.MENU == MyMenu.MENU2);
		assertTrue("the story shows", PassState.isPass());
		g.down(782, 447);
		assertFalse(PassState.isPass());
		g.fade();
	}

	@Test
	public void swipeSelectsNextLevel() {
		Game g = Game.start();
		MyScene.data.pass = 5;
		g.toLevelSelect();
		// A 120 px leftward swipe moves on one level: once move_x settles to 0, mapd is 1, that is
		// level 2.
		g.down(600, 250);
		g.move(480, 250);
		g.up(480, 250);
		g.until(() -> (float) menu("move_x") == 0);
		g.ticks(2);
		assertEquals(1, (int) Game.get(MyMenu.class, "mapd"));
	}

	@Test
	public void difficultyNeedsTheEasierOneCleared() {
		Game g = Game.start();
		g.toLevelSelect();
		// Difficulty buttons sit at x 234, 483 and 738 for 1, 2 and 3; a Record[0] of 1 unlocks 2
		// and of 2 unlocks 3, and a locked press keeps the old choice.
		g.down(483, 437);
		assertEquals("normal locked", 1, (int) menu("Nub_Difficulty"));
		MyScene.data.Record[0] = 1;
		g.down(483, 437);
		assertEquals(2, (int) menu("Nub_Difficulty"));
		g.down(738, 437);
		assertEquals("hard locked", 2, (int) menu("Nub_Difficulty"));
		MyScene.data.Record[0] = 2;
		g.down(738, 437);
		assertEquals(3, (int) menu("Nub_Difficulty"));
		g.down(234, 437);
		assertEquals(1, (int) menu("Nub_Difficulty"));
	}

	@Test
	public void hardCanBeChosenAgainAfterAHardClear() {
		Game g = Game.start();
		g.toLevelSelect();
		MyScene.data.setPassHard(1, 3);
		g.down(738, 437);
		assertEquals(3, (int) menu("Nub_Difficulty"));
	}

	@Test
	public void bookShowsTowersAndCloses() {
		Game g = Game.start().toMenu();
		g.tap(466, 231);
		g.fade();
		// The book at (820,49) is touched only after isDrawPic is set and isLoading cleared.
		g.down(820, 49);
		g.until(() -> MyMenu.isDrawPic && !MyMenu.isLoading);
		g.down(67, 274);
		assertFalse(menu("isDev"));
		g.down(200, 130);
		assertEquals(1, (int) menu("Nub_dev"));
		g.down(892, 486);
		assertFalse(MyMenu.isDrawPic);
	}

	@Test
	public void alchemyRefinesTenNd() {
		Game g = Game.start().toMenu();
		// nd starts at 12, so the press at (362,417), which takes ten, leaves 2.
		MyScene.data.nd = 12;
		g.tap(466, 231);
		g.fade();
		g.down(913, 49);
		g.until(() -> MyMenu.isDrawAlc && !MyMenu.isLoading);
		g.down(362, 417);
		assertEquals(2, MyScene.data.nd);
		g.until(() -> !(boolean) menu("isAlcing"));
		// The outcome is read, not forced: a success is collected at (609,417), adding one to
		// Props[alc_index] in memory and in the save, and otherwise (480,270) sets isAlcStart.
		if ((boolean) menu("isAlcSucs")) {
			int index = menu("alc_index");
			int before = MyScene.data.Props[index];
			g.down(609, 417);
			assertEquals(before + 1, MyScene.data.Props[index]);
			assertEquals(before + 1, GameSave.readData().Props[index]);
		} else {
			g.down(480, 270);
			assertTrue(menu("isAlcStart"));
		}
		g.down(908, 82);
		assertTrue(menu("isPac"));
	}

	@Test
	public void alchemyOnTheLevelSelectCountsTo99AndSaves() {
		Game g = Game.start().toLevelSelect();
		MyScene.data.nd = 10;
		g.down(913, 49);
		g.until(() -> MyMenu.isDrawAlc && !MyMenu.isLoading);
		g.down(362, 417);
		g.until(() -> !(boolean) menu("isAlcing"));
		// Success is forced here, and Props at 9 makes the collect go from 9 to 10, checked in
		// memory and in the saved data.
		Game.set(MyScene.menu, "isAlcSucs", true);
		Game.set(MyScene.menu, "isAlcStart", false);
		int index = menu("alc_index");
		MyScene.data.Props[index] = 9;
		g.down(609, 417);
		assertEquals(10, MyScene.data.Props[index]);
		assertEquals(10, GameSave.readData().Props[index]);
	}
}
