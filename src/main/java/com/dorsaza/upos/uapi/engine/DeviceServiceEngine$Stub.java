/*
 * Dispatches engine transactions to a subclass's DeviceServiceEngine implementation. Session,
 * info, install and clock calls read their arguments and call the method. Their replies hold the
 * no-exception header, then nothing, an int, or a presence flag and a Bundle. Device getters all
 * answer through replyDevice. The card-handler getters first turn the incoming reader binder back
 * into an IccCardReader. Codes and argument order must match DeviceServiceEngine$Stub$Proxy, which
 * sends these same constants.
 */
package com.dorsaza.upos.uapi.engine;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader$Stub;

/**
 * Service side of DeviceServiceEngine; device handles go back as binders, so each device keeps its
 * own interface.
 */
public abstract class DeviceServiceEngine$Stub extends Binder implements DeviceServiceEngine {
	/**
	 * Checked by enforceInterface in every case, and used by queryLocalInterface to find a local
	 * stub.
	 */
	static final String DESCRIPTOR = "com.dorsaza.upos.uapi.engine.DeviceServiceEngine";
	/**
	 * Codes 1 to 18; the proxy uses these constants, so both sides share one table, and a new
	 * method needs a fresh number and a case below.
	 */
	static final int TRANSACTION_login = 1;
	static final int TRANSACTION_logout = 2;
	static final int TRANSACTION_getDevInfo = 3;
	static final int TRANSACTION_getDevDetail = 4;
	static final int TRANSACTION_authDevice = 5;
	static final int TRANSACTION_installApp = 6;
	static final int TRANSACTION_setSystemClock = 7;
	static final int TRANSACTION_getBeeper = 8;
	static final int TRANSACTION_getIccCardReader = 9;
	static final int TRANSACTION_getMagCardReader = 10;
	static final int TRANSACTION_getCPUCardHandler = 11;
	static final int TRANSACTION_getIndustryCardHandler = 12;
	static final int TRANSACTION_getM1CardHandler = 13;
	static final int TRANSACTION_getModemDriver = 14;
	static final int TRANSACTION_getPrinter = 15;
	static final int TRANSACTION_getSerialPortDriver = 16;
	static final int TRANSACTION_getInnerScanner = 17;
	static final int TRANSACTION_getCashBoxDriver = 18;

	public DeviceServiceEngine$Stub() {
		// Registration is what lets asInterface return this object to in-process callers.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Gives null for null, the object itself when it lives in this process, otherwise a proxy.
	 */
	public static DeviceServiceEngine asInterface(IBinder binder) {
		if(binder == null) {
			return null;
		}
		IInterface local = binder.queryLocalInterface(DESCRIPTOR);
		if(local instanceof DeviceServiceEngine) {
			return (DeviceServiceEngine)local;
		}
		return new DeviceServiceEngine$Stub$Proxy(binder);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch(code) {
		case TRANSACTION_login: {
			data.enforceInterface(DESCRIPTOR);
			// Reads the presence flag and Bundle first, then the account, the order the proxy
			// writes them in.
			Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
			String account = data.readString();
			int result = this.login(bundle, account);
			reply.writeNoException();
			reply.writeInt(result);
			return true;
		}
		case TRANSACTION_logout: {
			data.enforceInterface(DESCRIPTOR);
			this.logout();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_getDevInfo: {
			data.enforceInterface(DESCRIPTOR);
			Bundle result = this.getDevInfo();
			reply.writeNoException();
			if(result != null) {
				reply.writeInt(1);
				// The flag marks the Bundle as a return value; the proxy reads the 1 first and
				// then this Bundle.
				result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
			} else {
				// A lone 0 with no Bundle after it makes the proxy return null.
				reply.writeInt(0);
			}
			return true;
		}
		case TRANSACTION_getDevDetail: {
			data.enforceInterface(DESCRIPTOR);
			Bundle result = this.getDevDetail();
			reply.writeNoException();
			if(result != null) {
				reply.writeInt(1);
				result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
			} else {
				reply.writeInt(0);
			}
			return true;
		}
		case TRANSACTION_authDevice: {
			data.enforceInterface(DESCRIPTOR);
			String authData = data.readString();
			Bundle result = this.authDevice(authData);
			reply.writeNoException();
			if(result != null) {
				reply.writeInt(1);
				result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
			} else {
				reply.writeInt(0);
			}
			return true;
		}
		case TRANSACTION_installApp: {
			data.enforceInterface(DESCRIPTOR);
			String appFilePath = data.readString();
			String appPackageName = data.readString();
			String appExtra = data.readString();
			this.installApp(appFilePath, appPackageName, appExtra);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_setSystemClock: {
			data.enforceInterface(DESCRIPTOR);
			String clockTime = data.readString();
			this.setSystemClock(clockTime);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_getBeeper:
			data.enforceInterface(DESCRIPTOR);
			return replyDevice(reply, this.getBeeper());
		case TRANSACTION_getIccCardReader:
			data.enforceInterface(DESCRIPTOR);
			// The slot int is read after the token, which enforceInterface has already consumed.
			return replyDevice(reply, this.getIccCardReader(data.readInt()));
		case TRANSACTION_getMagCardReader:
			data.enforceInterface(DESCRIPTOR);
			return replyDevice(reply, this.getMagCardReader());
		case TRANSACTION_getCPUCardHandler:
			data.enforceInterface(DESCRIPTOR);
			// Null binder gives a null reader; a reader stub in this process comes back as itself,
			// anything else as a proxy.
			return replyDevice(reply, this.getCPUCardHandler(IccCardReader$Stub.asInterface(data.readStrongBinder())));
		case TRANSACTION_getIndustryCardHandler:
			data.enforceInterface(DESCRIPTOR);
			return replyDevice(reply, this.getIndustryCardHandler(IccCardReader$Stub.asInterface(data.readStrongBinder())));
		case TRANSACTION_getM1CardHandler:
			data.enforceInterface(DESCRIPTOR);
			return replyDevice(reply, this.getM1CardHandler(IccCardReader$Stub.asInterface(data.readStrongBinder())));
		case TRANSACTION_getModemDriver:
			data.enforceInterface(DESCRIPTOR);
			return replyDevice(reply, this.getModemDriver());
		case TRANSACTION_getPrinter:
			data.enforceInterface(DESCRIPTOR);
			return replyDevice(reply, this.getPrinter());
		case TRANSACTION_getSerialPortDriver:
			data.enforceInterface(DESCRIPTOR);
			// The port index is read the same way as the ICC slot.
			return replyDevice(reply, this.getSerialPortDriver(data.readInt()));
		case TRANSACTION_getInnerScanner:
			data.enforceInterface(DESCRIPTOR);
			return replyDevice(reply, this.getInnerScanner());
		case TRANSACTION_getCashBoxDriver:
			data.enforceInterface(DESCRIPTOR);
			return replyDevice(reply, this.getCashBoxDriver());
		// Binder's interface query: the reply is the descriptor.
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;
		default:
			// Unknown codes get Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}
	}

	/**
	 * Answers a device getter: the device goes back as its binder, or null when there is no such
	 * device.
	 */
	private static boolean replyDevice(Parcel reply, IInterface device) {
		// The header goes first, because the proxy's device helper reads the exception header
		// before the binder.
		reply.writeNoException();
		// A null device is sent as a null binder, which the proxy's asInterface turns into null.
		reply.writeStrongBinder(device != null ? device.asBinder() : null);
		// Always true, since every device code counts as handled even when there is no device.
		return true;
	}
}
