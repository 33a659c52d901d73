/*
 * Launches MainActivity under Robolectric with the game view's holder swapped for an in-memory
 * Screen, so frames land in a bitmap, and feeds the game touches, Back and lifecycle steps. Game
 * uses launch alone and steps the game itself. The play test instead calls surfaceCreated and runs
 * a script file named by the script property, one command per line. It pumps the main looper after
 * each command and prints toasts and dialogs as they show.
 */
package sr.xixi.tdhj;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.Toast;

import com.meltetia.panqi.MainActivity;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the real MainActivity under Robolectric and plays the device's part (a
 * 960x540 landscape screen, the surface, the looper, touches and keys) from a script of
 * commands. Run it with {@code mvn -q test -Dtest=Play -Dmaven.test.redirectTestOutputToFile=false
 * -Dscript=FILE}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	/** The game's surface: a Canvas on a 960x540 bitmap, keeping the last frame posted. */
	public static class Screen implements SurfaceHolder {
		/**
		 * Drawing target: lockCanvas wraps it anew each time, so every frame paints the same
		 * pixels and the dirty rect is ignored.
		 */
		private final Bitmap bitmap = Bitmap.createBitmap(960, 540, Bitmap.Config.ARGB_8888);
		/**
		 * Copy of the last posted frame; posted stays false until the first unlock, so frame()
		 * returns null before then.
		 */
		private final Bitmap frame = Bitmap.createBitmap(960, 540, Bitmap.Config.ARGB_8888);
		private final Canvas frameCanvas = new Canvas(frame);
		private boolean posted;

		public Canvas lockCanvas() {
			return new Canvas(bitmap);
		}

		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		/**
		 * Synchronized with frame() and with the PNG write in shot, which locks the same Screen,
		 * so a frame is not saved while a post is copying over it.
		 */
		public synchronized void unlockCanvasAndPost(Canvas canvas) {
			frameCanvas.drawBitmap(bitmap, 0, 0, null);
			posted = true;
		}

		public synchronized Bitmap frame() {
			return posted ? frame : null;
		}

		/**
		 * Callbacks are ignored: Play calls surfaceCreated and surfaceChanged on the view itself.
		 */
		public void addCallback(Callback callback) {
		}

		public void removeCallback(Callback callback) {
		}

		public boolean isCreating() {
			return false;
		}

		public void setType(int type) {
		}

		public void setFixedSize(int width, int height) {
		}

		public void setSizeFromLayout() {
		}

		public void setFormat(int format) {
		}

		public void setKeepScreenOn(boolean screenOn) {
		}

		public Surface getSurface() {
			return null;
		}

		public Rect getSurfaceFrame() {
			return new Rect(0, 0, 960, 540);
		}
	}

	public ActivityController<MainActivity> controller;
	public MainActivity activity;
	public MyGameCanvas canvas;
	public Screen screen = new Screen();
	private Toast toast;
	private AlertDialog dialog;

	/** Creates, starts and resumes MainActivity, as Android does at launch. */
	public static Play launch() {
		// Every media source is given a 1000 ms length and zero preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Play p = new Play();
		// setup() runs create, start, postCreate, resume and visible in order.
		p.controller = Robolectric.buildActivity(MainActivity.class).setup();
		p.activity = p.controller.get();
		ViewGroup content = p.activity.findViewById(android.R.id.content);
		// The game view is the content's first child; its holder is replaced before any surface
		// callback, so its draws go to Screen.
		p.canvas = (MyGameCanvas) content.getChildAt(0);
		p.canvas.holder = p.screen;
		return p;
	}

	/** The surface now exists: the game starts its draw and logic threads. */
	public void surfaceCreated() {
		// The size follows creation, in the order Android reports them, with the fixed 960x540
		// size.
		canvas.surfaceCreated(screen);
		canvas.surfaceChanged(screen, 0, 960, 540);
	}

	/** Runs the main looper for ms of real time, printing Toasts and dialogs as they appear. */
	public void pump(long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		// As a do-while, even pump(0) idles the looper once and reports.
		do {
			shadowOf(Looper.getMainLooper()).idle();
			report();
			Thread.sleep(5);
		} while (System.currentTimeMillis() < end);
	}

	private void report() {
		Toast t = ShadowToast.getLatestToast();
		// Each toast and dialog is printed once, found by comparing with the last one seen; a
		// dialog only once it is showing.
		if (t != null && t != toast) {
			toast = t;
			System.out.println("TOAST: " + ShadowToast.getTextOfLatestToast());
		}
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		if (d != null && d != dialog && d.isShowing()) {
			dialog = d;
			StringBuilder sb = new StringBuilder("DIALOG: " + shadowOf(d).getTitle() + " "
					+ shadowOf(d).getMessage());
			String[] names = { "positive", "negative", "neutral" };
			int[] which = { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
					DialogInterface.BUTTON_NEUTRAL };
			// Buttons that are absent or have empty text are left out, so a dialog with only a
			// positive button prints one bracket.
			for (int i = 0; i < 3; i++)
				if (d.getButton(which[i]) != null && d.getButton(which[i]).getText().length() > 0)
					sb.append(" [" + names[i] + ": " + d.getButton(which[i]).getText() + "]");
			System.out.println(sb);
		}
	}

	public void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, with meta state 0; the event goes straight to the
		// view's onTouchEvent and is recycled after.
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		canvas.onTouchEvent(e);
		e.recycle();
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void back() {
		// Only the key down is sent; no up follows.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	public void button(String name) {
		// Any name other than positive or negative means neutral.
		int which = name.equals("positive") ? DialogInterface.BUTTON_POSITIVE
				: name.equals("negative") ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_NEUTRAL;
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		if (d != null && d.isShowing())
			d.getButton(which).performClick();
		else
			System.out.println("no dialog showing");
	}

	public void shot(String file) throws Exception {
		Bitmap f = screen.frame();
		if (f == null) {
			System.out.println("no frame yet");
			return;
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			synchronized (screen) {
				f.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		System.out.println("saved " + file);
	}

	/** Runs one script line. */
	public void run(String line) throws Exception {
		// Words are split on runs of whitespace: "tap 466 231" gives tap(466, 231), and a missing
		// number throws from the array index.
		String[] a = line.trim().split("\\s+");
		switch (a[0]) {
		case "wait":
			pump(Long.parseLong(a[1]));
			break;
		case "tap":
			tap(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
			break;
		case "down":
			touch(MotionEvent.ACTION_DOWN, Integer.parseInt(a[1]), Integer.parseInt(a[2]));
			break;
		case "move":
			touch(MotionEvent.ACTION_MOVE, Integer.parseInt(a[1]), Integer.parseInt(a[2]));
			break;
		case "up":
			touch(MotionEvent.ACTION_UP, Integer.parseInt(a[1]), Integer.parseInt(a[2]));
			break;
		case "back":
			back();
			break;
		case "button":
			button(a[1]);
			break;
		case "shot":
			shot(a[1]);
			break;
		case "background":
			// Background pauses then stops; foreground restarts and resumes, then repeats the
			// surface calls, as a returning activity gets its surface again.
			controller.pause().stop();
			break;
		case "foreground":
			controller.restart().resume();
			surfaceCreated();
			break;
		default:
			System.out.println("unknown command: " + line);
		}
		// pump(0) runs what the command posted and prints any new toast or dialog.
		pump(0);
	}

	@Test
	public void play() throws Exception {
		String file = System.getProperty("script");
		// Without -Dscript the test only prints usage and passes.
		if (file == null) {
			System.out.println("usage: mvn -q test -Dtest=Play -Dmaven.test.redirectTestOutputToFile=false -Dscript=FILE");
			return;
		}
		List<String> lines = Files.readAllLines(Paths.get(file));
		Play p = launch();
		p.surfaceCreated();
		for (String line : lines) {
			if (line.trim().isEmpty() || line.trim().startsWith("#"))
				continue;
			System.out.println("> " + line.trim());
			p.run(line);
		}
		MyGameCanvas.isRunning = false;
	}
}
