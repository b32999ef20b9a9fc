/*
 * Holds one payment option, an icon and a display name, plus the app name and business name that
 * pay() hands to AppHelper.callTrans together with the caller's parameters parsed as JSON. When
 * the transaction reports its end, the result string becomes the "result" extra of a RESULT_OK
 * Intent set on the held activity. That activity is then finished if it is a
 * SynthPayPluginActivity that is not already finishing.
 */
package com.dorsaza.synthpayplugin.data;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.dorsaza.AppHelper;
import com.dorsaza.anypay.service.IOnTransEndListener;
import com.dorsaza.synthpayplugin.SynthPayPluginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemPayEntry implements PayEntry {


    //调用插件的action
    public static final String PAY_ACTION = "com.dorsaza.transcontroller.call";

    //调用插件的包名
    private static final String CALL_PACKAGE_NAME = "com.dorsaza.tss.mastercontrol";

    //激活插件的Activity
    private static final String PAY_ACTIVITY = "com.dorsaza.anypay.AnyPay";

    public static final String TRANS_APP_NAME = "appName";
    public static final String TRANS_BIZ_ID = "transId";
    public static final String TRANS_DATA = "transData";

    public static final int TRANS_REQUEST_CODE = 1000;

    static String  TAG = "ItemPayEntry";

    private Bitmap icon;
    private String name;
    private String appName;
    private String bizName;

    Activity activity;

    /**
     * The activity is kept for the entry's lifetime because pay() both launches the transaction
     * from it and later sets its result and may finish it.
     */
    public ItemPayEntry(Activity activity, Bitmap icon, String name, String appName, String bizName) {

        this.activity = activity;

        this.icon = icon;
        this.name = name;
        this.appName = appName;

        this.bizName = bizName;



    }


    @Override
    public Bitmap getIcon() {
        return icon;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void pay(String params) {
        try {
            // A null params string passes null JSON on; a non-null string that is not valid JSON
            // throws here, so callTrans is skipped and no result is ever set.
            AppHelper.callTrans(activity, appName, bizName, params == null ? null : new JSONObject(params), new IOnTransEndListener() {

                @Override
                public void onEnd(String result) {
                    Log.d(TAG, "result = " + result);
                    Intent intent = new Intent();
                    intent.putExtra("result", result);
                    // The result is set before any finish so the activity that started this one
                    // receives it.
                    activity.setResult(Activity.RESULT_OK, intent);
                    Log.d(TAG, "activity = " + activity);

                    //若是SynthPayPluginActivity，结束
                    if (activity instanceof  SynthPayPluginActivity){

                        Log.d(TAG, "activity.isFinishing() = " + activity.isFinishing());

                       if (!activity.isFinishing()){
                           activity.finish();
                       }
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getAppName() {
        return appName;
    }

    public String getBizName() {
        return bizName;
    }
}
