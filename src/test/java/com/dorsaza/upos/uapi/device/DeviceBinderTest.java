/*
 * Tests printer, modem, scanner, cash box, beeper and serial port calls through Proxies built by
 * RemoteBinder.proxy, so values cross Parcels as they would between processes. Each anonymous Stub
 * records what arrived in seen, fills out-arrays, and answers through the listener Proxy it was
 * given. The tests then check the return values, that arrays written in place come back, and the
 * exact order of everything recorded.
 */
package com.dorsaza.upos.uapi.device;

import static com.dorsaza.upos.uapi.RemoteBinder.bytes;
import static com.dorsaza.upos.uapi.RemoteBinder.proxy;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;

import com.dorsaza.upos.uapi.device.beeper.Beeper;
import com.dorsaza.upos.uapi.device.beeper.Beeper$Stub;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxDriver;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxDriver$Stub;
import com.dorsaza.upos.uapi.device.cashbox.OnCashBoxListener;
import com.dorsaza.upos.uapi.device.cashbox.OnCashBoxListener$Stub;
import com.dorsaza.upos.uapi.device.modem.DialParam;
import com.dorsaza.upos.uapi.device.modem.ModemDriver;
import com.dorsaza.upos.uapi.device.modem.ModemDriver$Stub;
import com.dorsaza.upos.uapi.device.modem.OnDialListener;
import com.dorsaza.upos.uapi.device.modem.OnDialListener$Stub;
import com.dorsaza.upos.uapi.device.printer.OnPrintListener;
import com.dorsaza.upos.uapi.device.printer.OnPrintListener$Stub;
import com.dorsaza.upos.uapi.device.printer.Printer;
import com.dorsaza.upos.uapi.device.printer.Printer$Stub;
import com.dorsaza.upos.uapi.device.scanner.InnerScanner;
import com.dorsaza.upos.uapi.device.scanner.InnerScanner$Stub;
import com.dorsaza.upos.uapi.device.scanner.OnScannedListener;
import com.dorsaza.upos.uapi.device.scanner.OnScannedListener$Stub;
import com.dorsaza.upos.uapi.device.serialport.SerialPortDriver;
import com.dorsaza.upos.uapi.device.serialport.SerialPortDriver$Stub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Printer, modem, scanner, cash box, beeper and serial port through their Proxies; each listener is
 * handed over as its own Proxy and calls back through it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceBinderTest {
	/**
	 * Collects what each Stub received, in call order; a fresh list exists for each test.
	 */
	private final List<String> seen = new ArrayList<>();

	@Test
	public void printerCallsAndPrintResult() throws RemoteException {
		Printer printer = proxy(new Printer$Stub() {
			public int initPrinter() { return 1; }
			public int getStatus() { return 2; }
			public void setConfig(Bundle config) { seen.add("gray " + config.getInt("graylevel")); }
			public int appendPrnStr(String text, int size, boolean bold) { seen.add(text + " " + size + " " + bold); return 3; }
			// The Bitmap is parcelled whole, so the service side still sees its 2x3 size.
			public int appendImage(Bitmap image) { seen.add("image " + image.getWidth() + "x" + image.getHeight()); return 4; }
			public int appendScript(String name, String content) { seen.add(name + "=" + content); return 5; }
			public int setPrnTplText(String template) { seen.add(template); return 6; }
			public void feedPaper(int count, int unit) { seen.add("feed " + count + " " + unit); }
			public void cutPaper() { seen.add("cut"); }
			// The print result code is the number of entries recorded so far: after the seven
			// calls above it is 7, giving "printed 7".
			public void startPrint(OnPrintListener listener) throws RemoteException { listener.onPrintResult(seen.size()); }
		}, Printer$Stub::asInterface);
		Bundle gray = new Bundle();
		gray.putInt("graylevel", 2);

		assertEquals(1, printer.initPrinter());
		assertEquals(2, printer.getStatus());
		printer.setConfig(gray);
		// The non-ASCII text must arrive unchanged, and the size and bold flag must keep their
		// order.
		assertEquals(3, printer.appendPrnStr("总计", 24, true));
		assertEquals(4, printer.appendImage(Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888)));
		assertEquals(5, printer.appendScript("s", "!hz l"));
		assertEquals(6, printer.setPrnTplText("<tpl/>"));
		printer.feedPaper(3, 1);
		printer.cutPaper();
		printer.startPrint(proxy(new OnPrintListener$Stub() {
			public void onPrintResult(int retCode) { seen.add("printed " + retCode); }
		}, OnPrintListener$Stub::asInterface));

		assertEquals(Arrays.asList("gray 2", "总计 24 true", "image 2x3", "s=!hz l", "<tpl/>", "feed 3 1", "cut", "printed 7"), seen);
	}

	@Test
	public void modemDialsAndExchangesData() throws RemoteException {
		// A one-element array lets the anonymous Stub hand back the DialParam exactly as it
		// arrived on the service side.
		DialParam[] dialed = new DialParam[1];
		ModemDriver modem = proxy(new ModemDriver$Stub() {
			public void initModem(Bundle params) { seen.add("init " + params.getString("mode")); }
			public void connect(DialParam param, OnDialListener listener) throws RemoteException {
				dialed[0] = param;
				listener.onDialResult(0);
			}
			public void disconnect() { seen.add("disconnect"); }
			public boolean isConnected() { return true; }
			public int send(byte[] buffer) { seen.add("send " + Arrays.toString(buffer)); return buffer.length; }
			public int recv(byte[] buffer) { buffer[0] = 7; buffer[1] = 8; return 2; }
			public void clrBuffer() { seen.add("clr"); }
		}, ModemDriver$Stub::asInterface);
		Bundle params = new Bundle();
		params.putString("mode", "sync");
		DialParam param = new DialParam();
		param.setDialNumber("95588");
		param.setWaitDialTone(true);
		param.setRetryCount(3);
		byte[] in = new byte[4];

		modem.initModem(params);
		modem.connect(param, proxy(new OnDialListener$Stub() {
			public void onDialResult(int retCode) { seen.add("dialed " + retCode); }
		}, OnDialListener$Stub::asInterface));
		assertTrue(modem.isConnected());
		assertEquals(2, modem.send(new byte[] {1, 2}));
		assertEquals(2, modem.recv(in));
		modem.clrBuffer();
		modem.disconnect();

		// Comparing the bytes each object writes to a Parcel checks every parcelled field of the
		// sent and arrived DialParam, without relying on equals.
		assertArrayEquals(bytes(param), bytes(dialed[0]));
		assertArrayEquals(new byte[] {7, 8, 0, 0}, in);
		assertEquals(Arrays.asList("init sync", "dialed 0", "send [1, 2]", "clr", "disconnect"), seen);
	}

	@Test
	public void scannerCashBoxBeeperAndSerialPort() throws RemoteException {
		InnerScanner scanner = proxy(new InnerScanner$Stub() {
			public void initScanner(Bundle config) { seen.add("scanner " + config.getInt("timeout")); }
			// The scan mode comes back as retCode, so mode 1 gives "scanned 1 6901234".
			public void startScan(int mode, OnScannedListener listener) throws RemoteException { listener.onScanResult(mode, "6901234".getBytes()); }
			public void stopScan() { seen.add("stop scan"); }
		}, InnerScanner$Stub::asInterface);
		CashBoxDriver cashBox = proxy(new CashBoxDriver$Stub() {
			public void openCashBox(OnCashBoxListener listener) throws RemoteException { listener.onOpenResult(0); }
		}, CashBoxDriver$Stub::asInterface);
		Beeper beeper = proxy(new Beeper$Stub() {
			public void beep(int mode) { seen.add("beep " + mode); }
		}, Beeper$Stub::asInterface);
		SerialPortDriver port = proxy(new SerialPortDriver$Stub() {
			public int connect(String config) { seen.add("connect " + config); return 0; }
			// The whole array [5, 6] crosses the binder, but the call returns the length argument
			// 1, not the array size.
			public int send(byte[] buffer, int length) { seen.add("port send " + Arrays.toString(buffer) + " " + length); return length; }
			public int recv(byte[] buffer, int expectedLen, long timeout) { buffer[0] = (byte) expectedLen; buffer[1] = (byte) timeout; return 2; }
			// disconnect records nothing, and its 9 is checked only as a return value.
			public int disconnect() { return 9; }
			public void clrBuffer() { seen.add("port clr"); }
		}, SerialPortDriver$Stub::asInterface);
		Bundle config = new Bundle();
		config.putInt("timeout", 30);
		byte[] in = new byte[3];

		scanner.initScanner(config);
		scanner.startScan(1, proxy(new OnScannedListener$Stub() {
			public void onScanResult(int retCode, byte[] data) { seen.add("scanned " + retCode + " " + new String(data)); }
		}, OnScannedListener$Stub::asInterface));
		scanner.stopScan();
		cashBox.openCashBox(proxy(new OnCashBoxListener$Stub() {
			public void onOpenResult(int retCode) { seen.add("opened " + retCode); }
		}, OnCashBoxListener$Stub::asInterface));
		beeper.beep(2);
		assertEquals(0, port.connect("/dev/ttyS1,115200"));
		assertEquals(1, port.send(new byte[] {5, 6}, 1));
		assertEquals(2, port.recv(in, 3, 100L));
		port.clrBuffer();
		assertEquals(9, port.disconnect());

		assertArrayEquals(new byte[] {3, 100, 0}, in);
		assertEquals(Arrays.asList("scanner 30", "scanned 1 6901234", "stop scan", "opened 0", "beep 2",
				"connect /dev/ttyS1,115200", "port send [5, 6] 1", "port clr"), seen);
	}
}
