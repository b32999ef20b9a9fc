/*
 * Tests UPosPlugin inside UmsWebActivity, calling execute the way a Cordova page does. Every call
 * in a test shares one CallbackContext, whose successes and errors lists build up in call order.
 * Launches are read from the activity's shadow. The first test covers each supported action, and
 * the second covers calls that fail.
 */
package com.dorsaza.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dorsaza.AppHelper;
import com.dorsaza.tss.mastercontrol.MasterControlProvider;

import java.util.Arrays;

import org.apache.cordova.api.CallbackContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class UPosPluginTest {
    /**
     * Shared by every call in a test, so indexes into successes and errors follow call order.
     */
    private final CallbackContext page = new CallbackContext();
    private UPosPlugin plugin;
    private ShadowActivity host;

    @Before
    public void setUp() {
        UmsWebActivity activity = Robolectric.buildActivity(UmsWebActivity.class).setup().get();
        host = Shadows.shadowOf(activity);
        plugin = new UPosPlugin();
        // Without this field set the plug-in has no activity to launch from.
        plugin.cordova = activity;
    }

    private boolean call(String action, String args) throws JSONException {
        return plugin.execute(action, new JSONArray(args), page);
    }

    @Test
    public void actionsLaunchOrAnswerAndTransResultReachesPage() throws Exception {
        for (String a : MasterControlProvider.AUTHORITIES) Robolectric.setupContentProvider(MasterControlProvider.class, a);
        MasterControlProvider.reset();
        MasterControlProvider.putRows("content://com.dorsaza.tss.mastercontrol.call/baseinfo",
                new String[]{"result"}, new Object[]{"{\"sn\":\"A1\"}"});

        // org.json accepts unquoted keys and single quotes, so this relaxed text parses; TransData
        // goes on as JSON text.
        assertTrue(call("CallTrans", "[{AppName:'Sale',BizName:'0000',TransData:{amt:1}}]"));
        IntentForResult trans = host.getNextStartedActivityForResult();
        assertEquals(AppHelper.TRANS_REQUEST_CODE, trans.requestCode);
        assertEquals("Sale", trans.intent.getStringExtra(AppHelper.TRANS_APP_NAME));
        assertEquals("0000", trans.intent.getStringExtra(AppHelper.TRANS_BIZ_ID));
        assertEquals("{\"amt\":1}", trans.intent.getStringExtra(AppHelper.TRANS_DATA));
        // The pay result returned to the activity reaches the page as a JSONObject, with
        // resultCode turned into the string "0".
        host.receiveResult(trans.intent, Activity.RESULT_OK,
                new Intent().putExtra("result", "{appName:'Sale',transId:'0000',resultCode:0,resultMsg:'ok'}"));
        JSONObject got = (JSONObject) page.successes.get(0);
        assertEquals("0", got.getString("resultCode"));
        assertEquals("ok", got.getString("resultMsg"));
        assertEquals("Sale", got.getString("appName"));

        assertTrue(call("CallPrint", "[{FilePath:'/sdcard/p.txt'}]"));
        IntentForResult print = host.getNextStartedActivityForResult();
        assertEquals(AppHelper.PRINT_REQUEST_CODE, print.requestCode);
        assertEquals("/sdcard/p.txt", print.intent.getStringExtra(AppHelper.PRINT_FILE_PATH));

        assertTrue(call("GetBaseSysInfo", "[{}]"));
        // The second success is the provider's "result" string, passed on unchanged.
        assertEquals("{\"sn\":\"A1\"}", page.successes.get(1));

        assertTrue(call("CallCashBox", "[{}]"));
        IntentForResult cashBox = host.getNextStartedActivityForResult();
        assertEquals(AppHelper.CASHBOX_REQUEST_CODE, cashBox.requestCode);
        assertEquals(AppHelper.CASHBOX_ACTION, cashBox.intent.getAction());
        // No action in this test reported an error.
        assertTrue(page.errors.isEmpty());
    }

    @Test
    public void noArgumentUnknownActionAndMissingKeyFail() throws Exception {
        // An empty argument array and an unknown action both return false and report an error, in
        // that order.
        assertFalse(call("CallTrans", "[]"));
        assertFalse(call("Refund", "[{}]"));
        assertEquals(Arrays.asList("需要传入至少1个参数!", "不支持的调用功能"), page.errors);
        // A missing TransData key is thrown as a JSONException instead of being reported to the
        // page.
        assertThrows(JSONException.class, () -> call("CallTrans", "[{AppName:'Sale',BizName:'0000'}]"));
        // None of the failed calls launched anything or reported success.
        assertNull(host.getNextStartedActivityForResult());
        assertTrue(page.successes.isEmpty());
    }
}
