/*
 * Tracks one level while it is played: the moods balance, lives left, the wave counter and the
 * rewards for clearing it. init (or the int constructor) resets values from a level number,
 * initData then supplies the wave list, and getNpcS hands out waves in order until isLastEach.
 * Losing the last life either fails the level through MyScene.failPass or messages
 * AAndroidLibgdxActivity.hd, after which setRepair restores life. setPass works out rewards and
 * reports them through MyScene.addPass; starting moods, starting life and reward size read
 * MyScene.data.
 */
package xixi.avg.data.save;

import android.os.Message;

import java.util.ArrayList;

import sr.xixi.tdhj.AAndroidLibgdxActivity;
import sr.xixi.tdhj.MyScene;

import xixi.avg.data.toNpc.NpcEach;
import xixi.avg.ui.UnPlay;
import xixi.utlis.Utils;

public class OnPassData {
    public int moods = 0;
    public int YB = 0;// 剩余元宝
    public int lifeS = 10;// 剩余生命
    public int each;// 每波的记录
    public int maxEach = 4;// 总波数
    public int onPass;// 关卡比数
    public int jnd;// 获得的技能点数量
    public int hard;// 难度
    private ArrayList<NpcEach[]> npcS;// 妖怪的数据
    private UnPlay pass = new UnPlay();// 通关的绘画
    private boolean isTs;

    private static final int MOODS = 450;


    private static final int PSMD = 50;

    public OnPassData() {
    }

    public OnPassData(int pass) {
        init(pass);
    }

    public void init(int pass) {
        jnd = 0;
        isTs = false;
        this.onPass = pass;
        moods = getMoods(pass);
        YB = 0;
        lifeS = getHp(pass);
    }

    /**
     * For example, level 3 with isBuy4 set to 1 gives 450 + 150 + 50 = 650.
     */
    public int getMoods(int pass) {
        return MOODS + pass * PSMD + PSMD * MyScene.data.isBuy4;
    }

    /**
     * The level number is ignored: life is 10 plus the current effect of passive skill 0, so level
     * 2 of that skill reads Passives1Effect[1] and gives 14.
     */
    public int getHp(int pass) {
        return MyScene.data.getBDEffct(0) + 10;
    }

    /**
     * Returns the wave at each and then advances it; needs initData first, and isLastEach tells
     * when the list is used up.
     */
    public NpcEach[] getNpcS() {
        return npcS.get(each++);
    }

    public void setPass() {

        pass.setShowPass((byte) 1);

        // A first clear at this difficulty gives Utils.getRandom(1, 3) of both rewards, plus 5
        // more each on every fifth level; replays give Utils.getRandom(0, 1).
        if (MyScene.data.isRePlayGame(onPass, hard)) {
            jnd = Utils.getRandom(1, 3);
            YB = Utils.getRandom(1, 3);
            if (onPass % 5 == 0) {
                jnd += 5;
                YB += 5;
            }
        } else {
            YB = Utils.getRandom(0, 1);
            jnd = Utils.getRandom(0, 1);// 获得技能点
        }
        MyScene.addPass(onPass, hard, YB, 0, jnd);
    }

    public boolean isLastEach() {
        return each == npcS.size();
    }

    public void initData(ArrayList<NpcEach[]> npcs, int pass) {
        npcS = npcs;
        moods = getMoods(pass);
        maxEach = npcS.size();
    }

    public void loseLife(int unit) {
        // Life must stay above zero, so losing exactly the remaining amount fails: 3 lives minus 3
        // takes the failure branch. isTs makes the failure handling run once until setRepair or
        // unRepair clears it.
        if (lifeS - unit > 0) {
            lifeS -= unit;
        } else {// 失败
            if (!isTs) {
                isTs = true;
                if (GameSave.getGameDate("zsb") == 0) {
                    AAndroidLibgdxActivity.handler.sendEmptyMessage(517);
                    unRepair();
                } else {
                    isRepair();
                }
            }
            lifeS = 0;
        }

    }

    public void chageND(int nd) {

    }

    public void setRepair() {

        isTs = false;
        lifeS = getHp(onPass);

    }

    public void unRepair() {
        isTs = false;
        MyScene.failPass(onPass, hard, 0, 0);
        pass.setShowPass((byte) 2);
    }

    private void isRepair() {
        Message msg = new Message();
        msg.arg1 = 0;
        AAndroidLibgdxActivity.hd.sendMessage(msg);
    }

    /**
     * Nothing is spent unless the whole amount is there; on false, moods is unchanged.
     */
    public boolean loseMood(int m) {
        boolean result;
        if (moods - m >= 0) {
            moods -= m;
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public boolean isFullMood(int m) {
        return moods >= m;
    }

    /**
     * Losses floor at 0 and gains have no cap.
     */
    public void chageMood(int m) {
        if (m != 0) {
            if (m < 0) {
                if (moods + m >= 0) {
                    moods += m;
                } else {
                    moods = 0;
                }
            } else {
                moods += m;
            }
        }

    }
}
