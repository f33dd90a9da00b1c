/*
 * Callback notified when a stadium vision file has been updated.
 */
package com.dalnoren.mcclient.activities.stadiumvision;

public interface StadiumVisionFileListener {
	public void onFileUpdated();
}
