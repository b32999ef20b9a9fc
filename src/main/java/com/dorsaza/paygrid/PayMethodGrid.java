/*
 * Square grid of payment methods in three columns. Construction reads rows from a content provider
 * into PayItem objects, one fixed name becoming a cash item and the rest app items, then wires a
 * GridView, adapter and click listener and calls refresh. addItems and removeItems edit the grid's
 * list and refresh, which copies it into the adapter padded with placeholders; setExtraData sets
 * the text a tapped item pays with.
 */
package com.dorsaza.paygrid;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.dorsaza.synthpayplugin.util.BitmapStringUtils;
import com.dorsaza.synthpayplugin.util.DeviceUtil;
import com.dorsaza.paygrid.item.AppPayItem;
import com.dorsaza.paygrid.item.CashPayItem;
import com.dorsaza.paygrid.item.PayItem;
import com.dorsaza.paygrid.item.PlaceholderItem;

import java.util.ArrayList;
import java.util.List;

public class PayMethodGrid extends RelativeLayout{
	
	/**
	 * Real items only; placeholders live in the adapter's copy, so removeItems and addItems never
	 * see them.
	 */
	private List items;
	ItemAdapter adapter;
	String extraData = "";
		
	/**
	 * <p>支付方式网格默认构造函数</p>
	 * <p>该组件呈矩形排列显示各种支付方式</p>
	 * @param context
	 */
	public PayMethodGrid(Context context) {
		super(context);
		initView();
	}

	public PayMethodGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public PayMethodGrid(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	/**
	 * Fills the grid to at least nine cells and, beyond that, to a whole number of rows of three:
	 * 4 items get 5 placeholders for 9 cells, 10 items get 2 for 12, 12 items get none.
	 */
	final void padItems(List items) {
		int count = 0;
		if (items.size() > 9)
			count = items.size() % 3 != 0 ? 3 - items.size() % 3 : 0;
        else
            count = 9 - items.size();
        for (int i = 0; i < count; i++) {
            items.add(new PlaceholderItem());
        }
	}
	
	/**
	 * Pressed cells show light grey and enabled cells white; the pressed state is added first
	 * because a StateListDrawable uses the first matching state.
	 */
	final Drawable createItemBackground() {
		StateListDrawable background = new StateListDrawable();
		ColorDrawable pressed = new ColorDrawable(0xffeeeeee);
		ColorDrawable normal = new ColorDrawable(0xffffffff);
		
		background.addState(new int[]{android.R.attr.state_pressed},pressed);
		background.addState(new int[]{android.R.attr.state_enabled},normal);
		return background;
	}
	
	public void refresh() {
		if (adapter != null) {
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		}
	}

	private void initView() {
		loadItems();
		Log.d("View", "result = " + items);
		GridView gridview = new GridView(getContext());
		gridview.setColumnWidth(DeviceUtil.dp2px(getContext(), 120.0F));
		gridview.setGravity(Gravity.CENTER);
		gridview.setNumColumns(3);
		gridview.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		// The grey background shows through the 1px spacing as grid lines.
		gridview.setHorizontalSpacing(1);
		gridview.setVerticalSpacing(1);
		gridview.setBackgroundColor(0xff888888);
		gridview.setSelector(new ColorDrawable(0));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(gridview, params);
		adapter = new ItemAdapter(this);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(new ItemClickListener(this));
		// The adapter exists by now, so this first refresh fills the grid with the loaded items.
		refresh();
	}
	
	/**
	 * <p>获取支付方式列表</p>
	 * <p>配置数据</p>
	 */
	private void loadItems() {
		if (items == null) {
			items = new ArrayList();
		}
		if (items != null && items.size() > 0) {
			items.clear();
		}
		Uri uri = Uri.parse("content://com.dorsaza.tss.mastercontrol.paystylelist");
		ContentResolver cr = getContext().getContentResolver();
		// A null cursor, a missing column or a context that is not an Activity raises inside the
		// try; the catch ends loading but keeps rows already added.
		try (Cursor cursor = cr.query(uri, null, null, null, null)) {
			while (cursor.moveToNext()) {
				String image = cursor.getString(cursor.getColumnIndexOrThrow("image"));
				Bitmap bitmap = BitmapStringUtils.convertStringToBitmap(image);
				String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
				String appName = cursor.getString(cursor.getColumnIndexOrThrow("appName"));
				String transId = cursor.getString(cursor.getColumnIndexOrThrow("transId"));
				if ("现金".equals(name)) {
					CashPayItem item = new CashPayItem((Activity) getContext(), bitmap, name, appName, transId);
					items.add(item);
				} else {
					AppPayItem item = new AppPayItem((Activity) getContext(), bitmap, name, appName, transId);
					items.add(item);
				}
				Log.d("View", "name = " + name);
			}
		} catch (Exception e) {
			System.err.println("getBaseSysInfo exception:" + e);
			e.printStackTrace();
		}
	}

	/**
	 * 设置网格控件的高度
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width spec is passed as the height spec too, so the grid is measured as a square
		// limited by the width.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
	
	/**
	 * <p>设置拓展数据</p>
	 * <p>支付方式链接第三方APP时传递参数</p>
	 * @param extraData
	 */
	public void setExtraData(String extraData) {
		this.extraData = extraData;
	}
	
	/**
	 * <p>添加自定义的支付方式</p>
	 * <p>业务自定义</p>
	 * @param items
	 */
	public void addItems(List items) {
		if (items != null && items.size() > 0) {
			this.items.addAll(items);
			refresh();
		}
	}
	
	/**
	 * <p>移除指定的支付方式</p>
	 * @param items
	 */
	public void removeItems(List items) {
		if (items == null || items.size() < 1 || this.items == null || this.items.size() < 1) {
			return;
		}
		for (int i = 0; i < items.size(); i++) {
			// Entries must be name Strings; each removes only the first item with that name, and
			// empty names are skipped.
			String name = (String) items.get(i);
			if (name.isEmpty()) {
				continue;
			}
			for (int j = 0; j < this.items.size(); j++) {
				if (name.equals(((PayItem) this.items.get(j)).getName())) {
					this.items.remove(j);
					break;
				}
			}
		}
		refresh();
	}
}
