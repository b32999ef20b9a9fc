/*
 * A PayEntry whose icon is null, whose name is blank and whose pay ignores its argument.
 */
package com.dorsaza.synthpayplugin.data;

import android.graphics.Bitmap;

/**
 * 补位用的空白项
 */
public class EmptyPayItem implements PayEntry {

    @Override
    public Bitmap getIcon() {
        return null;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public void pay(String params) {
    }
}
