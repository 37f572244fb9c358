/*
 * Computes the lowercase hex SHA-1 of a string, 40 characters for the 20-byte digest.
 */
package com.pridarel.thirdparty.ysdk;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA {

	/**
	 * The hex SHA-1 of the string's UTF-8 bytes.
	 */
	public String Digest(String src) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(src.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff gives a value from 0 to 255 and %02x pads it to two digits, so byte
				// 0x0a becomes "0a".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
