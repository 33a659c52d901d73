/*
 * Runs the magic bar and the item bar of the tower-defense screen. Touches come in through down(x,
 * y, point, type). A press toggles a bar, fires an item through FuZhuPlay.setCd, or starts
 * dragging a magic icon. A move tracks the drag, and the release casts the magic at that point
 * through addMagic. dealInit rebuilds rKey and its hit rectangles, and it must run before presses
 * are handled, since down reads rKey[0..magicCount). The static show flags are shared by draw,
 * drawNum and the touch path. PassHelp tutorial steps decide which actions are allowed.
 */
package xixi.avg.TDEff.Magic;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.Layout;

import sr.xixi.tdhj.MyScene;

import xixi.avg.Map;
import xixi.avg.MyTD;
import xixi.avg.PassHelp;
import xixi.avg.TDEff.TdBitData;
import xixi.avg.add.OnClickSsprite;
import xixi.avg.sprite.TextSprite;
import xixi.avg.sprite.TextTureSp;

public class MagicSelect {
	// 仅作为是否显示魔法栏的 boolean 标识 //
	public static boolean isShowMagic;
	// 仅作为是否显示道具栏的 boolean 标识 //
	public static boolean isShowPackage;

	// 当前拥有的魔法数量 //
	public static int magicCount;
	// 一个 MagicKey 数组，存储 MagicKey 的 r 属性和 type 属性 //
	public static MagicKey[] rKey = new MagicKey[7];

	// 一个 Magic 数组 //
	public static final Magic1[] magicS = new Magic1[6];

	// 仅应用于拖动时的魔法编号 //
	private int beginIndex;
	// MagicSelect 的 Magic[] 中当前魔法存储的数组的编号 //
	private static int magicIndex;

	// 拖动放置魔法时的 XY 坐标 //
	private float x, y;
	// 打开或关闭魔法簇的按钮范围 //
	private RectF rMagicx = new RectF(882, 466, 960, 540);
	// 打开或关闭道具簇的按钮范围 //
	private RectF rPack = new RectF(882, 392, 960, 465);
	// 道具选取矩形数组 //
	private RectF[] bufferR = new RectF[5];

	// 放置在道具栏上的数字 //
	private static final TextSprite textSprite;
	static {
		textSprite = new TextSprite();
		textSprite.setSize(15);
		textSprite.setW(30, true);
		textSprite.setPlace(Layout.Alignment.ALIGN_NORMAL);
	}
	// 是否正在拖动放置魔法 //
	private boolean isBegin;
	// 被点击的魔法在魔法栏中的编号 //
	private int skillCount;

	public MagicSelect() {
		initMagicR();
	}

	// 初始化桌面上魔法与播放特效时的对应关系 //
	public void dealInit() {
		int[] Magic = MyScene.data.tdMagic;
		magicCount = 0;
		// Packs owned magics into rKey without gaps. For example, tdMagic {1,0,1} gives
		// rKey[0].type = Magic1.get(1), rKey[1].type = Magic1.get(3) and magicCount = 2. Existing
		// MagicKey objects are reused.
		for (int i = 0; i < Magic.length; i++) {
			if (Magic[i] == 0)
				continue;
			if (rKey[magicCount] == null)
				rKey[magicCount] = new MagicKey();
			rKey[magicCount].type = Magic1.get(i + 1);
			magicCount++;
		}
		// Ends every magic still playing before Magic1.init() clears the shared data.
		for (int i = 0, len = magicS.length; i < len; i++) {
			if (magicS[i] != null)
				magicS[i].setEnd();
		}
		// 清除数据 //
		Magic1.init();
		initR(magicCount);
	}

	// 1 完成坐标初始化 //
	// 2 完成按下后，所有魔法与背景图标的关系保存 //
	private void initR(int count) {
		final int xw = 105; // 保存一个图标的宽 //
		final int x1 = 880 - xw * count; // 保存第一个图标的左边X坐标 //
		final int y = 430; // 保存第一个图标的Y坐标 //
		// Lays icons out leftward from x = 880, with rKey[0] on the right. For count = 2, x1 =
		// 670, so rKey[1] spans 669..776 and rKey[0] spans 774..881. The ±1 makes neighbouring hit
		// rectangles overlap by two pixels.
		for (int i = 0; i < count; i++) {
			// 将 rKey 的范围与保存的魔法对应 //
			rKey[count - 1 - i].r = new RectF(x1 + xw * i - 1, y, x1 + xw * (i + 1) + 1, 540);
		}
	}

	private void initMagicR() {
		for (int i = 0; i < bufferR.length; i++) {
			// Five item rectangles at x 880–960, each 62 px tall from y = 72 and padded 1 px.
			// Index i is the one passed to FuZhuPlay.setCd(i).
			bufferR[i] = new RectF(880, 72 + 62 * i - 1, 960, 72 + 62 * (i + 1) + 1);
		}
	}

	public void draw(Canvas c) {
		TdBitData.playIcon[0].drawTexture(c, null);
		TdBitData.playIcon[6].drawTexture(c, null);
		if (isShowPackage) {
			drawPropIcon(c);
			FuZhuPlay.drawCd(c);
		}
		if (isShowMagic)
			drawMagicIcon(c);
		// While dragging, draws a 200×200 range texture centred on the finger.
		if (isBegin) {
			final int w = 100;
			TdBitData.magicRange[0].drawTextureOf_(c, x - w, y - w, w * 2, w * 2, null);
		}
	}

	// 画出道具 //
	private void drawPropIcon(Canvas c) {
		TdBitData.playIcon[1].drawTexture(c, null);
		TdBitData.playIcon[2].drawTexture(c, null);
		TdBitData.playIcon[3].drawTexture(c, null);
		TdBitData.playIcon[4].drawTexture(c, null);
		TdBitData.playIcon[5].drawTexture(c, null);
	}

	public static void drawNum(Canvas c) {
		// 画出道具数量 //
		if (isShowPackage) {
			TextTureSp t = TdBitData.playIcon[1];
			// Each count sits at 2/3 of its icon's width and 3/5 of its height. getArrayNum(k)
			// belongs to playIcon[k+1].
			textSprite.draw(c, "" + MyScene.data.getArrayNum(0), t.tx + t.tw * 2 / 3, t.ty + t.th * 3 / 5);
			t = TdBitData.playIcon[2];
			textSprite.draw(c, "" + MyScene.data.getArrayNum(1), t.tx + t.tw * 2 / 3, t.ty + t.th * 3 / 5);
			t = TdBitData.playIcon[3];
			textSprite.draw(c, "" + MyScene.data.getArrayNum(2), t.tx + t.tw * 2 / 3, t.ty + t.th * 3 / 5);
			t = TdBitData.playIcon[4];
			textSprite.draw(c, "" + MyScene.data.getArrayNum(3), t.tx + t.tw * 2 / 3, t.ty + t.th * 3 / 5);
			t = TdBitData.playIcon[5];
			textSprite.draw(c, "" + MyScene.data.getArrayNum(4), t.tx + t.tw * 2 / 3, t.ty + t.th * 3 / 5);
		}
	}

	// 画出当前有的魔法 //
	private void drawMagicIcon(Canvas c) {
		for (int i = 0; i < magicCount; i++) {
			// Magic i is drawn where playIcon[13 - i] sits, using texture index Magic1.get_(type)
			// + 6.
			final float x = TdBitData.playIcon[13 - i].tx;
			final float y = TdBitData.playIcon[13 - i].ty;
			TdBitData.playIcon[Magic1.get_(rKey[i].type) + 6].drawTextureOf(c, x, y, null);
		}
		Magic1.drawCd(c);
	}

	public void deal() {
		// 实现魔法范围的动画 //
		if (isShowMagic) {
			MagicWarn.deal();
		}
	}

	/**
	 * Return value tells the caller whether the touch was consumed. Unknown types count as
	 * consumed while either bar is open.
	 */
	public boolean down(int x, int y, int point, byte type) {
		switch (type) {
		case OnClickSsprite.ONDOWN:
			return down(x, y, point);
		case OnClickSsprite.ONUP:
			return up(x, y, point);
		case OnClickSsprite.ONMOVE:
			return move(x, y, point);
		default:
			return isShowPackage || isShowMagic;
		}
	}

	// 返回是否有显示（道具簇/魔法簇） //
	private boolean down(final int x, final int y, int point) {
		boolean b = false;
		// 打开或关闭道具簇 //
		if (!PassHelp.isPlayHelp || PassHelp.isPlayHelp && PassHelp.helpCount == 6) {
			if (rPack.contains(x, y)) {
				MyTD.tdPlay(10);
				if (PassHelp.actionCount(6)) {
					isShowPackage = !isShowPackage;
					Map.cleanTouchTd();
					return true;
				}
			}
		}
		// 如果确定道具簇已打开那就执行以下动作 //
		if (isShowPackage) {
			for (int i = 0; i < bufferR.length; i++) {
				// 确定此次按下的是否有某种确定道具的框范围 //
				if (!PassHelp.isPlayHelp || PassHelp.isPlayHelp && PassHelp.helpCount == 7 && i == 0) {
					if (bufferR[i].contains(x, y)) {
						if (PassHelp.actionCount(7)) {
							FuZhuPlay.setCd(i);
							return true;
						}
					}
				}
			}
			b = false;
		}
		// By Java precedence this is true during a tutorial step other than 4, or whenever the
		// press misses the magic button. Otherwise the else branch toggles the magic bar.
		if (PassHelp.isPlayHelp && (PassHelp.isPlayHelp && PassHelp.helpCount != 4) || !rMagicx.contains(x, y)) {
			// 确定魔法簇是否开启了 //
			if (isShowMagic) {
				for (int i = 0; i < magicCount; i++) {
					MagicKey key = rKey[i];
					// 确定此次按下的是否有某种确定魔法的框范围 //
					if (key.r.contains(x, y)) {
						if (!PassHelp.isPlayHelp) {
							// Outside the tutorial, a press on a magic starts a drag only if
							// Magic1.isMagicCd[i] is false. The event is consumed either way, and
							// skillCount keeps i for the cooldown.
							if (!Magic1.isMagicCd[i]) {
								this.x = x;
								this.y = y;
								beginIndex = key.type;
								skillCount = i;
								isBegin = true;
							}
							return true;
						} else {
							// In the tutorial only MAGIC1 may be dragged. The bar closes so the
							// drag can go on, and the loop continues without returning.
							if (key.type == Magic1.MAGIC1 && PassHelp.actionCount(5)) {
								if (!Magic1.isMagicCd[i]) {
									this.x = x;
									this.y = y;
									beginIndex = key.type;
									skillCount = i;
									isBegin = true;
									isShowMagic = false;
								}
							}
						}
					}
				}
				b = false;
			}
			// 如果在道具、魔法簇后面的内容按下，那就返回【道具、魔法簇】关闭状态 //
			if (!b && !PassHelp.isPlayHelp)
				isShowMagic = isShowPackage = false;
			// Returns true only if one of the bars is still open after the press.
			return !(!isShowPackage && !isShowMagic);
		} else {
			// 打开或关闭魔法簇 //
			MyTD.tdPlay(10);
			if (PassHelp.actionCount(4)) {
				isShowMagic = !isShowMagic;
				Map.cleanTouchTd();
			}
		}
		return true;
	}

	// 滑动 //
	private boolean move(int x, int y, int point) {
		// Only an active drag follows the finger.
		if (isBegin) {
			this.x = x;
			this.y = y;
		}
		return !(!isShowPackage && !isShowMagic);
	}

	// 抬起 //
	private boolean up(int x, int y, int point) {
		boolean b = false;
		// A release ends the drag, casts at the release point and zeroes the drag point so the
		// range texture no longer shows.
		if (isBegin) {
			isBegin = false;
			addMagic(x, y);
			this.x = this.y = 0;
		}
		return b || isShowPackage || isShowMagic;
	}

	private void addMagic(float x, float y) {
		Magic1 m = new Magic1();
		// Magic level comes from MyScene.data.getLv(Magic1.get_(beginIndex) - 1).
		m.setBegin((byte) Magic1.get_(beginIndex), skillCount, x, y, MyScene.data.getLv(Magic1.get_(beginIndex) - 1));
		// magicS is filled cyclically: once every slot is used it restarts at 0 and overwrites the
		// oldest magic.
		if (magicIndex < magicS.length)
			magicS[magicIndex++] = m;
		else {
			magicIndex = 0;
			magicS[magicIndex++] = m;
		}
	}
}
