package com.dorsaza.upos.uapi.device.reader.mag;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The magnetic stripe reader: swipe search with or without extras, stop, and the LRC check switch.
 */
public interface MagCardReader extends IInterface {
    /**
     * seconds limits the swipe search. The tracks read reach the listener, not the return value.
     */
    int searchCard(OnSearchMagCardListener onSearchMagCardListener, int seconds) throws RemoteException;
    /**
     * Same as searchCard, plus ex, a Bundle of extra options.
     */
    int searchCardEx(OnSearchMagCardListener onSearchMagCardListener, int seconds, Bundle ex) throws RemoteException;
    void stopSearch() throws RemoteException;
    void setIsCheckLrc(boolean isCheck) throws RemoteException;
}
