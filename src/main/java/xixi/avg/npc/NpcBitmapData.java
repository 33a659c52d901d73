/*
 * Keeps every NPC and boss animation frame as static TextTureSp arrays, one array per facing (up,
 * down, left), plus four skill-effect arrays and two shadow textures, all loaded from image paths
 * through Utils.getTosdcardImage. A caller passes an NpcName constant to loading, which starts a
 * background thread running the matching synchronized loader. That loader fills the type's arrays
 * once and then sets the type's volatile isLoad flag as its last step, so a flag reading true
 * means its arrays are complete. getNpcTypeWH measures the first up-facing frame of a loaded type.
 * drawNpc and drawBoss draw the shadows that the static initializer loads on first use of the
 * class.
 */
package xixi.avg.npc;

import android.graphics.Canvas;

import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

/**
 * Works as a process-wide cache: every field is static, so all NPCs of one type share the same
 * frame objects instead of each loading its own, and a loaded type stays in memory for as long as
 * the class does.
 */
public class NpcBitmapData {
    /**
     * Skill-effect frames, four per array, filled together by initSkillEff from imgs/kh1 to
     * imgs/kh4. All four skill arrays stay null until initSkillEff runs, and loadNpc1 is the only
     * method here that calls it.
     */
    static TextTureSp[] CrazySkill;

    /**
     * Filled alongside CrazySkill, from imgs/cm1 to imgs/cm4.
     */
    static TextTureSp[] ReticentSkill;

    /**
     * Filled alongside CrazySkill, from imgs/zy1 to imgs/zy4.
     */
    static TextTureSp[] TreatSkill;

    /**
     * Filled alongside CrazySkill, from imgs/js1 to imgs/js4.
     */
    static TextTureSp[] PaceSkill;

    /**
     * Each type has one frame array per facing, indexed by animation frame; array lengths differ
     * by type (4, 5, 6, 7, 11, 13, 14 or 18). The Up array is the one each loader tests for null
     * and the one getNpcTypeWH measures, so every loader must assign it.
     */
    static TextTureSp[] Npc1BitUp;
    static TextTureSp[] Npc1BitDown;
    static TextTureSp[] Npc1BitLeft;

    static TextTureSp[] Npc2BitUp;
    static TextTureSp[] Npc2BitDown;
    static TextTureSp[] Npc2BitLeft;

    static TextTureSp[] Npc3BitUp;
    static TextTureSp[] Npc3BitDown;
    static TextTureSp[] Npc3BitLeft;

    /**
     * Type 4 has only up and left sets: loadNpc4 never creates a down array, so nothing in this
     * class supplies a down-facing set for this type.
     */
    static TextTureSp[] Npc4BitUp;
    static TextTureSp[] Npc4BitLeft;

    static TextTureSp[] Npc5BitUp;
    static TextTureSp[] Npc5BitDown;
    static TextTureSp[] Npc5BitLeft;

    static TextTureSp[] Npc6BitUp;
    static TextTureSp[] Npc6BitDown;
    static TextTureSp[] Npc6BitLeft;

    static TextTureSp[] Npc7BitUp;
    static TextTureSp[] Npc7BitDown;
    static TextTureSp[] Npc7BitLeft;

    static TextTureSp[] Npc8BitUp;
    static TextTureSp[] Npc8BitDown;
    static TextTureSp[] Npc8BitLeft;

    static TextTureSp[] Npc9BitUp;
    static TextTureSp[] Npc9BitDown;
    static TextTureSp[] Npc9BitLeft;

    static TextTureSp[] Npc10BitUp;
    static TextTureSp[] Npc10BitDown;
    static TextTureSp[] Npc10BitLeft;

    /**
     * Boss arrays follow the same up/down/left layout as the NPC ones and are filled by loadBoss1
     * to loadBoss6.
     */
    static TextTureSp[] Boss1BitUp;
    static TextTureSp[] Boss1BitDown;
    static TextTureSp[] Boss1BitLeft;

    static TextTureSp[] Boss2BitUp;
    static TextTureSp[] Boss2BitDown;
    static TextTureSp[] Boss2BitLeft;

    static TextTureSp[] Boss3BitUp;
    static TextTureSp[] Boss3BitDown;
    static TextTureSp[] Boss3BitLeft;

    static TextTureSp[] Boss4BitUp;
    static TextTureSp[] Boss4BitDown;
    static TextTureSp[] Boss4BitLeft;

    static TextTureSp[] Boss5BitUp;
    static TextTureSp[] Boss5BitDown;
    static TextTureSp[] Boss5BitLeft;

    static TextTureSp[] Boss6BitUp;
    static TextTureSp[] Boss6BitDown;
    static TextTureSp[] Boss6BitLeft;

    // shadow textures drawn beneath NPCs and bosses
    public static TextTureSp tsShadowNpc;
    public static TextTureSp tsShadowBoss;
    /**
     * One flag per type, each set true only as the last statement of its loader, after all of that
     * type's arrays are assigned. Because the field is volatile, a thread that reads true also
     * sees those earlier array assignments. Nothing in this class clears a flag, so each type is
     * built at most once here.
     */
    public static volatile boolean isLoadNpc1;
    public static volatile boolean isLoadNpc2;
    public static volatile boolean isLoadNpc3;
    public static volatile boolean isLoadNpc4;
    public static volatile boolean isLoadNpc5;
    public static volatile boolean isLoadNpc6;
    public static volatile boolean isLoadNpc7;
    public static volatile boolean isLoadNpc8;
    public static volatile boolean isLoadNpc9;
    public static volatile boolean isLoadNpc10;
    public static volatile boolean isLoadBoss1;
    public static volatile boolean isLoadBoss2;
    public static volatile boolean isLoadBoss3;
    public static volatile boolean isLoadBoss4;
    public static volatile boolean isLoadBoss5;
    public static volatile boolean isLoadBoss6;
    /**
     * Guards initSkillEff and is separate from isLoadNpc1, so the skill frames have their own
     * built-once marker.
     */
    public static volatile boolean isLoadBossSkill;

    static {
        // Runs once, when the class is first initialised by any access to it, so both shadows
        // exist before any loader thread can start. If either load throws, Java reports it as an
        // ExceptionInInitializerError and the class cannot be used afterwards.
        tsShadowNpc = new TextTureSp(Utils.getTosdcardImage("imgs/npc/npcyingzi"));
        tsShadowBoss = new TextTureSp(Utils.getTosdcardImage("imgs/npc/bossyingzi"));
    }

    /**
     * Draws the NPC shadow using x minus half its width and y minus three fifths of its height.
     * getWH returns an integer type, so the arithmetic truncates: a 50 by 20 shadow at (100, 200)
     * is drawn at (75, 188), since 20 * 3 / 5 = 12; a height of 21 also gives 63 / 5 = 12.
     */
    public final static void drawNpc(Canvas g,float x, float y){
        tsShadowNpc.drawTexture(g, x -tsShadowNpc.getWH(true)/2, y-tsShadowNpc.getWH(false)*3/5,null);
    }
    /**
     * Same placement as drawNpc, but the vertical shift is two thirds of the boss shadow's height.
     * For example, a 90 by 30 shadow at (100, 200) is drawn at (55, 180), since 90 / 2 = 45 and 30
     * * 2 / 3 = 20.
     */
    public final static void drawBoss(Canvas g, float x, float y){
        tsShadowBoss.drawTexture(g, x -tsShadowBoss.getWH(true)/2, y-tsShadowBoss.getWH(false)*2/3,null);
    }

    /**
     * Starts a new thread on each call and returns at once; the only sign that loading has
     * finished is the type's isLoad flag. Repeated calls for one type start extra threads, but
     * each finds the flag already set and returns without reloading. Every loader is static
     * synchronized and so locks the same class object, which means loads of different types run
     * one after another, never in parallel.
     */
    public static void loading(int npcType){
        switch (npcType) {
            // All cases share one shape. Adding a type takes a constant in NpcName, a case here, a
            // loader, and a case in getNpcTypeWH; a case missing here means the type is never
            // loaded through this method.
            case NpcName.NPC1:
                new Thread(){
                    @Override
                    public void run() {
                        loadNpc1();
                    }
                }.start();
                break;
            case NpcName.NPC2:
                new Thread(){
                    @Override
                    public void run() {
                        loadNpc2();
                    }
                }.start();
                break;
            case NpcName.NPC3:
                new Thread(){
                    @Override
                    public void run() {
                        loadNpc3();
                    }
                }.start();
                break;
            case NpcName.NPC4:
                new Thread(){
                    @Override
                    public void run() {
                        loadNpc4();
                    }
                }.start();
                break;
            case NpcName.NPC5:
                new Thread(){
                    @Override
                    public void run() {
                        loadNpc5();
                    }
                }.start();
                break;
            case NpcName.NPC6:
                new Thread(){
                    @Override
                    public void run() {
                        loadNpc6();
                    }
                }.start();
                break;
            case NpcName.NPC7:
                new Thread(){
                    @Override
                    public void run() {
                        loadNpc7();
                    }
                }.start();
                break;
            case NpcName.NPC8:
                new Thread(){
                    @Override
                    public void run() {
                        loadNpc8();
                    }
                }.start();
                break;
            case NpcName.NPC9:
                new Thread(){
                    @Override
                    public void run() {
                        loadNpc9();
                    }
                }.start();
                break;
            case NpcName.NPC10:
                new Thread(){
                    @Override
                    public void run() {
                        loadNpc10();
                    }
                }.start();
                break;
            case NpcName.BOSS1:
                new Thread(){
                    @Override
                    public void run() {
                        loadBoss1();
                    }
                }.start();
                break;
            case NpcName.BOSS2:
                new Thread(){
                    @Override
                    public void run() {
                        loadBoss2();
                    }
                }.start();
                break;
            case NpcName.BOSS3:
                new Thread(){
                    @Override
                    public void run() {
                        loadBoss3();
                    }
                }.start();
                break;
            case NpcName.BOSS4:
                new Thread(){
                    @Override
                    public void run() {
                        loadBoss4();
                    }
                }.start();
                break;
            case NpcName.BOSS5:
                new Thread(){
                    @Override
                    public void run() {
                        loadBoss5();
                    }
                }.start();
                break;
            case NpcName.BOSS6:
                new Thread(){
                    @Override
                    public void run() {
                        loadBoss6();
                    }
                }.start();
                break;

            // An unmatched value starts no thread and sets no flag, so that type's flag keeps its
            // current value.
            default:
                break;
        }
    }
    /**
     * Loads four numbered frames for each of the four skill effects. The flag is its only guard
     * against concurrent entry; when it is reached through loadNpc1, it runs while that method
     * holds the class lock. The CrazySkill null check is a second guard, and because all four
     * arrays are assigned together, a non-null CrazySkill stands for all four.
     */
    public static void initSkillEff() {
        if(!isLoadBossSkill){
        if (CrazySkill == null) {
            CrazySkill = new TextTureSp[4];
            ReticentSkill = new TextTureSp[4];
            TreatSkill = new TextTureSp[4];
            PaceSkill = new TextTureSp[4];
            int i;
            // Each loop reads its own array's length, so changing an allocation size changes how
            // many numbered files are read. Using i + 1 makes file numbers start at 1: the loop
            // reads kh1 to kh4, not kh0 to kh3.
            for (i = 0; i < CrazySkill.length; i++) {
                CrazySkill[i] = new TextTureSp(Utils.getTosdcardImage("imgs/kh" + (i + 1)));
            }
            for (i = 0; i < ReticentSkill.length; i++) {
                ReticentSkill[i] = new TextTureSp(Utils.getTosdcardImage("imgs/cm" + (i + 1)));
            }
            for (i = 0; i < TreatSkill.length; i++) {
                TreatSkill[i] = new TextTureSp(Utils.getTosdcardImage("imgs/zy" + (i + 1)));
            }
            for (i = 0; i < PaceSkill.length; i++) {
                PaceSkill[i] = new TextTureSp(Utils.getTosdcardImage("imgs/js" + (i + 1)));
            }
        }
        // Set even when CrazySkill was already non-null, so later calls return straight from the
        // flag check.
        isLoadBossSkill =true;
        }
    }

    /**
     * Builds three four-frame sets for type 1, then loads the skill effects. Slot 2 holds the same
     * object as slot 0, not a copy, so each facing cycles first image, second image, first image,
     * fourth file while reading only three files (names ending 0001, 0002 and 0004).
     */
    public static synchronized void loadNpc1() {
        if(!isLoadNpc1){

        // A second guard inside the flag check, a pattern every loader repeats. If the Up array
        // already exists, the body is skipped but the flag is still set, and the other arrays are
        // not checked.
        if (Npc1BitUp == null) {
            Npc1BitUp = new TextTureSp[4];
            Npc1BitUp[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n130001"));
            Npc1BitUp[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n130002"));
            Npc1BitUp[2] = Npc1BitUp[0];
            Npc1BitUp[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n130004"));

            Npc1BitDown = new TextTureSp[4];
            Npc1BitDown[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n110001"));
            Npc1BitDown[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n110002"));
            Npc1BitDown[2] = Npc1BitDown[0];
            Npc1BitDown[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n110004"));

            Npc1BitLeft = new TextTureSp[4];
            Npc1BitLeft[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n120001"));
            Npc1BitLeft[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n120002"));
            Npc1BitLeft[2] = Npc1BitLeft[0];
            Npc1BitLeft[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n120004"));

            // Placed inside the null check, so it runs only on the pass that actually builds type
            // 1's arrays; a pass that skips the body does not load the skill effects.
            initSkillEff();

        }
            // Written after every array assignment above, so a thread that reads this flag as true
            // also sees the finished arrays.
            isLoadNpc1 =true;
        }
    }

    /**
     * Each facing uses a single image. Frame 0 is loaded, frames 1 and 2 are new TextTureSp
     * objects built from it with float arguments (0, 3) and (0, 6), and frames 3 and 4 reuse
     * frames 1 and 0. The second argument therefore runs 0, 3, 6, 3, 0 across the five slots,
     * rising and then falling back to the starting frame.
     */
    public static synchronized void loadNpc2() {
        if(!isLoadNpc2){

        if (Npc2BitUp == null) {
            Npc2BitUp = new TextTureSp[5];
            Npc2BitUp[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n230001"));
            Npc2BitUp[1] = new TextTureSp(Npc2BitUp[0], 0.0f, 3.0f);
            Npc2BitUp[2] = new TextTureSp(Npc2BitUp[0], 0.0f, 6.0f);
            Npc2BitUp[3] = Npc2BitUp[1];
            Npc2BitUp[4] = Npc2BitUp[0];

            Npc2BitDown = new TextTureSp[5];
            Npc2BitDown[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n210001"));
            Npc2BitDown[1] = new TextTureSp(Npc2BitDown[0], 0.0f, 3.0f);
            Npc2BitDown[2] = new TextTureSp(Npc2BitDown[0], 0.0f, 6.0f);
            Npc2BitDown[3] = Npc2BitDown[1];
            Npc2BitDown[4] = Npc2BitDown[0];

            Npc2BitLeft = new TextTureSp[5];
            Npc2BitLeft[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n220001"));
            Npc2BitLeft[1] = new TextTureSp(Npc2BitLeft[0], 0.0f, 3.0f);
            Npc2BitLeft[2] = new TextTureSp(Npc2BitLeft[0], 0.0f, 6.0f);
            Npc2BitLeft[3] = Npc2BitLeft[1];
            Npc2BitLeft[4] = Npc2BitLeft[0];
        }
            isLoadNpc2 =true;
        }
    }

    /**
     * Same five-slot pattern as loadNpc2 (0, 3, 6, 3, 0 on the second argument), using the type 3
     * images.
     */
    public static synchronized void loadNpc3() {
        if(!isLoadNpc3){

        if (Npc3BitUp == null) {
            Npc3BitUp = new TextTureSp[5];
            Npc3BitUp[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n330001"));
            Npc3BitUp[1] = new TextTureSp(Npc3BitUp[0], 0.0f, 3.0f);
            Npc3BitUp[2] = new TextTureSp(Npc3BitUp[0], 0.0f, 6.0f);
            Npc3BitUp[3] = Npc3BitUp[1];
            Npc3BitUp[4] = Npc3BitUp[0];

            Npc3BitDown = new TextTureSp[5];
            Npc3BitDown[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n310001"));
            Npc3BitDown[1] = new TextTureSp(Npc3BitDown[0], 0.0f, 3.0f);
            Npc3BitDown[2] = new TextTureSp(Npc3BitDown[0], 0.0f, 6.0f);
            Npc3BitDown[3] = Npc3BitDown[1];
            Npc3BitDown[4] = Npc3BitDown[0];

            Npc3BitLeft = new TextTureSp[5];
            Npc3BitLeft[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n320001"));
            Npc3BitLeft[1] = new TextTureSp(Npc3BitLeft[0], 0.0f, 3.0f);
            Npc3BitLeft[2] = new TextTureSp(Npc3BitLeft[0], 0.0f, 6.0f);
            Npc3BitLeft[3] = Npc3BitLeft[1];
            Npc3BitLeft[4] = Npc3BitLeft[0];

        }
            isLoadNpc3 =true;
        }
    }

    /**
     * Builds 18-slot up and left sets from three files per facing. Slots 0 to 6 share one object,
     * so the first image fills seven slots. Slot 7 loads the second image; slots 8 to 14 are built
     * from it with second arguments -1 to -6 and then -8, skipping -7. Slots 15 to 17 come from
     * the third image.
     */
    public static synchronized void loadNpc4() {
        if(!isLoadNpc4){

        if (Npc4BitUp == null) {
            Npc4BitUp = new TextTureSp[18];
            Npc4BitUp[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n410001"));
            Npc4BitUp[1] = Npc4BitUp[0];
            Npc4BitUp[2] = Npc4BitUp[0];
            Npc4BitUp[3] = Npc4BitUp[0];
            Npc4BitUp[4] = Npc4BitUp[0];
            Npc4BitUp[5] = Npc4BitUp[0];
            Npc4BitUp[6] = Npc4BitUp[0];

            Npc4BitUp[7] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n410002"));
            Npc4BitUp[8] = new TextTureSp(Npc4BitUp[7], 0.0f, -1.0f);
            Npc4BitUp[9] = new TextTureSp(Npc4BitUp[7], 0.0f, -2.0f);
            Npc4BitUp[10] = new TextTureSp(Npc4BitUp[7], 0.0f, -3.0f);
            Npc4BitUp[11] = new TextTureSp(Npc4BitUp[7], 0.0f, -4.0f);
            Npc4BitUp[12] = new TextTureSp(Npc4BitUp[7], 0.0f, -5.0f);
            Npc4BitUp[13] = new TextTureSp(Npc4BitUp[7], 0.0f, -6.0f);
            Npc4BitUp[14] = new TextTureSp(Npc4BitUp[7], 0.0f, -8.0f);

            // Unlike slot 7, this slot passes float arguments along with the loaded image, and
            // slots 16 and 17 are then built from it with -4 and -2. Whether those combine with
            // this slot's -6 depends on TextTureSp's constructor.
            Npc4BitUp[15] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n410003"), 0.0f, -6.0f);
            Npc4BitUp[16] = new TextTureSp(Npc4BitUp[15], 0.0f, -4.0f);
            Npc4BitUp[17] = new TextTureSp(Npc4BitUp[15], 0.0f, -2.0f);

            Npc4BitLeft = new TextTureSp[18];
            Npc4BitLeft[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n420001"));
            Npc4BitLeft[1] = Npc4BitLeft[0];
            Npc4BitLeft[2] = Npc4BitLeft[0];
            Npc4BitLeft[3] = Npc4BitLeft[0];
            Npc4BitLeft[4] = Npc4BitLeft[0];
            Npc4BitLeft[5] = Npc4BitLeft[0];
            Npc4BitLeft[6] = Npc4BitLeft[0];

            Npc4BitLeft[7] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n420002"));
            Npc4BitLeft[8] = new TextTureSp(Npc4BitLeft[7], 0.0f, -1.0f);
            Npc4BitLeft[9] = new TextTureSp(Npc4BitLeft[7], 0.0f, -2.0f);
            Npc4BitLeft[10] = new TextTureSp(Npc4BitLeft[7], 0.0f, -3.0f);
            Npc4BitLeft[11] = new TextTureSp(Npc4BitLeft[7], 0.0f, -4.0f);
            Npc4BitLeft[12] = new TextTureSp(Npc4BitLeft[7], 0.0f, -5.0f);
            Npc4BitLeft[13] = new TextTureSp(Npc4BitLeft[7], 0.0f, -6.0f);
            Npc4BitLeft[14] = new TextTureSp(Npc4BitLeft[7], 0.0f, -8.0f);

            Npc4BitLeft[15] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n420003"), 0.0f, -6.0f);
            Npc4BitLeft[16] = new TextTureSp(Npc4BitLeft[15], 0.0f, -4.0f);
            Npc4BitLeft[17] = new TextTureSp(Npc4BitLeft[15], 0.0f, -2.0f);

        }
            isLoadNpc4 =true;
        }
    }

    /**
     * Same five-slot pattern as loadNpc2, using the type 5 images.
     */
    public static synchronized void loadNpc5() {
        if(!isLoadNpc5){

        if (Npc5BitUp == null) {
            Npc5BitUp = new TextTureSp[5];
            Npc5BitUp[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n530001"));
            Npc5BitUp[1] = new TextTureSp(Npc5BitUp[0], 0.0f, 3.0f);
            Npc5BitUp[2] = new TextTureSp(Npc5BitUp[0], 0.0f, 6.0f);
            Npc5BitUp[3] = Npc5BitUp[1];
            Npc5BitUp[4] = Npc5BitUp[0];

            Npc5BitDown = new TextTureSp[5];
            Npc5BitDown[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n510001"));
            Npc5BitDown[1] = new TextTureSp(Npc5BitDown[0], 0.0f, 3.0f);
            Npc5BitDown[2] = new TextTureSp(Npc5BitDown[0], 0.0f, 6.0f);
            Npc5BitDown[3] = Npc5BitDown[1];
            Npc5BitDown[4] = Npc5BitDown[0];

            Npc5BitLeft = new TextTureSp[5];
            Npc5BitLeft[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n520001"));
            Npc5BitLeft[1] = new TextTureSp(Npc5BitLeft[0], 0.0f, 3.0f);
            Npc5BitLeft[2] = new TextTureSp(Npc5BitLeft[0], 0.0f, 6.0f);
            Npc5BitLeft[3] = Npc5BitLeft[1];
            Npc5BitLeft[4] = Npc5BitLeft[0];
        }
            isLoadNpc5 =true;
        }
    }

    /**
     * Four slots per facing from three files. As in loadNpc1, slot 2 reuses slot 0, but the fourth
     * slot here loads the file ending 0003 rather than 0004.
     */
    public static synchronized void loadNpc6() {
        if(!isLoadNpc6){

        if (Npc6BitUp == null) {
            Npc6BitUp = new TextTureSp[4];
            Npc6BitUp[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n630001"));
            Npc6BitUp[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n630002"));
            Npc6BitUp[2] = Npc6BitUp[0];
            Npc6BitUp[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n630003"));

            Npc6BitDown = new TextTureSp[4];
            Npc6BitDown[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n610001"));
            Npc6BitDown[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n610002"));
            Npc6BitDown[2] = Npc6BitDown[0];
            Npc6BitDown[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n610003"));

            Npc6BitLeft = new TextTureSp[4];
            Npc6BitLeft[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n620001"));
            Npc6BitLeft[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n620002"));
            Npc6BitLeft[2] = Npc6BitLeft[0];
            Npc6BitLeft[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n620003"));
        }
            isLoadNpc6 =true;
        }
    }

    /**
     * Five distinct files per facing with no shared slots, so this type reads fifteen images in
     * total.
     */
    public static synchronized void loadNpc7() {
        if(!isLoadNpc7){

        if (Npc7BitUp == null) {
            Npc7BitUp = new TextTureSp[5];
            Npc7BitUp[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n730001"));
            Npc7BitUp[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n730002"));
            Npc7BitUp[2] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n730003"));
            Npc7BitUp[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n730004"));
            Npc7BitUp[4] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n730005"));

            Npc7BitDown = new TextTureSp[5];
            Npc7BitDown[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n710001"));
            Npc7BitDown[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n710002"));
            Npc7BitDown[2] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n710003"));
            Npc7BitDown[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n710004"));
            Npc7BitDown[4] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n710005"));

            Npc7BitLeft = new TextTureSp[5];
            Npc7BitLeft[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n720001"));
            Npc7BitLeft[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n720002"));
            Npc7BitLeft[2] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n720003"));
            Npc7BitLeft[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n720004"));
            Npc7BitLeft[4] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n720005"));
        }
            isLoadNpc7 =true;
        }
    }

    /**
     * Same layout as loadNpc1 (files ending 0001, 0002 and 0004, with slot 2 reusing slot 0), but
     * it does not load the skill effects.
     */
    public static synchronized void loadNpc8() {
        if(!isLoadNpc8){

        if (Npc8BitUp == null) {
            Npc8BitUp = new TextTureSp[4];
            Npc8BitUp[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n830001"));
            Npc8BitUp[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n830002"));
            Npc8BitUp[2] = Npc8BitUp[0];
            Npc8BitUp[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n830004"));

            Npc8BitDown = new TextTureSp[4];
            Npc8BitDown[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n810001"));
            Npc8BitDown[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n810002"));
            Npc8BitDown[2] = Npc8BitDown[0];
            Npc8BitDown[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n810004"));

            Npc8BitLeft = new TextTureSp[4];
            Npc8BitLeft[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n820001"));
            Npc8BitLeft[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n820002"));
            Npc8BitLeft[2] = Npc8BitLeft[0];
            Npc8BitLeft[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n820004"));
        }
            isLoadNpc8 =true;
        }
    }

    /**
     * Same layout as loadNpc8, using the type 9 images.
     */
    public static synchronized void loadNpc9() {
        if(!isLoadNpc9){

        if (Npc9BitUp == null) {
            Npc9BitUp = new TextTureSp[4];
            Npc9BitUp[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n930001"));
            Npc9BitUp[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n930002"));
            Npc9BitUp[2] = Npc9BitUp[0];
            Npc9BitUp[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n930004"));

            Npc9BitDown = new TextTureSp[4];
            Npc9BitDown[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n910001"));
            Npc9BitDown[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n910002"));
            Npc9BitDown[2] = Npc9BitDown[0];
            Npc9BitDown[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n910004"));

            Npc9BitLeft = new TextTureSp[4];
            Npc9BitLeft[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n920001"));
            Npc9BitLeft[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n920002"));
            Npc9BitLeft[2] = Npc9BitLeft[0];
            Npc9BitLeft[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n920004"));
        }
            isLoadNpc9 =true;
        }
    }

    /**
     * Fills 14 slots per facing from three images. Slots 1 to 3 call the single-argument
     * constructor on slot 0, creating separate objects instead of the shared references other
     * loaders use. Slots 4 and 5 pass (0, 0), and slot 6 passes (0, -6). Slot 7 loads the second
     * image with -6, and slots 8 to 11 step -5 to -2 from it. Slot 12 loads the third image with
     * -1, and slot 13 is built from slot 12.
     */
    public static synchronized void loadNpc10() {
        if(!isLoadNpc10){

        if (Npc10BitUp == null) {
            Npc10BitUp = new TextTureSp[14];
            Npc10BitUp[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n1030001"));
            Npc10BitUp[1] = new TextTureSp(Npc10BitUp[0]);
            Npc10BitUp[2] = new TextTureSp(Npc10BitUp[0]);
            Npc10BitUp[3] = new TextTureSp(Npc10BitUp[0]);

            Npc10BitUp[4] = new TextTureSp(Npc10BitUp[0], 0.0f, 0.0f);
            Npc10BitUp[5] = new TextTureSp(Npc10BitUp[0], 0.0f, 0.0f);
            Npc10BitUp[6] = new TextTureSp(Npc10BitUp[0], 0.0f, -6.0f);

            Npc10BitUp[7] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n1030002"), 0.0f, -6.0f);
            Npc10BitUp[8] = new TextTureSp(Npc10BitUp[7], 0.0f, -5.0f);
            Npc10BitUp[9] = new TextTureSp(Npc10BitUp[7], 0.0f, -4.0f);
            Npc10BitUp[10] = new TextTureSp(Npc10BitUp[7], 0.0f, -3.0f);
            Npc10BitUp[11] = new TextTureSp(Npc10BitUp[7], 0.0f, -2.0f);

            Npc10BitUp[12] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n1030003"), 0.0f, -1.0f);
            Npc10BitUp[13] = new TextTureSp(Npc10BitUp[12]);

            Npc10BitDown = new TextTureSp[14];
            Npc10BitDown[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n1010001"));
            Npc10BitDown[1] = new TextTureSp(Npc10BitDown[0]);
            Npc10BitDown[2] = new TextTureSp(Npc10BitDown[0]);
            Npc10BitDown[3] = new TextTureSp(Npc10BitDown[0]);

            Npc10BitDown[4] = new TextTureSp(Npc10BitDown[0], 0.0f, 0.0f);
            Npc10BitDown[5] = new TextTureSp(Npc10BitDown[0], 0.0f, 0.0f);
            Npc10BitDown[6] = new TextTureSp(Npc10BitDown[0], 0.0f, -6.0f);

            Npc10BitDown[7] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n1010002"), 0.0f, -6.0f);
            Npc10BitDown[8] = new TextTureSp(Npc10BitDown[7], 0.0f, -5.0f);
            Npc10BitDown[9] = new TextTureSp(Npc10BitDown[7], 0.0f, -4.0f);
            Npc10BitDown[10] = new TextTureSp(Npc10BitDown[7], 0.0f, -3.0f);
            Npc10BitDown[11] = new TextTureSp(Npc10BitDown[7], 0.0f, -2.0f);

            Npc10BitDown[12] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n1010003"), 0.0f, -1.0f);
            Npc10BitDown[13] = new TextTureSp(Npc10BitDown[12]);

            Npc10BitLeft = new TextTureSp[14];
            Npc10BitLeft[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n1020001"));
            Npc10BitLeft[1] = new TextTureSp(Npc10BitLeft[0]);
            Npc10BitLeft[2] = new TextTureSp(Npc10BitLeft[0]);
            Npc10BitLeft[3] = new TextTureSp(Npc10BitLeft[0]);

            Npc10BitLeft[4] = new TextTureSp(Npc10BitLeft[0], 0.0f, 0.0f);
            Npc10BitLeft[5] = new TextTureSp(Npc10BitLeft[0], 0.0f, 0.0f);
            Npc10BitLeft[6] = new TextTureSp(Npc10BitLeft[0], 0.0f, -6.0f);

            Npc10BitLeft[7] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n1020002"), 0.0f, -6.0f);
            Npc10BitLeft[8] = new TextTureSp(Npc10BitLeft[7], 0.0f, -5.0f);
            Npc10BitLeft[9] = new TextTureSp(Npc10BitLeft[7], 0.0f, -4.0f);
            Npc10BitLeft[10] = new TextTureSp(Npc10BitLeft[7], 0.0f, -3.0f);
            Npc10BitLeft[11] = new TextTureSp(Npc10BitLeft[7], 0.0f, -2.0f);

            Npc10BitLeft[12] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/n1020003"), 0.0f, -1.0f);
            Npc10BitLeft[13] = new TextTureSp(Npc10BitLeft[12]);

        }
            isLoadNpc10 =true;
        }
    }

    /**
     * Fills 13 slots per facing using only shared references: the first image fills slots 0 to 2,
     * the second fills 3 to 7 and the third fills 8 to 12. Only three files are read per facing,
     * and the first image gets three slots against five for each of the others.
     */
    public static synchronized void loadBoss1() {
        if(!isLoadBoss1){

        if (Boss1BitUp == null) {
            Boss1BitUp = new TextTureSp[13];
            Boss1BitUp[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b130001"));
            Boss1BitUp[1] = Boss1BitUp[0];
            Boss1BitUp[2] = Boss1BitUp[0];

            Boss1BitUp[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b130002"));
            Boss1BitUp[4] = Boss1BitUp[3];
            Boss1BitUp[5] = Boss1BitUp[3];
            Boss1BitUp[6] = Boss1BitUp[3];
            Boss1BitUp[7] = Boss1BitUp[3];

            Boss1BitUp[8] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b130003"));
            Boss1BitUp[9] = Boss1BitUp[8];
            Boss1BitUp[10] = Boss1BitUp[8];
            Boss1BitUp[11] = Boss1BitUp[8];
            Boss1BitUp[12] = Boss1BitUp[8];

            Boss1BitDown = new TextTureSp[13];
            Boss1BitDown[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b110001"));
            Boss1BitDown[1] = Boss1BitDown[0];
            Boss1BitDown[2] = Boss1BitDown[0];
            Boss1BitDown[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b110002"));
            Boss1BitDown[4] = Boss1BitDown[3];
            Boss1BitDown[5] = Boss1BitDown[3];
            Boss1BitDown[6] = Boss1BitDown[3];
            Boss1BitDown[7] = Boss1BitDown[3];

            Boss1BitDown[8] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b110003"));
            Boss1BitDown[9] = Boss1BitDown[8];
            Boss1BitDown[10] = Boss1BitDown[8];
            Boss1BitDown[11] = Boss1BitDown[8];
            Boss1BitDown[12] = Boss1BitDown[8];

            Boss1BitLeft = new TextTureSp[13];
            Boss1BitLeft[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b120001"));
            Boss1BitLeft[1] = Boss1BitLeft[0];
            Boss1BitLeft[2] = Boss1BitLeft[0];
            Boss1BitLeft[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b120002"));
            Boss1BitLeft[4] = Boss1BitLeft[3];
            Boss1BitLeft[5] = Boss1BitLeft[3];
            Boss1BitLeft[6] = Boss1BitLeft[3];
            Boss1BitLeft[7] = Boss1BitLeft[3];

            Boss1BitLeft[8] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b120003"));
            Boss1BitLeft[9] = Boss1BitLeft[8];
            Boss1BitLeft[10] = Boss1BitLeft[8];
            Boss1BitLeft[11] = Boss1BitLeft[8];
            Boss1BitLeft[12] = Boss1BitLeft[8];
        }
            isLoadBoss1 =true;
        }
    }

    /**
     * Same layout as loadNpc1: files ending 0001, 0002 and 0004, with slot 2 reusing slot 0.
     */
    public static synchronized void loadBoss2() {
        if(!isLoadBoss2){

        if (Boss2BitUp == null) {
            Boss2BitUp = new TextTureSp[4];
            Boss2BitUp[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b230001"));
            Boss2BitUp[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b230002"));

            Boss2BitUp[2] = Boss2BitUp[0];

            Boss2BitUp[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b230004"));

            Boss2BitDown = new TextTureSp[4];
            Boss2BitDown[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b210001"));
            Boss2BitDown[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b210002"));
            Boss2BitDown[2] = Boss2BitDown[0];
            Boss2BitDown[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b210004"));

            Boss2BitLeft = new TextTureSp[4];
            Boss2BitLeft[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b220001"));
            Boss2BitLeft[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b220002"));
            Boss2BitLeft[2] = Boss2BitLeft[0];
            Boss2BitLeft[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b220004"));
        }
            isLoadBoss2 =true;
        }
    }

    /**
     * Six slots per facing from one image. Slots 1 to 5 are new objects built from slot 0 with
     * second arguments 3, 6, 6, 3 and 0. Slot 5 passes (0, 0), so it is a separate object from
     * slot 0 even though it uses the same image.
     */
    public static synchronized void loadBoss3() {
    if(!isLoadBoss3){

        if (Boss3BitUp == null) {
            Boss3BitUp = new TextTureSp[6];
            Boss3BitUp[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b330001"));
            Boss3BitUp[1] = new TextTureSp(Boss3BitUp[0], 0.0f, 3.0f);
            Boss3BitUp[2] = new TextTureSp(Boss3BitUp[0], 0.0f, 6.0f);
            Boss3BitUp[3] = new TextTureSp(Boss3BitUp[0], 0.0f, 6.0f);
            Boss3BitUp[4] = new TextTureSp(Boss3BitUp[0], 0.0f, 3.0f);
            Boss3BitUp[5] = new TextTureSp(Boss3BitUp[0], 0.0f, 0.0f);

            Boss3BitDown = new TextTureSp[6];
            Boss3BitDown[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b310001"));
            Boss3BitDown[1] = new TextTureSp(Boss3BitDown[0], 0.0f, 3.0f);
            Boss3BitDown[2] = new TextTureSp(Boss3BitDown[0], 0.0f, 6.0f);
            Boss3BitDown[3] = new TextTureSp(Boss3BitDown[0], 0.0f, 6.0f);
            Boss3BitDown[4] = new TextTureSp(Boss3BitDown[0], 0.0f, 3.0f);
            Boss3BitDown[5] = new TextTureSp(Boss3BitDown[0], 0.0f, 0.0f);

            Boss3BitLeft = new TextTureSp[6];
            Boss3BitLeft[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b320001"));
            Boss3BitLeft[1] = new TextTureSp(Boss3BitLeft[0], 0.0f, 3.0f);
            Boss3BitLeft[2] = new TextTureSp(Boss3BitLeft[0], 0.0f, 6.0f);
            Boss3BitLeft[3] = new TextTureSp(Boss3BitLeft[0], 0.0f, 6.0f);
            Boss3BitLeft[4] = new TextTureSp(Boss3BitLeft[0], 0.0f, 3.0f);
            Boss3BitLeft[5] = new TextTureSp(Boss3BitLeft[0], 0.0f, 0.0f);
        }
            isLoadBoss3 =true;
        }
    }

    /**
     * Seven distinct files per facing with no shared slots, so this type reads twenty-one images
     * in total.
     */
    public static synchronized void loadBoss4() {
        if(!isLoadBoss4){

        if (Boss4BitUp == null) {
            Boss4BitUp = new TextTureSp[7];
            Boss4BitUp[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b430001"));
            Boss4BitUp[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b430002"));

            Boss4BitUp[2] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b430003"));

            Boss4BitUp[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b430004"));

            Boss4BitUp[4] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b430005"));

            Boss4BitUp[5] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b430006"));

            Boss4BitUp[6] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b430007"));

            Boss4BitDown = new TextTureSp[7];
            Boss4BitDown[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b410001"));
            Boss4BitDown[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b410002"));
            Boss4BitDown[2] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b410003"));
            Boss4BitDown[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b410004"));
            Boss4BitDown[4] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b410005"));
            Boss4BitDown[5] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b410006"));
            Boss4BitDown[6] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b410007"));

            Boss4BitLeft = new TextTureSp[7];
            Boss4BitLeft[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b420001"));
            Boss4BitLeft[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b420002"));
            Boss4BitLeft[2] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b420003"));
            Boss4BitLeft[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b420004"));
            Boss4BitLeft[4] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b420005"));
            Boss4BitLeft[5] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b420006"));
            Boss4BitLeft[6] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b420007"));
        }
            isLoadBoss4 =true;
        }
    }

    /**
     * Same layout as loadBoss2, using the type 5 boss images.
     */
    public static synchronized void loadBoss5() {
        if(!isLoadBoss5){

        if (Boss5BitUp == null) {
            Boss5BitUp = new TextTureSp[4];
            Boss5BitUp[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b530001"));
            Boss5BitUp[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b530002"));
            Boss5BitUp[2] = Boss5BitUp[0];
            Boss5BitUp[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b530004"));

            Boss5BitDown = new TextTureSp[4];
            Boss5BitDown[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b510001"));
            Boss5BitDown[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b510002"));
            Boss5BitDown[2] = Boss5BitDown[0];
            Boss5BitDown[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b510004"));

            Boss5BitLeft = new TextTureSp[4];
            Boss5BitLeft[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b520001"));
            Boss5BitLeft[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b520002"));
            Boss5BitLeft[2] = Boss5BitLeft[0];
            Boss5BitLeft[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b520004"));
        }
            isLoadBoss5 =true;
        }
    }

    /**
     * Fills 11 slots per facing. Slots 0 to 6 load plain images, and slots 7 to 10 pass second
     * arguments -6, -10, -3 and -1 along with their images. The up and down sets each read eleven
     * files.
     */
    public static synchronized void loadBoss6() {
        if(!isLoadBoss6){

        if (Boss6BitUp == null) {
            Boss6BitUp = new TextTureSp[11];
            Boss6BitUp[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b630001"));
            Boss6BitUp[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b630002"));
            Boss6BitUp[2] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b630003"));
            Boss6BitUp[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b630004"));
            Boss6BitUp[4] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b630005"));
            Boss6BitUp[5] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b630006"));
            Boss6BitUp[6] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b630007"));

            Boss6BitUp[7] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b630008"), 0.0f, -6.0f);
            Boss6BitUp[8] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b630009"), 0.0f, -10.0f);
            Boss6BitUp[9] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b630010"), 0.0f, -3.0f);
            Boss6BitUp[10] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b630011"), 0.0f, -1.0f);

            Boss6BitDown = new TextTureSp[11];
            Boss6BitDown[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b610001"));
            Boss6BitDown[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b610002"));
            Boss6BitDown[2] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b610003"));
            Boss6BitDown[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b610004"));
            Boss6BitDown[4] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b610005"));
            Boss6BitDown[5] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b610006"));
            Boss6BitDown[6] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b610007"));

            Boss6BitDown[7] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b610008"), 0.0f, -6.0f);
            Boss6BitDown[8] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b610009"), 0.0f, -10.0f);
            Boss6BitDown[9] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b610010"), 0.0f, -3.0f);
            Boss6BitDown[10] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b610011"), 0.0f, -1.0f);

            Boss6BitLeft = new TextTureSp[11];
            Boss6BitLeft[0] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b620001"));
            Boss6BitLeft[1] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b620002"));
            Boss6BitLeft[2] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b620003"));
            Boss6BitLeft[3] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b620004"));
            Boss6BitLeft[4] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b620005"));
            Boss6BitLeft[5] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b620006"));
            // Here slot 6 shares slot 5's object, so the left set reads ten files and never loads
            // a file ending 0007.
            Boss6BitLeft[6] = Boss6BitLeft[5];

            Boss6BitLeft[7] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b620008"), 0.0f, -6.0f);
            Boss6BitLeft[8] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b620009"), 0.0f, -10.0f);
            Boss6BitLeft[9] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b620010"), 0.0f, -3.0f);
            Boss6BitLeft[10] = new TextTureSp(Utils.getTosdcardImage("imgs/npc/b620011"), 0.0f, -1.0f);
        }
            isLoadBoss6 =true;
        }
    }

    /**
     * Returns the dimension that getWH gives for isW (the same calls drawNpc uses for width and
     * height), taken from the type's first up-facing frame. The type must already be loaded:
     * before its loader runs, the Up array is null and indexing it throws NullPointerException. An
     * unmatched type returns 0 instead of throwing.
     */
    public static int getNpcTypeWH(boolean isW, int type) {
        int retWH = 0;
        switch (type) {
            case NpcName.NPC1:
                retWH = Npc1BitUp[0].getWH(isW);
                break;
            case NpcName.NPC2:
                retWH = Npc2BitUp[0].getWH(isW);
                break;
            case NpcName.NPC3:
                retWH = Npc3BitUp[0].getWH(isW);
                break;
            case NpcName.NPC4:
                // Type 4 has no down set, but only the Up array is read here, so this case works
                // like the others.
                retWH = Npc4BitUp[0].getWH(isW);
                break;
            case NpcName.NPC5:
                retWH = Npc5BitUp[0].getWH(isW);
                break;
            case NpcName.NPC6:
                retWH = Npc6BitUp[0].getWH(isW);
                break;
            case NpcName.NPC7:
                retWH = Npc7BitUp[0].getWH(isW);
                break;
            case NpcName.NPC8:
                retWH = Npc8BitUp[0].getWH(isW);
                break;
            case NpcName.NPC9:
                retWH = Npc9BitUp[0].getWH(isW);
                break;
            case NpcName.NPC10:
                retWH = Npc10BitUp[0].getWH(isW);
                break;
            case NpcName.BOSS1:
                retWH = Boss1BitUp[0].getWH(isW);
                break;
            case NpcName.BOSS2:
                retWH = Boss2BitUp[0].getWH(isW);
                break;
            case NpcName.BOSS3:
                retWH = Boss3BitUp[0].getWH(isW);
                break;
            case NpcName.BOSS4:
                retWH = Boss4BitUp[0].getWH(isW);
                break;
            case NpcName.BOSS5:
                retWH = Boss5BitUp[0].getWH(isW);
                break;
            case NpcName.BOSS6:
                retWH = Boss6BitUp[0].getWH(isW);
                break;

            // An unmatched type leaves retWH at its initial value of 0.
            default:
                break;
        }
        return retWH;
    }


}
