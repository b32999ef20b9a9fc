/*
 * Builds the plugin's backgrounds in code from GradientDrawable shapes, using colors from
 * SynthPayColor and corner radii converted from dp through DeviceUtil. List items and the submit
 * button stack two solid layers in a LayerDrawable: a DIVIDE_LINE base and an inset fill, so a
 * one-pixel line shows on the right and bottom edges. Those layers are wrapped in a
 * StateListDrawable keyed on the pressed and enabled states. Each call returns newly built
 * drawable objects.
 */
package com.dorsaza.synthpayplugin.res;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

import com.dorsaza.synthpayplugin.util.DeviceUtil;

import static com.dorsaza.synthpayplugin.res.SynthPayColor.*;

public class SynthPayDrawable {

    /**
     * editText 背景
     */
    public static Drawable getEditTextBg(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(EDITTEXT_SOLID);
        // The 10 dp radius is converted to pixels, while the stroke width below is given directly
        // as 1 pixel.
        drawable.setCornerRadius(DeviceUtil.dp2px(context, 10));
        drawable.setStroke(1, EDITTEXT_STROKE);
        return drawable;
    }

    public static Drawable getCashBg(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(CASH_BG);
        drawable.setCornerRadius(DeviceUtil.dp2px(context, 5));
        drawable.setStroke(1, WHITE);
        return drawable;
    }

    /**
     * Plain rectangle with no corner radius, only a fill and a 1-pixel border.
     */
    public static Drawable getHeaderBg(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(HEADER_SOLID);
        drawable.setStroke(1, HEADER_STROKE);
        return drawable;
    }

    public static String BACK_ICON = "iVBORw0KGgoAAAANSUhEUgAAABsAAAAwCAYAAADgvwGgAAAABHNCSVQICAgIfAhkiAAAA7pJREFUWIW1mN1rlmUcxz/XXqrpnLWcw8zojU48i4hKzQSNLSlWRNiLER40qtOgjvsfig4yI6MXFrXoHcVKjKSkEqFXKEJNl3Nbm25rm/t08LsUm89z63Pv6XtyH9z3w+e5fu+/C+ostVG9XX1dPaR+qz6nXt9YZ1ACeoCHgVuBDmAh0A5cV09Qm3qn+qY66H81oR6rF2iBepv6RQXQGdULtlHdoY6pM9VgTXUA9QCbgBuBBUBDhc8GgJ9Lw9RW4KYMWksEQSUNAV8D/WVBLerN6kfqsSpWO5UDY5e6pRQow9arb6sjBT6aUL9SH1DbyoJ61G3qkfzvK2lY3ZNBy8pAFhuV4Q31j2oRl0E71d5SJ8o+WqW+dx4fTeYT9dYMOQu2Xn3N4jw6qe5XH5mPj7rUrerBAtONql+q96tXloFcaoT3VvX3AtCY+pn6lHpJGVCLukZ9Wf2zCmRWnTJayJNquQ6SfbRN/VudrgKbzCferC4pA2lWN6gvWRzeJ9Rv1MfUq9RK9bAQtFi9JYN+KwCdrgxPGz0s1QpqyaAX1L8KfDSj/qA+qy6qGZRha9UXLa51U0ZCP6ouLwvaqD5/HtNNqt+rT6hXW7YPGrXupwLQsNHun1HbS4My7EQ2UTUdMPJoYWlIVgPQCBTZfxwYzc95w/YCRwu+uQa4l2j/81ITsB3oAtYBlSpBB7AGaFYHgX0ppeHSRHWT+onRJoq67251nTHslIa1qt1G9R6tAptRx9X31fmZVF1i5NwH6kBBdA6o/epD6kW1MM7kTEppUN0BtAGzwGrgsgq/WUosDY3AcXVfSun4fE65OZt0osCHI+qHRpe4oBysVg36gTFgEXBDfs5VKzEJT+f379R+rCy1MwfNp+pQgQ+Pqm+p953Ph1XrXEppAPhY7QRmCD9V8mEn4d8GYEQ9kFIqt4sZa+uD6ufqPwU+HDJG8rsu1IfVgKfz8Bcj8Stpxpi0+ow1qrzUpUal2Z0jsZoOG6vuPXNPWEtvGiSitJ3oAKuJ5W9ux7givwM4qX6XUhqqCZZSmgUm1VeItOgAVgLNnLttLge6ibRQ3ZtSqr1FqUm9XL1b/dVI/Eo6Zcydr6pdUNw0i4AN+WQbgC3Eulsp8QEOAjuBvlLzREpp1rjXeJe4VAFYRZh07gFWAHec9V15GfNjb06LKWO+rKh6wJK6zEj8w0bi/z+wDGxSVxhz5R7Pndam1fF5X7oApJRm1CNAH3AxEfIriaCZBg4BP5aKxiIZtwPdwOPAtURO7gK2/wsk2ImeMDa1zQAAAABJRU5ErkJggg==";

    /**
     * 得到item 背景选择器
     */
    public static Drawable getItemBg(Context context) {
        // Pressed look: a BG_KEYBOARD_PRESSED fill laid over the divider color.
        GradientDrawable d1 = new GradientDrawable();
        d1.setColor(DIVIDE_LINE);

        GradientDrawable d2 = new GradientDrawable();
        d2.setColor(BG_KEYBOARD_PRESSED);

        LayerDrawable pressedLayerDrawable = new LayerDrawable(new Drawable[]{d1, d2});

        // Insets the top layer 1 pixel from the right and bottom (arguments are layer index, left,
        // top, right, bottom), leaving the DIVIDE_LINE base visible there as a divider.
        pressedLayerDrawable.setLayerInset(1, 0, 0, 1, 1);

        GradientDrawable f1 = new GradientDrawable();
        f1.setColor(DIVIDE_LINE);

        GradientDrawable f2 = new GradientDrawable();
        f2.setColor(WHITE);

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{f1, f2});

        layerDrawable.setLayerInset(1, 0, 0, 1, 1);

        StateListDrawable drawable = new StateListDrawable();
        // A StateListDrawable uses the first entry whose states match, so the pressed entry must
        // come before the empty state set, which matches every state.
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressedLayerDrawable);
        drawable.addState(new int[]{}, layerDrawable);
        return drawable;
    }

    public static Drawable getSubmitBg(Context context) {
        GradientDrawable d1 = new GradientDrawable();
        d1.setColor(DIVIDE_LINE);

        GradientDrawable d2 = new GradientDrawable();
        d2.setColor(SUBMIT_PRESSED);

        LayerDrawable pressedLayerDrawable = new LayerDrawable(new Drawable[]{d1, d2});

        pressedLayerDrawable.setLayerInset(1, 0, 0, 1, 1);

        GradientDrawable f1 = new GradientDrawable();
        f1.setColor(DIVIDE_LINE);

        GradientDrawable f2 = new GradientDrawable();
        f2.setColor(SUBMIT);

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{f1, f2});

        layerDrawable.setLayerInset(1, 0, 0, 1, 1);

        GradientDrawable disableF1 = new GradientDrawable();
        disableF1.setColor(DIVIDE_LINE);

        GradientDrawable disableF2 = new GradientDrawable();
        disableF2.setColor(SUBMIT_DISABLE);

        LayerDrawable disableLayerDraw = new LayerDrawable(new Drawable[]{disableF1, disableF2});
        disableLayerDraw.setLayerInset(1, 0, 0, 1, 1);

        StateListDrawable drawable = new StateListDrawable();
        // Order decides the look: a pressed view gets the pressed layers, an enabled unpressed
        // view the SUBMIT layers, and a view without state_enabled falls through to the disabled
        // layers; e.g. a disabled, unpressed button fails both earlier entries and lands on the
        // last.
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressedLayerDrawable);
        drawable.addState(new int[]{android.R.attr.state_enabled}, layerDrawable);
        drawable.addState(new int[]{}, disableLayerDraw);
        return drawable;
    }


    /**
     * Same layers as the unpressed item background but with no state list, so the item gives no
     * pressed feedback.
     */
    public static Drawable getItemDisableBg(Context context) {
        GradientDrawable f1 = new GradientDrawable();
        f1.setColor(DIVIDE_LINE);

        GradientDrawable f2 = new GradientDrawable();
        f2.setColor(WHITE);

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{f1, f2});

        layerDrawable.setLayerInset(1, 0, 0, 1, 1);
        return layerDrawable;
    }
}
