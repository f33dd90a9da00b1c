// Stand-in for the vendor video player library (com.microsoft.rmvideoplayer), which no registry
// serves. Only the members the app calls. A plain player: the video plays in a platform VideoView;
// the ads of a VideoModel are not shown (the ad service cannot be had here).
package com.microsoft.rmvideoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.microsoft.rmvideoplayer.error.PlayerError;

/**
 * Plays one VideoModel at a time and reports its events to the listener set last.
 */
public class AdsVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private VideoEventListener listener;
    private VideoModel current;
    private MediaControllerI.FullScreenListener fullScreenListener;
    private boolean fullScreenEnabled = true;
    private boolean fullScreen;

    public AdsVideoPlayer(Context context) {
        this(context, null);
    }

    public AdsVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(mp -> {
            if (listener != null) listener.onPlay(current);
        });
        videoView.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onComplete(current);
                listener.onPlaylistCompleted();
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            PlayerError error = new PlayerError("playback error " + what + "/" + extra);
            if (listener != null) listener.onError(current, error);
            return true;
        });
    }

    public void setFullScreenEnabled(boolean enabled) {
        fullScreenEnabled = enabled;
    }

    public void setFullScreenListener(MediaControllerI.FullScreenListener listener) {
        fullScreenListener = listener;
    }

    /**
     * Full screen is a state the listener is told of; laying the player out over the screen is
     * left to it.
     */
    public void goToFullScreen() {
        setFullScreen(true);
    }

    public void exitFullScreen() {
        setFullScreen(false);
    }

    private void setFullScreen(boolean fullScreen) {
        if (fullScreenEnabled && this.fullScreen != fullScreen) {
            this.fullScreen = fullScreen;
            if (fullScreenListener != null) fullScreenListener.onFullScreen(fullScreen);
        }
    }

    public void setListener(VideoEventListener listener) {
        this.listener = listener;
    }

    public void play(VideoModel videoModel) {
        current = videoModel;
        videoView.setVideoURI(Uri.parse(videoModel.getUrl()));
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public void resume() {
        videoView.start();
    }
}
