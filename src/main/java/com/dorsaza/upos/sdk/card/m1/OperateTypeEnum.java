package com.dorsaza.upos.sdk.card.m1;

/**
 * Value block operations (by the action's count); toInt is the code the M1 handler receives.
 */
public enum OperateTypeEnum {
	/**
	 * These codes are sent as opType to operateBlock; changing them changes the operation.
	 */
	INCREMENT(0), DECREMENT(1);

	private final int type;

	OperateTypeEnum(int type) {
		this.type = type;
	}

	public int toInt() {
		return type;
	}
}
