/*
 * Drives UPosPlugin as Cordova would, inside UmsWebActivity, with MasterControlProvider seeded for
 * base info. For each of four actions it calls execute with a fresh CallbackContext. It prints
 * what the page received and any activity launched for a result. For CallTrans it also feeds the
 * pay app's result back to the activity and prints what then reaches the page.
 */
package com.dorsaza.plugin;

import android.app.Activity;
import android.content.Intent;

import com.dorsaza.tss.mastercontrol.MasterControlProvider;

import org.apache.cordova.api.CallbackContext;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Plays Cordova and the master control app around UPosPlugin in UmsWebActivity. */
@RunWith(RobolectricTestRunner.class)
public class CordovaPluginExample {
    @Test
    public void run() throws Exception {
        for (String a : MasterControlProvider.AUTHORITIES) Robolectric.setupContentProvider(MasterControlProvider.class, a);
        MasterControlProvider.putRows("content://com.dorsaza.tss.mastercontrol.call/baseinfo",
                new String[]{"result"}, new Object[]{"{\"sn\":\"SN0001\",\"merchantName\":\"Demo\"}"});
        UmsWebActivity activity = Robolectric.buildActivity(UmsWebActivity.class).setup().get();
        ShadowActivity host = Shadows.shadowOf(activity);
        UPosPlugin plugin = new UPosPlugin();
        // The plug-in reaches the activity only through this field; the next line prints whether
        // the activity now holds this plug-in.
        plugin.cordova = activity;
        System.out.println("plug-in registered on activity: " + (UmsWebActivity.uposPlugIn == plugin));

        // Each row is an action name and its JSON argument array.
        String[][] calls = {
                {"CallTrans", "[{\"AppName\":\"Sale\",\"BizName\":\"0000\",\"TransData\":{\"amt\":100}}]"},
                {"CallPrint", "[{\"FilePath\":\"/sdcard/receipt.txt\"}]"},
                {"GetBaseSysInfo", "[{}]"},
                {"CallCashBox", "[{}]"}};
        for (String[] c : calls) {
            CallbackContext page = new CallbackContext();
            boolean handled = plugin.execute(c[0], new JSONArray(c[1]), page);
            System.out.println(c[0] + " " + c[1] + " -> handled=" + handled + ", page got " + page.successes);
            // Null for an action that answers the page directly instead of launching, such as
            // GetBaseSysInfo.
            IntentForResult launch = host.getNextStartedActivityForResult();
            if (launch != null) {
                System.out.println("  launched (request " + launch.requestCode + "): " + launch.intent
                        + " extras=" + launch.intent.getExtras());
            }
            if ("CallTrans".equals(c[0])) {
                Intent result = new Intent().putExtra("result",
                        "{\"appName\":\"Sale\",\"transId\":\"0000\",\"resultCode\":0,\"resultMsg\":\"success\"}");
                // Delivers the result to the activity under the launch's request code, which is
                // how it reaches the page's callback.
                host.receiveResult(launch.intent, Activity.RESULT_OK, result);
                System.out.println("  pay app returned " + result.getStringExtra("result"));
                System.out.println("  page got " + page.successes);
            }
        }
    }
}
