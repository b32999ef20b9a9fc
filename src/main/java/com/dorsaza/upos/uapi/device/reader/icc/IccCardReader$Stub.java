/*
 * Service-side Binder base for the ICC card reader: a subclass supplies the four reader methods,
 * and onTransact decodes each incoming call by its transaction code, invokes the matching method,
 * and writes an empty-exception marker followed by any result. asInterface gives callers either
 * the local object or a proxy that uses the same wire format.
 */
package com.dorsaza.upos.uapi.device.reader.icc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IccCardReader$Stub extends Binder implements IccCardReader {
    /**
     * Must equal the token the proxy writes; enforceInterface rejects a call whose token differs,
     * and asInterface looks up the local object by it.
     */
    static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.reader.icc.IccCardReader";
    /**
     * searchCard is 1, stopSearch 2, isCardExists 3 and setupReaderConfig 4; each must match the
     * code the proxy sends for that method.
     */
    static final int TRANSACTION_isCardExists = 3;
    static final int TRANSACTION_searchCard = 1;
    static final int TRANSACTION_setupReaderConfig = 4;
    static final int TRANSACTION_stopSearch = 2;

    public IccCardReader$Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static IccCardReader asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        // In the same process this finds the object itself, so calls skip parceling; otherwise a
        // proxy wraps the remote binder.
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin == null || !(iin instanceof IccCardReader)) {
            return new IccCardReader$Stub$Proxy(obj);
        }
        return (IccCardReader) iin;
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
                // Arguments are read in the order written: listener binder, int, then string
                // array; a null binder becomes a null listener.
                _arg0 = searchCard(OnSearchIccCardListener$Stub.asInterface(data.readStrongBinder()), data.readInt(), data.createStringArray());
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
            case TRANSACTION_isCardExists:
                data.enforceInterface(DESCRIPTOR);
                // _arg0 is reused to carry the boolean as 1 or 0.
                _arg0 = isCardExists() ? 1 : 0;
                reply.writeNoException();
                reply.writeInt(_arg0);
                _result = true;
                break;
            case TRANSACTION_setupReaderConfig:
                data.enforceInterface(DESCRIPTOR);
                Bundle _arg02;
                if (data.readInt() != 0) {
                    _arg02 = Bundle.CREATOR.createFromParcel(data);
                } else {
                    _arg02 = null;
                }
                // _result first holds the method's answer, then is reset to true to tell Binder
                // the code was handled.
                _result = setupReaderConfig(_arg02);
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                _result = true;
                break;
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                _result = true;
                break;
            default:
                // Unknown codes go to Binder's own handling.
                _result = super.onTransact(code, data, reply, flags);
                break;
        }
        return _result;
    }
}
