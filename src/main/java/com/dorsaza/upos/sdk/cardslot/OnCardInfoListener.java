/*
 * Callback receiving a read's return code and the filled CardInfoEntity.
 */
package com.dorsaza.upos.sdk.cardslot;

public interface OnCardInfoListener {
	void onCardInfo(int retCode, CardInfoEntity cardInfo);
}
