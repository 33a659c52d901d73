/*
 * Loads tower positions from assets/data/(pass+10).txt, e.g. 13.txt for pass 3, and passes them to
 * Magic1; then it resets nip.each and fills nip from n1 plus pass using nip.hard.
 */
package xixi.avg;

import sr.xixi.tdhj.MyGameCanvas;

import xixi.avg.TDEff.Magic.Magic1;
import xixi.avg.data.save.OnPassData;
import xixi.utlis.Utils;

public class MyTDXY {

	public static MyTD[] getTDP(int pass, OnPassData nip) {
		String str = Utils
				.getDataString(Utils.openResource("assets/data/"
						+ (pass + 10) + ".txt", MyGameCanvas.context))
				.trim();
		MyTD[] p = Utils.getStrXY(str, pass);
		Magic1.setTD(p);
		str = Utils.getDataString(Utils.openResource("assets/data/n1" + pass
				+ ".txt", MyGameCanvas.context));
		nip.each = 0;
		nip.initData(Utils
				.getPassEach(Utils.getStringNpc(str, pass), nip.hard), pass);
		return p;
	}
}
