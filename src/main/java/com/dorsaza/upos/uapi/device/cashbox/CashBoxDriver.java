package com.dorsaza.upos.uapi.device.cashbox;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The cash box attached to the terminal.
 */
public interface CashBoxDriver extends IInterface {
	/**
	 * The result comes through listener, not as a return value. listener may be null.
	 */
	void openCashBox(OnCashBoxListener listener) throws RemoteException;
}
