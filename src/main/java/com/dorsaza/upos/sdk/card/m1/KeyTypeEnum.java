package com.dorsaza.upos.sdk.card.m1;

/**
 * Which M1 sector key a password is; toInt is the code the M1 handler receives.
 */
public enum KeyTypeEnum {
	/**
	 * These codes are sent as keyType to the handler's authority call, so they must stay as they
	 * are.
	 */
	KEY_A(0), KEY_B(1);

	private final int type;

	KeyTypeEnum(int type) {
		this.type = type;
	}

	public int toInt() {
		return type;
	}
}
