/*
 * Receives the bind callbacks for DeviceServiceManager and writes into its package-private fields.
 * On connect it stores the engine proxy, links the manager's death recipient to the binder and
 * starts LoginRunnable on a new thread. On disconnect it reports status 1 and marks the manager
 * logged out with login required again.
 */
package com.dorsaza.upos.sdk.action.device;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.uapi.engine.DeviceServiceEngine$Stub;

class DeviceServiceConnection implements ServiceConnection {

	final DeviceServiceManager manager;
	DeviceServiceConnection(DeviceServiceManager manager){
		this.manager = manager;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		try {
			Log.e("MainAction", "onServiceConnected service:" + service);
			this.manager.engine = DeviceServiceEngine$Stub.asInterface(service);
			this.manager.engine.asBinder().linkToDeath(manager.deathRecipient, 0);
			Log.e("MainAction", "onServiceConnected isNeedLogin:" + manager.needLogin);

			// The remote login runs on its own thread rather than in this callback; if linkToDeath
			// throws, the trace is printed and no login thread starts.
			new Thread(new LoginRunnable(this)).start();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Status 1 signals the service is gone.
		if (manager.statusListener != null) {
			manager.statusListener.onStatus(1);
		}
		manager.loginState = LoginState.LOGOUTED;
		manager.needLogin = true;
	}

}
