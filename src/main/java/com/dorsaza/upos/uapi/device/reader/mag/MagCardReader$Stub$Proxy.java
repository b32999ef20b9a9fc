/*
 * Client-side Binder proxy for the magnetic card reader: each method writes the interface token
 * and its arguments into a Parcel, transacts under the matching code, rethrows any remote
 * exception, and reads an int result where the method has one. The argument order must mirror
 * MagCardReader$Stub.onTransact, and both Parcels are always recycled in finally.
 */
package com.dorsaza.upos.uapi.device.reader.mag;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class MagCardReader$Stub$Proxy implements MagCardReader {
    private IBinder remote;

    MagCardReader$Stub$Proxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public String getInterfaceDescriptor() {
        return MagCardReader$Stub.DESCRIPTOR;
    }

    @Override
    public int searchCard(OnSearchMagCardListener onSearchMagCardListener, int seconds) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try {
            _data.writeInterfaceToken(MagCardReader$Stub.DESCRIPTOR);
            IBinder iBinder;
            // A null listener is sent as a null binder and arrives at the service as a null
            // listener.
            if (onSearchMagCardListener != null) {
                iBinder = onSearchMagCardListener.asBinder();
            } else {
                iBinder = null;
            }
            _data.writeStrongBinder(iBinder);
            _data.writeInt(seconds);
            // Flags 0 makes the call block until the service replies.
            this.remote.transact(MagCardReader$Stub.TRANSACTION_searchCard, _data, _reply, 0);
            // readException must come before readInt, because the reply starts with the exception
            // marker.
            _reply.readException();
            _result = _reply.readInt();
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public int searchCardEx(OnSearchMagCardListener onSearchMagCardListener, int seconds, Bundle ex) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try {
            _data.writeInterfaceToken(MagCardReader$Stub.DESCRIPTOR);
            IBinder iBinder;
            if (onSearchMagCardListener != null) {
                iBinder = onSearchMagCardListener.asBinder();
            } else {
                iBinder = null;
            }
            _data.writeStrongBinder(iBinder);
            // searchCardEx sends the same listener and int as searchCard, then a 1 or 0 marker
            // telling whether the Bundle follows.
            _data.writeInt(seconds);
            if (ex != null) {
                _data.writeInt(1);
                ex.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            // Uses its own code, 2, so the stub reads the extra marker and Bundle only for this
            // call.
            this.remote.transact(MagCardReader$Stub.TRANSACTION_searchCardEx, _data, _reply, 0);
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
            _data.writeInterfaceToken(MagCardReader$Stub.DESCRIPTOR);
            this.remote.transact(MagCardReader$Stub.TRANSACTION_stopSearch, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void setIsCheckLrc(boolean isCheck) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(MagCardReader$Stub.DESCRIPTOR);
            // The boolean is sent as an int, 1 for true and 0 for false.
            _data.writeInt(isCheck ? 1 : 0);
            this.remote.transact(MagCardReader$Stub.TRANSACTION_setIsCheckLrc, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
