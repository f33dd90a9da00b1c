// Stand-in for the Cisco StadiumVision Mobile SDK, which no registry serves (see the README, Stand-ins).
package com.cisco.svm_sender;

/**
 * Stand-in for the stadium video SDK's local test sender (no Maven artifact), which would play
 * the content under a path as if the venue sent it. It only records whether it runs.
 */
public class SVMSender {

	private String path;

	public void start(String path) {
		this.path = path;
	}

	public void stop() {
		path = null;
	}

	public boolean isRunning() {
		return path != null;
	}
}
