/*
 * Reports loading progress as the share of the 17 load flags that are true. For example, 9 true
 * gives 9 / 17 ≈ 0.53.
 */
package xixi.avg.add;

import xixi.avg.TDEff.TdBitData;
import xixi.avg.npc.NpcBitmapData;

public class DataGet {
	public static final float getLoadedShare(int data) {
		return getShare(
				// 第一组 10 个
				NpcBitmapData.isLoadNpc1,
				NpcBitmapData.isLoadNpc2,
				NpcBitmapData.isLoadNpc3,
				NpcBitmapData.isLoadNpc4,
				NpcBitmapData.isLoadNpc5,
				NpcBitmapData.isLoadNpc6,
				NpcBitmapData.isLoadNpc7,
				NpcBitmapData.isLoadNpc8,
				NpcBitmapData.isLoadNpc9,
				NpcBitmapData.isLoadNpc10,
				// 第二组 6
				NpcBitmapData.isLoadBoss1,
				NpcBitmapData.isLoadBoss2,
				NpcBitmapData.isLoadBoss3,
				NpcBitmapData.isLoadBoss4,
				NpcBitmapData.isLoadBoss5,
				NpcBitmapData.isLoadBoss6,
				// 第三组 1
				TdBitData.isLoadEnd
				);
	}

	private static final float getShare(boolean... isLoad) {
		float count = 0;
		for (boolean b : isLoad) {
			if (b) count++;
		}
		// The divisor is the number of flags passed in, so the fixed 17 arguments keep it nonzero.
		return count / isLoad.length;
	}
}
