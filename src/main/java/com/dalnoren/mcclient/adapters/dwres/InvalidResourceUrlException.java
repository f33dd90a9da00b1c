package com.dalnoren.mcclient.adapters.dwres;

/**
 * Exception thrown when an invalid resource URL is given for download.
 */
public class InvalidResourceUrlException extends RuntimeException {

	private static final String MSG = "Invalid resource for download: ";

	/**
	 * The message is the fixed prefix followed by the URL. A null URL shows as "null".
	 */
	public InvalidResourceUrlException(String resourceUrl) {
		super(MSG + resourceUrl);
	}

	public InvalidResourceUrlException(String resourceUrl, Throwable t) {
		super(MSG + resourceUrl, t);
	}

}
