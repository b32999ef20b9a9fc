/*
 * Client-side Binder proxy for the ICC card reader: each call writes the interface token and its
 * arguments into a Parcel, sends it to the remote object under that method's transaction code,
 * then reads the exception marker and any result from the reply. The write order here must mirror
 * the read order in IccCardReader$Stub.onTransact, and both Parcels are recycled in finally
 * whether the call returns or throws.
 */
package com.dorsaza.upos.uapi.device.reader.icc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IccCardReader$Stub$Proxy implements IccCardReader {
    private IBinder remote;

    IccCardReader$Stub$Proxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public String getInterfaceDescriptor() {
        return IccCardReader$Stub.DESCRIPTOR;
    }

    @Override
    public int searchCard(OnSearchIccCardListener onSearchIccCardListener, int seconds, String[] slots) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try {
            _data.writeInterfaceToken(IccCardReader$Stub.DESCRIPTOR);
            IBinder iBinder;
            // A null listener travels as a null binder, and the stub turns it back into a null
            // listener through asInterface.
            if (onSearchIccCardListener != null) {
                iBinder = onSearchIccCardListener.asBinder();
            } else {
                iBinder = null;
            }
            _data.writeStrongBinder(iBinder);
            // The int and then the string array follow the binder, the same order the stub reads
            // them.
            _data.writeInt(seconds);
            _data.writeStringArray(slots);
            // Flags 0 makes this a two-way call that blocks until the remote side writes the
            // reply.
            this.remote.transact(IccCardReader$Stub.TRANSACTION_searchCard, _data, _reply, 0);
            // Rethrows any exception the remote side recorded, so the int result is read only from
            // a clean reply.
            _reply.readException();
            _result = _reply.readInt();
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void stopSearch() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(IccCardReader$Stub.DESCRIPTOR);
            this.remote.transact(IccCardReader$Stub.TRANSACTION_stopSearch, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public boolean isCardExists() throws RemoteException {
        boolean _result = false;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(IccCardReader$Stub.DESCRIPTOR);
            this.remote.transact(IccCardReader$Stub.TRANSACTION_isCardExists, _data, _reply, 0);
            _reply.readException();
            // The stub sends 1 for true and 0 for false; any nonzero value counts as true here.
            if (_reply.readInt() != 0) {
                _result = true;
            }
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public boolean setupReaderConfig(Bundle configObj) throws RemoteException {
        boolean _result = true;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(IccCardReader$Stub.DESCRIPTOR);
            // A leading 1 or 0 marks whether a Bundle follows, so a null config arrives as null
            // rather than as an empty Bundle.
            if (configObj != null) {
                _data.writeInt(1);
                configObj.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            this.remote.transact(IccCardReader$Stub.TRANSACTION_setupReaderConfig, _data, _reply, 0);
            _reply.readException();
            if (_reply.readInt() == 0) {
                _result = false;
            }
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
