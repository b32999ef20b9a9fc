package org.apache.cordova.api;

import android.app.Activity;

/**
 * Stand-in for Cordova 2.x's org.apache.cordova.api.CordovaInterface: what a plug-in's
 * {@code cordova} field offers (only getActivity is called).
 */
public interface CordovaInterface {
    Activity getActivity();
}
