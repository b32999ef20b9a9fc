package com.dorsaza.upos.uapi.device.reader.mag;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback the magnetic reader calls when a swipe search ends, with the tracks read.
 */
public interface OnSearchMagCardListener extends IInterface {
    /**
     * result holds all three tracks, each paired with its own check result.
     */
    void onSearchResult(int cardSlot, MagCardInfoEntity result) throws RemoteException;
}
