/*
 * Drives the cashier screen from outside through Robolectric. It seeds the pay-method rows in the
 * master control provider, binds the pay service the screen calls, starts the screen with an
 * optional transData preset, and presses keypad keys by their labels. Each test then reads the
 * amount text, the grid adapter's entries and the result the screen hands back. putPayMethods must
 * run before start, because the grid holds its entries as soon as setup returns. In these tests
 * the 现金 entry never takes a grid cell and instead decides whether the cash button is visible.
 */
package com.dorsaza.synthpayplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dorsaza.AppHelper;
import com.dorsaza.anypay.service.AnyPayServiceReCall;
import com.dorsaza.anypay.service.AnyPaymentReCall;
import com.dorsaza.synthpayplugin.data.PayEntry;
import com.dorsaza.synthpayplugin.util.BitmapStringUtils;
import com.dorsaza.tss.mastercontrol.MasterControlProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SynthPayPluginActivityTest {

    /** Registers the master control provider stand-in holding pay methods: name, appName name+"App", transId "T"+name. */
    public static void putPayMethods(String... names) {
        // Registers the provider under every authority it lists, before its rows are replaced
        // below.
        for (String a : MasterControlProvider.AUTHORITIES) Robolectric.setupContentProvider(MasterControlProvider.class, a);
        // Clears rows from any earlier call; the saved-order test calls this again after setUp and
        // expects only its own ten names.
        MasterControlProvider.reset();
        // One blank 8x8 bitmap, encoded to a string for the image column, is shared by all rows.
        String icon = BitmapStringUtils.convertIconToString(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Object[][] rows = new Object[names.length][];
        // For 银联 the row is {icon, 银联, 银联App, T银联}. The saved-order test builds its sort keys from
        // appName followed by transId.
        for (int i = 0; i < names.length; i++) rows[i] = new Object[]{icon, names[i], names[i] + "App", "T" + names[i]};
        MasterControlProvider.putRows("content://com.dorsaza.tss.mastercontrol.paystylelist",
                new String[]{"image", "name", "appName", "transId"}, rows);
    }

    /** The host's part: a fresh pay-service process, whose binding gives its binder. */
    public static void bindPayService() throws Exception {
        // Clears the static payment field by reflection, so no instance kept from an earlier test
        // carries into this one.
        Field payment = AnyPaymentReCall.class.getDeclaredField("payment");
        payment.setAccessible(true);
        payment.set(null, null);
        // Drops any binding an earlier test made before the new one is registered.
        AppHelper.unbindservice();
        Intent bind = new Intent("com.dorsaza.AnyPayReCall").setPackage("com.dorsaza.tss.mastercontrol");
        // From here, a bindService call with this action and package connects to the binder a
        // freshly set-up AnyPayServiceReCall returns from onBind.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.dorsaza.tss.mastercontrol", AnyPayServiceReCall.class.getName()),
                Robolectric.setupService(AnyPayServiceReCall.class).onBind(bind));
    }

    /** Starts the screen as a caller does, with transData when it is not null. */
    public static SynthPayPluginActivity start(String transData) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SynthPayPluginActivity.class);
        if (transData != null) intent.putExtra("transData", transData);
        // setup() takes the activity through create, start, resume and visible, so a preset that
        // fails has already finished the activity when this returns.
        return Robolectric.buildActivity(SynthPayPluginActivity.class, intent).setup().get();
    }

    /** Clicks the keypad keys with these labels. */
    public static void press(Activity a, String... keys) {
        for (String k : keys) {
            ArrayList<View> found = new ArrayList<View>();
            // findViewsWithText matches substrings and ignores case, so "0" would also find the
            // amount text 0.00. The exact-match check below clicks only the key itself.
            a.getWindow().getDecorView().findViewsWithText(found, k, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) if (((TextView) v).getText().toString().equals(k)) v.performClick();
        }
    }

    public static String names(SynthPayPluginActivity a) {
        StringBuilder sb = new StringBuilder();
        // Reads the adapter's own entry list, padding cells included. Each entry adds its name and
        // a '|', so an empty cell shows as a bare '|'. The expected strings hold nine cells for
        // two methods and twelve cells for ten.
        for (Object e : ((SynthPayPluginActivity$PayEntryAdapter) a.gridViewView.getAdapter()).data) {
            sb.append(((PayEntry) e).getName()).append('|');
        }
        return sb.toString();
    }

    static String money(SynthPayPluginActivity a) {
        return a.synthPayView.getPayMoneyView().getText().toString();
    }

    static boolean panelShown(SynthPayPluginActivity a) {
        return a.synthPayView.payStyleFragment.getVisibility() == View.VISIBLE;
    }

    static void back(Activity a) {
        // Sends only the key-down event. The tests expect one back to close an open panel and a
        // second back to finish the screen.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    static JSONObject result(Activity a) throws Exception {
        // The screen's result is a JSON string under the extra named result. Failures carry
        // transData.resCode FF and a resultMsg.
        return new JSONObject(shadowOf(a).getResultIntent().getStringExtra("result"));
    }

    @Before
    public void setUp() {
        // With 现金 in the middle, the grid shows 微信 then 银联, and the cash button is visible.
        putPayMethods("微信", "现金", "银联");
    }

    @Test
    public void typedAmountOpensPanelWithMethodsAndBackCancels() throws Exception {
        SynthPayPluginActivity a = start(null);
        press(a, "1", "2", "3");
        // Digits count in cents, so 1 2 3 is 123 cents, shown as 1.23.
        assertEquals("1.23", money(a));
        assertFalse(panelShown(a));
        press(a, "确定");
        assertTrue(panelShown(a));
        // Two named cells, then seven empty ones that pad the grid to nine.
        assertEquals("微信|银联||||||||", names(a));
        assertEquals(View.VISIBLE, a.synthPayView.getCashView().getVisibility());
        back(a);
        assertFalse(panelShown(a));
        assertFalse(a.isFinishing());
        back(a);
        // With no panel open, the second back finishes the screen as a user cancel.
        assertTrue(a.isFinishing());
        assertEquals("FF", result(a).getJSONObject("transData").getString("resCode"));
        assertEquals("用户取消", result(a).getString("resultMsg"));
    }

    @Test
    public void payingByMethodOrCashHandsResultBack() throws Exception {
        bindPayService();
        SynthPayPluginActivity a = start("{\"amt\":\"150\",\"memo\":\"x\"}");
        // Cell 1 is 银联 because 现金 left the grid. Its row gives appName 银联App and transId T银联.
        a.gridViewView.getChildAt(1).performClick();
        // Runs the main-looper work queued by the click before the started activity is read.
        ShadowLooper.idleMainLooper();
        Intent anyPay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dorsaza.anypay.AnyPay", anyPay.getComponent().getClassName());
        assertEquals("银联App", anyPay.getStringExtra("appName"));
        assertEquals("T银联", anyPay.getStringExtra("transId"));
        // The amt string 150 goes out as the number 150, and other keys such as memo are passed on
        // unchanged.
        assertEquals("{\"amt\":150,\"memo\":\"x\"}", anyPay.getStringExtra("transData"));
        // Answers as the pay app would; the screen then finishes with RESULT_OK and hands back
        // this JSON.
        AnyPaymentReCall.getInstance(RuntimeEnvironment.getApplication()).setResult("{\"resultCode\":\"0\",\"transId\":\"T银联\"}");
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("T银联", result(a).getString("transId"));

        SynthPayPluginActivity c = start("{\"amt\":\"150\"}");
        c.synthPayView.getCashView().performClick();
        // Cash goes through startActivityForResult, so its answer comes back through receiveResult
        // below and not through the pay callback.
        IntentForResult cash = shadowOf(c).getNextStartedActivityForResult();
        assertEquals("com.dorsaza.transcontroller.cashpay", cash.intent.getAction());
        // The cash intent carries the amount in cents as a long.
        assertEquals(150L, cash.intent.getLongExtra("amount", 0));
        shadowOf(c).receiveResult(cash.intent, Activity.RESULT_OK, new Intent().putExtra("result", "{\"resultCode\":\"0\"}"));
        assertTrue(c.isFinishing());
        assertEquals("0", result(c).getString("resultCode"));
    }

    @Test
    public void draggedOrderIsKeptForNextLaunch() {
        SynthPayPluginActivity a = start("{\"amt\":\"1\"}");
        // The long click on the first cell begins the drag that the events below continue.
        a.gridViewView.getChildAt(0).performLongClick();
        // the system's part of the drag: start, then move over the second cell
        View target = a.gridViewView.getChildAt(1);
        a.gridViewView.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).build());
        // The point is one pixel inside the second cell's top-left corner, so the location falls
        // within that cell and not on its edge.
        a.gridViewView.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_LOCATION)
                .setX(target.getLeft() + 1).setY(target.getTop() + 1).build());
        // The swap happens on the location event alone; no drop event is sent.
        assertEquals("银联|微信||||||||", names(a));
        // A second launch shows the moved order, so the order is stored as soon as it changes.
        assertEquals("银联|微信||||||||", names(start("{\"amt\":\"1\"}")));
    }

    @Test
    public void keypadIgnoresLeadingZeroCapsAtElevenDigitsDeletesAndClears() {
        SynthPayPluginActivity a = start(null);
        // Commit stays disabled while the amount is zero.
        assertFalse(a.synthPayView.tv_commit.isEnabled());
        press(a, "0", "0");
        // Leading zeros are not kept, so the amount stays 0.00.
        assertEquals("0.00", money(a));
        assertFalse(a.synthPayView.tv_commit.isEnabled());
        // Twelve digits are pressed but only eleven are kept: 12345678901 cents shows as
        // 123456789.01, and the final 2 is ignored.
        press(a, "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "1", "2");
        assertEquals("123456789.01", money(a));
        assertTrue(a.synthPayView.tv_commit.isEnabled());
        press(a, "回退");
        // 回退 drops the last digit, so 12345678901 becomes 1234567890 cents, shown as 12345678.90.
        assertEquals("12345678.90", money(a));
        press(a, "清除");
        // 清除 returns the amount to zero and disables commit again.
        assertEquals("0.00", money(a));
        assertFalse(a.synthPayView.tv_commit.isEnabled());
    }

    @Test
    public void presetAmountOutOfRangeOrMalformedGivesFailure() throws Exception {
        // Zero and a twelve-digit amount are out of range. A non-numeric amt and JSON that does
        // not parse are parameter errors.
        String[][] cases = {{"{\"amt\":\"0\"}", "金额超限！"}, {"{\"amt\":\"100000000000\"}", "金额超限！"},
                {"{\"amt\":\"abc\"}", "参数错误！"}, {"{amt", "参数错误！"}};
        for (String[] c : cases) {
            SynthPayPluginActivity a = start(c[0]);
            // Each bad preset finishes the screen within setup, before any input.
            assertTrue(a.isFinishing());
            assertEquals("FF", result(a).getJSONObject("transData").getString("resCode"));
            assertEquals(c[1], result(a).getString("resultMsg"));
        }
    }

    @Test
    public void presetAmountLocksPanelSoBackCancels() throws Exception {
        SynthPayPluginActivity a = start("{\"amt\":\"100\"}");
        // A preset of 100 cents shows 1.00 and opens the method panel at once.
        assertEquals("1.00", money(a));
        assertTrue(panelShown(a));
        press(a, "5");
        // With a preset, keypad presses leave the amount unchanged.
        assertEquals("1.00", money(a));
        // One back is enough here, whereas with a typed amount the first back only closes the
        // panel.
        back(a);
        assertTrue(a.isFinishing());
        assertEquals("用户取消", result(a).getString("resultMsg"));
    }

    @Test
    public void savedOrderPutsUnknownEntriesLastAndPadsToFullRows() {
        putPayMethods("A", "B", "C", "D", "E", "F", "G", "H", "I", "J");
        // Saved keys are appName followed by transId, so CAppTC is C and AAppTA is A. The key gone
        // matches no entry.
        RuntimeEnvironment.getApplication().getSharedPreferences("trans_sort", 0).edit()
                .putString("casher_sort", "[\"gone\",\"CAppTC\",\"AAppTA\"]").commit();
        SynthPayPluginActivity a = start(null);
        // Saved entries come first in saved order, then the rest in provider order. Ten entries
        // are padded to twelve cells, and the unmatched key adds none.
        assertEquals("C|A|B|D|E|F|G|H|I|J|||", names(a));
        // There is no 现金 row, so the cash button is gone.
        assertEquals(View.GONE, a.synthPayView.getCashView().getVisibility());
    }
}
