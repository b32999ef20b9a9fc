package com.dorsaza.upos.uapi.card.mifare;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class M1CardHandler$Stub$Proxy implements M1CardHandler {
	private IBinder remote;

	M1CardHandler$Stub$Proxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}

	public String getInterfaceDescriptor() {
		return "com.dorsaza.upos.uapi.card.mifare.M1CardHandler";
	}

	@Override
	public int authority(int firstArg, int secondArg, byte[] firstBytes, byte[] secondBytes) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		int result;
		try {
			data.writeInterfaceToken("com.dorsaza.upos.uapi.card.mifare.M1CardHandler");
			data.writeInt(firstArg);
			data.writeInt(secondArg);
			data.writeByteArray(firstBytes);
			data.writeByteArray(secondBytes);
			this.remote.transact(1, data, reply, 0);
			reply.readException();
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}

		return result;
	}

	@Override
	public int readBlock(int blockNo, byte[] buffer) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		int result;
		try {
			data.writeInterfaceToken("com.dorsaza.upos.uapi.card.mifare.M1CardHandler");
			data.writeInt(blockNo);
			if(buffer == null) {
				// -1 marks a null buffer, so the service receives null and returns no bytes.
				data.writeInt(-1);
			} else {
				data.writeInt(buffer.length);
			}

			this.remote.transact(2, data, reply, 0);
			reply.readException();
			result = reply.readInt();
			// Expects the returned array length to equal buffer.length, since the copy is into the
			// caller's array.
			reply.readByteArray(buffer);
		} finally {
			reply.recycle();
			data.recycle();
		}

		return result;
	}

	@Override
	public int writeBlock(int blockNo, byte[] blockData) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		int result;
		try {
			data.writeInterfaceToken("com.dorsaza.upos.uapi.card.mifare.M1CardHandler");
			data.writeInt(blockNo);
			data.writeByteArray(blockData);
			this.remote.transact(3, data, reply, 0);
			reply.readException();
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}

		return result;
	}

	@Override
	public int operateBlock(int firstArg, int secondArg, byte[] bytes, int lastArg) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		int result;
		try {
			data.writeInterfaceToken("com.dorsaza.upos.uapi.card.mifare.M1CardHandler");
			data.writeInt(firstArg);
			data.writeInt(secondArg);
			data.writeByteArray(bytes);
			data.writeInt(lastArg);
			this.remote.transact(4, data, reply, 0);
			reply.readException();
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}

		return result;
	}
}
