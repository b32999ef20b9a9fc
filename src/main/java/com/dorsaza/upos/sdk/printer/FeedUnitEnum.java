package com.dorsaza.upos.sdk.printer;

/**
 * Unit of a paper feed; toInt is the code the printer receives.
 */
public enum FeedUnitEnum {
	/**
	 * The printer receives these codes, so PIXEL must stay 0 and LINE must stay 1.
	 */
	PIXEL(0), LINE(1);

	private final int unit;

	FeedUnitEnum(int unit) {
		this.unit = unit;
	}

	public int toInt() {
		return unit;
	}
}
