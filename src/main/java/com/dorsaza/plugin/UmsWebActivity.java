package com.dorsaza.plugin;

import org.apache.cordova.DroidGap;

/**
 * Holds the static plugin reference that UPosPlugin's constructor sets.
 */
public class  UmsWebActivity extends DroidGap {
    //当前的cordova插件
    public static UPosPlugin uposPlugIn = null;

}
