/*
 * Caches the icon and name views of one pay entry cell, with a reference to the adapter passed in.
 */
package com.dorsaza.synthpayplugin;

import android.widget.ImageView;
import android.widget.TextView;

class SynthPayPluginActivity$PayEntryAdapter$ViewHolder {
    ImageView iv_pay_icon;
    TextView tv_pay_name;
    final SynthPayPluginActivity$PayEntryAdapter adapter;

    SynthPayPluginActivity$PayEntryAdapter$ViewHolder(SynthPayPluginActivity$PayEntryAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
