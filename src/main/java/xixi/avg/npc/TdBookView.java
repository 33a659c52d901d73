/*
 * Shows an illustrated book page for one of eight numbered NPC types: setShowNpcBook picks the
 * type and starts an opening animation, deal advances it, and when the animation first finishes
 * setDialog loads the illustration and opens a SimpleDialog with this view added. While shown,
 * draw stores the page origin in X and Y and paints the illustration, and drawText writes the
 * title and two stat lines relative to that origin. Every instance is registered in a static list
 * so that drawTextI can draw text for all of them in one pass.
 */
package xixi.avg.npc;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;

import java.util.ArrayList;

import sr.xixi.tdhj.AAndroidLibgdxActivity;
import sr.xixi.tdhj.MyGameCanvas;
import sr.xixi.tdhj.MyScene;

import xixi.avg.TDEff.TdBitData;
import xixi.avg.add.EffBuffer;
import xixi.avg.add.dialog.DialogView;
import xixi.avg.add.dialog.OnDialogClick;
import xixi.avg.add.dialog.SimpleDialog;
import xixi.avg.data.MyTdData;
import xixi.avg.sprite.TextSprite;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.TextDrawImp;
import xixi.utlis.Utils;

public class TdBookView extends DialogView implements TextDrawImp{
	private static final String[] pathName = new String[]{"tujian1","tujian2",
		"tujian3","tujian4","tujian5","tujian6","tujian7","tujian8"};
	/**
	 * Both stat tables are indexed by npcName-1, so their first entries belong to type 1 and the
	 * arrays allow types 1 to 8.
	 */
	private static final String nameEffA[] = new String[]{"","基础物攻:18",
		"基础魔攻:25","基础魔攻:30","基础魔攻:25","基础物攻:32","混合攻击:200","阵法辅助"};
	private static final String nameEffB[] = new String[]{"","附带效果:溅射",
		"附带效果:群伤","附带效果:多重射","附带效果:减速","附带效果:连射",
		"附带效果:炼妖","可使用阵法图纸"};
	private EffBuffer effBuffer = new EffBuffer();
	private float X,Y;
	private boolean isShow;
	private int isAnima;
	private int npcName;
	private TextSprite bodySprite = new TextSprite(),
	titleSprite = new TextSprite();
	private TextTureSp npcBookTexture;
	/**
	 * Filled by the constructor. Nothing shown here removes entries, including init.
	 */
	private static ArrayList<TextDrawImp> strList = new ArrayList<TextDrawImp>();
	public TdBookView(){
		bodySprite.setSize(18);
		bodySprite.setBold(false, 0);
		bodySprite.setSharder(true);
		// -1 as an ARGB int is opaque white.
		bodySprite.setColor(-1);
		bodySprite.setSharX(0.01f, 0.3f);
		bodySprite.setTextAlign(Paint.Align.LEFT);
		bodySprite.setPlace(Layout.Alignment.ALIGN_NORMAL);
		
		titleSprite.setSize(24);
		titleSprite.setSharder(true);
		titleSprite.setSharC(0xffd202b7, 0xff0000ff);
		titleSprite.setSharX(0.4f, 0.5f);
		titleSprite.setTextAlign(Paint.Align.LEFT);
		titleSprite.setPlace(Layout.Alignment.ALIGN_NORMAL);
		strList.add(this);
	}
	
	public void init(){
		isAnima = 0;
		isShow = false;
		npcName = 0;
		npcBookTexture = null;
	}
	
	public void draw(Canvas c) {		
		if(isAnima!=0){
			MyGameCanvas.setMaxS(c);
			// Frame 5 serves as the open page behind the dialog, so the animation clamps to frame
			// 4 and never paints it.
			int frame = effBuffer.getIndex();
			if(frame==5) --frame;
			TdBitData.tdBookFrame[frame].drawTexture(c, null);
			c.restore();
		}
	}

	public void deal() {
		if(isAnima!=0){
			// The second argument is 2 during the opening phase and 4 once the dialog is up. On -1
			// the index is set back to 2 so the animation keeps running from there.
			if(effBuffer.dealLastBuffer(6, isAnima==2?4:2,false)==-1){
				// Only the first completion opens the dialog. Moving isAnima to 2 keeps later
				// completions from opening it again.
				if(isAnima==1){
					setDialog();				
					isAnima = 2;
				}
				effBuffer.setIndex(2);
			}
		}
	}
	public void draw(Canvas c, float msLeft, float msTop) {
		if(isShow){
			// X and Y are cached here for drawText, so text is placed correctly only after this
			// draw has run once.
			X = TdBitData.tdBookFrame[5].tx;
			Y = TdBitData.tdBookFrame[5].ty;
			npcBookTexture.drawTexture(c, X, Y, null);
		}
	}
	public void setShowNpcBook(int type){
		npcName = type;
		isAnima = 1;
	}
	private void setDialog(){
		// npcName must be 1 to 8. With 0 the index is -1, for example, and the array access fails.
		if(TdBitData.npcBook2[npcName-1]==null){
			// On a cache miss, the whole npcBook2 array goes to Utils.bitmapRecycle before the one
			// slot is filled. Type 3, for example, loads "imgs/illustration/" plus "tujian3".
			Utils.bitmapRecycle(TdBitData.npcBook2);
			TdBitData.npcBook2[npcName-1] = new TextTureSp(Utils.getTosdcardImage("imgs/illustration/"+pathName[npcName-1]),65,52);
		}
		npcBookTexture = TdBitData.npcBook2[npcName-1];
		float x = TdBitData.tdBookFrame[5].tx,y = TdBitData.tdBookFrame[5].ty;
		new SimpleDialog(
				TdBitData.tdBookFrame[5].setT2(MyScene.backBG),
				0, 0).
			setButton1(null, 
					new RectF(x-5,y+356,x+100,y+452),
					new OnDialogClick() {
						@Override
						public void onclick(SimpleDialog dia, byte type) {
							// Closing resets the animation and hides the page before handing off
							// to openOfficial.
							isAnima = 0;
							dia.disMiss();
							isShow = false;
							AAndroidLibgdxActivity.context.openOfficial();
						}
					}).addView(this).show();
		isShow = true;
	}

	public void drawText(Canvas c) {
		if(isShow){
			// Positions are offsets from the X and Y cached by the draw with the page origin.
			titleSprite.draw(c, ""+MyTdData.getCreateMood(npcName,-1), X+200,Y+284);
			bodySprite.draw(c,nameEffA[npcName-1], X+174,Y+344);
			bodySprite.draw(c,nameEffB[npcName-1], X+174,Y+344+20);
		}
	}
	public static void drawTextI(Canvas c){
		// Walks the list from the end, so later views draw first. Hidden views draw nothing.
		for(int i = strList.size()-1;i>=0;--i) strList.get(i).drawText(c);
	}
}
