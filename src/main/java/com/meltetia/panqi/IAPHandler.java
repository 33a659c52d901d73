/*
 * Handler subclass that keeps a reference to the owning MainActivity.
 */
package com.meltetia.panqi;

import android.os.Handler;

public class IAPHandler extends Handler {
	
	public MainActivity context; 
	
	
	public IAPHandler(MainActivity context) {
		this.context = context;
	}
}
