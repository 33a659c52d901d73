/*
 * Persists GameData as one string under the key "gamedata" in the private SharedPreferences file
 * "zdfm", through the static context held by AAndroidLibgdxActivity. writeData stores
 * GameData.toString() with a synchronous commit; readData splits the stored text on "|", turns the
 * parts into ints with Utils.getIntS and hands them to the 115-int GameData constructor.
 * setGameDate and getGameDate keep separate named ints in the "GamePass" file, with 0 as the
 * default.
 */
package xixi.avg.data.save;

import android.content.Context;
import android.content.SharedPreferences;

import sr.xixi.tdhj.AAndroidLibgdxActivity;

import xixi.utlis.Utils;

public class GameSave {

    private static final String gamedata = "gamedata";
    private static final String gamename = "zdfm";

    private static SharedPreferences getSharedRead(Context context) {
        return context.getSharedPreferences(gamename,
            Context.MODE_PRIVATE);
    }

    private static SharedPreferences getSharedWrite(Context context) {
        return context.getSharedPreferences(gamename,
            Context.MODE_PRIVATE);
    }

    public static void writeData(GameData data) {
        String str = data.toString();
        boolean saved = getSharedWrite(AAndroidLibgdxActivity.context).edit()
            .putString(gamedata, str).commit();
        System.out.println(saved + "当前保存writeData的数据位" + str);
    }

    /**
     * Returns null when nothing has been saved; text that parses to a count other than 115 still
     * yields a GameData, left at its defaults by the constructor.
     */
    public static GameData readData() {
        String data = getSharedRead(AAndroidLibgdxActivity.context)
            .getString(gamedata, "");
        System.out.println("当前读取的数据为" + data);
        GameData result = null;
        if (data != null && data.trim() != "" && data.length() != 0) {
            String[] parts = data.split("\\|");
            int[] tdata = Utils.getIntS(parts);
            result = new GameData(tdata);
        }

        return result;
    }

    /**
     * 通关存档
     */
    public static void setGameDate(String passNumber, int num) {
        SharedPreferences.Editor editor = AAndroidLibgdxActivity.context
            .getSharedPreferences("GamePass", Context.MODE_PRIVATE)
            .edit();
        editor.putInt(passNumber, num);
        editor.commit();
    }

    public static int getGameDate(String passNumber) {
        return AAndroidLibgdxActivity.context.getSharedPreferences(
            "GamePass", Context.MODE_PRIVATE)
            .getInt(passNumber, 0);
    }

}
