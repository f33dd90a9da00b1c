/*
 * Callbacks that report video playback events to an implementer: service availability, channel
 * validity, player lifecycle and buffering transitions.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket.svm;

public interface StadiumVisionPlayerListener {

    public void onServiceUp();
    public void onServiceDown();
    public void onCurrentChannelInvalid();
    public void onVideoPlayerStarted();
    public void onVideoPlayerShutdown();
    public void onBufferingActive();
    public void onBufferingInactive();
    
}
