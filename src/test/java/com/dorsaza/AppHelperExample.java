/*
 * Runs AppHelper from start to end under Robolectric and prints what it sees.
 * MasterControlProvider is registered under each authority and seeded with rows for getPayChannels
 * and getBaseSysInfo. The pay-service intent is then bound to AnyPayServiceReCall. callTrans is
 * called with a listener, and the main looper is drained so the connection completes and the pay
 * activity starts. Last, the pay app's result goes through AnyPaymentReCall, which delivers it to
 * the listener.
 */
package com.dorsaza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.dorsaza.anypay.service.AnyPayServiceReCall;
import com.dorsaza.anypay.service.AnyPaymentReCall;
import com.dorsaza.anypay.service.IOnTransEndListener;
import com.dorsaza.tss.mastercontrol.MasterControlProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The master control client with the pay service; Robolectric and the provider stand-in play the host. */
@RunWith(RobolectricTestRunner.class)
public class AppHelperExample {
	@Test
	public void run() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Each authority needs its own registration, or queries to URIs under it resolve to no
		// provider.
		for (String a : MasterControlProvider.AUTHORITIES) {
			Robolectric.setupContentProvider(MasterControlProvider.class, a);
		}
		// Each seeded row has the single column "result", holding the JSON text the helper hands
		// back as is.
		MasterControlProvider.putRows("content://com.dorsaza.tss.mastercontrol.getpaylist", new String[] {"result"},
				new Object[] {"[{\"name\":\"WeChat\"},{\"name\":\"Alipay\"}]"});
		MasterControlProvider.putRows("content://com.dorsaza.tss.mastercontrol.call/baseinfo", new String[] {"result"},
				new Object[] {"{\"sn\":\"A100\",\"merchantName\":\"店铺名\"}"});
		System.out.println("pay channels: " + AppHelper.getPayChannels(app));
		System.out.println("base info: " + AppHelper.getBaseSysInfo(app));

		// the host binds AppHelper's intent to the pay service
		Intent intent = new Intent("com.dorsaza.AnyPayReCall").setPackage("com.dorsaza.tss.mastercontrol");
		// Binding this exact intent now yields AnyPayServiceReCall's binder, with the component
		// named here.
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
				new ComponentName(app, AnyPayServiceReCall.class),
				Robolectric.setupService(AnyPayServiceReCall.class).onBind(intent));

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AppHelper.callTrans(activity, "Sale", "0000", new JSONObject("{\"totalFee\":1}"), new IOnTransEndListener() {
			public void onEnd(String result) {
				System.out.println("end listener got: " + result);
			}
		});
		// The service connection is posted to the main looper, so without idling it the bind never
		// completes and no pay activity would be started yet.
		shadowOf(Looper.getMainLooper()).idle();
		// The pay activity is started from the application, not the activity, so it is read from
		// the application's shadow.
		Intent pay = shadowOf(app).getNextStartedActivity();
		System.out.println("pay service started " + pay.getComponent().getClassName() + " for "
				+ pay.getStringExtra("appName") + "/" + pay.getStringExtra("transId") + " " + pay.getStringExtra("transData"));

		// the pay app ends the transaction
		AnyPaymentReCall.getInstance(app).setResult(
				"{\"appName\":\"Sale\",\"transId\":\"0000\",\"resultCode\":0,\"resultMsg\":\"交易成功\"}");
	}
}
