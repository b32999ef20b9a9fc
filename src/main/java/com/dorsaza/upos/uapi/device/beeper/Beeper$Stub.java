package com.dorsaza.upos.uapi.device.beeper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service side of Beeper; turns incoming transactions into calls on the implementation.
 */
public abstract class Beeper$Stub extends Binder implements Beeper {
	/**
	 * The proxy writes this exact token first, and enforceInterface rejects any call whose token
	 * differs.
	 */
	static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.beeper.Beeper";
	/**
	 * The proxy sends this same constant, so the code stays matched on both sides.
	 */
	static final int TRANSACTION_beep = 1;

	public Beeper$Stub() {
		// Registering under the descriptor lets queryLocalInterface find this object in-process,
		// so asInterface returns it directly instead of a proxy.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Gives null for null, the object itself when it lives in this process, otherwise a proxy.
	 */
	public static Beeper asInterface(IBinder binder) {
		if(binder == null) {
			return null;
		}
		IInterface local = binder.queryLocalInterface(DESCRIPTOR);
		if(local instanceof Beeper) {
			return (Beeper)local;
		}
		return new Beeper$Stub$Proxy(binder);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch(code) {
		case TRANSACTION_beep: {
			data.enforceInterface(DESCRIPTOR);
			int mode = data.readInt();
			this.beep(mode);
			reply.writeNoException();
			return true;
		}
		// Binder's interface query: the reply is the descriptor.
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;
		default:
			// Any other code falls through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}
	}
}
