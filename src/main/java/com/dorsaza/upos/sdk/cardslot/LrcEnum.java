package com.dorsaza.upos.sdk.cardslot;

/**
 * Check result of one magnetic track.
 */
public enum LrcEnum {
	PASS, NOT_PASS, NOT_VERIFY
}
