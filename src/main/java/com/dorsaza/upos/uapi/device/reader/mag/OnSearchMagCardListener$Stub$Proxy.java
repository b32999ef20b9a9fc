/*
 * Proxy for calling a remote OnSearchMagCardListener: onSearchResult sends the slot int and an
 * optional MagCardInfoEntity, then waits for the reply and rethrows any exception it carries.
 */
package com.dorsaza.upos.uapi.device.reader.mag;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class OnSearchMagCardListener$Stub$Proxy implements OnSearchMagCardListener {
    private IBinder remote;

    OnSearchMagCardListener$Stub$Proxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public String getInterfaceDescriptor() {
        return OnSearchMagCardListener$Stub.DESCRIPTOR;
    }

    @Override
    public void onSearchResult(int cardSlot, MagCardInfoEntity result) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(OnSearchMagCardListener$Stub.DESCRIPTOR);
            _data.writeInt(cardSlot);
            // A 1 marker precedes the parceled entity; a 0 alone stands for a null result, which
            // the stub turns back into null.
            if (result != null) {
                _data.writeInt(1);
                result.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            this.remote.transact(OnSearchMagCardListener$Stub.TRANSACTION_onSearchResult, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
