/*
 * Service half of the modem interface: a subclass implements ModemDriver, and onTransact maps each
 * transaction code to one of those calls. Each case checks the interface token, unpacks the
 * arguments, invokes the implementation and writes the no-exception marker. Any return value is
 * written after that marker, which is the order in which the proxy reads them. Codes not handled
 * here go to Binder's default handling.
 */
package com.dorsaza.upos.uapi.device.modem;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Service side of ModemDriver; onTransact unpacks each call in the order the proxy packed it.
 */
public abstract class ModemDriver$Stub extends Binder implements ModemDriver {
	/**
	 * The proxy's writeInterfaceToken and enforceInterface here both use this string.
	 * attachInterface also registers it so that queryLocalInterface can find a stub in the same
	 * process.
	 */
	static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.modem.ModemDriver";
	/**
	 * The proxy sends these same constants, so renumbering one changes the protocol for both sides
	 * at once.
	 */
	static final int TRANSACTION_initModem = 1;
	static final int TRANSACTION_connect = 2;
	static final int TRANSACTION_disconnect = 3;
	static final int TRANSACTION_isConnected = 4;
	static final int TRANSACTION_send = 5;
	static final int TRANSACTION_recv = 6;
	static final int TRANSACTION_clrBuffer = 7;

	public ModemDriver$Stub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Gives null for null, the object itself when it lives in this process, otherwise a proxy.
	 */
	public static ModemDriver asInterface(IBinder binder) {
		if(binder == null) {
			return null;
		}
		// In the stub's own process this returns the stub, so calls skip parceling altogether.
		// Across processes it returns null, and a proxy wraps the binder instead.
		IInterface local = binder.queryLocalInterface(DESCRIPTOR);
		if(local instanceof ModemDriver) {
			return (ModemDriver)local;
		}
		return new ModemDriver$Stub$Proxy(binder);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch(code) {
		case TRANSACTION_initModem: {
			data.enforceInterface(DESCRIPTOR);
			// Mirrors the proxy's 1/0 marker: 0 means the caller passed null, and nothing else is
			// read for this argument.
			Bundle params = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
			this.initModem(params);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_connect: {
			data.enforceInterface(DESCRIPTOR);
			DialParam param = data.readInt() != 0 ? DialParam.CREATOR.createFromParcel(data) : null;
			// The listener binder becomes a proxy, or the caller's own stub when both sides share
			// a process.
			OnDialListener listener = OnDialListener$Stub.asInterface(data.readStrongBinder());
			this.connect(param, listener);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_disconnect: {
			data.enforceInterface(DESCRIPTOR);
			this.disconnect();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_isConnected: {
			data.enforceInterface(DESCRIPTOR);
			boolean result = this.isConnected();
			reply.writeNoException();
			// The return value follows writeNoException because the proxy calls readException
			// before reading it.
			reply.writeInt(result ? 1 : 0);
			return true;
		}
		case TRANSACTION_send: {
			data.enforceInterface(DESCRIPTOR);
			byte[] buffer = data.createByteArray();
			int result = this.send(buffer);
			reply.writeNoException();
			reply.writeInt(result);
			return true;
		}
		case TRANSACTION_recv: {
			data.enforceInterface(DESCRIPTOR);
			// The caller sends only the size of its buffer (-1 for null); the service fills a new one.
			int bufferLength = data.readInt();
			// A negative length gives the service a null buffer, matching a null array on the
			// caller's side. For 16 the service gets a zeroed byte[16] to fill.
			byte[] buffer = bufferLength < 0 ? null : new byte[bufferLength];
			int result = this.recv(buffer);
			reply.writeNoException();
			reply.writeInt(result);
			// The filled array goes back after the result, and the proxy copies it into the
			// caller's array.
			reply.writeByteArray(buffer);
			return true;
		}
		case TRANSACTION_clrBuffer: {
			data.enforceInterface(DESCRIPTOR);
			this.clrBuffer();
			reply.writeNoException();
			return true;
		}
		// Binder's interface query: the reply is the descriptor.
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;
		default:
			// Unknown codes fall through to Binder, which answers its own system codes or returns
			// false.
			return super.onTransact(code, data, reply, flags);
		}
	}
}
