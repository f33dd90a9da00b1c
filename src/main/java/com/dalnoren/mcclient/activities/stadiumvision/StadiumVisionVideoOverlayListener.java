/*
 * Callbacks the video overlay raises when its rewind, replay, streaming or camera controls are
 * used.
 */
package com.dalnoren.mcclient.activities.stadiumvision;

public interface StadiumVisionVideoOverlayListener {

    public void onRewindClicked();

    public void onReplayClicked();

    public void onCameraSelected(Object channel, int number);

    public void onStreamingClicked();

}
