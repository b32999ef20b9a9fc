package com.dorsaza.upos.sdk.printer;

/**
 * Print darkness; toInt is the "graylevel" value the printer receives.
 */
public enum GrayLevelEnum {
	/**
	 * Five levels with codes 0 to 4 are sent as "graylevel"; each code equals its ordinal.
	 */
	LEVEL_0(0), LEVEL_1(1), LEVEL_2(2), LEVEL_3(3), LEVEL_4(4);

	private final int level;

	GrayLevelEnum(int level) {
		this.level = level;
	}

	public int toInt() {
		return level;
	}
}
