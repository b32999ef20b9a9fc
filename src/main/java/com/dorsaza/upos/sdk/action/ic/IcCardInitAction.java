/*
 * Powers up or activates a CPU card through the IC card reader held by DeviceServiceManager and
 * records success in mRet. A contactless (RF) slot goes through active(). Any other slot goes
 * through setPowerOn, which fills a scratch buffer, and the leading bytes of that buffer are
 * copied into the caller's atr array. A RemoteException from the service is logged and rethrown as
 * CallServiceException.
 */
package com.dorsaza.upos.sdk.action.ic;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.cpu.CPUCardHandler;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

/**
 * IC卡初始化Action
 * 
 */

public class IcCardInitAction extends Action {
	/**
	 * Caller-owned array; on a successful non-RF power-on its leading bytes are overwritten with
	 * the reset info, so the caller reads the result through the array it passed in.
	 */
	private byte[] atr;
	private CardSlotTypeEnum slotType;

	private static final String TAG = "IcCardInitAction";

	/**
	 * IC卡初始化Action 构造方法
	 *
	 * @param atr
	 *            复位信息，大小至少为4
	 * @param slotType
	 *            卡槽类型
	 */
	public IcCardInitAction(byte[] atr, CardSlotTypeEnum slotType) {
		this.atr = atr;
		this.slotType = slotType;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			// A null array or one shorter than 4 bytes fails with mRet false before any device
			// call.
			if (atr == null || atr.length < 4) {
				mRet = false;
				Log.e(TAG, "active fail,mAtr is null");
				return;
			}

			IccCardReader reader = DeviceServiceManager.getInstance()
					.getIccCardReader();
			CPUCardHandler cpuHandler = DeviceServiceManager.getInstance()
					.getEngine().getCPUCardHandler(reader);

			// The RF path leaves atr untouched.
			if (CardSlotTypeEnum.RF == slotType) {
				boolean ret = cpuHandler.active();
				Log.e(TAG, "active success:" + ret);
				mRet = ret;
			} else {
				byte[] resetInfo = new byte[512];
				boolean ret = cpuHandler.setPowerOn(resetInfo);
				Log.e(TAG, "setPowerOn success:" + ret);
				// On power-on failure atr keeps its old contents.
				if (!ret) {
					mRet = false;
					return;
				}
				// Copies min(512, atr.length) bytes, so a 32-byte atr receives the first 32 bytes
				// of the reset info and never overflows.
				System.arraycopy(resetInfo, 0, atr, 0,
						resetInfo.length > atr.length ? atr.length
								: resetInfo.length);
				mRet = ret;
			}
		} catch (RemoteException e) {
			Log.e(TAG, "ic init with remote exception", e);
			throw new CallServiceException();
		}
	}

}
