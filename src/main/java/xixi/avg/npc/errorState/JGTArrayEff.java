/*
 * Drives the map-wide "array" effects. A single static EffBuffer is shared by every deal method,
 * so only one effect's frame index is meaningful at a time, and setIndex restarts whichever one is
 * running. dealTXMX and dealDTLH also act on the NPC array passed to setNpc, so setNpc must be
 * called before them. The getOffP methods return a per-NPC drawing offset, but they all reuse one
 * static Point.
 */
package xixi.avg.npc.errorState;

import android.graphics.Point;

import sr.xixi.tdhj.MyScene;

import xixi.avg.TDEff.TdBitData;
import xixi.avg.add.EffBuffer;
import xixi.avg.data.ArrayBaseData;
import xixi.avg.npc.NpcName;
import xixi.avg.npc.SuperNpc;
import xixi.utlis.Utils;

public class JGTArrayEff {
	private static SuperNpc npc[];
	private static EffBuffer effBuffer = new EffBuffer();
	/**
	 * Every getOffP call overwrites and returns this same Point, so callers must read it before
	 * the next call.
	 */
	private static Point offsetPoint = new Point();
	/**
	 * Counts accumulated MyScene.getSleep() values while DTLH is on cooldown.
	 */
	public static int cdDtlhBuffer;
	public static boolean isCDDTLH;
	public static void setNpc(SuperNpc npc_[]){
		npc = npc_;
	}
	public static void setIndex(int i){
		effBuffer.setIndex(i);
	}
	public static void dealJGT(){
		effBuffer.dealBuffer(TdBitData.arrayJGTEff.length, 10);
	}
	public static void dealTXMX(){
		effBuffer.dealBuffer(TdBitData.arrayDXMXEff.length, 3);
		// Every NPC whose move rect overlaps Utils.R gets setDXMX on each tick, not just once.
		for(int i = 0 ;i<npc.length;i++){
			if(Utils.isRectF(Utils.R,npc[i].getMoveRect())){
				npc[i].setDXMX();
			}
		}
	}
	public static void dealDTLH(){
		if(!isCDDTLH){
			if(effBuffer.dealBuffer(TdBitData.arrayDTLHEff.length, 6)){
				// The last frame starts the cooldown and rewinds the shared index.
				if(effBuffer.isFrame(TdBitData.arrayDTLHEff.length-1)){
					isCDDTLH = true;
					effBuffer.setIndex(0);
				}else if(effBuffer.isFrame(TdBitData.arrayDTLHEff.length-2)){
					for(int i = 0 ;i<npc.length;i++){
						SuperNpc n = npc[i];
						if(Utils.isRect(Utils.R, n.getMoveRect())){
							if(n.isLoseHp()){
								if(n.npcName==NpcName.NPC4){
									// NPC4 takes 1.5 times the base, so a LOSEHP of 10 deals 15.
									n.loseHp(ArrayBaseData.LOSEHP*1.5f);
								}else{
									n.loseHp(ArrayBaseData.LOSEHP);
								}
							}
						}
					}
				}
			}
		}else{
			//冷却时间
			cdDtlhBuffer+=MyScene.getSleep();
			// LOSECD is scaled by 1000 against the summed sleep values. A LOSECD of 3, for
			// example, needs a total of 3000 before DTLH can run again.
			if(cdDtlhBuffer>=ArrayBaseData.LOSECD*1000){
				cdDtlhBuffer = 0;
				isCDDTLH = false;
			}
		}
	}
	public static void dealDDBZT(){
		effBuffer.dealBuffer(TdBitData.arrayDDBZTEff.length, 5);
	}
	public static int getArrayIndex(){
		return effBuffer.getIndex();
	}
	/**
	 * 与npc名 匹配
	 */
	public static Point getOffPJGT(int npc_name){
		// The default equals the NPC1 case, so every name gets (-10, 30).
		offsetPoint.set(-10, 30);
		switch (npc_name) {
		case NpcName.NPC1:
			offsetPoint.set(-10, 30);
			break;
		}
		return offsetPoint;
	}
	public static Point getOffPTXMX(int npc_name){
		// Unlisted names keep this default of (-5, 55).
		offsetPoint.set(-5, 55);
		switch (npc_name) {
		case NpcName.NPC1:
			offsetPoint.set(-5, 55);
			break;
		case NpcName.NPC2:
			offsetPoint.set(-5, 60);
			break;
		case NpcName.NPC3:
			offsetPoint.set(0, 20);
			break;
		case NpcName.NPC4:
			offsetPoint.set(-21, 29);
			break;
		case NpcName.NPC5:
			offsetPoint.set(-1, 32);
			break;
		case NpcName.NPC6:
			offsetPoint.set(-1, 42);
			break;
		case NpcName.NPC7:
			// NPC7, NPC10 and BOSS4 return null instead of a point, so callers must check for it.
			return null;
		case NpcName.NPC8:
			offsetPoint.set(-2, 39);
			break;
		case NpcName.NPC9:
			offsetPoint.set(-3, 46);
			break;
		case NpcName.NPC10:
			return null;
		case NpcName.BOSS1:
			offsetPoint.set(-17, 25);
			break;
		case NpcName.BOSS2:
			offsetPoint.set(-30, 50);
			break;
		case NpcName.BOSS3:
			offsetPoint.set(-24, 36);
			break;
		case NpcName.BOSS4:
			return null;
		case NpcName.BOSS5:
			offsetPoint.set(-13, 40);
			break;
		case NpcName.BOSS6:
			offsetPoint.set(-13, 36);
			break;
		}
		return offsetPoint;
	}
	/**与npc名 匹配
	 */
	public static Point getOffPDTLH(int npc_name){
		// Names not listed below get (0, 0).
		offsetPoint.set(0, 0);
		switch (npc_name) {
		case NpcName.NPC1:
			offsetPoint.set(18, 61);
			break;
		case NpcName.NPC2:
			offsetPoint.set(18, 45);
			break;
		case NpcName.NPC3:
			offsetPoint.set(26, 24);
			break;
		case NpcName.NPC4:
			offsetPoint.set(4, 40);
			break;
		case NpcName.NPC5:
			offsetPoint.set(24, 31);
			break;
		case NpcName.NPC6:
			offsetPoint.set(23, 45);
			break;
		case NpcName.NPC7:
			offsetPoint.set(22, 45);
			break;
		case NpcName.NPC8:
			offsetPoint.set(23, 45);
			break;
		case NpcName.NPC9:
			offsetPoint.set(16, 58);
			break;
		case NpcName.NPC10:
			offsetPoint.set(24, 20);
			break;
		case NpcName.BOSS1:
			offsetPoint.set(5, 41);
			break;
		case NpcName.BOSS2:
			offsetPoint.set(-8, 35);
			break;
		case NpcName.BOSS3:
			offsetPoint.set(0, 26);
			break;
		case NpcName.BOSS4:
			offsetPoint.set(9, 30);
			break;
		case NpcName.BOSS5:
			offsetPoint.set(12, 27);
			break;
		case NpcName.BOSS6:
			offsetPoint.set(9, 27);
			break;
		}
		return offsetPoint;
	}
	public static Point getOffPDDBZT(int npc_name){
		// As in getOffPJGT, every name gets the same offset, here (-12, -30).
		offsetPoint.set(-12, -30);
		switch (npc_name) {
		case NpcName.NPC1:
			offsetPoint.set(-12, -30);
			break;
		}
		return offsetPoint;
	}
}
