package com.ixvebex.sdk;

/**
 * Thrown when a page of the service is asked for before the user has an id and a session token.
 */
public class AuthenticationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public AuthenticationException() {
		super("The user is not authenticated");
	}
}
