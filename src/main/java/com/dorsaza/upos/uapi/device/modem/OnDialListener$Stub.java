package com.dorsaza.upos.uapi.device.modem;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of OnDialListener: a subclass implements onDialResult, and incoming calls are
 * turned into calls on it.
 */
public abstract class OnDialListener$Stub extends Binder implements OnDialListener {
	/**
	 * The proxy writes this token and enforceInterface checks it, so both must stay identical.
	 */
	static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.modem.OnDialListener";
	static final int TRANSACTION_onDialResult = 1;

	public OnDialListener$Stub() {
		// This allows asInterface to hand back this object unwrapped when the caller shares the
		// process.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Gives null for null, the object itself when it lives in this process, otherwise a proxy.
	 */
	public static OnDialListener asInterface(IBinder binder) {
		if(binder == null) {
			return null;
		}
		IInterface local = binder.queryLocalInterface(DESCRIPTOR);
		if(local instanceof OnDialListener) {
			return (OnDialListener)local;
		}
		return new OnDialListener$Stub$Proxy(binder);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch(code) {
		case TRANSACTION_onDialResult: {
			data.enforceInterface(DESCRIPTOR);
			// The single int read here matches the single int the proxy wrote after the token.
			int retCode = data.readInt();
			this.onDialResult(retCode);
			reply.writeNoException();
			return true;
		}
		// Binder's interface query: the reply is the descriptor.
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;
		default:
			// Codes other than onDialResult and the interface query go to Binder's default
			// handling.
			return super.onTransact(code, data, reply, flags);
		}
	}
}
