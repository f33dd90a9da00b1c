// Stand-in for the vendor video player library (com.microsoft.rmvideoplayer), which no registry
// serves. Only the members the app calls.
package com.microsoft.rmvideoplayer;

import com.microsoft.rmvideoplayer.error.PlayerError;

/**
 * Playback events of an AdsVideoPlayer.
 */
public interface VideoEventListener {
    void onPlay(VideoModel videoModel);

    void onError(VideoModel videoModel, PlayerError playerError);

    void onComplete(VideoModel videoModel);

    void onPlaylistCompleted();
}
