/*
 * A full-screen player view: a FrameLayout stacking a VideoView and a CustomMediaController, both
 * filling the frame. It tracks its own STOPPED, PAUSED or PLAYING state. Each control call checks
 * and updates that state, and the change decides which PlayerCallback event fires, so repeated
 * calls don't fire an event twice. playAd and playContent differ only in whether the controller is
 * disabled before starting. The VideoView's completion and error listeners return the state to
 * STOPPED and notify callbacks.
 */
package com.dalnoren.mcclient.MyMadrid.videoadvertisements;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

public class RMFullScreenVideoPlayer extends FrameLayout implements VideoPlayerI {
    private VideoView mVideoView;
    private CustomMediaController mediaController;
    /**
     * Listeners for playback events, notified in the order they were added; a callback added twice
     * gets each event twice.
     */
    private List<PlayerCallback> mVideoPlayerCallbacks = new ArrayList<>();
    private enum PlaybackState {
        STOPPED,
        PAUSED,
        PLAYING
    }
    /**
     * Starts STOPPED, so the first start() fires onPlay. While STOPPED, position and duration are
     * reported as 0 without asking the VideoView.
     */
    private PlaybackState mPlaybackState = PlaybackState.STOPPED;

    public RMFullScreenVideoPlayer(Context context) {
        this(context, null);
    }

    public RMFullScreenVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RMFullScreenVideoPlayer(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        mVideoView = new VideoView(context);
        mediaController = new CustomMediaController(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        mVideoView.setLayoutParams(params);
        mediaController.setLayoutParams(params);
        addView(mVideoView);
        // The controller is added second so it draws over the video; controls stay disabled until
        // playContent.
        addView(mediaController);
        mediaController.setMediaPlayer(mVideoView);
        mediaController.setAnchorView(mVideoView);
        disablePlaybackControls();
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mPlaybackState = PlaybackState.STOPPED;
                // reset returns the MediaPlayer to idle, and setDisplay binds it again to this
                // VideoView's surface before the callbacks run.
                mediaPlayer.reset();
                mediaPlayer.setDisplay(mVideoView.getHolder());
                for (PlayerCallback callback : mVideoPlayerCallbacks) {
                    callback.onCompleted();
                }
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mPlaybackState = PlaybackState.STOPPED;
                for (PlayerCallback callback : mVideoPlayerCallbacks) {
                    callback.onError();
                }
                // Returning true marks the error as handled, so no completion callback follows it.
                return true;
            }
        });
    }


    /**
     * The event depends on the state before this call: onPlay from STOPPED, onResume from PAUSED,
     * and none from PLAYING. The VideoView is started whatever the state.
     */
    public void start() {
        mVideoView.start();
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

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    @Override
    public void pause() {
        if (mPlaybackState == PlaybackState.PLAYING) {
            mVideoView.pause();
            mPlaybackState = PlaybackState.PAUSED;
            for (PlayerCallback callback : mVideoPlayerCallbacks) {
                callback.onPause();
            }
        }
    }

    @Override
    public void resume() {
        // Acts only after pause(); from STOPPED it does nothing, so a first playback needs start,
        // playAd or playContent.
        if (mPlaybackState == PlaybackState.PAUSED) {
            mVideoView.start();
            mPlaybackState = PlaybackState.PLAYING;
            for (PlayerCallback callback : mVideoPlayerCallbacks) {
                callback.onResume();
            }
        }
    }

    @Override
    public void setVideoPath(String url) {
        mVideoView.setVideoPath(url);

    }

    @Override
    public int getCurrentPosition() {
        return mPlaybackState == PlaybackState.STOPPED ? 0 : mVideoView.getCurrentPosition();
    }

    @Override
    public void seekTo(int mSavedVideoPosition) {
        mVideoView.seekTo(mSavedVideoPosition);
    }

    @Override
    public void stopPlayback() {
        // Stopping fires no callback, and the state becomes STOPPED, so the next start() fires
        // onPlay.
        if (mPlaybackState != PlaybackState.STOPPED) {
            mVideoView.stopPlayback();
            mPlaybackState = PlaybackState.STOPPED;
        }
    }

    @Override
    public int getDuration() {
        return mPlaybackState == PlaybackState.STOPPED ? 0 : mVideoView.getDuration();
    }

    public void disablePlaybackControls() {
        mediaController.disableController();
    }

    public void enablePlaybackControls() {
        mediaController.enableController();
    }

    public void addPlayerCallback(PlayerCallback callback) {
        mVideoPlayerCallbacks.add(callback);
    }

    public void removePlayerCallback(PlayerCallback callback) {
        // Removes only the first occurrence of a callback that was added more than once.
        mVideoPlayerCallbacks.remove(callback);
    }

    public void setFullScreenListener(CustomMediaController.FullScreenListener listener) {
        mediaController.setFullScreenistener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching only resets the tracked state and fires no callbacks, so a later start()
        // reports onPlay again.
        mPlaybackState = PlaybackState.STOPPED;
    }

}
