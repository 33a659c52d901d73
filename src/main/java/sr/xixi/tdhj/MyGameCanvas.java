/*
 * Full-screen drawing surface run by two threads that share static flags. thDeal steps game logic
 * through dealD, paced by MyScene.getSleepBySpeed, while the thread running run() redraws
 * continuously; both start in surfaceCreated and stop once isRunning is false. Touches go to the
 * topmost active layer before the MyScene instance m, and isCome tracks the resume sequence.
 */
package sr.xixi.tdhj;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import xixi.avg.GameFistStory;
import xixi.avg.MyAnimation;
import xixi.avg.MyMenu;
import xixi.avg.TDEff.Magic.MagicSelect;
import xixi.avg.TDlvMenu;
import xixi.avg.add.dialog.SimpleDialog;
import xixi.avg.add.dialog.SimpleDialogS;
import xixi.avg.npc.TdBookView;
import xixi.avg.sprite.PointF;
import xixi.avg.ui.MagicTree;
import xixi.avg.ui.PlayUi;
import xixi.avg.ui.UnPlay;
import xixi.utlis.MusicPlay;
import xixi.utlis.Utils;

public class MyGameCanvas extends SurfaceView implements Runnable,
		SurfaceHolder.Callback
{
	private final static int BUTTONTIME = 1;

	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;

	public static Activity context;

	private Thread thread;

	public SurfaceHolder holder;

	public static byte gameState;

	/**
	 * Set in the constructor, before either thread starts; both loops end when it becomes false.
	 */
	public static boolean isRunning;
	/** 移动判断 */
	public static volatile boolean ismove = false;
	/** 自己选择的绘画 */
	private static volatile boolean isDraw = true;

	/** 暂停对话框 */
	public static boolean isPause = false;
	/** 对话框显示状态 */
	public static boolean isDialog;

	/**
	 * Applied by setFilter to turn on antialiasing and bitmap filtering when the saved isFilter
	 * setting is 0.
	 */
	public static PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
			Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	/**
	 * -1 before the first resume, 10 in normal play, 0 right after a later resume; a touch release
	 * while it is 1 returns it to 10.
	 */
	public static volatile int isCome = -1;
	public MyScene m;

	private final Thread thDeal = new Thread()
	{
		@Override
		public void run()
		{
			while (isRunning)
			{
				dealD();
			}
		}
	};

	private void dealD()
	{
		if (ismove)
		{
			long time = System.currentTimeMillis();
			// Priority: stacked SimpleDialogS windows first; otherwise the scene, unless a
			// SimpleDialog is open.
			if (SimpleDialogS.dialogCount > 0)
			{
				SimpleDialogS[] dia = SimpleDialogS.dialogs;
				for (int i = 0; i < SimpleDialogS.dialogCount; i++)
				{
					SimpleDialogS d = dia[i];
					if (d != null)
						d.deal();
				}
			}
			else if (!isDialog)
				dealLogo();
			else
			{
				SimpleDialog dialog = SimpleDialog.dialog;
				if (dialog != null)
					dialog.deal();
			}
			try
			{
				// Utils.ThreadSleep gets the step's start time and the target t in milliseconds; a
				// returned value above t is logged.
				int t = MyScene.getSleepBySpeed();
				long l = Utils.ThreadSleep(time, t);
				if (l > t)
					System.out.println("逻辑睡眠时间" + l);
			}
			catch (Exception e)
			{
			}
		}
		// Music is paused during play while any dialog is open or PlayUi.isPlayGame is set, except
		// while GameFistStory.isPlay holds.
		if (MyScene.MsState == MyScene.PLAY)
			if (isDialog || SimpleDialogS.dialogCount > 0 || PlayUi.isPlayGame)
				if (!GameFistStory.isPlay)
					MusicPlay.pause();
	}

	@SuppressWarnings("deprecation")
	public MyGameCanvas(Activity context, Display d)
	{
		super(context);
		setKeepScreenOn(true);
		MyGameCanvas.context = context;
		init(d);
		m = new MyScene();
		startThread();
	}

	public void init(Display d)
	{
		holder = getHolder();
		holder.addCallback(this);
		SCREEN_WIDTH = d.getWidth();
		SCREEN_HEIGHT = d.getHeight();
	}

	public void startThread()
	{
		isRunning = true;
	}

	public static void setFilter(Canvas c)
	{
		if (MyScene.data.isFilter == 0)
			c.setDrawFilter(pfd);
	}

	/**
	 * Layers drawn through setMaxS are each followed by a restore; the scene, drawn through
	 * drawLogo, stays unscaled when MagicTree is inactive.
	 */
	protected void paint(Canvas canvas)
	{
		if (MagicTree.isOk)
		{
			setMaxS(canvas);
			MagicTree.draw(canvas);
			canvas.restore();
		}
		else
		{
			drawLogo(canvas);
			MagicTree.dissPoss();
		}
		if (isDialog)
		{
			setMaxS(canvas);
			SimpleDialog dialog = SimpleDialog.dialog;
			if (dialog != null)
				dialog.draw(canvas);
			canvas.restore();
		}
		if (SimpleDialogS.dialogCount > 0)
		{
			setMaxS(canvas);
			SimpleDialogS[] dia = SimpleDialogS.dialogs;
			for (int i = 0; i < SimpleDialogS.dialogCount; i++)
			{
				SimpleDialogS d = dia[i];
				if (d != null)
					d.draw(canvas);
			}
			canvas.restore();
		}
	}

	private void drawCame(Canvas c)
	{
		setMaxS(c);
		MyMenu.background_.drawTexture(c, null);
		MyAnimation.djjx.drawTexture(c, null);
		c.restore();
	}

	@Override
	public void run()
	{
		while (isRunning)
		{
			// State 0 runs one resume step: a 10 ms pause, re-enabling drawing and calling
			// m.onResume; if m is null, the state goes straight to 10.
			switch (isCome)
			{
			case 0:
				sleep(10);
				isDraw = true;
				if (m != null)
					m.onResume();
				else
					isCome = 10;
				break;
			default:
				if (isDraw)
					draw();
				break;
			}
		}
	}

	public void sleep(long time)
	{
		try
		{
			Thread.sleep(time);
		}
		catch (InterruptedException e)
		{
			Toast.makeText(context, "线程出现问题了", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Always reports the event as handled so the gesture's later moves and releases keep arriving;
	 * exceptions are only logged.
	 */
	public boolean onTouchEvent(MotionEvent e)
	{
		long time = System.currentTimeMillis();
		try
		{
			handleTouch(e);
			Utils.ThreadSleep(time, 1);
		}
		catch (Exception e1)
		{
			System.out.println("按键睡眠问题-------------");
		}
		return true;
	}

	@SuppressWarnings("deprecation")
	public void handleTouch(MotionEvent e)
	{
		int action = e.getAction();
		byte type = 0;
		int point = 0;
		// getAction keeps the pointer index in its upper bits, so the pointer 2 and 3 constants
		// pick index 1 or 2; type is 0 down, 1 up, 2 move, and any unlisted action stays type 0 at
		// pointer 0.
		switch (action)
		{
		case MotionEvent.ACTION_DOWN:
			type = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			type = 2;
			break;
		case MotionEvent.ACTION_UP:
			type = 1;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			type = 0;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			type = 1;
			break;
		case MotionEvent.ACTION_POINTER_2_DOWN:
			point = 1;
			type = 0;
			break;

		case MotionEvent.ACTION_POINTER_3_DOWN:
			point = 2;
			type = 0;
			break;
		case MotionEvent.ACTION_POINTER_3_UP:
			point = 2;
			type = 1;
			break;
		case MotionEvent.ACTION_POINTER_2_UP:
			point = 1;
			type = 1;
			break;
		}
		// Outside normal play touches do nothing, except a release while isCome is 1, which
		// resumes play and logic.
		if (isCome == 10)
		{
			int x = (int) e.getX(point);
			int y = (int) e.getY(point);
			if (TDlvMenu.isChai)
			{
				switch (type)
				{
				case 1:
					TDlvMenu.isChai = false;
					break;
				}
			}
			else if (SimpleDialogS.dialogCount > 0)
			{
				// Secondary pointers are swallowed while stacked dialogs are open; the first
				// dialog whose touch returns true stops the search.
				if (point <= 0)
				{
					SimpleDialogS[] dia = SimpleDialogS.dialogs;
					for (int i = 0; i < SimpleDialogS.dialogCount; i++)
					{
						SimpleDialogS d = dia[i];
						if (d != null)
						{
							if (d.touch((int) PointF.getX_(x),
									(int) PointF.getY_(y), point, type))
								return;
						}
					}
				}
				else
					return;
			}
			else if (isDialog)
			{
				SimpleDialog dialog = SimpleDialog.dialog;
				if (dialog != null)
					dialog.touch((int) PointF.getX_(x), (int) PointF.getY_(y),
							point, type);
			}
			else
			{
				// Overlays get coordinates mapped through PointF, while the scene receives raw
				// screen pixels.
				if (MagicTree.isOk)
					MagicTree.touch((int) PointF.getX_(x),
							(int) PointF.getY_(y), point, type);
				else
					m.touch(x, y, point, type);
			}
		}
		else
		{
			if (type == 1)
			{
				if (isCome == 1)
				{
					isCome = 10;
					ismove = true;
				}
			}
		}
	}

	public void keyClick()
	{
		keyDialog();
	}

	private void keyDialog()
	{
		if (SimpleDialogS.dialogCount > 0)
		{
			SimpleDialogS[] dia = SimpleDialogS.dialogs;
			for (int i = 0; i < SimpleDialogS.dialogCount; i++)
			{
				SimpleDialogS d = dia[i];
				if (d != null)
					d.keyBack();
			}
		}
		else if (!isDialog)
			m.keyClick(0);
		else
		{
			SimpleDialog dialog = SimpleDialog.dialog;
			if (dialog != null)
				dialog.keyBack();
		}
	}

	private final void draw()
	{
		Canvas canvas = holder.lockCanvas();
		if (canvas != null)
		{
			// States -1 and 10 draw the full frame; any other state draws only the menu background
			// and the djjx texture.
			if (isCome == 10 || isCome == -1)
			{
				setFilter(canvas);
				canvas.drawColor(Color.BLACK);
				paint(canvas);
				TdBookView.drawTextI(canvas);
				UnPlay.draw(canvas);
				MagicSelect.drawNum(canvas);
			}
			else
				drawCame(canvas);
			holder.unlockCanvasAndPost(canvas);
		}
	}

	/**
	 * Saves the canvas and scales it by SCREEN_WIDTH / P.w and SCREEN_HEIGHT / P.h; each call must
	 * be paired with a restore.
	 */
	public static void setMaxS(Canvas canvas)
	{
		canvas.save();
		canvas.scale((float) SCREEN_WIDTH / P.w,
				(float) SCREEN_HEIGHT / P.h);
	}

	void drawLogo(Canvas canvas)
	{
		m.draw(canvas);
	}

	void dealLogo()
	{
		m.deal();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		// The null check starts both threads once; a surface created again later reuses the
		// running threads.
		if (thread == null)
		{
			thread = new Thread(this);
			thDeal.start();
			thread.start();
			ismove = true;
		}
		System.out.println("surfaceCreated-----");
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height)
	{
		System.out.println(height + "surfaceChanged-----" + width);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		System.out.println("surfaceDestroyed-----");
	}

	/**
	 * The first resume goes straight to play (10); later ones go to 0 so run() performs the resume
	 * step.
	 */
	public void onResume()
	{
		if (isCome == -1)
			isCome = 10;
		else
			isCome = 0;
	}

	/**
	 * Stops logic steps and drawing, while both thread loops keep running.
	 */
	protected void onPause()
	{
		ismove = false;
		isDraw = false;
		m.onPause();
	}
}
