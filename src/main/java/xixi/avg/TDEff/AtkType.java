/*
 * Holds shared constants for tower effects: element kinds, freeze levels, attack types,
 * second-stage attack arrays, attack bonuses, and magic or tower slow levels. Values repeat across
 * groups (PROFIRE and TYPE1 are both 1), so a code only has meaning within its group.
 */
package xixi.avg.TDEff;

public class AtkType
{
    public static final int PROFIRE = 1, PROWATER = 2, PROLYL = 3;
    public static final int LOWSP=-1;
    /** 减速冰冻 */
    public static final int CONGELATION1 = 5, CONGELATION2 = 6, CONGELATION3 = 7, CONGELATION4 = 8;
    /** 攻击方式 */
    public static final int TYPE1 = 1, TYPE2 = 2, TYPE3 = 3, TYPE4 = 4;
    /** 二段攻击 */
    public static final int DDBZARRAY = 10, JGTARRAY = 11, DTLHARRAY = 12, DXMXARRAY = 13, TYQMARRAY = 14, ZTXDARRAY = 15;
    /** 加攻击*/
    public static final float ADDFIREATK = 0.1F, ADDWATERATK = 0.1F;
    /**  魔法衰退*/
    public static final int MAGICLOSESP1 = 20, MAGICLOSESP2 = 21, MAGICLOSESP3 = 22;
    /** 魔法加攻 */
    public static final int MAGICUPATK1 = 23, MAGICUPATK2 = 24, MAGICUPATK3 = 25;
    /** 攻击 减速 */
    public static final int TDATKLOSE1 = 26, TDATKLOSE2 = 27, TDATKLOSE3 = 28;
}
