/*
 * Service-side Binder base for the magnetic card reader: a subclass implements the four methods,
 * and onTransact checks the interface token, reads each call's arguments in the order the proxy
 * wrote them, invokes the method, and writes an empty-exception marker plus any int result.
 * asInterface hands callers the local object when it lives in the same process and a proxy
 * otherwise.
 */
package com.dorsaza.upos.uapi.device.reader.mag;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MagCardReader$Stub extends Binder implements MagCardReader {
    static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.reader.mag.MagCardReader";
    /**
     * Codes must match the proxy: searchCard 1, searchCardEx 2, stopSearch 3, setIsCheckLrc 4.
     */
    static final int TRANSACTION_searchCard = 1;
    static final int TRANSACTION_searchCardEx = 2;
    static final int TRANSACTION_setIsCheckLrc = 4;
    static final int TRANSACTION_stopSearch = 3;

    public MagCardReader$Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static MagCardReader asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        // Also falls back to a proxy when the local object found under this descriptor is not a
        // MagCardReader.
        if (iin == null || !(iin instanceof MagCardReader)) {
            return new MagCardReader$Stub$Proxy(obj);
        }
        return (MagCardReader) iin;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean _result;
        int _arg0;
        switch (code) {
            case TRANSACTION_searchCard:
                data.enforceInterface(DESCRIPTOR);
                _arg0 = searchCard(OnSearchMagCardListener$Stub.asInterface(data.readStrongBinder()), data.readInt());
                reply.writeNoException();
                reply.writeInt(_arg0);
                _result = true;
                break;
            case TRANSACTION_searchCardEx:
                Bundle _arg2;
                data.enforceInterface(DESCRIPTOR);
                OnSearchMagCardListener _arg02 = OnSearchMagCardListener$Stub.asInterface(data.readStrongBinder());
                int _arg1 = data.readInt();
                // A 0 marker means the caller passed a null Bundle, so no Bundle is read.
                if (data.readInt() != 0) {
                    _arg2 = Bundle.CREATOR.createFromParcel(data);
                } else {
                    _arg2 = null;
                }
                _arg0 = searchCardEx(_arg02, _arg1, _arg2);
                reply.writeNoException();
                reply.writeInt(_arg0);
                _result = true;
                break;
            case TRANSACTION_stopSearch:
                data.enforceInterface(DESCRIPTOR);
                stopSearch();
                reply.writeNoException();
                _result = true;
                break;
            case TRANSACTION_setIsCheckLrc:
                data.enforceInterface(DESCRIPTOR);
                // _result briefly holds the decoded flag, with any nonzero int counting as true,
                // and is then reset to true to report the code handled.
                if (data.readInt() != 0) {
                    _result = true;
                } else {
                    _result = false;
                }
                setIsCheckLrc(_result);
                reply.writeNoException();
                _result = true;
                break;
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                _result = true;
                break;
            default:
                // Codes other than these fall through to Binder's own handling.
                _result = super.onTransact(code, data, reply, flags);
                break;
        }
        return _result;
    }
}
