// Stand-in for the Cisco StadiumVision Mobile SDK, which no registry serves (see the README, Stand-ins).
package com.cisco.svm.app;

import android.content.Context;
import android.content.Intent;

import com.cisco.svm.channel.SVMChannel;
import com.cisco.svm.data.ISVMDataObserver;
import com.cisco.svm.file.ISVMFileObserver;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the stadium video SDK (no Maven artifact), which receives the stadium's video,
 * data and file channels over the venue's Wi-Fi multicast. Away from such a network the service
 * is down: starting it broadcasts "com.cisco.svm.SERVICE_STATE_CHANGED" with the state
 * SVM_SERVICE_STATE_DOWN under "serviceState", no channel is ever listed and the channel
 * observers are kept but never called.
 */
public class StadiumVisionMobile {

	public enum SVMServiceState {
		SVM_SERVICE_STATE_UP, SVM_SERVICE_STATE_DOWN
	}

	private static SVMServiceState serviceState = SVMServiceState.SVM_SERVICE_STATE_DOWN;

	private static String config;

	private static final Map<String, ISVMDataObserver> dataObservers = new HashMap<String, ISVMDataObserver>();

	private static final Map<String, ISVMFileObserver> fileObservers = new HashMap<String, ISVMFileObserver>();

	public static void start(Context context) {
		serviceState = SVMServiceState.SVM_SERVICE_STATE_DOWN;
		Intent intent = new Intent("com.cisco.svm.SERVICE_STATE_CHANGED");
		intent.putExtra("serviceState", serviceState);
		context.sendBroadcast(intent);
	}

	public static void shutdown() {
		serviceState = SVMServiceState.SVM_SERVICE_STATE_DOWN;
		dataObservers.clear();
		fileObservers.clear();
	}

	public static void onResume() {
	}

	public static void onPause() {
	}

	public static void setConfig(JSONObject jsonConfig) {
		config = jsonConfig == null ? null : jsonConfig.toString();
	}

	public static void setConfigWithString(String jsonConfig) {
		config = jsonConfig;
	}

	public static SVMServiceState getServiceState() {
		return serviceState;
	}

	public static SVMChannel[] getVideoChannelArray() {
		return new SVMChannel[0];
	}

	public static SVMChannel[] getDataChannelArray() {
		return new SVMChannel[0];
	}

	public static SVMChannel[] getFileChannelArray() {
		return new SVMChannel[0];
	}

	public static void addDataChannelObserver(String channelName, ISVMDataObserver observer) {
		dataObservers.put(channelName, observer);
	}

	public static void addFileChannelObserver(String channelName, ISVMFileObserver observer) {
		fileObservers.put(channelName, observer);
	}
}
