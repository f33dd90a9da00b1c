package com.microsoft.rmvideoplayer.ads;

import com.microsoft.rmvideoplayer.VideoModel;
import com.microsoft.rmvideoplayer.error.PlayerError;

/**
 * Receives playback events for content and ads alike. onComplete fires once per video, ads
 * included, and onPlaylistCompleted fires once when the whole sequence has ended.
 */
public interface VideoAdsEventListener {

    /**
     * Called for each completed video including advertisements
     * @param videoModel the completed video
     */
    void onComplete(VideoModel videoModel);

    /**
     * Called when the playlist is completed.
     */
    void onPlaylistCompleted();

    /**
     * Called when the content player begins playing
     * @param videoModel the current video
     * @param isAd is an advertisement
     */
    void onPlay(VideoModel videoModel, boolean isAd);

    /**
     * Called when an error occurs during playback
     * @param videoModel the video that encountered the error
     * @param playerError the error
     */
    void onError(VideoModel videoModel, PlayerError playerError);
}
