package com.dorsaza.upos.uapi.card.cpu;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Service side of CPUCardHandler; onTransact unpacks each call in the order the proxy packed it.
 */
public abstract class CPUCardHandler$Stub extends Binder implements CPUCardHandler {
	/**
	 * Must equal the proxy's interface token, because enforceInterface rejects any call whose
	 * token differs.
	 */
	static final String DESCRIPTOR = "com.dorsaza.upos.uapi.card.cpu.CPUCardHandler";
	/**
	 * Codes start at 1, the first user transaction code, and must stay in step with the proxy.
	 */
	static final int TRANSACTION_setPowerOn = 1;
	static final int TRANSACTION_setPowerOff = 2;
	static final int TRANSACTION_active = 3;
	static final int TRANSACTION_halt = 4;
	static final int TRANSACTION_exchangeAPDUCmd = 5;

	public CPUCardHandler$Stub() {
		// Registering the descriptor lets queryLocalInterface return this object to callers in the
		// same process.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Gives null for null, the object itself when it lives in this process, otherwise a proxy.
	 */
	public static CPUCardHandler asInterface(IBinder binder) {
		if(binder == null) {
			return null;
		}
		IInterface local = binder.queryLocalInterface(DESCRIPTOR);
		if(local instanceof CPUCardHandler) {
			return (CPUCardHandler)local;
		}
		return new CPUCardHandler$Stub$Proxy(binder);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch(code) {
		case TRANSACTION_setPowerOn: {
			// Each case checks the token first, and a mismatch throws SecurityException.
			data.enforceInterface(DESCRIPTOR);
			// The caller sends only the size of its buffer (-1 for null); the service fills a new one.
			int bufferLength = data.readInt();
			byte[] buffer = bufferLength < 0 ? null : new byte[bufferLength];
			boolean result = this.setPowerOn(buffer);
			reply.writeNoException();
			reply.writeInt(result ? 1 : 0);
			// The filled buffer goes back after the result, in the order the proxy reads them.
			reply.writeByteArray(buffer);
			return true;
		}
		case TRANSACTION_setPowerOff: {
			data.enforceInterface(DESCRIPTOR);
			this.setPowerOff();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_active: {
			data.enforceInterface(DESCRIPTOR);
			boolean result = this.active();
			reply.writeNoException();
			reply.writeInt(result ? 1 : 0);
			return true;
		}
		case TRANSACTION_halt: {
			data.enforceInterface(DESCRIPTOR);
			this.halt();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_exchangeAPDUCmd: {
			data.enforceInterface(DESCRIPTOR);
			// A leading 0 means the caller passed null, so the implementation receives a null cmd.
			APDUCmd cmd = data.readInt() != 0 ? APDUCmd.CREATOR.createFromParcel(data) : null;
			int result = this.exchangeAPDUCmd(cmd);
			reply.writeNoException();
			reply.writeInt(result);
			// The command goes back after the result so the caller's object picks up the answer.
			if(cmd != null) {
				reply.writeInt(1);
				// This flag marks a returned value, but APDUCmd's writeToParcel ignores its flags.
				cmd.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
			} else {
				reply.writeInt(0);
			}
			return true;
		}
		// Binder's interface query: the reply is the descriptor.
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;
		default:
			// Unknown codes fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}
	}
}
