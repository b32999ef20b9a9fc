package com.dorsaza.upos.sdk.utils.common;

import java.nio.charset.StandardCharsets;

public class ByteUtils {
	/**
	 * Reads the bytes as ASCII characters.
	 */
	public static String ascii2Str(byte[] data) {
		// Bytes above 0x7F become the replacement character, and a null array throws.
		return new String(data, StandardCharsets.US_ASCII);
	}
}
