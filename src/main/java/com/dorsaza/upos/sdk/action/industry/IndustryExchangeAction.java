/*
 * Sends one command to an industry card and writes the reply back into the caller's Apdu. Each
 * field is copied into an IndustryCardCmd, exchangeIndustryCardCmd runs on the handler for the
 * shared reader, and the fields are copied back only when the result qualifies. The int status is
 * stored in mRet either way. A RemoteException becomes CallServiceException.
 */
package com.dorsaza.upos.sdk.action.industry;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.card.cpu.Apdu;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.industry.IndustryCardCmd;
import com.dorsaza.upos.uapi.card.industry.IndustryCardHandler;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

/**
 * IC卡交互Action
 * 
 */

public class IndustryExchangeAction extends Action {
	/**
	 * Holds the request, and execute updates it in place with the response.
	 */
	private Apdu apdu;

	private final String tag = "IndustryExchangeAction";

	/**
	 * IC卡交互Action 构造方法
	 *
	 * @param apdu
	 *            APDU指令码
	 */
	public IndustryExchangeAction(Apdu apdu) {
		this.apdu = apdu;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			IccCardReader reader = DeviceServiceManager.getInstance()
					.getIccCardReader();
			IndustryCardHandler defaultHandler = DeviceServiceManager.getInstance()
					.getEngine().getIndustryCardHandler(reader);
			// The command mirrors every Apdu field, including the output buffer and the status
			// words.
			IndustryCardCmd cmd = new IndustryCardCmd();
			cmd.setCla(apdu.getCla());
			cmd.setDataIn(apdu.getDataIn());
			cmd.setDataOut(apdu.getDataOut());
			cmd.setDataOutLen(apdu.getDataOutLen());
			cmd.setIns(apdu.getIns());
			cmd.setLc(apdu.getLc());
			cmd.setLe(apdu.getLe());
			cmd.setP1(apdu.getP1());
			cmd.setP2(apdu.getP2());
			cmd.setSwa(apdu.getSwa());
			cmd.setSwb(apdu.getSwb());
			int ret = defaultHandler.exchangeIndustryCardCmd(cmd);
			// ret不为0时，若swa与swb均不为0，仍回写结果
			if (ret == 0
					|| ((cmd.getSwa() == 0 || cmd.getSwb() == 0) == false)) {
				apdu.setCla(cmd.getCla());
				apdu.setDataIn(cmd.getDataIn());
				apdu.setDataOut(cmd.getDataOut());
				apdu.setDataOutLen(cmd.getDataOutLen());
				apdu.setIns(cmd.getIns());
				apdu.setLc(cmd.getLc());
				apdu.setLe(cmd.getLe());
				apdu.setP1(cmd.getP1());
				apdu.setP2(cmd.getP2());
				apdu.setSwa(cmd.getSwa());
				apdu.setSwb(cmd.getSwb());
			}
			// Stored regardless of copy-back, so a nonzero value with apdu unchanged means the
			// reply was discarded.
			mRet = ret;
		} catch (RemoteException e) {
			Log.d(tag, "exchangeapducmd with remote exception", e);
			throw new CallServiceException();
		}

	}

}
