/*
 * Service side of the M1CardHandler Binder interface. A subclass implements the four block
 * operations. onTransact decodes each parcel in the order the proxy wrote it, calls the method,
 * and replies with a no-exception status plus an int result. The transaction numbers here are the
 * ones the proxy sends.
 */
package com.dorsaza.upos.uapi.card.mifare;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class M1CardHandler$Stub extends Binder implements M1CardHandler {
	static final int TRANSACTION_authority = 1;
	static final int TRANSACTION_readBlock = 2;
	static final int TRANSACTION_writeBlock = 3;
	static final int TRANSACTION_operateBlock = 4;
	static final String DESCRIPTOR = "com.dorsaza.upos.uapi.card.mifare.M1CardHandler";

	public M1CardHandler$Stub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	public static M1CardHandler asInterface(IBinder binder) {
		if(binder == null) {
			return null;
		} else {
			IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
			return localInterface != null && localInterface instanceof M1CardHandler?(M1CardHandler)localInterface:new M1CardHandler$Stub$Proxy(binder);
		}
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		int firstArg;
		byte[] buffer;
		switch(code) {
		case TRANSACTION_authority:
			data.enforceInterface(DESCRIPTOR);
			firstArg = data.readInt();
			int secondArg = data.readInt();
			// createByteArray returns a new array, or null when the proxy wrote a null array.
			byte[] key = data.createByteArray();
			byte[] serialNo = data.createByteArray();
			int authorityResult = this.authority(firstArg, secondArg, key, serialNo);
			reply.writeNoException();
			reply.writeInt(authorityResult);
			return true;
		case TRANSACTION_readBlock:
			data.enforceInterface(DESCRIPTOR);
			firstArg = data.readInt();
			int bufferLength = data.readInt();
			if(bufferLength < 0) {
				buffer = null;
			} else {
				// A fresh array of the requested size is handed to readBlock to fill. It is then
				// written back so the proxy can copy it into the caller's buffer.
				buffer = new byte[bufferLength];
			}

			int readResult = this.readBlock(firstArg, buffer);
			reply.writeNoException();
			reply.writeInt(readResult);
			reply.writeByteArray(buffer);
			return true;
		case TRANSACTION_writeBlock:
			data.enforceInterface(DESCRIPTOR);
			firstArg = data.readInt();
			byte[] blockData = data.createByteArray();
			int writeResult = this.writeBlock(firstArg, blockData);
			reply.writeNoException();
			reply.writeInt(writeResult);
			return true;
		case TRANSACTION_operateBlock:
			data.enforceInterface(DESCRIPTOR);
			firstArg = data.readInt();
			int secondInt = data.readInt();
			buffer = data.createByteArray();
			int count = data.readInt();
			int operateResult = this.operateBlock(firstArg, secondInt, buffer, count);
			reply.writeNoException();
			reply.writeInt(operateResult);
			return true;
		case INTERFACE_TRANSACTION:
			// Replies with the descriptor when a client asks which interface this binder
			// implements.
			reply.writeString(DESCRIPTOR);
			return true;
		default:
			// Codes not listed above fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}
	}
}
