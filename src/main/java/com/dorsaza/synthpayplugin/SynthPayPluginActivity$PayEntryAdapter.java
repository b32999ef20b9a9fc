/*
 * Grid adapter for the payment entries of SynthPayPluginActivity, which owns the grid and builds
 * each cell view. A long click records the source position and starts a drag; when the drag enters
 * another real entry, the item is moved in data, the new order is saved to shared preferences, the
 * grid is refreshed and the shifted cells are animated. Clicking a real entry pays with the
 * current transaction data, while padding entries get no listeners.
 */
package com.dorsaza.synthpayplugin;

import android.content.Context;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsaza.synthpayplugin.data.EmptyPayItem;
import com.dorsaza.synthpayplugin.data.ItemPayEntry;
import com.dorsaza.synthpayplugin.data.PayEntry;
import com.dorsaza.synthpayplugin.res.SynthPayDrawable;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

class SynthPayPluginActivity$PayEntryAdapter extends BaseAdapter {
    /**
     * A copy of the constructor's list holding PayEntry objects; drags reorder it in place and
     * save reads it.
     */
    public ArrayList data = new ArrayList();
    /**
     * Current position of the item being dragged; set on long click and advanced after each move.
     */
    int startPos;
    final SynthPayPluginActivity activity;

    public SynthPayPluginActivity$PayEntryAdapter(SynthPayPluginActivity activity,
            ArrayList entries) {
        super();
        this.activity = activity;
        data.addAll(entries);
    }

    /**
     * Animates the cells between pos and pos2 after the data has already been reordered, so each
     * cell appears to slide in from where its item was before; rows hold three cells. Moving up, a
     * cell in column 0 starts two widths right and one row up, the others one width left: pos 4 to
     * pos2 1 animates cells 4 and 2 from the left and cell 3 from the end of the previous row.
     * Moving down mirrors this, with column 2 coming from the start of the next row.
     */
    final void move(int pos, int pos2) {
    	
        if (pos == pos2) {
        	return;
        }
        if (pos > pos2) {
            for (int i = pos; i > pos2; i--) {
            	Animation anim;
                if (i % 3 == 0) {
                	anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2,
                			Animation.RELATIVE_TO_SELF, 0,
                			Animation.RELATIVE_TO_SELF, -1,
            				Animation.RELATIVE_TO_SELF, 0);
                } else {
                	anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1,
                			Animation.RELATIVE_TO_SELF, 0,
                			Animation.RELATIVE_TO_SELF, 0,
            				Animation.RELATIVE_TO_SELF, 0);
                }
                anim.setDuration(300);
                View v = activity.gridViewView
                        .getChildAt(i - activity.gridViewView.getFirstVisiblePosition());
    			v.clearAnimation();
    			v.startAnimation(anim);
            }
        } else {
            for (int i = pos; i < pos2; i++) {
            	Animation anim;
                if (i % 3 == 2) {
                	anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -2,
                			Animation.RELATIVE_TO_SELF, 0,
                			Animation.RELATIVE_TO_SELF, 1, 
                			Animation.RELATIVE_TO_SELF, 0);
                } else {
                	anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1,
                			Animation.RELATIVE_TO_SELF, 0,
                			Animation.RELATIVE_TO_SELF, 0,
            				Animation.RELATIVE_TO_SELF, 0);
                }
                anim.setDuration(300);
                View v = activity.gridViewView
                        .getChildAt(i - activity.gridViewView.getFirstVisiblePosition());
    			v.clearAnimation();
    			v.startAnimation(anim);
            }
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public PayEntry getItem(int position) {
        return (PayEntry) data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup parent) {

		final PayEntry item = getItem(i);
		SynthPayPluginActivity$PayEntryAdapter$ViewHolder viewHolder;
		// Cell views are reused, so both branches below reset background, icon, text and all three
		// listeners; otherwise a reused cell could keep a previous item's handlers.
		if (view == null) {
			view = activity.getPayEntryView();
			viewHolder = new  SynthPayPluginActivity$PayEntryAdapter$ViewHolder(this);
			viewHolder.iv_pay_icon = ((ImageView) view
					.findViewById(7340037));// 支付图标
			viewHolder.tv_pay_name = ((TextView) view
					.findViewById(7340038));// 支付名称
			view.setTag(viewHolder);
		} else {
			viewHolder = (SynthPayPluginActivity$PayEntryAdapter$ViewHolder) view.getTag();
		}
		if (item instanceof EmptyPayItem) {
			view.setBackground(SynthPayDrawable.getItemDisableBg(activity));
			viewHolder.iv_pay_icon.setImageBitmap(null);
			viewHolder.tv_pay_name.setText("");
			view.setOnDragListener(null);
			view.setOnLongClickListener(null);
			view.setOnClickListener(null);
		} else {
			view.setBackground(SynthPayDrawable.getItemBg(activity));
			viewHolder.iv_pay_icon.setImageBitmap(item.getIcon());
			viewHolder.tv_pay_name.setText(item.getName());
			view.setOnDragListener(new View.OnDragListener() {
				@Override
				public boolean onDrag(View v, DragEvent event) {
					switch (event.getAction()) {
					case DragEvent.ACTION_DRAG_ENTERED:
						// The item leaves startPos and is inserted at i; move must run before
						// startPos is updated because it animates the range between the old and
						// new positions.
						if (startPos != i) {
							PayEntry item = (PayEntry) data
									.remove(startPos);
							data.add(i, item);
							save();
							notifyDataSetChanged();
							move(startPos, i);
							startPos = i;
						}
						break;
					default:
						break;
					}
					return true;
				}
			});
			view.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					startPos = i;
					// The drag carries no clip data; the cell itself is passed as local state, and
					// only startPos identifies the item being moved.
					view.startDrag(null, new View.DragShadowBuilder(
							view), view, 0);
					return true;
				}
			});

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// ItemPayEntry runs the transaction and finishes this activity with its result.
					item.pay(activity.synthPayView.getTransData());
				}
			});
		}

        return view;
    }

    /**
     * Stores the order as a JSON array of appName plus bizName strings, skipping padding entries;
     * every other entry is cast to ItemPayEntry.
     */
    final void save() {
        JSONArray jsonArray = new JSONArray();
        for (Iterator iterator = data.iterator(); iterator.hasNext();) {
            PayEntry item = (PayEntry) iterator.next();
            if (item instanceof EmptyPayItem) {
                continue;
            }
            ItemPayEntry entry = (ItemPayEntry) item;
            jsonArray.put(entry.getAppName() + entry.getBizName());
        }
        // The same store that loadSort reads.
        activity.getSharedPreferences("trans_sort", Context.MODE_PRIVATE).edit()
                .putString("casher_sort", jsonArray.toString())
                .apply();
    }
}
