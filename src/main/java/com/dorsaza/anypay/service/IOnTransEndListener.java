package com.dorsaza.anypay.service;

/**
 * Told once when a pay-service transaction ends, with the result JSON as a string.
 */
public interface IOnTransEndListener {
	/**
	 * Reached through ProcessListenerImpl only while this is set as AppHelper.endListener.
	 */
	void onEnd(String result);
}
