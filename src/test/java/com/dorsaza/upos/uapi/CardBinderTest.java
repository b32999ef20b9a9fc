/*
 * Tests card readers and card handlers through Proxies built by RemoteBinder.proxy, so each
 * argument and result is marshalled through a Parcel. Each anonymous Stub plays the service: it
 * records what arrived in the shared seen list and writes answers into its arguments. The
 * assertions then check three things: that the out-arguments were copied back into the caller's
 * arrays and command objects, that callbacks travelled through the listener's own Proxy, and that
 * the calls happened in the expected order.
 */
package com.dorsaza.upos.uapi;

import static com.dorsaza.upos.uapi.RemoteBinder.proxy;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.RemoteException;

import com.dorsaza.upos.uapi.card.cpu.APDUCmd;
import com.dorsaza.upos.uapi.card.cpu.CPUCardHandler;
import com.dorsaza.upos.uapi.card.cpu.CPUCardHandler$Stub;
import com.dorsaza.upos.uapi.card.industry.IndustryCardCmd;
import com.dorsaza.upos.uapi.card.industry.IndustryCardHandler;
import com.dorsaza.upos.uapi.card.industry.IndustryCardHandler$Stub;
import com.dorsaza.upos.uapi.card.mifare.M1CardHandler;
import com.dorsaza.upos.uapi.card.mifare.M1CardHandler$Stub;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader$Stub;
import com.dorsaza.upos.uapi.device.reader.icc.OnSearchIccCardListener;
import com.dorsaza.upos.uapi.device.reader.icc.OnSearchIccCardListener$Stub;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardInfoEntity;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReader;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReader$Stub;
import com.dorsaza.upos.uapi.device.reader.mag.OnSearchMagCardListener;
import com.dorsaza.upos.uapi.device.reader.mag.OnSearchMagCardListener$Stub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Card readers and card handlers through their Proxies: search results come back through the
 * listener's own Proxy, power-on answers and APDU answers are copied into the caller's objects.
 */
@RunWith(RobolectricTestRunner.class)
public class CardBinderTest {
	/**
	 * Holds one entry per call or callback in arrival order; JUnit makes a new instance for each
	 * test, so the list starts empty each time.
	 */
	private final List<String> seen = new ArrayList<>();

	@Test
	public void readersSearchAndReportThroughListeners() throws RemoteException {
		// The anonymous Stub is the service side; proxy wraps it so every call on icc crosses a
		// Parcel.
		IccCardReader icc = proxy(new IccCardReader$Stub() {
			public int searchCard(OnSearchIccCardListener listener, int seconds, String[] types) throws RemoteException {
				Bundle found = new Bundle();
				found.putString("CardType", types[0]);
				// The listener here is the unmarshalled listener Proxy, so this callback crosses
				// the binder a second time before it reaches the caller's Stub.
				listener.onSearchResult(seconds, found);
				return 0;
			}
			public void stopSearch() { seen.add("icc stop"); }
			public boolean isCardExists() { return true; }
			// A null Bundle arrives as null and yields false; only a Bundle holding ok=true yields
			// true.
			public boolean setupReaderConfig(Bundle config) { return config != null && config.getBoolean("ok"); }
		}, IccCardReader$Stub::asInterface);
		MagCardReader mag = proxy(new MagCardReader$Stub() {
			public int searchCard(OnSearchMagCardListener listener, int seconds) throws RemoteException {
				MagCardInfoEntity card = new MagCardInfoEntity();
				card.setTk2("6222020000000000=2512");
				// Track 1 is never set, so it arrives as null and its valid result as 0, giving
				// "null" and "012" in the expected list.
				card.setTk2ValidResult(1);
				card.setTk3ValidResult(2);
				listener.onSearchResult(0, card);
				return 0;
			}
			public int searchCardEx(OnSearchMagCardListener listener, int seconds, Bundle ex) {
				seen.add("ex " + seconds + " " + ex.getInt("mkey_idx"));
				return 1;
			}
			public void stopSearch() { seen.add("mag stop"); }
			public void setIsCheckLrc(boolean check) { seen.add("lrc " + check); }
		}, MagCardReader$Stub::asInterface);
		Bundle config = new Bundle();
		config.putBoolean("ok", true);
		Bundle ex = new Bundle();
		ex.putInt("mkey_idx", 3);

		// The search reports the timeout as retCode and the first requested type, so the listener
		// records "icc 30 CPUCARD".
		assertEquals(0, icc.searchCard(proxy(new OnSearchIccCardListener$Stub() {
			public void onSearchResult(int retCode, Bundle bundle) { seen.add("icc " + retCode + " " + bundle.getString("CardType")); }
		}, OnSearchIccCardListener$Stub::asInterface), 30, new String[] {"CPUCARD", "M1CARD"}));
		assertTrue(icc.isCardExists());
		assertTrue(icc.setupReaderConfig(config));
		assertFalse(icc.setupReaderConfig(null));
		icc.stopSearch();
		assertEquals(0, mag.searchCard(proxy(new OnSearchMagCardListener$Stub() {
			public void onSearchResult(int retCode, MagCardInfoEntity card) {
				seen.add("mag " + retCode + " " + card.getTk1() + " " + card.getTk2() + " " + card.getTk1ValidResult() + card.getTk2ValidResult() + card.getTk3ValidResult());
			}
		}, OnSearchMagCardListener$Stub::asInterface), 30));
		// A null listener crosses the binder without error because this Stub never touches it;
		// only the seconds value and the Bundle's mkey_idx of 3 are recorded.
		assertEquals(1, mag.searchCardEx(null, 20, ex));
		mag.setIsCheckLrc(true);
		mag.stopSearch();

		// The order matches the call order because every callback runs to completion inside the
		// call that triggered it.
		assertEquals(Arrays.asList("icc 30 CPUCARD", "icc stop", "mag 0 null 6222020000000000=2512 012", "ex 20 3", "lrc true", "mag stop"), seen);
	}

	@Test
	public void cpuCardPowersOnAndAnswersApduInPlace() throws RemoteException {
		CPUCardHandler cpu = proxy(new CPUCardHandler$Stub() {
			public boolean setPowerOn(byte[] atr) { atr[0] = 0x3B; return true; }
			public void setPowerOff() { seen.add("off"); }
			public boolean active() { return true; }
			public void halt() { seen.add("halt"); }
			public int exchangeAPDUCmd(APDUCmd cmd) {
				// Bytes print signed: INS 0xA4 shows as -92 and data 0x3F,0x00 as [63, 0]; CLA and
				// P2 were never set, so they arrive as 0.
				seen.add("apdu " + cmd.getCla() + " " + cmd.getIns() + " " + cmd.getP1() + " " + cmd.getP2() + " " + cmd.getLc() + " " + Arrays.toString(cmd.getDataIn()) + " " + cmd.getLe());
				cmd.setDataOut(new byte[] {0x6F, 0x10});
				cmd.setDataOutLen(2);
				cmd.setSwa((byte) 0x90);
				return 0;
			}
		}, CPUCardHandler$Stub::asInterface);
		byte[] atr = new byte[4];
		APDUCmd cmd = new APDUCmd();
		cmd.setIns((byte) 0xA4);
		cmd.setP1((byte) 4);
		cmd.setLc(2);
		cmd.setDataIn(new byte[] {0x3F, 0x00});
		cmd.setLe(256);

		assertTrue(cpu.setPowerOn(atr));
		assertTrue(cpu.active());
		assertEquals(0, cpu.exchangeAPDUCmd(cmd));
		cpu.halt();
		cpu.setPowerOff();

		assertArrayEquals(new byte[] {0x3B, 0, 0, 0}, atr);
		assertArrayEquals(new byte[] {0x6F, 0x10}, cmd.getDataOut());
		assertEquals(2, cmd.getDataOutLen());
		assertEquals((byte) 0x90, cmd.getSwa());
		// Fields the service only read keep their values after the answer is copied back.
		assertEquals((byte) 0xA4, cmd.getIns());
		assertEquals(Arrays.asList("apdu 0 -92 4 0 2 [63, 0] 256", "halt", "off"), seen);
	}

	@Test
	public void industryCardCarriesApduAndItsOwnFields() throws RemoteException {
		IndustryCardHandler industry = proxy(new IndustryCardHandler$Stub() {
			public boolean setPowerOn(byte[] atr) { atr[1] = 9; return true; }
			public void setPowerOff() { seen.add("off"); }
			public int exchangeIndustryCardCmd(IndustryCardCmd cmd) {
				// CLA 0x80 prints as -128 and the send buffer byte 0x11 as 17, which shows that
				// the buffer written through getSendBuffer was sent.
				seen.add("cmd " + cmd.getCla() + " " + Arrays.toString(cmd.getDataIn()) + " " + cmd.getMode() + " " + cmd.getSendBuffer()[0]);
				cmd.setSwa((byte) 0x90);
				cmd.setSwb((byte) 0x01);
				cmd.getRecvBuffer()[0] = 0x55;
				cmd.setCount(1);
				return 0;
			}
			public String getCardType() { return "AT24CXX"; }
		}, IndustryCardHandler$Stub::asInterface);
		byte[] atr = new byte[2];
		IndustryCardCmd cmd = new IndustryCardCmd();
		cmd.setCla((byte) 0x80);
		cmd.setDataIn(new byte[] {1});
		cmd.setMode((byte) 2);
		// getSendBuffer returns the array the command holds, so writing element 0 sets what is
		// sent.
		cmd.getSendBuffer()[0] = 0x11;

		assertTrue(industry.setPowerOn(atr));
		assertEquals(0, industry.exchangeIndustryCardCmd(cmd));
		assertEquals("AT24CXX", industry.getCardType());
		industry.setPowerOff();

		assertArrayEquals(new byte[] {0, 9}, atr);
		assertEquals((byte) 0x90, cmd.getSwa());
		assertEquals((byte) 0x01, cmd.getSwb());
		assertEquals(0x55, cmd.getRecvBuffer()[0]);
		assertEquals(1, cmd.getCount());
		assertEquals(Arrays.asList("cmd -128 [1] 2 17", "off"), seen);
	}

	@Test
	public void m1CardAuthorisesAndReadsBlocks() throws RemoteException {
		M1CardHandler m1 = proxy(new M1CardHandler$Stub() {
			public int authority(int keyType, int blkNo, byte[] pwd, byte[] serialNo) {
				// The serial number bytes are decoded back into a string, so "A1B2" arrives
				// unchanged; the password bytes -1 are 0xFF.
				seen.add("auth " + keyType + " " + blkNo + " " + Arrays.toString(pwd) + " " + new String(serialNo));
				return 0;
			}
			public int readBlock(int blkNo, byte[] data) { data[0] = (byte) blkNo; return 16; }
			public int writeBlock(int blkNo, byte[] data) { seen.add("write " + blkNo + " " + Arrays.toString(data)); return 0; }
			public int operateBlock(int op, int blkNo, byte[] data, int count) { seen.add("op " + op + " " + blkNo + " " + Arrays.toString(data) + " " + count); return 0; }
		}, M1CardHandler$Stub::asInterface);
		byte[] block = new byte[16];

		assertEquals(0, m1.authority(0, 4, new byte[] {-1, -1}, "A1B2".getBytes()));
		assertEquals(16, m1.readBlock(5, block));
		assertEquals(0, m1.writeBlock(6, new byte[] {1, 2}));
		assertEquals(0, m1.operateBlock(1, 7, new byte[] {3}, 10));

		assertEquals(5, block[0]);
		assertEquals(Arrays.asList("auth 0 4 [-1, -1] A1B2", "write 6 [1, 2]", "op 1 7 [3] 10"), seen);
	}
}
