package com.dorsaza.upos.sdk.action.device;

/**
 * A class for manager state, there is four state enum, name LOGINING LOGINED
 * LOGOUTING LOGOUTED
 */
public enum LoginState {
	/**
	 * Set in order LOGINING, LOGINED during login and LOGOUTING, LOGOUTED during logout.
	 */
	LOGINING,LOGINED,LOGOUTING,LOGOUTED
}
