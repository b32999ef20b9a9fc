/*
 * Declares the printer calls that Printer$Stub dispatches by transaction code; the stub reads each
 * method's arguments in the order of its parameters here, for example appendPrnStr as text, then
 * fontSize, then bold.
 */
package com.dorsaza.upos.uapi.device.printer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The terminal's printer: content is appended first, then startPrint prints it and reports to the
 * listener.
 */
public interface Printer extends IInterface {
	int initPrinter() throws RemoteException;
	int getStatus() throws RemoteException;
	void setConfig(Bundle config) throws RemoteException;
	int appendPrnStr(String text, int fontSize, boolean bold) throws RemoteException;
	int appendImage(Bitmap image) throws RemoteException;
	int appendScript(String scriptName, String scriptContent) throws RemoteException;
	int setPrnTplText(String template) throws RemoteException;
	void feedPaper(int count, int unit) throws RemoteException;
	void cutPaper() throws RemoteException;
	void startPrint(OnPrintListener listener) throws RemoteException;
}
