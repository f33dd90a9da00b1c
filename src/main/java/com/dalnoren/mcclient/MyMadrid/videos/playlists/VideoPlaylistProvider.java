/*
 * Contract for loading a video list asynchronously, reported through a callback as either videos
 * or an exception.
 */
package com.dalnoren.mcclient.MyMadrid.videos.playlists;

import com.microsoft.mdp.sdk.model.videos.Video;

import java.util.List;

public interface VideoPlaylistProvider {

    interface VideoPlaylistCallback {
        void onResult(List<Video> videos, Exception exception);
    }

    void load(VideoPlaylistCallback callback);
}
