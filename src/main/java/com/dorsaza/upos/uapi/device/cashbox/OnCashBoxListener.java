package com.dorsaza.upos.uapi.device.cashbox;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback the device service calls once the cash box has been opened, with its result code.
 */
public interface OnCashBoxListener extends IInterface {
	/**
	 * When called from another process, this runs on a binder thread.
	 */
	void onOpenResult(int retCode) throws RemoteException;
}
