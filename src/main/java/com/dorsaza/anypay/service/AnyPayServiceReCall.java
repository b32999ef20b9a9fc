/*
 * Bound service that hands every client the shared AnyPaymentReCall binder, first recording the
 * calling package name the client put in its bind intent extras.
 */
package com.dorsaza.anypay.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class AnyPayServiceReCall extends Service {
	private String TAG = "AnyPayServiceReCall";

	private AtomicBoolean mIsServiceDestroyed = new AtomicBoolean(false);

	@Override
	public IBinder onBind(Intent intent) {
		Log.i(TAG, "onbind");
		String callingPackName = null;
		// With no extras the name stays null, which doTrans then cannot match when the caller's
		// uid maps to several packages.
		Bundle b = intent.getExtras();
		if (b != null) {
			callingPackName = b.getString("callingPackName");
		}
		AnyPaymentReCall payment = AnyPaymentReCall.getInstance(this);
		payment.setCallingPackageName(callingPackName);
		return payment;
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		Log.i(TAG, "onUnbind");
		return super.onUnbind(intent);
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		mIsServiceDestroyed.set(true);
		super.onDestroy();
	}

}
