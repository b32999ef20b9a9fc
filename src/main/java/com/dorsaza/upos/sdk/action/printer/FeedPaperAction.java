/*
 * Feeds paper by an amount given as a FeedCount, which is sent to the printer service as a number
 * plus a unit code. The count is fixed at construction and read again on each execute.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.printer.FeedCount;

public class FeedPaperAction extends Action {
    private final static String TAG = "FeedPaperAction";
    private FeedCount feedCount;

    public FeedPaperAction(FeedCount count) {
        this.feedCount = count;
    }

    @Override
    public void execute(String appid) throws CallServiceException {
        try {
            // A null feedCount raises NullPointerException here, and the catch does not handle it
            // because only RemoteException is caught.
            DeviceServiceManager.getInstance().getEngine().getPrinter().feedPaper(feedCount.getNum(), feedCount.getUnit().toInt());
        } catch (RemoteException e) {
            Log.e(TAG, "feedpaper with remote exception", e);
            throw new CallServiceException();
        }
    }
}
