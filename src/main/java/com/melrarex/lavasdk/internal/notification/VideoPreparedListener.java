/*
 * Once a notification video's media is ready to play, passes the prepared MediaPlayer with the
 * video view, a layout and the execution context to a static fragment method.
 */
package com.melrarex.lavasdk.internal.notification;

import android.media.MediaPlayer;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.melrarex.lavasdk.internal.core.ExecutionContext;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    
    public final ExecutionContext context;
    public final VideoView videoView;
    public final RelativeLayout layout;
    
    public VideoPreparedListener(RelativeLayout layout, VideoView videoView, ExecutionContext context) {
        this.context = context;
        this.videoView = videoView;
        this.layout = layout;
    }
    
    @Override
    public final void onPrepared(MediaPlayer mp) {
        // The handler takes the video view before the layout, the reverse of the constructor's
        // order, so the arguments are reordered here.
        MediaNotificationFragment.onVideoPrepared(this.context, this.videoView, this.layout, mp);
    }
}
