package com.dorsaza.upos.sdk.exception;

/**
 * Thrown by an action when its call to the device service failed with a RemoteException.
 */
public class CallServiceException extends Exception {
	/**
	 * Carries no message or cause, so the RemoteException behind it is not kept.
	 */
	private static final long serialVersionUID = 1L;
}
