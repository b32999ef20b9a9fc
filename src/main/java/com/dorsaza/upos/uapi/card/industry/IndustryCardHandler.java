package com.dorsaza.upos.uapi.card.industry;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * An industry card on the reader it was obtained for: power, command exchange and card type.
 */
public interface IndustryCardHandler extends IInterface {
	boolean setPowerOn(byte[] buffer) throws RemoteException;
	void setPowerOff() throws RemoteException;
	int exchangeIndustryCardCmd(IndustryCardCmd cmd) throws RemoteException;
	/**
	 * Gives the card type as a string.
	 */
	String getCardType() throws RemoteException;
}
