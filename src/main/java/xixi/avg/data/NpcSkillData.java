/*
 * Static tuning constants for NPC skills; NpcGrade.lowHp reads KHJSH, keeping about 10 percent of
 * the damage dealt to isCs NPCs.
 */
package xixi.avg.data;

public class NpcSkillData {

	public final static float KHTJ1 = 0.8f;
	public final static float KHTJ2 = 0.2f;
	public static final float KHJSH = 0.9f;
	public final static float KHJSD = 0.5f;
	public final static int KHCSSJ = 5000;

	public final static float JSTJ1 = 8000;
	public final static float JSSJ = 2000f;
	public final static float JSBL = 5.0f;

	public static final float ZYFHLZ = 800f;
	public final static float ZYTJ1 = 0.5f;
	public final static float ZYTJ2 = 0.1f;
	
	public static final int CMPX = 300;
	public static final int CMGJS = 3;
	public final static int CMGTJ1 = 8000;

}
