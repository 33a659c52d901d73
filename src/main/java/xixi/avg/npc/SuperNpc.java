/*
 * Models one walking enemy on the tower-defence map: its sprite, health bar, status effects and
 * boss skills, driven by the scene calling deal() each tick and draw() each frame. A spawn runs
 * init(), setNpc() to pick artwork and skills for a type, setGrade() and then setNpcData() (which
 * reads grade when scaling stats), setPointS() for the path, and finally setCreate(); nothing
 * updates or draws until isCreate is true and isHidden is false. Damage arrives through setAtk()
 * and lowHp(), which can set isDieBom; deal() then plays the death animation, spawns drops and
 * hides the NPC. dealOut() handles escape by fading the sprite and reporting the exit to Map.
 * Timers advance by MyScene.getSleep() milliseconds per tick.
 */
package xixi.avg.npc;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import sr.xixi.tdhj.MyScene;
import sr.xixi.tdhj.P;
import sr.xixi.tdhj.R;

import xixi.avg.Map;
import xixi.avg.MyScreen;
import xixi.avg.MyTD;
import xixi.avg.TDEff.AtkType;
import xixi.avg.TDEff.Magic.FuZhuPlay;
import xixi.avg.TDEff.TdBitData;
import xixi.avg.add.Action;
import xixi.avg.add.EffBuffer;
import xixi.avg.data.ArrayBaseData;
import xixi.avg.data.FuZhuData;
import xixi.avg.data.MagicBaseData;
import xixi.avg.data.MyTdData;
import xixi.avg.data.NpcBaseData;
import xixi.avg.data.NpcGrade;
import xixi.avg.data.NpcSkillData;
import xixi.avg.data.TdAtkData;
import xixi.avg.data.toNpc.NpcToMapOut;
import xixi.avg.eff.CrazySkill;
import xixi.avg.npc.errorState.JGTArrayEff;
import xixi.avg.sprite.BitmapsSprite;
import xixi.avg.sprite.SpriteEffCopy;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.MusicPool;
import xixi.utlis.Utils;

//行走的怪物
public class SuperNpc extends Action implements NpcName {
	/**
	 * Rectangle far off-screen, returned by the rect getters for dead, hidden or not-yet-created
	 * NPCs so overlap tests fail without a null check; every such NPC returns this one shared
	 * instance.
	 */
	private static final RectF OUTR=new RectF(-10000,-10000,-10000,-10000);
	
	public int npcName;
	/**
	 * frameS counts ticks since the last animation frame. Because deal() tests
	 * frameS++>=frameSCount, a frameSCount of 5 advances the frame on every sixth tick.
	 */
	private int frameS,frameSCount=8;//计时器
	private NpcGrade npcGra;
	private int grade;//0:普通 1:变色精英 2:带光圈精英
	
	private NpcHpEff hp=new NpcHpEff();
	private EffBuffer conEb=new EffBuffer();
	
	/**
	 * Milliseconds accumulated toward the next silence cast, compared against NpcSkillData.CMGTJ1
	 * in setCm.
	 */
	private int cmTime;
	/**
	 * Skill players created only in setNpc: cs for BOSS2, cm for BOSS3, zs for BOSS4, zy for
	 * BOSS5. A null player means that skill is off, and every draw, deal and set helper skips it.
	 */
	private CrazySkill cs,cm,zy,zs;
	
	private boolean isHidden;//是否已不再显示Npc
	/**
	 * isDieBom marks a kill and switches deal() and draw() to the death animation; isPlayDie makes
	 * the death sound play only once per death.
	 */
	private boolean isDieBom,isPlayDie;
	public boolean isCs;//是否处于癫狂状态
	private boolean isJs;//是否加速
	/**
	 * While frozen, deal() runs only the freeze timer and ice effect, so the NPC neither animates
	 * nor moves.
	 */
	private boolean isCon;
	private boolean isCreate;//是否存活
	public boolean isKillLyl;//是否被琉璃杀死
	private int jsCondition;//加速触发计时
	private int jsTime;//加速持续计时
	private int zyCount;//治愈触发次数
	private int csCount;//癫狂触发次数
	private int shadowY;//阴影偏移量

	/**
	 * Magic slow: slowGra is the percentage of speed removed in setSp, slowTime its length in
	 * seconds, and slowElapsed the milliseconds already spent in it.
	 */
	private int slowGra;
	private boolean isSlow;
	private int slowElapsed;
	private float slowTime;

	/**
	 * Tower-attack slow, kept separate from the magic slow so both can stack in setSp; slowTdTime
	 * is in seconds.
	 */
	private int slowTdGra;
	private int slowTdTime;
	private boolean isTdSlow;
	private int slowTdElapsed;

	/**
	 * -1 means no skill is being cast. Otherwise it holds the milliseconds since a cast began;
	 * while it is not -1 the NPC stops moving and faces down, until SKILLTIME is reached.
	 */
	private int skillTime=-1;
	/**
	 * Tower array shared by all NPCs and set through setMyTd; dealCm reads it, so it must be set
	 * before a BOSS3 casts.
	 */
	private static MyTD[] td;
	private EffBuffer ebTime=new EffBuffer();
	/**
	 * One sound pool shared by every NPC, filled by initPool before any sound plays.
	 */
	static private MusicPool musicPool=new MusicPool(4);
	private boolean isShowEff;//是否开始执行逃跑效果
	
	private BitmapsSprite bs=new BitmapsSprite();
	
	private NpcEff1 eff1=new NpcEff1();
	private TextTureSp[] bitup,bitdown,bitleft;
	private float bfTime;//冰封时间(秒)
	private int bfCount;

	public SuperNpc(){
	}
	public SuperNpc(int name){
		setNpc(name);
	}
	public static void setMyTd(MyTD[] td){
		SuperNpc.td=td;
	}
	public static void initPool(){
		// Ids used elsewhere in this class: 1 for escape, 2 for boss death, 3 for boss skills, and
		// 5 to 13 for the death sounds of ordinary types.
		musicPool.loading(1, R.raw.sound_39);//逃脱1
		musicPool.loading(2, R.raw.bosss);//boss死亡
		musicPool.loading(3, R.raw.boosjn);//boss技能

		musicPool.loading(5, R.raw.sound_41);//npc死亡1
		musicPool.loading(6, R.raw.sound_42);
		musicPool.loading(7, R.raw.sound_43);
		musicPool.loading(8, R.raw.sound_44);
		musicPool.loading(9, R.raw.sound_45);
		musicPool.loading(10, R.raw.sound_46);
		musicPool.loading(11,R.raw.sound_47);
		musicPool.loading(12, R.raw.sound_48);
		musicPool.loading(13, R.raw.sound_49);
	}
	/**
	 * Clears skills left from a previous type so a reused instance switched to another type does
	 * not keep them; the BOSS6 copy effect is cleared as well.
	 */
	private void initKill(){
		cs=null;
		cm=null;
		zy=null;
		zs=null;
		bs.setSci(null);
	}
	/**
	 * Resets per-spawn state so a pooled instance can be reused. It leaves type, artwork, path and
	 * stats alone, and it sets grade back to 0, so setGrade must come after it.
	 */
	public void init(){
		isPlayDie=false;
		isJs=false;
		jsTime=0;
		jsCondition=0;
		zyCount=0;
		cmTime=0;
		isKillLyl=false;
		grade=0;//精英或普通
		isSlow=false;
		slowGra=0;
		slowElapsed=0;
		slowTime=0;
		isTdSlow=false;
		slowTdGra=0;
		slowTdElapsed=0;
		slowTdTime=0;
		isCon=false;
		isHidden=false;
		isDieBom=false;
		bfCount=0;
		bfTime=0;
		isShowEff=false;
		isCreate=false;
		if(bs!=null){
		bs.setAlpha(1f);
		}
		ebTime.setIndex(0);
		ebOut.setIndex(0);
		csCount=0;
		isCs=false;
		skillTime=-1;
	}

	/**
	 * Chooses the animation sequences, hit-box margins, health-bar offset, shadow offset,
	 * animation period and boss skill for a type. Unknown names leave these values as they were.
	 */
	public void setNpc(int name){
		initKill();
		this.npcName=name;
		switch(npcName){
		case NPC1:{
			shadowY=3;
			// The period is given in milliseconds and turned into ticks by dividing by the scene
			// sleep; integer division rounds down.
			frameSCount=205/MyScene.getSleep();
			setNpcBit(NpcBitmapData.Npc1BitUp,NpcBitmapData.Npc1BitDown,NpcBitmapData.Npc1BitLeft);//设置动画
			bs.setUDLR(0, 0, 0, 0);//设置边框
			hp.setOff(5, -5, 45, 9);
		}break;

		case NPC2: {
			shadowY=-4;
			frameSCount=164/MyScene.getSleep();
			setNpcBit(NpcBitmapData.Npc2BitUp,NpcBitmapData.Npc2BitDown,NpcBitmapData.Npc2BitLeft);//设置动画
			bs.setUDLR(15,15,-2,-2);
			hp.setOff(5, -5, 50, 9);
		}break;
		case NPC3: {
			shadowY=0;
			frameSCount=164/MyScene.getSleep();
			setNpcBit(NpcBitmapData.Npc3BitUp,NpcBitmapData.Npc3BitDown,NpcBitmapData.Npc3BitLeft);//设置动画
			bs.setUDLR(37, 37, -5, -5);
			hp.setOff(2, -5, 45, 9);
		}break;
		case NPC4: {
			shadowY=0;
			frameSCount=41/MyScene.getSleep();

			// NPC4 uses its up sequence for downward movement too.
			setNpcBit(NpcBitmapData.Npc4BitUp,NpcBitmapData.Npc4BitUp,NpcBitmapData.Npc4BitLeft);
			bs.setUDLR(19, 19, 18, 18);
			hp.setOff(22, 0, 45, 9);
		}
		;break;
		case NPC5: {
			shadowY=-2;
			frameSCount=164/MyScene.getSleep();
			setNpcBit(NpcBitmapData.Npc5BitUp,NpcBitmapData.Npc5BitDown,NpcBitmapData.Npc5BitLeft);//设置动画
			bs.setUDLR(35, 35, -7, -7);
			hp.setOff(0, -5, 55, 9);
		};break;

		case NPC6: {
			shadowY=4;
			frameSCount=205/MyScene.getSleep();

			setNpcBit(NpcBitmapData.Npc6BitUp,NpcBitmapData.Npc6BitDown,NpcBitmapData.Npc6BitLeft);//设置动画
			bs.setUDLR(10, 10, -6, -6);
			hp.setOff(5, -5, 45, 9);
		}	;break;

		case NPC7: {
			shadowY=4;
			frameSCount=164/MyScene.getSleep();

			setNpcBit(NpcBitmapData.Npc7BitUp,NpcBitmapData.Npc7BitDown,NpcBitmapData.Npc7BitLeft);//设置动画
			bs.setUDLR(24, 24, 22, 14);
			hp.setOff(25, 5, 45, 9);
		};break;

		case NPC8: {
			shadowY=0;
			frameSCount=205/MyScene.getSleep();

			setNpcBit(NpcBitmapData.Npc8BitUp,NpcBitmapData.Npc8BitDown,NpcBitmapData.Npc8BitLeft);//设置动画
			bs.setUDLR(11, 11, -2, -2);
			hp.setOff(5, -5, 45, 9);
		};break;

		case NPC9: {
			shadowY=3;
			frameSCount=164/MyScene.getSleep();

			setNpcBit(NpcBitmapData.Npc9BitUp,NpcBitmapData.Npc9BitDown,NpcBitmapData.Npc9BitLeft);//设置动画
			bs.setUDLR(3, 3, -2, -2);
			hp.setOff(12, -5, 35, 9);
		};break;

		case NPC10: {
			shadowY=3;
			frameSCount=41/MyScene.getSleep();

			setNpcBit(NpcBitmapData.Npc10BitUp,NpcBitmapData.Npc10BitDown,NpcBitmapData.Npc10BitLeft);//设置动画
			bs.setUDLR(39, 39, -8, -8);
			bs.setIsFrame(false);
			hp.setOff(1, 0, 45, 9);
		};break;
		case BOSS1: {
			shadowY=18;
			frameSCount=41/MyScene.getSleep();

			setNpcBit(NpcBitmapData.Boss1BitUp,NpcBitmapData.Boss1BitDown,NpcBitmapData.Boss1BitLeft);//设置动画
			bs.setUDLR(4, 4, 14, 14);
			hp.setOff(16, -5, 60, 9);
		};break;

		case BOSS2: {
			shadowY=6;
			frameSCount=205/MyScene.getSleep();
			setNpcBit(NpcBitmapData.Boss2BitUp,NpcBitmapData.Boss2BitDown,NpcBitmapData.Boss2BitLeft);//设置动画
			bs.setUDLR(24, 24, 26, 26);
			hp.setOff(30, -8, 60, 9);
			
			initCs();
		};break;

		case BOSS3: {
			shadowY=0;
			frameSCount=123/MyScene.getSleep();
			setNpcBit(NpcBitmapData.Boss3BitUp,NpcBitmapData.Boss3BitDown,NpcBitmapData.Boss3BitLeft);//设置动画
			bs.setUDLR(35, 35, 22, 22);
			hp.setOff(23, -5, 60, 9);

			initCm();
		};break;

		case BOSS4: {
			shadowY=3;
			frameSCount=123/MyScene.getSleep();
			setNpcBit(NpcBitmapData.Boss4BitUp,NpcBitmapData.Boss4BitDown,NpcBitmapData.Boss4BitLeft);//设置动画
			bs.setUDLR(29, 29, 8, 8);
			hp.setOff(10, -8, 60, 9);

			initZs();
		};break;

		case BOSS5:{
			shadowY=3;
			frameSCount=205/MyScene.getSleep();
			setNpcBit(NpcBitmapData.Boss5BitUp,NpcBitmapData.Boss5BitDown,NpcBitmapData.Boss5BitLeft);//设置动画
			bs.setUDLR(29, 29, 8, 8);
			hp.setOff(20, -5, 60, 9);

			initZy();
		};break;

		case BOSS6:{
			shadowY=6;
			frameSCount=123/MyScene.getSleep();
			setNpcBit(NpcBitmapData.Boss6BitUp,NpcBitmapData.Boss6BitDown,NpcBitmapData.Boss6BitLeft);//设置动画
			bs.setUDLR(49, 49, 8, 8);
			hp.setOff(10, -5, 60, 9);
			// The copy effect exists only on the end pass; copy() checks the same condition before
			// it triggers.
			if(Map.isEndPass()){
				bs.setSci(new SpriteEffCopy());
			}
		};break;
		}																			
	}
	public void setPointS(Point...pf){//设置行走坐标
		bs.setPointMove(pf);
		bs.setPointCount(0);
	}

	public void setNpcBit(TextTureSp[] bitup,TextTureSp[] bitdown,TextTureSp[] bitleft){
		this.bitup=bitup;
		this.bitdown=bitdown;
		this.bitleft=bitleft;
	}
	/**
	 * Scales base stats with multipliers: bit1 for HP, bit2 for speed, bit3 and bit4 for the two
	 * defences, plus additive bonuses. For example, pass 15 at hard 2 and grade 0 gives bit1 = 1 +
	 * 0.15 + 0.3 = 1.45 and bgrate1 = 10, so hpMax 100 becomes 155.
	 */
	public void setNpcData(float hpMax,float hp,float sp,float x,float y,int place,float pd,float md,int hard){
		if(npcGra==null) npcGra=new NpcGrade();
		System.out.println("当前难度------"+hard);
		float bit1=1f,bit2=1f,bit3=1f,bit4=1f;
		int bgrate1=0,bgrate2=0,bgrate3=0,bgrate4=0;
		if(Map.pass>30){
			int each=Map.opd.each;
			bit1=(bit1+0.55f+0.02f*each);
			bit2-=(0.01f+0.005f*each);
			bit3=(bit3+0.55f+0.02f*each);
			bit4=(bit4+0.55f+0.02f*each);
			
			bgrate1+=10*each;
			bgrate3+=0.1f*each;
			bgrate4+=0.1f*each;
		}else if(Map.pass==30){
			
		}else if(Map.pass>20){
			bit1=(bit1+0.25f);
			bit2=(bit2+0.25f);
			bit3=(bit3+0.25f);
			bit4=(bit4+0.25f);

			bgrate1+=20;
			bgrate2+=0.1f;
			bgrate3+=2;
			bgrate4+=2;
		}else if(Map.pass>10){
			bit1=(bit1+0.15f);
			bit2=(bit2+0.15f);
			bit3=(bit3+0.15f);
			bit4=(bit4+0.15f);
			bgrate1+=10;
			bgrate2+=0.05f;
			bgrate3+=1;
			bgrate4+=1;
		}
		// Difficulty values other than 2 and 3 add nothing.
		switch(hard){
		case 2:{
			bit1+=0.3f;
			bit2+=0.1f;
			bit3+=0.3f;
			bit4+=0.3f;
		}break;
		case 3:{
			bit1+=0.5f;
			bit2+=0.2f;
			bit3+=0.5f;
			bit4+=0.5f;
		}break;
		}
		// Grade 1 adds getRandom(4,7)/10 to the HP multiplier only. Grade 2 adds 2.5 to HP, 0.3 to
		// each defence plus 1 flat, and extra speed for NPC5, NPC10 and NPC7.
		switch(grade){
		case 1: {
			bit1+=(Utils.getRandom(4, 7)+(0f))/10f;
			break;
		}
		case 2: {

			bit1+=2.5f;
			bit3+=0.3;
			bit4+=0.3;
			bgrate3+=1;
			bgrate4+=1;
			switch(npcName){
			case NPC5:case NPC10:{
				bit2+=0.3;
			}break;
			case NPC7:bit2+=0.1;break;
			}
			break;
		}	 
		}
		// Max and current HP are scaled identically, so a full-health spawn stays at full health.
		npcGra.setNpcData((hpMax*bit1+bgrate1),(hp*bit1+bgrate1),(sp*bit2+bgrate2),x,y,(pd*bit3+bgrate3),(md*bit4+bgrate4));
		bs.setPosition(x, y);
	}
	public int getPlace(){
		return bs.getPlace();
	}
	/**-------------------------------------------------------------------------------------------------
	 * 					-------------				显示						----------------
	 *-------------------------------------------------------------------------------------------------*/
	@Override
	public void draw(Canvas c){
		if(!isHidden&&isCreate){
			// A dying NPC draws only the shared death sequence, unmirrored and with a per-type
			// offset.
			if(isDieBom){//死亡
				bs.setSequence(TdBitData.npcDieEff);
				bs.setTurnLR(false);
				setChagetPs(0, 0, 0);
				NpcManager.setOffset(bs,npcName);
				bs.paint(c);
			}else{
				bs.setOffset(0, 0, 0);
				drawElite(c);
				drawHalo(c);
				// The grade-1 tint is applied before setErr, which keeps it because setErr skips
				// cleanP for colour elites.
				if(grade==1){//精英怪加色
					setChageColor(npcName,bs.getT());
				}else{
					bs.cleanP();
				}
				setErr(isSlow);
				float x=bs.getX();
				float y=bs.getY();

				// Types numbered above NPC10 get the boss shadow, except BOSS3, which uses the
				// ordinary one.
				if(npcName>NPC10&&npcName!=BOSS3){
					/*Boss*/NpcBitmapData.drawBoss(c,bs.getWH(true)/2+x,bs.getWH(false)+y-shadowY);
				}else{
					/*Npc*/NpcBitmapData.drawNpc(c,bs.getWH(true)/2+x,bs.getWH(false)+y-shadowY);
				}
				bs.paint(c);
				eff1.draw(c);
				drawArray(c);
				hp.drawHp(c, x,y,npcGra.getHpScale());
				// The ice overlay frame comes from conEb, which deal() advances once the freeze
				// time has run out.
				if(isCon){
					Point p=MagicBaseData.getOffPBF(npcName);
					TdBitData.magic6Eff[conEb.getIndex()].drawTexture(c,x-p.x,y-p.y , null);
				}

				drawNpcSkill(c);
				// The escape effect is placed using leg_y, which deal() refreshes every tick after
				// movement.
				if(isShowEff){	
					TdBitData.getNpcOutEff(Map.pass)[ebOut.getIndex()].drawTexture(c,
							this.getXC()-59,
							leg_y-120,null);
				}

			}
		}
	}
	

	/**
	 * Under formation state 12, draws the debuff effect on types that isLoseHp allows, but only
	 * while JGTArrayEff.isCDDTLH is false.
	 */
	public void drawArray(Canvas c){
		switch(Map.arrayState){
		case 12:
			if(!JGTArrayEff.isCDDTLH){
				if(isLoseHp()){
					int t=Utils.dealSumLength(Map.arrayIndex,TdBitData.arrayDTLHEff);
					/*非类型BOSS的Npc受到debuffer*/Point p=JGTArrayEff.getOffPDTLH(npcName);
					TdBitData.arrayDTLHEff[t].drawTexture(c,getX()-p.x,getY()-p.y,null);
				}
			}
			break;
		}
	}
	@Override
	public void deal(){
		if(!isHidden&&isCreate){
			// If the NPC died while frozen, the freeze is dropped so the death branch runs next
			// tick. Otherwise it waits bfTime seconds, e.g. 1.5 s means 1500 ms of sleep, then
			// plays the ice effect through and unfreezes on its last frame.
			if(isCon){//卡顿状态
				if(isDieBom){
					bfCount=0;
					isCon=false;
				}else{
					if(bfCount<(bfTime*1000)){
						bfCount+=MyScene.getSleep();	
					}else{
						if(conEb.dealBuffer(TdBitData.magic6Eff.length, 2.0f)){
							if(conEb.isFrame(TdBitData.magic6Eff.length-1)){
								isCon=false;
							}
						}
					}	
				}
			}else{
				if(!isDieBom){//显示NPC动画
					// Walking uses the per-type period; death uses a fixed 20-tick period.
					if(frameS++>=frameSCount){
						frameS=0;
						bs.NextFrame();
					}
				}else{//死亡
					if(frameS++>=20){
						frameS=0;
						bs.NextFrame();
					}
				}
				eff1.deal();
				if(isDieBom){
					if(!isPlayDie){
						isPlayDie=true;
						// Bosses share one death sound; ordinary types pick theirs by offsetting
						// npcName.
						if(npcName>=BOSS1){
							musicPool.play(2);
						}else if(npcName==NPC1){
							musicPool.play(npcName+4);
						}else{
							musicPool.play(npcName+3);
						}
					}
					skillTime=-1;
					// When the death animation ends, spawns the soul effect and the drop, then
					// hides the NPC. Bosses always drop at grade TYPENPC3 instead of their own
					// grade.
					if(bs.isLastFrame()){	
						MoodNpc.createP(bs.getX(), bs.getY(), npcName, isKillLyl);
						isHidden=true;
						byte gr=(byte) grade;
						if(npcName>=BOSS1){//Boss掉落等级
							gr=NpcProp.TYPENPC3;
						}
						NpcProp.create(gr,bs.getX(),bs.getY()+NpcBaseData.getByAtkY(npcName),npcName);//****************设置掉落怪物灵魂数品
					}
				}else if(skillTime!=-1){
					skillTime+=MyScene.getSleep();
					if(skillTime>=SKILLTIME)skillTime=-1;
				}else if(!isShowEff){
					dealType();
				}
				// While the BOSS6 copy is active, finishing the copy effect hides it and makes
				// three MyScreen.createNpc calls.
				if(Map.isCopy){
					if(bs.dealSci()){
						bs.setSciShow(false);
						MyScreen.createNpc(2, 16, 0);
						MyScreen.createNpc(3, 16, 0);
						MyScreen.createNpc(4, 16, 0);
					}
				}
				
				dealErr();//减速效果
				dealOut();
				// Updated after movement so draw() places the escape effect at the current
				// position.
				leg_y=bs.getY()+NpcBaseData.getEliteY(npcName);
				dealElite();
				dealNpcSkill();
			}
		}
	}

	/**
	 * Lowest speed factors setSp allows: 20% for most types and 15% for NPC7.
	 */
	private static final float SPAVERAGE=0.2f;//平均速度
	private static final float SPEXCEP=0.15f;//平均速度
	private final static int SKILLTIME=1000;
	/**
	 * Starts the escape once NpcToMapOut reports this NPC out, then runs a five-step fade. When
	 * dealLastBuffer returns -1 the NPC is removed and Map is told where it left.
	 */
	private void dealOut(){
		if(!isShowEff){
			if(NpcToMapOut.isNpcOut(Map.pass, this)){
				isShowEff=true;
				musicPool.play(1);
			}
		}else{
			if(ebOut.dealLastBuffer(5, 4f,false)==-1){
				isHidden=true;
				isCreate=false;
				int place=bs.getPlace();
				float x=getXC(),y=getYC();
				// The reported exit point is nudged 20 px along the direction given by the facing
				// place 1 to 4.
				switch(place){
				case 1:y+=20;break;
				case 2:y-=20;break;
				case 3:x+=20;break;
				case 4:x-=20;break;
				}
				Map.setNpcOut(NpcBaseData.getUnit(npcName),x,y
						);
			}else{
				// Alpha drops by a fifth per step; at index 2 it is 1 - 2/5 = 0.6.
				bs.setAlpha(1.0f-(float)ebOut.getIndex()/5f);
			}
			
		}
	}
	/**
	 * Ends each slow once its time has passed. With slowTime 2, the slow clears on the first tick
	 * where slowElapsed exceeds 2000 ms, and the timers reset to zero.
	 */
	private void dealErr(){
		//状态持续时间
		if(isSlow){
			if((slowElapsed+=MyScene.getSleep())<=(slowTime*1000)){
				
			}else{
				slowElapsed=0;
				slowTime=0;
				isSlow=false;
			}
		}
		if(isTdSlow){
			if((slowTdElapsed+=MyScene.getSleep())>(slowTdTime*1000)){
				slowTdElapsed=0;
				slowTdTime=0;
				isTdSlow=false;
			}else{
				
			}
			
		}
	}
	/**
	 * ebElite drives both the grade-2 elite ring and the boss ring, so they animate in step.
	 */
	private EffBuffer ebElite=new EffBuffer();//光圈
	private EffBuffer ebOut=new EffBuffer();
	//光圈
	private void drawElite(Canvas c){
		if(grade==2){
			TdBitData.npcElite[ebElite.getIndex()].drawTexture(c,bs.getX()+NpcBaseData.getEliteX(npcName)-35,bs.getY()+NpcBaseData.getEliteY(npcName)-20,null);
		}
	}
	private void drawHalo(Canvas c){//Boss光圈
		if(npcName>=BOSS1){
			TdBitData.bossElite[ebElite.getIndex()].drawTexture(c,bs.getX()+NpcBaseData.getEliteX(npcName)-35,bs.getY()+NpcBaseData.getEliteY(npcName)-20,null);
		}	
	}
	private void dealElite(){
		ebElite.dealBuffer(TdBitData.npcElite.length, 3.f);
	}
	/**
	 * Picks the sequence by facing: place 1 is up, 2 down, 3 left, and 4 or anything else is the
	 * left sequence mirrored. Casting forces down. is=true applies the slow tint.
	 */
	private void setErr(boolean is){
		// A grade-1 (colour elite) NPC keeps its tint from being cleared.
		boolean isColorElite=grade==1;
		int place=bs.getPlace();
		if(skillTime!=-1){
			place=2;
		}
		switch(place){
		case 1:{
			bs.setSequence(bitup);
			if(is){
				setChagetPs(0.8f,0.4f,1);
			}else if(!isColorElite){
				bs.cleanP();
			}
			bs.setTurnLR(false);
		};break;
		case 2:{
			bs.setSequence(bitdown);
			if(is){
				setChagetPs(0.8f,0.4f,1);
			}else if(!isColorElite){
				bs.cleanP();
			}
			bs.setTurnLR(false);
		};break;
		case 3:{
			bs.setSequence(bitleft);
			if(is){
				setChagetPs(0.8f,0.4f,1);
			}else if(!isColorElite){
				bs.cleanP();
			}
			bs.setTurnLR(false);
		};break;
		case 4:{
			bs.setSequence(bitleft);
			if(is){
				setChagetPs(0.8f,0.4f,1);
			}else if(!isColorElite){
				bs.cleanP();
			}
			bs.setTurnLR(true);
		};break;
		default:{
			bs.setSequence(bitleft);
			if(is){
				setChagetPs(0.8f,0.4f,1);
			}else if(!isColorElite){
				bs.cleanP();
			}
			bs.setTurnLR(true);
		};break;
		}
	}
	/**
	 * Dispatches the current formation state 10 to 13 to its JGTArrayEff handler; other states do
	 * nothing.
	 */
	public static void dealArray(){
		switch(Map.arrayState){
		case 10:JGTArrayEff.dealDDBZT();break;
		case 11:JGTArrayEff.dealJGT();break;
		case 12:JGTArrayEff.dealDTLH();break;
		case 13:JGTArrayEff.dealTXMX();break;
		}
	}
	/**
	 * Some types move only during certain animation frames, which gives a stepping gait: NPC4 on
	 * frames 7 to 14, NPC10 from frame 7, and BOSS6 on frames 6 to 8. BOSS1 also speeds up within
	 * its step, so frame 8 adds 0.8 to its speed.
	 */
	private void dealType(){
		int frame=bs.getFrame();
		switch (npcName) {
		case NPC4:{
			if(frame>=7&&frame<=14){
				setSp(npcGra.speed);
				bs.move();
			}
		};break;
		case NPC10:{
			if(frame>=7){
				setSp(npcGra.speed);
				bs.move();
			}
		};break;
		case BOSS1:{
			if(frame>=5&&frame<=10){
				setSp((npcGra.speed+frame*0.1f));
				bs.move();
			}
		};break;
		case BOSS6:{
			if(frame>=6&&frame<9){
				setSp(npcGra.speed);
				bs.move();
			}
			// BOSS6 tries its copy only after frame 9.
			if(frame>9){
				copy();
			}
		};break;
		default:{
			setSp(npcGra.speed);
			bs.move();
		};break;
		}
	}
	
	/**
	 * Builds a speed factor from percentage reductions. For example, slowGra 30 and slowTdGra 20
	 * with no other effects give (100-30-20)/100 = 0.5, and NPC7 then gets 0.45. The factor is
	 * floored at SPAVERAGE or SPEXCEP, then frenzy and acceleration multiply the result.
	 */
	private void setSp(float sp){
		float ls=(
			(100-(Map.arrayState==10?ArrayBaseData.LOSESP:0)
				-(isSlow?slowGra:0)
						-(isTdSlow?slowTdGra:0)
						-(FuZhuPlay.isType1?FuZhuData.LOSESP:0))/100f);
		if(npcName==NPC7){
			ls*=0.9f;
			if(ls<=SPEXCEP){
				ls=SPEXCEP;
			}
		}else{
			if(ls<=SPAVERAGE){
				ls=SPAVERAGE;
			}
		}
		sp*=ls;
		if(isCs){
			sp*=NpcSkillData.KHJSD;
		}
		if(isJs){
			sp*=NpcSkillData.JSBL;
		}
		bs.setSp(sp);
	}
	/**
	 * Writes the hit centre into the caller's PointF rather than allocating a new one.
	 */
	public void getPoint(PointF f){
		float x=getXC();
		float y=getYC();
		f.set(x, y);
	}
	/**
	 * 40 by 20 box around the hit centre, or OUTR when the NPC cannot be hit.
	 */
	public RectF getMoveRect(){
		RectF r;
		if(isDieBom||isHidden||!isCreate){
			r=OUTR;
		}else{
			float x=getXC();
			float y=getYC();
			r=new RectF(x-20, y-10, x+20, y+10);
		}
		return r;
	}
	/**
	 * Full sprite bounds from its position and size.
	 */
	public RectF getR(){
		RectF r;
		if(isDieBom||isHidden||!isCreate){
			r=OUTR;
		}else{
			float x=bs.getX();
			float y=bs.getY();
			r=new RectF(x,y,x+bs.getWH(true),y+bs.getWH(false));
		}
		return r;
	}
	/**
	 * Like getMoveRect, but returns null when the hit centre lies outside the 0..P.w by 0..P.h
	 * screen, so callers must handle both null and OUTR.
	 */
	public RectF getRect(){
		RectF r;
		if(isDieBom||isHidden||!isCreate){
			r=OUTR;
		}else{
			float x=getXC();
			float y=getYC();
			if(x<0||x>P.w||y<0||y>P.h){
				r=null;
			}else{
				r=new RectF(x-20, y-10, x+20, y+10);
				
			}
		}
		return r;
	}
	public float getX(){
		return bs.getX();
	}
	public float getY(){
		return bs.getY();
	}
	/**
	 * Hit centre: sprite position plus a per-type offset from NpcBaseData.
	 */
	public float getXC(){
		return bs.getX()+NpcBaseData.getByAtkX(npcName);
	}
	public float getYC(){
		return bs.getY()+NpcBaseData.getByAtkY(npcName);
	}
	//血量处理
	public void setAtk(TdAtkData data){//掉血
		// A type-3 attack kills any non-boss outright. isDieBom is set first, so the lowHp call
		// that follows is skipped by its own guard.
		if(!isDieBom&&!isHidden&&isCreate){
			if((data.type==3&&npcName<BOSS1)
					){
				npcGra.setKill();
				Map.opd.chageND(1);
				isDieBom=true;
			}
			lowHp(data);

			int addErrState=data.addErrState;
			// Only one status is applied per hit, in order: freeze, magic slow, tower slow; a hit
			// with none of these shows the hit effect and the health bar.
			if(Utils.isContains(addErrState, AtkType.CONGELATION1,AtkType.CONGELATION2,AtkType.CONGELATION3,AtkType.CONGELATION4)){
					bfCount=0;
					bfTime=MagicBaseData.getBfTime(addErrState);
					if(isFireFreak()){//火属性怪冰冻时间减半
						bfTime=bfTime/2;
					}
					// The boss rule runs after halving, so BOSS4 is also frozen for exactly 1 s;
					// NPC7 with bfTime 2 gets 1 s.
					if(isBoss()){//Boss冰冻时间固定1s
						bfTime=1;
					}
					// Restarts the animation and ice effect so the freeze always begins from frame
					// 0.
					bs.setFrame(0);
					conEb.setIndex(0);
					isCon=true;
					//向魔法区传递被魔法攻击状态
					Map.mo.setString("npc进入冰冻状态持续时间"+bfTime+"s");
				}else if(Utils.isContains(addErrState, AtkType.MAGICLOSESP1,AtkType.MAGICLOSESP2,AtkType.MAGICLOSESP3)){
					slowTime=MagicBaseData.getBfTime(addErrState);
					slowGra=MagicBaseData.getLoseBF(addErrState);
					isSlow=true;
					//向魔法区传递魔法攻击状态
					Map.mo.setString("npc受到魔法减速度状态持续时间"+slowTime+"s");
				}else if(Utils.isContains(addErrState, AtkType.TDATKLOSE1,AtkType.TDATKLOSE2,AtkType.TDATKLOSE3)){
					slowTdTime=MyTdData.LOSETIME;
					slowTdGra=MyTdData.getLostSp(MyTdData.getLoseLv(addErrState));
					isTdSlow=true;
				//向魔法区传递塔攻击减速度状态
					Map.mo.setString("npc受到塔攻击减速度状态持续时间"+slowTdTime+"s");
				}else{
					eff1.setPlay(this);
					hp.setShow();
			}
		}
	}
	private boolean isFireFreak(){
		return npcName==NPC7||npcName==BOSS4;
	}
	private boolean isBoss(){
		return npcName>=BOSS1;
	}
	/**
	 * npcGra.lowHp reports whether the hit was fatal; only then does setDie start the death
	 * animation.
	 */
	public void lowHp(TdAtkData data){
		if(!isDieBom&&!isHidden&&isCreate)
		if(npcGra.lowHp(data.atk,data.type,data.addErrState,data.isPow,this)){
			setDie();
		}
	}
	/**
	 * Sends the amount straight to npcGra.loseHp; setZy passes negative amounts to heal.
	 */
	public void loseHp(float lHp){
		npcGra.loseHp(lHp,this);
	}
	/**
	 * Clears any freeze and rewinds to frame 0 so deal() runs the death branch from its first
	 * frame.
	 */
	public void setDie(){
		isDieBom=true;
		isCon=false;
		bs.setFrame(0);
	}
	public boolean isDieBom(){
		return isDieBom;
	}
	public void setDXMX(){//单相麦霞
		npcGra.setLoseMaxHp();	
	}
	/**
	 * Types that the formation-12 debuff applies to, as used by drawArray.
	 */
	public boolean isLoseHp(){
		return npcName!=BOSS4&&npcName!=BOSS5&&npcName!=NPC7;
	}
	public boolean isByAtk(){
		return !isDieBom&&!isHidden&&isCreate;
	}
	
	public NpcGrade getNpcGra(){
		return npcGra;
	}
	/**
	 * Reports whether the NPC has been hidden after death or escape.
	 */
	public boolean isRes(){
		return isHidden;
	}
	public void setRes(boolean isHidden){
		this.isHidden = isHidden;
	}
	public void setCreate(){
		isCreate=true;
	}
	public boolean isCreate(){
		return isCreate;
	}
	public int getGrade() {
		return grade;
	}
	/**
	 * 精英怪 0:普通	1:变色	2:带光圈
	 * @param grade
	 */
	public void setGrade(int grade) {
		this.grade = grade;
	}
	/**
	 * Per-type tint for grade-1 elites; types without a case keep whatever tint they had.
	 */
	public void setChageColor(int name,TextTureSp[] T){
		switch(name){
		case NPC1:{
			setChagetPs(100,140,41);
		}break;
		case NPC2:{
			setChagetPs(200,100,-18);
		}break;
		case NPC3:{
			setChagetPs(92,-171,-17);
		}break;
		case NPC4:{
			setChagetPs(14,0,14);
		}break;
		case NPC5:{
			setChagetPs(0,0,-14);
		}break;
		case NPC6:{
			setChagetPs(0,0,15);
		}break;
		case NPC7:{
			setChagetPs(0,0,15);
		}break;
		case NPC8:{
			setChagetPs(0,0,15);
		}break;
		case NPC9:{
			setChagetPs(0,0,-40);
		}break;
		case NPC10:{
			setChagetPs(0,0,-39);
		}break;
		}
	}
	private final void setChagetPs(int r,int g,int b){
		bs.setChagePs(b, b, b);
	}
	private final void setChagetPs(float r,float g,float b){
		setChagetPs(200,200,200);
	}
	/**癫狂被动*/
	
	private void initCs(){
		if(cs==null)cs=new CrazySkill();
	}
	private void initCm(){
		if(cm==null)cm=new CrazySkill();
	}
	private void initZy(){
		if(zy==null)zy=new CrazySkill();
	}
	private void initZs(){
		if(zs==null)zs=new CrazySkill();
	}
	private void drawNpcSkill(Canvas c){
		drawCs(c);
		drawCm(c);
		drawZy(c);
		drawZs(c);
	}
	private void dealNpcSkill(){
		dealCs();
		dealCm();
		dealZy();
		dealZs();
		
		setCs();
		setZy();
		setCm();
	}
	private void drawCs(Canvas c){
		if(cs!=null){
			if(isCs){
				cs.draw(c, getX()-21,getY()-63,NpcBitmapData.CrazySkill);
			}
		}
	}
	private void drawCm(Canvas c){
		if(cm!=null){
			cm.draw(c,getX()-24,getY()-32,NpcBitmapData.ReticentSkill);
		}
	}
	private void drawZy(Canvas c){
		if(zy!=null){
			zy.draw(c,getX()-10,getY()-46,NpcBitmapData.TreatSkill);
		}
	}
	private void drawZs(Canvas c){
		if(zs!=null){
			if(isJs){
				zs.draw(c,getX()-19,getY()-63,NpcBitmapData.PaceSkill);
			}
		}
	}
	private void dealCs(){
		if(cs!=null){
			if(isCs){
				if(cs.deal(NpcBitmapData.CrazySkill)){
					cs.setShow(false);
				}
				// Frenzy ends once ebTime reports that KHCSSJ has passed, and ebTime is reset for
				// the next stage.
				if(ebTime.bufferTime(0, NpcSkillData.KHCSSJ)){
					ebTime.setIndex(0);
					isCs=false;
				}
			}
		}
	}
	/**
	 * BOSS2 frenzy fires at most twice: first when HP/HP_Max drops to KHTJ1, then at KHTJ2. It is
	 * not checked during another cast, and csCount==1 is tested before csCount==0, so one tick
	 * cannot fire both stages.
	 */
	private void setCs(){
		if(cs!=null&&!isCs){
			if(skillTime==-1){
				if(csCount<2){
					if(csCount==1){
						if(npcGra.Hp/npcGra.Hp_Max<=NpcSkillData.KHTJ2){
							csCount=2;
							isCs=true;
							cs.setShow(true);
							skillTime=0;
							musicPool.play(3);
						}
					}
					if(csCount==0){
						if(npcGra.Hp/npcGra.Hp_Max<=NpcSkillData.KHTJ1){
							csCount=1;
							isCs=true;
							cs.setShow(true);
							skillTime=0;
							musicPool.play(3);
						}
					}
				}
			}
		}
	}
	/**
	 * When the silence animation finishes, silences towers whose rect meets a 300 by 300 square
	 * around the hit centre, stopping at CMGJS towers; earlier entries in td take priority.
	 */
	private void dealCm(){
		if(cm!=null&&cm.deal(NpcBitmapData.CrazySkill)){
			cm.setShow(false);
			//每次最多沉默范围内的三座塔
			float x=getXC();
			float y=getYC();
			int count=0;
			for(int i=0,len=td.length;i<len;i++){
				if(count<NpcSkillData.CMGJS){
					if(Utils.isRectF(new RectF(x-150,y-150,x+150,y+150), td[i].getR())){
						count++;
						td[i].setIsCm(true);
					}
				}else{
					return;
				}
			}
		}
	}
	/**
	 * BOSS3 starts a silence cast every CMGTJ1 ms, with no HP condition.
	 */
	private void setCm(){
		if(cm!=null){
			if((cmTime+=MyScene.getSleep())>=NpcSkillData.CMGTJ1){
				cmTime=0;
				cm.setShow(true);
				skillTime=0;
				musicPool.play(3);
			}
		}
	}
	private void dealZy(){
		if(zy!=null&&zy.deal(NpcBitmapData.CrazySkill)){
			zy.setShow(false);
		}
	}
	/**
	 * BOSS5 heals by ZYFHLZ at most twice, at the ZYTJ1 and then the ZYTJ2 HP ratios, through a
	 * negative loseHp.
	 */
	private void setZy(){
		if(zy!=null){
			if(zyCount<2){
				if(zyCount==1){
					if(npcGra.Hp/npcGra.Hp_Max<=NpcSkillData.ZYTJ2){
						zyCount=2;
						zy.setShow(true);
						npcGra.loseHp(-NpcSkillData.ZYFHLZ,this);
						skillTime=0;
						musicPool.play(3);
					}
				}
				if(zyCount==0){
					if(npcGra.Hp/npcGra.Hp_Max<=NpcSkillData.ZYTJ1){
						zyCount=1;
						npcGra.loseHp(-NpcSkillData.ZYFHLZ,this);
						zy.setShow(true);
						skillTime=0;
						musicPool.play(3);
					}
				}
			}
		}
	}
	/**
	 * BOSS4 alternates: it waits JSTJ1 ms, then accelerates for JSSJ ms. jsCondition only advances
	 * while not accelerating.
	 */
	private void dealZs(){
		if(zs!=null){
			if(isJs){
				if(zs.deal(NpcBitmapData.CrazySkill)){
					zs.setShow(false);
				}
				if((jsTime+=MyScene.getSleep())>=NpcSkillData.JSSJ){
					jsTime=0;
					isJs=false;
				}
			}else{
				if((jsCondition+=MyScene.getSleep())>=NpcSkillData.JSTJ1){
					jsCondition=0;
					isJs=true;
					zs.setShow(true);
					skillTime=0;
					musicPool.play(3);
				}
			}
		}
	}
	/**
	 * On the end pass, an unfrozen BOSS6 whose move rect overlaps Utils.R1 sets the shared
	 * Map.isCopy flag and shows the copy effect; deal() then spawns NPCs when that effect
	 * finishes.
	 */
	private void copy(){
		//分身
		if(Map.isEndPass()){
			if(BOSS6==npcName){
				if (!isCon) {
					if (Utils.isRectF(Utils.R1, getMoveRect())) {
						Map.isCopy=true;
						bs.setSciShow(true);
						skillTime=0;
						musicPool.play(3);
					}
				}
			}
		}
	}
}
