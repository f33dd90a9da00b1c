package com.dalnoren.mcclient.activities.shout;

/**
 * Thrown when SHOUT needs a billing client but none has been set
 * by the partner application.
 *
 */
public class BillingNotSetException extends Exception {

	private static final long serialVersionUID = 1L;

}
