/*
 * One grid cell: its icon, label and tap action.
 */
package com.dorsaza.paygrid.item;

import android.graphics.Bitmap;

public interface PayItem {
	
	public Bitmap getImage();
	public String getName();
	public void pay(String args);

}
