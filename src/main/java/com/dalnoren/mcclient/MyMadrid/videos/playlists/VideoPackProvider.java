/*
 * Loads all videos of a subscription pack page by page, ten at a time, from the platform's
 * subscriptions service. The paging position and the stop test come from the shared
 * PagedVideoPackDetailHelper, which is updated with each response. This class keeps its own list
 * of the videos it received and hands that list to the callback once the helper's count reaches
 * the reported total.
 */
package com.dalnoren.mcclient.MyMadrid.videos.playlists;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.virtualstore.PagedVideoPackDetailHelper;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.videos.PagedVideos;
import com.microsoft.mdp.sdk.model.videos.Video;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

public class VideoPackProvider implements VideoPlaylistProvider, ServiceResponseListener<PagedVideos> {

    private Context context;
    private PagedVideoPackDetailHelper pagedVideoPackDetailHelper;
    private List<Video> videos = new ArrayList<>();
    private VideoPlaylistCallback callback;

    public VideoPackProvider(Context context, PagedVideoPackDetailHelper pagedVideoPackDetailHelper) {
        this.context = context;
        this.pagedVideoPackDetailHelper = pagedVideoPackDetailHelper;
    }

    @Override
    public void load(VideoPlaylistCallback callback) {
        this.callback = callback;
        load();
    }

    /**
     * The offset is the helper's video count, so a helper that already holds pages makes the first
     * request start after them.
     */
    private void load() {
        int skip = 0;
        if (pagedVideoPackDetailHelper.getPagedVideos() != null) {
            skip = pagedVideoPackDetailHelper.getVideos().size();
        }
        DigitalPlatformClient.getInstance().getSubscriptionsServiceHandler()
                .getSubscriptionVideos(context, pagedVideoPackDetailHelper.getCurrentSubscription(), 10, skip, this);
    }

    @Override
    public void onResponse(PagedVideos pagedVideos) {
        if (pagedVideos != null) {
            // The helper must be updated before the check below, since both the next offset and
            // the stop test read from it.
            pagedVideoPackDetailHelper.setPagedVideos(pagedVideos);
            if (pagedVideos.getItems() != null) {
                videos.addAll(pagedVideos.getItems());
                // Another page is requested while the helper's video count is below the total
                // count.
                if (pagedVideoPackDetailHelper.getPagedVideos() == null ||
                        pagedVideoPackDetailHelper.getPagedVideos().getTotalCount() > pagedVideoPackDetailHelper.getVideos().size()) {
                    load();
                } else {
                    callback.onResult(videos, null);
                }
            } else {
                callback.onResult(null, new Exception("null response"));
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
