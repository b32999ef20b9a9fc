/*
 * Lets the device service deliver a dial result code to a listener in another process.
 * onDialResult packs the token and the code, then waits on a synchronous transaction. It rethrows
 * any exception raised on the listener's side and recycles both parcels.
 */
package com.dorsaza.upos.uapi.device.modem;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy the service uses to call a OnDialListener living in another process.
 */
class OnDialListener$Stub$Proxy implements OnDialListener {
	private IBinder remote;

	OnDialListener$Stub$Proxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}

	public String getInterfaceDescriptor() {
		return OnDialListener$Stub.DESCRIPTOR;
	}

	@Override
	public void onDialResult(int retCode) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(OnDialListener$Stub.DESCRIPTOR);
			data.writeInt(retCode);
			this.remote.transact(OnDialListener$Stub.TRANSACTION_onDialResult, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
