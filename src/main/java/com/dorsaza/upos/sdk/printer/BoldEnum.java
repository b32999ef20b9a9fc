package com.dorsaza.upos.sdk.printer;

/**
 * Bold or not; toBool is the flag the printer receives.
 */
public enum BoldEnum {
	/**
	 * toBool gives true only for BOLD; the printer gets that flag, not the name.
	 */
	BOLD(true), NOT_BOLD(false);

	private final boolean bold;

	BoldEnum(boolean bold) {
		this.bold = bold;
	}

	public boolean toBool() {
		return bold;
	}
}
