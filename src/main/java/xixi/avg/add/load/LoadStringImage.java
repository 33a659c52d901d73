/*
 * Builds arrays of TextTureSp sprites, one per image name, pairing each loaded image with the
 * position at the same index; getT prefixes names with the loading folder, while getTS uses them
 * unchanged.
 */
package xixi.avg.add.load;

import android.graphics.PointF;

import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

public class LoadStringImage {

	private static final String DEFAULT = "imgs/loading/";

	/**
	 * p must hold at least d.length points.
	 */
	public static final TextTureSp[] getT(String[] d, PointF[] p) {
		TextTureSp[] t = new TextTureSp[d.length];
		for (int i = 0, len = t.length; i < len; i++)
			t[i] = new TextTureSp(Utils.getTosdcardImage(DEFAULT + d[i]),
					p[i].x, p[i].y);
		return t;
	}

	public static final TextTureSp[] getTS(String[] d, float[] x, float[] y) {
		TextTureSp[] t = new TextTureSp[d.length];
		for (int i = 0, len = t.length; i < len; i++)
			t[i] = new TextTureSp(Utils.getTosdcardImage(d[i]), x[i], y[i]);
		return t;
	}

}
