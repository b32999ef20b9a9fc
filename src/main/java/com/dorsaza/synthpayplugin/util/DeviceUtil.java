/*
 * Screen unit conversion helper.
 */
package com.dorsaza.synthpayplugin.util;

import android.content.Context;

public class DeviceUtil {

    /**
     * dp 转为整像素，按屏幕密度换算后四舍五入
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // E.g. 10dp at density 1.5: 15 + 0.5 truncates to 15.
        return (int) (dpValue * scale + 0.5f);
    }
}
