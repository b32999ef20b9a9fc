package com.dorsaza.upos.uservice;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.dorsaza.upos.uapi.card.cpu.CPUCardHandler;
import com.dorsaza.upos.uapi.card.industry.IndustryCardHandler;
import com.dorsaza.upos.uapi.card.mifare.M1CardHandler;
import com.dorsaza.upos.uapi.device.beeper.Beeper;
import com.dorsaza.upos.uapi.device.beeper.Beeper$Stub;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxDriver;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxDriver$Stub;
import com.dorsaza.upos.uapi.device.cashbox.OnCashBoxListener;
import com.dorsaza.upos.uapi.device.modem.ModemDriver;
import com.dorsaza.upos.uapi.device.printer.Printer;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReader;
import com.dorsaza.upos.uapi.device.scanner.InnerScanner;
import com.dorsaza.upos.uapi.device.serialport.SerialPortDriver;
import com.dorsaza.upos.uapi.engine.DeviceServiceEngine$Stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the terminal's device service (package com.dorsaza.upos.uapi, bound with action
 * com.dorsaza.upos.uservice), the program that drives the hardware. Its engine hands out the
 * devices of this package, each keeping what it was given; the host-playing code reaches them
 * through {@link #engine} to present cards, swipes and barcodes and to read what was printed.
 */
public class DeviceService extends Service {
	public final Engine engine = new Engine();

	@Override
	public IBinder onBind(Intent intent) {
		return engine;
	}

	public static class Engine extends DeviceServiceEngine$Stub {
		/** The device's identity: serial number and module versions. */
		public final Bundle info = new Bundle();
		/** Logged-in account, null when logged out. */
		public String account;
		public String clock;
		/** Installed apps: package name to file. */
		public final Map<String, String> installed = new HashMap<String, String>();
		public final List<Integer> beeps = new ArrayList<Integer>();
		public int cashBoxOpened;
		/** Readers by index: contact slot 1, PSAM slots 4 and 5, contactless 7. */
		public final Map<Integer, IccReader> readers = new HashMap<Integer, IccReader>();
		public final MagReader magReader = new MagReader();
		public final PrinterDevice printer = new PrinterDevice();
		public final ModemDevice modem = new ModemDevice();
		public final Map<Integer, SerialPort> serialPorts = new HashMap<Integer, SerialPort>();
		public final ScannerDevice scanner = new ScannerDevice();
		private final Beeper beeper = new Beeper$Stub() {
			public void beep(int mode) {
				beeps.add(mode);
			}
		};
		private final CashBoxDriver cashBox = new CashBoxDriver$Stub() {
			public void openCashBox(OnCashBoxListener listener) throws RemoteException {
				cashBoxOpened++;
				listener.onOpenResult(0);
			}
		};

		public Engine() {
			for (int index : new int[] {1, 4, 5, 7}) {
				readers.put(index, new IccReader());
			}
			info.putString("sn", "DS20240001");
			info.putString("SERVICE_VER", "1.2.0");
			info.putString("FIRMWARE_VER", "3.1.4");
			info.putString("HARDWARE_VER", "B2");
		}

		/** Any named account is let in; an empty one is refused with 1. */
		public int login(Bundle bundle, String account) {
			if (account == null || account.isEmpty()) {
				return 1;
			}
			this.account = account;
			return 0;
		}

		public void logout() {
			account = null;
		}

		public Bundle getDevInfo() {
			return new Bundle(info);
		}

		public Bundle getDevDetail() {
			Bundle detail = new Bundle(info);
			detail.putString("model", "DS-1");
			return detail;
		}

		/** The answer to an auth request is the request signed with the serial number. */
		public Bundle authDevice(String authData) {
			Bundle answer = new Bundle();
			if (authData != null) {
				answer.putString("AUTHDATA", info.getString("sn") + ":" + authData);
			}
			return answer;
		}

		public void installApp(String appFilePath, String appPackageName, String appExtra) {
			installed.put(appPackageName, appFilePath);
		}

		public void setSystemClock(String clockTime) {
			clock = clockTime;
		}

		public Beeper getBeeper() {
			return beeper;
		}

		public IccCardReader getIccCardReader(int slot) {
			return readers.get(slot);
		}

		public MagCardReader getMagCardReader() {
			return magReader;
		}

		public CPUCardHandler getCPUCardHandler(IccCardReader reader) {
			return reader == null ? null : ((IccReader) reader).cpu;
		}

		public IndustryCardHandler getIndustryCardHandler(IccCardReader reader) {
			return reader == null ? null : ((IccReader) reader).industry;
		}

		public M1CardHandler getM1CardHandler(IccCardReader reader) {
			return reader == null ? null : ((IccReader) reader).m1;
		}

		public ModemDriver getModemDriver() {
			return modem;
		}

		public Printer getPrinter() {
			return printer;
		}

		public SerialPortDriver getSerialPortDriver(int portIndex) {
			if (!serialPorts.containsKey(portIndex)) {
				serialPorts.put(portIndex, new SerialPort());
			}
			return serialPorts.get(portIndex);
		}

		public InnerScanner getInnerScanner() {
			return scanner;
		}

		public CashBoxDriver getCashBoxDriver() {
			return cashBox;
		}
	}
}
