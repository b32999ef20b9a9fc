/*
 * Client half of the modem interface. Each method obtains two pooled Parcels and writes the
 * interface token and its arguments. It runs a synchronous transaction with the matching code and
 * rethrows any service exception through readException. Where there is a return value it reads it,
 * and it always recycles both parcels in finally. Parcelable arguments are preceded by a 1 or 0
 * marker so that null survives the trip. recv is the one call that copies data back into an array
 * the caller supplied.
 */
package com.dorsaza.upos.uapi.device.modem;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy of ModemDriver; the write order of each call matches the read order in
 * ModemDriver$Stub.
 */
class ModemDriver$Stub$Proxy implements ModemDriver {
	private IBinder remote;

	ModemDriver$Stub$Proxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}

	public String getInterfaceDescriptor() {
		return ModemDriver$Stub.DESCRIPTOR;
	}

	@Override
	public void initModem(Bundle params) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(ModemDriver$Stub.DESCRIPTOR);
			// The stub reads this 1/0 flag first and only unparcels a Bundle when it is 1;
			// otherwise the service receives null.
			if(params != null) {
				data.writeInt(1);
				params.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			this.remote.transact(ModemDriver$Stub.TRANSACTION_initModem, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void connect(DialParam param, OnDialListener listener) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(ModemDriver$Stub.DESCRIPTOR);
			if(param != null) {
				data.writeInt(1);
				param.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			// The listener goes after the DialParam, as its binder, so that the service can call
			// onDialResult on it. A null listener is sent as a null binder.
			data.writeStrongBinder(listener != null ? listener.asBinder() : null);
			this.remote.transact(ModemDriver$Stub.TRANSACTION_connect, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void disconnect() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(ModemDriver$Stub.DESCRIPTOR);
			this.remote.transact(ModemDriver$Stub.TRANSACTION_disconnect, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public boolean isConnected() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		boolean result;
		try {
			data.writeInterfaceToken(ModemDriver$Stub.DESCRIPTOR);
			this.remote.transact(ModemDriver$Stub.TRANSACTION_isConnected, data, reply, 0);
			reply.readException();
			// The stub writes the boolean as 1 or 0, and any nonzero value reads as true.
			result = reply.readInt() != 0;
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	@Override
	public int send(byte[] buffer) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int result;
		try {
			data.writeInterfaceToken(ModemDriver$Stub.DESCRIPTOR);
			// A null array is written with length -1, and createByteArray on the stub side turns
			// that back into null.
			data.writeByteArray(buffer);
			this.remote.transact(ModemDriver$Stub.TRANSACTION_send, data, reply, 0);
			reply.readException();
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	@Override
	public int recv(byte[] buffer) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int result;
		try {
			data.writeInterfaceToken(ModemDriver$Stub.DESCRIPTOR);
			// Only the length goes out, not the contents. For a 16-byte array the stub allocates
			// new byte[16] for the service to fill, and a null array becomes -1.
			data.writeInt(buffer == null ? -1 : buffer.length);
			this.remote.transact(ModemDriver$Stub.TRANSACTION_recv, data, reply, 0);
			reply.readException();
			// The result is read before the array because the stub writes it first. readByteArray
			// then throws if the returned length differs from buffer's length.
			result = reply.readInt();
			// Copies the service's bytes into the caller's array, which has the length sent above.
			reply.readByteArray(buffer);
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	@Override
	public void clrBuffer() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(ModemDriver$Stub.DESCRIPTOR);
			this.remote.transact(ModemDriver$Stub.TRANSACTION_clrBuffer, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
