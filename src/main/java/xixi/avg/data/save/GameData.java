/*
 * Holds a player's lasting progress: point counters, the highest unlocked level, item counts,
 * active and passive skill levels, tower unlocks, best difficulty per level, one-time hint flags
 * and boss defeats. The varargs constructor reads exactly 115 ints in a fixed layout, and toString
 * writes the same fields in the same order, so a new saved field needs matching positions in both
 * plus a new DATACOUNT. The skill methods share magicPoint and magicUsePoint: each upgrade moves
 * its cost from the first to the second, and reUsePoint moves it all back and resets both skill
 * trees. Active skill costs also depend on isFistArray, which the first upgrade of skill 1 or 4
 * fixes.
 */
package xixi.avg.data.save;

import android.graphics.RectF;

import sr.xixi.tdhj.MyScene;

import xixi.avg.MyScreen;
import xixi.avg.MyTD;
import xixi.avg.TDEff.TdBitData;
import xixi.avg.add.dialog.OnDialogClick;
import xixi.avg.add.dialog.SimpleDialog;
import xixi.avg.data.MagicBaseData;
import xixi.avg.data.PassivesData;
import xixi.avg.npc.NpcName;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

public class GameData {

    /**
     * Upper bound for each Props count, enforced by changeArrayNum.
     */
    public static final int ARRAYMAX = 99;
    public static final int MAGICMAX = 4;
    public static final int MOODSMAX = 999999;
    /**
     * The only input length the varargs constructor accepts.
     */
    private static final int DATACOUNT = 115;
    /**
     * Top level of an active skill; upMagicSkill never raises a level past it.
     */
    private static final int MAGICGRA = 3;
    /**
     * Top level of a passive skill, matching the ten entries of each PassivesData table.
     */
    private static final int BDMAGICGRA = 10;
    /**
     * Number of levels: the size of Record and the cap for pass.
     */
    private static final int PASSMAX = 31;
    /**
     * Only a new game keeps this random start; the 115-int constructor overwrites it with data[0].
     */
    public int moods = Utils.getRandom(100000, 500000);
    /**
     * Highest unlocked level, counted from 1; addPass raises it.
     */
    public int pass = 1;
    public int magicPoint = 0;
    /**
     * This is the amount reUsePoint hands back to magicPoint.
     */
    private int magicUsePoint = 0;// 已使用的点数记录
    /**
     * Eleven item counts, each held within 0..ARRAYMAX by changeArrayNum; a new game starts with
     * one of item 0.
     */
    public int[] Props = { 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    /**
     * Levels of the seven active skills, 0..MAGICGRA; skill 0 starts at level 1, and through
     * isLearn that makes skills 1 and 4 available.
     */
    public int[] tdMagic = { 1, 0, 0, 0, 0, 0, 0 };
    /**
     * A 1 marks an unlocked tower type; unlockTd writes index type - 1.
     */
    public int[] isTdType = { 1, 0, 0, 0, 0, 0, 0, 0 };
    /**
     * 0/1 flags that isShowNpcBook sets the first time an entry is shown.
     */
    public int[] showNpcBook = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0 };
    /**
     * Best difficulty cleared per level, written at index pass - 1.
     */
    public int[] Record = new int[PASSMAX];
    /**
     * Levels of the seven passive skills, 0..BDMAGICGRA.
     */
    public int[] passivesSkill = { 0, 0, 0, 0, 0, 0, 0 };
    public int yb;
    public int nd;
    public int infinite;
    public int isFilter;
    /**
     * 0 until a branch is picked, 1 after skill 1 is upgraded first, 2 after skill 4; getPoint
     * doubles costs on the side not picked.
     */
    public int isFistArray;// 首次选择的技能分支
    /**
     * Not part of the saved layout; within this class only reUsePoint writes it.
     */
    public int isFistAtk;
    public int isHelp;// 显示指引
    public int isBuy4;
    /**
     * One-time hint flags with ndTs and ybTs; setTs sets each to 1 when it shows that hint.
     */
    private int jhTs;
    private int ndTs;
    private int ybTs;
    public int isWaitNpc;
    public int isLearnSkill;
    public int isOfficial = 1;
    /**
     * Defeat flags, three slots per boss, indexed by difficulty plus three times the boss offset
     * from NpcName.BOSS1.
     */
    private int[] bossIsDie = new int[18];

    public GameData() {

    }

    /**
     * Reads 115 values: 0 moods, 1 pass, 2-12 Props, 13-19 tdMagic, 20-27 isTdType, 28-43
     * showNpcBook, 44-50 passivesSkill, 51 yb, 52 nd, 53-83 Record, 84-93 singles, 94-111
     * bossIsDie, 112-114 singles. Data of another length is logged and leaves the defaults.
     */
    public GameData(int... data) {
        if (data == null || data.length != DATACOUNT) {
            System.out.println("数据错误" + data);
            // The exception is thrown and caught only to print the current stack trace; nothing
            // reaches the caller.
            try {
                throw new Exception();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        moods = data[0];
        pass = data[1];
        // Range ends are exclusive, so 2..13 fills the eleven Props entries.
        Utils.copyDataS(data, 2, 13, Props);
        Utils.copyDataS(data, 13, 20, tdMagic);
        Utils.copyDataS(data, 20, 28, isTdType);
        Utils.copyDataS(data, 28, 44, showNpcBook);
        Utils.copyDataS(data, 44, 51, passivesSkill);
        yb = data[51];
        nd = data[52];

        // 53..84 fills the 31 entries of Record, one per level.
        Utils.copyDataS(data, 53, 84, Record);
        infinite = data[84];
        magicPoint = data[85];
        isFilter = data[86];
        isFistArray = data[87];
        isHelp = data[88];
        magicUsePoint = data[89];
        isBuy4 = data[90];
        jhTs = data[91];
        ndTs = data[92];
        ybTs = data[93];
        // 94..112 fills the 18 boss flags.
        Utils.copyDataS(data, 94, 112, bossIsDie);
        isOfficial = data[112];
        isWaitNpc = data[113];
        isLearnSkill = data[114];
    }

    public String tdPropsToString() {
        return Utils.dataToString(Props);
    }

    public String tdMagicToString() {
        return Utils.dataToString(tdMagic);
    }

    public String isTdTypeToString() {
        return Utils.dataToString(isTdType);
    }

    public String showNpcBookString() {
        return Utils.dataToString(showNpcBook);
    }

    public String passivesSkillString() {
        return Utils.dataToString(passivesSkill);
    }

    public String RecordString() {
        return Utils.dataToString(Record);
    }

    public String bossIsDieString() {
        return Utils.dataToString(bossIsDie);
    }

    @Override
    public String toString() {

        // Scalars are each followed by "|", but arrays are appended with no separator added here,
        // so GameSave.readData can split the result back only if Utils.dataToString ends each
        // value with "|"; isFistAtk is not written.
        return new StringBuilder().append(moods).append("|").append(pass)
            .append("|").append(tdPropsToString()).append(tdMagicToString())
            .append(isTdTypeToString()).append(showNpcBookString())
            .append(passivesSkillString()).append(yb).append("|").append(nd)
            .append("|").append(RecordString()).append(infinite).append("|")
            .append(magicPoint).append("|").append(isFilter).append("|")
            .append(isFistArray).append("|").append(isHelp).append("|")
            .append(magicUsePoint).append("|").append(isBuy4).append("|")
            .append(jhTs).append("|").append(ndTs).append("|").append(ybTs)
            .append("|").append(bossIsDieString()).append(isOfficial).append("|")
            .append(isWaitNpc)
            .append("|").append(isLearnSkill).append("|").toString();
    }

    public int getLv(int type) {
        return tdMagic[type];
    }

    /**
     * Decides whether skill type is available, given a level array (the field or passivesSkill).
     * If any of slots 2, 3, 5, 6 is learned, every type is; else if slot 1 or 4 is learned, types
     * 0, 1, 2, 4, 5; else if slot 0 is learned, types 0, 1, 4; otherwise only type 0. With the
     * starting tdMagic {1,0,0,0,0,0,0} that gives 0, 1 and 4; with the starting all-zero
     * passivesSkill only 0.
     */
    public boolean isLearn(int type, int[] tdMagic) {
        return tdMagic[3] >= 1 || tdMagic[6] >= 1
            || tdMagic[2] >= 1 || tdMagic[5] >= 1
            || (tdMagic[1] >= 1 || tdMagic[4] >= 1 ? Utils.isContains(type, 0, 1,
                2, 4, 5) : tdMagic[0] >= 1 ? Utils.isContains(type, 0, 1, 4)
                    : Utils.isContains(type, 0));
    }

    /**
     * lv <= 2 keeps the upgrade below MAGICGRA and matches getPoint, which returns -1 above level
     * 2.
     */
    public boolean isMagicUp(int type) {
        int lv = tdMagic[type];
        return isLearn(type, tdMagic) && lv <= 2
            && magicPoint >= getPoint(type);
    }

    /**
     * MagicBaseData ids start at 1, hence type + 1. Skill 0 always pays the base cost. For the
     * rest, the branch chosen first pays base and the other side pays double: with isFistArray 1,
     * skills 1..3 cost base and 4..6 double; with 2 it is reversed. For example, isFistArray 2 and
     * a base cost of 3 for skill 2 gives 6.
     */
    public int getPoint(int type) {
        int lv = tdMagic[type];
        int point;
        if (lv > 2) {
            point = -1;
        } else if (type == 0) {
            point = MagicBaseData.getMagicPoint(type + 1, lv);
        } else {
            switch (isFistArray) {
            case 1:
                point = type <= 3 ? MagicBaseData.getMagicPoint(type + 1, lv)
                    : MagicBaseData.getMagicPoint(type + 1, lv) * 2;
                break;
            case 2:
                point = type <= 3 ? MagicBaseData.getMagicPoint(type + 1, lv) * 2
                    : MagicBaseData.getMagicPoint(type + 1, lv);
                break;
            default:
                point = MagicBaseData.getMagicPoint(type + 1, lv);
                break;
            }
        }
        return point;
    }

    public static boolean isBDMax(int lv) {
        return lv == BDMAGICGRA;
    }

    public static boolean isMax(int lv) {
        return lv == MAGICGRA;
    }

    /**
     * The cost is taken before isFistArray is set, so the upgrade that picks a branch pays the
     * base price. magicPoint is not checked here; isMagicUp does that check.
     */
    public void upMagicSkill(int type) {
        int point = getPoint(type);
        if (point != -1) {

            if (isFistArray == 0) {
                if (type == 1) {
                    isFistArray = 1;
                } else if (type == 4) {
                    isFistArray = 2;
                }
            }

            magicPoint -= point;
            magicUsePoint += point;
            System.out.println(magicUsePoint + "使用技能点" + point);
            if (tdMagic[type] < MAGICGRA) {
                tdMagic[type]++;
            }

        }
    }

    public int getBDLv(int type) {
        return passivesSkill[type];
    }

    /**
     * lv <= 9 also keeps the PassivesData lookup inside its ten-entry tables.
     */
    public boolean isBDMagicUp(int type) {
        boolean result = false;
        if (isLearn(type, passivesSkill)) {
            int lv = passivesSkill[type];
            if (lv <= BDMAGICGRA - 1
                && magicPoint >= PassivesData.getSkillPoint(type + 1, lv)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * At the top level 10 the index is clamped to 9, so the cost of the last upgrade is returned.
     */
    public int getBDPoint(int type) {
        int lv = passivesSkill[type];
        return lv > BDMAGICGRA - 1 ? PassivesData.getSkillPoint(type + 1,
            BDMAGICGRA - 1) : PassivesData.getSkillPoint(type + 1, lv);
    }

    /**
     * Effect of the level held now: level 0 gives 0, level n reads entry n - 1, clamped to entry
     * 2; for example level 3 reads entry 2.
     */
    public int getEffct(int type) {

        int lv = tdMagic[type] - 1;
        return lv < 0 ? 0 : lv > 2 ? MagicBaseData
            .getMagicEffct(type + 1, 2) : MagicBaseData.getMagicEffct(type + 1,
                lv);
    }

    /**
     * Effect after the next upgrade: the current level itself is the table index, so level 1 shows
     * entry 1; clamped to entry 2.
     */
    public int getNextEffct(int type) {

        int lv = tdMagic[type];
        return lv > 2 ? MagicBaseData.getMagicEffct(type + 1, 2)
            : MagicBaseData.getMagicEffct(type + 1, lv);
    }

    /**
     * Passive counterpart of getEffct: level 0 gives 0 and level 4 reads entry 3, clamped to entry
     * 9.
     */
    public int getBDEffct(int type) {
        int lv = passivesSkill[type];
        return --lv < 0 ? 0 : lv > BDMAGICGRA - 1 ? PassivesData
            .getSkillEffect(type + 1, BDMAGICGRA - 1) : PassivesData
            .getSkillEffect(type + 1, lv);
    }

    /**
     * The +1 and the pre-decrement cancel, so the index is the current level: level 0 shows entry
     * 0, and level 10 is clamped to entry 9.
     */
    public int getBDNextEffct(int type) {

        int lv = passivesSkill[type] + 1;
        return --lv > BDMAGICGRA - 1 ? PassivesData.getSkillEffect(type + 1,
            BDMAGICGRA - 1) : PassivesData.getSkillEffect(type + 1, lv);
    }

    /**
     * magicPoint is not checked here; isBDMagicUp does that check.
     */
    public void upBDMagicSkill(int type) {
        int point = getBDPoint(type);
        if (point != -1) {
            magicPoint -= point;
            magicUsePoint += point;
            System.out.println(magicUsePoint + "使用技能点" + point);
            if (passivesSkill[type] < BDMAGICGRA) {
                passivesSkill[type]++;
            }

        }
    }

    public int getArrayNum(int num) {
        return Props[num];
    }

    /**
     * Clamps the result to 0..ARRAYMAX: 98 + 5 gives 99, 2 - 5 gives 0, and a change of 0 leaves
     * the count as it is.
     */
    public void changeArrayNum(int num, int data) {
        if (data < 0) {
            if (Props[num] + data >= 0) {
                Props[num] += data;
            } else {
                Props[num] = 0;
            }
        } else if (data > 0) {
            if (Props[num] + data <= ARRAYMAX) {
                Props[num] += data;
            } else {
                Props[num] = ARRAYMAX;
            }
        }
    }

    /**
     * Returns true only on the first call for a type, marking it seen at the same time.
     */
    public boolean isShowNpcBook(int type) {
        boolean result = true;
        if (showNpcBook[type] == 0) {
            showNpcBook[type] = 1;
        } else {
            result = false;
        }
        return result;
    }

    public void chageYb(int m) {
        yb = chageData(m, yb);
    }

    public void chageNd(int m) {
        nd = chageData(m, nd);
    }

    /**
     * Only gains are applied; zero or negative m leaves magicPoint unchanged.
     */
    public void chageJnd(int m) {
        if (m > 0) {
            magicPoint = chageData(m, magicPoint);
        }
    }

    /**
     * Gains have no upper bound, while losses floor at 0: data 3 with m -5 gives 0.
     */
    public int chageData(int m, int data) {
        if (m != 0) {
            if (m > 0) {
                data += m;
            } else {
                if (data + m >= 0) {
                    data += m;
                } else {
                    data = 0;
                }
            }
        }

        return data;
    }

    /**
     * Type is counted from 1; types above 8 return false with no change. Only the first unlock of
     * a type triggers the two calls; a repeat re-sets the flag and still returns true.
     */
    public boolean unlockTd(int type) {
        boolean result = false;

        if (type <= 8) {
            int td = isTdType[type - 1];
            if (td == 0) {
                MyTD.tdPlay(0);
                MyScreen.tdBook.setShowNpcBook(type);
            }
            isTdType[type - 1] = 1;// 提供炮塔
            result = true;
        }
        return result;
    }

    // 通关的等级数据记录
    public void setPassHard(int pass, int hard) {
        // Keeps the highest difficulty only; pass is counted from 1.
        if (isPassHard(pass, hard)) {
            Record[pass - 1] = hard;
        }

    }

    // 判断记录的难度是否低于当前难度
    private boolean isPassHard(int pass, int hard) {
        return Record[pass - 1] < hard;
    }

    /**
     * 获取通关记录
     */
    public int getPassHard(int pass) {
        // Takes a 0-based level index, while setPassHard and isPassHard take a level counted from
        // 1.
        return Record[pass];
    }

    /**
     * True while the stored record for this level is below hard, meaning it has not yet been
     * cleared at this difficulty.
     */
    public boolean isRePlayGame(int pass, int hard) {
        return isPassHard(pass, hard);
    }

    // 解锁下一关
    public void addPass(int pass) {
        // Only clearing the current highest level unlocks the next one, capped at PASSMAX (31).
        if (pass == this.pass) {
            if (this.pass < PASSMAX) {
                this.pass++;
            } else {
                this.pass = PASSMAX;
            }
        }
    }

    /**
     * isTrue and getI convert between the saved 0/1 ints and booleans.
     */
    public static boolean isTrue(int i) {
        return i == 1;
    }

    public static int getI(boolean is) {
        return is ? 1 : 0;
    }

    // 使用过的技能点跟数字点全部返回
    public void reUsePoint() {
        // For example, magicPoint 2 and magicUsePoint 15 become 17 and 0; points from the buyLb
        // methods were never counted as used, so they stay in magicPoint.
        magicPoint += magicUsePoint;
        magicUsePoint = 0;
        isFistArray = 0;
        isFistAtk = 0;
        tdMagic = new int[] {
            1, 0, 0, 0, 0, 0, 0 };
        passivesSkill = new int[] {
            0, 0, 0, 0, 0, 0, 0 };
    }

    /**
     * Each bundle adds one of each listed item, clamped by changeArrayNum, plus free points that
     * are not counted in magicUsePoint.
     */
    public void buyLb1() {
        changeArrayNum(0, 1);
        changeArrayNum(1, 1);
        magicPoint += 2;
    }

    public void buyLb2() {
        changeArrayNum(2, 1);
        changeArrayNum(3, 1);
        changeArrayNum(4, 1);
        magicPoint += 5;
    }

    public void buyLb3() {
        changeArrayNum(5, 1);
        changeArrayNum(6, 1);
        changeArrayNum(7, 1);
        changeArrayNum(8, 1);
        changeArrayNum(9, 1);
        changeArrayNum(10, 1);
        magicPoint += 10;
    }

    // 设置所有的提示
    public boolean setTs(final int type) {
        // Types 1, 2 and 3 use ybTs, jhTs and ndTs with pickeBook entries 2, 0 and 1. Each hint
        // shows once, as a dialog whose single button area sits at a fixed offset from the
        // texture's position and only dismisses it; the return is true only when a dialog was
        // shown, and false for a repeat or an unknown type.
        boolean result = true;
        switch (type) {
        case 1:
            if (ybTs == 0) {
                ybTs = 1;
                TextTureSp bookTex = TdBitData.pickeBook[2];
                new SimpleDialog(MyScene.backBG, 0, 0).setButton1(bookTex,
                    new RectF(335f + bookTex.tx, 152f + bookTex.ty,
                        400f + bookTex.tx, 214 + bookTex.ty),
                    new OnDialogClick() {

                        @Override
                        public void onclick(SimpleDialog dia, byte type) {
                            dia.disMiss();

                        }
                    }).show();
                return result;
            }
            break;
        case 2:
            if (jhTs == 0) {
                jhTs = 1;
                TextTureSp bookTex = TdBitData.pickeBook[0];
                new SimpleDialog(MyScene.backBG, 0, 0).setButton1(bookTex,
                    new RectF(335f + bookTex.tx, 152f + bookTex.ty,
                        400f + bookTex.tx, 214 + bookTex.ty),
                    new OnDialogClick() {

                        @Override
                        public void onclick(SimpleDialog dia, byte type) {
                            dia.disMiss();

                        }
                    }).show();
                return result;
            }
            break;
        case 3:
            if (ndTs == 0) {
                ndTs = 1;
                TextTureSp bookTex = TdBitData.pickeBook[1];
                new SimpleDialog(MyScene.backBG, 0, 0).setButton1(bookTex,
                    new RectF(335f + bookTex.tx, 152f + bookTex.ty,
                        400f + bookTex.tx, 214 + bookTex.ty),
                    new OnDialogClick() {

                        @Override
                        public void onclick(SimpleDialog dia, byte type) {
                            dia.disMiss();

                        }
                    }).show();
                return result;
            }
            break;

        default:
            break;
        }
        return false;
    }

    // 首次击败该难度下的首领时返回 true 并记录
    public boolean getBossIsDie(int hard, int name) {
        boolean result = true;
        if (name >= NpcName.BOSS1) {
            // For example, hard 2 with the boss one after BOSS1 gives slot 2 + 3 = 5; names below
            // BOSS1 return false and record nothing.
            int num = hard + (name - NpcName.BOSS1) * 3;
            int isDie = bossIsDie[num];
            if (isDie == 0) {
                bossIsDie[num] = 1;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }
}
