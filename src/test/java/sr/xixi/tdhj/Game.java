package sr.xixi.tdhj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import xixi.avg.Map;
import xixi.avg.MyMenu;
import xixi.avg.MyTD;
import xixi.avg.PassHelp;
import xixi.avg.PassState;
import xixi.avg.TDlvMenu;
import xixi.avg.add.dialog.SimpleDialog;
import xixi.avg.add.dialog.SimpleDialogS;
import xixi.avg.data.save.GameData;
import xixi.avg.data.save.GameSave;
import xixi.avg.ui.GameStart;
import xixi.avg.ui.MagicTree;
import xixi.utlis.Utils;

/**
 * Test driver: the real MainActivity, whose update and draw the test thread runs a known number
 * of times, as the game's own threads would (without their sleeps).
 */
public class Game {
	public final Play play;

	private Game(Play play) {
		this.play = play;
	}

	/** A fresh process: the statics a new process would have, then MainActivity launched. */
	public static Game start() {
		MyGameCanvas.isCome = -1;
		Game g = new Game(Play.launch());
		MyGameCanvas.isDialog = false;
		SimpleDialog.dialog = null;
		SimpleDialogS.dialogCount = 0;
		TDlvMenu.isChai = false;
		MagicTree.isOk = false;
		set(MagicTree.class, "isDownLoading", false);
		PassHelp.isPlayHelp = false;
		MyMenu.isLoading = false;
		set(MyMenu.class, "isEnd", false);
		GameStart.isEnd = false;
		set(get(PassState.class, "ps"), "isPassState", new int[4]);
		if (GameSave.readData() == null)
			MyScene.data = new GameData();
		MyGameCanvas.ismove = true;
		return g;
	}

	/** One pass of the logic thread and one frame, then the main looper. */
	public void tick() {
		deal();
		draw();
	}

	/** One pass of the logic thread. */
	public void deal() {
		if (MyGameCanvas.ismove) {
			if (SimpleDialogS.dialogCount > 0) {
				for (int i = 0; i < SimpleDialogS.dialogCount; i++)
					if (SimpleDialogS.dialogs[i] != null)
						SimpleDialogS.dialogs[i].deal();
			} else if (!MyGameCanvas.isDialog)
				play.canvas.dealLogo();
			else if (SimpleDialog.dialog != null)
				SimpleDialog.dialog.deal();
		}
	}

	/** One pass of the draw thread, then the main looper. */
	public void draw() {
		if (MyGameCanvas.isCome == 0)
			play.canvas.m.onResume();
		else
			call(play.canvas, "draw");
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void ticks(int n) {
		for (int i = 0; i < n; i++)
			tick();
	}

	/**
	 * Runs the logic until the condition holds, drawing every fourth pass; loader threads get
	 * real time, up to two minutes.
	 */
	public void until(BooleanSupplier c) {
		long end = System.currentTimeMillis() + 120000;
		for (int i = 0; !c.getAsBoolean(); i++) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("condition not reached");
			deal();
			if (i % 4 == 0)
				draw();
			Thread.yield();
		}
	}

	/**
	 * As until, but paced as the game's logic thread is, since tower cooldowns run on wall time.
	 */
	public void untilPaced(BooleanSupplier c) {
		until(() -> {
			long t = System.currentTimeMillis();
			boolean done = c.getAsBoolean();
			try {
				Utils.ThreadSleep(t, MyScene.getSleepBySpeed());
			} catch (Exception e) {
				throw new AssertionError(e);
			}
			return done;
		});
	}

	public void down(int x, int y) {
		play.touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void move(int x, int y) {
		play.touch(MotionEvent.ACTION_MOVE, x, y);
	}

	public void up(int x, int y) {
		play.touch(MotionEvent.ACTION_UP, x, y);
	}

	public void tap(int x, int y) {
		play.tap(x, y);
	}

	/** Logo, then the intro skipped with a tap on an empty spot, then the menu's fade-in. */
	public Game toMenu() {
		until(() -> MyScene.MsState == 11);
		up(100, 100);
		until(() -> MyScene.MsState == 2 && (byte) get(MyScene.menu, "isChange") == 0);
		return this;
	}

	/** Main menu, chapter map, chapter 1 with its story skipped: the level select on level 1. */
	public Game toLevelSelect() {
		toMenu();
		tap(466, 231);
		fade();
		tap(195, 280);
		until(() -> MyMenu.MENU == MyMenu.MENU2);
		down(782, 447);
		up(782, 447);
		fade();
		return this;
	}

	/** Moves the level select's carousel to level n, as a win's "next level" does. */
	public Game select(int n) {
		MyMenu.setFlog(n - 1);
		until(() -> (int) get(MyMenu.class, "mapd") == n - 1);
		ticks(2);
		return this;
	}

	/**
	 * Starts level n at a difficulty as the Start button does, the tutorial and all monsters
	 * seen, and runs until the level-start animation has ended.
	 */
	public Game level(int n, int hard) {
		if (MyScene.MsState != 2)
			toMenu();
		MyScene.data.pass = Math.max(MyScene.data.pass, n);
		MyScene.data.isHelp = 1;
		java.util.Arrays.fill(MyScene.data.showNpcBook, 1);
		MyMenu.mapD = n == 31 ? 4 : (n - 1) / 10 + 1;
		set(MyMenu.class, "mapd", n - 1);
		set(MyScene.menu, "Nub_Difficulty", hard);
		MyMenu.inItGame();
		MyMenu.MENU = MyMenu.RETURN;
		until(() -> MyScene.MsState == 3);
		until(() -> GameStart.isEnd);
		return this;
	}

	/** The pad's tower: a tap on an empty pad, then on the build menu's item for the type. */
	public MyTD build(int pad, int type) {
		MyTD t = Map.TTDDXY[pad];
		tap(t.p.x + 38, t.p.y + 29);
		tick();
		tap(102 * (type - 1) + 61, 475);
		return t;
	}

	public void fade() {
		ticks(2);
		until(() -> (byte) get(MyScene.menu, "isChange") == 0);
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(Object o, String name) {
		try {
			Field f = field(o, name);
			return (T) f.get(o instanceof Class ? null : o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public static void set(Object o, String name, Object value) {
		try {
			field(o, name).set(o instanceof Class ? null : o, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static Field field(Object o, String name) throws NoSuchFieldException {
		Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
		while (true) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				c = c.getSuperclass();
				if (c == null)
					throw e;
			}
		}
	}

	public static Object call(Object o, String name) {
		try {
			Method m = o.getClass().getDeclaredMethod(name);
			m.setAccessible(true);
			return m.invoke(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
