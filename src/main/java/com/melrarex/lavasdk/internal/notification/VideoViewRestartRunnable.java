/*
 * A Runnable that hides the captured LVideoView's controls through a static LVideoView helper each
 * time it runs.
 */
package com.melrarex.lavasdk.internal.notification;

public final class VideoViewRestartRunnable implements Runnable {
    
    public final int kind;
    public final LVideoView videoView;
    
    public VideoViewRestartRunnable(LVideoView videoView, int kind) {
        this.kind = kind;
        this.videoView = videoView;
    }
    
    @Override
    public final void run() {
        LVideoView.hideControls(this.videoView);
    }
}
