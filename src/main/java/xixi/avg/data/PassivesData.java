/*
 * Per-level lookup tables for seven passive skills: getSkillPoint returns the point cost and
 * getSkillEffect the effect value for a given type and level. Each type constant picks one pair of
 * ten-entry arrays, and the level indexes straight into them, so valid levels run from 0 to 9. An
 * unknown type yields 0, while a level outside 0..9 throws ArrayIndexOutOfBoundsException.
 * GameData calls both methods with its 0-based skill index plus one and its stored level.
 */
package xixi.avg.data;

public class PassivesData {
    /**
     * Equals the length of every table below.
     */
    public static final int MAXUPPER = 10;
    /**
     * Cost tables, indexed by the level the skill has now, so the first entry is the price of the
     * first upgrade.
     */
    private static final int[] Passives1Skill = { 1, 3, 5, 5, 8, 12,
        14, 15, 18,20 };
    private static final int[] Passives2Skill = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
    private static final int[] Passives3Skill = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
    private static final int[] Passives4Skill = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
    private static final int[] Passives5Skill = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
    private static final int[] Passives6Skill = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
    private static final int[] Passives7Skill = { 2, 4, 6, 8, 10, 12, 14, 16,
        18, 20 };

    /**
     * Effect tables, indexed the same way as the cost tables.
     */
    private static final int[] Passives1Effect = { 2, 4, 6, 8, 10, 12,
        14, 16, 18,20 };
    private static final int[] Passives2Effect = { 10, 12, 13, 14, 15, 16,
        17, 18, 19, 20 };
    private static final int[] Passives3Effect = { 5, 6, 7, 8, 9, 10, 12, 13,
        14, 15 };
    private static final int[] Passives4Effect = { 10, 12, 15, 20, 23, 25, 30,
        32, 35, 40 };

    private static final int[] Passives5Effect = { 5, 7, 8, 9, 10,
        15, 18, 22, 25, 30 };

    private static final int[] Passives6Effect = { 10, 15, 18, 22, 25,
        30, 35, 40, 45, 50 };

    private static final int[] Passives7Effect = { 10, 20, 30, 40, 50,
        60, 70, 80, 90, 100 };


    /**
     * Type ids start at 1, so a caller holding a 0-based skill index must add one.
     */
    public static final int PASSIVES1 = 1;
    public static final int PASSIVES2 = 2;
    public static final int PASSIVES3 = 3;
    public static final int PASSIVES4 = 4;
    public static final int PASSIVES5 = 5;
    public static final int PASSIVES6 = 6;
    public static final int PASSIVES7 = 7;

    /**
     * For example, type 7 at level 4 reads Passives7Skill[4] and returns 10.
     */
    public static int getSkillPoint(int type, int lv) {
        int result;
        switch (type) {
        case PASSIVES1:
            result = Passives1Skill[lv];
            break;
        case PASSIVES2:
            result = Passives2Skill[lv];
            break;
        case PASSIVES3:
            result = Passives3Skill[lv];
            break;
        case PASSIVES4:
            result = Passives4Skill[lv];
            break;
        case PASSIVES5:
            result = Passives5Skill[lv];
            break;
        case PASSIVES6:
            result = Passives6Skill[lv];
            break;
        case PASSIVES7:
            result = Passives7Skill[lv];
            break;
        // An unknown type costs 0 instead of throwing; only the level index can fail.
        default:
            result = 0;
            break;
        }
        return result;
    }

    /**
     * For example, type 4 at level 2 reads Passives4Effect[2] and returns 15.
     */
    public static int getSkillEffect(int type, int lv) {
        int result;
        switch (type) {
        case PASSIVES1:
            result = Passives1Effect[lv];
            break;
        case PASSIVES2:
            result = Passives2Effect[lv];
            break;
        case PASSIVES3:
            result = Passives3Effect[lv];
            break;
        case PASSIVES4:
            result = Passives4Effect[lv];
            break;
        case PASSIVES5:
            result = Passives5Effect[lv];
            break;
        case PASSIVES6:
            result = Passives6Effect[lv];
            break;
        case PASSIVES7:
            result = Passives7Effect[lv];
            break;
        default:
            result = 0;
            break;
        }
        return result;
    }

}
