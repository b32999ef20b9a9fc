package com.dorsaza.upos.uservice;

import android.os.Bundle;
import android.os.RemoteException;

import com.dorsaza.upos.uapi.device.modem.DialParam;
import com.dorsaza.upos.uapi.device.modem.ModemDriver$Stub;
import com.dorsaza.upos.uapi.device.modem.OnDialListener;

/**
 * Stand-in for the modem of the terminal's device service: a dial always gets through (result 0)
 * to a far end that sends back what it receives.
 */
public class ModemDevice extends ModemDriver$Stub {
	public Bundle params;
	public boolean connected;
	private final Line line = new Line();

	public void initModem(Bundle params) {
		this.params = params;
	}

	public void connect(DialParam param, OnDialListener listener) throws RemoteException {
		connected = true;
		listener.onDialResult(0);
	}

	public void disconnect() {
		connected = false;
		line.clear();
	}

	public boolean isConnected() {
		return connected;
	}

	public int send(byte[] buffer) {
		return connected ? line.send(buffer, buffer.length) : -1;
	}

	public int recv(byte[] buffer) {
		return connected ? line.recv(buffer, buffer.length) : -1;
	}

	public void clrBuffer() {
		line.clear();
	}
}
