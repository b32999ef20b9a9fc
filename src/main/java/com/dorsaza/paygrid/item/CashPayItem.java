/*
 * Cash payment method that reads the amount from the JSON extra data and starts a cash activity in
 * another package with it.
 */
package com.dorsaza.paygrid.item;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class CashPayItem implements PayItem {

	private Activity activity;
	private Bitmap image;
	private String name;
	private String appName;
	private String transId;

	public CashPayItem(Activity act, Bitmap bitmap, String name, String appName,
			String transId) {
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

	@Override
	public void pay(String args) {
		Intent intent = new Intent();
		intent.setAction("com.dorsaza.transcontroller.cashpay");
		intent.setClassName("com.dorsaza.tss.mastercontrol",
				"com.dorsaza.launcher.ui.activity.CashPayActivity");

		try {
			// Expects JSON with an amt value such as {"amt":"1250"}, which sends amount 1250;
			// "12.50" fails parsing and nothing starts.
			JSONObject body = new JSONObject(args);
			String am = body.getString("amt");
			if (TextUtils.isEmpty(am)) {
				// An empty amount shows a toast and stops before launching.
				Toast.makeText(activity, "金额不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			long amount = Long.parseLong(am);
			intent.putExtra("amount", amount);
		} catch (JSONException | NumberFormatException e) {
			// Without a whole amount in minor units the cash payment is not started.
			e.printStackTrace();
			return;
		}

		// Request code 1000 lets the hosting activity tell this result apart in onActivityResult.
		activity.startActivityForResult(intent, 1000);
	}
}
