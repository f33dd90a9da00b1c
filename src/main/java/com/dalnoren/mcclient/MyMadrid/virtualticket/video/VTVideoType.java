/*
 * Integer codes for kinds of video entry, kept as plain int constants rather than an enum; TITLE
 * is 99, apart from the 0 to 6 run.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket.video;

public class VTVideoType {

	public static final int CHANNEL = 0;
	public static final int LIVE_EVENT = 1;
	public static final int UCL = 2;
	public static final int TUNNEL = 3;
	public static final int MIXED_ZONE = 4;
	public static final int CHANNEL_MATCH = 5;
	public static final int VIDEO = 6;
	public static final int TITLE = 99;

}
