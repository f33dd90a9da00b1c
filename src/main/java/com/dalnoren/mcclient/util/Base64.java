package com.dalnoren.mcclient.util;

/**
 * Base64 text of binary data (standard alphabet, padded, no line breaks).
 */
public class Base64 {

	public static String byteArrayToBase64(byte[] data) {
		return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
	}
}
