package com.dorsaza.upos.uservice;

import android.os.Bundle;
import android.os.RemoteException;

import com.dorsaza.upos.uapi.card.cpu.APDUCmd;
import com.dorsaza.upos.uapi.card.cpu.CPUCardHandler$Stub;
import com.dorsaza.upos.uapi.card.industry.IndustryCardCmd;
import com.dorsaza.upos.uapi.card.industry.IndustryCardHandler$Stub;
import com.dorsaza.upos.uapi.card.mifare.M1CardHandler$Stub;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader$Stub;
import com.dorsaza.upos.uapi.device.reader.icc.OnSearchIccCardListener;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for one IC card reader of the terminal's device service (contact, PSAM or contactless
 * slot) with the CPU, industry and M1 handlers of the card in it. The host-playing code puts a
 * card in with {@link #present}; a running search is told of it once.
 */
public class IccReader extends IccCardReader$Stub {
	/** M1 sector key the card is made with. */
	public static final byte[] M1_KEY = {-1, -1, -1, -1, -1, -1};
	/** The card in the slot, as the reader reports it ("CardType", "m1_sn"); null when empty. */
	public Bundle card;
	public Bundle config;
	/** The card types the running or last search asked for. */
	public String[] cardTypes;
	public boolean powered;
	private boolean authorised;
	private OnSearchIccCardListener search;
	private final Map<Integer, byte[]> blocks = new HashMap<Integer, byte[]>();

	public void present(String cardType, byte[] serialNo) throws RemoteException {
		card = new Bundle();
		card.putString("CardType", cardType);
		card.putByteArray("m1_sn", serialNo);
		OnSearchIccCardListener listener = search;
		search = null;
		if (listener != null) {
			listener.onSearchResult(0, new Bundle(card));
		}
	}

	public boolean isSearching() {
		return search != null;
	}

	public int searchCard(OnSearchIccCardListener listener, int seconds, String[] cardTypes) {
		search = listener;
		this.cardTypes = cardTypes;
		return 0;
	}

	public void stopSearch() {
		search = null;
	}

	public boolean isCardExists() {
		return card != null;
	}

	public boolean setupReaderConfig(Bundle config) {
		this.config = config;
		return config != null;
	}

	/** Powers the card and gives its reset answer: 3B, the length of the serial number, then it. */
	private boolean powerOn(byte[] buffer) {
		if (card == null) {
			return false;
		}
		byte[] serialNo = card.getByteArray("m1_sn");
		buffer[0] = 0x3B;
		buffer[1] = (byte) serialNo.length;
		System.arraycopy(serialNo, 0, buffer, 2, serialNo.length);
		powered = true;
		return true;
	}

	/** The card answers a command with its data and status 90 00; an unpowered card does not answer. */
	private int answer(APDUCmd cmd) {
		if (!powered) {
			return -1;
		}
		byte[] data = cmd.getDataIn() == null ? new byte[0] : cmd.getDataIn();
		cmd.setDataOut(data.clone());
		cmd.setDataOutLen(data.length);
		cmd.setSwa((byte) 0x90);
		cmd.setSwb((byte) 0x00);
		return 0;
	}

	private byte[] block(int blockNo) {
		if (!blocks.containsKey(blockNo)) {
			blocks.put(blockNo, new byte[16]);
		}
		return blocks.get(blockNo);
	}

	public final CPUCardHandler$Stub cpu = new CPUCardHandler$Stub() {
		public boolean setPowerOn(byte[] buffer) {
			return powerOn(buffer);
		}

		public void setPowerOff() {
			powered = false;
		}

		public boolean active() {
			return powered = card != null;
		}

		public void halt() {
		}

		public int exchangeAPDUCmd(APDUCmd cmd) {
			return answer(cmd);
		}
	};

	public final IndustryCardHandler$Stub industry = new IndustryCardHandler$Stub() {
		public boolean setPowerOn(byte[] buffer) {
			return powerOn(buffer);
		}

		public void setPowerOff() {
			powered = false;
		}

		public int exchangeIndustryCardCmd(IndustryCardCmd cmd) {
			return answer(cmd);
		}

		public String getCardType() {
			return card == null ? null : card.getString("CardType");
		}
	};

	/** Blocks are kept per reader; they can be read, written or changed once the card is authorised. */
	public final M1CardHandler$Stub m1 = new M1CardHandler$Stub() {
		public int authority(int keyType, int blockNo, byte[] key, byte[] serialNo) {
			authorised = card != null && Arrays.equals(serialNo, card.getByteArray("m1_sn")) && Arrays.equals(key, M1_KEY);
			return authorised ? 0 : 1;
		}

		public int readBlock(int blockNo, byte[] buffer) {
			if (!authorised) {
				return 1;
			}
			System.arraycopy(block(blockNo), 0, buffer, 0, Math.min(16, buffer.length));
			return 0;
		}

		public int writeBlock(int blockNo, byte[] blockData) {
			if (!authorised) {
				return 1;
			}
			System.arraycopy(blockData, 0, block(blockNo), 0, Math.min(16, blockData.length));
			return 0;
		}

		/** Increments (0) or decrements (1) the value held in the block's first four bytes by count. */
		public int operateBlock(int type, int blockNo, byte[] data, int count) {
			if (!authorised) {
				return 1;
			}
			ByteBuffer value = ByteBuffer.wrap(block(blockNo)).order(ByteOrder.LITTLE_ENDIAN);
			value.putInt(0, value.getInt(0) + (type == 0 ? count : -count));
			return 0;
		}
	};
}
