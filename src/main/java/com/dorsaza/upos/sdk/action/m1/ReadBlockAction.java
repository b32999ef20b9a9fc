/*
 * Reads one M1 block through the handler on the shared IC card reader. It passes the entity's
 * block number and data array, stores the int status in mRet, and rethrows a RemoteException as
 * CallServiceException.
 */
package com.dorsaza.upos.sdk.action.m1;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.card.m1.BlockEntity;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

/**
 * M1的读块Action
 * 
 */

public class ReadBlockAction extends Action {
	private BlockEntity blockEntity;

	private static final String TAG = "ReadBlockAction";

	public ReadBlockAction(BlockEntity blockEntity) {
		this.blockEntity = blockEntity;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			IccCardReader reader = DeviceServiceManager.getInstance()
					.getIccCardReader();

			// The array returned by getBlkData is handed to readBlock itself, so the call works
			// against the entity's own buffer.
			int ret = DeviceServiceManager.getInstance().getEngine()
					.getM1CardHandler(reader)
					.readBlock(blockEntity.getBlkNo(), blockEntity.getBlkData());
			mRet = ret;
		} catch (RemoteException e) {
			Log.e(TAG, "readBlock with remote exception", e);
			throw new CallServiceException();
		}

	}

}
