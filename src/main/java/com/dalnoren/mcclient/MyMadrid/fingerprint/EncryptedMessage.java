/*
 * Holds a Base64 ciphertext and its initialization vector and converts the pair to and from one
 * semicolon-joined token; toString writes the format fromString reads.
 */
package com.dalnoren.mcclient.MyMadrid.fingerprint;

import java.util.StringTokenizer;

public class EncryptedMessage {
	private String encryptedText;
	private String initializationVector;

	public EncryptedMessage() {

	}
	
	public EncryptedMessage(String encryptedText, String initializationVector) {
		this.encryptedText = encryptedText;
		this.initializationVector = initializationVector;
	}

	public String getEncryptedText() {
		return encryptedText;
	}

	public void setEncryptedText(String encryptedText) {
		this.encryptedText = encryptedText;
	}

	public String getInitializationVector() {
		return initializationVector;
	}

	public void setInitializationVector(String initializationVector) {
		this.initializationVector = initializationVector;
	}
	
	/**
	 * Only null counts as missing, so empty strings still pass.
	 */
	public boolean isValid(){
		boolean result = false;
		
		if(encryptedText != null && initializationVector != null){
			result = true;
		}
		
		return result;
	}
	
	/**
	 * Takes the first two ';' tokens, and missing ones become null, so "abc" gives text "abc", a
	 * null IV and isValid false; StringTokenizer skips empty segments, so ";iv" yields text "iv".
	 */
	public static EncryptedMessage fromString(String encryptedMessageToken) {
        EncryptedMessage encryptedMessage = null;
        StringTokenizer stringTokenizer = new StringTokenizer(encryptedMessageToken, ";");

        String encryptedText = (stringTokenizer.hasMoreTokens()) ? stringTokenizer.nextToken() : null;
        String initializationVector = (stringTokenizer.hasMoreTokens()) ? stringTokenizer.nextToken() : null;

        encryptedMessage = new EncryptedMessage(encryptedText, initializationVector);
        return encryptedMessage;
    }
	
	@Override
    public String toString() {
        // A null part is written as the text "null", which fromString would read back as a value.
        return encryptedText + ";" + initializationVector;
    }
}
