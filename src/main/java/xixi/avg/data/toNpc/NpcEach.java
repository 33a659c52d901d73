/*
 * Plain record of an NPC's way, pass time, type and grade; the copy constructor duplicates all
 * four fields.
 */
package xixi.avg.data.toNpc;

public class NpcEach
{
	public static final int TYPE0=0;
	public static final int TYPEUP1=100;
	public static final int TYPEUP2=200;

	public int way=1;//走向
	public int passSTime;
	public int type;
	public int grade;

	public NpcEach(){}
	public NpcEach(NpcEach ne){
		passSTime=ne.passSTime;
		type=ne.type;
		grade=ne.grade;
		way=ne.way;
	}
}
