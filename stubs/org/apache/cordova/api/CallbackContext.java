package org.apache.cordova.api;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Cordova 2.x's org.apache.cordova.api.CallbackContext: a plug-in's way back to the
 * page's success and error callbacks. Having no page, it keeps what was sent, in order.
 */
public class CallbackContext {
    /** The messages handed to the page's success callback (String or JSONObject). */
    public final List<Object> successes = new ArrayList<Object>();
    /** The messages handed to the page's error callback. */
    public final List<String> errors = new ArrayList<String>();

    /**
     * This stub only records the message. Cordova's CallbackContext sends it to the page.
     */
    public void success(String message) {
        successes.add(message);
    }

    public void success(JSONObject message) {
        successes.add(message);
    }

    public void error(String message) {
        errors.add(message);
    }
}
