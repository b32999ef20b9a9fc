package com.dorsaza.upos.sdk.card.psam;

/**
 * A PSAM card by its slot, the index of the reader that holds it.
 */
public class PsamCard {
	private int slot;

	public PsamCard(int slot) {
		// The slot is stored as given, with no range check.
		this.slot = slot;
	}

	public int getSlot() {
		return slot;
	}
}
