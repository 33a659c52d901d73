/*
 * Integer ids used as switch keys by NpcManager for spawn and sprite offsets, and by NpcProp to
 * pick which props a boss drops.
 */
package xixi.avg.npc;

/**
 * Ids 1 to 10 are regular NPCs and 11 to 16 bosses.
 */
public interface NpcName {
	public final int NPC1 = 1;
	public final int NPC2 = 2;
	public final int NPC3 = 3;
	public final int NPC4 = 4;
	public final int NPC5 = 5;
	public final int NPC6 = 6;
	public final int NPC7 = 7;
	public final int NPC8 = 8;
	public final int NPC9 = 9;
	public final int NPC10 = 10;

	public final int BOSS1 = 11;
	public final int BOSS2 = 12;
	public final int BOSS3 = 13;
	public final int BOSS4 = 14;
	public final int BOSS5 = 15;
	public final int BOSS6 = 16;
}
