/*
 * Covers progress kept between plays: the skill tree, the first-level tutorial, level 31, what
 * GameSave writes and reads back, and what shows after a pause and resume.
 */
package sr.xixi.tdhj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import xixi.avg.Map;
import xixi.avg.MyMenu;
import xixi.avg.MyScreen;
import xixi.avg.PassHelp;
import xixi.avg.PassState;
import xixi.avg.TDEff.Magic.MagicSelect;
import xixi.avg.add.dialog.SimpleDialogS;
import xixi.avg.data.save.GameData;
import xixi.avg.data.save.GameSave;
import xixi.avg.ui.MagicTree;
import xixi.utlis.SoundClock;

/** Skills, the tutorial, the final level, the save and the resume. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgressTest {

	@Test
	public void skillTreeLearnsWithPointsAndSavesOnLeaving() {
		Game g = Game.start().toLevelSelect();
		g.down(820, 49);
		g.until(() -> MagicTree.isOk);
		g.tick();
		// Releasing at (716,418) learns the skill chosen at (250,200) only when magicPoint covers
		// it.
		g.down(250, 200);
		g.up(716, 418);
		assertEquals("no points", 1, MyScene.data.tdMagic[0]);
		MyScene.data.magicPoint = 50;
		g.up(716, 418);
		assertEquals(2, MyScene.data.tdMagic[0]);
		assertTrue(MyScene.data.magicPoint < 50);
		// Closing at (899,483) clears isOk and saves the tree.
		g.tap(899, 483);
		assertFalse(MagicTree.isOk);
		assertEquals(2, GameSave.readData().tdMagic[0]);
		// A down before the next pass must not leave isLoading set, and the tree opens again after
		// a tick.
		g.down(820, 49);
		assertFalse("a tap before the tree is released does not hang the menu", MyMenu.isLoading);
		g.tick();
		g.down(820, 49);
		g.until(() -> MagicTree.isOk);
	}

	@Test
	public void firstWinLeadsToTheSkillLesson() {
		Game g = Game.start().toLevelSelect();
		MyScene.data.isLearnSkill = 1;
		// With isLearnSkill at 1, opening the tree moves it to 2 and saves it.
		g.down(483, 437);
		g.down(820, 49);
		assertEquals(2, MyScene.data.isLearnSkill);
		assertEquals(2, GameSave.readData().isLearnSkill);
		g.until(() -> MagicTree.isOk);
	}

	@Test
	public void tutorialTeachesTheFirstLevel() {
		Game g = Game.start().toLevelSelect();
		g.down(894, 485);
		g.until(() -> MyScene.MsState == 3);
		// Taps the middle every 120 passes until the guided part of the tutorial starts.
		while (!PassHelp.isPlayHelp) {
			g.ticks(120);
			g.tap(480, 270);
		}
		// Eight presses, 70 passes apart, each expected when helpCount equals its index; together
		// they build on pad 0 and raise it to lv 1.
		int[][] steps = { { 330, 252 }, { 61, 475 }, { 328, 243 }, { 260, 233 }, { 920, 500 },
				{ 827, 485 }, { 920, 428 }, { 920, 103 } };
		for (int i = 0; i < steps.length; i++) {
			g.ticks(70);
			assertEquals(i, PassHelp.helpCount);
			g.down(steps[i][0], steps[i][1]);
			g.up(steps[i][0], steps[i][1]);
		}
		assertEquals(1, Map.TTDDXY[0].lv);
		// Then taps through the rest until isHelp is set, which is saved.
		while (MyScene.data.isHelp == 0) {
			g.ticks(120);
			g.tap(480, 270);
		}
		assertEquals(1, GameSave.readData().isHelp);
	}

	@Test
	public void chapterFourStartsTheFinalLevel() {
		Game g = Game.start();
		// pass 31 opens chapter 4 at (515,139), which goes straight to the level select; (782,447)
		// then starts level 31.
		MyScene.data.pass = 31;
		g.toMenu();
		g.tap(466, 231);
		g.fade();
		g.tap(515, 139);
		assertEquals(MyMenu.MENU2, MyMenu.MENU);
		g.ticks(2);
		g.down(782, 447);
		assertEquals(MyMenu.RETURN, MyMenu.MENU);
		g.until(() -> MyScene.MsState == 3);
		assertEquals(31, Map.pass);
	}

	@Test
	public void winningTheFinalLevelIsRecordedAndSaved() {
		Game g = Game.start().level(31, 1);
		// isPass 1 makes the level count as won.
		MyScreen.isPass = 1;
		g.until(() -> MyGameCanvas.isDialog);
		assertEquals(1, MyScene.data.Record[30]);
		GameData saved = GameSave.readData();
		assertEquals(1, saved.Record[30]);
		// toString compares the whole saved data with the in-memory copy.
		assertEquals(MyScene.data.toString(), saved.toString());
		assertEquals(31, saved.pass);
	}

	@Test
	public void progressSurvivesARelaunch() {
		Game.start().toMenu();
		SoundClock.setIsClose();
		MyScene.data.pass = 7;
		MyScene.data.yb = 33;
		MyScene.data.Record[5] = 2;
		MyScene.data.isHelp = 1;
		MyScene.saveGameData();
		// A save exists, so Game.start does not replace MyScene.data, and the values must come
		// from the save.
		Game g = Game.start();
		assertEquals(7, MyScene.data.pass);
		assertEquals(33, MyScene.data.yb);
		assertEquals(2, MyScene.data.Record[5]);
		assertEquals(1, MyScene.data.isHelp);
		g.toMenu();
		// Stories still show for chapter 1 after the relaunch.
		MyMenu.mapD = 1;
		assertTrue("stories replay", PassState.isPass());
	}

	@Test
	public void resumeShowsTapToContinueOrThePauseDialog() {
		Game g = Game.start().toMenu();
		// On the menu, a pause and resume sets isCome to 1 and a release moves it to 10; in a
		// level it opens one pause dialog with the spells hidden.
		g.play.controller.pause().resume();
		g.tick();
		assertEquals(1, MyGameCanvas.isCome);
		g.up(480, 270);
		assertEquals(10, MyGameCanvas.isCome);
		g.level(1, 1);
		g.play.controller.pause().resume();
		g.tick();
		assertEquals(10, MyGameCanvas.isCome);
		assertEquals(1, SimpleDialogS.dialogCount);
		assertFalse(MagicSelect.isShowMagic);
	}
}
