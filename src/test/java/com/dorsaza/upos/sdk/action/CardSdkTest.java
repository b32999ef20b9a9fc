/*
 * Checks the device SDK's card-slot, IC, industry, M1 and PSAM actions against the engine that
 * DeviceHost binds, with a cashier logged in before each test. Each action runs synchronously
 * through DeviceHost.run. Each test then plays the card by presenting it on an engine reader or by
 * swiping the magnetic reader. In these tests ICC1 is reader 1, PSAM 4 is reader 4 and RF is
 * reader 7. Read callbacks have already run when present or swipe returns, so assertions follow
 * without waiting.
 */
package com.dorsaza.upos.sdk.action;

import static com.dorsaza.upos.sdk.action.DeviceHost.run;
import static com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum.ICC1;
import static com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum.ICC2;
import static com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum.RF;
import static com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum.SWIPE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import com.dorsaza.upos.sdk.action.cardslot.CheckIcCardInsertAction;
import com.dorsaza.upos.sdk.action.cardslot.ReadCardAction;
import com.dorsaza.upos.sdk.action.cardslot.SetCardSlotConfigAction;
import com.dorsaza.upos.sdk.action.cardslot.StopReadAction;
import com.dorsaza.upos.sdk.action.ic.IcCardInitAction;
import com.dorsaza.upos.sdk.action.ic.IcExchangeAction;
import com.dorsaza.upos.sdk.action.ic.IcQuitAction;
import com.dorsaza.upos.sdk.action.industry.IndustryCardInitAction;
import com.dorsaza.upos.sdk.action.industry.IndustryExchangeAction;
import com.dorsaza.upos.sdk.action.industry.IndustryGetCardTypeAction;
import com.dorsaza.upos.sdk.action.industry.IndustryQuitAction;
import com.dorsaza.upos.sdk.action.m1.AuthorityAction;
import com.dorsaza.upos.sdk.action.m1.OperateBlockAction;
import com.dorsaza.upos.sdk.action.m1.ReadBlockAction;
import com.dorsaza.upos.sdk.action.m1.WriteBlockAction;
import com.dorsaza.upos.sdk.action.psam.PsamCardInitAction;
import com.dorsaza.upos.sdk.action.psam.PsamExchangeAction;
import com.dorsaza.upos.sdk.action.psam.PsamQuitAction;
import com.dorsaza.upos.sdk.action.psam.SetConfigAction;
import com.dorsaza.upos.sdk.card.cpu.Apdu;
import com.dorsaza.upos.sdk.card.m1.AuthEntity;
import com.dorsaza.upos.sdk.card.m1.BlockEntity;
import com.dorsaza.upos.sdk.card.m1.KeyTypeEnum;
import com.dorsaza.upos.sdk.card.m1.OperateTypeEnum;
import com.dorsaza.upos.sdk.card.psam.PsamCard;
import com.dorsaza.upos.sdk.cardslot.CardInfoEntity;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.cardslot.CardTypeEnum;
import com.dorsaza.upos.sdk.cardslot.LrcEnum;
import com.dorsaza.upos.uservice.IccReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardSdkTest {
	private DeviceHost host;
	/**
	 * Holds the cards handed to read callbacks, in arrival order; every read in a test shares it.
	 */
	private final List<CardInfoEntity> cards = new ArrayList<CardInfoEntity>();

	@Before
	public void setUp() throws Exception {
		host = DeviceHost.loggedIn();
	}

	/**
	 * Searches the given slots for magnetic or CPU cards with a timeout of 30. It returns the
	 * action's result, which is the set of requested slots that have no reader.
	 */
	private Object read(EnumSet<CardSlotTypeEnum> slots) throws Exception {
		return run(new ReadCardAction(slots, EnumSet.of(CardTypeEnum.MAG_CARD, CardTypeEnum.CPUCARD), 30,
				(ret, card) -> cards.add(card), null));
	}

	/**
	 * Builds a command with INS 0xB0 and Lc equal to the data length. The engine answers by
	 * echoing the data with status 0x90.
	 */
	private static Apdu apdu(byte... dataIn) {
		Apdu apdu = new Apdu();
		apdu.setIns((byte) 0xB0);
		apdu.setDataIn(dataIn);
		apdu.setLc(dataIn.length);
		return apdu;
	}

	private static Bundle bundle(String key, boolean value) {
		Bundle bundle = new Bundle();
		bundle.putBoolean(key, value);
		return bundle;
	}

	@Test
	public void readCardsStopAndConfigure() throws Exception {
		// ICC1, RF and SWIPE all have readers, so no slot comes back.
		assertEquals(Collections.emptySet(), read(EnumSet.of(ICC1, RF, SWIPE)));
		// Presenting a card answers the pending read at once.
		host.engine.readers.get(1).present("CPUCARD", "6222".getBytes());
		assertEquals(CardTypeEnum.CPUCARD, cards.get(0).getActuralEnterType());
		assertEquals(ICC1, cards.get(0).getmSlotType());
		assertEquals("6222", cards.get(0).getCardNo());
		// Reports the card as inserted while it stays presented on reader 1.
		assertEquals(true, run(new CheckIcCardInsertAction()));

		read(EnumSet.of(SWIPE));
		// Swipes with no track 1. The track 2 LRC passes while checking is still on.
		host.engine.magReader.swipe(null, "6222021234567890=2512", "996222021234567890");
		assertEquals("6222021234567890=2512", cards.get(1).getTk2());
		assertEquals(LrcEnum.PASS, cards.get(1).getTk2ValidResult());
		assertEquals(SWIPE, cards.get(1).getmSlotType());

		read(EnumSet.of(RF, SWIPE));
		// Stopping ends the search on every searching reader, here both RF and magnetic.
		run(new StopReadAction(null));
		assertFalse(host.engine.readers.get(7).isSearching());
		assertFalse(host.engine.magReader.isSearching());

		Map<CardSlotTypeEnum, Bundle> configs = new HashMap<CardSlotTypeEnum, Bundle>();
		configs.put(ICC1, bundle("emv", true));
		// lrc_check false switches off the magnetic reader's LRC check.
		configs.put(SWIPE, bundle("lrc_check", false));
		assertEquals(true, run(new SetCardSlotConfigAction(configs)));
		assertEquals(true, host.engine.readers.get(1).config.getBoolean("emv"));
		assertFalse(host.engine.magReader.checkLrc);
	}

	/** A slot without a reader comes back, the first card wins, a config for it fails. */
	@Test
	public void slotsWithoutReaderAndSecondResults() throws Exception {
		// ICC2 has no reader and comes back, yet the search still starts on ICC1 and SWIPE.
		assertEquals(Collections.singleton(ICC2), read(EnumSet.of(ICC1, ICC2, SWIPE)));
		host.engine.magReader.swipe(null, "6222=2512", null);
		// This card arrives after the swipe has already answered the read, so no second card is
		// recorded.
		host.engine.readers.get(1).present("CPUCARD", "6222".getBytes());
		assertEquals(1, cards.size());
		assertEquals(SWIPE, cards.get(0).getmSlotType());

		Map<CardSlotTypeEnum, Bundle> configs = new HashMap<CardSlotTypeEnum, Bundle>();
		configs.put(ICC1, bundle("emv", true));
		configs.put(ICC2, bundle("emv", true));
		// Returns false because ICC2 has no reader, yet the ICC1 config is still applied.
		assertEquals(false, run(new SetCardSlotConfigAction(configs)));
		assertEquals(true, host.engine.readers.get(1).config.getBoolean("emv"));
	}

	/** IC and contactless slots leave the magnetic type out, even of a set the caller cannot change. */
	@Test
	public void icReadOfUnmodifiableTypesLeavesMagneticOut() throws Exception {
		// MAG_CARD has to be left out for the IC slot without changing this set, because modifying
		// it would throw.
		run(new ReadCardAction(EnumSet.of(ICC1), Collections.unmodifiableSet(EnumSet.of(CardTypeEnum.MAG_CARD,
				CardTypeEnum.CPUCARD)), 30, (ret, card) -> cards.add(card), null));
		// Reader 1 was asked only for CPUCARD.
		assertArrayEquals(new String[] {"CPUCARD"}, host.engine.readers.get(1).cardTypes);
	}

	@Test
	public void cpuCard() throws Exception {
		host.readCard(ICC1, 1, CardTypeEnum.CPUCARD, new byte[] {0x11, 0x22});
		byte[] atr = new byte[4];
		assertEquals(true, run(new IcCardInitAction(atr, ICC1)));
		// The ATR is 0x3B, then serial length 2, then the serial 0x11 0x22, which fills the 4-byte
		// buffer exactly.
		assertArrayEquals(new byte[] {0x3B, 2, 0x11, 0x22}, atr);
		Apdu apdu = apdu((byte) 1, (byte) 2, (byte) 3);
		// Returns 0, echoes the data and sets status byte 0x90.
		assertEquals(0, run(new IcExchangeAction(apdu)));
		assertArrayEquals(new byte[] {1, 2, 3}, apdu.getDataOut());
		assertEquals((byte) 0x90, apdu.getSwa());

		run(new IcQuitAction());
		assertFalse(host.engine.readers.get(1).powered);
		// After quit, the card reports as not inserted.
		assertEquals(false, run(new CheckIcCardInsertAction()));
	}

	/** A reset buffer under 4 bytes fails before the card is powered. */
	@Test
	public void shortAtrBufferFailsWithoutServiceCall() throws Exception {
		host.readCard(ICC1, 1, CardTypeEnum.CPUCARD, new byte[] {0x11});
		assertEquals(false, run(new IcCardInitAction(new byte[3], ICC1)));
		// Industry init with a null buffer fails the same way.
		assertEquals(false, run(new IndustryCardInitAction(null, ICC1)));
		// Neither failed call powered reader 1.
		assertFalse(host.engine.readers.get(1).powered);
	}

	@Test
	public void industryCard() throws Exception {
		host.readCard(ICC1, 1, CardTypeEnum.AT24CXX, new byte[] {0x24});
		byte[] atr = new byte[8];
		assertEquals(true, run(new IndustryCardInitAction(atr, ICC1)));
		assertEquals(0x3B, atr[0]);
		// Gives the name of the card type that was presented.
		assertEquals("AT24CXX", run(new IndustryGetCardTypeAction()));
		Apdu apdu = apdu((byte) 7);
		assertEquals(0, run(new IndustryExchangeAction(apdu)));
		assertArrayEquals(new byte[] {7}, apdu.getDataOut());

		run(new IndustryQuitAction());
		assertFalse(host.engine.readers.get(1).powered);
	}

	@Test
	public void m1Card() throws Exception {
		// The card number used for authentication comes from this read.
		CardInfoEntity card = host.readCard(RF, 7, CardTypeEnum.M1CARD, "1A2B3C4D".getBytes());
		assertEquals(0, run(new AuthorityAction(new AuthEntity(4, KeyTypeEnum.KEY_A, IccReader.M1_KEY, card.getCardNo()))));
		byte[] data = new byte[16];
		data[0] = 50;
		data[15] = 9;
		assertEquals(0, run(new WriteBlockAction(new BlockEntity(4, data))));
		// Adds 100 to block 4, so byte 0 goes from 50 to 150, which is compared below as the
		// signed byte (byte) 150.
		assertEquals(0, run(new OperateBlockAction(OperateTypeEnum.INCREMENT, 4, 100, null)));
		BlockEntity block = new BlockEntity(4, new byte[16]);
		assertEquals(0, run(new ReadBlockAction(block)));
		assertEquals((byte) 150, block.getBlkData()[0]);
		// The increment leaves byte 15 unchanged.
		assertEquals(9, block.getBlkData()[15]);
	}

	@Test
	public void psamCard() throws Exception {
		// Puts a PSAM card with the one-byte serial 0x50 in reader 4, with no read action.
		host.engine.readers.get(4).present("CPUCARD", new byte[] {0x50});
		PsamCard psam = new PsamCard(4);
		Map<PsamCard, Bundle> configs = new HashMap<PsamCard, Bundle>();
		configs.put(psam, bundle("pps", true));
		assertEquals(true, run(new SetConfigAction(configs)));
		byte[] atr = new byte[8];
		assertEquals(true, run(new PsamCardInitAction(psam, atr)));
		// The buffer holds 0x3B, serial length 1 and the serial, and the rest of the 8-byte buffer
		// stays zero.
		assertArrayEquals(new byte[] {0x3B, 1, 0x50, 0, 0, 0, 0, 0}, atr);
		Apdu apdu = apdu((byte) 0x42);
		assertEquals(0, run(new PsamExchangeAction(psam, apdu)));
		assertEquals((byte) 0x90, apdu.getSwa());

		run(new PsamQuitAction(psam));
		// Quit powers reader 4 off.
		assertFalse(host.engine.readers.get(4).powered);
	}
}
