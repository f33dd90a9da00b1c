// Stand-in for the Cisco StadiumVision Mobile SDK, which no registry serves (see the README, Stand-ins).
package com.cisco.svm.data;

/**
 * Stand-in for the stadium video SDK (no Maven artifact): told each block of data received on a
 * data channel.
 */
public interface ISVMDataObserver {

	void onData(String channelName, byte[] data);
}
