// Stand-in for the Cisco StadiumVision Mobile SDK, which no registry serves (see the README, Stand-ins).
package com.cisco.svm.file;

/**
 * Stand-in for the stadium video SDK (no Maven artifact): told the local path of each file
 * received on a file channel.
 */
public interface ISVMFileObserver {

	void onFile(String channelName, String file);
}
