/*
 * Runs the device SDK's printer, modem, scanner, serial-port, cash-box and WiFi probe actions
 * against the engine bound by a logged-in DeviceHost, one action at a time through DeviceHost.run.
 * Callbacks land in a shared results list in call order. Each test checks both that list and the
 * state the engine recorded, such as printed paper lines, buffers and counters. Events a device
 * would raise, such as a scanned code or a station report, are played by calling the engine or the
 * probe directly after the matching action.
 */
package com.dorsaza.upos.sdk.action;

import static com.dorsaza.upos.sdk.action.DeviceHost.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.dorsaza.upos.sdk.action.cashbox.OnCashBoxListenerImpl;
import com.dorsaza.upos.sdk.action.cashbox.OpenCashBoxAction;
import com.dorsaza.upos.sdk.action.modem.ClrBufferAction;
import com.dorsaza.upos.sdk.action.modem.ConnectAction;
import com.dorsaza.upos.sdk.action.modem.DisconnectAction;
import com.dorsaza.upos.sdk.action.modem.InitModemAction;
import com.dorsaza.upos.sdk.action.modem.IsConnectedAction;
import com.dorsaza.upos.sdk.action.modem.RecvAction;
import com.dorsaza.upos.sdk.action.modem.SendAction;
import com.dorsaza.upos.sdk.action.printer.CutPaperAction;
import com.dorsaza.upos.sdk.action.printer.FeedPaperAction;
import com.dorsaza.upos.sdk.action.printer.GetStatusAction;
import com.dorsaza.upos.sdk.action.printer.InitPrinterAction;
import com.dorsaza.upos.sdk.action.printer.SetBitmapAction;
import com.dorsaza.upos.sdk.action.printer.SetConfigAction;
import com.dorsaza.upos.sdk.action.printer.SetGrayAction;
import com.dorsaza.upos.sdk.action.printer.SetPrnScriptAction;
import com.dorsaza.upos.sdk.action.printer.SetPrnTextAction;
import com.dorsaza.upos.sdk.action.printer.SetPrnTplTextAction;
import com.dorsaza.upos.sdk.action.printer.SetReverseAction;
import com.dorsaza.upos.sdk.action.printer.StartPrintAction;
import com.dorsaza.upos.sdk.action.scanner.InitScannerAction;
import com.dorsaza.upos.sdk.action.scanner.StartScanAction;
import com.dorsaza.upos.sdk.action.scanner.StopScanAction;
import com.dorsaza.upos.sdk.action.wifiprobe.CloseWifiStaProbeAction;
import com.dorsaza.upos.sdk.action.wifiprobe.CloseWifiStaProbeInfoAction;
import com.dorsaza.upos.sdk.action.wifiprobe.OpenWifiStaProbeAction;
import com.dorsaza.upos.sdk.action.wifiprobe.RegisterStaCallbackAction;
import com.dorsaza.upos.sdk.action.wifiprobe.StartGetStaProbeInfoAction;
import com.dorsaza.upos.sdk.action.wifiprobe.UnregisterStaCallbackAction;
import com.dorsaza.upos.sdk.modem.DialParamEntity;
import com.dorsaza.upos.sdk.printer.BoldEnum;
import com.dorsaza.upos.sdk.printer.FeedCount;
import com.dorsaza.upos.sdk.printer.FeedUnitEnum;
import com.dorsaza.upos.sdk.printer.FontConfig;
import com.dorsaza.upos.sdk.printer.FontSizeEnum;
import com.dorsaza.upos.sdk.printer.GrayLevelEnum;
import com.dorsaza.upos.uapi.device.wifiprobe.OnSwitchListener$Stub;
import com.dorsaza.upos.uapi.device.wifiprobe.OnTaskStaListener$Stub;
import com.dorsaza.upos.uservice.DeviceService;
import com.dorsaza.upos.uservice.WiFiProbe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceSdkTest {
	private DeviceService.Engine engine;
	/**
	 * Holds the values passed to callbacks, in the order they arrive.
	 */
	private final List<Object> results = new ArrayList<Object>();

	@Before
	public void setUp() throws Exception {
		// Each test gets a fresh host and engine, logged in as a cashier.
		engine = DeviceHost.loggedIn().engine;
	}

	@Test
	public void printReceipt() throws Exception {
		assertEquals(0, run(new InitPrinterAction()));
		assertEquals(0, run(new GetStatusAction()));
		Bundle config = new Bundle();
		config.putInt("density", 3);
		run(new SetConfigAction(config));
		run(new SetGrayAction(GrayLevelEnum.LEVEL_3));
		run(new SetReverseAction());
		assertEquals(0, run(new SetPrnTextAction("TOTAL 12.00", new FontConfig(FontSizeEnum.BIG, BoldEnum.BOLD))));
		// The template is printed as given; {amount} is not filled in.
		run(new SetPrnTplTextAction("{amount}"));
		// Only the script text reaches the paper; the name footer does not.
		run(new SetPrnScriptAction("footer", "THANK YOU"));
		run(new SetBitmapAction(Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888)));
		run(new FeedPaperAction(new FeedCount(2, FeedUnitEnum.LINE)));
		run(new CutPaperAction());
		// The print callback receives 0 exactly once, before run returns.
		run(new StartPrintAction(results::add));

		assertEquals(Arrays.asList(0), results);
		// Each item leaves one paper line: text as given, the bitmap as its 8x4 size, the feed as
		// its count, and the cut as a marker.
		assertEquals(Arrays.asList("TOTAL 12.00", "{amount}", "THANK YOU", "[image 8x4]", "[feed 2 lines]", "[cut]"),
				engine.printer.paper);
		assertEquals(3, engine.printer.config.getInt("density"));
		// LEVEL_3 is stored as graylevel 3, and SetReverseAction sets reverse to true.
		assertEquals(3, engine.printer.config.getInt("graylevel"));
		assertTrue(engine.printer.config.getBoolean("reverse"));
	}

	@Test
	public void modem() throws Exception {
		Bundle params = new Bundle();
		run(new InitModemAction(params));
		DialParamEntity dial = new DialParamEntity();
		dial.setPhoneNumber1("95555");
		// The connect callback receives 0 before run returns.
		run(new ConnectAction(dial, results::add));
		assertEquals(Arrays.asList(0), results);
		assertEquals(true, run(new IsConnectedAction()));
		// Returns the number of bytes sent.
		assertEquals(3, run(new SendAction(new byte[] {1, 2, 3})));
		byte[] buffer = new byte[8];
		assertEquals(3, run(new RecvAction(buffer)));
		// The sent bytes come back on receive: 3 bytes, the last of them 3.
		assertEquals(3, buffer[2]);
		run(new SendAction(new byte[] {4}));
		run(new ClrBufferAction());
		// Clearing the buffer drops the byte sent above, so receive gives 0.
		assertEquals(0, run(new RecvAction(buffer)));
		run(new DisconnectAction());
		assertEquals(false, run(new IsConnectedAction()));
		assertEquals(params, engine.modem.params);
	}

	@Test
	public void scanner() throws Exception {
		run(new InitScannerAction(new Bundle()));
		run(new StartScanAction(1, (ret, data) -> results.add(new String(data))));
		// Plays a scanned code, which the first scan passes to its callback.
		engine.scanner.present("6901234567892");
		run(new StartScanAction(1, (ret, data) -> results.add(new String(data))));
		// The scan is stopped before the next code, so the second scan's callback never runs and
		// results keep one code.
		run(new StopScanAction());
		engine.scanner.present("6900000000000");
		assertEquals(Arrays.asList("6901234567892"), results);
	}

	@Test
	public void serialPort() throws Exception {
		// Opens /dev/ttyS1 as port 2, and the last argument of each call below is that same 2.
		assertEquals(0, run(new com.dorsaza.upos.sdk.action.serialport.ConnectAction("/dev/ttyS1", 2)));
		// Three bytes are given and 2 is returned; only 9 and 8 come back on the receive below.
		assertEquals(2, run(new com.dorsaza.upos.sdk.action.serialport.SendAction(new byte[] {9, 8, 7}, 2, 2)));
		byte[] buffer = new byte[4];
		assertEquals(2, run(new com.dorsaza.upos.sdk.action.serialport.RecvAction(buffer, 4, 100, 2)));
		// Two bytes are read into a four-byte buffer, and the rest stays zero.
		assertArrayEquals(new byte[] {9, 8, 0, 0}, buffer);
		run(new com.dorsaza.upos.sdk.action.serialport.ClrBufferAction(2));
		assertEquals(0, run(new com.dorsaza.upos.sdk.action.serialport.DisconnectAction(2)));
		// Disconnect clears the port's config.
		assertNull(engine.serialPorts.get(2).config);
	}

	@Test
	public void cashBox() throws Exception {
		run(new OpenCashBoxAction(new OnCashBoxListenerImpl() {
			@Override
			public void onOpenResult(int retCode) {
				results.add(retCode);
			}
		}));
		// The listener receives 0 once, and the engine counts one opening.
		assertEquals(Arrays.asList(0), results);
		assertEquals(1, engine.cashBoxOpened);
	}

	@Test
	public void wifiProbe() throws Exception {
		// The same probe object goes to every action and plays the station reports below.
		WiFiProbe probe = new WiFiProbe();
		OnSwitchListener$Stub switches = new OnSwitchListener$Stub() {
			public void swich(int state, String message) {
				results.add(state);
			}
		};
		OnTaskStaListener$Stub stations = new OnTaskStaListener$Stub() {
			public void getWiFiProbeOfSta(String address, String probeInfo, long timestamp) {
				results.add(address);
			}
		};
		run(new OpenWifiStaProbeAction(switches, probe));
		run(new RegisterStaCallbackAction(stations, probe));
		run(new StartGetStaProbeInfoAction(probe));
		// Reported while the station callback is registered, so its address is recorded.
		probe.sta("a4:5e:60:01:02:03", "rssi=-40");
		run(new UnregisterStaCallbackAction(stations, probe));
		// Reported after unregistering, so it is not recorded.
		probe.sta("a4:5e:60:0a:0b:0c", "rssi=-70");
		run(new CloseWifiStaProbeInfoAction(switches, probe));
		run(new CloseWifiStaProbeAction(switches, probe));
		// The list holds 1 from opening, then the first address, then 0 from each of the two close
		// calls.
		assertEquals(Arrays.asList(1, "a4:5e:60:01:02:03", 0, 0), results);
	}
}
