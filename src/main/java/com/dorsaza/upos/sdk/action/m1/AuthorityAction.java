/*
 * Authenticates access to an M1 card block through the M1 handler on the shared IC card reader.
 * The handler receives the key type as an int, the block number, the password and the serial
 * number bytes, all taken from the AuthEntity. It stores the int result in mRet and rethrows a
 * RemoteException as CallServiceException.
 */
package com.dorsaza.upos.sdk.action.m1;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.card.m1.AuthEntity;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

/**
 * M1的验证Action
 * 
 */

public class AuthorityAction extends Action {
	private AuthEntity authEntity;

	private static final String TAG = "AuthorityAction";

	public AuthorityAction(AuthEntity authEntity) {
		this.authEntity = authEntity;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			IccCardReader reader = DeviceServiceManager.getInstance()
					.getIccCardReader();
			// A null key type or serial number in authEntity throws NullPointerException here,
			// before the handler is called.
			int ret = DeviceServiceManager.getInstance().getEngine()
					.getM1CardHandler(reader)
					.authority(authEntity.getKeyType().toInt(),
							authEntity.getBlkNo(), authEntity.getPwd(),
							authEntity.getSerialNo().getBytes());
			mRet = ret;
		} catch (RemoteException e) {
			Log.e(TAG, "authority with remote exception", e);
			throw new CallServiceException();
		}
	}

}
