package com.dorsaza.upos.uapi.device.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of OnPrintListener: a subclass implements onPrintResult, and incoming calls are
 * turned into calls on it.
 */
public abstract class OnPrintListener$Stub extends Binder implements OnPrintListener {
	static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.printer.OnPrintListener";
	static final int TRANSACTION_onPrintResult = 1;

	public OnPrintListener$Stub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Gives null for null, the object itself when it lives in this process, otherwise a proxy.
	 */
	public static OnPrintListener asInterface(IBinder binder) {
		if(binder == null) {
			return null;
		}
		IInterface local = binder.queryLocalInterface(DESCRIPTOR);
		if(local instanceof OnPrintListener) {
			return (OnPrintListener)local;
		}
		return new OnPrintListener$Stub$Proxy(binder);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch(code) {
		case TRANSACTION_onPrintResult: {
			data.enforceInterface(DESCRIPTOR);
			int retCode = data.readInt();
			this.onPrintResult(retCode);
			reply.writeNoException();
			return true;
		}
		// Binder's interface query: the reply is the descriptor.
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;
		default:
			return super.onTransact(code, data, reply, flags);
		}
	}
}
