package com.dorsaza.upos.uapi.device.reader.icc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback the ICC reader calls when a card search ends; the Bundle holds the keys in IccCardKeys.
 */
public interface OnSearchIccCardListener extends IInterface {
    /**
     * bundle is null when the reader sent none.
     */
    void onSearchResult(int retCode, Bundle bundle) throws RemoteException;
}
