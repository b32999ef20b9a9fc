/*
 * Declares the modem calls carried between the client proxy and the service stub. Every call can
 * throw RemoteException when the binder transaction fails.
 */
package com.dorsaza.upos.uapi.device.modem;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The terminal's modem: dial, exchange data, hang up.
 */
public interface ModemDriver extends IInterface {
	void initModem(Bundle params) throws RemoteException;
	void connect(DialParam param, OnDialListener listener) throws RemoteException;
	void disconnect() throws RemoteException;
	boolean isConnected() throws RemoteException;
	int send(byte[] buffer) throws RemoteException;
	/**
	 * recv fills the given array in place, and only its length is sent to the service.
	 */
	int recv(byte[] buffer) throws RemoteException;
	void clrBuffer() throws RemoteException;
}
