/*
 * Handles playback errors for a notification video by handing the video view, a layout and the
 * execution context to a static fragment method. The boolean that method returns is the
 * MediaPlayer error result: true marks the error as handled, and false lets the player go on to
 * call its completion listener.
 */
package com.melrarex.lavasdk.internal.notification;

import android.media.MediaPlayer;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.melrarex.lavasdk.internal.core.ExecutionContext;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    
    public final ExecutionContext context;
    public final RelativeLayout layout;
    public final VideoView videoView;
    
    public VideoErrorListener(RelativeLayout layout, VideoView videoView, ExecutionContext context) {
        this.context = context;
        this.layout = layout;
        this.videoView = videoView;
    }
    
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        return MediaNotificationFragment.onVideoError(this.context, this.layout, this.videoView, mp, what, extra);
    }
}
