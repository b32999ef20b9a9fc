/*
 * Holds one M1 block authentication request. The fields are set only in the constructor, and
 * getPwd hands out the same array it was given.
 */
package com.dorsaza.upos.sdk.card.m1;

/**
 * What AuthorityAction authenticates an M1 block with.
 */
public class AuthEntity {
	private int blkNo;
	private KeyTypeEnum keyType;
	private byte[] pwd;
	private String serialNo;

	public AuthEntity(int blkNo, KeyTypeEnum keyType, byte[] pwd, String serialNo) {
		this.blkNo = blkNo;
		this.keyType = keyType;
		this.pwd = pwd;
		this.serialNo = serialNo;
	}

	public int getBlkNo() {
		return blkNo;
	}

	public KeyTypeEnum getKeyType() {
		return keyType;
	}

	public byte[] getPwd() {
		return pwd;
	}

	public String getSerialNo() {
		return serialNo;
	}
}
