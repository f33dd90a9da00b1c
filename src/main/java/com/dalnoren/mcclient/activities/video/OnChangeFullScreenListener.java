/*
 * Callback told when a view enters or leaves full screen.
 */
package com.dalnoren.mcclient.activities.video;

public interface OnChangeFullScreenListener {

	public void onChangeFullScreen(boolean fullScreen);	
	
}
