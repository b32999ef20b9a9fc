/*
 * Starts an asynchronous magnetic-stripe search and returns without waiting. The track data comes
 * back through ReadSwipeCardAction$OnSearchMagCardListenerWrapper, which reads the package-private
 * readCardAction and cardInfoListener fields. With non-empty extras, the extended search is used
 * and three of their values are passed to the reader in a Bundle; otherwise the plain search runs.
 */
package com.dorsaza.upos.sdk.action.cardslot.sub;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.cardslot.ReadCardAction;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.cardslot.OnCardInfoListener;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReader;

import java.util.Map;

public class ReadSwipeCardAction extends Action {
    private final String logTag = "ReadSwipeCardAction";
    private int timeout;
    ReadCardAction readCardAction;
    OnCardInfoListener cardInfoListener;
    /**
     * Raw map whose values are read as Strings; a non-String value under one of the three keys
     * throws ClassCastException.
     */
    private Map extras;

    public ReadSwipeCardAction(int timeout, OnCardInfoListener listener, ReadCardAction readCardAction, Map extras) {
        this.timeout = timeout;
        this.cardInfoListener = listener;
        this.readCardAction = readCardAction;
        this.extras = extras;
    }

    @Override
    public void execute(String action) throws CallServiceException {
        try {
            Bundle bundle = null;
            MagCardReader reader = DeviceServiceManager.getInstance().getEngine().getMagCardReader();
            ReadSwipeCardAction$OnSearchMagCardListenerWrapper listenerWrapper = new ReadSwipeCardAction$OnSearchMagCardListenerWrapper(this);
            // A null or empty map selects the plain searchCard, and the bundle stays null.
            if (extras != null && extras.size() > 0) {
                bundle = new Bundle();
                Log.d(logTag, "RANDOMVAL:" + (String) extras.get("rnd_Val"));
                bundle.putString("rnd_Val", (String) extras.get("rnd_Val"));
                Log.d(logTag, "ORDERNO:" + (String) extras.get("order_no"));
                bundle.putString("order_no", (String) extras.get("order_no"));
                // mkey_idx must hold a decimal integer string: "3" is sent as int 3, while a
                // missing key makes Integer.parseInt throw NumberFormatException before the search
                // starts. The other two keys may be missing and are then stored as null.
                Log.d(logTag, "MKEYIDX:" + (String) extras.get("mkey_idx") + " toint:" + Integer.parseInt((String) extras.get("mkey_idx")));
                bundle.putInt("mkey_idx", Integer.parseInt((String) extras.get("mkey_idx")));
                Log.d(logTag, "mTimeout:" + timeout + " listenerWrapper：" + listenerWrapper + " bundle：" + bundle + " reader:" + reader);

                reader.searchCardEx(listenerWrapper, timeout, bundle);
            } else {
                reader.searchCard(listenerWrapper, timeout);
            }
            // Null marks a search that was started; this line is reached only when no
            // RemoteException was thrown.
            mRet = null;
        } catch (RemoteException e) {
            Log.d(logTag, "search swipe card with remote exception", e);
            throw new CallServiceException();
        }
    }
}
