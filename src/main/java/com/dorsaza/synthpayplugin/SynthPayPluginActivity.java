/*
 * Full-screen payment chooser: onCreate checks the amount in the transData extra, builds
 * SynthPayView, loads payment entries from a content provider, orders them by the order the
 * adapter saved, pads the grid and shows it. The cash entry is not listed as a cell; finding it
 * only makes the separate cash button visible. Cancels and input errors go through onResult, which
 * sets an OK result carrying a JSON resCode and finishes, while the cash flow forwards the
 * cash-pay activity's own result instead.
 */
package com.dorsaza.synthpayplugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsaza.synthpayplugin.data.EmptyPayItem;
import com.dorsaza.synthpayplugin.data.ItemPayEntry;
import com.dorsaza.synthpayplugin.data.PayEntry;
import com.dorsaza.synthpayplugin.res.SynthPayColor;
import com.dorsaza.synthpayplugin.util.BitmapStringUtils;
import com.dorsaza.synthpayplugin.util.DeviceUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 描述:集成支付插件的主界面处理类
 * */
public class SynthPayPluginActivity extends Activity implements
		android.view.View.OnClickListener {

	GridView gridViewView;

	SynthPayView synthPayView;

	private SynthPayPluginActivity$PayEntryAdapter payEntryAdapter;

	private String UlightPkgName;// 调用APP包名

	/**
	 * Set by getPayEntrys when the provider lists the cash entry, so it must be read only after
	 * that call.
	 */
	private boolean hasCash = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 无标题无状态栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);// 全屏显示
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			if (bundle.containsKey("UlightPkgName")) {
				UlightPkgName = bundle.getString("UlightPkgName");
			}
		}
		String transData = null;
		if (bundle != null) {
			if (bundle.containsKey("transData")) {
				transData = bundle.getString("transData");
				try {
					JSONObject jsdata = new JSONObject(transData);
					if (jsdata.has("amt")) {
						// amt must be a decimal string from 1 to 99999999999; a non-numeric value
						// throws and lands in the catch below, which reports a parameter error.
						long amount = Long.parseLong(jsdata
								.getString("amt"));
						if (amount <= 0 || amount > 99999999999L) {
							onResult(false, "金额超限！");
						}
					}
				} catch (Exception e) {
					onResult(false, "参数错误！");
				}
			}
		}
		// 初始化该类的UI布局
		synthPayView = new SynthPayView(this);

		// 设置数据
		setContentView(synthPayView.getRootView());
		synthPayView.getBackView().setOnClickListener(this);
		synthPayView.getCashView().setOnClickListener(this);
		synthPayView.setTransData(transData);

		gridViewView = synthPayView.getGridViewView();

		// getPayEntrys already sorts the list, so the padding added next always stays at the end.
		ArrayList payEntrys = getPayEntrys();
		fillEmptyPayItem(payEntrys);

		payEntryAdapter = new SynthPayPluginActivity$PayEntryAdapter(this, payEntrys);
		gridViewView.setAdapter(payEntryAdapter);

		synthPayView.getCashView().setVisibility(
				hasCash ? View.VISIBLE : View.GONE);

	}

	public String getUlightPkgName() {
		return UlightPkgName;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void finish() {
		Log.d("SynthPayPluginActivity", "finish called");
		super.finish();
	}

	/**
	 * Reads one row per payment method with image, name, appName and transId columns, turning the
	 * image string into a bitmap. A missing column throws into the catch, and a null cursor yields
	 * an empty list; either way loadSort still runs on what was collected.
	 */
	public ArrayList getPayEntrys() {
		ArrayList list = new ArrayList();
		Uri uri = Uri
				.parse("content://com.dorsaza.tss.mastercontrol.paystylelist");
		try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
			if (cursor != null) {
				while (cursor.moveToNext()) {
					String iconStr = cursor.getString(cursor
							.getColumnIndexOrThrow("image"));
					String name = cursor.getString(cursor
							.getColumnIndexOrThrow("name"));
					String appName = cursor.getString(cursor
							.getColumnIndexOrThrow("appName"));
					String transId = cursor.getString(cursor
							.getColumnIndexOrThrow("transId"));
					if ("现金".equals(name)) {
						hasCash = true;
						continue;
					}
					list.add(new ItemPayEntry(this, BitmapStringUtils
							.convertStringToBitmap(iconStr), name, appName,
							transId));
				}
				// An exception while reading returns the entries read so far.
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		loadSort(list);
		return list;
	}

	// 按保存的顺序排列支付项，未记录顺序的排在后面
	private void loadSort(ArrayList list) {
		List<String> labelList = new ArrayList<String>();
		SharedPreferences prf = getSharedPreferences("trans_sort",
				Context.MODE_PRIVATE);
		String labelJson = prf.getString("casher_sort", "");
		try {
			if (!TextUtils.isEmpty(labelJson)) {
				JSONArray jsonArray = new JSONArray(labelJson);
				for (int i = 0; i < jsonArray.length(); i++) {
					labelList.add(jsonArray.getString(i));
				}
			}

			// Nothing saved, or an empty saved array, leaves the provider order unchanged.
			if (labelList == null || labelList.size() == 0) {
				return;
			}

			// temp has one slot per saved key so each entry lands at its saved index: saved
			// ["AB","CD"] with list [CD, AB, EF] gives temp [AB, CD], temp2 [EF], and the list
			// becomes AB, CD, EF. Saved keys with no matching entry leave null slots, which are
			// skipped. If two entries share a key, only the later one keeps the slot.
			List temp = new ArrayList();
			List temp2 = new ArrayList();
			for (int i = 0; i < labelList.size(); i++) {
				temp.add(null);
			}
			Object obj;
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				PayEntry item = (PayEntry) iterator.next();
				// Only ItemPayEntry items are kept; the list holds nothing else at this point
				// because padding is added later.
				if (item instanceof ItemPayEntry) {
					ItemPayEntry entry = (ItemPayEntry) item;
					int index = labelList.indexOf(entry.getAppName() + entry.getBizName());
					if (index != -1) {
						temp.set(index, item);
						continue;
					}
					temp2.add(item);
				}
			}

			list.clear();
			for (Iterator iterator1 = temp.iterator(); iterator1.hasNext();) {
				obj = iterator1.next();
				if (obj != null) {
					list.add(obj);
				}
			}

			for (Iterator iterator2 = temp2.iterator(); iterator2.hasNext();) {
				obj = iterator2.next();
				if (obj != null) {
					list.add(obj);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		Log.d("SynthPayPluginActivity",
				"id = " + v.getId());
		Log.d("SynthPayPluginActivity",
				"IV_BACK_ID = " + v.getId());
		switch (v.getId()) {
		case 7340039:// 返回按钮
			onResult(false, "用户取消");
			break;
		case 7340036:// 现金支付按钮
			// Request code 1000 ties this launch to onActivityResult, which passes the cash
			// activity's result and data straight back to this activity's caller.
			Intent cashPayIntent = new Intent("com.dorsaza.transcontroller.cashpay");
			cashPayIntent.setPackage("com.dorsaza.tss.mastercontrol");
			cashPayIntent.putExtra("amount", synthPayView.getAmount());
			startActivityForResult(cashPayIntent,1000);
			break;
		}
	}

	// 构建单个支付项的视图（图标+名称）
	final View getPayEntryView() {
		// Built in code; the icon and name ids set below are the ones the adapter's getView looks
		// up, so they must stay in step.
		LinearLayout itemRootView = new LinearLayout(this);
		itemRootView.setGravity(Gravity.CENTER);
		itemRootView.setOrientation(LinearLayout.VERTICAL);

		LinearLayout childView = new LinearLayout(this);
		childView.setOrientation(LinearLayout.VERTICAL);
		childView.setGravity(Gravity.CENTER);// 居中

		itemRootView.addView(childView, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, DeviceUtil.dp2px(this, 110)));

		ImageView iv_icon = new ImageView(this);
		iv_icon.setId(7340037);// 支付图标
		iv_icon.setScaleType(ImageView.ScaleType.FIT_XY);// 拉伸
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				DeviceUtil.dp2px(this, 45), DeviceUtil.dp2px(this, 45));
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		childView.addView(iv_icon, lp);

		TextView tv_name = new TextView(this);
		tv_name.setId(7340038);// 支付名称
		tv_name.setGravity(Gravity.CENTER);
		tv_name.setIncludeFontPadding(false);
		tv_name.setTextColor(SynthPayColor.HEADER_TITLE_COLOR);
		tv_name.setTextSize(13);
		LinearLayout.LayoutParams tv_name_lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		tv_name_lp.setMargins(0, DeviceUtil.dp2px(this, 6), 0, 0);
		childView.addView(tv_name, tv_name_lp);

		return itemRootView;
	}

	// 补足空白项：不足9个补到9个，否则补满最后一行（每行3个）
	private void fillEmptyPayItem(List list) {
		int fillNums = 0;
		// Worked cases: 4 entries get 5 blanks for 9 cells; 10 entries get 2 for 12; 12 entries
		// get none.
		if (list.size() <= 9) {
			fillNums = 9 - list.size();
		} else if (list.size() % 3 != 0) {
			fillNums = 3 - list.size() % 3;
		}
		for (int i = 0; i < fillNums; ++i) {
			list.add(new EmptyPayItem());
		}
	}

	/**
	 * 点击键盘返回键时处理分支
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isSolved = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 返回键
			Log.d(UlightPkgName, "back is down");
			if (synthPayView.onKeyBack() == false) {
				//如果当前页面没处理返回事件，则返回交易失败
				onResult(false, "用户取消");
			}
			isSolved = true;
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			isSolved = true;
		} else {
			isSolved = super.onKeyDown(keyCode, event);
		}
		return isSolved;
	}

	/**
	 * The result always uses RESULT_OK; success or failure is carried in transData.resCode as 00
	 * or FF, msg fills both resultMsg and resDesc, and appName and transId are empty. A JSON error
	 * leaves the result unset, but finish still runs.
	 */
	private void onResult(boolean isOK, String msg) {

		try {
			JSONObject result = new JSONObject();
			result.put("appName", "");
			result.put("transId", "");
			result.put("resultCode", "0");
			result.put("resultMsg", msg);

			JSONObject transData = new JSONObject();
			transData.put("resCode", isOK ? "00" : "FF");
			transData.put("resDesc", msg);
			result.put("transData", transData);

			Intent intent = new Intent();
			intent.putExtra("result", result.toString());
			setResult(Activity.RESULT_OK, intent);
		} catch (JSONException e) {
		}
		finish();
	}

	/**
	 * 当startActivityForResult返回时处理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the cash-pay request is forwarded; its result code and data are passed on unchanged
		// and the activity closes.
		if (requestCode == 1000) {
			setResult(resultCode,data);
			finish();
		}else{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

}
