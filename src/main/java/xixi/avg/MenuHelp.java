/*
 * Holds the image sprites, hit rectangles and screen state for several menu screens, each image
 * read by Utils.getTosdcardImage from a folder prefix plus a file name and wrapped in a
 * TextTureSp. The map group is loaded on the calling thread by one of three getMap_c methods that
 * fill the same ten-slot array, and disMap releases it. The illustration and alchemy groups are
 * loaded on a new thread that raises MyMenu.isLoading first and, after the last slot is filled,
 * clears it and raises MyMenu.isDrawPic or MyMenu.isDrawAlc; disDevil and disAlc release them on
 * another thread. Each release method calls dispose on every slot without null checks, so its
 * matching load must have completed first. The kuang sprite is shared: getDevil and getAlc each
 * reload it and disDevil and disAlc each dispose it.
 */
package xixi.avg;

import android.graphics.RectF;

import xixi.avg.sprite.TextSprite;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

public class MenuHelp {
	
	/**
	 * Folder prefix for the map images; the file names appended to it carry no extension.
	 */
	public String MapName="imgs/map_c/";
	/**
	 * One ten-slot array serves all three chapters, so its contents are whatever the last getMap_c
	 * call loaded.
	 */
	public TextTureSp[] map_c1= new TextTureSp[10];
	/**
	 * Only the map loaders set mapLock, flog, flog_, mapText and mapNub; kuang is set by getDevil
	 * and getAlc instead.
	 */
	public TextTureSp mapLock,kuang,flog,flog_,mapText,mapNub;
	public TextSprite tsp=new TextSprite();
	/**
	 * Loads chapter one: slot i gets the file with the two-digit suffix i+1, so slot 0 reads
	 * "1-01" and slot 9 reads "1-10", then the five shared map images. All fifteen reads run on
	 * the caller's thread.
	 */
	public void getMap_c1(){
		map_c1[0]= new TextTureSp(Utils.getTosdcardImage(MapName+"1-01"));
		map_c1[1]= new TextTureSp(Utils.getTosdcardImage(MapName+"1-02"));
		map_c1[2]= new TextTureSp(Utils.getTosdcardImage(MapName+"1-03"));
		map_c1[3]= new TextTureSp(Utils.getTosdcardImage(MapName+"1-04"));
		map_c1[4]= new TextTureSp(Utils.getTosdcardImage(MapName+"1-05"));
		map_c1[5]= new TextTureSp(Utils.getTosdcardImage(MapName+"1-06"));
		map_c1[6]= new TextTureSp(Utils.getTosdcardImage(MapName+"1-07"));
		map_c1[7]= new TextTureSp(Utils.getTosdcardImage(MapName+"1-08"));
		map_c1[8]= new TextTureSp(Utils.getTosdcardImage(MapName+"1-09"));
		map_c1[9]= new TextTureSp(Utils.getTosdcardImage(MapName+"1-10"));
		// Every tile gets the same draw flag; later only mapLock gets it, while the flags, title
		// and digit images keep their default.
		for (int i = 0; i < map_c1.length; i++) {
			map_c1[i].setIsDrawC(true);
		}
		flog=new TextTureSp(Utils.getTosdcardImage(MapName+"qi1"));
		flog_=new TextTureSp(Utils.getTosdcardImage(MapName+"qi2"));
		mapLock=new TextTureSp(Utils.getTosdcardImage(MapName+"1"));
		mapText=new TextTureSp(Utils.getTosdcardImage(MapName+"gk"));
		mapNub=new TextTureSp(Utils.getTosdcardImage(MapName+"gkshuzi"));
		mapLock.setIsDrawC(true);
	}
	/**
	 * Same as getMap_c1 with the "2-" prefix. The old references are overwritten, not disposed, so
	 * disMap has to run first when switching chapters or the previous textures are never released.
	 */
	public void getMap_c2(){
		map_c1[0]= new TextTureSp(Utils.getTosdcardImage(MapName+"2-01"));
		map_c1[1]= new TextTureSp(Utils.getTosdcardImage(MapName+"2-02"));
		map_c1[2]= new TextTureSp(Utils.getTosdcardImage(MapName+"2-03"));
		map_c1[3]= new TextTureSp(Utils.getTosdcardImage(MapName+"2-04"));
		map_c1[4]= new TextTureSp(Utils.getTosdcardImage(MapName+"2-05"));
		map_c1[5]= new TextTureSp(Utils.getTosdcardImage(MapName+"2-06"));
		map_c1[6]= new TextTureSp(Utils.getTosdcardImage(MapName+"2-07"));
		map_c1[7]= new TextTureSp(Utils.getTosdcardImage(MapName+"2-08"));
		map_c1[8]= new TextTureSp(Utils.getTosdcardImage(MapName+"2-09"));
		map_c1[9]= new TextTureSp(Utils.getTosdcardImage(MapName+"2-10"));
		for (int i = 0; i < map_c1.length; i++) {
			map_c1[i].setIsDrawC(true);
		}
		flog=new TextTureSp(Utils.getTosdcardImage(MapName+"qi1"));
		flog_=new TextTureSp(Utils.getTosdcardImage(MapName+"qi2"));
		mapLock=new TextTureSp(Utils.getTosdcardImage(MapName+"1"));
		mapText=new TextTureSp(Utils.getTosdcardImage(MapName+"gk"));
		mapNub=new TextTureSp(Utils.getTosdcardImage(MapName+"gkshuzi"));
		mapLock.setIsDrawC(true);
	}
	/**
	 * Same as getMap_c1 with the "3-" prefix; the same disMap-before-switching rule applies.
	 */
	public void getMap_c3(){
		map_c1[0]= new TextTureSp(Utils.getTosdcardImage(MapName+"3-01"));
		map_c1[1]= new TextTureSp(Utils.getTosdcardImage(MapName+"3-02"));
		map_c1[2]= new TextTureSp(Utils.getTosdcardImage(MapName+"3-03"));
		map_c1[3]= new TextTureSp(Utils.getTosdcardImage(MapName+"3-04"));
		map_c1[4]= new TextTureSp(Utils.getTosdcardImage(MapName+"3-05"));
		map_c1[5]= new TextTureSp(Utils.getTosdcardImage(MapName+"3-06"));
		map_c1[6]= new TextTureSp(Utils.getTosdcardImage(MapName+"3-07"));
		map_c1[7]= new TextTureSp(Utils.getTosdcardImage(MapName+"3-08"));
		map_c1[8]= new TextTureSp(Utils.getTosdcardImage(MapName+"3-09"));
		map_c1[9]= new TextTureSp(Utils.getTosdcardImage(MapName+"3-10"));
		for (int i = 0; i < map_c1.length; i++) {
			map_c1[i].setIsDrawC(true);
		}
		flog=new TextTureSp(Utils.getTosdcardImage(MapName+"qi1"));
		flog_=new TextTureSp(Utils.getTosdcardImage(MapName+"qi2"));
		mapLock=new TextTureSp(Utils.getTosdcardImage(MapName+"1"));
		mapText=new TextTureSp(Utils.getTosdcardImage(MapName+"gk"));
		mapNub=new TextTureSp(Utils.getTosdcardImage(MapName+"gkshuzi"));
		mapLock.setIsDrawC(true);
	}
	/**
	 * Releases the fifteen map sprites. Any slot still null, because no getMap_c method ran,
	 * throws NullPointerException here. The references are not cleared, so a second call disposes
	 * the same objects again.
	 */
	public void disMap(){
		for (int i = 0; i < map_c1.length; i++) {
			map_c1[i].dispose();
		}
		mapLock.dispose();
		mapText.dispose();
		mapNub.dispose();
		flog.dispose();
		flog_.dispose();
	}
	
	/**
	 * Prefix for the illustration images; getAlc also reads kuang from this folder, not from the
	 * alchemy one.
	 */
	public String PicName="imgs/illustration/";
	public TextTureSp devil,tower;
	/**
	 * Devil and Devil_ have 16 slots while R_devil holds 20 rectangles, so a grid index from
	 * R_devil is not always a valid Devil index.
	 */
	public TextTureSp[] Devil= new TextTureSp[16];
	public TextTureSp[] Tower= new TextTureSp[20];
	public TextTureSp[] Devil_= new TextTureSp[16];
	public TextTureSp[] Tower_= new TextTureSp[20];
	/**
	 * isLoading is set before the thread starts so the menu sees the loading state at once, even
	 * before the thread runs. The thread then reads 82 images in sequence and builds the R_devil
	 * and R_choose rectangles. The MyMenu flags are plain static fields written from this worker
	 * thread.
	 */
	public void getDevil(){
		MyMenu.isLoading=true;
		new Thread(){
			public void run() {
				kuang= new TextTureSp(Utils.getTosdcardImage(PicName+"kuanga"));
				devil= new TextTureSp(Utils.getTosdcardImage(PicName+"yaomo"));
				Devil[0]= new TextTureSp(Utils.getTosdcardImage(PicName+"1"));
				Devil[1]= new TextTureSp(Utils.getTosdcardImage(PicName+"2"));
				Devil[2]= new TextTureSp(Utils.getTosdcardImage(PicName+"3"));
				Devil[3]= new TextTureSp(Utils.getTosdcardImage(PicName+"4"));
				Devil[4]= new TextTureSp(Utils.getTosdcardImage(PicName+"5"));
				Devil[5]= new TextTureSp(Utils.getTosdcardImage(PicName+"6"));
				Devil[6]= new TextTureSp(Utils.getTosdcardImage(PicName+"7"));
				Devil[7]= new TextTureSp(Utils.getTosdcardImage(PicName+"8"));
				Devil[8]= new TextTureSp(Utils.getTosdcardImage(PicName+"9"));
				Devil[9]= new TextTureSp(Utils.getTosdcardImage(PicName+"10"));
				Devil[10]= new TextTureSp(Utils.getTosdcardImage(PicName+"b1"));
				Devil[11]= new TextTureSp(Utils.getTosdcardImage(PicName+"b2"));
				Devil[12]= new TextTureSp(Utils.getTosdcardImage(PicName+"b3"));
				Devil[13]= new TextTureSp(Utils.getTosdcardImage(PicName+"b4"));
				Devil[14]= new TextTureSp(Utils.getTosdcardImage(PicName+"b5"));
				Devil[15]= new TextTureSp(Utils.getTosdcardImage(PicName+"b6"));
				Devil_[0]= new TextTureSp(Utils.getTosdcardImage(PicName+"mt"));
				Devil_[1]= new TextTureSp(Utils.getTosdcardImage(PicName+"yh"));
				Devil_[2]= new TextTureSp(Utils.getTosdcardImage(PicName+"el"));
				Devil_[3]= new TextTureSp(Utils.getTosdcardImage(PicName+"wx"));
				Devil_[4]= new TextTureSp(Utils.getTosdcardImage(PicName+"gh"));
				Devil_[5]= new TextTureSp(Utils.getTosdcardImage(PicName+"mm"));
				Devil_[6]= new TextTureSp(Utils.getTosdcardImage(PicName+"xmgh"));
				Devil_[7]= new TextTureSp(Utils.getTosdcardImage(PicName+"nt"));
				Devil_[8]= new TextTureSp(Utils.getTosdcardImage(PicName+"mw"));
				Devil_[9]= new TextTureSp(Utils.getTosdcardImage(PicName+"ms"));
				Devil_[10]= new TextTureSp(Utils.getTosdcardImage(PicName+"cc"));
				Devil_[11]= new TextTureSp(Utils.getTosdcardImage(PicName+"xt"));
				Devil_[12]= new TextTureSp(Utils.getTosdcardImage(PicName+"xm"));
				Devil_[13]= new TextTureSp(Utils.getTosdcardImage(PicName+"ql"));
				Devil_[14]= new TextTureSp(Utils.getTosdcardImage(PicName+"jjy"));
				Devil_[15]= new TextTureSp(Utils.getTosdcardImage(PicName+"sbs"));
				// Five columns with left edges 115, 196, 277, 368, 441 and four rows with top
				// edges 99, 191, 282, 375; index = row * 5 + column. For example, R_devil[7] is
				// row 1, column 2: (277, 191) to (348, 265).
				R_devil[0]=new RectF(115, 99, 186, 171);
				R_devil[1]=new RectF(196, 99, 267, 171);
				R_devil[2]=new RectF(277, 99, 348, 171);
				R_devil[3]=new RectF(368, 99, 430, 171);
				R_devil[4]=new RectF(441, 99, 511, 171);
				R_devil[5]=new RectF(115, 191, 186, 265);
				R_devil[6]=new RectF(196, 191, 267, 265);
				R_devil[7]=new RectF(277, 191, 348, 265);
				R_devil[8]=new RectF(368, 191, 430, 265);
				R_devil[9]=new RectF(441, 191, 511, 265);
				R_devil[10]=new RectF(115, 282, 186, 354);
				R_devil[11]=new RectF(196, 282, 267, 354);
				R_devil[12]=new RectF(277, 282, 348, 354);
				R_devil[13]=new RectF(368, 282, 430, 354);
				R_devil[14]=new RectF(441, 282, 511, 354);
				R_devil[15]=new RectF(115, 375, 186, 448);
				R_devil[16]=new RectF(196, 375, 267, 448);
				R_devil[17]=new RectF(277, 375, 348, 448);
				R_devil[18]=new RectF(368, 375, 430, 448);
				R_devil[19]=new RectF(441, 375, 511, 448);
				// Two boxes in one column from x 37 to 97, each 134 pixels tall (183 - 49 and 341
				// - 207), stacked with a 24-pixel gap.
				R_choose[0]=new RectF(37, 49, 97, 183);
				R_choose[1]=new RectF(37, 207, 97, 341);
				dev_text[0]= new TextTureSp(Utils.getTosdcardImage(PicName+"ym"));
				dev_text[1]= new TextTureSp(Utils.getTosdcardImage(PicName+"ym2"));
				td_text[0]= new TextTureSp(Utils.getTosdcardImage(PicName+"tl1"));
				td_text[1]= new TextTureSp(Utils.getTosdcardImage(PicName+"tl2"));
				tower= new TextTureSp(Utils.getTosdcardImage(PicName+"tadi"));
				towerText= new TextTureSp(Utils.getTosdcardImage(PicName+"yashuoming"));
				towerText_= new TextTureSp(Utils.getTosdcardImage(PicName+"yashuoming_"));
				towerText1= new TextTureSp(Utils.getTosdcardImage(PicName+"z1"));
				Tower[0]= new TextTureSp(Utils.getTosdcardImage(PicName+"t1"));
				Tower[1]= new TextTureSp(Utils.getTosdcardImage(PicName+"t2"));
				Tower[2]= new TextTureSp(Utils.getTosdcardImage(PicName+"t3"));
				Tower[3]= new TextTureSp(Utils.getTosdcardImage(PicName+"t4"));
				Tower[4]= new TextTureSp(Utils.getTosdcardImage(PicName+"t5"));
				Tower[5]= new TextTureSp(Utils.getTosdcardImage(PicName+"t6"));
				Tower[6]= new TextTureSp(Utils.getTosdcardImage(PicName+"t7"));
				Tower[7]= new TextTureSp(Utils.getTosdcardImage(PicName+"t8"));
				Tower[8]= new TextTureSp(Utils.getTosdcardImage(PicName+"t9"));
				Tower[9]= new TextTureSp(Utils.getTosdcardImage(PicName+"t10"));
				Tower[10]= new TextTureSp(Utils.getTosdcardImage(PicName+"t11"));
				Tower[11]= new TextTureSp(Utils.getTosdcardImage(PicName+"t12"));
				Tower[12]= new TextTureSp(Utils.getTosdcardImage(PicName+"t13"));
				Tower[13]= new TextTureSp(Utils.getTosdcardImage(PicName+"t14"));
				Tower[14]= new TextTureSp(Utils.getTosdcardImage(PicName+"t15"));
				Tower[15]= new TextTureSp(Utils.getTosdcardImage(PicName+"t16"));
				Tower[16]= new TextTureSp(Utils.getTosdcardImage(PicName+"t17"));
				Tower[17]= new TextTureSp(Utils.getTosdcardImage(PicName+"t18"));
				Tower[18]= new TextTureSp(Utils.getTosdcardImage(PicName+"t19"));
				Tower[19]= new TextTureSp(Utils.getTosdcardImage(PicName+"t20"));
				Tower_[0]= new TextTureSp(Utils.getTosdcardImage(PicName+"j1"));
				Tower_[1]= new TextTureSp(Utils.getTosdcardImage(PicName+"j2"));
				Tower_[2]= new TextTureSp(Utils.getTosdcardImage(PicName+"j3"));
				Tower_[3]= new TextTureSp(Utils.getTosdcardImage(PicName+"h1"));
				Tower_[4]= new TextTureSp(Utils.getTosdcardImage(PicName+"h2"));
				Tower_[5]= new TextTureSp(Utils.getTosdcardImage(PicName+"h3"));
				Tower_[6]= new TextTureSp(Utils.getTosdcardImage(PicName+"hx1"));
				Tower_[7]= new TextTureSp(Utils.getTosdcardImage(PicName+"hx2"));
				Tower_[8]= new TextTureSp(Utils.getTosdcardImage(PicName+"hx3"));
				Tower_[9]= new TextTureSp(Utils.getTosdcardImage(PicName+"ht1"));
				Tower_[10]= new TextTureSp(Utils.getTosdcardImage(PicName+"ht2"));
				Tower_[11]= new TextTureSp(Utils.getTosdcardImage(PicName+"ht3"));
				Tower_[12]= new TextTureSp(Utils.getTosdcardImage(PicName+"d1"));
				Tower_[13]= new TextTureSp(Utils.getTosdcardImage(PicName+"d2"));
				Tower_[14]= new TextTureSp(Utils.getTosdcardImage(PicName+"d3"));
				Tower_[15]= new TextTureSp(Utils.getTosdcardImage(PicName+"xj1"));
				Tower_[16]= new TextTureSp(Utils.getTosdcardImage(PicName+"xj2"));
				Tower_[17]= new TextTureSp(Utils.getTosdcardImage(PicName+"xj3"));
				Tower_[18]= new TextTureSp(Utils.getTosdcardImage(PicName+"lyl"));
				Tower_[19]= new TextTureSp(Utils.getTosdcardImage(PicName+"tj"));
				// These flags change only after every assignment above, so a reader waiting on
				// isDrawPic never sees a half-filled array. If any load throws, the thread ends
				// before this point and isLoading stays true.
				MyMenu.isLoading=false;
				MyMenu.isDrawPic=true;
			};
		}.start();
	}
	/**
	 * Disposes the same 82 sprites on a new thread and leaves the MyMenu flags untouched. The
	 * rectangle arrays keep their objects. Each slot must be non-null, so getDevil's thread must
	 * have finished before this runs.
	 */
	public void disDevil(){
		new Thread(){
			public void run() {
				kuang.dispose();
				devil.dispose();
				for (int i = 0; i < Devil.length; i++) {
					Devil[i].dispose();
				}
				for (int i = 0; i < Devil_.length; i++) {
					Devil_[i].dispose();
				}
				dev_text[0].dispose();
				dev_text[1].dispose();
				td_text[0].dispose();
				td_text[1].dispose();
				towerText.dispose();
				towerText_.dispose();
				towerText1.dispose();
				tower.dispose();
				for (int i = 0; i < Tower.length; i++) {
					Tower[i].dispose();
				}
				for (int i = 0; i < Tower_.length; i++) {
					Tower_[i].dispose();
				}
			}
		}.start();
	}
	/**
	 * Hit boxes for the illustration grid; every element is null until getDevil's thread fills it.
	 */
	public RectF[] R_devil=new RectF[20];
	public TextTureSp[] dev_text=new TextTureSp[2];
	public TextTureSp towerText,towerText1,towerText_;
	public TextTureSp[] td_text=new TextTureSp[2];
	/**
	 * Nub_dev starts at 0, and K_x, K_y start at 115, 99, the top-left corner of R_devil[0], so
	 * the initial index and position refer to the same grid cell.
	 */
	public int Nub_dev=0;
	public float K_x=115,K_y=99;
	public boolean isDev=true;
	public RectF[] R_choose=new RectF[2];
	
	
	public String AlcName="imgs/alchemy/";        //炼丹
	public TextTureSp stove,palace,refine,receive,pelletBox,blue,refine_,receive_;
	/**
	 * Alc, Alc_ and Alc_s run in parallel by index, and each has the same length as R_Alc.
	 */
	public TextTureSp[] Alc = new TextTureSp[11];
	public TextTureSp[] Alc_= new TextTureSp[11];
	public TextTureSp[] Alc_s= new TextTureSp[11];
	public TextTureSp Nub_p,packages,pacGroud,taiji,fail,flicker;
	public TextTureSp[] Suc=new TextTureSp[7];
	
	/**
	 * Initial alchemy state: isAlcStart and isAlcSucs start true, every other flag starts false.
	 * This class only declares these values.
	 */
	public boolean isAlcStart=true,isAlcing=false,isAlcSucs=true,isPac=false;
	public boolean isFlicker=false,isFire=false;
	public int fire_index=0,alc_index=0;
	/**
	 * R and count_r start at 0 and r starts at 60; this class only declares them.
	 */
	public int R=0,r=60,count_r=0;
	/**
	 * Starting coordinates (578, 300), kept as float like the other positions.
	 */
	public float F_x=578,F_y=300;
	/**
	 * Follows the same protocol as getDevil: isLoading goes up on the caller's thread, then 55
	 * images and the alchemy rectangles are loaded on a worker. Reloading kuang replaces any
	 * reference getDevil left in that field without disposing it.
	 */
	public void getAlc(){
		MyMenu.isLoading=true;
		new Thread(){
			public void run() {
				kuang= new TextTureSp(Utils.getTosdcardImage(PicName+"kuanga"));
				stove=new TextTureSp(Utils.getTosdcardImage(AlcName+"luzi"));
				palace=new TextTureSp(Utils.getTosdcardImage(AlcName+"gong"));
				refine=new TextTureSp(Utils.getTosdcardImage(AlcName+"lianyao"));
				refine_=new TextTureSp(Utils.getTosdcardImage(AlcName+"lianyao2"));
				receive=new TextTureSp(Utils.getTosdcardImage(AlcName+"lingqu"));
				receive_=new TextTureSp(Utils.getTosdcardImage(AlcName+"lingqu2"));
				pelletBox= new TextTureSp(Utils.getTosdcardImage(AlcName+"kuang"));
				blue=new TextTureSp(Utils.getTosdcardImage(AlcName+"kuangk"));
				// Slot i of Alc, Alc_ and Alc_s reads "pp", "tt" and "tt…_" with the same
				// two-digit number i+1. For example, slot 10 reads pp11, tt11 and tt11_.
				Alc[0]= new TextTureSp(Utils.getTosdcardImage(AlcName+"pp01"));
				Alc[1]= new TextTureSp(Utils.getTosdcardImage(AlcName+"pp02"));
				Alc[2]= new TextTureSp(Utils.getTosdcardImage(AlcName+"pp03"));
				Alc[3]= new TextTureSp(Utils.getTosdcardImage(AlcName+"pp04"));
				Alc[4]= new TextTureSp(Utils.getTosdcardImage(AlcName+"pp05"));
				Alc[5]= new TextTureSp(Utils.getTosdcardImage(AlcName+"pp06"));
				Alc[6]= new TextTureSp(Utils.getTosdcardImage(AlcName+"pp07"));
				Alc[7]= new TextTureSp(Utils.getTosdcardImage(AlcName+"pp08"));
				Alc[8]= new TextTureSp(Utils.getTosdcardImage(AlcName+"pp09"));
				Alc[9]= new TextTureSp(Utils.getTosdcardImage(AlcName+"pp10"));
				Alc[10]= new TextTureSp(Utils.getTosdcardImage(AlcName+"pp11"));
				Alc_[0]=new TextTureSp(Utils.getTosdcardImage(AlcName+"tt01"));
				Alc_[1]=new TextTureSp(Utils.getTosdcardImage(AlcName+"tt02"));
				Alc_[2]=new TextTureSp(Utils.getTosdcardImage(AlcName+"tt03"));
				Alc_[3]=new TextTureSp(Utils.getTosdcardImage(AlcName+"tt04"));
				Alc_[4]=new TextTureSp(Utils.getTosdcardImage(AlcName+"tt05"));
				Alc_[5]=new TextTureSp(Utils.getTosdcardImage(AlcName+"tt06"));
				Alc_[6]=new TextTureSp(Utils.getTosdcardImage(AlcName+"tt07"));
				Alc_[7]=new TextTureSp(Utils.getTosdcardImage(AlcName+"tt08"));
				Alc_[8]=new TextTureSp(Utils.getTosdcardImage(AlcName+"tt09"));
				Alc_[9]=new TextTureSp(Utils.getTosdcardImage(AlcName+"tt10"));
				Alc_[10]=new TextTureSp(Utils.getTosdcardImage(AlcName+"tt11"));
				Alc_s[0]=new TextTureSp(Utils.getTosdcardImage(AlcName+"tt01_"));
				Alc_s[1]=new TextTureSp(Utils.getTosdcardImage(AlcName+"tt02_"));
				Alc_s[2]=new TextTureSp(Utils.getTosdcardImage(AlcName+"tt03_"));
				Alc_s[3]=new TextTureSp(Utils.getTosdcardImage(AlcName+"tt04_"));
				Alc_s[4]=new TextTureSp(Utils.getTosdcardImage(AlcName+"tt05_"));
				Alc_s[5]=new TextTureSp(Utils.getTosdcardImage(AlcName+"tt06_"));
				Alc_s[6]=new TextTureSp(Utils.getTosdcardImage(AlcName+"tt07_"));
				Alc_s[7]=new TextTureSp(Utils.getTosdcardImage(AlcName+"tt08_"));
				Alc_s[8]=new TextTureSp(Utils.getTosdcardImage(AlcName+"tt09_"));
				Alc_s[9]=new TextTureSp(Utils.getTosdcardImage(AlcName+"tt10_"));
				Alc_s[10]=new TextTureSp(Utils.getTosdcardImage(AlcName+"tt11_"));
				Nub_p=new TextTureSp(Utils.getTosdcardImage(AlcName+"bbshuzi"));
				packages=new TextTureSp(Utils.getTosdcardImage(AlcName+"package"));
				pacGroud=new TextTureSp(Utils.getTosdcardImage(AlcName+"bb"));
				taiji=new TextTureSp(Utils.getTosdcardImage(AlcName+"taiji"));
				flicker=new TextTureSp(Utils.getTosdcardImage(AlcName+"shansuo"));
				fail=new TextTureSp(Utils.getTosdcardImage(AlcName+"shibai"));
				// Seven images, numbered 1 to 7, go into slots 0 to 6.
				Suc[0]=new TextTureSp(Utils.getTosdcardImage(AlcName+"jlsx1"));
				Suc[1]=new TextTureSp(Utils.getTosdcardImage(AlcName+"jlsx2"));
				Suc[2]=new TextTureSp(Utils.getTosdcardImage(AlcName+"jlsx3"));
				Suc[3]=new TextTureSp(Utils.getTosdcardImage(AlcName+"jlsx4"));
				Suc[4]=new TextTureSp(Utils.getTosdcardImage(AlcName+"jlsx5"));
				Suc[5]=new TextTureSp(Utils.getTosdcardImage(AlcName+"jlsx6"));
				Suc[6]=new TextTureSp(Utils.getTosdcardImage(AlcName+"jlsx7"));
				// Five columns with left edges 169, 250, 331, 414, 494 and rows at tops 147, 239,
				// 326. Eleven boxes fill two full rows plus R_Alc[10] alone at column 0 of the
				// third row, matching the eleven Alc slots.
				R_Alc[0]=new RectF(169,147,239,220);
				R_Alc[1]=new RectF(250,147,321,220);
				R_Alc[2]=new RectF(331,147,403,220);
				R_Alc[3]=new RectF(414,147,484,220);
				R_Alc[4]=new RectF(494,147,565,220);
				R_Alc[5]=new RectF(169,239,239,311);
				R_Alc[6]=new RectF(250,239,321,311);
				R_Alc[7]=new RectF(331,239,403,311);
				R_Alc[8]=new RectF(414,239,484,311);
				R_Alc[9]=new RectF(494,239,565,311);
				R_Alc[10]=new RectF(169,326,239,399);
				// R_alc and R_get share the vertical band 396 to 438. R_pac sits apart, near the
				// top at x 870 to 947.
				R_alc=new RectF(327,396,397,438);
				R_get=new RectF(574,396,645,438);
				R_pac=new RectF(870,45,947,119);
				// These flags change only after every image and rectangle is assigned, so
				// isDrawAlc never comes on with an unfilled slot.
				MyMenu.isLoading=false;
				MyMenu.isDrawAlc=true;
			};
		}.start();
	}
	/**
	 * These rectangles stay null until getAlc's thread assigns them, after the images it loads.
	 */
	public RectF R_alc,R_get,R_pac;
	public RectF[] R_Alc=new RectF[11];
	/**
	 * Disposes the alchemy sprites and kuang on a new thread without changing any MyMenu flag.
	 * Every slot must be non-null, so getAlc's thread must have finished first. Rectangles are not
	 * touched.
	 */
	public void disAlc(){
		new Thread(){
			public void run() {
				kuang.dispose();
				stove.dispose();
				palace.dispose();
				refine.dispose();
				refine_.dispose();
				receive.dispose();
				receive_.dispose();
				pelletBox.dispose();
				blue.dispose();
				for (int i = 0; i < Alc.length; i++) {
					Alc[i].dispose();
				}
				for (int i = 0; i < Alc_.length; i++) {
					Alc_[i].dispose();
				}
				for (int i = 0; i < Alc_s.length; i++) {
					Alc_s[i].dispose();
				}
				Nub_p.dispose();
				packages.dispose();
				pacGroud.dispose();
				taiji.dispose();
				flicker.dispose();
				fail.dispose();
				for (int i = 0; i < Suc.length; i++) {
					Suc[i].dispose();
				}
				for (int i = 0; i < Suc.length; i++) {
					Suc[i].dispose();
				}
			}
		}.start();
	}
	/**
	 * Check is static, so one value is shared by every MenuHelp instance; it starts at 0.
	 */
	public static int Check=0;
	/**
	 * Compile-time constant of 10, shared by all instances.
	 */
	public final static int Pellet=10;
}
