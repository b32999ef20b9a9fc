package com.dorsaza.upos.uapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.function.Function;

/**
 * Test helper: a binder that forwards every transaction to a Stub without owning its interface, so
 * the Stub's asInterface hands out its Proxy and each call crosses a real Parcel, as it does
 * between processes.
 */
public class RemoteBinder extends Binder {
	final IBinder target;

	RemoteBinder(IBinder target) {
		this.target = target;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		return target.transact(code, data, reply, flags);
	}

	/** The Proxy of stub, as another process sees it, e.g. proxy(stub, Printer$Stub::asInterface). */
	public static <T> T proxy(IBinder stub, Function<IBinder, T> asInterface) {
		// RemoteBinder never attaches an interface, so asInterface cannot find the stub locally
		// and wraps the binder in a Proxy.
		return asInterface.apply(new RemoteBinder(stub));
	}

	/** The bytes a Parcelable writes, to compare what was sent with what arrived. */
	public static byte[] bytes(Parcelable p) {
		Parcel parcel = Parcel.obtain();
		p.writeToParcel(parcel, 0);
		byte[] bytes = parcel.marshall();
		// marshall has already copied the bytes out, so the Parcel can go back to the pool.
		parcel.recycle();
		return bytes;
	}
}
