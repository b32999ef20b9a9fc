/*
 * Tests MasterInterfaceHelper.update under Robolectric. Each run binds the update action to an
 * anonymous MasterInterface$Stub, calls update and idles the main looper. The stub reports the
 * given states to the callback and returns ret, or throws when ret is negative. Every state and
 * message the listener receives is collected in one list across the runs of a test, so the final
 * assertion checks the order of all of them.
 */
package com.dorsaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MasterInterfaceHelperTest {
	private static final String ACTION = "com.dorsaza.tss.mastercontrol.do_update";
	private final Application app = RuntimeEnvironment.getApplication();
	private final List<String> states = new ArrayList<String>();
	/**
	 * Each entry is the state and its message joined by a space, e.g. "3 开始更新".
	 */
	private final UpdateListener listener = (state, msg) -> states.add(state + " " + msg);

	/** The host's part: the update service answers update by reporting states and returning ret, or fails. */
	private void update(final int ret, final int... reported) {
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
				new Intent(ACTION).setPackage("com.dorsaza.tss.mastercontrol"),
				new ComponentName("com.dorsaza.tss.mastercontrol", "UpdateService"),
				new MasterInterface$Stub() {
					public int update(UpdateStateListener callback) throws RemoteException {
						// A negative ret makes the remote call fail instead of returning.
						if (ret < 0) {
							throw new RemoteException();
						}
						for (int s : reported) {
							callback.onStateChange(s);
						}
						return ret;
					}
				});
		new MasterInterfaceHelper().update(app, listener);
		// Runs the posted connection callback, which is where update is actually called on the
		// stub.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void updateStartsEndsAndUnbinds() {
		update(0, 3, 4);
		// Robolectric also tells the connection of the unbind, which Android does not
		assertEquals(Arrays.asList("3 开始更新", "4 更新完成"), states.subList(0, 2));
		// Exactly one unbind after a successful update.
		assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
	}

	@Test
	public void updateErrorStates() {
		update(-1);
		update(1, 7);
		// Disconnecting a bound connection reports -4 and unbinds nothing.
		shadowOf(app).getBoundServiceConnections().get(0).onServiceDisconnected(null);
		assertTrue(shadowOf(app).getUnboundServiceConnections().isEmpty());
		shadowOf(app).declareActionUnbindable(ACTION);
		update(0);
		// The run with ret 1 adds two entries: the reported 7, then -3. The failed remote call
		// gives -2, and the refused bind gives -1.
		assertEquals(Arrays.asList("-2 服务连接失败!", "7 未知错误", "-3 暂不支持此接口", "-4 连接断开", "-1 服务连接失败!"), states);
	}
}
