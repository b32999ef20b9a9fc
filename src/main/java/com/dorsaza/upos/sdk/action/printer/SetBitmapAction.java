/*
 * Appends a bitmap image to the printer's pending output through the device service, and keeps the
 * service's return value in mRet.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

import java.lang.ref.WeakReference;

public class SetBitmapAction extends Action {
    private final static String TAG = "SetBitmapAction";
    private Bitmap bitmap;

    /**
     * The bitmap is wrapped in a WeakReference and read back at once, so the field ends up holding
     * a plain strong reference to the same object, or null if null was passed.
     */
    public SetBitmapAction(Bitmap bitmap) {
        WeakReference<Bitmap> bmReference = new WeakReference<Bitmap>(bitmap);
        this.bitmap = bmReference.get();
    }

    @Override
    public void execute(String appid) throws CallServiceException {
        try {
            mRet = DeviceServiceManager.getInstance().getEngine().getPrinter().appendImage(bitmap);
        } catch (RemoteException e) {
            Log.e(TAG, "appendImage with remote exception", e);
            throw new CallServiceException();
        }
    }
}
