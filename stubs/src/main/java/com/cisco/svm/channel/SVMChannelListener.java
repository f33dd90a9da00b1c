// Stand-in for the Cisco StadiumVision Mobile SDK, which no registry serves (see the README, Stand-ins).
package com.cisco.svm.channel;

/**
 * Stand-in for the stadium video SDK (no Maven artifact): the broadcast actions sent when a
 * channel list changes.
 */
public interface SVMChannelListener {

	String SVM_VIDEO_CHANNEL_LIST = "com.cisco.svm.VIDEO_CHANNEL_LIST";

	String SVM_DATA_CHANNEL_LIST = "com.cisco.svm.DATA_CHANNEL_LIST";

	String SVM_FILE_CHANNEL_LIST = "com.cisco.svm.FILE_CHANNEL_LIST";
}
