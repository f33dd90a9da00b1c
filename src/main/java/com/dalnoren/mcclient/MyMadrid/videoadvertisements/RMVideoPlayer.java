/*
 * A VideoView subclass with the same STOPPED, PAUSED and PLAYING tracking, which turns start,
 * pause, resume, completion and error into PlayerCallback events. It installs its own completion
 * and error listeners through super and blocks the public setters, so outside code can observe
 * playback only through addPlayerCallback. Controls are the platform MediaController, attached for
 * content and detached for ads.
 */
package com.dalnoren.mcclient.MyMadrid.videoadvertisements;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

public class RMVideoPlayer extends VideoView implements VideoPlayerI {
    /**
     * Created once and anchored to this view; enablePlaybackControls attaches it and
     * disablePlaybackControls detaches it.
     */
    private MediaController mMediaController;
    private List<PlayerCallback> mVideoPlayerCallbacks = new ArrayList<>();
    private enum PlaybackState {
        STOPPED,
        PAUSED,
        PLAYING
    }
    private PlaybackState mPlaybackState = PlaybackState.STOPPED;

    public RMVideoPlayer(Context context) {
        this(context, null);
    }

    public RMVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RMVideoPlayer(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        mMediaController = new MediaController(getContext());
        mMediaController.setAnchorView(this);
        // super is needed because the overridden setter throws.
        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Reset returns the MediaPlayer to idle, and setDisplay rebinds this view's
                // surface, before the state becomes STOPPED and the callbacks run.
                mediaPlayer.reset();
                mediaPlayer.setDisplay(getHolder());
                mPlaybackState = PlaybackState.STOPPED;
                for (PlayerCallback callback : mVideoPlayerCallbacks) {
                    callback.onCompleted();
                }
            }
        });
        super.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mPlaybackState = PlaybackState.STOPPED;
                for (PlayerCallback callback : mVideoPlayerCallbacks) {
                    callback.onError();
                }
                return true;
            }
        });
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        // Throws so that the constructor's listener, which drives the callbacks, can't be
        // replaced.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        throw new UnsupportedOperationException();
    }

    /**
     * The event follows the prior state: STOPPED gives onPlay, PAUSED gives onResume, and PLAYING
     * gives none. MediaController's play and pause buttons also go through these overrides, since
     * setMediaController makes this view its player.
     */
    @Override
    public void start() {
        super.start();
        PlaybackState oldPlaybackState = mPlaybackState;
        mPlaybackState = PlaybackState.PLAYING;
        switch (oldPlaybackState) {
            case STOPPED:
                for (PlayerCallback callback : mVideoPlayerCallbacks) {
                    callback.onPlay();
                }
            break;
            case PAUSED:
                for (PlayerCallback callback : mVideoPlayerCallbacks) {
                    callback.onResume();
                }
            break;
            case PLAYING:
            default:
                break;
        }
    }

    public void playContent() {
        enablePlaybackControls();
        start();
    }

    public void playAd() {
        disablePlaybackControls();
        start();
    }

    @Override
    public void pause() {
        if (mPlaybackState == PlaybackState.PLAYING) {
            super.pause();
            mPlaybackState = PlaybackState.PAUSED;
            for (PlayerCallback callback : mVideoPlayerCallbacks) {
                callback.onPause();
            }
        }
    }

    @Override
    public void resume() {
        // Replaces VideoView's own resume(): it only restarts playback left PAUSED by pause(), and
        // does nothing from STOPPED.
        if (mPlaybackState == PlaybackState.PAUSED) {
            super.start();
            mPlaybackState = PlaybackState.PLAYING;
            for (PlayerCallback callback : mVideoPlayerCallbacks) {
                callback.onResume();
            }
        }
    }

    @Override
    public int getCurrentPosition() {
        // Reads 0 while STOPPED instead of asking the VideoView.
        return mPlaybackState == PlaybackState.STOPPED ? 0 : super.getCurrentPosition();
    }

    @Override
    public void stopPlayback() {
        // Stopping fires no callback; the next start() fires onPlay.
        if (mPlaybackState != PlaybackState.STOPPED) {
            super.stopPlayback();
            mPlaybackState = PlaybackState.STOPPED;
        }
    }

    @Override
    public int getDuration() {
        return mPlaybackState == PlaybackState.STOPPED ? 0 : super.getDuration();
    }

    public void disablePlaybackControls() {
        // Null detaches the controller, so no controls show while an ad plays through playAd.
        setMediaController(null);
    }

    public void enablePlaybackControls() {
        setMediaController(mMediaController);
    }

    public void addPlayerCallback(PlayerCallback callback) {
        mVideoPlayerCallbacks.add(callback);
    }

    /**
     * Removes only the first occurrence of a duplicated callback.
     */
    public void removePlayerCallback(PlayerCallback callback) {
        mVideoPlayerCallbacks.remove(callback);
    }

}
