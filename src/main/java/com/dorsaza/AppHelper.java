/*
 * Client-side helpers that hand payment, printing, cash-box, launcher-badge and system queries to
 * the master-control package through explicit or implicit activity launches, broadcasts,
 * content-provider queries and a bound service. Activity launches report back through the caller's
 * onActivityResult. The bound-service path keeps its state in static fields: callTrans records the
 * calling activity, transaction parameters and end listener before binding, payService holds the
 * bound handle, and RemoteDeathRecipient reads these fields when that service dies. bindservice
 * needs currentActivity already set, and unbindservice clears the handle so the next call binds
 * again.
 */
package com.dorsaza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.dorsaza.anypay.service.IOnTransEndListener;
import com.dorsaza.anypay.service.aidl.IOnTransProcessListener;
import com.dorsaza.anypay.service.aidl.PayHelperReCall;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppHelper {
	/**
	 * Request code shared by callTrans without a listener and by callLight, so onActivityResult
	 * sees the same code for either launch.
	 */
	public static final int TRANS_REQUEST_CODE = 1000;

	public static final String TRANS_APP_NAME = "appName";
	public static final String TRANS_BIZ_ID = "transId";
	public static final String TRANS_DATA = "transData";

	public static final String PAY_ACTION = "com.dorsaza.transcontroller.call";
	public static final String CALL_LIGHT_ACTION = "com.dorsaza.ulight.app.call";

	private static final String MASTER_CONTROL_PACKAGE = "com.dorsaza.tss.mastercontrol";
	private static final String ANYPAY_ACTIVITY_CLASS = "com.dorsaza.anypay.AnyPay";

	private static final String PRINT_ACTIVITY_CLASS = "com.dorsaza.anypay.ExternalCallPrintActivity";
	public static final String PRINT_ACTION = "com.dorsaza.transcontroller.print";
	public static final String PRINT_FILE_PATH = "filePath";
	public static final int PRINT_REQUEST_CODE = 1001;

	public static final String CASHBOX_ACTION = "com.dorsaza.transcontroller.cashbox";
	public static final int CASHBOX_REQUEST_CODE = 1002;

	/**
	 * Shared state for the service path: written by the listener form of callTrans and read by
	 * bindservice, unbindservice and RemoteDeathRecipient; each value stays as the last call left
	 * it.
	 */
	static Activity currentActivity;
	static PayHelperReCall payService;
	static IOnTransEndListener endListener;
	static String transAppName;
	static String transBizId;
	static JSONObject transDataObject;
	/**
	 * Holds the string doTrans returns when the service was already bound; null until such a call,
	 * and not reset between calls.
	 */
	static String transResult = null;

	public static final String RESULT_CODE = "resultCode";
	public static final String RESULT_MSG = "resultMsg";
	/**
	 * Extra key and cursor column under which the master-control side returns its results.
	 */
	private static final String RESULT_KEY = "result";

	/**
	 * Single shared callback instances; the same serviceConnection object must reach both
	 * bindService and unbindService for the unbind to match the bind.
	 */
	static IOnTransProcessListener processListener = new ProcessListenerImpl();
	static IBinder.DeathRecipient deathRecipient = new RemoteDeathRecipient();
	private static ServiceConnection serviceConnection = new ServiceConnectionImpl();

	/**
	 * 通过显式启动调用聚合支付进行交易
	 *
	 * @param appName       应用名称 例子：Sale、Preauth
	 * @param transId       交易ID 例子：0000（消费）0001（撤销）
	 * @param transDataJson 交易参数 二维码消费：{"appId":TEST,"paymentInfo":{"totalFee":1,"platform":
	 *                      "TEST_QRPAY","businessName":"店铺名"}}
	 */
	public static final void callTrans(final Activity activity, final String appName, final String transId, final JSONObject transDataJson) {
		// Explicit launch of a fixed class in the master-control package; the outcome comes back
		// in onActivityResult with request code 1000 and can be read with filterTransResult. A
		// null transDataJson is sent as a null extra.
		Intent it = new Intent();
		it.setAction(PAY_ACTION);
		it.setClassName(MASTER_CONTROL_PACKAGE, ANYPAY_ACTIVITY_CLASS);
		it.putExtra(TRANS_APP_NAME, appName);
		it.putExtra(TRANS_BIZ_ID, transId);
		it.putExtra(TRANS_DATA, transDataJson == null ? null : transDataJson.toString());
		activity.startActivityForResult(it, TRANS_REQUEST_CODE);
	}

	/**
	 * 调用AIDL接口进行交易
	 *
	 * @param appName       应用名称 例子：Sale、Preauth
	 * @param transId       交易ID 例子：0000（消费）0001（撤销）
	 * @param transDataJson 交易参数 二维码消费：{"appId":TEST,"paymentInfo":{"totalFee":1,"platform":
	 *                      "TEST_QRPAY","businessName":"店铺名"}}
	 */
	public static final void callTrans(final Activity activity, final String appName, final String transId,
	                                   final JSONObject transDataJson, IOnTransEndListener listener) {
		// A null activity or an empty appName or transId ends here, and no shared field changes.
		// The listener, if any, gets resultCode -1 plus whichever ids were non-empty. Example:
		// appName "Sale" with transId "" gives {"appName":"Sale","resultCode":-1,"resultMsg":...}.
		if (activity == null || TextUtils.isEmpty(appName) || TextUtils.isEmpty(transId)) {
			JSONObject json = new JSONObject();
			try {
				if (!TextUtils.isEmpty(appName)) {
					json.put(TRANS_APP_NAME, appName);
				}
				if (!TextUtils.isEmpty(transId)) {
					json.put(TRANS_BIZ_ID, transId);
				}
				json.put(RESULT_CODE, -1);
				json.put(RESULT_MSG, "参数错误");
				if (listener != null) {
					listener.onEnd(json.toString());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return;
		} else {
			// Saved before any bind, so that bindservice can read currentActivity and a later
			// death notice can report this transaction's ids.
			currentActivity = activity;
			transAppName = appName;
			transBizId = transId;
			transDataObject = transDataJson;
			endListener = listener;
			// Already bound: doTrans runs synchronously over the binder and its string is kept in
			// transResult; a RemoteException is printed and the method returns normally.
			if (payService != null) {
				try {
					transResult = payService.doTrans(transAppName, transBizId, transDataObject == null ? null
							: transDataObject.toString());
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			} else if (!bindservice()) {
				callTrans(activity, appName, transId, transDataJson);
				return;
			} else {
				Log.i("TRACE", "call service");
			}
		}
	}

	public static boolean bindservice() {
		// Requires currentActivity to be non-null. Binding through the application context keeps
		// the binding off the activity's lifetime. The return value only says whether the bind was
		// accepted, not that the connection is up.
		Intent intent = new Intent();
		intent.setAction("com.dorsaza.AnyPayReCall");
		intent.setPackage(MASTER_CONTROL_PACKAGE);
		intent.putExtra("callingPackName", currentActivity.getPackageName());
		return currentActivity.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
	}

	public static void unbindservice() {
		// Does nothing until currentActivity has been set. It uses the same application context as
		// bindservice, which unbindService requires.
		if (currentActivity != null) {
			currentActivity.getApplicationContext().unbindService(serviceConnection);
			payService = null;
		}
	}

	public static final Map filterTransResult(Intent data) {
		// data must be non-null. Up to five known keys are copied as strings from the JSON in the
		// "result" extra; getString turns numbers into text, so resultCode 0 becomes "0". A
		// missing or empty extra, or unparsable JSON, gives an empty map.
		Map tempMap = new HashMap();

		// data是在onActivityResult获取到的参数
		String resultStr = data.getStringExtra(RESULT_KEY);

		if (resultStr == null || resultStr.isEmpty()) {
			return tempMap;
		} else {
			System.out.println(resultStr);
			try {
				JSONObject resultObj = new JSONObject(resultStr);
				if (!resultObj.isNull(TRANS_APP_NAME)) {
					tempMap.put(TRANS_APP_NAME, resultObj.getString(TRANS_APP_NAME));
				}
				if (!resultObj.isNull(TRANS_BIZ_ID)) {
					tempMap.put(TRANS_BIZ_ID, resultObj.getString(TRANS_BIZ_ID));
				}
				if (!resultObj.isNull(RESULT_CODE)) {
					tempMap.put(RESULT_CODE, resultObj.getString(RESULT_CODE));
				}
				if (!resultObj.isNull(RESULT_MSG)) {
					tempMap.put(RESULT_MSG, resultObj.getString(RESULT_MSG));
				}
				if (!resultObj.isNull(TRANS_DATA)) {
					tempMap.put(TRANS_DATA, resultObj.getString(TRANS_DATA));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return tempMap;
		}
	}

	/**
	 * 显示数字角标
	 *
	 * @param count   角标数字
	 */
	public static final void showMessage(Context context, int count) {
		Intent intent = new Intent("com.dorsaza.tss.send_iconmsg");
		intent.putExtra("count", count);
		intent.putExtra("packageName", context.getPackageName());
		context.sendBroadcast(intent);
	}

	/**
	 * 清除数字角标
	 */
	public static final void clearMessage(Context context) {
		Intent intent = new Intent("com.dorsaza.tss.clear_iconmsg");
		intent.putExtra("packageName", context.getPackageName());
		context.sendBroadcast(intent);
	}

	/**
	 * 显示数字角标
	 *
	 * @param count   角标数字
	 * @param iconPkg 显示角标的目标包名
	 */
	public static final void showMessage(Context context, int count, String iconPkg) {
		Intent intent = new Intent("com.dorsaza.tss.send_iconmsg");
		intent.putExtra("count", count);
		// A null or empty iconPkg falls back to the caller's own package, as in the two-argument
		// form.
		if (!TextUtils.isEmpty(iconPkg)) {
			intent.putExtra("packageName", iconPkg);
		} else {
			intent.putExtra("packageName", context.getPackageName());
		}
		context.sendBroadcast(intent);
	}

	/**
	 * 清除数字角标
	 *
	 * @param iconPkg 清除角标的目标包名
	 */
	public static final void clearMessage(Context context, String iconPkg) {
		Intent intent = new Intent("com.dorsaza.tss.clear_iconmsg");
		if (!TextUtils.isEmpty(iconPkg)) {
			intent.putExtra("packageName", iconPkg);
		} else {
			intent.putExtra("packageName", context.getPackageName());
		}
		context.sendBroadcast(intent);
	}

	/**
	 * 通过显式启动调用打印
	 *
	 * @param filePath 格式化报文
	 */
	public static final void callPrint(final Activity activity, final String filePath) {
		// filePath is sent unchanged, and the outcome returns in onActivityResult with request
		// code 1001.
		Intent intent = new Intent();
		intent.setAction(PRINT_ACTION);
		intent.setClassName(MASTER_CONTROL_PACKAGE, PRINT_ACTIVITY_CLASS);
		intent.putExtra(PRINT_FILE_PATH, filePath);
		activity.startActivityForResult(intent, PRINT_REQUEST_CODE);
	}

	/**
	 * 通过隐式启动调用钱箱
	 */
	public static final void callCashBox(final Activity activity) {
		// Only an action is set, so any activity declaring it may answer; if none does,
		// startActivityForResult throws ActivityNotFoundException, which is not caught here.
		Intent intent = new Intent();
		intent.setAction(CASHBOX_ACTION);
		activity.startActivityForResult(intent, CASHBOX_REQUEST_CODE);
	}

	/**
	 * 同步方法调用打印功能
	 *
	 * @param context,上下文
	 * @param filePath，  打印报文
	 * @return 返回打印结果，失败时返回null
	 */
	public static final String callSyncPrint(final Context context, String filePath) {
		String resultStr = null;
		// filePath travels as the query's selection argument, not in the URI. moveToFirst's answer
		// is not checked, so an empty cursor makes getString throw; the catch turns that, like any
		// other failure, into null. try-with-resources closes the cursor.
		Uri uri = Uri.parse("content://com.dorsaza.tss.mastercontrol.call/print");
		try (Cursor c = context.getContentResolver().query(uri, null, filePath, null, null)) {
			if (c != null) {
				c.moveToFirst();
				resultStr = c.getString(c.getColumnIndexOrThrow(RESULT_KEY));
				System.out.println("call print result:" + resultStr);
			} else {
				System.out.println("call print cursor null");
			}
		} catch (Exception e) {
			e.printStackTrace();
			resultStr = null;
		}
		return resultStr;
	}

	/**
	 * 返回本机基础信息
	 *
	 * @return 返回本机基础信息字符串
	 */
	public static final String getBaseSysInfo(Context context) {
		String result = null;
		Uri uri = Uri.parse("content://com.dorsaza.tss.mastercontrol.call/baseinfo");
		// Same pattern as callSyncPrint but without a selection: a null cursor or any exception
		// yields null.
		try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
			if (c != null) {
				c.moveToFirst();
				result = c.getString(c.getColumnIndexOrThrow(RESULT_KEY));
			}
		} catch (Exception e) {
			System.err.println("getBaseSysInfo exception:" + e);
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 返回系统登录状态
	 *
	 * @return 返回系统的登录状态,类型：Bundle
	 */
	public static final Bundle getSysLoginStatus(Context context) {

		// Reads the cursor's extras Bundle rather than any row; null when the provider returns no
		// cursor or the query throws.
		Uri uri = Uri.parse("content://com.dorsaza.tss.mastercontrol.AppDataProvider/loginInfo");
		try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
			if (c != null) {
				return c.getExtras();
			}
		} catch (Exception e) {
			System.err.println("getSysLoginStatus exception:" + e);
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 退出系统登录
	 */
	public static final void doSysLogout(Context context) {

		// Logout is a delete on the same URI the login-status query reads; failures are only
		// printed, so the caller gets no result either way.
		Uri uri = Uri.parse("content://com.dorsaza.tss.mastercontrol.AppDataProvider/loginInfo");
		try {
			context.getContentResolver().delete(uri, null, null);
		} catch (Exception e) {
			System.err.println("doSysLogout exception:" + e);
			e.printStackTrace();
		}
	}

	/**
	 * 调用聚合支付工具返回支持的支付列表
	 *
	 * @param context 上下文
	 * @return 返回支持的支付列表
	 */
	public static final String getPayChannels(Context context) {
		String payChannels = null;

		// Here moveToFirst is checked, so an empty cursor returns null without going through an
		// exception.
		Uri uri = Uri.parse("content://com.dorsaza.tss.mastercontrol.getpaylist");
		try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
			if (cursor != null && cursor.moveToFirst()) {
				payChannels = cursor.getString(cursor.getColumnIndex(RESULT_KEY));
				System.out.println("payChannels = " + payChannels);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return payChannels;
	}

	/**
	 * 返回广告路径
	 *
	 * @param context 上下文
	 * @return 返回广告路径
	 */
	public static final String getAdPath(Context context) {
		String adPath = null;

		Uri uri = Uri.parse("content://com.dorsaza.tss.mastercontrol.getadpath");
		try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
			if (cursor != null && cursor.moveToFirst()) {
				adPath = cursor.getString(cursor.getColumnIndex(RESULT_KEY));
				System.out.println("getAdPath = " + adPath);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return adPath;
	}

	/**
	 * 返回广告路径（full）
	 *
	 * @param context 上下文
	 * @return 返回广告路径
	 */
	public static final String getFullAdPath(Context context) {
		String adPath = null;

		// Same query as getAdPath with a /full path segment.
		Uri uri = Uri.parse("content://com.dorsaza.tss.mastercontrol.getadpath/full");
		try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
			if (cursor != null && cursor.moveToFirst()) {
				adPath = cursor.getString(cursor.getColumnIndex(RESULT_KEY));
				System.out.println("getAdPath = " + adPath);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return adPath;
	}

	/**
	 * 返回广告路径（bar）
	 *
	 * @param context 上下文
	 * @return 返回广告路径
	 */
	public static final String getBarAdPath(Context context) {
		String adPath = null;

		// Same query as getAdPath with a /bar path segment.
		Uri uri = Uri.parse("content://com.dorsaza.tss.mastercontrol.getadpath/bar");
		try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
			if (cursor != null && cursor.moveToFirst()) {
				adPath = cursor.getString(cursor.getColumnIndex(RESULT_KEY));
				System.out.println("getAdPath = " + adPath);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return adPath;
	}

	/**
	 * 判断aidl支持版本
	 */

	public static boolean isAidlSupport(Context context) {
		boolean isSupport = false;
		try {
			// The master-control versionCode must be above 12: 12 gives false, 13 gives true. If
			// that package is not installed, NameNotFoundException is caught and the result is
			// false.
			PackageInfo packageInfo = context.getApplicationContext().getPackageManager()
					.getPackageInfo(MASTER_CONTROL_PACKAGE, 0);
			if (packageInfo.versionCode > 12) {
				isSupport = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return isSupport;
	}

	/**
	 * 通过隐式启动打开优扫应用
	 *
	 * @param packageName   优扫应用包名
	 * @param filePath      优扫应用服务名
	 * @param transDataJson 优扫启动参数JSONObject
	 */
	public static final void callLight(final Activity activity, final String packageName, final String filePath,
	                                   final JSONObject transDataJson) {
		// A null activity is ignored. An empty packageName or filePath sets RESULT_CANCELED on the
		// activity, which reaches its own caller only when it finishes; nothing is launched.
		if (activity != null) {
			if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(filePath)) {
				activity.setResult(Activity.RESULT_CANCELED);
			} else {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				Uri uri = Uri.parse("file:///Share/ULightApp/" + packageName + "/" + filePath);
				intent.setData(uri);
				intent.setPackage(packageName);
				intent.putExtra(TRANS_DATA, transDataJson == null ? null : transDataJson.toString());
				activity.startActivityForResult(intent, TRANS_REQUEST_CODE);
			}
		}
	}
}
