/*
 * Connects the IMA SDK's ad flow to one VideoPlayerI that plays both the ads and the content. init
 * builds an AdsLoader, a VideoAdPlayer that forwards ad commands to the player, and a content
 * progress provider. setPlayer must run before any call that touches mVideoPlayer. requestAds
 * starts loading the ads, and SDK events then stop the content (saving its position) and later
 * restart it. Player callbacks go either to the SDK's ad callbacks or to the content callbacks,
 * depending on mIsAdDisplayed. onEndedContent is sent when both the ads and the content have
 * finished.
 */
package com.dalnoren.mcclient.MyMadrid.videoadvertisements;

import android.content.Context;
import android.util.Log;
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

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerController
        implements AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener, AdEvent.AdEventListener,
        VideoPlayerI.PlayerCallback {

  private ImaSdkFactory mSdkFactory;
  private AdsLoader mAdsLoader;
  private AdDisplayContainer mAdDisplayContainer;
  private ContentProgressProvider mContentProgressProvider;
  private VideoAdPlayer mVideoAdPlayer;
  private List<VideoAdPlayer.VideoAdPlayerCallback> mAdCallbacks =
          new ArrayList<VideoAdPlayer.VideoAdPlayerCallback>();
  private List<VideoPlayerAdCallback> videoPlayerAdCallbacks =
          new ArrayList<VideoPlayerAdCallback>();
  private AdsManager mAdsManager;

  private VideoPlayerI mVideoPlayer;
  private ViewGroup mAdContainer;
  private String mContentUrl;
  /**
   * Set by loadAd and playAd and cleared only in resumeContentAfterAdPlayback. It decides where
   * player callbacks are routed and whether pause, resume and stop go to the AdsManager.
   */
  private boolean mIsAdDisplayed;
  /**
   * Content position in player units. Zero means there is nothing to restore, and restorePosition
   * consumes it.
   */
  private int mSavedVideoPosition;
  /**
   * Last path handed to the player, whether ad or content. requestAds compares it with mContentUrl
   * to tell which one was playing.
   */
  private String mCurrentUrl;

  /**
   * Together with mIsContentComplete, this must be true before videoFinished notifies the content
   * callbacks.
   */
  private boolean mAdsFinished;
  private boolean mIsContentComplete;

  /**
   * Non-null once ads have been requested, which makes later requestAds calls replay the current
   * video instead of loading the ads again.
   */
  private AdsRequest request;

  public VideoPlayerController(Context context) {
    // Initialize the video player.
    init(context);
  }

  /**
   * Detaches this object from any previous manager and loader so they stop calling back into it,
   * then clears all playback state and builds fresh SDK objects. mVideoPlayer is not set here, so
   * the anonymous classes below rely on setPlayer having run.
   */
  private void init(Context context) {
    if (mAdsManager != null) {
      mAdsManager.removeAdErrorListener(this);
      mAdsManager.removeAdEventListener(this);
      mAdsManager.destroy();
      mAdsManager = null;
    }
    if (mAdsLoader != null) {
      mAdsLoader.removeAdErrorListener(this);
      mAdsLoader.removeAdsLoadedListener(this);
    }
    request = null;
    mAdsFinished = false;
    mIsContentComplete = false;
    mSavedVideoPosition = 0;

    mCurrentUrl = null;
    mContentUrl = null;

    // Create an AdsLoader.
    mSdkFactory = ImaSdkFactory.getInstance();
    mAdsLoader = mSdkFactory.createAdsLoader(context);
    mAdsLoader.addAdErrorListener(this);
    mAdsLoader.addAdsLoadedListener(this);

    // Create the VideoAdPlayer interface implementation to receive video-related
    // callbacks. This implementation just delegates the methods to the appropriate methods in
    // VideoPlayerI.
    mVideoAdPlayer = new VideoAdPlayer() {
      @Override
      public void playAd() {
        mIsAdDisplayed = true;
        mVideoPlayer.playAd();
      }

      @Override
      public void loadAd(String url) {
        mIsAdDisplayed = true;
        mCurrentUrl = url;
        mVideoPlayer.setVideoPath(url);
      }

      @Override
      public void stopAd() {
        mVideoPlayer.stopPlayback();
      }

      @Override
      public void pauseAd() {
        mVideoPlayer.pause();
      }

      @Override
      public void resumeAd() {
        // Restarts through playAd, which also marks an ad as displayed again.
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
        // Before the ad has loaded the duration is zero or less, so the SDK gets
        // VIDEO_TIME_NOT_READY rather than a 0/0 progress.
        if (mIsAdDisplayed && mVideoPlayer.getDuration() > 0) {
          return new VideoProgressUpdate(
                  mVideoPlayer.getCurrentPosition(), mVideoPlayer.getDuration());
        }
        return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
      }
    };

    // Initialize the content progress provider.
    mContentProgressProvider = new ContentProgressProvider() {
      @Override
      public VideoProgressUpdate getContentProgress() {
        // While an ad is on screen the player's time belongs to the ad, so it is not reported as
        // content progress.
        if (mIsAdDisplayed || mVideoPlayer.getDuration() <= 0) {
          return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }

        return new VideoProgressUpdate(mVideoPlayer.getCurrentPosition(), mVideoPlayer.getDuration());
      }
    };

    // Set up the ad display container, where the ads are displayed.
    mAdDisplayContainer = mSdkFactory.createAdDisplayContainer();
    mAdDisplayContainer.setPlayer(mVideoAdPlayer);
  }

  /**
   * Removing the callback before adding it keeps a repeated call, such as the one from reset, from
   * registering this controller twice.
   */
  public void setPlayer(VideoPlayerI player, ViewGroup adContainer) {
    mVideoPlayer = player;
    mAdContainer = adContainer;
    mAdDisplayContainer.setAdContainer(adContainer);

    mVideoPlayer.removePlayerCallback(this);
    mVideoPlayer.addPlayerCallback(this);
  }

  /**
   * init creates a new display container, so the previous player and ad container are attached to
   * it again when both are known.
   */
  public void reset(Context context) {
    // Initialize the video player.
    init(context);
    if (mVideoPlayer != null && mAdContainer != null) {
      setPlayer(mVideoPlayer, mAdContainer);
    }
  }

  public void setContentUrl(String url) {
    this.mContentUrl = url;
  }

  /**
   * The first call sends an ad response string, not a tag URL, and loading continues
   * asynchronously in onAdsManagerLoaded. Later calls reload mCurrentUrl, seek to any saved
   * position, and play it as content if it equals mContentUrl, otherwise as an ad. If either URL
   * is null, a later call does nothing.
   */
  public void requestAds(String adResponse) {
    if (request == null) {
      request = mSdkFactory.createAdsRequest();
      request.setAdsResponse(adResponse);
      request.setAdDisplayContainer(mAdDisplayContainer);
      request.setContentProgressProvider(mContentProgressProvider);

      mAdsLoader.requestAds(request);
    } else if (mContentUrl != null && mCurrentUrl != null) {
      // Ads were already requested: set the player video path and position again
      // and continue with whatever was playing.
      mVideoPlayer.setVideoPath(mCurrentUrl);
      restorePosition();

      if (mContentUrl.equals(mCurrentUrl)) {
        mVideoPlayer.playContent();
      } else {
        mVideoPlayer.playAd();
      }
    }
  }

  @Override
  public void onAdError(AdErrorEvent adErrorEvent) {
    // An ad error counts as the ads being finished, so the content ending can still complete the
    // end condition.
    mAdsFinished = true;
    videoFinished();
    resumeContentAfterAdPlayback();
  }

  @Override
  public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
    // Ads were successfully loaded, so get the AdsManager instance. AdsManager has
    // events for ad playback and errors.
    mAdsManager = adsManagerLoadedEvent.getAdsManager();

    // Attach listeners to the AdsManager.
    mAdsManager.addAdErrorListener(this);
    mAdsManager.addAdEventListener(this);

    // init leads to a LOADED event, and onAdEvent answers that by calling start.
    mAdsManager.init();
  }

  @Override
  public void onAdEvent(AdEvent adEvent) {
    AdEvent.AdEventType adType = adEvent.getType();

    switch (adType) {
      case LOADED:
        // AdEventType.LOADED will be fired when ads are ready to play.
        // Call start to begin playback.
        mAdsManager.start();
        break;

      case CONTENT_PAUSE_REQUESTED:
        // AdEventType.CONTENT_PAUSE_REQUESTED will be fired when the SDK wants your video
        // to pause, for example when an ad starts.
        pauseContentForAdPlayback();
        break;

      case CONTENT_RESUME_REQUESTED:
        // AdEventType.CONTENT_RESUME_REQUESTED will be fired when the SDK wants your video
        // to resume, for example when an ad has finished.
        resumeContentAfterAdPlayback();
        break;

      case ALL_ADS_COMPLETED:
        // With the manager set to null, later pause, resume and stop calls fall back to the
        // player.
        if (mAdsManager != null) {
          mAdsManager.destroy();
          mAdsManager = null;
        }
        mAdsFinished = true;
        videoFinished();
        break;

      default:
        break;

    }
  }

  public void savePosition() {
    // Saves 0 when the duration is unknown, so restorePosition then skips the seek.
    mSavedVideoPosition = (mVideoPlayer.getDuration() > 0) ? mVideoPlayer.getCurrentPosition() : 0;
  }

  public void restorePosition() {
    // Resume from last saved position if required.
    if (mSavedVideoPosition > 0) {
      mVideoPlayer.seekTo(mSavedVideoPosition);
      // Cleared so that one saved position is restored only once.
      mSavedVideoPosition = 0;
    }
  }

  public void pauseContentForAdPlayback() {
    // The position is read before stopPlayback so that the value captured belongs to the running
    // content.
    savePosition();

    // Stop the content video while the ad plays.
    mVideoPlayer.stopPlayback();
  }

  public void resumeContentAfterAdPlayback() {
    // Resume playing the content video.
    if (mContentUrl != null && !mContentUrl.isEmpty()) {
      mIsAdDisplayed = false;
      mCurrentUrl = mContentUrl;
      mVideoPlayer.setVideoPath(mContentUrl);
      restorePosition();
      // After the content has completed, for example after a postroll, the content is loaded and
      // seeked but stopped instead of replayed.
      if (!mIsContentComplete) {
        mVideoPlayer.playContent();
      } else {
        mVideoPlayer.stopPlayback();
      }
    } else {
      Log.w("ImaExample", "No content URL specified.");
    }
  }

  public void addVideoContentCallback(VideoPlayerAdCallback callback) {
    videoPlayerAdCallbacks.add(callback);
  }

  public void removeVideoContentCallback(VideoPlayerAdCallback callback) {
    videoPlayerAdCallbacks.remove(callback);
  }

  public void addVideoAdCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
    mVideoAdPlayer.addCallback(callback);
  }

  public void removeVideoAdCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
    mVideoAdPlayer.removeCallback(callback);
  }

  /**
   * For example, if the content ends first, onCompleted sets mIsContentComplete but nothing is
   * sent. The later ALL_ADS_COMPLETED sets mAdsFinished and triggers onEndedContent. Every trigger
   * that finds both flags set notifies again.
   */
  private void videoFinished() {
    if (mAdsFinished && mIsContentComplete) {
      for (VideoPlayerAdCallback callback : videoPlayerAdCallbacks) {
        callback.onEndedContent();
      }
    }
  }

  /**
   * The saved position is restored only for content. An ad resumes through the AdsManager when one
   * exists, and otherwise the player resumes directly.
   */
  public void resume() {
    if (!mIsAdDisplayed) {
      restorePosition();
    }

    if (mAdsManager != null && mIsAdDisplayed) {
      mAdsManager.resume();
    } else {
      mVideoPlayer.resume();
    }
  }

  public boolean isPlaying() {
    return mVideoPlayer.isPlaying();
  }

  /**
   * Mirrors resume: the content position is saved before pausing so that resume can seek back to
   * it.
   */
  public void pause() {
    if (!mIsAdDisplayed) {
      savePosition();
    }

    if (mAdsManager != null && mIsAdDisplayed) {
      mAdsManager.pause();
    } else {
      mVideoPlayer.pause();
    }
  }

  /**
   * During an ad the AdsManager is only paused, not stopped.
   */
  public void stop() {
    if (mAdsManager != null && mIsAdDisplayed) {
      mAdsManager.pause();
    } else {
      mVideoPlayer.stopPlayback();
    }
  }

  /**
   * Like the other PlayerCallback methods, this sends the event to the SDK's ad callbacks while an
   * ad is displayed and to the content callbacks otherwise.
   */
  @Override
  public void onPlay() {
    if (mIsAdDisplayed) {
      for (VideoAdPlayer.VideoAdPlayerCallback callback : mAdCallbacks) {
        callback.onPlay();
      }
    } else {
      for (VideoPlayerAdCallback callback : videoPlayerAdCallbacks) {
        callback.onPlayContent();
      }
    }
  }

  @Override
  public void onPause() {
    if (mIsAdDisplayed) {
      for (VideoAdPlayer.VideoAdPlayerCallback callback : mAdCallbacks) {
        callback.onPause();
      }
    } else {
      for (VideoPlayerAdCallback callback : videoPlayerAdCallbacks) {
        callback.onPauseContent();
      }
    }
  }

  @Override
  public void onResume() {
    if (mIsAdDisplayed) {
      for (VideoAdPlayer.VideoAdPlayerCallback callback : mAdCallbacks) {
        callback.onResume();
      }
    } else {
      for (VideoPlayerAdCallback callback : videoPlayerAdCallbacks) {
        callback.onResumeContent();
      }
    }
  }

  @Override
  public void onCompleted() {
    if (mIsAdDisplayed) {
      for (VideoAdPlayer.VideoAdPlayerCallback callback : mAdCallbacks) {
        callback.onEnded();
      }
    } else {
      // Tells the loader that the content has ended, so the SDK can play postroll ads, then
      // records completion for videoFinished.
      mAdsLoader.contentComplete();
      mIsContentComplete = true;
      videoFinished();
    }
  }

  @Override
  public void onError() {
    if (mIsAdDisplayed) {
      for (VideoAdPlayer.VideoAdPlayerCallback callback : mAdCallbacks) {
        callback.onError();
      }
    } else {
      for (VideoPlayerAdCallback callback : videoPlayerAdCallbacks) {
        callback.onErrorContent();
      }
    }
  }
}
