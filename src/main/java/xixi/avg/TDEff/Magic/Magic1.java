/*
 * Runs one spell cast from start to end: setBegin checks the slot's cooldown flag, starts the
 * cooldown, and dealSetData loads the sprite frames and position for the type. deal then adds
 * frame time and calls dealMagicAtk once per step, which advances frames and, at set frames, calls
 * setAtkNpc to hit npcs inside the spell area (MAGIC4 buffs towers instead); draw paints the
 * current frames. The npc array, tower array and per-slot cooldown arrays are static, so every
 * instance shares them, and setNpc and setTD must be called before a cast reaches setAtkNpc.
 * dealCd and drawCd advance and draw cooldowns per selected slot, and get and get_ map types to
 * save order.
 */
package xixi.avg.TDEff.Magic;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import sr.xixi.tdhj.MyScene;

import xixi.avg.MyTD;
import xixi.avg.TDEff.TDEffArrow;
import xixi.avg.TDEff.TdBitData;
import xixi.avg.data.MagicBaseData;
import xixi.avg.data.NpcVsTDMD;
import xixi.avg.npc.SuperNpc;
import xixi.avg.sprite.BitmapsSprite;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

public class Magic1
{
	/**
	 * Indexed by key slot, not by magic type. setBegin sets a flag; dealCd or init clears it.
	 */
	public static boolean []isMagicCd=new boolean[7];
	/**
	 * Time since the slot's cast, summed from MyScene.getSleep in dealCd, and compared with
	 * dealStateCd.
	 */
	private static long []showTime=new long[7];
	/**
	 * One marker per slot, drawn by drawCd only on slots that are not in cooldown.
	 */
	private static MagicWarn[]mw=new MagicWarn[7];
	//是否要2倍设(3级)
	private final static boolean ISDOUBLE=false;
	/**
	 * The values are not in name order: MAGIC4 is 5, MAGIC5 is 6 and MAGIC6 is 4. get and get_
	 * convert between these values and the save order.
	 */
	public static final byte MAGIC1=1;
	public static final byte MAGIC2=2;
	public static final byte MAGIC3=3;
	public static final byte MAGIC4=5;
	public static final byte MAGIC5=6;
	public static final byte MAGIC6=4;
	public static final byte MAGIC7=7;
	
	/**
	 * Fills every slot so that drawCd never reads a null marker.
	 */
	static
	{
		for(int i=0;i<mw.length;i++)
		{
			mw[i]=new MagicWarn();
		}
	}
	public static void init()
	{
		for(int i=0;i<showTime.length;i++)
		{
			showTime[i]=0;
			isMagicCd[i]=false;
		}
	}

	/**
	 * Shared scratch point returned by getMagicP; read it before the next call, since every
	 * instance writes the same object.
	 */
	private static final PointF p=new PointF();
	/**
	 * bs is the main animation; bs1 is the second one, used for the MAGIC3 level 3 burst and the
	 * MAGIC6 bombs.
	 */
	private BitmapsSprite bs=new BitmapsSprite();
	private BitmapsSprite bs1=new BitmapsSprite();
	/**
	 * Sleep time summed since the last animation step.
	 */
	private int buffer;
	private boolean isBegin;
	private float x;
	private float y;
	private int atkCount;
	//技能数据等级(1,2,3)
	private int lv;
	/**
	 * npc1 is the full npc array from setNpc; npc is a working copy that lockNpc refills and
	 * dealTD removes the picked npc from.
	 */
	private static SuperNpc[]npc1;
	private static List<SuperNpc> npc=new ArrayList<SuperNpc>();
	//之点选的npc
	private SuperNpc npcL;
	private static MyTD[]td;
	/**
	 * 0 after setEnd, which matches no case in dealMagicAtk or setAtkNpc.
	 */
	private int type;
	//在炸开后如果出一个效果
	private boolean isBs1;
	public Magic1()
	{
		lv=1;
	}
	public static void setNpc(SuperNpc[]npc)
	{
		npc1=npc;
	}
	public static void setTD(MyTD[]td)
	{
		Magic1.td=td;
	}
	/**
	 * Paints only while a cast runs. For MAGIC1 the sprite is moved to the locked npc on every
	 * draw, so the effect follows it.
	 */
	public void draw(Canvas c)
	{
		if(isBegin)
		{
			if(type==MAGIC1)//如果是点选式要用分开画
			{
				if(npcL!=null)
				{
					float l=npcL.getX();
					float t=npcL.getY();
					PointF p=getMagicP(npcL.npcName);
					bs.setPosition(p.x+l, p.y+t);
					bs.paint(c);
				}else
				{
					bs.paint(c);
				}
			}else
			{
				bs.paint(c);
			}
			//炸弹战
			if(type==MAGIC6&&isBs1)
			{
				// Extra bombs from w=40 and h=20. Example: bs at (100,50) at lv 3 draws bs1 at
				// (20,30), (180,30), (60,70) and (140,70); lv 2 draws only the last two, and lv 1
				// draws none.
				float x=bs.getX();
				float y=bs.getY();
				int w=40;
				int h=20;
				if(lv>2)
				{
					bs1.setPosition(x-w*2, y-h);
					bs1.paint(c);
					bs1.setPosition(x+w*2, y-h);
					bs1.paint(c);
				}
				if(lv>1)
				{
					bs1.setPosition(x-w, y+h);
					bs1.paint(c);
					bs1.setPosition(x+w, y+h);
					bs1.paint(c);
				}
				
			}
			//--极冰冻必须画
			if(type==MAGIC3&&isBs1)
			{
				// The burst is drawn over the same spot as the ice sprite.
				float x=bs.getX();
				float y=bs.getY();
				bs1.setPosition(x, y);
				bs1.paint(c);
			}
		}
		
		
	}
	//获取照于魔法的脚的站位
	private static PointF getMagicP(int type)
	{
		// Reset first, so an npcName outside 1..16 gives no offset. Example: npcName 1 gives
		// (-46,-106), which places bs at the npc's x-46, y-106.
		p.set(0, 0);
		switch(type)
		{
			case 1:
				p.set(-46.0f,-106.0f);
				break;
			case 2:
				p.set(-43.0f,-89.0f);
				break;
			case 3:
				p.set(-48.0f,-67.0f);
				break;
			case 4:
				p.set(-28.0f,-80.0f);
				break;
			case 5:
				p.set(-48.0f,-73.0f);
				break;
			case 6:
				p.set(-50.0f,-94.0f);
				break;
			case 7:
				p.set(-31.0f,-86.0f);
				break;
			case 8:
				p.set(-49.0f,-92.0f);
				break;
			case 9:
				p.set(-47.0f,-106.0f);
				break;
			case 10:
				p.set(-54.0f,-74.0f);
				break;
			case 11:
				p.set(-34.0f,-95.0f);
				break;
			case 12:
				p.set(-17.0f,-88.0f);
				break;
			case 13:
				p.set(-26.0f,-72.0f);
				break;
			case 14:
				p.set(-36.0f,-82.0f);
				break;
			case 15:
				p.set(-38.0f,-79.0f);
				break;
			case 16:
				p.set(-34.0f,-62.0f);
				break;
		}
		return p;
	}
	public void deal()
	{
		if(isBegin)//动画才跑
		{
			// Adds the scene's frame time on each deal call.
			buffer+=MyScene.getSleep();
			// One animation step per threshold. Example: MAGIC1 gives 1.0*41 = 41, and a type
			// missing from getTimeF gives 2.5*41 = 102.5.
			if(buffer>=getTimeF(type)*41)
			{
				// The buffer is reset, not reduced, so any time past the threshold is dropped.
				buffer=0;
				dealMagicAtk();
			}
		}
	}
	//结束
	public void setEnd()
	{
		// Rewinds both sprites and clears the type and flags; the slot's cooldown is left running.
		bs.setFrame(0);
		bs1.setFrame(0);
		this.buffer=0;
		this.isBegin=false;
		isBs1=false;
		this.type=0;
	}
	//对魔法的攻击时间
	private float getTimeF(int type)
	{
		// Fallback for any type not listed, including MAGIC4.
		float time=2.5f;
		switch(type)
		{
			case MAGIC1:
				time=1.0f;
				break;
			case MAGIC2:
				time=2.0f;
				break;
			case MAGIC3:
				time=3.0f;
				break;
			case MAGIC6:
				time=1.0f;
				break;
			case MAGIC5:
				time=2.0f;
				break;
			case MAGIC7:
				time=2.0f;
				break;
		}
		return time;
	}
	private boolean isAtkDouble()
	{
		boolean isD=false;
		return isD;
	}
	//到点后产生的效果~直接作用于npc
	//===技能攻击的时间点
	private void dealMagicAtk()
	{
		// Each call is one animation step. Most types hit at one frame and finish at the last
		// frame by clearing isBegin only, which leaves the frames and type for setEnd to reset.
		switch(type)
		{
			//--锁定型
			case MAGIC1:
				SuperNpc n=npcL;
				if(bs.isLastFrame())
				{
					isBegin=false;
				}else
				{
					//锁的第1下
					if(n!=null&&bs.isFrame(4))
					{
						// Only the locked target is hit, once, at frame 4. MAGIC1 has no case in
						// setAtkNpc.
						n.setAtk(MagicBaseData.getAtk(type,lv));
						isAtkDouble();
					}
					bs.NextFrame();
				}
				break;
			//--点阵型
			case MAGIC2:
				if(bs.isLastFrame())
				{
					isBegin=false;
				}else
				{
					// One area hit, at frame 1.
					if(bs.isFrame(1))
					{
						setAtkNpc();
					}
					bs.NextFrame();
				}
				break;
			//--目标型
			case MAGIC3:
					// At level 3 the ice does not end at its last frame. At frame 10 it starts bs1
					// on the same frames, and the cast ends only when bs1 reaches its last frame.
					// Levels 1 and 2 end when bs reaches its last frame.
					if(lv==3)
					{
						if(bs.isFrame(10))
						{
							//冰爆效果
							bs1.setFrameSequence(bs.getT());
							bs1.setFrame(0);
							isBs1=true;
						}
					}else
					{
						if(bs.isLastFrame())
						{
							isBegin=false;
						}
					}
					//冰
					if(!bs.isLastFrame())
					{
						// The ice hits at frames 6 and 12, and the level 3 burst hits again at its
						// own frames 6 and 12, for up to four area hits in all.
						if(bs.isFrame(6))
						{
							setAtkNpc();
						}
						if(bs.isFrame(12))
						{
							setAtkNpc();
						}
						bs.NextFrame();
					}
					//爆
					if(isBs1)
					{
						if(bs1.isLastFrame())
						{
							// The end of the burst ends the whole cast and rewinds bs.
							isBs1=false;
							isBegin=false;
							bs.setFrame(0);
						}else
						{
							if(bs1.isFrame(6))
							{
								setAtkNpc();
							}
							if(bs1.isFrame(12))
							{
								setAtkNpc();
							}
							bs1.NextFrame();
						}
					}
			
				//要分两段动画
				break;
			// The bombs appear at frame 2 and deal damage at frame 3. From then on bs1 advances in
			// the same step as bs, two frames behind it. Within this case type is always MAGIC6,
			// so the cast ends only once bs1 also sits on its last frame.
			case MAGIC6:
				if(bs.isLastFrame())
				{
					if(type==MAGIC6)
					{
						if(bs1.isLastFrame())
						{
							isBegin=false;
						}
					}else
					{
						isBegin=false;
					}
				}else
				{
					//炸弹战
					if(type==MAGIC6)
					{
						if(bs.isFrame(2))
						{
							isBs1=true;
							//有几个出来跟着什么升级等级攻击
						}
						if(bs.isFrame(3))
						{
							setAtkNpc();
						}
					}
					bs.NextFrame();
				}
				if(isBs1)
				{
					bs1.NextFrame();
				}
				break;
			//--辅助型（对可更友军或城墙）
			case MAGIC4:
				// Hits at frame 5; for this type setAtkNpc raises tower attack rather than hurting
				// npcs.
				if(bs.isLastFrame())
				{
					isBegin=false;
				}else
				{
					if(bs.isFrame(5))
					{
						setAtkNpc();
					}
					bs.NextFrame();
				}
				break;
			case MAGIC5:
				// MAGIC5 hits at frame 1, and MAGIC7 below hits at frame 2; each ends at its last
				// frame.
				if(bs.isLastFrame())
				{
					isBegin=false;
				}else
				{
					if(bs.isFrame(1))
					{
						setAtkNpc();
					}
					bs.NextFrame();
				}
				
				break;
			//--封印
			case MAGIC7:
				if(bs.isLastFrame())
				{
					isBegin=false;
				}else
				{
					if(bs.isFrame(2))
					{
						setAtkNpc();
					}
					bs.NextFrame();
				}
				break;
				
		}
	}
	//锁定几个~锁定点选技能用
	private void lockNpc()
	{
		//加入npc集
		npc.removeAll(npc);
		// The list is emptied, then refilled from npc1 on each lock, so npcs removed by an earlier
		// dealTD come back.
		Collections.addAll(npc, npc1);
		npcL=dealTD(x, y);
	}
	//加攻击NPC
	private void setAtkNpc()
	{
		// Each damage type tests every npc rect against the area from
		// MagicBaseData.getMagic(type,lv,x,y) and applies getAtk(type,lv) to each npc that
		// overlaps it. Requires setNpc first.
		switch (type)
		{
			case MAGIC2:
				for(int i=0;i<npc1.length;i++)
				{
					SuperNpc n=npc1[i];
					RectF r=n.getRect();
						if(Utils.isRectF(r,MagicBaseData.getMagic(type,lv,x,y)))
						{
							n.setAtk(MagicBaseData.getAtk(type, lv));
						}
				
				}
				break;
			case MAGIC3:
				for(int i=0;i<npc1.length;i++)
				{
					SuperNpc n=npc1[i];
					RectF r=n.getRect();
						if(Utils.isRectF(r,MagicBaseData.getMagic(type,lv,x,y)))
						{
							n.setAtk(MagicBaseData.getAtk(type, lv));
						}
				}
				break;
			case MAGIC6:
				for(int i=0;i<npc1.length;i++)
				{
					SuperNpc n=npc1[i];
					RectF r=n.getRect();
						if(Utils.isRectF(r,MagicBaseData.getMagic(type,lv,x,y)))
						{
							n.setAtk(MagicBaseData.getAtk(type, lv));
						}
				}
				break;
			// MAGIC4 buffs towers inside the area instead of damaging npcs.
			case MAGIC4:
				// Requires setTD first; each tower whose rect overlaps the area gets the level's
				// bonus.
				for(int i=0;i<td.length;i++)
				{
					if(Utils.isRectF(td[i].getRectt(), MagicBaseData.getMagic(type,lv,x,y)))
					{
							td[i].setTdUpAtk(MagicBaseData.getLvState(lv));
					}
				}
				//buff
				break;
			case MAGIC5:
				for(int i=0;i<npc1.length;i++)
				{
					SuperNpc n=npc1[i];
					RectF r=n.getRect();
					if(Utils.isRectF(r,MagicBaseData.getMagic(type,lv,x,y)))
					{
						n.setAtk(MagicBaseData.getAtk(type, lv));
					}
				}
				
				break;
			case MAGIC7:
				for(int i=0;i<npc1.length;i++)
				{
					SuperNpc n=npc1[i];
					RectF r=n.getRect();
						if(Utils.isRectF(r,MagicBaseData.getMagic(type,lv,x,y)))
						{
							n.setAtk(MagicBaseData.getAtk(type, lv));
						}
				
				}
				break;
		}
	}
	/**
	 * Runs over the selected slots only. A slot's cooldown length comes from get(key.type)-1 and
	 * is always read at level index 0. Example: key type MAGIC6 (4) gives get 5, index 4, and
	 * dealStateCd then uses magic5Cd.
	 */
	public static void dealCd()
	{
		for(int i=0;i<MagicSelect.magicCount;i++)
		{
			if(isMagicCd[i])
			{
				MagicKey key=MagicSelect.rKey[i];
				//如果时间到
				showTime[i]+=MyScene.getSleep();
				if(showTime[i]>=dealStateCd(Magic1.get(key.type)-1,0))
				{
					isMagicCd[i]=false;
				}
			}
		}
	}
	//各魔法cd时间
	private static long dealStateCd(int index,int lv)
	{
		// Cooldown in ms: base seconds times 1000, cut by the percent from getBDEffct(2), with
		// integer division. Example: base 10 and bonus 20 give 10*1000*80/100 = 8000. An index
		// outside 0..6 gives 0, so the slot clears on the next dealCd.
		long s=0;
		switch(index+1)
		{
			case 1:
				s=MagicBaseData.magic1Cd[lv]*1000l*(100-MyScene.data.getBDEffct(2))/100l;
				break;
			case 2:
				s=MagicBaseData.magic2Cd[lv]*1000l*(100-MyScene.data.getBDEffct(2))/100l;
				break;
			case 3:
				s=MagicBaseData.magic3Cd[lv]*1000l*(100-MyScene.data.getBDEffct(2))/100l;
				break;
			case 6:
				s=MagicBaseData.magic6Cd[lv]*1000l*(100-MyScene.data.getBDEffct(2))/100l;
				break;
			case 5:
				s=MagicBaseData.magic5Cd[lv]*1000l*(100-MyScene.data.getBDEffct(2))/100l;
				break;
			case 4:
				s=MagicBaseData.magic4Cd[lv]*1000l*(100-MyScene.data.getBDEffct(2))/100l;
				break;
			case 7:
				s=MagicBaseData.magic7Cd[lv]*1000l*(100-MyScene.data.getBDEffct(2))/100l;
				break;
		}
		return s;
	}
	/**
	 * The overlay height falls from 95 to 0 as the cooldown runs. Example: 2000 of 8000 ms gives
	 * 95-23.75, cast to 71. The icon for slot i is playIcon[13-i], and the overlay image is
	 * playIcon[15].
	 */
	public static void drawCd(Canvas c)
	{
		for(int i=0;i<MagicSelect.magicCount;i++)
		{
			if(isMagicCd[i])
			{
				MagicKey key=MagicSelect.rKey[i];
				float x=TdBitData.playIcon[13-i].tx;
				float y=TdBitData.playIcon[13-i].ty;
				TdBitData.playIcon[15].brushDraw(c, x, y, 95, (int)(95-(showTime[i]/(dealStateCd(Magic1.get(key.type)-1,0)+0.0f)*95)), 0, 0, false, false, null);
			}
		}
		//cd显示标识
		for(int i=0;i<MagicSelect.magicCount;i++)
		{
			if(!isMagicCd[i])
			{
				TextTureSp t=TdBitData.playIcon[13-i];
				mw[i].draw(c, t.tx,t.ty);
			}
		}
	}
	//type:魔法点选序列
	//lv开手冲的时候确定
	public void setBegin(byte type,int c,float x,float y,int lv)
	{
		//看看是否cd中
		if(!isMagicCd[c])
		{
			// c is the slot index into the cooldown arrays. If that slot is already in cooldown
			// the call changes nothing. Otherwise the cooldown starts at the moment of the cast.
			showTime[c]=0;
			//是否开始cd
			isMagicCd[c]=true;
			// lv is set before dealSetData because MAGIC1's lock area, atkCount and the MAGIC5
			// scale all read it there.
			this.lv=lv;
			dealSetData(type, x, y);
			isBegin=true;
		}
	}
	private void dealSetData(byte type,float x,float y)
	{
		// x, y and type are stored first because lockNpc and dealTD read type, x and y to build
		// the target area.
		this.x=x;
		this.y=y;
		this.type=type;
		switch (type)
		{
			case MAGIC1:
				bs.setFrameSequence(TdBitData.magic1);
				bs.setPosition(x-75, y-157);
				atkCount=lv+2;
				lockNpc();
				MyTD.tdPlay(2);
				break;
			case MAGIC2:
				bs.setFrameSequence(TdBitData.magic2);
				bs.setPosition(x-134, y-320);
				MyTD.tdPlay(3);
				break;
			case MAGIC3:
				bs.setFrameSequence(TdBitData.magic3);
				bs.setPosition(x-196, y-306);
				MyTD.tdPlay(4);
				break;
			case MAGIC6:
				bs1.setFrameSequence(TdBitData.magic6);
				bs.setFrameSequence(TdBitData.magic6);
				bs.setPosition(x-106, y-449);
				MyTD.tdPlay(5);
				break;
			case MAGIC4:
				bs.setFrameSequence(TdBitData.magic4);
				bs.setPosition(x-255, y-190);
				MyTD.tdPlay(6);
				break;
			case MAGIC5:
				// Scales the shared frames by magic5Sacle[lv-1], so lv must be 1 to 3; any other
				// lv also leaves the position unset.
				TextTureSp.setScale(TdBitData.magic5, MagicBaseData.magic5Sacle[lv-1]);
				bs.setFrameSequence(TdBitData.magic5);
				switch (lv)
				{
					case 1:
						bs.setPosition(x-270, y-400);
						break;
					case 2:
						bs.setPosition(x-265, y-420);
						break;
					case 3:
						bs.setPosition(x-265, y-410);
						break;
				}
				 
				MyTD.tdPlay(7);
				break;
			case MAGIC7:
				bs.setFrameSequence(TdBitData.magic7);
				bs.setPosition(x-187, y-290);
				MyTD.tdPlay(8);
				break;
		}
	}
	/**
	 * Dispatches only while a cast runs, on event code 0, 1 or 2. The handlers below all return
	 * false, so the result is always false.
	 */
	public boolean down(int x, int y, int point,byte type)
	{
		boolean isD=false;
		if(isBegin)
		{
			switch(type)
			{
				case 0:
					isD=down(x, y, point);
					break;
				case 1:
					isD=up(x, y, point);
					break;
				case 2:
					isD=move(x, y, point);
					break;
			}	
		}
		return isD;
	}
	private boolean down(int x, int y, int point)
	{
		return false;
	}
	private boolean up(int x, int y, int point)
	{
		return false;
	}
	private boolean move(int x, int y, int point)
	{
		return false;
	}
	/**
	 *
	 * 功能:转换为存档魔法顺序
	 */
	public static int get(int type)
	{
		// Unknown types map to 0. Example: MAGIC6 (4) maps to 5.
		int k=0;
		switch(type)
		{
			case MAGIC1:
				k=1;
				break;
			case MAGIC2:
				k=2;
				break;
			case MAGIC3:
				k=3;
				break;
			case MAGIC6:
				k=5;
				break;
			case MAGIC4:
				k=6;
				break;
			case MAGIC5:
				k=4;
				break;
			case MAGIC7:
				k=7;
				break;
		}
		return k;
	}
	/**
	 *
	 * 功能:转换为存档魔法顺序(反向)
	 */
	public static int get_(int type)
	{
		// Inverse of get: it maps save order back to type, and unknown values give 0. Example: 5
		// gives MAGIC6 (4). For k from 1 to 7, get(get_(k)) equals k.
		int k=0;
		switch(type)
		{
			case 1:
				k=MAGIC1;
				break;
			case 2:
				k=MAGIC2;
				break;
			case 3:
				k=MAGIC3;
				break;
			case 5:
				k=MAGIC6;
				break;
			case 6:
				k=MAGIC4;
				break;
			case 4:
				k=MAGIC5;
				break;
			case 7:
				k=MAGIC7;
				break;
		}
		return k;
	}
	//点选目标
	private SuperNpc dealTD(float x, float y)
	{
		// Gathers the working-list npcs whose rects Utils.isRectRound finds inside the area.
		// Exactly one candidate is taken directly. Otherwise it takes the npc nearest to (x, y),
		// and on a tie the first one in list order wins. The pick is removed from the working
		// list.
		int i;
		List<SuperNpc> trueTd=new ArrayList<SuperNpc>();
		RectF rlimit=MagicBaseData.getMagic(type,lv,x, y);
		for(i=0;i<npc.size();i++)
		{
			//rlimit 必须是或在行程内
			SuperNpc s=npc.get(i);
			RectF n=s.getRect();
			if(Utils.isRectRound(rlimit, n))
			{
				trueTd.add(s);
			}
		}
		SuperNpc m;
		if(trueTd.size()!=1)
		{
			//获取距离------得到最短距离
			float []length=new float[trueTd.size()];
			List<NpcVsTDMD> tems=new ArrayList<NpcVsTDMD>();
			for(i=0;i<trueTd.size();i++)
			{
				SuperNpc n= trueTd.get(i);
				PointF p = new PointF();
				n.getPoint(p);
				NpcVsTDMD nt=new NpcVsTDMD();
				length[i]=nt.limit=TDEffArrow.getLineMD(p, new PointF(x, y));
				nt.npcId=i;
				nt.npc=n;
				tems.add(nt);
			}
			// Only length is sorted; tems keeps list order and is matched by value against the
			// smallest distance.
			dealSort(length);
			NpcVsTDMD t;
			Iterator<NpcVsTDMD> iterator = tems.iterator();
			while (iterator.hasNext()) {
				t = iterator.next();
				if (t.limit == length[0]) {
					m = t.npc;
					npc.remove(m);
					return m;
				}
			}
		}else
		{
			m=trueTd.get(0);
			npc.remove(m);
			return m;
		}
		return null;
	}
	//升序
	private static void dealSort(float[]listI)
	{
		// An in-place ascending selection sort that then prints every value. Example: {5,2,9}
		// swaps indexes 0 and 1 to give {2,5,9}, and later passes swap nothing.
		if(listI.length==1)
		{
			return;
		}
		//c是值
		float c = 0;
		int i;
		//index
		int j, k = 0;
		for(i=0;i<listI.length;i++){ 
			k=i; 
			c=listI[i];
			for(j=i;j<listI.length;j++){ 
				if(listI[j]<c){ 
					c=listI[j];k=j; 
				} 
			} 
			replace(listI,i,k); 
		} 
		for(i=0;i<listI.length;i++){ 
			System.out.println(i+"------------"+listI[i]); 
		}
	}
	//交换数据
	private static void replace(float[]data,int i,int j)
	{
		// Swaps two entries; when i equals j the array is unchanged.
		float b=data[i];
		data[i]=data[j];
		data[j]=b;
	}
}
