/*
 * Holds the fixed colors of the pay plugin's views as int constants, plus a builder for the submit
 * key's text color list.
 */
package com.dorsaza.synthpayplugin.res;

import android.content.res.ColorStateList;

public class SynthPayColor {

    /**
     * Colors are ARGB with alpha in the top byte: 0xff is opaque, 0x00 is fully transparent.
     */
    public static final int WHITE = 0xffffffff;
    public static final int TRANS_TRANSPARENT = 0x00000000;

    public static final int BG_SYNTH_PAY_COLOR = 0xfff2f2f2;
    public static final int TITLE_COLOR = 0xff2b7fd9;
    public static final int GRAY_TEXT = 0xff666666;
    public static final int FG_TXT_MONEY = 0xff333333;
    public static final int EDITTEXT_SOLID = 0xffffffff;
    public static final int EDITTEXT_STROKE = 0xffcccccc;
    public static final int DIVIDE_LINE = 0xffdddddd;
    public static final int BG_KEYBOARD_PRESSED = 0xffe0e0e0;

    public static final int SUBMIT = 0xff2b7fd9;
    public static final int SUBMIT_PRESSED = 0xff1d5fa8;
    public static final int SUBMIT_DISABLE = 0xffc5d5e8;

    public static final int HEADER_SOLID = 0xfff7f7f7;
    public static final int HEADER_STROKE = 0xffdddddd;
    public static final int HEADER_TITLE_COLOR = 0xff333333;
    public static final int CASH_BG = 0xfff08c00;

    /**
     * 确定键文字颜色：可用时白色，不可用时灰色
     */
    public static ColorStateList getSubmitTextColor() {
        // State sets are matched in order: the first set, negated enabled, matches a disabled
        // view, and the empty second set matches any state, so it must stay last.
        return new ColorStateList(new int[][]{
                new int[]{-android.R.attr.state_enabled}, new int[]{}},
                new int[]{0xff667788, WHITE});
    }
}
