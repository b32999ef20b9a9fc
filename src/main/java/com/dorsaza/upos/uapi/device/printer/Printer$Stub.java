/*
 * Turns incoming binder transactions into calls on a subclass's Printer methods, and lets clients
 * get a Printer from a binder. The transaction code picks a case in onTransact. That case checks
 * the interface token, reads the arguments from the data parcel and calls the abstract method. It
 * then writes a no-exception header into the reply, followed by the int result for methods that
 * return one. A caller must send, for each method, the same code and the same argument order this
 * class reads, or the call lands on another method or its arguments are misread.
 */
package com.dorsaza.upos.uapi.device.printer;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Service side of Printer; onTransact unpacks each call in the order the proxy packed it.
 */
public abstract class Printer$Stub extends Binder implements Printer {
	/**
	 * Callers write this as the interface token, and every case checks it with enforceInterface;
	 * queryLocalInterface in asInterface finds a local stub by the same string.
	 */
	static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.printer.Printer";
	/**
	 * Codes run from 1 in method order; a caller sending a different number for a method reaches
	 * another case or the superclass default.
	 */
	static final int TRANSACTION_initPrinter = 1;
	static final int TRANSACTION_getStatus = 2;
	static final int TRANSACTION_setConfig = 3;
	static final int TRANSACTION_appendPrnStr = 4;
	static final int TRANSACTION_appendImage = 5;
	static final int TRANSACTION_appendScript = 6;
	static final int TRANSACTION_setPrnTplText = 7;
	static final int TRANSACTION_feedPaper = 8;
	static final int TRANSACTION_cutPaper = 9;
	static final int TRANSACTION_startPrint = 10;

	public Printer$Stub() {
		// Registering under DESCRIPTOR is what lets queryLocalInterface return this object to
		// callers in the same process, skipping marshalling.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Gives null for null, the object itself when it lives in this process, otherwise a proxy.
	 */
	public static Printer asInterface(IBinder binder) {
		if(binder == null) {
			return null;
		}
		IInterface local = binder.queryLocalInterface(DESCRIPTOR);
		if(local instanceof Printer) {
			return (Printer)local;
		}
		return new Printer$Stub$Proxy(binder);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch(code) {
		case TRANSACTION_initPrinter: {
			// enforceInterface reads the token the caller wrote first and throws SecurityException
			// on a mismatch, so it must run before any argument is read.
			data.enforceInterface(DESCRIPTOR);
			int result = this.initPrinter();
			// The header must come before the result, because the caller reads the exception
			// header first and the int after it.
			reply.writeNoException();
			reply.writeInt(result);
			return true;
		}
		case TRANSACTION_getStatus: {
			data.enforceInterface(DESCRIPTOR);
			int result = this.getStatus();
			reply.writeNoException();
			reply.writeInt(result);
			return true;
		}
		case TRANSACTION_setConfig: {
			data.enforceInterface(DESCRIPTOR);
			// A leading int says whether a Bundle follows: 0 gives null, any other value reads the
			// Bundle.
			Bundle config = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
			this.setConfig(config);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_appendPrnStr: {
			data.enforceInterface(DESCRIPTOR);
			String text = data.readString();
			int fontSize = data.readInt();
			// Booleans travel as ints, so any non-zero value reads as true.
			boolean bold = data.readInt() != 0;
			int result = this.appendPrnStr(text, fontSize, bold);
			reply.writeNoException();
			reply.writeInt(result);
			return true;
		}
		case TRANSACTION_appendImage: {
			data.enforceInterface(DESCRIPTOR);
			// Same presence flag as for the config Bundle: 0 passes a null image to appendImage.
			Bitmap image = data.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(data) : null;
			int result = this.appendImage(image);
			reply.writeNoException();
			reply.writeInt(result);
			return true;
		}
		case TRANSACTION_appendScript: {
			data.enforceInterface(DESCRIPTOR);
			// The name is read before the content; if a sender swapped the two writes, the
			// arguments would silently swap.
			String scriptName = data.readString();
			String scriptContent = data.readString();
			int result = this.appendScript(scriptName, scriptContent);
			reply.writeNoException();
			reply.writeInt(result);
			return true;
		}
		case TRANSACTION_setPrnTplText: {
			data.enforceInterface(DESCRIPTOR);
			String template = data.readString();
			int result = this.setPrnTplText(template);
			reply.writeNoException();
			reply.writeInt(result);
			return true;
		}
		case TRANSACTION_feedPaper: {
			data.enforceInterface(DESCRIPTOR);
			// Two raw ints, count first and unit second, passed on unchanged.
			int count = data.readInt();
			int unit = data.readInt();
			this.feedPaper(count, unit);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_cutPaper: {
			data.enforceInterface(DESCRIPTOR);
			this.cutPaper();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_startPrint: {
			data.enforceInterface(DESCRIPTOR);
			// The listener arrives as a binder; asInterface yields null for a null binder, the
			// listener itself if it lives in this process, or otherwise a proxy that calls back
			// across processes.
			OnPrintListener listener = OnPrintListener$Stub.asInterface(data.readStrongBinder());
			this.startPrint(listener);
			reply.writeNoException();
			return true;
		}
		// Binder's interface query: the reply is the descriptor.
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;
		default:
			// Unknown codes fall to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}
	}
}
