/*
 * Bridges page JavaScript calls to AppHelper's terminal functions: execute reads the first
 * argument as a JSON object and dispatches on the action name. Transaction, print and cash-box
 * calls only launch work and return true, and their results arrive later through
 * UmsWebActivity.onActivityResult, which answers through the static ctx saved here. GetBaseSysInfo
 * answers at once.
 */
package com.dorsaza.plugin;

import android.util.Log;

import com.dorsaza.AppHelper;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * UPosPlugin   用于客户端与某一机具交易调用时的插件类
 */
public class UPosPlugin extends CordovaPlugin {
    private static final String TAG = "UPosPlugin";
    /**
     * Overwritten by every execute call, so a pending result is delivered to the most recent
     * caller.
     */
    public  static  CallbackContext ctx = null; //客户端回调函数

    /**
     * Registers this instance in UmsWebActivity's static field when Cordova creates the plugin.
     */
    public UPosPlugin() {
        //记录下当前的的插件
        UmsWebActivity.uposPlugIn = this;
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        //保存当前ctx，方便异步消息或结果返回时用
        UPosPlugin.ctx = callbackContext;

        if (args.length() < 1) {
            //参数个数至少为1
            callbackContext.error("需要传入至少1个参数!");
            return false;
        }
        JSONObject jo = args.getJSONObject(0);
        //打印出调用的方法名与传入的参数信息
        Log.d(TAG, "执行调用方法:"+action+" 输入参数:"+jo.toString());
        //判断调用哪个方法
        if ("CallTrans".equals(action)) {
            String appName = jo.getString("AppName");
            String bizName = jo.getString("BizName");
            JSONObject transData = jo.getJSONObject("TransData");
            //发起交易调用
            AppHelper.callTrans(this.cordova.getActivity(),appName,bizName,transData);
            return true;
        }else if("CallPrint".equals(action)){
            String filePath =jo.getString("FilePath");
            AppHelper.callPrint(this.cordova.getActivity(), filePath);
            return true;
        }else if("GetBaseSysInfo".equals(action)){
            callbackContext.success(AppHelper.getBaseSysInfo(this.cordova.getActivity()));
            return true;
        }else if("CallCashBox".equals(action)){
            AppHelper.callCashBox(this.cordova.getActivity());
            return true;
        }else{
            callbackContext.error("不支持的调用功能");
        }
        return false;
    }
}
