/*
 * Base class a client extends to receive magnetic card search results: passing it as the listener
 * lets the reader side reach it through a proxy, and onTransact decodes the slot int and optional
 * MagCardInfoEntity before calling onSearchResult.
 */
package com.dorsaza.upos.uapi.device.reader.mag;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnSearchMagCardListener$Stub extends Binder implements OnSearchMagCardListener {
    /**
     * This stub and its proxy both write and check this token, so they must agree on it.
     */
    static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.reader.mag.OnSearchMagCardListener";
    static final int TRANSACTION_onSearchResult = 1;

    public OnSearchMagCardListener$Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static OnSearchMagCardListener asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin == null || !(iin instanceof OnSearchMagCardListener)) {
            return new OnSearchMagCardListener$Stub$Proxy(obj);
        }
        return (OnSearchMagCardListener) iin;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Starts as null so a 0 marker leaves the callback with no entity.
        MagCardInfoEntity _arg1 = null;
        boolean _result;
        switch (code) {
            case TRANSACTION_onSearchResult:
                data.enforceInterface(DESCRIPTOR);
                int _arg0 = data.readInt();
                // The entity is rebuilt from the parcel through its CREATOR only when the marker
                // is nonzero.
                if (data.readInt() != 0) {
                    _arg1 = MagCardInfoEntity.CREATOR.createFromParcel(data);
                }
                onSearchResult(_arg0, _arg1);
                reply.writeNoException();
                _result = true;
                break;
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                _result = true;
                break;
            default:
                _result = super.onTransact(code, data, reply, flags);
                break;
        }
        return _result;
    }
}
