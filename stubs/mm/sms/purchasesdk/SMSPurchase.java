/*
 * Stand-in for the SMS purchase SDK, which is not rebuilt here. It keeps the app's
 * details and reaches no billing service, so nothing is ever bought through it.
 */
package mm.sms.purchasesdk;

import android.content.Context;

public class SMSPurchase {

	private static SMSPurchase instance;

	public static SMSPurchase getInstance() {
		if (instance == null)
			instance = new SMSPurchase();
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
	}
}
