package xixi.avg.TDEff;

/**
 * Tower type codes 1 to 8; each constant's note names the unit.
 */
public interface TDName {
	public static final byte TDTYPE1 = 1;//刺客
	public static final byte TDTYPE2 = 2;//盾卫
	public static final byte TDTYPE3 = 3;//弓手
	public static final byte TDTYPE4 = 4;//羽扇
	public static final byte TDTYPE5 = 5;//火箭
	public static final byte TDTYPE6 = 6;//技能召唤
	public static final byte TDTYPE7 = 7;//桐油车
	public static final byte TDTYPE8 = 8;//拒马
}
