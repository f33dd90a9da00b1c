/*
 * Process-wide holder for one VideoPlayerController. getInstance creates the holder on first use,
 * and init always replaces it with a fresh holder and controller. destroy drops only the
 * controller, so getVideoAdHandler returns null until init runs again.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.videoadvertisements.VideoPlayerController;

public class VideoAdSingleton  {
	
	private static VideoAdSingleton mInstance;
	
	private VideoPlayerController videoAdHandler;
	
	public static VideoAdSingleton getInstance(Context context) {
		if(mInstance == null) {
			mInstance = new VideoAdSingleton(context);
		}
		return mInstance;
	}
	
	public static void init(Context context) {
		mInstance = new VideoAdSingleton(context);
	}
	
	private VideoAdSingleton(Context context) {
		videoAdHandler = new VideoPlayerController(context);
	}
	
	public VideoPlayerController getVideoAdHandler() {
		return videoAdHandler;
	}
	
	public void destroy() {
		videoAdHandler = null;
	}
	
	
}
