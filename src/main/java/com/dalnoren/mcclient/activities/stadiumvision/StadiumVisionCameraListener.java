/*
 * Callback used by the camera list to report which camera was tapped.
 */
package com.dalnoren.mcclient.activities.stadiumvision;

public interface StadiumVisionCameraListener {
	public void onCameraSelected(Object camera, int cameraNumber);
}
