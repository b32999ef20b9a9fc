/*
 * Runs when the service binder dies: it notifies the manager's death listener if one is set, then
 * unlinks the recipient from the engine binder without touching loginState.
 */
package com.dorsaza.upos.sdk.action.device;

import android.os.IBinder;

class ServiceDeathRecipient implements IBinder.DeathRecipient {
	final DeviceServiceManager manager;
	ServiceDeathRecipient(DeviceServiceManager manager){
		this.manager = manager;
	}
	@Override
	public void binderDied() {
		if ( this.manager.deathListener != null) {
			this.manager.deathListener.binderDied();
		}
		if (this.manager.engine != null) {
			this.manager.engine.asBinder().unlinkToDeath(this.manager.deathRecipient, 0);
		}
	}
}
