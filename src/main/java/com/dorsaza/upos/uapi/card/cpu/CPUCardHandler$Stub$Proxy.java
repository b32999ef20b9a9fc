/*
 * Turns each CPUCardHandler call into a Binder transaction. It obtains a request and a reply
 * parcel, writes the descriptor token and the arguments, and calls transact with the matching
 * TRANSACTION code. It then rethrows any remote exception through readException, reads the
 * results, and recycles both parcels in finally, even when a call fails.
 */
package com.dorsaza.upos.uapi.card.cpu;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy of CPUCardHandler; the write order of each call matches the read order in
 * CPUCardHandler$Stub.
 */
class CPUCardHandler$Stub$Proxy implements CPUCardHandler {
	private IBinder remote;

	CPUCardHandler$Stub$Proxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}

	public String getInterfaceDescriptor() {
		return CPUCardHandler$Stub.DESCRIPTOR;
	}

	@Override
	public boolean setPowerOn(byte[] buffer) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		boolean result;
		try {
			data.writeInterfaceToken(CPUCardHandler$Stub.DESCRIPTOR);
			// Only the buffer's length crosses, not its contents; -1 stands for null.
			data.writeInt(buffer == null ? -1 : buffer.length);
			this.remote.transact(CPUCardHandler$Stub.TRANSACTION_setPowerOn, data, reply, 0);
			// Must come first: it throws if the service reported an exception, before any result
			// is read.
			reply.readException();
			// Read in the stub's write order: the boolean as an int, then the buffer.
			result = reply.readInt() != 0;
			// Copies the service's bytes into the caller's array, which has the length sent above.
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
			data.writeInterfaceToken(CPUCardHandler$Stub.DESCRIPTOR);
			this.remote.transact(CPUCardHandler$Stub.TRANSACTION_setPowerOff, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public boolean active() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		boolean result;
		try {
			data.writeInterfaceToken(CPUCardHandler$Stub.DESCRIPTOR);
			this.remote.transact(CPUCardHandler$Stub.TRANSACTION_active, data, reply, 0);
			reply.readException();
			result = reply.readInt() != 0;
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	@Override
	public void halt() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(CPUCardHandler$Stub.DESCRIPTOR);
			this.remote.transact(CPUCardHandler$Stub.TRANSACTION_halt, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public int exchangeAPDUCmd(APDUCmd cmd) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int result;
		try {
			data.writeInterfaceToken(CPUCardHandler$Stub.DESCRIPTOR);
			if(cmd != null) {
				// The 1 or 0 marker tells the stub whether a command follows, matching the null
				// check on its side.
				data.writeInt(1);
				cmd.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			this.remote.transact(CPUCardHandler$Stub.TRANSACTION_exchangeAPDUCmd, data, reply, 0);
			reply.readException();
			result = reply.readInt();
			// A nonzero marker means the stub wrote the command back, and readFromParcel
			// overwrites the caller's cmd in place. With a null cmd the stub writes 0, so cmd is
			// not dereferenced here.
			if(reply.readInt() != 0) {
				cmd.readFromParcel(reply);
			}
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}
}
