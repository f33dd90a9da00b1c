/*
 * Unchecked exception that carries a message and a numeric code; RestUtils fills the code with an
 * HTTP status.
 */
package com.dalnoren.mcclient.adapters;

public class RestException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	
	
	private String msg;

	private int errorCode;

	/**
	 * The message is kept both in the superclass and in msg, which getMsg returns.
	 */
	public RestException(String msg, int errorCode) {
		super(msg);
		this.msg = msg;
		this.errorCode = errorCode;
	}
	
	
	public RestException(String msg, int errorCode, Throwable throwable) {
		super(msg, throwable);
		this.msg = msg;
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	
	public String getMsg() {
		return msg;
	}
	
}
