package com.dorsaza.upos.sdk.cardslot;

/**
 * Card types; the names are what the reader reports as "CardType" and what a search asks for.
 */
public enum CardTypeEnum {
	/**
	 * Values are matched by name, so renaming one breaks matching against the reader's "CardType"
	 * string.
	 */
	MAG_CARD, AT24CXX, AT88SC102, AT88SC1604, AT88SC1608, CPUCARD, FALL_BACK, FELICA, M1CARD, SLE44X2, SLE44X8
}
