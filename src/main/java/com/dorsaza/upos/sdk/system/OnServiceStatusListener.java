package com.dorsaza.upos.sdk.system;

/**
 * Told the login result (1 means failed) and, with 1, that the service went away.
 */
public interface OnServiceStatusListener {
	/**
	 * The same 1 covers both a failed login and a lost service.
	 */
	void onStatus(int status);
}
