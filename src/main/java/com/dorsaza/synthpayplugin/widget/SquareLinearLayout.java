/*
 * A LinearLayout that is measured as a square from its width.
 */
package com.dorsaza.synthpayplugin.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 高度等于宽度的 LinearLayout（数字键盘用）
 */
public class SquareLinearLayout extends LinearLayout {

    public SquareLinearLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reusing the width spec as the height makes both dimensions resolve against the same
        // constraint.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
