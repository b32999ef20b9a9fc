package com.dorsaza.upos.uapi.device.printer;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback the device service calls once a print job has finished, with its result code.
 */
public interface OnPrintListener extends IInterface {
	void onPrintResult(int retCode) throws RemoteException;
}
