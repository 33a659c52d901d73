/*
 * A modal shop screen where the player spends the yb balance on packs 1 and 2, buys packs 3 to 5
 * through an SMS charge, and adds 100, 300 or 500 yb after a confirm dialog. The callbacks
 * registered in init have initBitmaps load every texture and work out the hit rectangles in
 * initMap, then open a SimpleDialog that hosts this view. Each frame, deal advances the animations
 * and draw paints the base screen, the panel for stateShop and any overlays. Taps are handled in
 * touch in a fixed order: the success overlay first, then the pack confirm prompt, then down/up
 * for the current state. Purchases change MyScene.data and are saved at once.
 */
package xixi.avg.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.widget.Toast;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

import sr.xixi.tdhj.AAndroidLibgdxActivity;
import sr.xixi.tdhj.MyGameCanvas;
import sr.xixi.tdhj.MyScene;

import xixi.avg.MyTD;
import xixi.avg.add.DataDraw;
import xixi.avg.add.EffBuffer;
import xixi.avg.add.dialog.AndroidDialog;
import xixi.avg.add.dialog.DialogView;
import xixi.avg.add.dialog.OnKeyBack;
import xixi.avg.add.dialog.SimpleDialog;
import xixi.avg.data.save.GameSave;
import xixi.avg.sprite.ImageSprite;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.MusicPlay;
import xixi.utlis.Utils;

/**
 * 
 * @Description: 元宝商店
 *
 */
public class YbShop extends DialogView{

	
	/**
	 * Its callbacks do the loading and cleanup, and draw paints nothing until its isShow flag is
	 * set.
	 */
	private ThBitmapLoading bitmapLoader;
	/**
	 * Slots 2 to 6 are the five pack icons, and their rectangles are also the tap areas in
	 * downState1. Slots 7 and 8 are the highlight frames, 9 to 13 the detail panels, and 14 the
	 * pack buy button.
	 */
	private TextTureSp[] textures=new TextTureSp[21];
	/**
	 * Played once per yb purchase, one frame per buyYbEffBuffer index.
	 */
	private TextTureSp[] buyYbEff=new TextTureSp[8];//购买元宝特效
	/**
	 * One success image per pack, picked by buyState minus one.
	 */
	private TextTureSp[] buyPackOk=new TextTureSp[5];//购买礼包ok
	/**
	 * drawSeeLb adds 7 to effBuffer's index to pick texture 7 or 8, so that index must stay 0 or
	 * 1; deal steps it with a count of 2.
	 */
	private EffBuffer effBuffer,effBuffer1,buyYbEffBuffer;
	
	//购买按钮
	private ImageSprite isBuy1,isBuy2,isBuy3,isBuy4,isBuy5;
	/**
	 * STATE1 is pack browsing and STATE2 the yb panel. The back key and rCloseYb return to STATE1,
	 * and clean resets it there.
	 */
	private byte stateShop;//商店状态
	private SimpleDialog shopDialog;
	
	/**
	 * rBuy and rCan belong to the pack confirm prompt and rCloseShop closes the whole shop.
	 * rCloseYb and rOK start empty and are placed in initMap.
	 */
	private RectF rBuy,rCan,rCloseYb,rCloseShop,rOK;
	/**
	 * Index 0 to 4 of the selected pack, used to pick the detail panel, the price in buyLb and
	 * buyState (seeLb + 1).
	 */
	private int seeLb;//查看了第几个礼包
	private boolean isBuyYb;
	
	/**
	 * Any nonzero value shows the prompt, and normal input is blocked until a release lands on
	 * rBuy or rCan.
	 */
	private int isButLb;//是否显示礼包购买提示
	
	/**
	 * 0 means no overlay; 1 to 5 draws that pack's success image. A release on rOK clears it, or
	 * the back key once scale has reached 1.
	 */
	private int buyState;//购买礼包
	/**
	 * Pop-in scale for the success image. Each deal adds 0.04 from 0 while it is below 1.1, so
	 * after about 28 steps it passes 1.1 (roughly 1.12) and is then snapped to exactly 1. The
	 * keyBack handler checks for that exact 1.
	 */
	private float scale;
	/**
	 * Once set, the next draw cleans up and dismisses the dialog, and touch ignores all input.
	 */
	private boolean isBack;
	
	private final static int x=50;
	
	/**
	 * Yb prices indexed by seeLb. Only entries 0 to 2 are charged, because dealBuyLb sends packs 3
	 * to 5 down the SMS path; entries 3 and 4 are only drawn, as 0.
	 */
	private final static int[] buyLb={50,100,200,0,0};
	
	private final static byte STATE1=0;
	private final static byte STATE2=1;
	private final static byte STATE3=2;

	/**
	 * The fixed rectangles are in screen coordinates. The ones that depend on texture offsets must
	 * wait until the textures load in initMap.
	 */
	public YbShop() {
		bitmapLoader=new ThBitmapLoading();
		effBuffer=new EffBuffer();
		effBuffer1=new EffBuffer();
		buyYbEffBuffer=new EffBuffer();
		
		isBuy1=new ImageSprite();
		isBuy2=new ImageSprite();
		isBuy3=new ImageSprite();
		isBuy4=new ImageSprite();
		isBuy5=new ImageSprite();
		
		rBuy=new RectF(349, 367, 349+100,  367+43);
		rCan=new RectF(500, 367, 500+103,  367+43);
		rCloseYb=new RectF();
		rCloseShop=new RectF(0,  437, 104,  540);
		rOK=new RectF();

	}
	
	/**
	 * Only flags the loader; the loading work itself is the ThBitmapI registered in init, so init
	 * has to come first.
	 */
	public void loading()
	{
		bitmapLoader.isLoading(true);
	}
	public void init()
	{
		bitmapLoader.setThBitmapI(new ThBitmapI() {
			
			// Resets the view state each time the shop opens. isBack must go back to false here,
			// or the first draw would dismiss the dialog again.
			@Override
			public void initBitmaps() {
				initMap();
				effBuffer.setIndex(0);
				seeLb=0;
				isView=true;
				isBack=false;
				isBuyYb=false;
				buyYbEffBuffer.setIndex(0);
			}
			
			@Override
			public void clean() {
				
				stateShop=STATE1;
				
				seeLb=0;
				Utils.bitmapRecycle(textures);
				Utils.bitmapRecycle(buyYbEff);
				Utils.bitmapRecycle(buyPackOk);
			}
		});
		
	}
	
	private void initMap()
	{
		
		textures[0]=new TextTureSp(Utils.getTosdcardImage("imgs/ybsz2"), 67, 31);//礼包价格数字
		textures[1]=new TextTureSp(Utils.getTosdcardImage("imgs/sc2"));//二级背景 宝箱
		textures[2]=new TextTureSp(Utils.getTosdcardImage("imgs/sc3"), 168, 98);//礼包二级1
		textures[3]=new TextTureSp(Utils.getTosdcardImage("imgs/sc4"), 293, 98);//礼包二级2
		textures[4]=new TextTureSp(Utils.getTosdcardImage("imgs/sc5"), 432, 98);//礼包二级3
		textures[5]=new TextTureSp(Utils.getTosdcardImage("imgs/sc6"), 566, 98);//礼包二级4
		textures[6]=new TextTureSp(Utils.getTosdcardImage("imgs/sc7"), 698, 98);//礼包二级5
		
		textures[7]=new TextTureSp(Utils.getTosdcardImage("imgs/sc8"),-10,-13);//没闪烁
		textures[8]=new TextTureSp(Utils.getTosdcardImage("imgs/sc9"),-10,-13);//闪烁
		
		textures[9]=new TextTureSp(Utils.getTosdcardImage("imgs/sc10"),155,329);//礼包详情
		textures[10]=new TextTureSp(Utils.getTosdcardImage("imgs/sc11"),155,329);
		textures[11]=new TextTureSp(Utils.getTosdcardImage("imgs/sc12"),155,329);
		textures[12]=new TextTureSp(Utils.getTosdcardImage("imgs/sc13"),155,329);
		textures[13]=new TextTureSp(Utils.getTosdcardImage("imgs/sc14"),155,329);
		
		textures[14]=new TextTureSp(Utils.getTosdcardImage("imgs/sc15"),688,358);//购买礼包按钮
		
		
		textures[16]=new TextTureSp(Utils.getTosdcardImage("imgs/sc17")).setTextTureSpCXY();
		textures[17]=new TextTureSp(Utils.getTosdcardImage("imgs/sc18")).setTextTureSpCXY();//购买元宝
		
		textures[18]=new TextTureSp(Utils.getTosdcardImage("imgs/ybsz1"));//数字
		textures[19]=new TextTureSp(Utils.getTosdcardImage("imgs/ybsz3"),0,0);//当前元宝数量数字
		
		textures[20]=new TextTureSp(Utils.getTosdcardImage("imgs/lbgmts"));//礼包购买提示
		
		for (int i = 0,len=buyYbEff.length; i < len; i++) {
			buyYbEff[i]=new TextTureSp(Utils.getTosdcardImage("imgs/gmyb"+(i+1))).setTextTureSpCXY();
		}
		for (int i = 0,len=buyPackOk.length; i < len; i++) {
			buyPackOk[i]=new TextTureSp(Utils.getTosdcardImage("imgs/gmcg"+(i+1))).setTextTureSpCXY();
		}
		// rOK is a 90x93 box at (490, 257), shifted by the tx/ty of the first success image. All
		// five success images share this one box.
		float offX=buyPackOk[0].tx;
		float offY=buyPackOk[0].ty;
		rOK.set(490+offX, 257+offY, 490+offX+90, 257+offY+93);
		//购买
		isBuy1.setRectf(textures[14].getRectF());//主view
		
		offX=textures[17].tx;
		offY=textures[17].ty;
		//元宝选择
		isBuy3.setRectf(111+offX, 150+offY,297+offX, 257+offY);//主view
		isBuy4.setRectf(339+offX, 150+offY,524+offX, 257+offY);//主view
		isBuy5.setRectf(566+offX, 150+offY,751+offX, 257+offY);//主view
		
		
		
		//关闭
		offX=textures[17].tx+771;
		offY=textures[17].ty+11;
		rCloseYb.set(offX, offY, offX+87,  offY+98);
		
		// The back key works by state. In STATE1 with a success overlay showing, it clears the
		// overlay only after the pop finishes (scale == 1). With no overlay and no prompt it
		// closes the shop. With the prompt open it does nothing. In STATE2 it returns to pack
		// browsing.
		shopDialog=new SimpleDialog(null).addView(this).setKeyBack(new OnKeyBack() {
			
			@Override
			public boolean keyBack(SimpleDialog dia) {
				
				switch (stateShop) {
				case STATE1:
					if (buyState!=0) {
							if (scale==1) {
								buyState=0;
							}
					}else {
						if (isButLb==0) {
							isBack=true;
						}
					}
					break;
				case STATE2:
					stateShop=STATE1;
					break;

				default:
					break;
				}
				return false;
			}
		});
	shopDialog.show();	
	
	}

	/**
	 * 绘制
	 */
	@Override
	public void draw(Canvas c, float x,float y) {
		
		// Layers go background, pack icons, buy button, yb balance, state panel, yb effect,
		// success overlay, and the prompt last, so each later layer covers the earlier ones.
		if (bitmapLoader.isShow) {
			
			textures[1].drawTexture(c, null);
			
			//宝箱
			textures[2].drawTexture(c, null);
			textures[3].drawTexture(c, null);
			textures[4].drawTexture(c, null);
			textures[5].drawTexture(c, null);
			textures[6].drawTexture(c, null);
			
			textures[14].drawTexture(c, null);
			
			DataDraw.drawData(c, 362, 262, MyScene.data.yb, 10, 0, textures[19],4, 5);
			
			
			switch (stateShop) {
			case STATE1://初始状态
				drawSeeLb(c);
				
				break;
			case STATE2:
				
				MyScene.backBG.drawTexture(c, null);
				
				textures[17].drawTexture(c, null);
				// The three fixed figures match the amounts credited in upState2.
				DataDraw.drawData(c, textures[17].tx+185, textures[17].ty+222, 100, 10, 0, textures[18],4, 3);
				DataDraw.drawData(c, textures[17].tx+411, textures[17].ty+222, 300, 10, 0, textures[18],4, 3);
				DataDraw.drawData(c, textures[17].tx+641, textures[17].ty+222, 500, 10, 0, textures[18],4, 3);
				
				break;
			case STATE3:
				
				textures[16].drawTexture(c, null);
				break;
			default:
				break;
			}
			
			if (isBuyYb) {
				buyYbEff[buyYbEffBuffer.getIndex()].drawTexture(c, null);
			}
			
			// The shop closes inside draw: clean recycles the textures and the dialog is dismissed
			// on the same frame that isBack is seen.
			if (isBack) {
				bitmapLoader.clean();
				if (shopDialog!=null) {
					shopDialog.disMiss();
				}
			}
			drawBuyOk(c);
			drawBuyLb(c);
		}
		
	}
	
	/**
	 * Dims the screen with backBG and draws the prompt image at (276, 227) while isButLb is
	 * nonzero.
	 */
	private void drawBuyLb(Canvas c)
	{
		if (isButLb!=0) {
			
			MyScene.backBG.drawTexture(c, null);
			textures[20].drawTexture(c, 276, 227, null);
		}
	}
	
	/**
	 * For buyState n from 1 to 5, it dims the screen and draws buyPackOk[n-1] at the current pop
	 * scale; any other value draws nothing.
	 */
	private void drawBuyOk(Canvas c)
	{
		switch (buyState) {
		case 1://礼包1
			MyScene.backBG.drawTexture(c, null);
			buyPackOk[0].setScale1(scale);
			buyPackOk[0].drawTexture(c,null);
			break;
		case 2:
			//礼包2
			MyScene.backBG.drawTexture(c, null);
			buyPackOk[1].setScale1(scale);
			buyPackOk[1].drawTexture(c,null);
			break;
		case 3:
			MyScene.backBG.drawTexture(c, null);
			//礼包3
			buyPackOk[2].setScale1(scale);
			buyPackOk[2].drawTexture(c, null);
			break;
		case 4:
			MyScene.backBG.drawTexture(c, null);
			//礼包4
			buyPackOk[3].setScale1(scale);
			buyPackOk[3].drawTexture(c, null);
			break;
		case 5:
			MyScene.backBG.drawTexture(c, null);
			//礼包5
			buyPackOk[4].setScale1(scale);
			buyPackOk[4].drawTexture(c, null);
			break;
		default:
			break;
		}
	}
	/**
	 * 逻辑
	 */
	@Override
	public void deal() {
		
		MusicPlay.pause();
		
		effBuffer.dealLastBuffer(2, 3, true);
		effBuffer1.dealLastBuffer(6, 3, true);
		
		if (isBuyYb) {
			if (buyYbEffBuffer.dealLastBuffer(8, 3, false)==-1) {
				isBuyYb=false;
			}
		}
		
		if (scale!=1) {
			if (scale<1.1f) {
				scale+=0.04f;
			}else {
				scale=1;
			}
		}
		
	}
	
	/**
	 * 绘制查看状态下的礼包
	 * @param c
	 */
	private void drawSeeLb(Canvas c)
	{
		switch (seeLb) {
		case 0:
			textures[9].drawTexture(c, null);
			// Every case places the price relative to texture 9's origin. The highlight frame is
			// then drawn at the selected icon's tx/ty.
			DataDraw.drawData(c, 270+textures[9].tx, 54+textures[9].ty, buyLb[0], 10,0, textures[0], 3, 5);
			
			textures[effBuffer.getIndex()+7].drawTexture(c,textures[2].tx,textures[2].ty,null);
			
			break;
		case 1:
			
			textures[10].drawTexture(c, null);
			DataDraw.drawData(c, 464+textures[9].tx, 54+textures[9].ty, buyLb[1], 10,0, textures[0], 3, 5);
			
			textures[effBuffer.getIndex()+7].drawTexture(c,textures[3].tx,textures[3].ty,null);
			break;
		case 2:
			
			textures[11].drawTexture(c, null);
			DataDraw.drawData(c, 191+textures[9].tx, 54+textures[9].ty, buyLb[2], 10,0, textures[0], 3, 5);
			textures[effBuffer.getIndex()+7].drawTexture(c,textures[4].tx,textures[4].ty,null);
			break;
		case 3:
			
			textures[13].drawTexture(c, null);
			DataDraw.drawData(c, 437+textures[9].tx, 32+textures[9].ty, buyLb[3], 10,0, textures[0], 3, 5);
			textures[effBuffer.getIndex()+7].drawTexture(c,textures[5].tx,textures[5].ty,null);
			break;
		case 4:
			
			textures[12].drawTexture(c, null);
			DataDraw.drawData(c, 192+textures[9].tx, 54+textures[9].ty, buyLb[4], 10,0, textures[0], 3, 5);
			textures[effBuffer.getIndex()+7].drawTexture(c,textures[6].tx,textures[6].ty,null);
			
			break;
		}
		
	}
	
	/**
	 * 触摸屏幕
	 */
	@Override
	public boolean touch(int x, int y, int point, byte type) {
		
		boolean b=true;
		
		if (point!=0||!isView||isBack) {
			b=false;
			return b;
		}
		
		// While a success image shows, taps are consumed, and only a release inside rOK clears it.
		if (buyState!=0) {
			
			if (type==1) {
				if (rOK.contains(x, y)) {
					buyState=0;
				}
			}
		}else{
			if (isButLb!=0) {
				if (type==1) {
					if (rBuy.contains(x, y)) {
						// The prompt charges the selected pack's yb price. It closes after a
						// release on rBuy whether or not the charge worked, and after a release on
						// rCan.
						if (isBuyLb(seeLb)) {
							
							buyState=seeLb+1;
							scale=0;
						}else {
							AndroidDialog.Toast("金钱不足");
						}
						isButLb=0;
					}else if (rCan.contains(x, y)) {
						isButLb=0;
					}
				}
			}else {
				
				switch (type) {
				case 0:
					down(x, y, point);
					break;
				case 1:
					up(x, y, point);
					break;
				}
			}
		}
		
		return b;
	}
	
	
	private void down(int x,int y,int num)
	{
		// In STATE1 a press on rCloseShop sets isBack even if downState1 has also acted on it.
		switch (stateShop) {
		case STATE1:
			downState1(x, y, num);
			if (rCloseShop.contains(x, y)) {
				isBack=true;
			}
			break;
		case STATE2:
		{
			//关于元宝
			isBuy3.down(x, y);
			isBuy4.down(x, y);
			isBuy5.down(x, y);
		}
		break;
		}
	}
	
	/**
	 * The icon hit test comes before the buy button, so a press on an icon only selects that pack
	 * (and plays sound 10).
	 */
	private void downState1(int x,int y,int num)
	{
		if (textures[2].getRectF().contains(x, y)) {
			seeLb=0;
			MyTD.tdPlay(10);
		}else if (textures[3].getRectF().contains(x, y)) {
			seeLb=1;
			MyTD.tdPlay(10);
		}else if (textures[4].getRectF().contains(x, y)) {
			seeLb=2;
			MyTD.tdPlay(10);
		}else if (textures[5].getRectF().contains(x, y)) {
			seeLb=3;
			MyTD.tdPlay(10);
		}else if (textures[6].getRectF().contains(x, y)) {
			seeLb=4;
			MyTD.tdPlay(10);
		}else {
			isBuy1.down(x, y);
		}
	}
	
	
	private void up(int x,int y,int num)
	{
		
		// In STATE2, upState2 runs first; a release on rCloseYb then returns to STATE1.
		switch (stateShop) {
		case STATE1:
			upState1(x, y, num);
			break;
		case STATE2:
			upState2(x, y, num);
			if (rCloseYb.contains(x, y)) {
				MyTD.tdPlay(10);
				stateShop=STATE1;
			}
			break;
		}
	}
	
	/**
	 * A release on an option opens a confirm dialog. Only its positive button credits 100, 300 or
	 * 500 yb through buyYbTrue.
	 */
	private void upState2(int x,int y,int num)
	{
		if (isBuy3.up(x, y)) {
			
			AndroidDialog.getDialog("是否购买100YB").setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					AndroidDialog.Toast("购买成功");
					buyYbTrue(100);
				}
			}).setNegativeButton("取消", null).show();
		}else if (isBuy4.up(x, y)) {
			
			AndroidDialog.getDialog("是否购买300YB").setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					AndroidDialog.Toast("购买成功");
					buyYbTrue(300);
				}
			}).setNegativeButton("取消", null).show();
		}else if (isBuy5.up(x, y)) {
			
			AndroidDialog.getDialog("是否购买500YB").setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					AndroidDialog.Toast("购买成功");
					buyYbTrue(500);
				}
			}).setNegativeButton("取消", null).show();
		}
	}
	
	/**
	 * isBuy1 goes to dealBuyLb; the isBuy2 branch is the only place stateShop is set to STATE2.
	 */
	private void upState1(int x,int y,int num)
	{
		if (isBuy1.up(x, y)) {
			dealBuyLb();
			MyTD.tdPlay(10);
		}else if (isBuy2.up(x, y)) {
			stateShop=STATE2;
			MyTD.tdPlay(10);
		}
	}
	
	/**
	 * num is the 1-based pack number, declared final so the SMS callbacks can read it. For
	 * example, seeLb 0 gives num 1, which opens the yb prompt, while seeLb 2 gives num 3, which
	 * takes the SMS path.
	 */
	private void dealBuyLb()
	{
		final int num=seeLb+1;
		if (num>=3) {
			
			if (num==3){
				
				// When the saved value "zsb" is 0, message 517 goes to the activity handler and no
				// purchase dialog is shown.
				if (GameSave.getGameDate("zsb")==0) {
					AAndroidLibgdxActivity.handler.sendEmptyMessage(517);
				}else {
					
					new AlertDialog.Builder(MyGameCanvas.context)
					.setMessage("功能:可获得高级礼包,包括:" +
							"（6张阵法图，10点技能点）\n价格:30元\n是否确认购买? ")
					.setPositiveButton("是",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {

									// Adding the current time in milliseconds gives each charge
									// request a different order name.
									String Name3="zzssbb3"+ System.currentTimeMillis();
									SMS.checkFee(Name3, AAndroidLibgdxActivity.context,
											new SMSListener() {

												@Override
												public void smsOK(String arg0) {
													Toast.makeText(MyGameCanvas.context, "购买成功！", 0).show();
													// Only on smsOK: it starts the success pop, grants
													// the pack through buyLb(num), plays sound 14 and
													// saves. Failure or cancel only shows a toast.
													buyState=seeLb+1;
													scale=0;
													buyLb(num);
													MyTD.tdPlay(14);
													MyScene.saveGameData();
													
												}

												@Override
												public void smsFail(String arg0, int arg1) {
													Toast.makeText(MyGameCanvas.context, "购买失败！", 0).show();
												}

												@Override
												public void smsCancel(String arg0, int arg1) {
													Toast.makeText(MyGameCanvas.context, "已取消购买！", 0).show();
												}
											},"YOUR_FEE_CODE_3",
											"可获得高级礼包中的物品!只需发送一条短信，不含信息费，确认购买？",
											"发送成功!购买成功!", true);
									
									
								}
							})
				.setNegativeButton("否", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}).setCancelable(false).show();
				}
				
			}else if (num==4) {

				if (GameSave.getGameDate("zsb")==0) {
					AAndroidLibgdxActivity.handler.sendEmptyMessage(517);
				}else {
					
					new AlertDialog.Builder(MyGameCanvas.context)
					.setMessage("功能:重置全部技能点" +
							"\n价格:6元\n是否确认购买? ")
					.setPositiveButton("是",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {

									String Name4="zzssbb4"+ System.currentTimeMillis();
									SMS.checkFee(Name4, AAndroidLibgdxActivity.context,
											new SMSListener() {

												@Override
												public void smsOK(String arg0) {
													Toast.makeText(MyGameCanvas.context, "购买成功！", 0).show();
													buyState=seeLb+1;
													scale=0;
													buyLb(num);
													MyTD.tdPlay(14);
													MyScene.saveGameData();
													
												}

												@Override
												public void smsFail(String arg0, int arg1) {
													Toast.makeText(MyGameCanvas.context, "购买失败！", 0).show();
												}

												@Override
												public void smsCancel(String arg0, int arg1) {
													Toast.makeText(MyGameCanvas.context, "已取消购买！", 0).show();
												}
											},"YOUR_FEE_CODE_4",
											"可使当前已使用的技能点全部重置!只需发送一条短信，不含信息费，确认购买？",
											"发送成功!购买成功!", true);
									
									
								}
							})
				.setNegativeButton("否", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}).setCancelable(false).show();
				}
				
				
			}else if (num==5) {
				if (GameSave.getGameDate("zsb")==0) {
					AAndroidLibgdxActivity.handler.sendEmptyMessage(517);
				}else {
					
					new AlertDialog.Builder(MyGameCanvas.context)
					.setMessage("功能:增加每关游戏开始的初始魂魄数" +
							"\n价格:8元\n是否确认购买? ")
					.setPositiveButton("是",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {

									String Name5="zzssbb5"+ System.currentTimeMillis();
									SMS.checkFee(Name5, AAndroidLibgdxActivity.context,
											new SMSListener() {

												@Override
												public void smsOK(String arg0) {
													Toast.makeText(MyGameCanvas.context, "购买成功！", 0).show();
													buyState=seeLb+1;
													scale=0;
													buyLb(num);
													MyTD.tdPlay(14);
													MyScene.saveGameData();
													
												}

												@Override
												public void smsFail(String arg0, int arg1) {
													Toast.makeText(MyGameCanvas.context, "购买失败！", 0).show();
												}

												@Override
												public void smsCancel(String arg0, int arg1) {
													Toast.makeText(MyGameCanvas.context, "已取消购买！", 0).show();
												}
											},"YOUR_FEE_CODE_5",
											"可增加每关游戏开始时的初始魂魄数量!只需发送一条短信，不含信息费，确认购买？",
											"发送成功!购买成功!", true);
									
									
								}
							})
				.setNegativeButton("否", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}).setCancelable(false).show();
				}
				
				
			}
			
		}else {
			isButLb=1;
		}
	}
	
	/**
	 * Maps pack numbers 3 to 5 to the LB texts below and returns null for any other number.
	 */
	private String getString(int num)
	{
		String set=null;
		
		switch (num) {
		case 3:
			set=LB1;
			break;
		case 4:
			set=LB2;
			break;
		case 5:
			set=LB3;
			break;

		default:
			break;
		}
		
		return set;
	}
	private final static String LB1="高级礼包:是否购买高级礼包（体验）?";
	private final static String LB2="月光宝盒:是否购买月光宝盒（体验）?";
	private final static String LB3="初试魂魄:是否购买月光宝盒（体验）?";
	
	
	/**
	 * Credits the balance, saves and plays sound 14. The effect restarts only when it is not
	 * already playing, so a second purchase during it does not rewind it.
	 */
	private void buyYbTrue(int yb)
	{
		MyScene.data.chageYb(yb);
		MyScene.saveGameData();
		MyTD.tdPlay(14);
		if (!isBuyYb) {
			buyYbEffBuffer.setIndex(0);
			isBuyYb=true;
		}
	}
	
	/**
	 * type is 0-based (seeLb). For example, a balance of 120 with type 1 (price 100) leaves 20,
	 * grants buyLb(2) and returns true. A balance of 40 with type 0 (price 50) changes nothing and
	 * returns false.
	 */
	private boolean isBuyLb(int type)
	{
		boolean b=false;
		
		if (MyScene.data.yb>=buyLb[type]) {
			MyScene.data.yb-=buyLb[type];
			buyLb(type+1);
			MyTD.tdPlay(14);
			MyScene.saveGameData();
			b=true;
		}
		
		return b;
	}
	
	/**
	 * type is 1-based. 1 to 3 grant packs 1 to 3, 4 resets skill points, 5 increments isBuy4, and
	 * any other value does nothing.
	 */
	public void buyLb(int type)
	{
		switch (type) {
		case 1:
			MyScene.data.buyLb1();
			break;
		case 2:
			MyScene.data.buyLb2();
			break;
		case 3:
			MyScene.data.buyLb3();
			break;
		case 4:
			MyScene.data.reUsePoint();
			break;
		case 5:
			MyScene.data.isBuy4++;
			break;
		}
	}
	
	
	
}
