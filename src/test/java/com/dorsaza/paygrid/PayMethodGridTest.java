/*
 * Tests PayMethodGrid and provides the helpers PayGridExample reuses. The tests seed pay methods
 * and lay out a grid in an activity. They check the names the adapter holds, including empty
 * padding entries, and what happens as items are added and removed. Clicks are sent to the inner
 * GridView, and the launches or toasts that follow are read from the host activity.
 */
package com.dorsaza.paygrid;

import static com.dorsaza.synthpayplugin.SynthPayPluginActivityTest.putPayMethods;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;

import com.dorsaza.paygrid.item.AppPayItem;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayMethodGridTest {

    /** Lays out a grid in an activity, as another app's layout does. */
    public static PayMethodGrid showGrid(Activity host) {
        PayMethodGrid grid = new PayMethodGrid(host);
        host.setContentView(grid);
        return grid;
    }

    public static String names(PayMethodGrid grid) {
        StringBuilder sb = new StringBuilder();
        // Padding entries have empty names, so they show as empty fields between the bars.
        for (int i = 0; i < grid.adapter.getCount(); i++) sb.append(grid.adapter.getItemAt(i).getName()).append('|');
        return sb.toString();
    }

    /**
     * The GridView is the grid's first child; the click passes no view and uses the position as
     * the id.
     */
    public static void click(PayMethodGrid grid, int position) {
        ((GridView) grid.getChildAt(0)).performItemClick(null, position, position);
    }

    @Test
    public void gridListsPaddedMethodsAndClickPays() {
        putPayMethods("微信", "现金");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayMethodGrid grid = showGrid(host);
        // Two methods are padded to nine entries.
        assertEquals("微信|现金||||||||", names(grid));
        grid.addItems(Arrays.asList(new AppPayItem(host, null, "银联", "UnionApp", "0001")));
        grid.removeItems(Arrays.asList("微信"));
        // The added item takes the place after the remaining method, and the total stays nine.
        assertEquals("现金|银联||||||||", names(grid));

        grid.setExtraData("{\"amt\":\"100\"}");
        click(grid, 1);
        IntentForResult app = shadowOf(host).getNextStartedActivityForResult();
        // An app item launches AnyPay with request code 1000, passing the item's app name and
        // trans id and the grid's extra data.
        assertEquals(1000, app.requestCode);
        assertEquals("com.dorsaza.anypay.AnyPay", app.intent.getComponent().getClassName());
        assertEquals("UnionApp", app.intent.getStringExtra("appName"));
        assertEquals("0001", app.intent.getStringExtra("transId"));
        assertEquals("{\"amt\":\"100\"}", app.intent.getStringExtra("transData"));
        click(grid, 0);
        IntentForResult cash = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("com.dorsaza.transcontroller.cashpay", cash.intent.getAction());
        // The cash item reads amt "100" from the extra data and sends it as the long 100.
        assertEquals(100L, cash.intent.getLongExtra("amount", 0));
    }

    @Test
    public void padsToFullRowsAndCashWithoutValidAmountDoesNotPay() {
        putPayMethods("A", "B", "C", "D", "E", "F", "G", "H", "I", "现金");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayMethodGrid grid = showGrid(host);
        // Ten methods are padded to twelve; adding two more leaves the count at twelve.
        assertEquals(12, grid.adapter.getCount());
        grid.addItems(Arrays.asList(new AppPayItem(host, null, "K", "K", "K"), new AppPayItem(host, null, "L", "L", "L")));
        assertEquals(12, grid.adapter.getCount());

        grid.setExtraData("{\"amt\":\"\"}");
        // Index 9 is the cash item; an empty amt only shows a toast.
        click(grid, 9);
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        grid.setExtraData("");
        click(grid, 9);
        grid.setExtraData("{\"amt\":\"1.50\"}");
        click(grid, 9);
        // None of the three clicks launched anything: not the empty amt, not empty extra data, not
        // "1.50".
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }
}
