/*
 * Mutable bean of dial settings with no validation. Phone numbers are strings and times are ints,
 * and unset fields default to 0, false or null.
 */
package com.dorsaza.upos.sdk.modem;

/**
 * What ConnectAction dials with.
 */
public class DialParamEntity {
	private int connTimeOut;
	/**
	 * A separate flag from outLineNumber; setting the number does not set this flag.
	 */
	private boolean needOutLine;
	private int outDelayTime;
	private String outLineNumber;
	/**
	 * Three numbers are held in separate fields rather than a list, and any of them may be left
	 * null.
	 */
	private String phoneNumber1;
	private String phoneNumber2;
	private String phoneNumber3;

	public int getConnTimeOut() {
		return connTimeOut;
	}

	public void setConnTimeOut(int connTimeOut) {
		this.connTimeOut = connTimeOut;
	}

	public boolean isNeedOutLine() {
		return needOutLine;
	}

	public void setNeedOutLine(boolean needOutLine) {
		this.needOutLine = needOutLine;
	}

	public int getOutDelayTime() {
		return outDelayTime;
	}

	public void setOutDelayTime(int outDelayTime) {
		this.outDelayTime = outDelayTime;
	}

	public String getOutLineNumber() {
		return outLineNumber;
	}

	public void setOutLineNumber(String outLineNumber) {
		this.outLineNumber = outLineNumber;
	}

	public String getPhoneNumber1() {
		return phoneNumber1;
	}

	public void setPhoneNumber1(String phoneNumber1) {
		this.phoneNumber1 = phoneNumber1;
	}

	public String getPhoneNumber2() {
		return phoneNumber2;
	}

	public void setPhoneNumber2(String phoneNumber2) {
		this.phoneNumber2 = phoneNumber2;
	}

	public String getPhoneNumber3() {
		return phoneNumber3;
	}

	public void setPhoneNumber3(String phoneNumber3) {
		this.phoneNumber3 = phoneNumber3;
	}
}
