/*
 * Holds every texture and sprite that the tower-defence screens draw, in public static arrays that
 * are filled once from image files read through Utils.getTosdcardImage. loadTd starts a background
 * thread that runs a fixed chain: loadTdData, then getCreateT, getEffData, getDataTJT,
 * getMagicEff, and finally initNum and init2. Later steps reuse entries built earlier, such as
 * tdLock[0] or the first frame of a set copied with a new offset or alpha, so the order of the
 * chain matters. The volatile isLoadEnd flag turns true only after the whole chain returns, so a
 * reader that sees it true finds every array filled. initMagicIcon and initNum are public and
 * guarded by a null check, so they can also be called on their own without reloading.
 */
package xixi.avg.TDEff;

import xixi.avg.sprite.SSprite;
import xixi.avg.sprite.SimpleSprite;
import xixi.avg.sprite.TextTureSp;
import xixi.avg.sprite.TextTureSpUp;
import xixi.utlis.Utils;

/**
 * Never instantiated in the shown code; all state and behaviour is static and shared by every
 * caller.
 */
public class TdBitData {

	/**
	 * Used only in the slot rectangle math in loadTdData; the bottom value there is tdH + tdW / 2
	 * = 530 + 10 = 540.
	 */
	public static final int tdH = 530;
	/**
	 * Also feeds the slot rectangles: the top value is tdW + 390 = 410, and it adds 20 to each
	 * right value.
	 */
	public static final int tdW = 20;
	/**
	 * Written last in loadTdData; being volatile, a thread that reads true also sees all array
	 * writes made before it, and a true value makes later loadTdData calls return at once.
	 */
	public static volatile boolean isLoadEnd;
	/**
	 * The array object is an SSprite[] behind a SimpleSprite[] type, so storing any SimpleSprite
	 * that is not an SSprite would throw ArrayStoreException at run time.
	 */
	public static final SimpleSprite tdItemShow[] = new SSprite[8];
	/**
	 * Same eight positions as tdItemShow but with the second image set; each entry also gets a
	 * lock texture and starts hidden.
	 */
	public static final SimpleSprite tdItemShow_[] = new SSprite[8];
	public static final TextTureSp tdLock[] = new TextTureSp[1];
	/**
	 * td1Create to td6Create must all keep length 3, because getCreateT walks all six with the
	 * length of td1Create.
	 */
	public static final TextTureSp td1Create[] = new TextTureSp[3];
	public static final TextTureSp td2Create[] = new TextTureSp[3];
	public static final TextTureSp td3Create[] = new TextTureSp[3];
	public static final TextTureSp td4Create[] = new TextTureSp[3];
	public static final TextTureSp td5Create[] = new TextTureSp[3];
	public static final TextTureSp td6Create[] = new TextTureSp[3];
	public static final TextTureSp td7Create[] = new TextTureSp[1];
	public static final TextTureSp td8Create[] = new TextTureSp[1];
	public static final TextTureSp tdWH[] = new TextTureSp[5];
	public static final TextTureSp tdLvUp[] = new TextTureSp[6];
	/**
	 * Filled in a loop, so its length sets how many image files are read; the same holds for every
	 * array loaded in a loop below.
	 */
	public static final TextTureSp td2FireMax[] = new TextTureSp[10];
	public static final TextTureSp td2FireMin[] = new TextTureSp[10];
	public static final TextTureSp td1Fire1[] = new TextTureSp[1];
	public static final TextTureSp td1Fire2[] = new TextTureSp[1];
	public static final TextTureSp td2FireArr[] = new TextTureSp[5];
	public static final TextTureSp npcHpLow[] = new TextTureSp[4];
	public static final TextTureSp hxtSelfEFF[] = new TextTureSp[3];
	public static final TextTureSp hxtAtkEFF[] = new TextTureSp[6];
	public static final TextTureSp httSelfEFF[] = new TextTureSp[4];
	public static final TextTureSp httAtkEFF[] = new TextTureSp[4];
	public static final TextTureSp dmgAtkEFF[] = new TextTureSp[5];
	public static final TextTureSp xjsSelfEFF[] = new TextTureSp[4];
	public static final TextTureSp xjsAtkEFF[] = new TextTureSp[4];
	/**
	 * Holds fourteen frames with three fixed positions: the first six at (218, 166), the next six
	 * at (323, 285), and two single frames.
	 */
	public static final TextTureSp tjtWindowEFF[] = new TextTureSp[14];
	public static final TextTureSp tjtBuffEFF[] = new TextTureSp[4];
	public static final TextTureSp tjtSelfEFF[] = new TextTureSp[6];
	public static final TextTureSp tjtSelfBottom[] = new TextTureSp[6];
	public static final TextTureSp lylSelfEFF[] = new TextTureSp[4];
	public static final TextTureSp lylATKEFF[] = new TextTureSp[4];
	public static final TextTureSp npcDieEff[] = new TextTureSp[6];
	public static final TextTureSp tdAtdEff[] = new TextTureSp[5];
	public static final TextTureSp moodEff[] = new TextTureSp[1];
	public static final TextTureSp npcHp[] = new TextTureSp[1];
	public static final TextTureSp playUi[] = new TextTureSp[9];
	public static final TextTureSp continueUi[] = new TextTureSp[7];
	public static final TextTureSp playIcon[] = new TextTureSp[16];
	public static final TextTureSp fzIconBf[] = new TextTureSp[5];
	public static final TextTureSp fzzIconBf[] = new TextTureSp[5];
	/**
	 * magic1 to magic7 are loaded in one loop of 30 steps in getMagicEff, so none of these lengths
	 * may grow past 30 without raising that bound.
	 */
	public static final TextTureSp magic1[] = new TextTureSp[17];
	public static final TextTureSp magic2[] = new TextTureSp[17];
	public static final TextTureSp magic3[] = new TextTureSp[20];
	public static final TextTureSp magic4[] = new TextTureSp[16];
	public static final TextTureSp magic4G[] = new TextTureSp[13];
	public static final TextTureSp magic5[] = new TextTureSp[14];
	public static final TextTureSp magic6[] = new TextTureSp[16];
	public static final TextTureSp magic6Eff[] = new TextTureSp[5];
	public static final TextTureSp magic7[] = new TextTureSp[15];
	public static final TextTureSp magicRange[] = new TextTureSp[1];
	public static final TextTureSp magicWarn[] = new TextTureSp[2];
	public static final TextTureSp arrayJGTEff[] = new TextTureSp[9];
	public static final TextTureSp arrayDTLHEff[] = new TextTureSp[3];
	public static final TextTureSp arrayDXMXEff[] = new TextTureSp[8];
	public static final TextTureSp arrayDDBZTEff[] = new TextTureSp[8];
	public static final TextTureSp arrayTYQMEff[] = new TextTureSp[7];
	public static final TextTureSp arrayZTXDEff[] = new TextTureSp[11];
	public static final TextTureSp hpBrushT[] = new TextTureSp[6];
	/**
	 * The three npcOut arrays are private and reach other code only through getNpcOutShow and
	 * getNpcOutEff.
	 */
	private static final TextTureSp npcOutShow1[] = new TextTureSp[2];
	private static final TextTureSp npcOutShow2[] = new TextTureSp[4];
	private static final TextTureSp npcOutEff1[] = new TextTureSp[5];

	public static final TextTureSp npcInShow[] = new TextTureSp[5];
	public static final TextTureSp npcInCdIcon[] = new TextTureSp[3];
	public static final TextTureSp npcBookEff[] = new TextTureSp[6];
	public static final TextTureSp npcBook1[] = new TextTureSp[16];
	public static final TextTureSp npcBook2[] = new TextTureSp[8];
	public static final TextTureSp passplay[] = new TextTureSp[3];
	

	public static final TextTureSp tdBf[] = new TextTureSp[2];
	public static final TextTureSp tdBf1[] = new TextTureSp[3];
	public static final TextTureSp tdYb[] = new TextTureSp[6];
	public static final TextTureSp tdJk[] = new TextTureSp[4];
	public static final TextTureSp tdNd[] = new TextTureSp[3];
	public static final TextTureSp tdYbEff[] = new TextTureSp[5];
	public static final TextTureSp tdNdEff[] = new TextTureSp[4];
	public static final TextTureSp tdJhEff[] = new TextTureSp[4];
	
	/**
	 * npcElite and bossElite each hold one image and four copies of it with set alpha values,
	 * built in init2.
	 */
	public static final TextTureSp npcElite[]  = new TextTureSp[5];
	public static final TextTureSp bossElite[] = new TextTureSp[5];
	public static final TextTureSp tdBookFrame[] = new TextTureSp[6];
	
	public static final TextTureSp tdLylAtkEff[] = new TextTureSp[6];
	
	public static final TextTureSp gameStart[] = new TextTureSp[9];
	public static final TextTureSp cmTdEff[] = new TextTureSp[4];
	
	public static final TextTureSp pickeBook[] = new TextTureSp[3];
	public static final TextTureSp waitOutNpc[] = new TextTureSp[3];
	/**
	 * Its two entries are the first textures loaded, at the top of loadTdData.
	 */
	public static final TextTureSp waitNpc[] =  new TextTureSp[2];
	/**
	 * Returns at once; the images load on a new thread, and callers must wait for isLoadEnd before
	 * reading the arrays.
	 */
	public static void loadTd() {
		new Thread() {
			public void run() {
				loadTdData();
			}
		}.start();
	}
	/**
	 * Runs the whole load chain on the calling thread; every array is filled before isLoadEnd is
	 * set.
	 */
	private static void loadTdData() {
		// A finished load is not repeated; only the flag is checked, not the arrays.
		if (isLoadEnd) {
			return;
		}
		waitNpc[0] = new TextTureSp(Utils.getTosdcardImage("imgs/qxdd"));
		waitNpc[1] = new TextTureSp(Utils.getTosdcardImage("imgs/fybksfjxyx")).setTextTureSpCXY();
		// tdLock[0] must be loaded before the slot loop below, which builds a lock texture from it
		// for each locked slot.
		tdLock[0] = new TextTureSp(Utils.getTosdcardImage("imgs/tdsuo"));
		
		// The eight slots sit 102 apart in x (20, 122, ... 734), with y values set one by one per
		// slot.
		tdItemShow[0] = new SSprite(
				new TextTureSp(Utils.getTosdcardImage("imgs/td/t1")), 20, 441);
		tdItemShow[1] = new SSprite(
				new TextTureSp(Utils.getTosdcardImage("imgs/td/t2")), 122, 420);
		tdItemShow[2] = new SSprite(
				new TextTureSp(Utils.getTosdcardImage("imgs/td/t3")), 224, 439);
		tdItemShow[3] = new SSprite(
				new TextTureSp(Utils.getTosdcardImage("imgs/td/t4")), 326, 428);
		tdItemShow[4] = new SSprite(
				new TextTureSp(Utils.getTosdcardImage("imgs/td/t5")), 428, 427);
		tdItemShow[5] = new SSprite(
				new TextTureSp(Utils.getTosdcardImage("imgs/td/t6")), 530, 423);
		tdItemShow[6] = new SSprite(
				new TextTureSp(Utils.getTosdcardImage("imgs/td/t7")), 632, 419);
		tdItemShow[7] = new SSprite(
				new TextTureSp(Utils.getTosdcardImage("imgs/td/t8")), 734, 440);

		// The second set uses the same x values as tdItemShow; a few y values differ by one or two
		// pixels.
		tdItemShow_[0] = new SSprite(
				new TextTureSp(Utils.getTosdcardImage("imgs/td/t12")), 20, 441);
		tdItemShow_[1] = new SSprite(
				new TextTureSp(Utils.getTosdcardImage("imgs/td/t22")), 122, 418);
		tdItemShow_[2] = new SSprite(
				new TextTureSp(Utils.getTosdcardImage("imgs/td/t32")), 224, 441);
		tdItemShow_[3] = new SSprite(
				new TextTureSp(Utils.getTosdcardImage("imgs/td/t42")), 326, 428);
		tdItemShow_[4] = new SSprite(
				new TextTureSp(Utils.getTosdcardImage("imgs/td/t52")), 428, 429);
		tdItemShow_[5] = new SSprite(
				new TextTureSp(Utils.getTosdcardImage("imgs/td/t62")), 530, 422);
		tdItemShow_[6] = new SSprite(
				new TextTureSp(Utils.getTosdcardImage("imgs/td/t72")), 632, 418);
		tdItemShow_[7] = new SSprite(
				new TextTureSp(Utils.getTosdcardImage("imgs/td/t82")), 734, 440);
		// Runs the rest of the chain; the slot loop below only needs tdItemShow, tdItemShow_ and
		// tdLock[0], which are already set.
		getCreateT();
		// The loop bound comes from tdItemShow, so tdItemShow_ must be at least as long.
		for (int i = 0; i < tdItemShow.length; i++) {
			// For slot i the four values are i*102, 410, 20 + 102*(i+1) and 540; slot 0 gives (0,
			// 410, 122, 540) and slot 7 gives (714, 410, 836, 540).
			tdItemShow[i].setRect(0 + i * 102, tdW + 390, tdW + 102
					* (i + 1), tdH + tdW / 2);
			tdItemShow_[i].setRect(0 + i * 102, tdW + 390, tdW + 102
					* (i + 1), tdH + tdW / 2);
			// Each lock texture takes its x from its own slot's texture but its y from slot 2's
			// texture, so all eight locks line up on one row.
			tdItemShow_[i].setTs(new TextTureSp(tdLock[0],
					tdItemShow_[i].getT().tx, tdItemShow_[2].getT().ty));
			// setIsFist(true) is applied to every entry of tdItemShow_, none of tdItemShow.
			tdItemShow_[i].setIsFist(true);
		}
		// All entries of tdItemShow_ start hidden; other code must call setIsShow(true) on a slot
		// to show it.
		for (SimpleSprite s:tdItemShow_) {
			s.setIsShow(false);
		}
		// Must stay the last statement so the flag never turns true before every array is filled.
		isLoadEnd = true;
	}
	/**
	 * Loads the build images for the first six kinds (three each) and two single-image kinds, then
	 * the tdWH, tdLvUp and fire-frame arrays, and ends by calling getEffData.
	 */
	private static void getCreateT() {
		td1Create[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/t11"), 0, 0);
		td1Create[1] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/t12"), 0, 0);
		td1Create[2] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/t13"), 0, 0);
		td2Create[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/t21"), 0, 0);
		td2Create[1] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/t22"), 0, 0);
		td2Create[2] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/t23"), 0, 0);
		td3Create[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/t31"), 0, 0);
		td3Create[1] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/t32"), 0, 0);
		// The third frame of this set is the only one given a nonzero offset, -4 in x.
		td3Create[2] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/t33"), -4, 0);
		td4Create[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/t41"), 0, 0);
		td4Create[1] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/t42"), 0, 0);
		td4Create[2] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/t43"), 0, 0);
		td5Create[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/t51"), 0, 0);
		td5Create[1] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/t52"), 0, 0);
		td5Create[2] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/t53"), 0, 0);
		td6Create[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/t61"), 0, 0);
		td6Create[1] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/t62"), 0, 0);
		td6Create[2] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/t63"), 0, 0);
		// One loop handles all six arrays by index, so each of them must hold three loaded entries
		// before it runs.
		for (int i = 0; i < td1Create.length; i++) {
			td1Create[i].setIsDrawC(true);
			td2Create[i].setIsDrawC(true);
			td3Create[i].setIsDrawC(true);
			td4Create[i].setIsDrawC(true);
			td5Create[i].setIsDrawC(true);
			td6Create[i].setIsDrawC(true);
		}
		// td7Create and td8Create hold one frame each and, unlike td1Create to td6Create, do not
		// get setIsDrawC(true).
		td7Create[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/t7"), 0, 0);
		td8Create[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/t8"), 0, 0);
		tdWH[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/fanwei"), 0, 0);
		// Only the first tdWH entry is marked for setIsDrawC; the other four keep the default.
		tdWH[0].setIsDrawC(true);
		tdWH[1] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/chai"), 0, 0);
		tdWH[2] = new TextTureSp(Utils
				.getTosdcardImage("imgs/td/t/shengji"), 0, 0);
		tdWH[3] = new TextTureSp(Utils.getTosdcardImage("imgs/td/t/shengji2"), 0,
				0);
		tdWH[4] = new TextTureSp(Utils
				.getTosdcardImage("imgs/td/t/shengji3"), 0, 0);
		tdLvUp[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/guang0"), 0, 0);
		tdLvUp[1] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/guang1"), 0, 0);
		tdLvUp[2] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/guang2"), 0, 0);
		tdLvUp[3] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/guang3"), 0, 0);
		tdLvUp[4] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/guang4"), 0, 0);
		tdLvUp[5] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/t/guang5"), 0, 0);
		// The index is appended after a fixed "000", so the names run dahuo0001 to dahuo0009 and
		// then dahuo00010; the same holds for xiaohuo below.
		for (int i = 0; i < td2FireMax.length; i++) {
			td2FireMax[i] = new TextTureSp(
					Utils.getTosdcardImage("imgs/td/t/dahuo000" + (i + 1)), 0,
					0);
		}
		for (int i = 0; i < td2FireMin.length; i++) {
			td2FireMin[i] = new TextTureSp(
					Utils.getTosdcardImage("imgs/td/t/xiaohuo000" + (i + 1)), 0,
					0);
		}
		// Continues the chain; getCreateT's work is complete at this point.
		getEffData();
	}
	/**
	 * Loads the single- and multi-frame effect sets under imgs/td, all at offset (0, 0), and then
	 * calls getDataTJT.
	 */
	private static void getEffData() {
		td1Fire1[0] = new TextTureSp(Utils
				.getTosdcardImage("imgs/td/gt1"), 0, 0);
		td1Fire2[0] = new TextTureSp(Utils
				.getTosdcardImage("imgs/td/gt2"), 0, 0);
		td2FireArr[0] = new TextTureSp(Utils.getTosdcardImage("imgs/td/gt21"),
				0, 0);
		td2FireArr[1] = new TextTureSp(Utils.getTosdcardImage("imgs/td/gt22"),
				0, 0);
		td2FireArr[2] = new TextTureSp(Utils.getTosdcardImage("imgs/td/gt23"),
				0, 0);
		td2FireArr[3] = new TextTureSp(Utils.getTosdcardImage("imgs/td/gt24"),
				0, 0);
		td2FireArr[4] = new TextTureSp(Utils.getTosdcardImage("imgs/td/gt25"),
				0, 0);
		hxtSelfEFF[0] = new TextTureSp(Utils
				.getTosdcardImage("imgs/td/hxt1"), 0, 0);
		hxtSelfEFF[1] = new TextTureSp(Utils
				.getTosdcardImage("imgs/td/hxt2"), 0, 0);
		hxtSelfEFF[2] = new TextTureSp(Utils
				.getTosdcardImage("imgs/td/hxt3"), 0, 0);
		hxtAtkEFF[0] = new TextTureSp(Utils
				.getTosdcardImage("imgs/td/hxta1"), 0, 0);
		hxtAtkEFF[1] = new TextTureSp(Utils
				.getTosdcardImage("imgs/td/hxta2"), 0, 0);
		hxtAtkEFF[2] = new TextTureSp(Utils
				.getTosdcardImage("imgs/td/hxta3"), 0, 0);
		hxtAtkEFF[3] = new TextTureSp(Utils
				.getTosdcardImage("imgs/td/hxta4"), 0, 0);
		hxtAtkEFF[4] = new TextTureSp(Utils
				.getTosdcardImage("imgs/td/hxta5"), 0, 0);
		hxtAtkEFF[5] = new TextTureSp(Utils
				.getTosdcardImage("imgs/td/hxta6"), 0, 0);
		npcHpLow[0] = new TextTureSp(Utils.getTosdcardImage("imgs/td/g0001"),
				0, 0);
		npcHpLow[1] = new TextTureSp(Utils.getTosdcardImage("imgs/td/g0002"),
				0, 0);
		npcHpLow[2] = new TextTureSp(Utils.getTosdcardImage("imgs/td/g0003"),
				0, 0);
		npcHpLow[3] = new TextTureSp(Utils.getTosdcardImage("imgs/td/g0004"),
				0, 0);
		httSelfEFF[0] = new TextTureSp(Utils.getTosdcardImage("imgs/td/httzs1"),
				0, 0);
		httSelfEFF[1] = new TextTureSp(Utils.getTosdcardImage("imgs/td/httzs2"),
				0, 0);
		httSelfEFF[2] = new TextTureSp(Utils.getTosdcardImage("imgs/td/httzs3"),
				0, 0);
		httSelfEFF[3] = new TextTureSp(Utils.getTosdcardImage("imgs/td/httzs4"),
				0, 0);
		httAtkEFF[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/httgj1"), 0, 0);
		httAtkEFF[1] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/httgj2"), 0, 0);
		httAtkEFF[2] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/httgj3"), 0, 0);
		httAtkEFF[3] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/httgj4"), 0, 0);
		dmgAtkEFF[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/dmg1"), 0, 0);
		dmgAtkEFF[1] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/dmg2"), 0, 0);
		dmgAtkEFF[2] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/dmg3"), 0, 0);
		dmgAtkEFF[3] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/dmg4"), 0, 0);
		dmgAtkEFF[4] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/dmg5"), 0, 0);
		xjsSelfEFF[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/xjs1"), 0, 0);
		xjsSelfEFF[1] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/xjs2"), 0, 0);
		xjsSelfEFF[2] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/xjs3"), 0, 0);
		xjsSelfEFF[3] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/xjs4"), 0, 0);
		xjsAtkEFF[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/xjsg1"), 0, 0);
		xjsAtkEFF[1] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/xjsg2"), 0, 0);
		xjsAtkEFF[2] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/xjsg3"), 0, 0);
		xjsAtkEFF[3] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/xjsg4"), 0, 0);
		// Continues the chain with the next group of effects and the play UI.
		getDataTJT();
	}
	/**
	 * Loads effect frames, the play and continue UI, the buff icons and the magic icons, then
	 * calls getMagicEff; the playIcon loop here depends on initMagicIcon having run first.
	 */
	private static void getDataTJT() {
		tjtWindowEFF[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/ttt1"), 218, 166);
		tjtWindowEFF[1] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/ttt2"), 218, 166);
		tjtWindowEFF[2] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/ttt3"), 218, 166);
		tjtWindowEFF[3] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/ttt4"), 218, 166);
		tjtWindowEFF[4] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/ttt5"), 218, 166);
		tjtWindowEFF[5] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/ttt6"), 218, 166);
		// Frames six to eleven come from a second image series and share a position different from
		// the first six.
		tjtWindowEFF[6] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/tt01"), 323, 285);
		tjtWindowEFF[7] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/tt02"), 323, 285);
		tjtWindowEFF[8] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/tt03"), 323, 285);
		tjtWindowEFF[9] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/tt04"), 323, 285);
		tjtWindowEFF[10] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/tt05"), 323, 285);
		tjtWindowEFF[11] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/tt06"), 323, 285);
		tjtWindowEFF[12] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/k"), 176, 88);
		tjtWindowEFF[13] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/k1"), 210, 159);

		tjtSelfEFF[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/tjt1"), 0, 0);
		tjtSelfEFF[1] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/tjt2"), 0, 0);
		tjtSelfEFF[2] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/tjt3"), 0, 0);
		tjtSelfEFF[3] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/tjt4"), 0, 0);
		tjtSelfEFF[4] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/tjt5"), 0, 0);
		tjtSelfEFF[5] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/tjt6"), 0, 0);
		// Each bottom frame has its own negative offset, and the file numbers run 6, 2, 3, 4, 5, 1
		// rather than in order.
		tjtSelfBottom[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/tjtb6"), -78, -83);
		tjtSelfBottom[1] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/tjtb2"), -90, -101);
		tjtSelfBottom[2] = new TextTureSp(Utils
				.getTosdcardImage("imgs/td/tjtb3"), -100, -68);
		tjtSelfBottom[3] = new TextTureSp(Utils
				.getTosdcardImage("imgs/td/tjtb4"), -79, -97);
		tjtSelfBottom[4] = new TextTureSp(Utils
				.getTosdcardImage("imgs/td/tjtb5"), -118, -69);
		tjtSelfBottom[5] = new TextTureSp(Utils
				.getTosdcardImage("imgs/td/tjtb1"), -123, -70);

		lylSelfEFF[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/lyl1"), 0, 0);
		lylSelfEFF[1] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/lyl2"), 0, 0);
		lylSelfEFF[2] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/lyl3"), 0, 0);
		lylSelfEFF[3] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/lyl4"), 0, 0);
		lylATKEFF[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/taiyi2"), 0, 0);
		lylATKEFF[1] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/taiyi3"), 0, 0);
		lylATKEFF[2] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/taiyi4"), 0, 0);
		lylATKEFF[3] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/taiyi5"), 0, 0);
		// These five frames come from the imgs/npc folder although they are stored in a td-named
		// array.
		tdAtdEff[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/npc/npcs1"), 0, 0);
		tdAtdEff[1] = new TextTureSp(
				Utils.getTosdcardImage("imgs/npc/npcs2"), 0, 0);
		tdAtdEff[2] = new TextTureSp(
				Utils.getTosdcardImage("imgs/npc/npcs3"), 0, 0);
		tdAtdEff[3] = new TextTureSp(
				Utils.getTosdcardImage("imgs/npc/npcs4"), 0, 0);
		tdAtdEff[4] = new TextTureSp(
				Utils.getTosdcardImage("imgs/npc/npcs5"), 0, 0);
		// Uses the one-argument constructor with no offset, unlike most entries in this method.
		for (int i = 0; i < npcDieEff.length; i++) {
			npcDieEff[i] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/npcdie"+(i+1)));
		}
		moodEff[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/npc/hunpo"), 0, 0);
		npcHp[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/npc/npchp"), 0, 0);
		// UI pieces get fixed screen x values: 894, 0, 641, 641, 810 and 810 for the first six.
		playUi[0] = new TextTureSp(Utils
				.getTosdcardImage("imgs/td/playui1"), 894, 0);
		playUi[1] = new TextTureSp(Utils
				.getTosdcardImage("imgs/td/playui2"), 0, 0);
		playUi[2] = new TextTureSp(Utils
				.getTosdcardImage("imgs/td/playui3"), 641, 0);
		playUi[3] = new TextTureSp(Utils
				.getTosdcardImage("imgs/td/playui4"), 641, 0);
		playUi[4] = new TextTureSp(Utils
				.getTosdcardImage("imgs/td/playui5"), 810, 0);
		playUi[5] = new TextTureSp(Utils
				.getTosdcardImage("imgs/td/playui6"), 810, 0);
		// playUi[6] is positioned by setTextTureSpCXY instead of explicit coordinates.
		playUi[6] = new TextTureSp(Utils
				.getTosdcardImage("imgs/shezhi")).setTextTureSpCXY();
		playUi[7] = new TextTureSp(Utils
				.getTosdcardImage("imgs/shengyintiao"), 0, 0);
		playUi[8] = new TextTureSp(Utils
				.getTosdcardImage("imgs/tuichu"), 0, 0);
		// Both offsets are zero, so the sums below equal the written literals, for example 370 and
		// 167 for continueUi[0].
		float f=0;
		float f1=0;
		continueUi[0] = new TextTureSp(Utils
				.getTosdcardImage("imgs/jxyx1"), 370f+f, 167f+f1);
		continueUi[1] = new TextTureSp(Utils
				.getTosdcardImage("imgs/jxyx2"), 370f+f, 167+f1);
		continueUi[2] = new TextTureSp(Utils
				.getTosdcardImage("imgs/jxyx3"), 332, 110);
		continueUi[3] = new TextTureSp(Utils
				.getTosdcardImage("imgs/jxyx4"), 370f+f, 353f+f1);
		continueUi[4] = new TextTureSp(Utils
				.getTosdcardImage("imgs/jxyx5"), 370f+f, 353f+f1);
		continueUi[5] = new TextTureSp(Utils
				.getTosdcardImage("imgs/jxyx6"), 370f+f, 260f+f1);
		continueUi[6] = new TextTureSp(Utils
				.getTosdcardImage("imgs/jxyx7"), 370f+f, 260f+f1);
		// All five fzz icons share the offset (120, 120).
		int w = 120, h =  120;
		fzzIconBf[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/magicEff/fzz1"), w, h);
		fzzIconBf[1] = new TextTureSp(
				Utils.getTosdcardImage("imgs/magicEff/fzz2"), w, h);
		fzzIconBf[2] = new TextTureSp(
				Utils.getTosdcardImage("imgs/magicEff/fzz3"), w, h);
		fzzIconBf[3] = new TextTureSp(
				Utils.getTosdcardImage("imgs/magicEff/fzz4"), w, h);
		fzzIconBf[4] = new TextTureSp(
				Utils.getTosdcardImage("imgs/magicEff/fzz5"), w, h);
		// The loop bound comes from fzIconBf, so fzzIconBf must be at least as long; both hold
		// five entries.
		for (int i = 0; i < fzIconBf.length; i++) {
			fzIconBf[i] = new TextTureSp(
					Utils.getTosdcardImage("imgs/magicEff/fbf" + (i + 1)), 0, 0);
			fzzIconBf[i].setIsDrawC(true);
		}
		// Must run before the loop below, which calls setIsDrawC on every playIcon entry and would
		// fail on a null one.
		initMagicIcon();
		for (int i = 0; i < playIcon.length; i++) {
			playIcon[i].setIsDrawC(true);
		}
		// Continues the chain with the magic animations and the remaining sets.
		getMagicEff();
	}
	/**
	 * Public and idempotent: the playIcon[0] null check skips the whole body once the icons exist,
	 * so repeated calls do not reload images.
	 */
	public static void initMagicIcon() {
		// Only index 0 is tested, so a partly filled array from an earlier failed call would not
		// be refilled.
		if (playIcon[0] == null) {
			// Evaluates to 145 and is used only as the x of playIcon[7].
			int w = 880-735;
			playIcon[0] = new TextTureSpUp(
					Utils.getTosdcardImage("imgs/magicEff/bbao"), 880, 396);
			// The five icons stack down at x 890, 62 apart: y is 72, 134, 196, 258 and 320.
			playIcon[1] = new TextTureSp(
					Utils.getTosdcardImage("imgs/magicEff/f1"), 890, 72);
			playIcon[2] = new TextTureSp(
					Utils.getTosdcardImage("imgs/magicEff/f2"), 890, 72 + 62);
			playIcon[3] = new TextTureSp(
					Utils.getTosdcardImage("imgs/magicEff/f3"), 890, 72 + 62*2);
			playIcon[4] = new TextTureSp(
					Utils.getTosdcardImage("imgs/magicEff/f4"), 890, 72 + 62*3);
			playIcon[5] = new TextTureSp(
					Utils.getTosdcardImage("imgs/magicEff/f5"), 890, 72 + 62*4);
			playIcon[6] = new TextTureSp(
					Utils.getTosdcardImage("imgs/magicEff/jineng"), 880, 470);
			playIcon[7] = new TextTureSp(
					Utils.getTosdcardImage("imgs/magicEff/jn1"), w, 420+27);
			// The row of icons from jn2 on steps 105 in x: 250, 355, 460, 565, 670 and 775, all at
			// y 447.
			playIcon[8] = new TextTureSp(
					Utils.getTosdcardImage("imgs/magicEff/jn2"), 250, 420+27);
			playIcon[9] = new TextTureSp(
					Utils.getTosdcardImage("imgs/magicEff/jn3"), 250+(105)*1, 420+27);
			playIcon[10] = new TextTureSp(
					Utils.getTosdcardImage("imgs/magicEff/jn4"), 250+(105)*2, 420+27);
			playIcon[11] = new TextTureSp(
					Utils.getTosdcardImage("imgs/magicEff/jn5"), 250+(105)*3, 420+27);
			playIcon[12] = new TextTureSp(
					Utils.getTosdcardImage("imgs/magicEff/jn6"), 250+(105)*4, 420+27);
			playIcon[13] = new TextTureSp(
					Utils.getTosdcardImage("imgs/magicEff/jn7"), 250+(105)*5, 420+27);
			// The last two icons sit at (0, 0).
			playIcon[14] = new TextTureSp(
					Utils.getTosdcardImage("imgs/magicEff/heidi1"), 0,0);
			playIcon[15] = new TextTureSp(
					Utils.getTosdcardImage("imgs/magicEff/heidi"), 0,0);
		}
	}
	/**
	 * Loads the magic animation frames, range and warning textures, array effects, npc exit and
	 * entry frames, buff frames and book frames, then calls initNum and init2.
	 */
	private static void getMagicEff() {
		// One loop fills the nine magic arrays together; each is guarded by its own length, so
		// with the longest (magic3) at 20, steps 20 to 29 load nothing.
		for (int i = 0; i < 30; i++) {
			if (i < magic1.length)
				magic1[i] = new TextTureSp(Utils
						.getTosdcardImage("imgs/magicEff/xiangyao" + (i + 1)), 0,
						0);
			if (i < magic2.length)
				magic2[i] = new TextTureSp(Utils
						.getTosdcardImage("imgs/magicEff/fumo" + (i + 1)), 0, 0);
			if (i < magic3.length)
				magic3[i] = new TextTureSp(Utils
						.getTosdcardImage("imgs/magicEff/taiyi" + (i + 1)), 0, 0);
			if (i < magic4.length)
				magic4[i] = new TextTureSp(Utils
						.getTosdcardImage("imgs/magicEff/quxie" + (i + 1)), 0, 0);
			if (i < magic4G.length)
				magic4G[i] = new TextTureSp(Utils
						.getTosdcardImage("imgs/magicEff/qx" + (i + 1)), 0, 0);
			if (i < magic7.length)
				magic7[i] = new TextTureSp(Utils
						.getTosdcardImage("imgs/magicEff/taixu" + (i + 1)), 0, 0);
			// magic5 is the only set here given setDrawType((byte)1), and each frame gets it right
			// after it is built.
			if (i < magic5.length){
				magic5[i] = new TextTureSp(Utils
						.getTosdcardImage("imgs/magicEff/ftlh" + (i + 1)), 0, 0);
				magic5[i].setDrawType((byte)1);
				
			}
			if (i < magic6.length)
				magic6[i] = new TextTureSp(Utils
						.getTosdcardImage("imgs/magicEff/wanwu" + (i + 1)), 0, 0);
			if (i < magic6Eff.length)
				magic6Eff[i] = new TextTureSp(Utils
						.getTosdcardImage("imgs/magicEff/bd" + (i + 1)), 0, 0);
		}
		// Loaded from imgs/fanwei, not the imgs/td/t/fanwei image used for tdWH[0].
		magicRange[0] = new TextTureSp(Utils.getTosdcardImage("imgs/fanwei"),
				0, 0);
		magicRange[0].setIsDrawC(true);
		// The two warning frames are TextTureSpUp rather than plain TextTureSp.
		magicWarn[0] = new TextTureSpUp(Utils
				.getTosdcardImage("imgs/magicEff/tsmf1"), 0, 0);
		magicWarn[1] = new TextTureSpUp(Utils
				.getTosdcardImage("imgs/magicEff/tsmf2"), 0, 0);
		// One image is read once and reused; the nine frames differ only in the third argument,
		// which goes 1, 2, 3, 4, 5, 4, 3, 2, 1 and so ends where it started.
		arrayJGTEff[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/td/jgt1"), 0, 1f);
		arrayJGTEff[1] = new TextTureSp(arrayJGTEff[0], 0, 2f);
		arrayJGTEff[2] = new TextTureSp(arrayJGTEff[0], 0, 3f);
		arrayJGTEff[3] = new TextTureSp(arrayJGTEff[0], 0, 4f);
		arrayJGTEff[4] = new TextTureSp(arrayJGTEff[0], 0, 5f);
		arrayJGTEff[5] = new TextTureSp(arrayJGTEff[0], 0, 4f);
		arrayJGTEff[6] = new TextTureSp(arrayJGTEff[0], 0, 3f);
		arrayJGTEff[7] = new TextTureSp(arrayJGTEff[0], 0, 2f);
		arrayJGTEff[8] = new TextTureSp(arrayJGTEff[0], 0, 1f);
		
		// The three frames load separate images but share the offset (0, 1).
		arrayDTLHEff[0] = new TextTureSp(Utils.getTosdcardImage("imgs/td/dtlh1"), 0, 1f);
		arrayDTLHEff[1] = new TextTureSp(Utils.getTosdcardImage("imgs/td/dtlh2"), 0, 1f);
		arrayDTLHEff[2] = new TextTureSp(Utils.getTosdcardImage("imgs/td/dtlh3"), 0, 1f);
		
		// arrayZTXDEff is the longest (11) and sets the bound; arrayDDBZTEff is guarded by the
		// length of arrayDXMXEff, so both must stay the same length.
		for (int i = 0; i < arrayZTXDEff.length; i++) {
			if (i < arrayDXMXEff.length) {
				arrayDXMXEff[i] = new TextTureSp(Utils.getTosdcardImage("imgs/td/dxmx"+(i+1)), 0, 0);
				arrayDDBZTEff[i] = new TextTureSp(Utils.getTosdcardImage("imgs/td/dd"+(i+1)), 0, 0);				
			}
			
			arrayZTXDEff[i] = new TextTureSp(Utils.getTosdcardImage("imgs/td/ztxd"+(i+1)), 0, 0);
			if (i < arrayTYQMEff.length)
			arrayTYQMEff[i] = new TextTureSp(Utils.getTosdcardImage("imgs/td/ty"+(i+1)), 0, 0);				
		}
		// The two exit frames here go into npcOutShow1; npcOutShow2 below gets four frames at
		// offset (-50, -65).
		npcOutShow1[0] = new TextTureSp(
				Utils.getTosdcardImage("imgs/chukou1"), 0, 0);
		npcOutShow1[1] = new TextTureSp(
				Utils.getTosdcardImage("imgs/chukou2"), 0, 0);
		for (int i = 0; i < npcOutShow2.length; i++) {
			npcOutShow2[i] = new TextTureSp(Utils
					.getTosdcardImage("imgs/pg"+(i+1)), -50, -65);
		}
		// These frames use the one-argument constructor, with no offset.
		for (int i = 0; i < npcOutEff1.length; i++) {
			npcOutEff1[i] = new TextTureSp(
					Utils.getTosdcardImage("imgs/l"+(i+1)));
		}
		
		// One image is read; the four copies below only change alpha, so the set fades 0.8, 0.6,
		// 0.3, 0.1 after the first.
		npcInShow[0] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/ni1"), 0, 0);
		npcInShow[0].setIsDrawC(true);
		// setIsDrawC(true) is called on index 0 before the copies are made.
		npcInShow[1] = new TextTureSp(npcInShow[0]);
		npcInShow[2] = new TextTureSp(npcInShow[0]);
		npcInShow[3] = new TextTureSp(npcInShow[0]);
		npcInShow[4] = new TextTureSp(npcInShow[0]);
		npcInShow[1].setAlpha(0.8f);
		npcInShow[2].setAlpha(0.6f);
		npcInShow[3].setAlpha(0.3f);
		npcInShow[4].setAlpha(0.1f);
		
		// Only the third CD icon has a nonzero offset, (10, 10).
		npcInCdIcon[0] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/nicon1"), 0, 0);
		npcInCdIcon[1] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/nicon2"), 0, 0);
		npcInCdIcon[2] = new TextTureSp(Utils.getTosdcardImage("imgs/magicEff/nicon3"), 10, 10);
		
		// Book effect frames are positioned with setTextTureSpCXY.
		for (int i = 0; i < npcBookEff.length; i++) {
			npcBookEff[i] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/npcbook"+(i+1))).setTextTureSpCXY();
		}
		
		// Both setTextTureSpCXY and setIsDrawC return the texture, so the calls chain and the
		// result is stored directly.
		for (int i = 0; i < passplay.length; i++) {
			passplay[i] = new TextTureSp(Utils.getTosdcardImage("imgs/play"+(i+1))).setTextTureSpCXY().setIsDrawC(true);
		}
		
		// Only tdBf[0] is filled here; tdBf has room for two entries.
		tdBf[0] = new TextTureSp(Utils.getTosdcardImage("imgs/td/tdbf1"), 0,0);
		tdBf1[0] = new TextTureSp(Utils.getTosdcardImage("imgs/td/sjjt1"),0,0);
		// Copies of tdBf1[0] shifted by 0, -2 and -4 in the third argument.
		tdBf1[1] = new TextTureSp(tdBf1[0], 0, -2);
		tdBf1[2] = new TextTureSp(tdBf1[0], 0, -4);
		// Each of the three loops that follow applies one negative offset to all frames of its
		// set.
		for (int i = 0; i < tdYbEff.length; i++) {
			tdYbEff[i] = new TextTureSp(Utils.getTosdcardImage("imgs/td/shin"+(i+1)), -13, -13);
		}
		for (int i = 0; i < tdNdEff.length; i++) {
			tdNdEff[i] = new TextTureSp(Utils.getTosdcardImage("imgs/jhdh"+(i+1)), -28, -24);
		}
		for (int i = 0; i < tdJhEff.length; i++) {
			tdJhEff[i] = new TextTureSp(Utils.getTosdcardImage("imgs/nddh"+(i+1)), -29, -20);
		}
		// tdYb (6) sets the bound; tdJk (4) and tdNd (3) are filled only while the index fits
		// them.
		for (int i = 0; i < tdYb.length; i++) {
			tdYb[i] = new TextTureSp(Utils.getTosdcardImage("imgs/td/yb"+(i+1)), 0, 0);
			tdYb[i].setIsDrawC(true);
			if (i < tdJk.length) {
				tdJk[i] = new TextTureSp(Utils.getTosdcardImage("imgs/td/nd"+(i+1)), 0, 0);
				tdJk[i].setIsDrawC(true);				
			}
			if (i < tdNd.length) {
				tdNd[i] = new TextTureSp(Utils.getTosdcardImage("imgs/td/hp"+(i+1)), 0, 0);
				tdNd[i].setIsDrawC(true);				
			}
		}
		// Both initNum and init2 run after all of the above; init2 does not depend on the numeral
		// textures.
		initNum();
		init2();
	}
	/**
	 * Loads the last group: attack frames, elite and boss frames, book frames, start frames and
	 * pick-up icons.
	 */
	private static void init2() {
		for (int i = 0; i < tdLylAtkEff.length; i++) {
			tdLylAtkEff[i] = new TextTureSp(Utils.getTosdcardImage("imgs/td/quxie"+(i+1)), 0, 0);
		}
		// Both base images are read before any copy is made; copies with indexes 1 to 4 reuse them
		// with alpha 0.8, 0.6, 0.4 and 0.8.
		npcElite[0] = new TextTureSp(Utils.getTosdcardImage("imgs/jingying"), 0, 0);
		bossElite[0] = new TextTureSp(Utils.getTosdcardImage("imgs/bossgc"), 0, 0);
		npcElite[1] = new TextTureSp(npcElite[0], 0, 0);
		npcElite[1].setAlpha(0.8f);
		npcElite[2] = new TextTureSp(npcElite[0], 0, 0);
		npcElite[2].setAlpha(0.6f);
		npcElite[3] = new TextTureSp(npcElite[0], 0, 0);
		npcElite[3].setAlpha(0.4f);
		npcElite[4] = new TextTureSp(npcElite[0], 0, 0);
		npcElite[4].setAlpha(0.8f);
		
		// Same alpha sequence as npcElite, so the two sets fade the same way.
		bossElite[1] = new TextTureSp(bossElite[0], 0, 0);
		bossElite[1].setAlpha(0.8f);
		bossElite[2] = new TextTureSp(bossElite[0], 0, 0);
		bossElite[2].setAlpha(0.6f);
		bossElite[3] = new TextTureSp(bossElite[0], 0, 0);
		bossElite[3].setAlpha(0.4f);
		bossElite[4] = new TextTureSp(bossElite[0], 0, 0);
		bossElite[4].setAlpha(0.8f);
		// All six frames are positioned with setTextTureSpCXY, not with explicit offsets.
		tdBookFrame[0] = new TextTureSp(Utils.getTosdcardImage("imgs/tujianframe1")).setTextTureSpCXY();
		tdBookFrame[1] = new TextTureSp(Utils.getTosdcardImage("imgs/tujianframe2")).setTextTureSpCXY();
		tdBookFrame[2] = new TextTureSp(Utils.getTosdcardImage("imgs/tujianframe3")).setTextTureSpCXY();
		tdBookFrame[3] = new TextTureSp(Utils.getTosdcardImage("imgs/tujianframe4")).setTextTureSpCXY();
		tdBookFrame[4] = new TextTureSp(Utils.getTosdcardImage("imgs/tujianframe5")).setTextTureSpCXY();
		tdBookFrame[5] = new TextTureSp(Utils.getTosdcardImage("imgs/tujianframe6")).setTextTureSpCXY();
		
		// All nine start frames share the offset (155, -1).
		for (int i = 0; i < gameStart.length; i++) {
			gameStart[i] = new TextTureSp(Utils.getTosdcardImage("imgs/ks"+(i+1)) , 155, -1);
		}
		
		for (int i = 0; i < cmTdEff.length; i++) {
			cmTdEff[i] = new TextTureSp(Utils.getTosdcardImage("imgs/cmt"+(i+1)) , 0, 0);
		}
		
		// The three pick-up icons are positioned with setTextTureSpCXY.
		pickeBook[0] = new TextTureSp(Utils.getTosdcardImage("imgs/jinghun")).setTextTureSpCXY();
		pickeBook[1] = new TextTureSp(Utils.getTosdcardImage("imgs/neidan")).setTextTureSpCXY();
		pickeBook[2] = new TextTureSp(Utils.getTosdcardImage("imgs/yuanbao")).setTextTureSpCXY();
	}

	/**
	 * Public and idempotent like initMagicIcon: the hpBrushT[0] null check covers both arrays, so
	 * waitOutNpc is only loaded together with hpBrushT.
	 */
	public static void initNum() {
		if (hpBrushT[0] == null) {
			for (int i = 0; i < hpBrushT.length; i++) {
				hpBrushT[i] = new TextTureSp(
						Utils.getTosdcardImage("imgs/npc/shuzi" + (i + 1)), 0, 0);
			}
			// These names start at index 0 (dian0, dian1, dian2), unlike the other loops here,
			// which add one.
			for (int i = 0; i < waitOutNpc.length; i++) {
				waitOutNpc[i] = new TextTureSp(
						Utils.getTosdcardImage("imgs/dian"+(i)));
			}
		}
	}
	/**
	 * Only pass 30 returns npcOutShow2; every other value, such as 5, 15 or 31, falls through the
	 * remaining branches, which all give npcOutShow1.
	 */
	public static TextTureSp[] getNpcOutShow(int pass) {
		return pass==30?npcOutShow2:
			pass>10?npcOutShow1:pass>20?npcOutShow1:
				pass>30?npcOutShow1:npcOutShow1;
	}
	/**
	 * Every branch gives npcOutEff1, so the result is the same for any pass value.
	 */
	public static TextTureSp[] getNpcOutEff(int pass) {
		return pass>10?npcOutEff1:pass>20?npcOutEff1:
			pass>30?npcOutEff1:npcOutEff1;
	}
}
