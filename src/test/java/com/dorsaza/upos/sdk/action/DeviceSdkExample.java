/*
 * Prints one session with the device SDK: a login through DeviceHost, three text lines, a feed,
 * and a print whose recorded paper lines are then listed. It then prints a magnetic swipe answered
 * through a read callback and ends with logout. Each action runs synchronously via DeviceHost.run,
 * and the swipe has to come after the read that starts the search. Nothing is asserted.
 */
package com.dorsaza.upos.sdk.action;

import static com.dorsaza.upos.sdk.action.DeviceHost.run;

import com.dorsaza.upos.sdk.action.cardslot.ReadCardAction;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.action.printer.FeedPaperAction;
import com.dorsaza.upos.sdk.action.printer.SetPrnTextAction;
import com.dorsaza.upos.sdk.action.printer.StartPrintAction;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.cardslot.CardTypeEnum;
import com.dorsaza.upos.sdk.printer.BoldEnum;
import com.dorsaza.upos.sdk.printer.FeedCount;
import com.dorsaza.upos.sdk.printer.FeedUnitEnum;
import com.dorsaza.upos.sdk.printer.FontConfig;
import com.dorsaza.upos.sdk.printer.FontSizeEnum;

import java.util.EnumSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The device SDK against the device service stand-in: login, a short receipt, a swiped card.
 * Run with mvn -B test -Dtest=DeviceSdkExample.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSdkExample {

	@Test
	public void loginPrintAndSwipe() throws Exception {
		DeviceHost host = new DeviceHost();
		// login returns the status the listener received; getLoginState is read after it.
		System.out.println("login status: " + host.login("cashier01") + ", state " + DeviceServiceManager.getInstance().getLoginState());

		FontConfig font = new FontConfig(FontSizeEnum.NORMAL, BoldEnum.NOT_BOLD);
		for (String line : new String[] {"COFFEE HOUSE", "Latte        4.50", "TOTAL        4.50"}) {
			// Prints the return value of each append.
			System.out.println("append \"" + line + "\": " + run(new SetPrnTextAction(line, font)));
		}
		run(new FeedPaperAction(new FeedCount(3, FeedUnitEnum.LINE)));
		// The callback prints the print result, and the list below is what the engine recorded on
		// paper.
		run(new StartPrintAction(ret -> System.out.println("print result: " + ret)));
		for (String line : host.engine.printer.paper) {
			System.out.println("  paper| " + line);
		}

		// No card types are given. The value printed is the set of requested slots that have no
		// reader.
		System.out.println("swipe search started, slots with no reader: " + run(new ReadCardAction(EnumSet.of(CardSlotTypeEnum.SWIPE),
				EnumSet.noneOf(CardTypeEnum.class), 60, (ret, card) -> System.out.println("card read " + ret + " on "
						+ card.getmSlotType() + ": tk2 " + card.getTk2() + " (" + card.getTk2ValidResult() + "), tk3 "
						+ card.getTk3()), null)));
		// Track 1 is absent, followed by track 2 and track 3; this swipe answers the read above.
		host.engine.magReader.swipe(null, "6222021234567890=25121010000", "996222021234567890=1561560000");
		DeviceServiceManager.getInstance().execute("logout");
		// Shows the engine's account after logout.
		System.out.println("logged out, account now " + host.engine.account);
	}
}
