package com.dorsaza.upos.sdk.action;

import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * One call to the device service: execute runs it, getRet gives what it stored in mRet.
 */
public abstract class Action {
	/**
	 * Null until execute stores a result; getRet returns the last value stored.
	 */
	protected Object mRet;

	public abstract void execute(String param) throws CallServiceException;

	public Object getRet() {
		return mRet;
	}
}
