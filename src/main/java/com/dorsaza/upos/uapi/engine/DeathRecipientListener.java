package com.dorsaza.upos.uapi.engine;

/**
 * Told when the device service's binder dies.
 */
public interface DeathRecipientListener {
	/**
	 * After this call, device handles obtained from the service no longer work.
	 */
	void binderDied();
}
