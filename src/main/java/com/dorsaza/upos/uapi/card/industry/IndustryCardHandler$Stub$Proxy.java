/*
 * Client side of the industry-card Binder interface. Each call packs a parcel headed by the
 * interface token and sends it with a transaction code from the stub. It then checks for a remote
 * exception and unpacks the reply in the exact order the stub writes it. Both parcels are recycled
 * in finally blocks whether or not the call throws.
 */
package com.dorsaza.upos.uapi.card.industry;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IndustryCardHandler$Stub$Proxy implements IndustryCardHandler {
	private IBinder remote;

	IndustryCardHandler$Stub$Proxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}

	public String getInterfaceDescriptor() {
		return IndustryCardHandler$Stub.DESCRIPTOR;
	}

	@Override
	public boolean setPowerOn(byte[] buffer) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		boolean result;
		try {
			data.writeInterfaceToken(IndustryCardHandler$Stub.DESCRIPTOR);
			if(buffer == null) {
				// Only the buffer length goes out, with -1 standing for null. The service
				// allocates its own array of that size and fills it.
				data.writeInt(-1);
			} else {
				data.writeInt(buffer.length);
			}

			this.remote.transact(IndustryCardHandler$Stub.TRANSACTION_setPowerOn, data, reply, 0);
			reply.readException();
			result = reply.readInt() != 0;
			// Copies the returned bytes into the caller's array, which must still have the length
			// sent above.
			reply.readByteArray(buffer);
		} finally {
			reply.recycle();
			data.recycle();
		}

		return result;
	}

	@Override
	public void setPowerOff() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		try {
			data.writeInterfaceToken(IndustryCardHandler$Stub.DESCRIPTOR);
			this.remote.transact(IndustryCardHandler$Stub.TRANSACTION_setPowerOff, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}

	}

	@Override
	public int exchangeIndustryCardCmd(IndustryCardCmd cmd) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		int result;
		try {
			data.writeInterfaceToken(IndustryCardHandler$Stub.DESCRIPTOR);
			if(cmd != null) {
				// A 1 or 0 marker precedes the command so the stub knows whether a command body
				// follows.
				data.writeInt(1);
				cmd.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}

			this.remote.transact(IndustryCardHandler$Stub.TRANSACTION_exchangeIndustryCardCmd, data, reply, 0);
			reply.readException();
			result = reply.readInt();
			// The status int comes before the presence marker. When the marker is set, the
			// service's updated command is loaded back into the caller's own object.
			if(reply.readInt() != 0) {
				cmd.readFromParcel(reply);
			}
		} finally {
			reply.recycle();
			data.recycle();
		}

		return result;
	}

	@Override
	public String getCardType() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		String result;
		try {
			data.writeInterfaceToken(IndustryCardHandler$Stub.DESCRIPTOR);
			this.remote.transact(IndustryCardHandler$Stub.TRANSACTION_getCardType, data, reply, 0);
			reply.readException();
			result = reply.readString();
		} finally {
			reply.recycle();
			data.recycle();
		}

		return result;
	}
}
