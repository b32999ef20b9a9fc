package org.apache.cordova.api;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stand-in for Cordova 2.x's org.apache.cordova.api.CordovaPlugin: the base of a plug-in. The
 * host (Cordova, or the code playing it) sets {@code cordova} and calls execute for each call
 * from the page.
 */
public abstract class CordovaPlugin {
    public CordovaInterface cordova;

    /** Returns whether the action was handled; a plug-in answers the page through callbackContext. */
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        return false;
    }
}
