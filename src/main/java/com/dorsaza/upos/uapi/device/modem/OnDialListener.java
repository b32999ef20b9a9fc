package com.dorsaza.upos.uapi.device.modem;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback the device service calls once a modem dial has finished, with its result code.
 */
public interface OnDialListener extends IInterface {
	/**
	 * When called from another process, this runs on a binder thread.
	 */
	void onDialResult(int retCode) throws RemoteException;
}
