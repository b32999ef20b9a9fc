package com.dorsaza.upos.sdk.modem;

/**
 * Told the modem's result of a dial started by ConnectAction.
 */
public interface OnModemDialListener {
	/**
	 * Called from OnDialListenerWrapper on the binder thread, with the modem's code unchanged.
	 */
	void onDialResult(int retCode);
}
