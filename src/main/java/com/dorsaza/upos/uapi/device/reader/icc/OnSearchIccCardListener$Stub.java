/*
 * Unpacks a search-result transaction into a call on the subclass's onSearchResult, after checking
 * the interface token. A caller holding only a binder gets, through asInterface, either this
 * object directly or a proxy to a listener in another process. The reply carries only the
 * no-exception header, since the callback returns nothing.
 */
package com.dorsaza.upos.uapi.device.reader.icc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Receiving side of OnSearchIccCardListener; a subclass implements onSearchResult.
 */
public abstract class OnSearchIccCardListener$Stub extends Binder implements OnSearchIccCardListener {
    static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.reader.icc.OnSearchIccCardListener";
    /**
     * The proxy sends this constant for onSearchResult; it is the only method code handled,
     * besides the interface query.
     */
    static final int TRANSACTION_onSearchResult = 1;

    public OnSearchIccCardListener$Stub() {
        // Lets asInterface hand back this object itself when the listener is in the caller's
        // process.
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Gives null for null, the object itself when it lives in this process, otherwise a proxy.
     */
    public static OnSearchIccCardListener asInterface(IBinder binder) {
        if(binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if(local instanceof OnSearchIccCardListener) {
            return (OnSearchIccCardListener)local;
        }
        return new OnSearchIccCardListener$Stub$Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch(code) {
        case TRANSACTION_onSearchResult: {
            data.enforceInterface(DESCRIPTOR);
            int retCode = data.readInt();
            // retCode is read first, then the presence flag; a 0 flag hands the listener a null
            // Bundle.
            Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            this.onSearchResult(retCode, bundle);
            // The proxy's readException consumes this header; nothing else follows in the reply.
            reply.writeNoException();
            return true;
        }
        // Binder's interface query: the reply is the descriptor.
        case INTERFACE_TRANSACTION:
            reply.writeString(DESCRIPTOR);
            return true;
        default:
            return super.onTransact(code, data, reply, flags);
        }
    }
}
