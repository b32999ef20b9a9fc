/*
 * Forwards openCashBox from a client to the device service in one synchronous Binder transaction.
 * The reply carries only an exception status, so any result has to come back through calls on the
 * listener's own binder.
 */
package com.dorsaza.upos.uapi.device.cashbox;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy of CashBoxDriver; the listener travels as a binder so the service can call it
 * back.
 */
class CashBoxDriver$Stub$Proxy implements CashBoxDriver {
	private IBinder remote;

	CashBoxDriver$Stub$Proxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}

	public String getInterfaceDescriptor() {
		return CashBoxDriver$Stub.DESCRIPTOR;
	}

	@Override
	public void openCashBox(OnCashBoxListener listener) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(CashBoxDriver$Stub.DESCRIPTOR);
			// A null listener is written as a null binder, and the stub's asInterface turns it
			// back into null.
			data.writeStrongBinder(listener != null ? listener.asBinder() : null);
			this.remote.transact(CashBoxDriver$Stub.TRANSACTION_openCashBox, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
