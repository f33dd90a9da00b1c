package com.dalnoren.mcclient.billing.util;

/**
 * Base64 text of binary data (standard alphabet, padded, no line breaks).
 */
public class Base64 {

	public static String encode(byte[] source) {
		return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
	}
}
