/*
 * Client half of the printer interface. Each method obtains two pooled Parcels and writes the
 * interface token and its arguments. It runs a synchronous transaction tagged with the matching
 * Printer$Stub code and rethrows any service exception through readException. Where the call has
 * an int result it reads it, and it always recycles both parcels in finally. startPrint passes a
 * listener binder on which the service can call onPrintResult.
 */
package com.dorsaza.upos.uapi.device.printer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy of Printer; the write order of each call matches the read order in
 * Printer$Stub.
 */
class Printer$Stub$Proxy implements Printer {
	private IBinder remote;

	Printer$Stub$Proxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}

	public String getInterfaceDescriptor() {
		return Printer$Stub.DESCRIPTOR;
	}

	@Override
	public int initPrinter() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int result;
		try {
			data.writeInterfaceToken(Printer$Stub.DESCRIPTOR);
			this.remote.transact(Printer$Stub.TRANSACTION_initPrinter, data, reply, 0);
			reply.readException();
			// readException must come first: the stub writes the no-exception marker before the
			// result, so reading the int earlier would return the marker instead.
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	@Override
	public int getStatus() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int result;
		try {
			data.writeInterfaceToken(Printer$Stub.DESCRIPTOR);
			this.remote.transact(Printer$Stub.TRANSACTION_getStatus, data, reply, 0);
			reply.readException();
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	@Override
	public void setConfig(Bundle config) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(Printer$Stub.DESCRIPTOR);
			// The 1/0 flag lets the receiving side tell a null Bundle from a present one before it
			// tries to unparcel anything.
			if(config != null) {
				data.writeInt(1);
				config.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			this.remote.transact(Printer$Stub.TRANSACTION_setConfig, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public int appendPrnStr(String text, int fontSize, boolean bold) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int result;
		try {
			data.writeInterfaceToken(Printer$Stub.DESCRIPTOR);
			// Arguments are written in parameter order: text, then font size, then the bold flag.
			// The receiver has to read them in the same order.
			data.writeString(text);
			data.writeInt(fontSize);
			// Booleans travel as ints, 1 for true and 0 for false.
			data.writeInt(bold ? 1 : 0);
			this.remote.transact(Printer$Stub.TRANSACTION_appendPrnStr, data, reply, 0);
			reply.readException();
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	@Override
	public int appendImage(Bitmap image) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int result;
		try {
			data.writeInterfaceToken(Printer$Stub.DESCRIPTOR);
			// The Bitmap is parceled inline after a 1/0 presence marker, so a null image arrives
			// as null rather than as a broken read.
			if(image != null) {
				data.writeInt(1);
				image.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			this.remote.transact(Printer$Stub.TRANSACTION_appendImage, data, reply, 0);
			reply.readException();
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	@Override
	public int appendScript(String scriptName, String scriptContent) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int result;
		try {
			data.writeInterfaceToken(Printer$Stub.DESCRIPTOR);
			// Name goes before content. Swapping these two writes would swap the strings on the
			// receiving side without any error, since both are strings.
			data.writeString(scriptName);
			data.writeString(scriptContent);
			this.remote.transact(Printer$Stub.TRANSACTION_appendScript, data, reply, 0);
			reply.readException();
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	@Override
	public int setPrnTplText(String template) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int result;
		try {
			data.writeInterfaceToken(Printer$Stub.DESCRIPTOR);
			data.writeString(template);
			this.remote.transact(Printer$Stub.TRANSACTION_setPrnTplText, data, reply, 0);
			reply.readException();
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	@Override
	public void feedPaper(int count, int unit) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(Printer$Stub.DESCRIPTOR);
			// Two plain ints, count then unit. Their order is the only thing that tells them apart
			// on the wire.
			data.writeInt(count);
			data.writeInt(unit);
			this.remote.transact(Printer$Stub.TRANSACTION_feedPaper, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void cutPaper() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(Printer$Stub.DESCRIPTOR);
			// Only the token is sent, and the reply carries nothing but the exception status.
			this.remote.transact(Printer$Stub.TRANSACTION_cutPaper, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void startPrint(OnPrintListener listener) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(Printer$Stub.DESCRIPTOR);
			// The listener travels as its binder so that the service can call onPrintResult on it.
			// A null listener is sent as a null binder.
			data.writeStrongBinder(listener != null ? listener.asBinder() : null);
			this.remote.transact(Printer$Stub.TRANSACTION_startPrint, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
