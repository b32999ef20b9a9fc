/*
 * Lets the device service report a cash box open result to a listener in another process.
 * onOpenResult writes the token and the code, then transacts with flags 0, so the caller waits for
 * the listener to return. It rethrows any exception the listener's side sent back.
 */
package com.dorsaza.upos.uapi.device.cashbox;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy the service uses to call a OnCashBoxListener living in another process.
 */
class OnCashBoxListener$Stub$Proxy implements OnCashBoxListener {
	private IBinder remote;

	OnCashBoxListener$Stub$Proxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}

	public String getInterfaceDescriptor() {
		return OnCashBoxListener$Stub.DESCRIPTOR;
	}

	@Override
	public void onOpenResult(int retCode) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(OnCashBoxListener$Stub.DESCRIPTOR);
			data.writeInt(retCode);
			this.remote.transact(OnCashBoxListener$Stub.TRANSACTION_onOpenResult, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
