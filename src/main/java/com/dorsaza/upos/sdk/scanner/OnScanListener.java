package com.dorsaza.upos.sdk.scanner;

/**
 * Told what a scan started by StartScanAction read.
 */
public interface OnScanListener {
	/**
	 * Called straight from the binder callback, so it runs off the main thread.
	 */
	void onScanResult(int retCode, byte[] data);
}
