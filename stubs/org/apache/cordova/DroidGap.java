package org.apache.cordova;

import android.app.Activity;

import org.apache.cordova.api.CordovaInterface;

/**
 * Stand-in for Cordova 2.x's org.apache.cordova.DroidGap: the Activity that hosts a Cordova page
 * and is the CordovaInterface its plug-ins reach through their {@code cordova} field. Only what
 * the project calls; it shows no web view.
 */
public class DroidGap extends Activity implements CordovaInterface {
    @Override
    public Activity getActivity() {
        return this;
    }
}
