package com.dorsaza.upos.uapi.card.industry;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service-side base: subclasses implement the card calls, and onTransact unpacks each code in the
 * same order the proxy packed it.
 */
public abstract class IndustryCardHandler$Stub extends Binder implements IndustryCardHandler {
	static final int TRANSACTION_setPowerOn = 1;
	static final int TRANSACTION_setPowerOff = 2;
	static final int TRANSACTION_exchangeIndustryCardCmd = 3;
	static final int TRANSACTION_getCardType = 4;
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.card.industry.IndustryCardHandler";

	public IndustryCardHandler$Stub() {
		this.attachInterface(this, "com.dorsaza.upos.uapi.card.industry.IndustryCardHandler");
	}

	public static IndustryCardHandler asInterface(IBinder binder) {
		if(binder == null) {
			return null;
		} else {
			IInterface localInterface = binder.queryLocalInterface("com.dorsaza.upos.uapi.card.industry.IndustryCardHandler");
			// Same-process callers get the object directly with no parcelling; other processes get
			// a proxy that marshals each call.
			return (IndustryCardHandler)(localInterface != null && localInterface instanceof IndustryCardHandler?(IndustryCardHandler)localInterface:new IndustryCardHandler$Stub$Proxy(binder));
		}
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		boolean success;
		byte[] buffer;
		IndustryCardCmd cmd;
		int value;
		switch(code) {
		case 1:
			data.enforceInterface("com.dorsaza.upos.uapi.card.industry.IndustryCardHandler");
			value = data.readInt();
			// A negative length stands for a null buffer from the caller; otherwise an empty array
			// of that size is handed to setPowerOn to fill.
			if(value < 0) {
				buffer = null;
			} else {
				buffer = new byte[value];
			}

			success = this.setPowerOn(buffer);
			reply.writeNoException();
			reply.writeInt(success?1:0);
			// The buffer is written after the boolean, matching the proxy, which reads the int
			// first and then the bytes.
			reply.writeByteArray(buffer);
			return true;
		case 2:
			data.enforceInterface("com.dorsaza.upos.uapi.card.industry.IndustryCardHandler");
			this.setPowerOff();
			reply.writeNoException();
			return true;
		case 3:
			data.enforceInterface("com.dorsaza.upos.uapi.card.industry.IndustryCardHandler");
			// The leading int says whether a command object follows; 0 means the caller passed
			// null.
			if(data.readInt() != 0) {
				cmd = (IndustryCardCmd)IndustryCardCmd.CREATOR.createFromParcel(data);
			} else {
				cmd = null;
			}

			value = this.exchangeIndustryCardCmd(cmd);
			reply.writeNoException();
			reply.writeInt(value);
			if(cmd != null) {
				reply.writeInt(1);
				// The command goes back after the result and a presence marker so the caller's
				// object picks up any changes made by the service.
				cmd.writeToParcel(reply, 1);
			} else {
				reply.writeInt(0);
			}

			return true;
		case 4:
			data.enforceInterface("com.dorsaza.upos.uapi.card.industry.IndustryCardHandler");
			String cardType = this.getCardType();
			reply.writeNoException();
			reply.writeString(cardType);
			return true;
		// This code is the binder interface query; it answers with the descriptor without checking
		// the interface token.
		case 1598968902:
			reply.writeString("com.dorsaza.upos.uapi.card.industry.IndustryCardHandler");
			return true;
		default:
			return super.onTransact(code, data, reply, flags);
		}
	}
}
