/*
 * Supplies an icon, a display name and a pay action.
 */
package com.dorsaza.synthpayplugin.data;

import android.graphics.Bitmap;

/**
 * 收银台网格中的一项
 */
public interface PayEntry {

    Bitmap getIcon();

    String getName();

    void pay(String params);
}
