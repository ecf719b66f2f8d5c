/*
 * Each constant carries the standard algorithm name string that getValue returns.
 */
package com.amazon.identity.auth.device.utils;

public enum HashAlgorithm {
	MD5("MD5"),
	SHA_256("SHA-256");
	
	private String value;
	
	private HashAlgorithm(final String algValue) {
		this.value = algValue;
	}
	
	public String getValue() {
		return this.value;
	}
}
