/*
 * Turns each DeviceServiceEngine call into a synchronous binder transaction on the engine service.
 * Session, info, install and clock calls write the token and their arguments inline, then read the
 * exception header and, where there is one, an int or a flagged Bundle. Device getters share three
 * helpers. request builds a parcel holding the token, and the caller appends the slot, the port
 * index or the reader binder. device sends that parcel and reads back a binder, which each
 * device's $Stub.asInterface wraps in that device's interface.
 */
package com.dorsaza.upos.uapi.engine;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dorsaza.upos.uapi.card.cpu.CPUCardHandler;
import com.dorsaza.upos.uapi.card.cpu.CPUCardHandler$Stub;
import com.dorsaza.upos.uapi.card.industry.IndustryCardHandler;
import com.dorsaza.upos.uapi.card.industry.IndustryCardHandler$Stub;
import com.dorsaza.upos.uapi.card.mifare.M1CardHandler;
import com.dorsaza.upos.uapi.card.mifare.M1CardHandler$Stub;
import com.dorsaza.upos.uapi.device.beeper.Beeper;
import com.dorsaza.upos.uapi.device.beeper.Beeper$Stub;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxDriver;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxDriver$Stub;
import com.dorsaza.upos.uapi.device.modem.ModemDriver;
import com.dorsaza.upos.uapi.device.modem.ModemDriver$Stub;
import com.dorsaza.upos.uapi.device.printer.Printer;
import com.dorsaza.upos.uapi.device.printer.Printer$Stub;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader$Stub;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReader;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReader$Stub;
import com.dorsaza.upos.uapi.device.scanner.InnerScanner;
import com.dorsaza.upos.uapi.device.scanner.InnerScanner$Stub;
import com.dorsaza.upos.uapi.device.serialport.SerialPortDriver;
import com.dorsaza.upos.uapi.device.serialport.SerialPortDriver$Stub;

/**
 * Client-side proxy of DeviceServiceEngine; the write order of each call matches the read order in
 * DeviceServiceEngine$Stub.
 */
class DeviceServiceEngine$Stub$Proxy implements DeviceServiceEngine {
	/**
	 * The engine service's binder; all transactions go to it, and asBinder returns it.
	 */
	private IBinder remote;

	DeviceServiceEngine$Stub$Proxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}

	public String getInterfaceDescriptor() {
		return DeviceServiceEngine$Stub.DESCRIPTOR;
	}

	@Override
	public int login(Bundle bundle, String account) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		// result is declared outside try so the value is copied out of the reply before finally
		// recycles it, and returned afterwards.
		int result;
		try {
			data.writeInterfaceToken(DeviceServiceEngine$Stub.DESCRIPTOR);
			// A flag of 1 and the Bundle, or a lone 0 for null, matching the stub's read for
			// login.
			if(bundle != null) {
				data.writeInt(1);
				bundle.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			// The account is written after the Bundle, the order the stub reads them in.
			data.writeString(account);
			this.remote.transact(DeviceServiceEngine$Stub.TRANSACTION_login, data, reply, 0);
			reply.readException();
			// The int result follows the no-exception header in the reply.
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	@Override
	public void logout() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DeviceServiceEngine$Stub.DESCRIPTOR);
			this.remote.transact(DeviceServiceEngine$Stub.TRANSACTION_logout, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public Bundle getDevInfo() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		Bundle result;
		try {
			data.writeInterfaceToken(DeviceServiceEngine$Stub.DESCRIPTOR);
			this.remote.transact(DeviceServiceEngine$Stub.TRANSACTION_getDevInfo, data, reply, 0);
			reply.readException();
			// The service writes 0 for a null Bundle, so this yields null rather than reading past
			// the reply.
			result = reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	@Override
	public Bundle getDevDetail() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		Bundle result;
		try {
			data.writeInterfaceToken(DeviceServiceEngine$Stub.DESCRIPTOR);
			this.remote.transact(DeviceServiceEngine$Stub.TRANSACTION_getDevDetail, data, reply, 0);
			reply.readException();
			result = reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	@Override
	public Bundle authDevice(String authData) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		Bundle result;
		try {
			data.writeInterfaceToken(DeviceServiceEngine$Stub.DESCRIPTOR);
			// authData is the only argument; the Bundle result comes back behind the same presence
			// flag.
			data.writeString(authData);
			this.remote.transact(DeviceServiceEngine$Stub.TRANSACTION_authDevice, data, reply, 0);
			reply.readException();
			result = reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	@Override
	public void installApp(String appFilePath, String appPackageName, String appExtra) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DeviceServiceEngine$Stub.DESCRIPTOR);
			// Path, package name, then extra; the stub reads them in this order, so swapped
			// arguments would arrive as swapped values without any error.
			data.writeString(appFilePath);
			data.writeString(appPackageName);
			data.writeString(appExtra);
			this.remote.transact(DeviceServiceEngine$Stub.TRANSACTION_installApp, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void setSystemClock(String clockTime) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DeviceServiceEngine$Stub.DESCRIPTOR);
			data.writeString(clockTime);
			this.remote.transact(DeviceServiceEngine$Stub.TRANSACTION_setSystemClock, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * A call's parcel, holding the interface token; the caller writes its arguments after it.
	 */
	private Parcel request() {
		Parcel data = Parcel.obtain();
		// The token must be the first item, because the stub's enforceInterface reads it before
		// any argument.
		data.writeInterfaceToken(DeviceServiceEngine$Stub.DESCRIPTOR);
		return data;
	}

	/**
	 * Sends a device getter's call and reads back the device's binder (null when the service has no
	 * such device); both parcels are recycled, also when transact throws.
	 */
	private IBinder device(int code, Parcel data) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			// Two-way call; the device binder is read only after readException has confirmed there
			// was no exception.
			this.remote.transact(code, data, reply, 0);
			reply.readException();
			// The binder is read before finally recycles the reply.
			return reply.readStrongBinder();
		} finally {
			reply.recycle();
			// device also recycles the request parcel, so each caller passes a fresh parcel from
			// request and must not touch it afterwards.
			data.recycle();
		}
	}

	/**
	 * The reader travels as its binder, so the service gets back its own reader object.
	 */
	private Parcel readerRequest(IccCardReader reader) {
		Parcel data = request();
		// A null reader goes as a null binder, which the stub turns back into null.
		data.writeStrongBinder(reader != null ? reader.asBinder() : null);
		return data;
	}

	@Override
	public Beeper getBeeper() throws RemoteException {
		// Example: getBeeper sends only the token under code 8; if the service answers with a null
		// binder, Beeper$Stub.asInterface returns null to the caller.
		return Beeper$Stub.asInterface(device(DeviceServiceEngine$Stub.TRANSACTION_getBeeper, request()));
	}

	@Override
	public IccCardReader getIccCardReader(int slot) throws RemoteException {
		Parcel data = request();
		// The slot is the only int after the token; the stub reads exactly one int for this code.
		data.writeInt(slot);
		return IccCardReader$Stub.asInterface(device(DeviceServiceEngine$Stub.TRANSACTION_getIccCardReader, data));
	}

	@Override
	public MagCardReader getMagCardReader() throws RemoteException {
		return MagCardReader$Stub.asInterface(device(DeviceServiceEngine$Stub.TRANSACTION_getMagCardReader, request()));
	}

	@Override
	public CPUCardHandler getCPUCardHandler(IccCardReader reader) throws RemoteException {
		// The three card-handler getters share this pattern and differ only in transaction code
		// and wrapping interface.
		return CPUCardHandler$Stub.asInterface(device(DeviceServiceEngine$Stub.TRANSACTION_getCPUCardHandler, readerRequest(reader)));
	}

	@Override
	public IndustryCardHandler getIndustryCardHandler(IccCardReader reader) throws RemoteException {
		return IndustryCardHandler$Stub.asInterface(device(DeviceServiceEngine$Stub.TRANSACTION_getIndustryCardHandler, readerRequest(reader)));
	}

	@Override
	public M1CardHandler getM1CardHandler(IccCardReader reader) throws RemoteException {
		return M1CardHandler$Stub.asInterface(device(DeviceServiceEngine$Stub.TRANSACTION_getM1CardHandler, readerRequest(reader)));
	}

	@Override
	public ModemDriver getModemDriver() throws RemoteException {
		return ModemDriver$Stub.asInterface(device(DeviceServiceEngine$Stub.TRANSACTION_getModemDriver, request()));
	}

	@Override
	public Printer getPrinter() throws RemoteException {
		return Printer$Stub.asInterface(device(DeviceServiceEngine$Stub.TRANSACTION_getPrinter, request()));
	}

	@Override
	public SerialPortDriver getSerialPortDriver(int portIndex) throws RemoteException {
		Parcel data = request();
		// The port index follows the token, as for getIccCardReader's slot.
		data.writeInt(portIndex);
		return SerialPortDriver$Stub.asInterface(device(DeviceServiceEngine$Stub.TRANSACTION_getSerialPortDriver, data));
	}

	@Override
	public InnerScanner getInnerScanner() throws RemoteException {
		return InnerScanner$Stub.asInterface(device(DeviceServiceEngine$Stub.TRANSACTION_getInnerScanner, request()));
	}

	@Override
	public CashBoxDriver getCashBoxDriver() throws RemoteException {
		return CashBoxDriver$Stub.asInterface(device(DeviceServiceEngine$Stub.TRANSACTION_getCashBoxDriver, request()));
	}
}
