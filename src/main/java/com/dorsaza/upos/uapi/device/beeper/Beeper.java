/*
 * Declares the single beep call that the service stub and its client proxy share.
 */
package com.dorsaza.upos.uapi.device.beeper;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The terminal's beeper.
 */
public interface Beeper extends IInterface {
	void beep(int mode) throws RemoteException;
}
