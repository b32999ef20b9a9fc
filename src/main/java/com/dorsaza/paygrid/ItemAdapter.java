/*
 * Adapter that keeps its own padded copy of the pay items and builds each grid cell in code: a
 * centred 120dp square with a 45dp icon over a 13dip label on the owner's pressed-state
 * background. Recycled cells reuse their views through an ItemViewHolder kept in the view tag.
 */
package com.dorsaza.paygrid;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsaza.synthpayplugin.util.DeviceUtil;
import com.dorsaza.paygrid.item.PayItem;

import java.util.ArrayList;
import java.util.List;

class ItemAdapter extends BaseAdapter {
    
    /**
     * Raw list holding PayItem objects plus PlaceholderItem padding; it is separate from the
     * grid's list, so padding never reaches that list.
     */
    private List items = new ArrayList();
    
    final PayMethodGrid owner;

    @Override
	public Object getItem(int index) {
		return getItemAt(index);
	}

	ItemAdapter(PayMethodGrid owner) {
        super();
        this.owner = owner;
    }

	/**
	 * Replaces the contents with a copy of the given list, then lets the owner append
	 * placeholders, so getCount includes padding; e.g. 4 real items become 9 cells.
	 */
	void setItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        owner.padItems(this.items);
        notifyDataSetChanged();
    }

    public int getCount() {
    	return items.size();
    }

    public PayItem getItemAt(int index) {
        return (PayItem) items.get(index);
    }

    /**
     * Positions double as ids, so ids are not stable across setItems calls.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
    	PayItem item = getItemAt(position);
    	ItemViewHolder holder = null;
        // Without a view to recycle, the whole cell is built and its holder attached as the tag.
        if (convertView == null) {
        	holder = new ItemViewHolder(this);
        	LinearLayout layout = new LinearLayout(owner.getContext());
        	convertView = layout;
        	layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setBackground(owner.createItemBackground());
            
            LinearLayout middle = new LinearLayout(owner.getContext());
            middle.setOrientation(LinearLayout.VERTICAL);
            middle.setGravity(Gravity.CENTER);
            
            holder.icon = new ImageView(owner.getContext());
            holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams imageLayout = new LinearLayout.LayoutParams(
            		DeviceUtil.dp2px(owner.getContext(), 45.0F), DeviceUtil.dp2px(owner.getContext(), 45.0F));
    		middle.addView(holder.icon, imageLayout);
    		
    		holder.label = new TextView(owner.getContext());
            holder.label.setTextColor(Color.rgb(51, 51, 51));
            holder.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
            holder.label.setIncludeFontPadding(false);
            
            LinearLayout.LayoutParams labelLayout = new LinearLayout.LayoutParams(
    				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            labelLayout.setMargins(0, DeviceUtil.dp2px(owner.getContext(), 6.0F), 0, 0);
    		middle.addView(holder.label, labelLayout);
            
    		// The 120dp square matches the grid's column width set in PayMethodGrid.
    		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
    				DeviceUtil.dp2px(owner.getContext(), 120.0F), DeviceUtil.dp2px(owner.getContext(), 120.0F));
    		layout.addView(middle, params);
        	layout.setTag(holder);
        }else {
        	holder = (ItemViewHolder) convertView.getTag();
        }
        // Bound on every call, built or recycled; a placeholder's null image and empty name leave
        // the cell blank.
        holder.icon.setImageBitmap(item.getImage());
        holder.label.setText(item.getName());
		
        return convertView;
    }
}
