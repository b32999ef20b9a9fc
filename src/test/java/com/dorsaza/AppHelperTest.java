/*
 * Tests AppHelper under Robolectric. The launch paths are checked by reading the activity's
 * started-for-result intents. The pay-service path is checked through a listener that records each
 * result. The badge helpers are checked through the broadcasts they send, and the provider queries
 * through rows seeded in MasterControlProvider. setUp resets every static that one test could leak
 * into the next: the AnyPaymentReCall singleton, AppHelper.payService and the provider's rows.
 */
package com.dorsaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.dorsaza.anypay.service.AnyPayServiceReCall;
import com.dorsaza.anypay.service.AnyPaymentReCall;
import com.dorsaza.anypay.service.IOnTransEndListener;
import com.dorsaza.tss.mastercontrol.MasterControlProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {
	/**
	 * Projection of the single column that every seeded row uses.
	 */
	private static final String[] RESULT = {"result"};
	/**
	 * Common prefix of the master control URIs; a test appends the path, e.g. MC + "call/print".
	 */
	private static final String MC = "content://com.dorsaza.tss.mastercontrol.";
	private Application app;
	private Activity activity;
	/**
	 * Results passed to the listener, in call order, so tests can check both how many ends arrived
	 * and which came first.
	 */
	private final List<String> ends = new ArrayList<String>();
	private final IOnTransEndListener listener = new IOnTransEndListener() {
		public void onEnd(String result) {
			ends.add(result);
		}
	};

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// each test plays a fresh pay-service process and a fresh caller
		Field payment = AnyPaymentReCall.class.getDeclaredField("payment");
		payment.setAccessible(true);
		payment.set(null, null);
		// Starts each test unbound, so callTrans takes its bind path first.
		AppHelper.payService = null;
		MasterControlProvider.reset();
		// Registered after reset so the providers start with no rows.
		for (String a : MasterControlProvider.AUTHORITIES) {
			Robolectric.setupContentProvider(MasterControlProvider.class, a);
		}
	}

	/** The master control provider, keeping each cursor it answers with. */
	public static class KeptCursors extends MasterControlProvider {
		/**
		 * Static so it is reachable from the test whatever provider instance Robolectric creates;
		 * the test clears it before use.
		 */
		static final List<Cursor> cursors = new ArrayList<Cursor>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			Cursor cursor = super.query(uri, projection, selection, args, order);
			cursors.add(cursor);
			return cursor;
		}
	}

	@After
	public void tearDown() {
		// Clears the binding a test may have set up, so it cannot reach later test classes.
		AppHelper.payService = null;
	}

	/** The host's part: binding AppHelper's intent gives the pay service's binder. */
	private void bindPayService() {
		// Must match the intent AppHelper binds with, in action and package, or Robolectric hands
		// back no binder.
		Intent intent = new Intent("com.dorsaza.AnyPayReCall").setPackage("com.dorsaza.tss.mastercontrol");
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
				new ComponentName(app, AnyPayServiceReCall.class),
				Robolectric.setupService(AnyPayServiceReCall.class).onBind(intent));
	}

	private IntentForResult launched(int requestCode) {
		// Next activity started for a result by the activity; if none was started this throws,
		// since the entry is null.
		IntentForResult it = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(requestCode, it.requestCode);
		return it;
	}

	@Test
	public void callTransLaunchesPayAndFiltersResult() throws Exception {
		AppHelper.callTrans(activity, "Sale", "0000", new JSONObject("{\"totalFee\":1}"));
		Intent it = launched(AppHelper.TRANS_REQUEST_CODE).intent;
		assertEquals(AppHelper.PAY_ACTION, it.getAction());
		assertEquals("com.dorsaza.anypay.AnyPay", it.getComponent().getClassName());
		assertEquals("Sale", it.getStringExtra("appName"));
		assertEquals("0000", it.getStringExtra("transId"));
		assertEquals("{\"totalFee\":1}", it.getStringExtra("transData"));

		// Six keys go in and five come out: "other" is dropped, the number 0 comes back as the
		// string "0", and the nested transData object comes back as its JSON text.
		Map m = AppHelper.filterTransResult(new Intent().putExtra("result", "{\"appName\":\"Sale\",\"transId\":\"0000\","
				+ "\"resultCode\":0,\"resultMsg\":\"ok\",\"transData\":{\"a\":1},\"other\":2}"));
		assertEquals(5, m.size());
		assertEquals("0", m.get("resultCode"));
		assertEquals("ok", m.get("resultMsg"));
		assertEquals("{\"a\":1}", m.get("transData"));
	}

	@Test
	public void filterTransResultMissingOrMalformed() {
		// A missing extra and truncated JSON both give an empty map; a null resultCode drops that
		// key, leaving only appName.
		assertTrue(AppHelper.filterTransResult(new Intent()).isEmpty());
		assertTrue(AppHelper.filterTransResult(new Intent().putExtra("result", "{\"appName\":")).isEmpty());
		assertEquals(1, AppHelper.filterTransResult(new Intent().putExtra("result", "{\"appName\":\"Sale\",\"resultCode\":null}")).size());
	}

	@Test
	public void callTransThroughPayService() throws Exception {
		bindPayService();
		AppHelper.callTrans(activity, "Sale", "0000", new JSONObject("{\"totalFee\":1}"), listener);
		// Runs the posted connection callback; only then does the pay activity start.
		shadowOf(Looper.getMainLooper()).idle();
		Intent pay = shadowOf(app).getNextStartedActivity();
		assertEquals("com.dorsaza.anypay.AnyPay", pay.getComponent().getClassName());
		assertTrue(pay.getBooleanExtra("fromServiceReCall", false));
		assertEquals("{\"totalFee\":1}", pay.getStringExtra("transData"));
		// Through the service nothing is stored in transResult and no end is reported until the
		// pay app answers.
		assertEquals("", AppHelper.transResult);
		assertTrue(ends.isEmpty());

		// the pay app reports its result to the service
		AnyPaymentReCall.getInstance(app).setResult("{\"resultCode\":0}");
		// setResult reaches the listener exactly once, with the string unchanged.
		assertEquals(Arrays.asList("{\"resultCode\":0}"), ends);

		// with the binding in place the next transaction runs at once
		AppHelper.callTrans(activity, "Sale", "0001", null, listener);
		// No idling needed: with the binding kept, callTrans starts the pay activity at once.
		assertEquals("0001", shadowOf(app).getNextStartedActivity().getStringExtra("transId"));
		// Still one connection, so the second call did not bind again.
		assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
	}

	@Test
	public void callTransBadArgumentsDeathAndFailedBind() throws Exception {
		// An empty transId yields an end with resultCode -1 that carries appName but no transId; a
		// null activity (next line) also ends at once, carrying its transId.
		AppHelper.callTrans(activity, "Sale", "", null, listener);
		AppHelper.callTrans(null, "", "0000", null, listener);
		JSONObject bad = new JSONObject(ends.get(0));
		assertEquals(-1, bad.getInt("resultCode"));
		assertEquals("Sale", bad.getString("appName"));
		assertFalse(bad.has("transId"));
		assertEquals("0000", new JSONObject(ends.get(1)).getString("transId"));
		// Neither bad call tried to bind.
		assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
		ends.clear();

		bindPayService();
		AppHelper.callTrans(activity, "Sale", "0000", null, listener);
		shadowOf(Looper.getMainLooper()).idle();
		// Simulates the pay-service process dying mid-transaction: the listener gets -3 with the
		// pending transId and the binding is dropped.
		AppHelper.deathRecipient.binderDied();
		JSONObject dead = new JSONObject(ends.get(0));
		assertEquals(-3, dead.getInt("resultCode"));
		assertEquals("0000", dead.getString("transId"));
		assertNull(AppHelper.payService);
		ends.clear();

		// When binding fails, the transaction falls back to launching the pay activity for a
		// result from the activity, and no end is reported.
		shadowOf(app).declareActionUnbindable("com.dorsaza.AnyPayReCall");
		AppHelper.callTrans(activity, "Sale", "0002", null, listener);
		assertEquals("0002", launched(AppHelper.TRANS_REQUEST_CODE).intent.getStringExtra("transId"));
		assertTrue(ends.isEmpty());
	}

	@Test
	public void badges() {
		// Broadcast order: show 3 for this package, show 5 for com.other, clear for this package,
		// then a clear with an empty package, which also names this package.
		AppHelper.showMessage(app, 3);
		AppHelper.showMessage(app, 5, "com.other");
		AppHelper.clearMessage(app);
		AppHelper.clearMessage(app, "");
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		assertEquals("com.dorsaza.tss.send_iconmsg", sent.get(0).getAction());
		assertEquals(3, sent.get(0).getIntExtra("count", 0));
		assertEquals(app.getPackageName(), sent.get(0).getStringExtra("packageName"));
		assertEquals("com.other", sent.get(1).getStringExtra("packageName"));
		assertEquals("com.dorsaza.tss.clear_iconmsg", sent.get(2).getAction());
		assertEquals(app.getPackageName(), sent.get(3).getStringExtra("packageName"));
	}

	@Test
	public void printAndCashBox() {
		AppHelper.callPrint(activity, "/data/print.txt");
		Intent print = launched(AppHelper.PRINT_REQUEST_CODE).intent;
		assertEquals(AppHelper.PRINT_ACTION, print.getAction());
		assertEquals("com.dorsaza.anypay.ExternalCallPrintActivity", print.getComponent().getClassName());
		assertEquals("/data/print.txt", print.getStringExtra(AppHelper.PRINT_FILE_PATH));

		// Returns null while no row is seeded, then the row's "result" value; the provider records
		// each call's text as the query selection, in order.
		assertNull(AppHelper.callSyncPrint(app, "a"));
		MasterControlProvider.putRows(MC + "call/print", RESULT, new Object[] {"printed"});
		assertEquals("printed", AppHelper.callSyncPrint(app, "b"));
		assertEquals(Arrays.asList("a", "b"), MasterControlProvider.selections);

		AppHelper.callCashBox(activity);
		assertEquals(AppHelper.CASHBOX_ACTION, launched(AppHelper.CASHBOX_REQUEST_CODE).intent.getAction());
	}

	@Test
	public void queriesLoginAidlAndLight() {
		MasterControlProvider.putRows(MC + "call/baseinfo", RESULT, new Object[] {"{\"sn\":\"A1\"}"});
		MasterControlProvider.putRows(MC + "getpaylist", RESULT, new Object[] {"wx,ali"});
		MasterControlProvider.putRows(MC + "getadpath", RESULT, new Object[] {"/ad"});
		MasterControlProvider.putRows(MC + "getadpath/full", RESULT, new Object[] {"/ad/full"});
		MasterControlProvider.putRows(MC + "getadpath/bar", RESULT, new Object[] {"/ad/bar"});
		Bundle login = new Bundle();
		login.putString("user", "01");
		MasterControlProvider.putExtras(MC + "AppDataProvider/loginInfo", login);
		KeptCursors.cursors.clear();
		// Replaces the provider for the AppDataProvider authority only, so only the login query's
		// cursors are kept, and the first kept one must be closed.
		Robolectric.setupContentProvider(KeptCursors.class, "com.dorsaza.tss.mastercontrol.AppDataProvider");
		assertEquals("{\"sn\":\"A1\"}", AppHelper.getBaseSysInfo(app));
		assertEquals("wx,ali", AppHelper.getPayChannels(app));
		assertEquals("/ad", AppHelper.getAdPath(app));
		assertEquals("/ad/full", AppHelper.getFullAdPath(app));
		assertEquals("/ad/bar", AppHelper.getBarAdPath(app));
		assertEquals("01", AppHelper.getSysLoginStatus(app).getString("user"));
		assertTrue(KeptCursors.cursors.get(0).isClosed());
		AppHelper.doSysLogout(app);
		// After doSysLogout the login extras no longer carry "user".
		assertNull(AppHelper.getSysLoginStatus(app).getString("user"));

		// False until the master control package is installed, here with versionCode 13.
		assertFalse(AppHelper.isAidlSupport(app));
		PackageInfo info = new PackageInfo();
		info.packageName = "com.dorsaza.tss.mastercontrol";
		info.versionCode = 13;
		shadowOf(app.getPackageManager()).installPackage(info);
		assertTrue(AppHelper.isAidlSupport(app));

		AppHelper.callLight(activity, "com.light", "index.html", null);
		Intent light = launched(AppHelper.TRANS_REQUEST_CODE).intent;
		// The page is opened as a file URI under /Share/ULightApp/<package>/, aimed at that
		// package.
		assertEquals("file:///Share/ULightApp/com.light/index.html", light.getDataString());
		assertEquals("com.light", light.getPackage());
		// An empty page launches nothing and leaves the activity's result as canceled.
		AppHelper.callLight(activity, "com.light", "", null);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}
}
