/*
 * Delivers a card-search result to a listener behind a binder, packing retCode and then an
 * optional Bundle in the order OnSearchIccCardListener$Stub reads them.
 */
package com.dorsaza.upos.uapi.device.reader.icc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy used to call back a listener in another process when an ICC card search finishes.
 */
class OnSearchIccCardListener$Stub$Proxy implements OnSearchIccCardListener {
    private IBinder remote;

    OnSearchIccCardListener$Stub$Proxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public String getInterfaceDescriptor() {
        return OnSearchIccCardListener$Stub.DESCRIPTOR;
    }

    @Override
    public void onSearchResult(int retCode, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(OnSearchIccCardListener$Stub.DESCRIPTOR);
            data.writeInt(retCode);
            // A 1 followed by the Bundle, or a lone 0 for null, tells the receiver whether a
            // Bundle is there to read.
            if(bundle != null) {
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(OnSearchIccCardListener$Stub.TRANSACTION_onSearchResult, data, reply, 0);
            // Rethrows here any exception the listener's side wrote into the reply.
            reply.readException();
        } finally {
            // Both parcels come from a pool and go back in finally, also when transact throws.
            reply.recycle();
            data.recycle();
        }
    }
}
