/*
 * Runs one tower slot on the map: an empty build pad, the tower built on it (types 1 to 8, levels
 * 0 to LVMAX), and that tower's pooled projectiles. Each frame deal advances the build and upgrade
 * animations, finds targets and fires while the attack state is ATKWAIT, and moves all
 * projectiles. draw renders either the pad or the tower with its effects, then the projectiles.
 * dealCd is given the current time and returns a cooling attack state to ATKWAIT. Touch handlers
 * drive the pad highlight, the level menu and the type-7 ability. setNpc must supply the shared
 * static enemy array before any targeting runs, and initPool loads the static sound pools on a
 * background thread.
 */
package xixi.avg;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

import sr.xixi.tdhj.MyGameCanvas;
import sr.xixi.tdhj.MyScene;
import sr.xixi.tdhj.R;

import xixi.avg.TDEff.AtkType;
import xixi.avg.TDEff.FirePow;
import xixi.avg.TDEff.LylAtkEff;
import xixi.avg.TDEff.Magic.Magic1;
import xixi.avg.TDEff.TDEffArrow;
import xixi.avg.TDEff.TDEffDmg;
import xixi.avg.TDEff.TDEffHtt;
import xixi.avg.TDEff.TDEffHxt;
import xixi.avg.TDEff.TDEffLyl;
import xixi.avg.TDEff.TDEffTjt;
import xixi.avg.TDEff.TDEffXJS;
import xixi.avg.TDEff.TDName;
import xixi.avg.TDEff.TdBitData;
import xixi.avg.TDEff.TdEffTjtSelf;
import xixi.avg.add.Action;
import xixi.avg.add.EffBuffer;
import xixi.avg.data.ArrayBaseData;
import xixi.avg.data.MagicBaseData;
import xixi.avg.data.MyTdData;
import xixi.avg.data.NpcVsTDMD;
import xixi.avg.npc.SuperNpc;
import xixi.avg.npc.errorState.JGTArrayEff;
import xixi.avg.sprite.BitmapsSprite;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.MediaPool;
import xixi.utlis.MusicPool;
import xixi.utlis.Utils;

/**
 * Overrides draw and deal from Action; whether the slot is an empty pad or a live tower is held in
 * isCreate and isCTrue below.
 */
public class MyTD extends Action {
    /**
     * Top-left of the pad. Tower sprites are drawn from (p.x - 18, p.y - 34), and the attack range
     * is centred 51 right and 44 down from that point.
     */
    public Point p = new Point();
    public boolean isUpLvM;
    /**
     * W is 102 and H is 89. They size rt and set leg_y, which becomes p.y + 55.
     */
    private static final int W = 77 + 13 + 12;
    private static final int H = 59 + 30;
    /**
     * Indexes per-level tables such as td1Create[lv] and ArrowTower1Rate[lv], so it must stay
     * within 0..LVMAX.
     */
    public byte lv;
    public byte type;
    /**
     * Chooses the highlighted pad texture while nothing is built.
     */
    private boolean isTouch;
    /**
     * r is the empty pad's hit box with a 5-pixel margin, and rt is the built tower's hit box.
     * init sets both.
     */
    private RectF r = new RectF();
    private RectF rt = new RectF();
    /**
     * True from createTd until sellTD. It chooses the tower path in draw, touchTd and getR.
     */
    private boolean isCreate;
    private BitmapsSprite animaBs;
    /**
     * True while animaBs plays the build or upgrade animation. deal clears it on the last frame.
     */
    private boolean isShowAnima;
    /**
     * Ring of 20 arrow effects for types 1 and 2, reused in turn through taIndex. A new shot
     * overwrites the slot after the previous one, even if that arrow is still flying.
     */
    private TDEffArrow ta[] = new TDEffArrow[20];

    /**
     * The attack state holds only ATKCD (cooling down) or ATKWAIT (ready). dealNpcAtk fires only
     * in ATKWAIT, and dealCd switches ATKCD back once the cooldown has passed.
     */
    private final static byte ATKCD = 20;
    private final static byte ATKWAIT = 10;
    /**
     * Milliseconds between shots of a type-6 burst. Unlike normal cooldowns, it is not divided by
     * game speed.
     */
    private final static int DOUBLETIME = 40;
    private byte atkState = ATKWAIT;
    /**
     * Time of the last shot, compared against the time passed to dealCd.
     */
    private long SysTime;
    /**
     * Second timer, used only by type 7 to recharge its touch-triggered ability.
     */
    private byte atkState1 = ATKWAIT;
    private long SysTime1;
    /**
     * Static, so every tower and the effect classes given it in setNpc search the same enemy
     * array.
     */
    private static SuperNpc[] npc;
    /**
     * Square attack range, rebuilt by dealMD, dealTD and dealTDS from MyTdData.getTowerLimit.
     */
    private RectF rlimit = new RectF();
    /**
     * Set to true before each target search and cleared once a target is found. While it stays
     * true, dealNpcAtk returns without firing.
     */
    private boolean isAtkNpc;
    /**
     * Current single target. It is kept across shots, and dealDefault searches again only once it
     * leaves range.
     */
    private SuperNpc byNpc;
    /**
     * Up to three targets for type 4. Only the first byNpcSC entries are used.
     */
    private SuperNpc[] byNpcS = new SuperNpc[3];
    private int byNpcSC;
    /**
     * Type 3 uses one effect instance, retargeted on each shot instead of pooled.
     */
    private TDEffHxt td = new TDEffHxt();
    private TDEffHtt[] tdhtt = new TDEffHtt[20];
    private TDEffDmg[] tddmg = new TDEffDmg[20];
    private TDEffXJS[] tdxjs = new TDEffXJS[20];
    private int tdhttIndex;
    private int tddmgIndex;
    private int tdxjsIndex;
    /**
     * Counts burst intervals for type 6, compared with DBMAX in dealCd.
     */
    private int dbCount;
    private TDEffTjt tdtjt = new TDEffTjt();
    public TdEffTjtSelf tdtjtSelf = new TdEffTjtSelf();
    // 是否拥有独一无二的塔
    public static boolean isHasTjt;
    public static boolean isHasLyl;
    // 双箭随机
    private boolean isDouble;
    private int DBMAX;
    /**
     * Active buff code, which is 0 or one of 23, 24, 25 as accepted by setTdUpAtk. It is passed to
     * every startFire call and picks the marker height in drawTdBf.
     */
    public int isUpAtkT1;
    /**
     * The tower is active, meaning it targets, fires and draws its sprite, only after the first
     * build animation ends. Upgrades leave it true, so the tower keeps firing while the upgrade
     * animation plays.
     */
    private boolean isCTrue;
    private EffBuffer eb = new EffBuffer();
    /**
     * Milliseconds accumulated toward the next animaBs frame, which advances every 82 ms.
     */
    private int frameBuffer;

    /**
     * nextLvMood is the cost of the next upgrade and becomes -1 at top level. onLvSellMood is the
     * amount returned by sellTD.
     */
    private int nextLvMood;
    private int onLvSellMood;
    /**
     * Stage number. Stages 11 to 20 use pad textures 2 and 3 and a hit box 3 by 5 pixels smaller.
     */
    private int pass;
    /**
     * Set by a press inside rt. A release opens the level menu only if this is set, so a drag that
     * starts elsewhere does not open it.
     */
    private boolean isDownTd;
    /**
     * Removal effect. While isCm is set, dealCd ends no cooldown, and a touch inside rt clears the
     * flag.
     */
    private EffBuffer ebCm = new EffBuffer();
    private boolean isCm;

    /**
     * pass is stored before init, because init sizes r from it. intiArr fills every projectile
     * slot that deal and draw will dereference.
     */
    public MyTD(int x, int y, int pas) {
        TDEffLyl.tdLyl.setSelf(false);
        isHasTjt = isHasLyl = false;
        this.pass = pas;
        atkState = ATKWAIT;
        p.x = x;
        p.y = y;
        intiArr();
        init();
    }

    /**
     * Replaces the stored point and rebuilds r and rt. animaBs already exists at this point, so
     * init does not move it again.
     */
    public void setP(Point p) {
        this.p = p;
        init();
    }

    /**
     * Must run before any tower deals, because dealTD and dealTDS index npc directly. The same
     * array reference is handed to each effect class.
     */
    public static void setNpc(SuperNpc[] npcs) {
        npc = npcs;
        TDEffHxt.setNpc(npc);
        TDEffLyl.setNpc(npcs);
        TdEffTjtSelf.setNpc(npcs);
        JGTArrayEff.setNpc(npcs);
        Magic1.setNpc(npcs);
        FirePow.setNpc(npcs);
    }

    /**
     * Level menu, created lazily in init and shared by drawUpLv and touchLvTd.
     */
    private TDlvMenu tm;

    /**
     * Example for p = (100, 200) on stage 5: r becomes (95, 195, 182, 264) and rt becomes (82,
     * 166, 192, 274).
     */
    private void init() {
        if (animaBs == null) {
            animaBs = new BitmapsSprite();
            animaBs.setFrameSequence(TdBitData.tdLvUp);
            animaBs.setPosition(p.x - 18, p.y - 84);
        }
        if (tm == null) {
            tm = new TDlvMenu();
        }
        if (pass >= 11 && pass <= 20) {
            r.set(p.x - 5, p.y - 5, p.x + 74 + 5, p.y + 54 + 5);
        } else {
            r.set(p.x - 5, p.y - 5, p.x + 77 + 5, p.y + 59 + 5);
        }
        rt.set(p.x - 18, p.y - 34, p.x + W - 10, p.y + H - 15);
    }

    /**
     * The projectile pools are drawn even with no tower built, so shots already in flight finish
     * after a sale.
     */
    @Override
    public void draw(Canvas c) {
        if (isCreate) {
            drawT(c);
            drawUp(c);
            drawUpTd(c);
        } else if (pass >= 11 && pass <= 20) {
            if (isTouch) {
                Map.tsMapT[3].drawTexture(c, p.x, p.y, null);
            } else {
                Map.tsMapT[2].drawTexture(c, p.x, p.y, null);
            }
        } else {
            if (isTouch) {
                Map.tsMapT[1].drawTexture(c, p.x, p.y, null);
            } else {
                Map.tsMapT[0].drawTexture(c, p.x, p.y, null);
            }
        }
        drawArr(c);
    }

    /**
     * Scratch flags that split arrows by getRi. drawT draws the true ones before the tower sprite,
     * so they appear behind it, and drawArr draws the false ones after everything else.
     */
    final boolean is[] = new boolean[ta.length];

    /**
     * Does nothing until isCTrue, so during the first build animation only animaBs is shown,
     * through drawUp.
     */
    private void drawT(Canvas c) {
        if (isCTrue) {
            for (int i = 0; i < ta.length; i++) {
                is[i] = ta[i].getRi();
                if (is[i]) {
                    ta[i].draw(c);
                }
            }
            // Types 7 and 8 have one sprite each and are never upgraded, so they always use frame
            // 0.
            switch (type) {
                case TDName.TDTYPE1:
                    setIsBig(TdBitData.td1Create[lv]);
                    TdBitData.td1Create[lv].drawTexture(c, p.x - 18, p.y - 34, null);
                    drawTdBf(c, 30, -35);
                    break;
                case TDName.TDTYPE2:
                    setIsBig(TdBitData.td2Create[lv]);
                    TdBitData.td2Create[lv].drawTexture(c, p.x - 18, p.y - 34, null);
                    break;
                case TDName.TDTYPE3:
                    setIsBig(TdBitData.td3Create[lv]);
                    TdBitData.td3Create[lv].drawTexture(c, p.x - 18, p.y - 34, null);
                    drawTdBf(c, 25, -5);
                    break;
                case TDName.TDTYPE4:
                    setIsBig(TdBitData.td4Create[lv]);
                    TdBitData.td4Create[lv].drawTexture(c, p.x - 18, p.y - 34, null);
                    drawTdBf(c, 26, -35);
                    break;
                case TDName.TDTYPE5:
                    setIsBig(TdBitData.td5Create[lv]);
                    TdBitData.td5Create[lv].drawTexture(c, p.x - 18, p.y - 34, null);
                    drawTdBf(c, 30, -35);
                    break;
                case TDName.TDTYPE6:
                    setIsBig(TdBitData.td6Create[lv]);
                    TdBitData.td6Create[lv].drawTexture(c, p.x - 18, p.y - 34, null);
                    drawTdBf(c, 28, -25);
                    break;
                case TDName.TDTYPE7:
                    TdBitData.td7Create[0].drawTexture(c, p.x - 18, p.y - 34, null);
                    break;
                case TDName.TDTYPE8:
                    TdBitData.td8Create[0].drawTexture(c, p.x - 18, p.y - 34, null);
                    break;
            }
            // 或者属性buff
            if (isPlayAtkUpBuff && type != TDName.TDTYPE7 && type != TDName.TDTYPE8) {
                TdBitData.magic4G[eb.getIndex()].drawTexture(c, p.x - 38
                        , p.y - 158, null);
            }
            leg_y = p.y + H - 34;
            drawEff(c);
            drawSelf(c);
            // Drawn last so the removal effect sits over the tower.
            if (isCm) {
                drawCm(c);
            }
        }
    }

    /**
     * Draw order is: type-4 shots, the type-3 effect, type-6 shots, type-5 shots, then arrows that
     * belong in front of the tower.
     */
    private void drawArr(Canvas c) {
        for (int i = 0; i < tdhtt.length; i++) {
            tdhtt[i].draw(c);
        }
        td.draw(c);
        for (int i = 0; i < tdxjs.length; i++) {
            tdxjs[i].draw(c);
        }
        for (int i = 0; i < tddmg.length; i++) {
            tddmg[i].draw(c);
        }
        for (int i = 0; i < ta.length; i++) {
            is[i] = ta[i].getRi();
            if (!is[i]) {
                ta[i].draw(c);
            }
        }
    }

    /**
     * Each offset aligns the same effect frames to that type's sprite. Types 7 and 8 have no case,
     * which matches setIsCm refusing them.
     */
    private void drawCm(Canvas c) {
        switch (type) {
            case TDName.TDTYPE1:
                TdBitData.cmTdEff[ebCm.getIndex()].drawTexture(c, p.x - 18 - 21, p.y - 34 - 43, null);
                break;
            case TDName.TDTYPE2:
                TdBitData.cmTdEff[ebCm.getIndex()].drawTexture(c, p.x - 18 - 14, p.y - 34 - 44, null);
                break;
            case TDName.TDTYPE3:
                TdBitData.cmTdEff[ebCm.getIndex()].drawTexture(c, p.x - 18 - 24, p.y - 34 - 42, null);
                break;
            case TDName.TDTYPE4:
                TdBitData.cmTdEff[ebCm.getIndex()].drawTexture(c, p.x - 18 - 28, p.y - 34 - 50, null);
                break;
            case TDName.TDTYPE5:
                TdBitData.cmTdEff[ebCm.getIndex()].drawTexture(c, p.x - 18 - 20, p.y - 34 - 52, null);
                break;
            case TDName.TDTYPE6:
                TdBitData.cmTdEff[ebCm.getIndex()].drawTexture(c, p.x - 18 - 23, p.y - 34 - 45, null);
                break;
        }
    }

    /**
     * offX and offY offset the marker from the tower's top-left corner. Each buff step from 23 to
     * 25 raises it 6 pixels further.
     */
    private void drawTdBf(Canvas c, float offX, float offY) {
        // Alpha comes from bfAlpha, which dealUpAtk lowers in the last two seconds of the buff.
        TdBitData.tdBf[0].setAlpha(bfAlpha);
        if (!isPlayAtkUpBuff)
            switch (isUpAtkT1) {
                case AtkType.MAGICUPATK1:
                    TdBitData.tdBf[0].drawTexture(c, p.x - 18 + offX, p.y - 34 + offY, null);
                    break;
                case AtkType.MAGICUPATK2:
                    TdBitData.tdBf[0].drawTexture(c, p.x - 18 + offX, p.y - 34 - 6 + offY, null);
                    break;
                case AtkType.MAGICUPATK3:
                    TdBitData.tdBf[0].drawTexture(c, p.x - 18 + offX, p.y - 34 - 6 * 2 + offY, null);
                    break;
            }
    }

    private void setIsBig(TextTureSp t) {
    }

    /**
     * Separate pass for the type-8 ground layer, drawn only while the tower is active.
     */
    public void drawBottom(Canvas c) {
        if (isCTrue) {
            if (type == TDName.TDTYPE8) {
                tdtjtSelf.drawTjtSelfBottom(c, p.x - 18, p.y - 34);
            }
        }
    }

    /**
     * For type 2, ta[i].deal() runs from this draw path, so those arrows update once per drawn
     * frame rather than from deal.
     */
    private void drawSelf(Canvas c) {
        if (type == TDName.TDTYPE3) {
            td.SelfDraw(c, p.x - 18, p.y - 34);
        }
        if (type == TDName.TDTYPE4) {
            for (int i = 0; i < tdhtt.length; i++) {
                tdhtt[i].SelfDraw(c, p.x - 18, p.y - 34);
            }
        }
        if (type == TDName.TDTYPE6) {
            for (int i = 0; i < tdxjs.length; i++) {
                tdxjs[i].SelfDraw(c, p.x - 18, p.y - 34);
            }
        }
        if (type == TDName.TDTYPE8) {
            tdtjtSelf.drawTjtSelf(c, p.x, p.y - 64);
        }
        if (type == TDName.TDTYPE7) {
            TDEffLyl.tdLyl.drawSelfEff(c, p.x, p.y);
        }
        // 次数为二的发射
        if (type != TDName.TDTYPE2)
            return;
        for (int i = 0; i < ta.length; i++) {
            ta[i].deal();
        }
    }

    /**
     * For types up to 6, the menu is centred on the range centre and sized to the range width.
     * Upgrading is offered when lv is below 2, and it is marked affordable when the current mood
     * covers nextLvMood. Each setMaxS is paired with c.restore().
     */
    public void drawUpLv(Canvas c) {
        if (isUpLvM) {
            if (type <= 6) {
                MyGameCanvas.setMaxS(c);
                int tw = MyTdData.getTowerLimit(lv, type);
                float x = p.x - 18 + 51;
                float y = p.y - 34 + 44;
                tm.drawLvMenu(c, lv != 2,
                        Map.opd.moods >= nextLvMood, x - tw / 2, y - tw / 2,
                        tw, nextLvMood,
                        onLvSellMood);
                c.restore();
            } else {
                // 塔独一无二组
                MyGameCanvas.setMaxS(c);
                tdtjt.drawWindow(c);
                c.restore();
                tdtjt.drawNum(c);
            }
        }
    }

    private void drawUp(Canvas c) {
        if (isShowAnima) {
            animaBs.paint(c);
        }
    }

    /**
     * Flame frame for type 2, advanced by dealEff and reset on upgrade and sale.
     */
    private int effIndex;
    private int frameBuffer1;

    /**
     * The number of flames grows with level (one, two, then four), and all of them share effIndex.
     */
    private void drawEff(Canvas c) {
        if (type == TDName.TDTYPE2) {
            switch (lv) {
                case 0:
                    TdBitData.td2FireMax[effIndex].drawTexture(c, p.x + 25, p.y - 36, null);
                    break;
                case 1:
                    TdBitData.td2FireMin[effIndex].drawTexture(c, p.x + 12, p.y - 34 + 18, null);
                    TdBitData.td2FireMin[effIndex].drawTexture(c, p.x + 50, p.y - 34 + 29, null);
                    break;
                case 2:
                    TdBitData.td2FireMin[effIndex].drawTexture(c, p.x + 11, p.y - 34 + 17, null);
                    TdBitData.td2FireMin[effIndex].drawTexture(c, p.x + 15, p.y - 34 + 27, null);
                    TdBitData.td2FireMin[effIndex].drawTexture(c, p.x + 52, p.y - 34 + 15, null);
                    TdBitData.td2FireMin[effIndex].drawTexture(c, p.x + 48, p.y - 34 + 25, null);
                    break;
            }
            drawTdBf(c, 30, -20);
        }
    }

    @Override
    public void deal() {
        // 播放塔撤离的特效
        if (isCm) {
            // Runs before the build checks, so the removal effect keeps animating regardless of
            // tower state.
            ebCm.dealLastBuffer(TdBitData.cmTdEff.length, 3, true);
        }
        if (isCreate) {
            dealUpTd();
            if (isShowAnima) {
                // 加速 动画没有倍数
                if (animaBs.isLastFrame()) {
                    isShowAnima = false;
                    SysTime = System.currentTimeMillis();
                    atkState = ATKCD;
                    SysTime1 = System.currentTimeMillis();
                    atkState1 = ATKCD;
                    isCTrue = true;
                    animaBs.setFrame(0);
                } else {
                    // Elapsed time per frame comes from MyScene.getSleep(). With 30 ms per frame
                    // the counter goes 0, 30, 60, 90, and the fourth call advances a frame and
                    // discards the 8 ms surplus.
                    if (frameBuffer >= 82) {
                        frameBuffer = 0;
                        animaBs.NextFrame();
                    } else {
                        frameBuffer += MyScene.getSleep();
                    }
                }
            }
        }
        if (isCTrue) {
            dealEff();
            // 一般的发射;
            if (isCTrue && atkState == ATKWAIT) {
                dealNpcAtk();
            }
            dealCreate();
            dealUpAtk();
        }
        // Projectiles move every frame even when no tower is built.
        dealArr();
    }

    private void dealArr() {
        for (int i = 0; i < ta.length; i++) {
            ta[i].dealArrowMove();
        }
        for (int i = 0; i < tdhtt.length; i++) {
            tdhtt[i].dealArrowMove();
        }
        for (int i = 0; i < tddmg.length; i++) {
            tddmg[i].dealArrowMove();
        }
        for (int i = 0; i < tdxjs.length; i++) {
            tdxjs[i].dealArrowMove();
        }
        td.dealHxt();
    }

    /**
     * Per-type idle effects. Type 7 also runs its ability attack here, passing this tower.
     */
    private void dealCreate() {
        switch (type) {
            case TDName.TDTYPE4:
                for (int i = 0; i < tdhtt.length; i++) {
                    tdhtt[i].dealSelfEff();
                }
                break;
            case TDName.TDTYPE6:
                for (int i = 0; i < tdxjs.length; i++) {
                    tdxjs[i].dealSelfEff();
                }
                break;
            case TDName.TDTYPE7:
                TDEffLyl.tdLyl.dealSelfEff();
                TDEffLyl.tdLyl.dealAtkEff(this);
                break;
            case TDName.TDTYPE8:
                tdtjtSelf.dealTjtSelf();
        }
    }

    /**
     * During a type-6 burst the search is skipped and the shot goes to the previous byNpc. When no
     * enemy is in range, the method returns before setting ATKCD, so the search repeats next
     * frame.
     */
    private void dealNpcAtk() {
        if (!isDouble) {
            dealMD();
            if (isAtkNpc)
                return;
        }
        switch (type) {
            case TDName.TDTYPE1:
            case TDName.TDTYPE2:
                // getArrAtk gives the per-type arrow value. The ring index wraps from 19 back to
                // 0.
                ta[taIndex].startFire(byNpc, p.x - 18, p.y - 34, getArrAtk(), lv,
                        isUpAtkT1);
                SysTime = System.currentTimeMillis();
                atkState = ATKCD;
                if (taIndex < ta.length - 1)
                    taIndex++;
                else
                    taIndex = 0;
                break;
            case TDName.TDTYPE3:
                SysTime = System.currentTimeMillis();
                atkState = ATKCD;
                td.setAtkPlace(byNpc, lv,isUpAtkT1);
                break;
            case TDName.TDTYPE4:
                // One shot per chosen target, up to byNpcSC as capped by MyTdData.getDCS in
                // dealTDS.
                int size = byNpcSC;
                for (int i = 0; i < size; i++) {
                    tdhtt[tdhttIndex].startFire(byNpcS[i], p.x - 18, p.y - 34, lv, isUpAtkT1);
                    if (tdhttIndex < tdhtt.length - 1)
                        tdhttIndex++;
                    else
                        tdhttIndex = 0;
                }
                SysTime = System.currentTimeMillis();
                atkState = ATKCD;
                break;
            case TDName.TDTYPE5:
                tddmg[tddmgIndex].startFire(byNpc, p.x - 18, p.y - 34, lv, isUpAtkT1);
                if (tddmgIndex < tdhtt.length - 1)
                    tddmgIndex++;
                else
                    tddmgIndex = 0;
                SysTime = System.currentTimeMillis();
                atkState = ATKCD;
                break;
            case TDName.TDTYPE6:
                // From level 1 onward, a random roll with chance MyTdData.getLS(lv) starts a
                // burst, whose length comes from MyTdData.getLSCount(lv).
                if (!isDouble && lv >= 1) {
                    // 随机
                    if (Utils.getRandom(MyTdData.getLS(lv))) {
                        DBMAX = MyTdData.getLSCount(lv);
                        isDouble = true;
                    }
                }
                tdxjs[tdxjsIndex].startFire(byNpc, p.x - 18, p.y - 34, lv, isUpAtkT1);
                if (tdxjsIndex < tdxjs.length - 1)
                    tdxjsIndex++;
                else
                    tdxjsIndex = 0;
                SysTime = System.currentTimeMillis();
                atkState = ATKCD;
                break;
            case TDName.TDTYPE7:
                // Type 8 has no case here. It enters no cooldown and attacks through
                // tdtjtSelf.dealTjtSelf in dealCreate.
                LylAtkEff.create(byNpc);
                SysTime = System.currentTimeMillis();
                atkState = ATKCD;
                break;
        }
    }

    /**
     * Type 1 gives 2 at level 2 and 1 below it, type 2 always gives 3, and all other types give 1.
     */
    private int getArrAtk() {
        if (type == TDName.TDTYPE1) {
            return lv == 2 ? 2 : 1;
        } else if (type == TDName.TDTYPE2) {
            return 3;
        } else {
            return 1;
        }
    }

    /**
     * Same 82 ms frame timing as the build animation. effIndex wraps by the length of td2FireMax,
     * and drawEff also indexes td2FireMin with it, so td2FireMin needs at least as many frames.
     */
    private void dealEff() {
        if (type == TDName.TDTYPE2) {
            if (frameBuffer1 >= 82) {
                frameBuffer1 = 0;
                if (effIndex < TdBitData.td2FireMax.length - 1) {
                    effIndex++;
                } else {
                    effIndex = 0;
                }
            } else {
                frameBuffer1 += MyScene.getSleep();
            }
        }
    }

    /**
     * Returns true when the open menu used the touch. Otherwise the menu closes, except while the
     * tutorial in PassHelp is playing.
     */
    public boolean touchLvTd(int x, int y, int action, byte pk) {
        boolean is = false;
        if (isUpLvM) {
            if (type <= 6) {
                is = tm.touchLv(x, y, action, pk, this);
            } else if (type == TDName.TDTYPE8) {
                is = tdtjt.downWindow(x, y, action, pk, this);
            }
            if (!is) {
                if (PassHelp.isPlayHelp) {
                    is = false;
                } else {
                    isUpLvM = false;
                }
            }
        }
        return is;
    }

    /**
     * pk 0 is a press and pk 1 a release. A touch inside rt during the removal effect only cancels
     * that effect and returns false.
     */
    public boolean touchTd(int x, int y, int action, byte pk) {
        boolean is = false;
        if (isCreate) {
            if (isCm) {
                if (rt.contains(x, y)) {
                    isCm = false;
                }
            } else
                // 按下
                if (pk == 0) {
                    downTd(x, y);
                }
                // 升级
                else if ((pk == 1)) {
                    // 是否曾经按下过
                    if (isDownTd) {
                        is = upTd(x, y);
                    }
                }
        } else {
            if (pk == 1) {
                if (r.contains(x, y)) {
                    // During the tutorial, only the pad at (291, 223) highlights, and only if
                    // PassHelp.actionCount(0) allows it. Any pad touched still returns true, so
                    // the touch goes no further.
                    if (PassHelp.isPlayHelp) {
                        if (p.x == 291 && p.y == 223) {
                            if (PassHelp.actionCount(0)) {
                                Map.isTouchTd = true;
                                isTouch = true;
                            }
                        }
                        is = true;
                    } else {
                        Map.isTouchTd = true;
                        isTouch = true;
                        is = true;
                    }
                }
            }
        }
        return is;
    }

    /**
     * isDownTd is cleared on every release. The method returns true only for a release inside rt.
     * Type 7 has no level menu, and the result of getSelf is discarded there.
     */
    private boolean upTd(int x, int y) {
        boolean is = true;
        isDownTd = false;
        if (rt.contains(x, y)) {
            if (type != TDName.TDTYPE7) {
                if (PassHelp.isPlayHelp) {
                    if (p.x == 291 && p.y == 223) {
                        if (PassHelp.actionCount(2)) {
                            isUpLvM = true;
                            Map.isTouchTd = false;
                            Map.isTouchCreateTd = true;
                        }
                    }
                } else {
                    isUpLvM = true;
                    Map.isTouchTd = false;
                    Map.isTouchCreateTd = true;
                }
            } else {
                TDEffLyl.tdLyl.getSelf();
            }
        } else {
            is = false;
        }
        return is;
    }

    /**
     * A type-7 press while the ability is ready fires it at (p.x - 120, p.y - 241) and starts the
     * atkState1 recharge. dealCd later makes it ready again through setSelf(true).
     */
    private void downTd(int x, int y) {
        if (rt.contains(x, y)) {
            if (type != TDName.TDTYPE7) {
                isDownTd = true;
            } else {
                if (TDEffLyl.tdLyl.getSelf()) {
                    SysTime1 = System.currentTimeMillis();
                    atkState1 = ATKCD;
                    TDEffLyl.tdLyl.setAtk(true, p.x - 18 - 102, p.y - 34 - 207);
                    TDEffLyl.tdLyl.setSelf(false);
                }
            }
        }
    }

    private static final byte LVMAX = 2;

    /**
     * Types 8 and 7 are unique across all slots. A second build request for either is ignored
     * without charge or sound.
     */
    public void createTD(byte type) {
        if (type == TDName.TDTYPE8) {
            if (!isHasTjt) {
                isHasTjt = true;
                createTd(type);
            }
        } else if (type == TDName.TDTYPE7) {
            if (!isHasLyl) {
                isHasLyl = true;
                createTd(type);
            }
        } else {
            createTd(type);
        }
    }

    /**
     * Does not charge mood itself. Costs are read at the current lv, which is 0 for a new or sold
     * slot. isCTrue remains false until the animation ends.
     */
    private void createTd(byte type) {
        tdPlay(1);
        this.type = type;
        nextLvMood = MyTdData.getCreateMood(type, lv);
        onLvSellMood = MyTdData.getSellMood(type, lv);
        isCreate = true;
        Map.isTouchTd = false;
        animaBs.setFrame(0);
        isShowAnima = true;
    }

    /**
     * Charges nextLvMood only if Map.opd.loseMood succeeds. For example, going from level 0 to 1
     * sets the next cost to getCreateMood(type, 1), and reaching level 2 sets it to -1. The
     * animation replays, and its end restarts both cooldowns.
     */
    public void upTDLV() {
        if (type != TDName.TDTYPE7 && type != TDName.TDTYPE8) {
            if (lv != LVMAX) {
                if (Map.opd.loseMood(nextLvMood)) {
                    if (lv < LVMAX) {
                        tdPlay(15);
                        lv++;
                        frameBuffer = 0;
                        onLvSellMood = MyTdData.getSellMood(type, lv);
                        if (lv == 2) {
                            nextLvMood = -1;
                        } else {
                            nextLvMood = MyTdData.getCreateMood(type, lv);
                        }
                    }
                    animaBs.setFrame(0);
                    isShowAnima = true;
                    effIndex = 0;
                    isUpLvM = false;
                    Map.isTouchTd = false;
                }
            }
        }
    }

    /**
     * Refunds onLvSellMood and resets the slot to an empty, highlighted pad. Map.getDownIndex
     * receives this slot once its fields are reset.
     */
    public void sellTD() {
        TDlvMenu.isChai = true;
        isDouble = false;
        dbCount = 0;
        Map.opd.chageMood(onLvSellMood);
        atkUpCount = 0;
        isUpAtkT1 = 0;
        effIndex = 0;
        lv = 0;
        isCreate = false;
        type = 0;
        isUpLvM = false;
        isTouch = true;
        Map.isTouchCreateTd = false;
        Map.isTouchTd = true;
        Map.getDownIndex(this);
        isPlayAtkUpBuff = false;
        isUpAtkT1 = 0;
        isCTrue = false;
        isCm = false;
    }

    /**
     * Clearing the highlight also closes the level menu.
     */
    public void setIsTouch(boolean isTouch) {
        this.isTouch = isTouch;
        if (!this.isTouch) {
            isUpLvM = false;
        }
    }

    /**
     * Slots are loaded by index in initPool. tdPlay plays slot 1 on build and slot 15 on upgrade.
     */
    private static MusicPool mp = new MusicPool(5);
    /**
     * Set before the thread starts, so repeated initPool calls start only one loading thread.
     */
    private static boolean isLoadingMusic;

    /**
     * Loads the sound slots off the calling thread, then creates mep. play depends on that thread
     * having reached loadMusic, because until then mep holds nulls.
     */
    public static void initPool() {
        if (!isLoadingMusic) {
            isLoadingMusic = true;
            new Thread() {
                @Override
                public void run() {
                    mp.loading(0, R.raw.sound_26);
                    mp.loading(1, R.raw.sound_27);
                    mp.loading(2, R.raw.sound_11);
                    mp.loading(3, R.raw.sound_12);
                    mp.loading(4, R.raw.sound_13);
                    mp.loading(5, R.raw.sound_14);
                    mp.loading(6, R.raw.sound_15);
                    mp.loading(7, R.raw.sound_16);
                    mp.loading(8, R.raw.sound_17);
                    mp.loading(9, R.raw.sound_18);
                    mp.loading(11, R.raw.sound_09);
                    mp.loading(12, R.raw.sound_24);
                    mp.loading(13, R.raw.sound_25);
                    mp.loading(14, R.raw.goumdj);
                    mp.loading(15, R.raw.tasj);
                    loadMusic();
                }
            }.start();
        }
    }

    // 媒体池
    private static MediaPool mep[] = new MediaPool[9];
    private static final int[] musicIndex = new int[]{
            R.raw.sound_28, R.raw.sound_29, R.raw.sound_30,
            R.raw.sound_31, R.raw.sound_32, R.raw.sound_33,
            R.raw.sound_34, R.raw.sound_35, R.raw.sound_36};

    private static void loadMusic() {
        for (int i = 0; i < mep.length; i++) {
            mep[i] = new MediaPool();
        }
    }

    public static void play(int index) {
        mep[index].play(musicIndex[index]);
    }

    /**
     * Index 10 goes to MyAnimation.mc instead of this pool.
     */
    public static void tdPlay(int i) {
        if (i == 10) {
            MyAnimation.mc.play(0);
        } else
            mp.play(i);
    }

    /**
     * Example: p = (100, 200) with tw = 120 gives centre (133, 210) and rlimit (73, 150, 193,
     * 270). tw / 2 is integer division, so tw = 121 also yields half-width 60.
     */
    private void dealMD() {
        int tw = MyTdData.getTowerLimit(lv, type);
        float x = p.x - 18 + 51;
        float y = p.y - 34 + 44;
        rlimit.set(x - tw / 2, y - tw / 2, x + tw / 2, y + tw / 2);
        isAtkNpc = true;
        switch (type) {
            case TDName.TDTYPE4:
                type4();
                break;
            default:
                dealDefault();
                break;
        }
    }

    /**
     * Keeps the current target while its rect still meets the range, and searches only when there
     * is no target or it has left.
     */
    private void dealDefault() {
        if (byNpc == null) {
            dealTD();
        } else {
            RectF n = byNpc.getRect();
            boolean is = Utils.isRectRound(rlimit, n);
            if (!is) {
                dealTD();
            } else {
                isAtkNpc = false;
            }
        }
    }

    /**
     * Fills every pool slot. It must run before deal or draw, which loop over all slots without
     * null checks.
     */
    private void intiArr() {
        for (int i = 0; i < ta.length; i++) {
            ta[i] = new TDEffArrow();
        }
        for (int i = 0; i < tdhtt.length; i++) {
            tdhtt[i] = new TDEffHtt();
        }
        for (int i = 0; i < tddmg.length; i++) {
            tddmg[i] = new TDEffDmg();
        }
        for (int i = 0; i < tdxjs.length; i++) {
            tdxjs[i] = new TDEffXJS();
        }
        tdhttIndex = 0;
        tddmgIndex = 0;
        tdxjsIndex = 0;
        taIndex = 0;
    }

    private void type4() {
        dealTDS();
    }

    private int taIndex;

    /**
     * 选取范围内最近的一个攻击目标
     */
    private void dealTD() {
        // Collects enemies whose rect meets the range, measures each one's distance from the range
        // centre, and picks the first whose distance equals the sorted minimum. Example: distances
        // [50, 20, 35] sort to [20, 35, 50], so the second enemy is chosen. Ties go to the earlier
        // enemy in npc. With none in range, arrays are empty and isAtkNpc stays true.
        ArrayList<SuperNpc> contentNpc = new ArrayList<SuperNpc>();
        int tw = MyTdData.getTowerLimit(lv, type);
        float x = p.x - 18 + 51;
        float y = p.y - 34 + 44;
        rlimit.set(x - tw / 2, y - tw / 2, x + tw / 2, y + tw / 2);
        boolean is;
        for (int i = 0; i < npc.length; i++) {
            RectF n = npc[i].getRect();
            is = Utils.isRectRound(rlimit, n);
            if (is) {
                contentNpc.add(npc[i]);
            }
        }
        // With zero candidates, this branch runs on empty arrays and sets nothing.
        if (contentNpc.size() != 1) {
            float[] l = new float[contentNpc.size()];
            ArrayList<NpcVsTDMD> li = new ArrayList<NpcVsTDMD>();
            for (int i = 0; i < contentNpc.size(); i++) {
                SuperNpc n = contentNpc.get(i);
                // This local p shadows the field. The range centre is passed as (x, y).
                PointF p = new PointF();
                n.getPoint(p);
                NpcVsTDMD nt = new NpcVsTDMD();
                nt.limit = l[i] = TDEffArrow.getLineMD(p, new PointF(x, y));
                nt.npcId = i;
                nt.npc = n;
                li.add(nt);
            }
            dealSort(l);
            NpcVsTDMD t;
            for (int i = 0; i < li.size(); i++) {
                t = li.get(i);
                if (t.limit == l[0]) {
                    byNpc = t.npc;
                    isAtkNpc = false;
                    return;
                }
            }
        } else {
            byNpc = contentNpc.get(0);
            isAtkNpc = false;
        }
    }

    /**
     * 两个或3个攻击目标
     */
    private void dealTDS() {
        // byNpcSC is reset first, so with no enemy in range it stays 0, isAtkNpc stays true and
        // nothing fires.
        byNpcSC = 0;
        ArrayList<SuperNpc> contentNpc = new ArrayList<SuperNpc>();
        int tw = MyTdData.getTowerLimit(lv, type);
        float x = p.x - 18 + 51;
        float y = p.y - 34 + 44;
        rlimit.set(x - tw / 2, y - tw / 2, x + tw / 2, y + tw / 2);
        boolean is;
        for (int i = 0; i < npc.length; i++) {
            RectF n = npc[i].getRect();
            is = Utils.isRectRound(rlimit, n);
            if (is) {
                contentNpc.add(npc[i]);
            }
        }
        if (contentNpc.size() != 1) {
            float[] l = new float[contentNpc.size()];
            ArrayList<NpcVsTDMD> li = new ArrayList<NpcVsTDMD>();
            for (int i = 0; i < contentNpc.size(); i++) {
                SuperNpc n = contentNpc.get(i);
                PointF p = new PointF();
                n.getPoint(p);
                NpcVsTDMD nt = new NpcVsTDMD();
                nt.limit = l[i] = TDEffArrow.getLineMD(p, new PointF(x, y));
                nt.npcId = i;
                nt.npc = n;
                li.add(nt);
            }
            dealSort(l);
            int lj = l.length;
            int lk = li.size();
            // Fills at most three slots, nearest first. When two candidates share a distance, each
            // slot with that distance takes the first of them.
            for (int j = 0; j < byNpcS.length && j < lj; j++) {
                for (int i = 0; i < lk; i++) {
                    NpcVsTDMD t = li.get(i);
                    if (t.limit == l[j]) {
                        byNpcS[j] = t.npc;
                        byNpcSC++;
                        isAtkNpc = false;
                        break;
                    }
                }
            }
            // Caps the count by level. Example: three in range with getDCS(lv) returning 2 leaves
            // byNpcSC at 2, and the third stored target is ignored.
            int max = MyTdData.getDCS(lv);
            if (byNpcSC > MyTdData.getDCS(lv)) {
                byNpcSC = max;
            }
            return;
        } else {
            byNpcSC = 1;
            byNpcS[0] = contentNpc.get(0);
            isAtkNpc = false;
        }
    }

    /**
     * In-place ascending selection sort that prints each value afterward. Example: [50, 20, 35]
     * becomes [20, 50, 35] after the first swap and [20, 35, 50] after the second. Arrays of
     * length 0 or 1 are left as they are.
     */
    private static void dealSort(float[] listI) {
        if (listI.length == 1)
            return;
        int min;
        for (int i = 0; i < listI.length; i++) {
            min = i;
            for (int j = i; j < listI.length; j++) {
                if (listI[j] < listI[min]) {
                    min = j;
                }
            }
            replace(listI, i, min);
        }
        for (int i = 0; i < listI.length; i++) {
            System.out.println(i + "------------" + listI[i]);
        }
    }

    private static void replace(float[] data, int i, int j) {
        float temp = data[i];
        data[i] = data[j];
        data[j] = temp;
    }

    /**
     * The cooldown is ArrayBaseData.getSpCd(rate for type and level) divided by MyScene.getSp(),
     * so a faster game speed shortens it. While isCm is set, no cooldown ends, so the tower stops
     * after at most one more shot.
     */
    public void dealCd(long time) {
        if (!isCm)
            switch (type) {
                case TDName.TDTYPE1:
                    if (atkState == ATKCD) {
                        if (time - SysTime >= ArrayBaseData
                                .getSpCd(MyTdData.ArrowTower1Rate[lv])
                                / MyScene.getSp()) {
                            atkState = ATKWAIT;
                        }
                    }
                    break;
                case TDName.TDTYPE2:
                    if (atkState == ATKCD) {
                        if (time - SysTime >= ArrayBaseData
                                .getSpCd(MyTdData.ArrowTower2Rate[lv])
                                / MyScene.getSp()) {
                            atkState = ATKWAIT;
                        }
                    }
                    break;
                case TDName.TDTYPE3:
                    if (atkState == ATKCD) {
                        if (time - SysTime >= ArrayBaseData
                                .getSpCd(MyTdData.ArrowTower3Rate[lv])
                                / MyScene.getSp()) {
                            atkState = ATKWAIT;
                        }
                    }
                    break;
                case TDName.TDTYPE4:
                    if (atkState == ATKCD) {
                        if (time - SysTime >= ArrayBaseData
                                .getSpCd(MyTdData.ArrowTower4Rate[lv])
                                / MyScene.getSp()) {
                            atkState = ATKWAIT;
                        }
                    }
                    break;
                case TDName.TDTYPE5:
                    if (atkState == ATKCD) {
                        if (time - SysTime >= ArrayBaseData
                                .getSpCd(MyTdData.ArrowTower5Rate[lv])
                                / MyScene.getSp()) {
                            atkState = ATKWAIT;
                        }
                    }
                    break;
                case TDName.TDTYPE6:
                    if (atkState == ATKCD) {
                        // During a burst, each DOUBLETIME wait increments dbCount. Once dbCount
                        // reaches DBMAX the burst ends, and the shot after that starts a normal
                        // cooldown.
                        if (isDouble) {
                            if (time - SysTime >= DOUBLETIME) {
                                atkState = ATKWAIT;
                                dbCount++;
                                if (dbCount >= DBMAX) {
                                    isDouble = false;
                                }
                            }
                        } else {
                            if (time - SysTime >= ArrayBaseData
                                    .getSpCd(MyTdData.ArrowTower6Rate[lv])
                                    / MyScene.getSp()) {
                                atkState = ATKWAIT;
                            }
                        }
                    }
                    break;
                case TDName.TDTYPE7:
                    // Type 7 runs two timers: the ability recharge from MyTdData.getLylTime(), and
                    // the automatic attack using ArrowTower8Rate[0].
                    if (atkState1 == ATKCD) {
                        if (time - SysTime1 >= ArrayBaseData
                                .getSpCd(MyTdData.getLylTime())
                                / MyScene.getSp()) {
                            atkState1 = ATKWAIT;
                            TDEffLyl.tdLyl.setSelf(true);
                        }
                    }
                    if (atkState == ATKCD) {
                        if (time - SysTime >= ArrayBaseData
                                .getSpCd(MyTdData.ArrowTower8Rate[0])
                                / MyScene.getSp()) {
                            atkState = ATKWAIT;
                        }
                    }
                    break;
            }
    }

    /**
     * Milliseconds elapsed in the current buff, compared against its duration in dealUpAtk.
     */
    private int atkUpCount;
    private float bfAlpha = 1;
    private boolean isPlayAtkUpBuff;

    /**
     * Accepted only while the tower is active and only for codes 23, 24 or 25. Each accepted buff
     * restarts its timer and the buff animation.
     */
    public void setTdUpAtk(int atk_up_s_t1) {
        if (isCTrue) {
            if (Utils.isContains(atk_up_s_t1, 23, 24, 25)) {
                atkUpCount = 0;
                isUpAtkT1 = atk_up_s_t1;
                eb.setIndex(0);
                isPlayAtkUpBuff = true;
            }
        }
    }

    /**
     * The buff animation stops on its last frame and resets bfAlpha to 1. The duration is
     * MagicBaseData.getBfTime in seconds times 1000, and in the last 2000 ms bfAlpha is lT / 500,
     * so 500 ms left gives 1.0 and 250 ms gives 0.5. When time runs out, isUpAtkT1 returns to 0.
     */
    public void dealUpAtk() {
        if (isPlayAtkUpBuff) {
            if (eb.dealBuffer(TdBitData.magic4G.length, 3)) {
                if (eb.isFrame(TdBitData.magic4G.length - 1)) {
                    bfAlpha = 1;
                    isPlayAtkUpBuff = false;
                }
            }
        }
        if (isUpAtkT1 != 0) {
            if (Utils.isContains(isUpAtkT1, 23, 24, 25)) {
                float Time = MagicBaseData.getBfTime(isUpAtkT1) * 1000;
                if (atkUpCount < Time) {
                    atkUpCount += MyScene.getSleep();
                    float lT = Time - atkUpCount;
                    if (lT <= 2000) {
                        bfAlpha = lT / 1000 * 2;
                    }
                } else {
                    isUpAtkT1 = 0;
                    atkUpCount = 0;
                }
            }
        }
    }

    /**
     * Returns the field itself, not a copy, so changes by the caller move the hit box.
     */
    public RectF getRectt() {
        return rt;
    }

    /**
     * Three-frame indicator shown when an upgrade is affordable.
     */
    private EffBuffer ebUplv = new EffBuffer();

    /**
     * Uses the same conditions as drawUpTd, so the indicator advances only on frames where it is
     * drawn.
     */
    private void dealUpTd() {
        if (type != TDName.TDTYPE7 && type != TDName.TDTYPE8) {
            if (!isShowAnima) {
                if (Map.opd.isFullMood(nextLvMood)) {
                    if (lv < LVMAX) {
                        ebUplv.dealBuffer(3, 2.5f);
                    }
                }
            }
        }
    }

    private void drawUpTd(Canvas c) {
        if (type != TDName.TDTYPE7 && type != TDName.TDTYPE8) {
            if (!isShowAnima) {
                if (Map.opd.isFullMood(nextLvMood)) {
                    if (lv < LVMAX) {
                        TdBitData.tdBf1[ebUplv.getIndex()].drawTexture(c, p.x
                                + 45, p.y - 34, null);
                    }
                }
            }
        }
    }

    /**
     * Types 7 and 8 cannot show the removal effect.
     */
    public void setIsCm(boolean is) {
        if (type != TDName.TDTYPE7 && type != TDName.TDTYPE8) {
            this.isCm = is;
        }
    }

    /**
     * Returns null for an empty pad. For a built tower it returns the live rt.
     */
    public RectF getR() {
        if (!isCreate)
            return null;
        return rt;
    }
}
