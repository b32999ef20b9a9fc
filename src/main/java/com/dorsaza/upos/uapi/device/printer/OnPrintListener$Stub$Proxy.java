/*
 * Lets the device service report a print job's result code to a listener in another process.
 * onPrintResult packs the token and the code and makes a synchronous transaction. It rethrows any
 * exception the listener's side wrote into the reply and recycles both parcels in finally.
 */
package com.dorsaza.upos.uapi.device.printer;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy the service uses to call a OnPrintListener living in another process.
 */
class OnPrintListener$Stub$Proxy implements OnPrintListener {
	private IBinder remote;

	OnPrintListener$Stub$Proxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}

	public String getInterfaceDescriptor() {
		return OnPrintListener$Stub.DESCRIPTOR;
	}

	@Override
	public void onPrintResult(int retCode) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(OnPrintListener$Stub.DESCRIPTOR);
			data.writeInt(retCode);
			this.remote.transact(OnPrintListener$Stub.TRANSACTION_onPrintResult, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
