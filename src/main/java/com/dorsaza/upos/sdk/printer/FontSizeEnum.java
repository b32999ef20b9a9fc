package com.dorsaza.upos.sdk.printer;

/**
 * Font sizes; toInt is the size code the printer receives.
 */
public enum FontSizeEnum {
	/**
	 * The printer gets the code, not the ordinal; the two match now, but only by declaration
	 * order.
	 */
	SMALL(0), NORMAL(1), BIG(2);

	private final int size;

	FontSizeEnum(int size) {
		this.size = size;
	}

	public int toInt() {
		return size;
	}
}
