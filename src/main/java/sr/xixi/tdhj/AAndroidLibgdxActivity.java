/*
 * Hosts the game: builds a fullscreen MyGameCanvas as the only view, forwards lifecycle and
 * back-key events to it, and sells items by SMS through two handlers. The per-instance handler
 * reacts to message codes 513 and 517, and the static hd handler opens the repair purchase when
 * arg1 is 0. Each purchase flow shows a confirmation dialog, then on a successful charge adds 50
 * to MyScene.data.yb, updates game state and saves through MyScene.saveGameData.
 */
package sr.xixi.tdhj;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

import java.util.Timer;
import java.util.TimerTask;

import xixi.avg.Map;
import xixi.avg.MyMenu;
import xixi.avg.add.dialog.AndroidDialog;
import xixi.avg.add.dialog.SimpleDialog;
import xixi.avg.data.save.GameSave;
import xixi.avg.ui.PlayUi;
import xixi.utlis.MusicPlay;

public class AAndroidLibgdxActivity extends Activity
{

	/**
	 * Set in onCreate; also serves as the Context for the charge calls and for MoreGame.
	 */
	public static AAndroidLibgdxActivity context;
	public static Handler handler;
	/**
	 * Dispatches on arg1 rather than what; only 0 is handled, and any other value is ignored.
	 */
	public static Handler hd = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			case 0:
				repair();
				break;
			}
		}
	};

	/**
	 * The lifecycle methods check it for null before forwarding to it.
	 */
	private MyGameCanvas gameCanvas;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The guard keeps a repeated onCreate on the same instance from rebuilding the canvas and
		// restarting the SMS library.
		if (gameCanvas == null){
			// Window features must be requested before setContentView, so the fullscreen setup
			// comes first.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			@SuppressWarnings("deprecation")
			Display d = (getWindowManager()).getDefaultDisplay();
			context = this;
			gameCanvas = new MyGameCanvas(this, d);
			setContentView(gameCanvas);
			SMS.gameStart(this);
			initHandler();
		}
	}

	private void initHandler() {
		// Dispatches on what: 517 only shows a toast, and 513 opens the activation purchase
		// dialog; every code still reaches the default handling afterwards.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 517:
					Toast.makeText(context, "尚未激活正式版,无法购买付费道具.", Toast.LENGTH_SHORT).show();
					break;
				case 513:
					new AlertDialog.Builder(context)
							.setMessage(
									"功能:激活正式版（赠送50元宝）\n价格:2元\n是否确认购买? ")
							.setPositiveButton("是",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface d,
												int id) {
											// Appending the current milliseconds gives each charge
											// request a distinct name.
											String Name1 = "zzssbb1"
													+ System.currentTimeMillis();
											SMS.checkFee(Name1, context,
													new SMSListener() {

														@Override
														public void smsOK(
																String arg0) {
															Toast.makeText(
																	MyGameCanvas.context,
																	"购买成功！",
																	Toast.LENGTH_SHORT)
																	.show();
															// A successful activation adds 50 to yb,
															// reinitialises the menu, sets MyMenu.MENU to 3,
															// stores flag zsb as 1 in GameSave and persists the
															// scene data.
															MyScene.data.yb += 50;
															MyMenu.inItGame();
															MyMenu.MENU = 3;
															GameSave.setGameDate(
																	"zsb", 1);
															MyScene.saveGameData();
														}

														@Override
														public void smsFail(
																String arg0,
																int arg1) {
															// Failure and cancel only notify the user; game
															// state is left unchanged.
															Toast.makeText(
																	MyGameCanvas.context,
																	"购买失败！",
																	Toast.LENGTH_SHORT)
																	.show();
														}

														@Override
														public void smsCancel(
																String arg0,
																int arg1) {
															Toast.makeText(
																	MyGameCanvas.context,
																	"已取消购买！",
																	Toast.LENGTH_SHORT)
																	.show();
														}
													},
													"YOUR_ACTIVATION_FEE_CODE",
													"激活游戏正式版，可体验全部内容!只需发送一条短信，不含信息费，确认购买？",
													"发送成功!购买成功!", false);
										}
									})
							.setNegativeButton("否",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface d,
												int id) {
										}
									}).setCancelable(false).show();
					break;
				}
				super.handleMessage(msg);
			}
		};
	}

	private static void repair() {
		// While isDialog is true, the canvas logic thread stops stepping the scene and routes
		// touches and the back key to SimpleDialog; every exit from this dialog clears it again.
		MyGameCanvas.isDialog = true;
		new AlertDialog.Builder(MyGameCanvas.context)
				.setMessage("功能:加持封印（赠送50元宝）\n价格:10元\n是否确认购买? ")
				.setPositiveButton("是", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int id) {
						String Name2 = "zzssbb2" + System.currentTimeMillis();
						SMS.checkFee(
								Name2,
								context,
								new SMSListener() {

									@Override
									public void smsOK(String arg0) {
										Toast.makeText(MyGameCanvas.context,
												"购买成功！", Toast.LENGTH_SHORT)
												.show();
										MyGameCanvas.isDialog = false;
										MyScene.data.yb += 50;
										// Only a successful charge calls setRepair; failure,
										// cancel and the No button each call unRepair instead.
										Map.opd.setRepair();
										MyScene.saveGameData();
									}

									@Override
									public void smsFail(String arg0, int arg1) {
										Toast.makeText(MyGameCanvas.context,
												"购买失败！", Toast.LENGTH_SHORT)
												.show();
										MyGameCanvas.isDialog = false;
										Map.opd.unRepair();
									}

									@Override
									public void smsCancel(String arg0, int arg1) {
										Toast.makeText(MyGameCanvas.context,
												"已取消购买！", Toast.LENGTH_SHORT)
												.show();
										MyGameCanvas.isDialog = false;
										Map.opd.unRepair();
									}
								},
								"YOUR_REPAIR_FEE_CODE",
								"恢复封印出口全部的生命值!只需发送一条短信，不含信息费，确认购买？", "发送成功!购买成功!",
								true);
					}
				}).setNegativeButton("否", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int id) {
						MyGameCanvas.isDialog = false;
						Map.opd.unRepair();
					}
				}).setCancelable(false).show();
	}

	/**
	 * Returns true while data.isOfficial is 0, whether or not a dialog was shown, so callers can
	 * hold back gated content; the prompt itself appears only once Map.pass reaches 3. Returns
	 * false once the flag is 1.
	 */
	public boolean openOfficial()
	{
		if (MyScene.data.isOfficial == 0)
		{
			if (Map.pass >= 3)
			{
				final SimpleDialog s = PlayUi.setPass();
				// The negative button carries the confirm label and sets isOfficial to 1 with a 50
				// yb bonus and a save; the positive one carries the cancel label, closes the
				// SimpleDialog from PlayUi.setPass and calls MyScene.setMenu(false).
				AndroidDialog.getDialog().setTitle("是否激活正式版")
						.setNegativeButton("确定", new DialogInterface.OnClickListener()
						{
							
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								MyScene.data.isOfficial = 1;
								MyScene.data.yb += 50;
								MyScene.saveGameData();
								System.out.println("ddddddddddd");
								dialog.dismiss();
							}
						}).setPositiveButton("取消", new DialogInterface.OnClickListener()
						{

							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								s.disMiss();
								MyScene.setMenu(false);
								dialog.dismiss();
							}
						}).setCancelable(false).show();
			}
			return true;
		}
		return false;
	}

	@Override
	protected void onPause()
	{
		// Game work and music are paused before the framework's own pause handling runs.
		if (gameCanvas != null)
			gameCanvas.onPause();
		MusicPlay.pause();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		System.out.println("onResumeonResume");
		if (gameCanvas != null)
			gameCanvas.onResume();
		super.onResume();
	}

	public void onContentChanged()
	{
		System.out.println("onContentChanged");
		super.onContentChanged();
	}

	protected void onPostResume()
	{
		System.out.println("onPostResume");
		super.onPostResume();
	}

	protected void onRestart()
	{
		System.out.println("onRestart");
		super.onRestart();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean b;
		// Back is always consumed and handed to the canvas, so the system never finishes the
		// activity on back; other keys keep their default behaviour.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (gameCanvas != null)
				gameCanvas.keyClick();
			b = true;
		}
		else
		{
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}

	/**
	 * Opens a web page in a viewer activity from a timer thread 1 ms later; the timer cancels
	 * itself after starting the intent, which ends its thread.
	 */
	public static void MoreGame() {
		Uri uri = Uri.parse("http://a.10086.cn/");
		final Intent it = new Intent(Intent.ACTION_VIEW, uri);	

		Timer timer = new Timer();
		final TimerTask task = new TimerTask() {
			
			@Override
			public void run() {
				context.startActivity(it);
				timer.cancel();
			}
		};
		timer.schedule(task, 1);
	}
}
