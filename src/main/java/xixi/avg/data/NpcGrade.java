/*
 * Holds one NPC's health, speed, position and defense values and applies hits to them. setNpcData
 * loads the values and clears any cap reduction. lowHp handles tower hits after defense and
 * returns whether the NPC died, leaving the death to the caller, while loseHp applies fixed
 * amounts and calls setDie itself. setLoseMaxHp shrinks the cap and current health once until
 * resMaxHp restores the cap, and each hit is logged through Map.mo.
 */
package xixi.avg.data;

import xixi.avg.Map;
import xixi.avg.eff.PlayHpEff;
import xixi.avg.npc.NpcName;
import xixi.avg.npc.SuperNpc;
import xixi.utlis.Utils;

public class NpcGrade {

	/**
	 * MAXHP is the loaded cap, Hp_Max the current cap that setLoseMaxHp may lower, and Hp the
	 * current health.
	 */
	public float MAXHP = 1000f, Hp_Max = 1000f, Hp = 1000f, speed, nx, ny, pd,
			md;


	public NpcGrade() {
		super();
	}
	

	public void setNpcData(float hp_max, float hp, float speed, float nx,
			float ny, float pd, float md) {
		MAXHP = Hp_Max = (int) hp_max;
		Hp = (int) hp;
		this.speed = Utils.getFloatLen(speed, 2);
		this.nx = Utils.getFloatLen(nx, 2);
		this.ny = Utils.getFloatLen(ny, 2);
		this.pd = Utils.getFloatLen(pd, 2);
		this.md = Utils.getFloatLen(md, 2);
		resMaxHp();
	}

	public boolean lowHp(float damge, float npcType, int towerName,
			boolean isPow, SuperNpc npc) {
		int arrayState = Map.arrayState;
		float a = 1f, pd = this.pd, md = this.md;
		String str = "";
		if (towerName == 1 && npc.npcName == NpcName.NPC4) {
			a = 1.1f;
		}
		if (isPow) {
			str="并发生暴击";
		}
		if (arrayState == 11) {
			pd *= ArrayBaseData.LOSEDEF;
			md *= ArrayBaseData.LOSEDEF;
		}
		// Example: damage 40 against pd 15 with npcType 1 leaves 25; if npc.isCs it falls to about
		// 2.5; anything at or below 0 becomes 1.
		if (npcType == 1) {
			damge -= pd;
		}
		if (npcType == 2)
			damge -= md;
		damge *= a;
		if (npc.isCs) {
			damge *= 1 - NpcSkillData.KHJSH;
		}
		
		if (damge <= 0) {
			damge = 1f;
		}
		if (isPow) {
			PlayHpEff.setHp((int) damge, npc.getX(), npc.getY());
		}
		if (Hp - damge > 0) {
			Hp -= damge;
			Map.mo.setString("敌人受攻击"+str+"减血"+damge);
			return false;
		} else {
			Hp = 0f;
			if (3 == towerName) {
				npc.isKillLyl=true;
			} else {
				npc.isKillLyl=false;
			}
			Map.mo.setString("敌人受攻击死亡");
			return true;
		}
	}

	/**
	 * A negative f heals, capped at Hp_Max.
	 */
	public void loseHp(float f, SuperNpc npc) {
		if (Hp - f > 0) {
			if (Hp - f <= this.Hp_Max) {
				Hp -= f;
			} else {
				Hp = this.Hp_Max;
			}
			Map.mo.setString("敌人受固定伤害攻击减血"+f);
		} else {
			Hp = 0f;
			npc.setDie();
			Map.mo.setString("敌人受攻击死亡");
		}
	}

	public void setKill() {
		this.Hp = 0;
		Map.mo.setString("敌人受既死攻击");
	}

	private boolean isLoseHp;

	public void setLoseMaxHp() {
		if (!isLoseHp) {
			isLoseHp=true;
			Hp_Max*=(100-ArrayBaseData.LOSEHPMAX)/100f;
			// Scaling Hp by the same factor keeps getHpScale unchanged; resMaxHp later restores
			// only the cap, not Hp.
			Hp*=(100-ArrayBaseData.LOSEHPMAX)/100f;
		}
	}
	
	public void resMaxHp(){
		isLoseHp=false;
		Hp_Max=MAXHP;
	}
	
	public float getHpScale() {
		return Hp / Hp_Max;
	}
}
