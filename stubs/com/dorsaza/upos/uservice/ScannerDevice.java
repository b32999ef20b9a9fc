package com.dorsaza.upos.uservice;

import android.os.Bundle;
import android.os.RemoteException;

import com.dorsaza.upos.uapi.device.scanner.InnerScanner$Stub;
import com.dorsaza.upos.uapi.device.scanner.OnScannedListener;

/**
 * Stand-in for the built-in barcode scanner of the terminal's device service. The host-playing
 * code shows it a barcode with {@link #present}; a running scan is told of it.
 */
public class ScannerDevice extends InnerScanner$Stub {
	public Bundle config;
	private OnScannedListener scan;

	public void present(String barcode) throws RemoteException {
		OnScannedListener listener = scan;
		scan = null;
		if (listener != null) {
			listener.onScanResult(0, barcode.getBytes());
		}
	}

	public void initScanner(Bundle config) {
		this.config = config;
	}

	public void startScan(int mode, OnScannedListener listener) {
		scan = listener;
	}

	public void stopScan() {
		scan = null;
	}
}
