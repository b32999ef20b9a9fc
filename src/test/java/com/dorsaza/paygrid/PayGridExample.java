/*
 * Shows the pay grid at work: three pay methods are seeded, and the grid is laid out in an
 * activity using PayMethodGridTest's helpers. The main looper is idled so layout has happened
 * before the size is printed. Extra data is then set, and the app item and the cash item are
 * clicked, printing each activity launched for a result.
 */
package com.dorsaza.paygrid;

import static com.dorsaza.paygrid.PayMethodGridTest.click;
import static com.dorsaza.paygrid.PayMethodGridTest.names;
import static com.dorsaza.paygrid.PayMethodGridTest.showGrid;
import static com.dorsaza.synthpayplugin.SynthPayPluginActivityTest.putPayMethods;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Lays out the pay grid in an activity, clicks an app item and the cash item, and prints the launches. */
@RunWith(RobolectricTestRunner.class)
public class PayGridExample {

    static void printLaunch(String step, Activity host) {
        // Reads the most recent launch from the host; amount prints -1 when the intent has none.
        Intent it = shadowOf(host).getNextStartedActivityForResult().intent;
        System.out.println(step + ": launched " + it.getComponent().getClassName() + " action=" + it.getAction()
                + " appName=" + it.getStringExtra("appName") + " transId=" + it.getStringExtra("transId")
                + " transData=" + it.getStringExtra("transData") + " amount=" + it.getLongExtra("amount", -1));
    }

    @Test
    public void run() {
        putPayMethods("微信", "支付宝", "现金");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayMethodGrid grid = showGrid(host);
        ShadowLooper.idleMainLooper();
        System.out.println("grid " + grid.getWidth() + "x" + grid.getHeight() + " items: " + names(grid));
        grid.setExtraData("{\"amt\":\"500\"}");
        // Index 1 is the second seeded method, an app item; index 2 is the cash item.
        click(grid, 1);
        printLaunch("clicked 支付宝", host);
        click(grid, 2);
        printLaunch("clicked 现金", host);
    }
}
