/*
 * Writes one M1 block through the handler on the shared IC card reader, taking the block number
 * and data from a BlockEntity. The int status is stored in mRet, and a RemoteException is logged
 * and rethrown as CallServiceException.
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
 * M1的写块Action
 * 
 */

public class WriteBlockAction extends Action {
	private BlockEntity blockEntity;

	private static final String TAG = "ReadBlockAction";

	public WriteBlockAction(BlockEntity blockEntity) {
		this.blockEntity = blockEntity;

	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			IccCardReader reader = DeviceServiceManager.getInstance()
					.getIccCardReader();

			// Block number and data come from the entity at execute time, so edits made to it
			// after construction take effect.
			int ret = DeviceServiceManager.getInstance().getEngine()
					.getM1CardHandler(reader)
					.writeBlock(blockEntity.getBlkNo(),
							blockEntity.getBlkData());
			mRet = ret;

		} catch (RemoteException e) {
			Log.d(TAG, "writeblock with remote exception", e);
			throw new CallServiceException();
		}

	}

}
