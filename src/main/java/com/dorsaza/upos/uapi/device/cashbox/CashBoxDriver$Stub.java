package com.dorsaza.upos.uapi.device.cashbox;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service side of CashBoxDriver; turns incoming transactions into calls on the implementation.
 */
public abstract class CashBoxDriver$Stub extends Binder implements CashBoxDriver {
	/**
	 * This must equal the token the proxy writes, or enforceInterface rejects the call.
	 */
	static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.cashbox.CashBoxDriver";
	static final int TRANSACTION_openCashBox = 1;

	public CashBoxDriver$Stub() {
		// This lets asInterface return this object itself to callers in the same process.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Gives null for null, the object itself when it lives in this process, otherwise a proxy.
	 */
	public static CashBoxDriver asInterface(IBinder binder) {
		if(binder == null) {
			return null;
		}
		IInterface local = binder.queryLocalInterface(DESCRIPTOR);
		if(local instanceof CashBoxDriver) {
			return (CashBoxDriver)local;
		}
		return new CashBoxDriver$Stub$Proxy(binder);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch(code) {
		case TRANSACTION_openCashBox: {
			data.enforceInterface(DESCRIPTOR);
			// The listener arrives as the object itself when it is in-process, as a proxy when it
			// is remote, and as null for a null binder.
			OnCashBoxListener listener = OnCashBoxListener$Stub.asInterface(data.readStrongBinder());
			this.openCashBox(listener);
			reply.writeNoException();
			return true;
		}
		// Binder's interface query: the reply is the descriptor.
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;
		default:
			// Unknown codes go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}
	}
}
