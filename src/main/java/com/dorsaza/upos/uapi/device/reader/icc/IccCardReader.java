package com.dorsaza.upos.uapi.device.reader.icc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * A contact or contactless card reader slot: card search, presence check and reader configuration.
 */
public interface IccCardReader extends IInterface {
    /**
     * seconds limits the search and slots names the slots to search. The card found is reported
     * through the listener.
     */
    int searchCard(OnSearchIccCardListener onSearchIccCardListener, int seconds, String[] slots) throws RemoteException;
    void stopSearch() throws RemoteException;
    boolean isCardExists() throws RemoteException;
    boolean setupReaderConfig(Bundle configObj) throws RemoteException;
}
