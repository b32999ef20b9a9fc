/*
 * Runs one block operation on an M1 card, chosen by OperateTypeEnum. The type's int code, block
 * number, data and count go to operateBlock on the handler for the shared reader. The result is
 * stored in mRet, and a RemoteException becomes CallServiceException.
 */
package com.dorsaza.upos.sdk.action.m1;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.card.m1.OperateTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

/**
 * M1卡操作块Action
 * 
 */

public class OperateBlockAction extends Action {
	private OperateTypeEnum opType;
	private int blockNo;
	private int count;
	/**
	 * Held by reference, not copied, so later changes by the caller are seen by execute.
	 */
	private byte[] data;

	private static final String TAG = "OperateBlockAction";

	/**
	 * M1卡操作块Action 构造方法
	 *
	 * @param opType
	 *            操作标志
	 * @param blockNo
	 *            块编号
	 * @param count
	 *            操作数量
	 * @param data
	 *            写的数据
	 */
	public OperateBlockAction(OperateTypeEnum opType, int blockNo, int count,
							  byte[] data) {
		this.opType = opType;
		this.blockNo = blockNo;
		this.count = count;
		this.data = data;

	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			IccCardReader reader = DeviceServiceManager.getInstance()
					.getIccCardReader();

			// The handler takes data before count, the reverse of the constructor order; keep this
			// order when editing the call.
			mRet = DeviceServiceManager.getInstance().getEngine()
					.getM1CardHandler(reader)
					.operateBlock(opType.toInt(), blockNo, this.data, count);
		} catch (RemoteException e) {
			Log.e(TAG, "operateBlock with remote exception", e);
			throw new CallServiceException();
		}
	}

}
