package com.dorsaza.upos.uapi.card.cpu;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A CPU card (or PSAM) in the slot of the reader it was obtained for: power, activation and APDU
 * exchange.
 */
public interface CPUCardHandler extends IInterface {
	/**
	 * The caller allocates buffer; the proxy sends only its length and fills the array in place.
	 */
	boolean setPowerOn(byte[] buffer) throws RemoteException;
	void setPowerOff() throws RemoteException;
	boolean active() throws RemoteException;
	void halt() throws RemoteException;
	/**
	 * cmd is updated in place with the answer, and the int is the service's result code.
	 */
	int exchangeAPDUCmd(APDUCmd cmd) throws RemoteException;
}
