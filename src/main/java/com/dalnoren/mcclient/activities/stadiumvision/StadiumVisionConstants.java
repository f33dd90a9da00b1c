/*
 * Shared static settings for stadium video: a local stream sender and scaling mode.
 */
package com.dalnoren.mcclient.activities.stadiumvision;

public class StadiumVisionConstants {
	
	public static boolean USE_LOCAL_SENDER = false;
	public static String LOCAL_SENDER_PATH = "/sdcard/svm.stream";
	public static int VIDEO_SCALING_MODE = 2;

}
