/*
 * Service side of the industry-card Binder interface. A subclass supplies the four operations, and
 * onTransact decodes each incoming parcel, calls the matching method and writes its result in the
 * order the proxy reads it. The transaction codes and descriptor here are shared with the proxy,
 * so both must change together.
 */
package com.dorsaza.upos.uapi.card.industry;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class IndustryCardHandler$Stub extends Binder implements IndustryCardHandler {
	static final int TRANSACTION_setPowerOn = 1;
	static final int TRANSACTION_setPowerOff = 2;
	static final int TRANSACTION_exchangeIndustryCardCmd = 3;
	static final int TRANSACTION_getCardType = 4;
	static final String DESCRIPTOR = "com.dorsaza.upos.uapi.card.industry.IndustryCardHandler";

	public IndustryCardHandler$Stub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	public static IndustryCardHandler asInterface(IBinder binder) {
		if(binder == null) {
			return null;
		} else {
			IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
			// A binder from the same process yields the local object directly, with no
			// marshalling. Any other binder is wrapped in a proxy.
			return localInterface != null && localInterface instanceof IndustryCardHandler?(IndustryCardHandler)localInterface:new IndustryCardHandler$Stub$Proxy(binder);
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
		switch(code) {
		case TRANSACTION_setPowerOn:
			// Each case first checks the interface token written by the proxy, so a parcel meant
			// for another interface is rejected.
			data.enforceInterface(DESCRIPTOR);
			int bufferLength = data.readInt();
			if(bufferLength < 0) {
				buffer = null;
			} else {
				// For example, a length of 16 gives a fresh 16-byte array for the implementation
				// to fill, which is then written back.
				buffer = new byte[bufferLength];
			}

			success = this.setPowerOn(buffer);
			reply.writeNoException();
			reply.writeInt(success?1:0);
			reply.writeByteArray(buffer);
			return true;
		case TRANSACTION_setPowerOff:
			data.enforceInterface(DESCRIPTOR);
			this.setPowerOff();
			reply.writeNoException();
			return true;
		case TRANSACTION_exchangeIndustryCardCmd:
			data.enforceInterface(DESCRIPTOR);
			if(data.readInt() != 0) {
				cmd = (IndustryCardCmd)IndustryCardCmd.CREATOR.createFromParcel(data);
			} else {
				cmd = null;
			}

			int result = this.exchangeIndustryCardCmd(cmd);
			reply.writeNoException();
			reply.writeInt(result);
			if(cmd != null) {
				reply.writeInt(1);
				// The command is sent back after the call so that changes made by the
				// implementation reach the caller.
				cmd.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
			} else {
				reply.writeInt(0);
			}

			return true;
		case TRANSACTION_getCardType:
			data.enforceInterface(DESCRIPTOR);
			String cardType = this.getCardType();
			reply.writeNoException();
			reply.writeString(cardType);
			return true;
		// Replies with the descriptor when a client asks which interface this binder implements.
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;
		default:
			return super.onTransact(code, data, reply, flags);
		}
	}
}
