/*
 * Stand-in for the SMS billing SDK, which is not rebuilt here. It sends nothing and
 * always answers unpaid: every fee check ends in SMSListener.smsFail, never smsOK.
 */
package cn.game189.sms;

import android.app.Activity;

public class SMS {

	/** The billing service's failure code that the stand-in reports. */
	public static final int FAIL_NOT_PAID = 1;

	public static void gameStart(Activity activity) {
	}

	public static boolean checkFee(String name, Activity activity, SMSListener listener,
			String feeCode, String tip, String okTip, boolean isRepeat) {
		listener.smsFail(name, FAIL_NOT_PAID);
		return false;
	}
}
