package com.dorsaza.upos.sdk.card.m1;

/**
 * One M1 block: its number and its data, which ReadBlockAction fills in place.
 */
public class BlockEntity {
	private int blkNo;
	private byte[] blkData;

	public BlockEntity(int blkNo, byte[] blkData) {
		this.blkNo = blkNo;
		// The array is kept by reference, so the caller sees the block data ReadBlockAction writes
		// into it.
		this.blkData = blkData;
	}

	public int getBlkNo() {
		return blkNo;
	}

	public byte[] getBlkData() {
		return blkData;
	}
}
