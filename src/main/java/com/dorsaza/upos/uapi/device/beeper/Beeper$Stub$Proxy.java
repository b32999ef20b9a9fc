/*
 * Sends a beep request to the beeper service over Binder. beep writes the interface token and the
 * mode into a pooled Parcel and runs a synchronous transaction. It then rethrows any exception the
 * service wrote into the reply and recycles both parcels in finally.
 */
package com.dorsaza.upos.uapi.device.beeper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy of Beeper.
 */
class Beeper$Stub$Proxy implements Beeper {
	private IBinder remote;

	Beeper$Stub$Proxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}

	public String getInterfaceDescriptor() {
		return Beeper$Stub.DESCRIPTOR;
	}

	@Override
	public void beep(int mode) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(Beeper$Stub.DESCRIPTOR);
			data.writeInt(mode);
			this.remote.transact(Beeper$Stub.TRANSACTION_beep, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
