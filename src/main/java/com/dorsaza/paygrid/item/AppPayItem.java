/*
 * Payment method that hands the transaction to an activity in another package, identified by the
 * app name and transaction id read from the provider row.
 */
package com.dorsaza.paygrid.item;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.dorsaza.AppHelper;

public class AppPayItem implements PayItem {
	
	private Activity activity;
	private Bitmap image;
	private String name;
	private String appName;
	private String transId;
	
	public AppPayItem(Activity act, Bitmap bitmap, String name, String appName, String transId) {
		activity = act;
		image = bitmap;
		this.name = name;
		this.appName = appName;
		this.transId = transId;
	}

	@Override
	public Bitmap getImage() {
		return image;
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	@SuppressLint("HandlerLeak")
	@Override
	public void pay(String args) {
		Intent intent = new Intent();
        intent.setAction(AppHelper.PAY_ACTION);
        intent.setClassName("com.dorsaza.tss.mastercontrol", "com.dorsaza.anypay.AnyPay");
        intent.putExtra("appName", appName);
        intent.putExtra("transId", transId);
        intent.putExtra("transData", args);
    	// Launched for result with AppHelper's request code, so the outcome comes back to this
    	// activity's onActivityResult; the grid's extra data travels as transData.
    	activity.startActivityForResult(intent, AppHelper.TRANS_REQUEST_CODE);
	}
}
