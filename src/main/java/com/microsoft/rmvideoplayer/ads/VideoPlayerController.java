/*
 * Coordinates one VideoPlayerI between content playback and IMA ads by giving the SDK an ad player
 * and a content progress provider that both drive that same player, swapping its source between ad
 * URLs and the content video. playAndRequestAds resets state, then either requests ads from the
 * video's VAST response or starts content directly. SDK events then pause content, saving its
 * position, and resume it, restoring that position. Player callbacks go to the SDK's ad callbacks
 * while an ad is shown, and to registered content callbacks, which get onContentCompleted once
 * both the ads and the content have finished. setPlayer must be called before playAndRequestAds,
 * since reset and the adapters use the player and the ad container.
 */
package com.microsoft.rmvideoplayer.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.microsoft.rmvideoplayer.VideoModel;
import com.microsoft.rmvideoplayer.VideoPlayerI;
import com.microsoft.rmvideoplayer.error.PlayerError;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerController implements AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener, AdEvent.AdEventListener, VideoPlayerI.InternalPlayerCallback{

    private VideoPlayerI mVideoPlayer;
    private AdsLoader mAdsLoader;
    private AdsManager mAdsManager;
    private ViewGroup mAdsContainer;

    /**
     * Content position saved before an ad; 0 means there is nothing to restore.
     */
    private int mSavedVideoPosition;
    /**
     * Set by the first playAd and cleared when content resumes; it decides where player events,
     * controls and progress go.
     */
    private boolean mIsAdDisplayed;
    /**
     * Both this and mAdsFinished must be true before content callbacks get onContentCompleted.
     */
    private boolean mIsContentComplete;
    private boolean mAdsFinished;

    private VideoModel mContentVideo;

    /**
     * Callbacks registered by the SDK on the ad player; they are fed from the player callbacks
     * only while an ad is displayed.
     */
    private List<VideoAdPlayer.VideoAdPlayerCallback> mAdCallbacks = new ArrayList<>();
    private List<VideoPlayerI.ContentPlayerCallback> videoPlayerAdCallbacks = new ArrayList<>();

    private ImaSdkFactory mSdkFactory;
    private VideoAdPlayer mVideoAdPlayer;
    private ContentProgressProvider mContentProgressProvider;
    private AdDisplayContainer mAdDisplayContainer;


    public VideoPlayerController(Context context) {
        mSdkFactory = ImaSdkFactory.getInstance();

        //Create ad loader
        mAdsLoader = mSdkFactory.createAdsLoader(context);
        mAdsLoader.addAdErrorListener(this);
        mAdsLoader.addAdsLoadedListener(this);

        mVideoAdPlayer = new VideoAdPlayer() {
            @Override
            public void playAd() {
                // The first call marks the ad as displayed and starts it; later calls, including
                // resumeAd, resume the paused ad.
                if(mIsAdDisplayed) {
                    mVideoPlayer.resume();
                } else {
                    mIsAdDisplayed = true;
                    mVideoPlayer.play();
                }
            }

            @Override
            public void loadAd(String url) {
                // Replaces the player's source with the ad URL, so the content source has to be
                // set again in resumeContentAfterAdPlayback.
                mVideoPlayer.setSource(new VideoModel.Builder(url).build());
            }

            @Override
            public void stopAd() {
                if(mIsAdDisplayed) {
                    mVideoPlayer.stop();
                }
            }

            @Override
            public void pauseAd() {
                if(mIsAdDisplayed) {
                    mVideoPlayer.pause();
                }
            }

            @Override
            public void resumeAd() {
                playAd();
            }

            @Override
            public void addCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
                mAdCallbacks.add(videoAdPlayerCallback);
            }

            @Override
            public void removeCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
                mAdCallbacks.remove(videoAdPlayerCallback);
            }

            @Override
            public VideoProgressUpdate getAdProgress() {
                // Reports not-ready while content is showing or the duration is not yet known (0
                // or less), so content time is never reported as ad progress.
                if (!mIsAdDisplayed || mVideoPlayer.getDuration() <= 0) {
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                }
                return new VideoProgressUpdate(mVideoPlayer.getCurrentPosition(), mVideoPlayer.getDuration());
            }
        };

        mContentProgressProvider = new ContentProgressProvider() {
            @Override
            public VideoProgressUpdate getContentProgress() {
                // The mirror of getAdProgress: content time is reported only while no ad is
                // displayed, which the SDK uses to time ads against the content.
                if(mIsAdDisplayed || mVideoPlayer.getDuration() <= 0) {
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                }
                return new VideoProgressUpdate(mVideoPlayer.getCurrentPosition(), mVideoPlayer.getDuration());
            }
        };
        mAdDisplayContainer = mSdkFactory.createAdDisplayContainer();
        // Only the ad player is linked here; the view container is attached later in setPlayer.
        mAdDisplayContainer.setPlayer(mVideoAdPlayer);

    }

    public void setPlayer(VideoPlayerI videoPlayer, ViewGroup adContainer) {
        mVideoPlayer = videoPlayer;
        mAdsContainer = adContainer;
        mAdDisplayContainer.setAdContainer(mAdsContainer);
        // Routes the player's play, pause, resume, completion and error events into this
        // controller's callbacks.
        mVideoPlayer.addPlayerCallback(this);
    }

    public void playAndRequestAds(VideoModel video) {
        if(video != null) {
            mContentVideo = video;
            // Clears the flags and destroys any earlier ads manager before a new request is made.
            reset();
            if(mContentVideo.hasAds()) {
                AdsRequest request = mSdkFactory.createAdsRequest();
                // Ads come from the VAST response carried by the video model rather than from an
                // ad tag URL.
                request.setAdsResponse(mContentVideo.getAdVast());
                request.setAdDisplayContainer(mAdDisplayContainer);
                request.setContentProgressProvider(mContentProgressProvider);
                mAdsLoader.requestAds(request);
            } else {
                //No ads so resume content
                mAdsFinished = true;
                resumeContentAfterAdPlayback();
            }
        }
    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        // An ad error ends ad handling: ads count as finished, completion fires if content already
        // ended, and playback switches back to content.
        mAdsFinished = true;
        checkVideoFinished();
        resumeContentAfterAdPlayback();
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        mAdsManager = adsManagerLoadedEvent.getAdsManager();
        mAdsManager.addAdErrorListener(this);
        mAdsManager.addAdEventListener(this);
        // init loads the ads; the LOADED event in onAdEvent then starts them.
        mAdsManager.init();
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        switch (adEvent.getType()) {
            case LOADED:
                mAdsManager.start();
                break;
            case CONTENT_PAUSE_REQUESTED:
                pauseContentForAdPlayback();
                break;
            case CONTENT_RESUME_REQUESTED:
                resumeContentAfterAdPlayback();
                break;
            case ALL_ADS_COMPLETED:
                if (mAdsManager != null) {
                    // Clearing the manager makes resume, pause and stop fall back to the player.
                    mAdsManager.destroy();
                    mAdsManager = null;
                }
                mAdsFinished = true;
                checkVideoFinished();
                break;
            default:
                break;
        }
    }

    private void savePosition() {
        // With an unknown duration the position is stored as 0, which restorePosition then skips.
        mSavedVideoPosition = mVideoPlayer.getDuration() > 0 ? mVideoPlayer.getCurrentPosition() : 0;
    }

    private void restorePosition() {
        // The saved position is used once: content paused at 30000 seeks to 30000 after the ad,
        // then the value drops to 0 so a later resume does not seek back again.
        if(mSavedVideoPosition > 0) {
            mVideoPlayer.seekTo(mSavedVideoPosition);
            mSavedVideoPosition = 0;
        }
    }

    /**
     * Pause the content before ad playback
     */
    public void pauseContentForAdPlayback() {
        savePosition();
        mVideoPlayer.pause();
    }

    /**
     * Resume the content after ad playback
     */
    public void resumeContentAfterAdPlayback() {
        // With no content video, or one with an empty URL, the player is left as it is.
        if(mContentVideo == null || mContentVideo.getUrl().isEmpty()) {
            return;
        }
        mIsAdDisplayed = false;
        // Needed because loadAd replaced the source with the ad's URL.
        mVideoPlayer.setSource(mContentVideo);
        restorePosition();
        // After ads that follow finished content, the player is stopped instead of replaying the
        // content.
        if(!mIsContentComplete) {
            mVideoPlayer.play();
        } else {
            mVideoPlayer.stop();
        }
    }

    /**
     * Add a content player callback
     * @param videoPlayerCallback the call back
     */
    public void addVideoContentCallback(VideoPlayerI.ContentPlayerCallback videoPlayerCallback) {
        videoPlayerAdCallbacks.add(videoPlayerCallback);
    }

    /**
     * Remove a content player callback
     * @param videoPlayerCallback the call back
     */
    public void removeVideoContentCallback(VideoPlayerI.ContentPlayerCallback videoPlayerCallback) {
        videoPlayerAdCallbacks.remove(videoPlayerCallback);
    }

    private void checkVideoFinished() {
        // Called on content completion, on ALL_ADS_COMPLETED and on ad errors, so whichever of ads
        // or content finishes last triggers the notification.
        if(mAdsFinished && mIsContentComplete) {
            for (VideoPlayerI.ContentPlayerCallback callback : videoPlayerAdCallbacks) {
                callback.onContentCompleted();
            }
        }
    }

    public void resume() {
        // Only content has a saved position; ads are resumed where the SDK or player left them.
        if(!mIsAdDisplayed) {
            restorePosition();
        }
        // While an ad is shown and a manager exists, control goes through the manager so the SDK
        // tracks the ad's state; otherwise the player is driven directly.
        if(mAdsManager != null && mIsAdDisplayed) {
            mAdsManager.resume();
        } else {
            mVideoPlayer.resume();
        }
    }

    public void pause() {
        if(!mIsAdDisplayed) {
            savePosition();
        }
        if(mAdsManager != null && mIsAdDisplayed) {
            mAdsManager.pause();
        } else {
            mVideoPlayer.pause();
        }
    }

    public void stop() {
        if(mAdsManager != null && mIsAdDisplayed) {
            // During an ad, stop only pauses it through the ads manager, leaving the ad session in
            // place.
            mAdsManager.pause();
        } else {
            mVideoPlayer.stop();
        }
    }

    public void reset() {
        mIsAdDisplayed = false;
        mSavedVideoPosition = 0;
        mIsContentComplete = false;
        mAdsFinished = false;
        if(mAdsManager != null) {
            mAdsManager.removeAdErrorListener(this);
            mAdsManager.removeAdEventListener(this);
            mAdsManager.destroy();
            mAdsManager = null;
        }
        // Relies on setPlayer having set the ad container.
        mAdsContainer.removeAllViews();
        if(mVideoPlayer != null) {
            mVideoPlayer.reset();
        }
    }



    //Video player call backs
    @Override
    public void onPlay() {
        if(mIsAdDisplayed) {
            // Playback controls are disabled while an ad plays and enabled for content.
            mVideoPlayer.disablePlaybackControls();

            //Need to pass these to the video ad player call back
            for (VideoAdPlayer.VideoAdPlayerCallback callback : mAdCallbacks) {
                callback.onPlay();
            }
        } else {
            mVideoPlayer.enablePlaybackControls();

        }
        for(VideoPlayerI.ContentPlayerCallback mAdCallback : videoPlayerAdCallbacks) {
            // Content callbacks get every play, with a flag telling whether it is an ad.
            mAdCallback.onPlay(mIsAdDisplayed);
        }
    }

    @Override
    public void onPause() {
        if(mIsAdDisplayed) {
            for(VideoAdPlayer.VideoAdPlayerCallback callback : mAdCallbacks) {
                callback.onPause();
            }
        }
        for(VideoPlayerI.ContentPlayerCallback mAdCallback : videoPlayerAdCallbacks) {
            mAdCallback.onPause(mIsAdDisplayed);
        }
    }

    @Override
    public void onResume() {
        if(mIsAdDisplayed) {
            for(VideoAdPlayer.VideoAdPlayerCallback callback : mAdCallbacks) {
                callback.onResume();
            }
        }
        for(VideoPlayerI.ContentPlayerCallback mAdCallback : videoPlayerAdCallbacks) {
            mAdCallback.onResume(mIsAdDisplayed);
        }
    }

    @Override
    public void onCompleted() {
        if (mIsAdDisplayed) {
            for (VideoAdPlayer.VideoAdPlayerCallback callback : mAdCallbacks) {
                callback.onEnded();
            }
        } else {
            //content complete
            mAdsLoader.contentComplete();
            mIsContentComplete = true;
            checkVideoFinished();
        }
    }

    @Override
    public void onError(PlayerError error) {
        // Ad errors go only to the SDK's ad callbacks, which report back through onAdError;
        // content errors go only to the content callbacks.
        if (mIsAdDisplayed) {
            for(VideoAdPlayer.VideoAdPlayerCallback callback : mAdCallbacks) {
                callback.onError();
            }
        } else {
            for (VideoPlayerI.ContentPlayerCallback mAdCallback : videoPlayerAdCallbacks) {
                mAdCallback.onError(error);
            }
        }
    }
}
