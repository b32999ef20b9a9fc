package com.dorsaza.upos.sdk.system;

/**
 * Device info entries; apart from SDK_VER each name is the key of its value in the service's info
 * bundle.
 */
public enum ModuleEnum {
	/**
	 * SDK_VER is never looked up in the bundle; renaming any other value breaks its lookup.
	 */
	SDK_VER, SERVICE_VER, FIRMWARE_VER, HARDWARE_VER
}
