/*
 * Powers on an industry card through IndustryCardHandler on the shared IC card reader. The card's
 * reset info is copied into the caller's atr array, and success is recorded in mRet. A
 * RemoteException is rethrown as CallServiceException.
 */
package com.dorsaza.upos.sdk.action.industry;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.industry.IndustryCardHandler;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

/**
 * IC卡初始化Action
 * 
 */

public class IndustryCardInitAction extends Action {
	/**
	 * Caller-owned array that receives the reset info in place.
	 */
	private byte[] atr;
	private CardSlotTypeEnum slotType;

	private static final String TAG = "IndustryCardInitAction";

	/**
	 * IC卡初始化Action 构造方法
	 *
	 * @param atr
	 *            复位信息，大小至少为4
	 * @param slotType
	 *            卡槽类型
	 */
	public IndustryCardInitAction(byte[] atr, CardSlotTypeEnum slotType) {
		this.atr = atr;
		this.slotType = slotType;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			// A null array or one shorter than 4 bytes sets mRet false without touching the
			// device.
			if (atr == null || atr.length < 4) {
				mRet = false;
				Log.e(TAG, "active fail,mAtr is null");
				return;
			}

			IccCardReader reader = DeviceServiceManager.getInstance()
					.getIccCardReader();
			IndustryCardHandler defaultHandler = DeviceServiceManager.getInstance()
					.getEngine().getIndustryCardHandler(reader);

				// setPowerOn fills this 512-byte scratch buffer rather than atr directly.
				byte[] resetInfo = new byte[512];
				boolean ret = defaultHandler.setPowerOn(resetInfo);
				Log.e(TAG, "setPowerOn success:" + ret);
				if (!ret) {
					mRet = false;
					return;
				}
				// Copies min(512, atr.length) bytes; an 8-byte atr gets the first 8 bytes.
				System.arraycopy(resetInfo, 0, atr, 0,
						resetInfo.length > atr.length ? atr.length
								: resetInfo.length);
				mRet = ret;
		} catch (RemoteException e) {
			Log.e(TAG, "ic init with remote exception", e);
			throw new CallServiceException();
		}
	}

}
