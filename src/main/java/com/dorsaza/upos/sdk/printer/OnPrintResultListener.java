package com.dorsaza.upos.sdk.printer;

/**
 * Told the printer's result once a started print has run.
 */
public interface OnPrintResultListener {
	/**
	 * Called straight from the binder callback, so it runs off the main thread.
	 */
	void onPrintResult(int retCode);
}
