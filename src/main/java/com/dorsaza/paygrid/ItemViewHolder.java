/*
 * Keeps one cell's icon and label views so recycled cells skip rebuilding.
 */
package com.dorsaza.paygrid;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
	
	ImageView icon;
	TextView label;
	final ItemAdapter adapter;
	
	ItemViewHolder(ItemAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
