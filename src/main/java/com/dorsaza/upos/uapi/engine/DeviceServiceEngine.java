/*
 * Declares the Binder interface of the terminal's device service, which a client calls across
 * processes, hence the RemoteException on every method. A client logs in with a Bundle and an
 * account, can read device info and details, and obtains one handle per device. The three card
 * handlers are built on an IccCardReader passed in, so a caller gets that reader from
 * getIccCardReader first and hands it on.
 */
package com.dorsaza.upos.uapi.engine;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.dorsaza.upos.uapi.card.cpu.CPUCardHandler;
import com.dorsaza.upos.uapi.card.industry.IndustryCardHandler;
import com.dorsaza.upos.uapi.card.mifare.M1CardHandler;
import com.dorsaza.upos.uapi.device.beeper.Beeper;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxDriver;
import com.dorsaza.upos.uapi.device.modem.ModemDriver;
import com.dorsaza.upos.uapi.device.printer.Printer;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReader;
import com.dorsaza.upos.uapi.device.scanner.InnerScanner;
import com.dorsaza.upos.uapi.device.serialport.SerialPortDriver;

/**
 * Entry point of the terminal's device service: login and device control, and the handle of each
 * device.
 */
public interface DeviceServiceEngine extends IInterface {
	int login(Bundle bundle, String account) throws RemoteException;
	void logout() throws RemoteException;
	Bundle getDevInfo() throws RemoteException;
	Bundle getDevDetail() throws RemoteException;
	Bundle authDevice(String authData) throws RemoteException;
	void installApp(String appFilePath, String appPackageName, String appExtra) throws RemoteException;
	void setSystemClock(String clockTime) throws RemoteException;
	Beeper getBeeper() throws RemoteException;
	/**
	 * The slot picks which of the terminal's IC card readers the handle drives.
	 */
	IccCardReader getIccCardReader(int slot) throws RemoteException;
	MagCardReader getMagCardReader() throws RemoteException;
	/**
	 * This handler and the two below take the reader they work through; each is a separate view
	 * over that same reader.
	 */
	CPUCardHandler getCPUCardHandler(IccCardReader reader) throws RemoteException;
	IndustryCardHandler getIndustryCardHandler(IccCardReader reader) throws RemoteException;
	M1CardHandler getM1CardHandler(IccCardReader reader) throws RemoteException;
	ModemDriver getModemDriver() throws RemoteException;
	Printer getPrinter() throws RemoteException;
	/**
	 * The port index picks one of several serial ports, so each index yields its own driver.
	 */
	SerialPortDriver getSerialPortDriver(int portIndex) throws RemoteException;
	InnerScanner getInnerScanner() throws RemoteException;
	CashBoxDriver getCashBoxDriver() throws RemoteException;
}
