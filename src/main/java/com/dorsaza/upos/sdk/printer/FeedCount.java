package com.dorsaza.upos.sdk.printer;

/**
 * How far to feed the paper: a number of units.
 */
public class FeedCount {
	private int num;
	private FeedUnitEnum unit;

	/**
	 * num is not checked, and its meaning depends on unit: pixels or lines.
	 */
	public FeedCount(int num, FeedUnitEnum unit) {
		this.num = num;
		this.unit = unit;
	}

	public int getNum() {
		return num;
	}

	public FeedUnitEnum getUnit() {
		return unit;
	}
}
