/*
 * Blank filler cell: no image, empty name, and a pay that does nothing.
 */
package com.dorsaza.paygrid.item;

import android.graphics.Bitmap;

public class PlaceholderItem implements PayItem {
	
	@Override
	public Bitmap getImage() {
		return null;
	}
	
	@Override
	public String getName() {
		return "";
	}
	
	@Override
	public void pay(String args) {}

}
