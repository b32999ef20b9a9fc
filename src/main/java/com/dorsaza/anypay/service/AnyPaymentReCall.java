/*
 * Binder stub through which a bound client starts a payment: doTrans records the caller's package
 * in default shared preferences and launches the payment activity in another package, and
 * setResult later passes the outcome to each registered IOnTransProcessListener. One instance
 * serves all binds, so context, caller name and result are shared.
 */
package com.dorsaza.anypay.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.ConditionVariable;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dorsaza.anypay.service.aidl.IOnTransProcessListener;
import com.dorsaza.anypay.service.aidl.PayHelperReCall;

public class AnyPaymentReCall extends PayHelperReCall.Stub {

	private static final String PAY_ACTIVITY = "com.dorsaza.anypay.AnyPay";
	private static final String CALL_PACKAGE_NAME = "com.dorsaza.tss.mastercontrol";

	private static AnyPaymentReCall payment;
	private String result;
	private static String TAG = "AnyPaymentReCall";
	private static RemoteCallbackList<IOnTransProcessListener> mListenerList = new RemoteCallbackList<IOnTransProcessListener>();
	private ConditionVariable cv;
	private Context context;
	private String callingPackName;

	private AnyPaymentReCall(Context context) {
		this.context = context;

	}

	/**
	 * Only the first context is kept; later calls return the existing instance and ignore their
	 * argument.
	 */
	public static synchronized AnyPaymentReCall getInstance(Context context) {
		Log.i(TAG, "getInstance");
		if (payment == null) {
			payment = new AnyPaymentReCall(context);
		}
		return payment;
	}

	/**
	 * Each bind overwrites this shared value, so doTrans sees the latest bind's name.
	 */
	public void setCallingPackageName(String callingPackName) {
		this.callingPackName = callingPackName;
	}

	@Override
	public String doTrans(String appName, String transId, String transData) {
		Log.i(TAG, "doTrans");
		String packageName = null;
		PackageManager pm = context.getPackageManager();
		int uid = Binder.getCallingUid();

		String[] packageNames = pm.getPackagesForUid(uid);
		if (packageNames != null && packageNames.length != 0) {
			// A uid with one package is used directly; for a shared uid only the package equal to
			// the bind-time name is taken, else packageName stays null.
			if (packageNames.length == 1) {
				Log.d(TAG, "packageNames[0] = " + packageNames[0]);
				packageName = packageNames[0];
			} else {
				for (String name : packageNames) {
					Log.d(TAG, "name = " + name);
					if (name.equals(callingPackName)) {
						packageName = name;
					}
				}
			}
		}
		Log.i(TAG, "packageName = " + packageName);
		// commit writes synchronously, so the name is stored before the payment activity starts.
		PreferenceManager
				.getDefaultSharedPreferences(context)
				.edit()
				.putString("calling_packageName",
						packageName).commit();
		result = "";
		try {
			Intent intent = new Intent();
			// NEW_TASK is needed because the launch comes from a service context, not an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			intent.setAction("com.dorsaza.transcontroller.call");
			intent.setClassName(CALL_PACKAGE_NAME, PAY_ACTIVITY);
			intent.putExtra("appName", appName);
			intent.putExtra("transId", transId);
			intent.putExtra("transData", transData);
			intent.putExtra("fromServiceReCall", true);
			context.startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// startActivity does not wait for the activity, so this returns result as it stands right
		// after launch; the outcome arrives later via setResult.
		Log.i(TAG, "third dotrans result=" + result);
		return result;
	}

	/**
	 * Stores the outcome and broadcasts it to every listener still registered; broadcast failures
	 * are only logged.
	 */
	public void setResult(String result) {
		Log.i(TAG, "setResult");
		this.result = result;
		try {
			onTransProcess(result);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void registerListener(IOnTransProcessListener listener)
			throws RemoteException {
		mListenerList.register(listener);
		Log.d(TAG, "registerListener-----");
	}

	@Override
	public void unregisterListener(IOnTransProcessListener listener)
			throws RemoteException {
		boolean success = mListenerList.unregister(listener);
		if (success) {
			Log.d(TAG, "unregister success.");
		} else {
			Log.d(TAG, "not found, can not unregister.");
		}
		Log.d(TAG, "unregisterListener--------");
	}

	private void onTransProcess(String data) throws RemoteException {
		Log.i(TAG, "onTransProcess begin");

		// beginBroadcast must be paired with finishBroadcast, hence the finally; each listener's
		// RemoteException is caught separately so one dead client does not stop the rest.
		try {
			int N = mListenerList.beginBroadcast();
			Log.i(TAG, "onTransProcess N=" + N);
			for (int i = 0; i < N; i++) {
				Log.i(TAG, "onTransProcess i=" + i);
				IOnTransProcessListener l = mListenerList.getBroadcastItem(i);
				if (l != null) {
					Log.i(TAG, "onTransProcess");
					try {
						l.OnTransProcess(data);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
			}
		} finally {
			Log.i(TAG, "onTransProcess finishBroadcast");
			mListenerList.finishBroadcast();
		}
	}

}
