/*
 * Tests a set of PinPad calls through a Proxy built by RemoteBinder.proxy, each chosen for a
 * different parcel shape: plain values, byte arrays in and out, an int array, a Bundle result, a
 * null array result and an input listener. Most Stub methods return fixed values. The ones under
 * test record what arrived in seen, including the listener's binder, so the test can check both
 * the values and that the same binder reached the service side.
 */
package com.dorsaza.upos.uapi.device.pinpad;

import static com.dorsaza.upos.uapi.RemoteBinder.proxy;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A representative set of PinPad calls through its Proxy, one for each parcel shape: plain values,
 * arrays in and out, an int array, a Bundle result and an input listener in either position.
 */
@RunWith(RobolectricTestRunner.class)
public class PinPadBinderTest {
	/**
	 * The list holds Objects because it mixes recorded strings with the listener binder the
	 * service receives.
	 */
	private final List<Object> seen = new ArrayList<>();

	@Test
	public void pinPadCallsCrossTheBinder() throws RemoteException {
		PinPad pinPad = proxy(new PinPad$Stub() {
			// Adding 1 to the type makes the answer differ from the argument: type 1 returns 2.
			public int initPinPad(int type) { return type + 1; }
			public int loadPlainMKey(int index, byte[] key, int length, boolean flag) { seen.add("mkey " + index + Arrays.toString(key) + length + flag); return 0; }
			public int loadEncryptMKey(int index, byte[] key, int length, int decryptIndex, boolean flag) { return 0; }
			public int loadKeyByCom(int index, int type) { return 0; }
			public int loadWKey(int masterIndex, int keyType, byte[] key, int length) { return 0; }
			public int loadPlainDesKey(int index, byte[] key, int length) { return 0; }
			public byte[] calcWKeyKCV(int masterIndex, int keyType) { return null; }
			public int desEncByWKey(int masterIndex, int keyType, byte[] input, int length, int mode, byte[] output) {
				// Fields are concatenated with no separators, so masterIndex 1, keyType 2, input
				// 0x30 (48), length 1 and mode 0 give "des 12[48]10".
				seen.add("des " + masterIndex + keyType + Arrays.toString(input) + length + mode);
				// 0x30 XOR 0x0F is 0x3F, and the second output byte is never written, so the
				// caller sees {0x3F, 0}.
				output[0] = (byte) (input[0] ^ 0x0F);
				return 8;
			}
			public byte[] getMac(int masterIndex, int keyType, int mode, byte[] input) { return null; }
			public byte[] desByPlainKey(int index, byte[] input, int length, int algorithm, int mode) { return null; }
			public byte[] desByTmsKey(int index, byte[] input, int length, int algorithm, int mode) { return null; }
			public boolean deleteMKey(int index) { return index == 3; }
			public boolean format() { return false; }
			public byte[] getRandom() { return new byte[] {4, 2}; }
			public int inputText(OnPinPadInputListener listener, int mode) { seen.add(listener.asBinder()); return mode; }
			public int inputOnlinePin(byte[] pan, int masterIndex, int mode, OnPinPadInputListener listener) {
				// "6222" + 1 + 0 concatenates to "622210"; the listener comes last in this call,
				// testing the other argument position.
				seen.add(new String(pan) + masterIndex + mode);
				seen.add(listener.asBinder());
				return 0;
			}
			public boolean isInputting() { return false; }
			public boolean cancelInput() { return false; }
			public void setTimeOut(int timeout) { }
			public void ppDispText(String text, int line) { }
			public void ppScrClr(int line) { }
			public void setSupportPinLen(int[] lengths) { seen.add(Arrays.toString(lengths)); }
			public Bundle getKSN() {
				Bundle ksn = new Bundle();
				ksn.putString("ksn", "FFFF9876543210E00001");
				return ksn;
			}
			public boolean increaseKSN(int index) { return false; }
			// Concatenating index 1, "a" and "b" gives "1ab", which shows that all three arguments
			// keep their order.
			public String getDiversifiedEncryptData(int index, String factor, String input) { return index + factor + input; }
			public String getDiversifiedDecryptData(int index, String factor, String input) { return null; }
		}, PinPad$Stub::asInterface);
		// An empty listener Stub is enough, because the service side only takes its binder and
		// never calls it back.
		OnPinPadInputListener listener = proxy(new OnPinPadInputListener$Stub() { }, OnPinPadInputListener$Stub::asInterface);
		IBinder listenerBinder = listener.asBinder();
		byte[] out = new byte[2];

		assertEquals(2, pinPad.initPinPad(1));
		assertEquals(0, pinPad.loadPlainMKey(1, new byte[] {1, 2}, 2, true));
		assertEquals(8, pinPad.desEncByWKey(1, 2, new byte[] {0x30}, 1, 0, out));
		assertTrue(pinPad.deleteMKey(3));
		assertArrayEquals(new byte[] {4, 2}, pinPad.getRandom());
		// A null byte array result arrives as null, not as an empty array.
		assertNull(pinPad.calcWKeyKCV(1, 2));
		assertEquals(5, pinPad.inputText(listener, 5));
		assertEquals(0, pinPad.inputOnlinePin("6222".getBytes(), 1, 0, listener));
		pinPad.setSupportPinLen(new int[] {4, 6});
		assertEquals("FFFF9876543210E00001", pinPad.getKSN().getString("ksn"));
		assertEquals("1ab", pinPad.getDiversifiedEncryptData(1, "a", "b"));

		assertArrayEquals(new byte[] {0x3F, 0}, out);
		assertEquals(Arrays.asList("mkey 1[1, 2]2true", "des 12[48]10", listenerBinder, "622210", listenerBinder, "[4, 6]"), seen);
		// The binder the service received in both calls is the very object behind the caller's
		// listener Proxy.
		assertSame(listenerBinder, seen.get(2));
	}
}
