package com.dorsaza.upos.sdk.printer;

/**
 * Font of a printed text: size and bold.
 */
public class FontConfig {
	private FontSizeEnum size;
	private BoldEnum bold;

	/**
	 * Either argument may be null, since nothing here checks them.
	 */
	public FontConfig(FontSizeEnum size, BoldEnum bold) {
		this.size = size;
		this.bold = bold;
	}

	public FontSizeEnum getSize() {
		return size;
	}

	public BoldEnum getBold() {
		return bold;
	}
}
