package com.dorsaza.upos.sdk.action.cardslot;

/**
 * State of a ReadCardAction: a card result is delivered only in START_LISTENER.
 */
public enum ReadCardState {
	LISTENED, START_ACTION, START_LISTENER
}
