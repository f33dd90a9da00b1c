package com.microsoft.rmvideoplayer.ads;

import com.microsoft.rmvideoplayer.VideoEventListener;
import com.microsoft.rmvideoplayer.VideoModel;
import com.microsoft.rmvideoplayer.error.PlayerError;

/**
 * Receives playback events for content and ads alike. onComplete fires once per video, ads
 * included, and onPlaylistCompleted fires once when the whole sequence has ended.
 * A player that knows of no ads reports its start through onPlay(VideoModel), taken as content.
 */
public interface VideoAdsEventListener extends VideoEventListener {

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
     * A player that reports no ads (the content player) starts content.
     * @param videoModel the current video
     */
    @Override
    default void onPlay(VideoModel videoModel) {
        onPlay(videoModel, false);
    }

    /**
     * Called when an error occurs during playback
     * @param videoModel the video that encountered the error
     * @param playerError the error
     */
    void onError(VideoModel videoModel, PlayerError playerError);
}
