/*
 * Client side of the M1CardHandler Binder interface. Each method writes the interface token and
 * its arguments in a fixed order, sends the transaction code defined by the stub, rethrows any
 * remote exception and reads back an int result. Parcels are recycled in finally blocks, so a
 * failing call still releases them.
 */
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
		return M1CardHandler$Stub.DESCRIPTOR;
	}

	@Override
	public int authority(int keyType, int blockNo, byte[] key, byte[] serialNo) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		int result;
		try {
			data.writeInterfaceToken(M1CardHandler$Stub.DESCRIPTOR);
			// Arguments go out as keyType, blockNo, key and serialNo, and the stub reads them in
			// that order. The key and serial arrays are sent but never read back.
			data.writeInt(keyType);
			data.writeInt(blockNo);
			data.writeByteArray(key);
			data.writeByteArray(serialNo);
			this.remote.transact(M1CardHandler$Stub.TRANSACTION_authority, data, reply, 0);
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
			data.writeInterfaceToken(M1CardHandler$Stub.DESCRIPTOR);
			data.writeInt(blockNo);
			if(buffer == null) {
				// Only the buffer's length is sent, with -1 for null; the block data arrives in
				// the reply.
				data.writeInt(-1);
			} else {
				data.writeInt(buffer.length);
			}

			this.remote.transact(M1CardHandler$Stub.TRANSACTION_readBlock, data, reply, 0);
			reply.readException();
			result = reply.readInt();
			// For example, a 16-byte buffer sends 16, the stub fills a new 16-byte array, and this
			// call copies it into the caller's buffer. A reply array of any other length makes
			// readByteArray throw.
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
			data.writeInterfaceToken(M1CardHandler$Stub.DESCRIPTOR);
			data.writeInt(blockNo);
			data.writeByteArray(blockData);
			this.remote.transact(M1CardHandler$Stub.TRANSACTION_writeBlock, data, reply, 0);
			reply.readException();
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}

		return result;
	}

	@Override
	public int operateBlock(int opType, int blockNo, byte[] opData, int count) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		int result;
		try {
			data.writeInterfaceToken(M1CardHandler$Stub.DESCRIPTOR);
			data.writeInt(opType);
			data.writeInt(blockNo);
			data.writeByteArray(opData);
			// count is written after the operand bytes, matching the order in which the stub reads
			// them.
			data.writeInt(count);
			this.remote.transact(M1CardHandler$Stub.TRANSACTION_operateBlock, data, reply, 0);
			reply.readException();
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}

		return result;
	}
}
