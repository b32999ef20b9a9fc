package com.dorsaza.upos.uservice;

import com.dorsaza.upos.uapi.device.serialport.SerialPortDriver$Stub;

/**
 * Stand-in for one serial port of the terminal's device service, wired to a far end that sends
 * back what it receives.
 */
public class SerialPort extends SerialPortDriver$Stub {
	/** What the port was opened with, null while closed. */
	public String config;
	private final Line line = new Line();

	public int connect(String config) {
		this.config = config;
		return 0;
	}

	public int send(byte[] buffer, int length) {
		return config == null ? -1 : line.send(buffer, length);
	}

	public int recv(byte[] buffer, int expectedLen, long timeout) {
		return config == null ? -1 : line.recv(buffer, expectedLen);
	}

	public int disconnect() {
		config = null;
		line.clear();
		return 0;
	}

	public void clrBuffer() {
		line.clear();
	}
}
