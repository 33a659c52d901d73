/*
 * Plays levels 1 to 31 one after another, each from a new launch with every isTdType entry set to
 * 1. It moves on once lifeS falls below its value at the level's start, after checking that
 * Map.pass is that level.
 */
package sr.xixi.tdhj;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import xixi.avg.Map;

/** Every level loads, and its monsters walk their routes to the exits. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelsTest {

	@Test
	public void everyLevelLoadsAndItsMonstersReachTheExits() {
		for (int pass = 1; pass <= 31; pass++) {
			long t = System.currentTimeMillis();
			Game g = Game.start();
			java.util.Arrays.fill(MyScene.data.isTdType, 1);
			// Level 31 runs at difficulty 1, the rest at 3.
			g.level(pass, pass == 31 ? 1 : 3);
			int life = Map.opd.lifeS;
			g.until(() -> Map.opd.lifeS < life);
			assertTrue(Map.pass == pass);
			System.err.println("LEVEL " + pass + " " + (System.currentTimeMillis() - t));
		}
	}
}
