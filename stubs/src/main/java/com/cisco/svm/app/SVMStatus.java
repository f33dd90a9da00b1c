// Stand-in for the Cisco StadiumVision Mobile SDK, which no registry serves (see the README, Stand-ins).
package com.cisco.svm.app;

/**
 * Stand-in for the stadium video SDK (no Maven artifact): the outcome of a player command, with
 * its message.
 */
public class SVMStatus {

	private final boolean ok;

	private final String message;

	public SVMStatus(boolean ok, String message) {
		this.ok = ok;
		this.message = message;
	}

	public boolean isOk() {
		return ok;
	}

	public String getMessage() {
		return message;
	}
}
