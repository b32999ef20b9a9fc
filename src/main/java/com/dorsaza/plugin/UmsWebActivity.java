/*
 * Cordova host activity that forwards the results of transaction, print and cash-box activities to
 * the page through the callback the plugin saved; other request codes, results without data, or a
 * missing saved callback are ignored.
 */
package com.dorsaza.plugin;

import android.content.Intent;

import com.dorsaza.AppHelper;

import org.apache.cordova.DroidGap;
import org.json.JSONObject;

public class  UmsWebActivity extends DroidGap {
    //当前的cordova插件
    public static UPosPlugin uposPlugIn = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //交易、打印、钱箱的结果通过插件保存的ctx返回给页面
        if ((requestCode == AppHelper.TRANS_REQUEST_CODE || requestCode == AppHelper.PRINT_REQUEST_CODE
                || requestCode == AppHelper.CASHBOX_REQUEST_CODE) && data != null && UPosPlugin.ctx != null) {
            UPosPlugin.ctx.success(new JSONObject(AppHelper.filterTransResult(data)));
        }
    }
}
