/*
 * Routes a grid tap to that item's pay call with the grid's current extra data.
 */
package com.dorsaza.paygrid;

import android.view.View;
import android.widget.AdapterView;

import com.dorsaza.paygrid.item.PayItem;

class ItemClickListener implements AdapterView.OnItemClickListener {
	
	final PayMethodGrid owner;
	
	ItemClickListener(PayMethodGrid owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// Reads from the adapter's padded list, so tapping a placeholder does nothing.
		PayItem item = owner.adapter.getItemAt(position);
		item.pay(owner.extraData);
	}
}
