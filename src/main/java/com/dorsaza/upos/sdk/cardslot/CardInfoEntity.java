/*
 * Mutable bean of card read results with no logic. Each getter returns what its setter stored, and
 * any field that is never set stays null.
 */
package com.dorsaza.upos.sdk.cardslot;

/**
 * What a card read found, filled by the read card actions and handed to OnCardInfoListener.
 */
public class CardInfoEntity {
	private CardTypeEnum acturalEnterType;
	/**
	 * The accessors keep this field's m prefix (getmSlotType, setmSlotType), so callers depend on
	 * that exact spelling.
	 */
	private CardSlotTypeEnum mSlotType;
	private String cardNo;
	/**
	 * Stored and returned as the same array, not a copy.
	 */
	private byte[] cardOther;
	private String tk1;
	private String tk2;
	private String tk3;
	/**
	 * One check result per track, held apart from the track text; nothing here ties a result to
	 * whether its track is set.
	 */
	private LrcEnum tk1ValidResult;
	private LrcEnum tk2ValidResult;
	private LrcEnum tk3ValidResult;

	public CardTypeEnum getActuralEnterType() {
		return acturalEnterType;
	}

	public void setActuralEnterType(CardTypeEnum acturalEnterType) {
		this.acturalEnterType = acturalEnterType;
	}

	public CardSlotTypeEnum getmSlotType() {
		return mSlotType;
	}

	public void setmSlotType(CardSlotTypeEnum mSlotType) {
		this.mSlotType = mSlotType;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public byte[] getCardOther() {
		return cardOther;
	}

	public void setCardOther(byte[] cardOther) {
		this.cardOther = cardOther;
	}

	public String getTk1() {
		return tk1;
	}

	public void setTk1(String tk1) {
		this.tk1 = tk1;
	}

	public String getTk2() {
		return tk2;
	}

	public void setTk2(String tk2) {
		this.tk2 = tk2;
	}

	public String getTk3() {
		return tk3;
	}

	public void setTk3(String tk3) {
		this.tk3 = tk3;
	}

	public LrcEnum getTk1ValidResult() {
		return tk1ValidResult;
	}

	public void setTk1ValidResult(LrcEnum tk1ValidResult) {
		this.tk1ValidResult = tk1ValidResult;
	}

	public LrcEnum getTk2ValidResult() {
		return tk2ValidResult;
	}

	public void setTk2ValidResult(LrcEnum tk2ValidResult) {
		this.tk2ValidResult = tk2ValidResult;
	}

	public LrcEnum getTk3ValidResult() {
		return tk3ValidResult;
	}

	public void setTk3ValidResult(LrcEnum tk3ValidResult) {
		this.tk3ValidResult = tk3ValidResult;
	}
}
