package com.dorsaza.upos.sdk.action;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.dorsaza.upos.sdk.action.cardslot.ReadCardAction;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.cardslot.CardInfoEntity;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.cardslot.CardTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uservice.DeviceService;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper, the host's part for the device SDK: runs the device service stand-in as if in its
 * own process and answers the SDK's bind with a binder link to it, so engine calls cross Parcels.
 */
public class DeviceHost {
	public static final Intent INTENT = new Intent("com.dorsaza.upos.uservice").setPackage("com.dorsaza.upos.uapi");
	public final DeviceService.Engine engine;
	public final ProcessLink link;
	/** What the SDK's status listener was told. */
	public final BlockingQueue<Integer> statuses = new LinkedBlockingQueue<Integer>();

	public DeviceHost() {
		DeviceService service = Robolectric.setupService(DeviceService.class);
		engine = service.engine;
		link = new ProcessLink(service.onBind(INTENT));
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(INTENT,
				new ComponentName("com.dorsaza.upos.uapi", DeviceService.class.getName()), link);
	}

	/** A host whose caller has logged in as a cashier. */
	public static DeviceHost loggedIn() throws InterruptedException {
		DeviceHost host = new DeviceHost();
		host.login("cashier01");
		return host;
	}

	/** init and login as a caller does; gives the status the listener was told (login runs on its own thread). */
	public Integer login(String account) throws InterruptedException {
		DeviceServiceManager.init(RuntimeEnvironment.getApplication(), null, account, statuses::add);
		DeviceServiceManager.getInstance().execute("login");
		shadowOf(Looper.getMainLooper()).idle();
		return statuses.poll(10, TimeUnit.SECONDS);
	}

	public static Object run(Action action) throws CallServiceException {
		action.execute(null);
		return action.getRet();
	}

	/** A caller's card read on one slot, answered by the card the host puts in reader index. */
	public CardInfoEntity readCard(CardSlotTypeEnum slot, int index, CardTypeEnum type, byte[] serialNo) throws Exception {
		List<CardInfoEntity> cards = new ArrayList<CardInfoEntity>();
		run(new ReadCardAction(EnumSet.of(slot), EnumSet.of(type), 30, (ret, card) -> cards.add(card), null));
		engine.readers.get(index).present(type.toString(), serialNo);
		return cards.get(0);
	}

	/** The binder between the caller's and the service's process; kill() plays the service process dying. */
	public static class ProcessLink extends Binder {
		private final IBinder service;
		private final List<DeathRecipient> recipients = new ArrayList<DeathRecipient>();
		private boolean alive = true;

		ProcessLink(IBinder service) {
			this.service = service;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			if (!alive) {
				throw new DeadObjectException();
			}
			return service.transact(code, data, reply, flags);
		}

		@Override
		public void linkToDeath(DeathRecipient recipient, int flags) {
			recipients.add(recipient);
		}

		@Override
		public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
			return recipients.remove(recipient);
		}

		public void kill() {
			alive = false;
			for (DeathRecipient recipient : new ArrayList<DeathRecipient>(recipients)) {
				recipient.binderDied();
			}
		}
	}
}
