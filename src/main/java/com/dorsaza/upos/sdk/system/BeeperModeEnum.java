package com.dorsaza.upos.sdk.system;

/**
 * Beep kinds; toInt is the mode code the beeper receives.
 */
public enum BeeperModeEnum {
	/**
	 * The beeper receives these codes, so changing a number changes which beep plays.
	 */
	NORMAL(0), SUCCESS(1), FAIL(2);

	private final int mode;

	BeeperModeEnum(int mode) {
		this.mode = mode;
	}

	public int toInt() {
		return mode;
	}
}
