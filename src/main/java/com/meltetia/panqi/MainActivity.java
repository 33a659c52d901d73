/*
 * Extends the shared game activity with a second purchase service: once the base screen is built,
 * it keeps itself and the purchase singleton in static fields and queues that service's setup.
 */
package com.meltetia.panqi;

import android.os.Bundle;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

import sr.xixi.tdhj.AAndroidLibgdxActivity;

public class MainActivity extends AAndroidLibgdxActivity
{
	public static MainActivity instance;
	public static SMSPurchase purchase;
	public static IAPHandler mhandler;
	public static String appId = "YOUR_APP_ID";
	public static String appKey = "YOUR_APP_KEY";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		instance = this;
		purchase = SMSPurchase.getInstance();
		mhandler = new IAPHandler(instance);
		// The handler was built on the main thread, so this runnable runs there only after
		// onCreate returns; both listener callbacks ignore their results.
		mhandler.post(new Runnable() {
			
			@Override
			public void run() {
				purchase.setAppInfo(appId, appKey);
				purchase.smsInit(instance, new OnSMSPurchaseListener(){
					@Override
					public void onInitFinish(int arg0) {

					}

					@Override
					public void onBillingFinish(int arg0, HashMap arg1) {

					}
				});
			
			}
		});
	}
}
