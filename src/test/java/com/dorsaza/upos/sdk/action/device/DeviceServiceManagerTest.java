/*
 * Tests drive the device service manager through the DeviceHost fixture, which stands in for the
 * service side: login and logout, a refused login, info and control actions, and the service
 * process dying. Actions run through the static DeviceHost.run helper. The results are checked
 * against the fixture's engine fields, which record what reached the service side (account, clock,
 * installed packages, beeps). The death test depends on order: it kills the link, delivers the
 * disconnect itself, and only then expects calls to fail.
 */
package com.dorsaza.upos.sdk.action.device;

import static com.dorsaza.upos.sdk.action.DeviceHost.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ServiceConnection;

import com.dorsaza.upos.sdk.action.DeviceHost;
import com.dorsaza.upos.sdk.action.printer.GetStatusAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.system.BeeperModeEnum;
import com.dorsaza.upos.sdk.system.ModuleEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceServiceManagerTest {

	@Test
	public void loginAndLogout() throws Exception {
		DeviceHost host = new DeviceHost();
		// A successful login reports status 0, and the engine holds the account name that was
		// sent.
		assertEquals(Integer.valueOf(0), host.login("cashier01"));
		DeviceServiceManager manager = DeviceServiceManager.getInstance();
		assertEquals(LoginState.LOGINED, manager.getLoginState());
		assertEquals("cashier01", host.engine.account);

		manager.execute("logout");
		assertNull(host.engine.account);
		assertEquals(LoginState.LOGOUTED, manager.getLoginState());
		// Once logout has completed, getInstance returns null, so any test that needs the manager
		// again must log in again.
		assertNull(DeviceServiceManager.getInstance());
	}

	@Test
	public void refusedLoginReportsOneAndLogouted() throws Exception {
		DeviceHost host = new DeviceHost();
		// An empty account name is refused with status 1; unlike after a logout, getInstance still
		// returns a manager here, just in the LOGOUTED state.
		assertEquals(Integer.valueOf(1), host.login(""));
		assertEquals(LoginState.LOGOUTED, DeviceServiceManager.getInstance().getLoginState());
		assertNull(host.engine.account);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void deviceInfoAndControl() throws Exception {
		// loggedIn returns a host that is already past login, so the actions below can run
		// straight away.
		DeviceHost host = DeviceHost.loggedIn();
		Map<ModuleEnum, Object> info = (Map<ModuleEnum, Object>) run(new DeviceInfoAction());
		assertEquals("2.0.1", info.get(ModuleEnum.SDK_VER));
		assertEquals("3.1.4", info.get(ModuleEnum.FIRMWARE_VER));
		assertEquals("DS20240001", run(new ReadSnAction()));
		assertEquals("DS-1", ((JSONObject) run(new GetDeviceDetailAction())).getString("model"));
		// The auth data is the serial number read above joined to the challenge with a colon:
		// "DS20240001" plus "challenge" gives "DS20240001:challenge".
		assertEquals("DS20240001:challenge", ((Map<?, ?>) run(new AuthDeviceAction("challenge"))).get("AUTHDATA"));

		run(new SetSystemClockAction("20240501120000"));
		run(new InstallAppAction("/sdcard/pay.apk", "com.example.pay", ""));
		run(new BeepAction(BeeperModeEnum.SUCCESS));
		assertEquals("20240501120000", host.engine.clock);
		assertEquals("/sdcard/pay.apk", host.engine.installed.get("com.example.pay"));
		// The engine records each beep as the mode's integer from toInt, not as the enum.
		assertEquals(Arrays.asList(BeeperModeEnum.SUCCESS.toInt()), host.engine.beeps);
	}

	/** The service process dies: the death listener hears it, Android disconnects, calls fail. */
	@Test
	public void serviceDeath() throws Exception {
		DeviceHost host = DeviceHost.loggedIn();
		List<String> deaths = new ArrayList<String>();
		DeviceServiceManager.getInstance().setDeathListener(() -> deaths.add("died"));

		host.link.kill();
		// The death listener runs exactly once, before any disconnect is delivered.
		assertEquals(Arrays.asList("died"), deaths);
		// The test hands the disconnect to every connection bound on the application, so the
		// manager's own connection sees it as it would from Android.
		for (ServiceConnection connection : shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections()) {
			connection.onServiceDisconnected(new ComponentName("com.dorsaza.upos.uapi", "DeviceService"));
		}
		// The disconnect pushes status 1 onto the fixture's status queue, and the manager drops
		// back to LOGOUTED.
		assertEquals(Integer.valueOf(1), host.statuses.poll());
		assertEquals(LoginState.LOGOUTED, DeviceServiceManager.getInstance().getLoginState());
		// With the service gone, running any action must throw CallServiceException; reaching fail
		// means the call went through.
		try {
			run(new GetStatusAction());
			fail();
		} catch (CallServiceException expected) {
		}
	}
}
