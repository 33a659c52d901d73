/*
 * Mutable holder pairing an NPC with its id and a limit value.
 */
package xixi.avg.data;

import xixi.avg.npc.SuperNpc;

public class NpcVsTDMD{

	public SuperNpc npc;
	public float limit;
	public int npcId;

}
