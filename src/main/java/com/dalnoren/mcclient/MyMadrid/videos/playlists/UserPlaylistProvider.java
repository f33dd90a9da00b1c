/*
 * Loads every video of one playlist by asking the platform's playlist service for pages of ten and
 * appending each page to a single list. The provider is its own response listener, so each
 * response either requests the next page or hands the finished list to the callback stored by
 * load.
 */
package com.dalnoren.mcclient.MyMadrid.videos.playlists;

import android.content.Context;

import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.videos.PagedVideos;
import com.microsoft.mdp.sdk.model.videos.Video;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

public class UserPlaylistProvider implements VideoPlaylistProvider, ServiceResponseListener<PagedVideos> {

    private Context context;
    private List<Video> videos = new ArrayList<>();
    private String playListId;
    private VideoPlaylistCallback callback;

    public UserPlaylistProvider(Context context, String playListId) {
        this.context = context;
        this.playListId = playListId;
    }

    @Override
    public void load(VideoPlaylistCallback callback) {
        this.callback = callback;
        load(0);
    }

    /**
     * Skip is the number of videos already gathered, so each page starts where the last one ended.
     */
    private void load(int skip) {
        DigitalPlatformClient.getInstance().getVideoPlaylistServiceHandler()
                .getVideoPlaylistVideos(context, playListId, 10, skip, this);
    }

    @Override
    public void onResponse(PagedVideos response) {
        if (response != null && response.getItems() != null) {
            videos.addAll(response.getItems());
            // With a total of 25, the requests use skip 0, 10 and 20, and the third response
            // reaches 25 and finishes.
            if (videos.size() < response.getTotalCount()) {
                load(videos.size());
            } else {
                callback.onResult(videos, null);
            }
        } else {
            callback.onResult(null, new Exception("null response"));
        }
    }

    @Override
    public void onError(DigitalPlatformClientException error) {
        callback.onResult(null, error);
    }
}
