package com.dalnoren.mcclient.MyMadrid.shout.integrationbridge;

/**
 * Checked, so every caller of a show screen method in ShoutIntegrationBridge must catch or declare
 * it.
 */
public class BillingNotSetException extends Exception {

	/**
	 * used to indicate events/questions should not be shown because we don't have billing set
	 */
	private static final long serialVersionUID = 1L;

}
