package com.dorsaza.upos.uservice;

import java.util.Arrays;

/**
 * Stand-in for the far end of a modem or serial line: what is sent comes back, in order.
 */
class Line {
	private byte[] received = new byte[0];

	int send(byte[] data, int length) {
		byte[] joined = Arrays.copyOf(received, received.length + length);
		System.arraycopy(data, 0, joined, received.length, length);
		received = joined;
		return length;
	}

	int recv(byte[] buffer, int length) {
		int count = Math.min(Math.min(length, buffer.length), received.length);
		System.arraycopy(received, 0, buffer, 0, count);
		received = Arrays.copyOfRange(received, count, received.length);
		return count;
	}

	void clear() {
		received = new byte[0];
	}
}
