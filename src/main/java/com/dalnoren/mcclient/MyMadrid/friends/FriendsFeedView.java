/*
 * Shows a timeline of friends' activity, fetched page by page with a server continuation token.
 * Each response stores the new token and the more-results flag, then appends its items to the
 * adapter; the scroll listener fetches again only while that flag is set. The first load starts in
 * the constructor with a null token.
 */
package com.dalnoren.mcclient.MyMadrid.friends;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.InfiniteRecyclerViewListener;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.friends.FriendTimeline;
import com.microsoft.mdp.sdk.model.friends.PagedFriendTimeline;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

public class FriendsFeedView extends RelativeLayout {

    RecyclerView timeline;
    ErrorView errorView;
    ProgressBar loading;
    List<FriendTimeline> userActions;
    /**
     * Null on the first request; each response replaces it with the token for the following page.
     */
    String continuationToken;
    boolean hasMoreResults = false;
    FeedTimelineAdapter adapter;

    public FriendsFeedView(Context context) {
        super(context);

        inflate(context, R.layout.item_placeholder_friends_feed, this);

        userActions = new ArrayList<>();
        timeline =  findViewById(R.id.timeline_list);
        loading = findViewById(R.id.loading);
        errorView = findViewById(R.id.error);

        // The adapter receives userActions and new pages are added through adapter.addAll.
        adapter = new FeedTimelineAdapter(getContext(), userActions);
        timeline.setAdapter(adapter);
        timeline.addOnScrollListener(new InfiniteRecyclerViewListener(timeline.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The page argument is unused; paging is driven by continuationToken alone.
                if(hasMoreResults)
                    loadTimeline();
            }
        });
        loadTimeline();
    }

    private void loadTimeline() {

        DigitalPlatformClient.getInstance().getFriendsServiceHandler()
                .getFriendsTimeline(continuationToken, LanguageUtils.getLanguage(getContext()),
                        new ServiceResponseListener<PagedFriendTimeline>() {
            @Override
            public void onResponse(PagedFriendTimeline pagedFriendTimeline) {
                // A missing flag is treated as false, which stops further scroll loads.
                hasMoreResults = pagedFriendTimeline.getHasMoreResults() != null && pagedFriendTimeline.getHasMoreResults();
                continuationToken = pagedFriendTimeline.getContinuationTokenB64();
                adapter.addAll(pagedFriendTimeline.getResults());
                // The empty-feed message appears only when this page is empty and nothing was
                // shown before.
                if(pagedFriendTimeline.getResults().isEmpty() && adapter.getItemCount() == 0) {
                    errorView.setVisibility(VISIBLE);
                    errorView.setMessageById(R.string.NoFeedsAvailable);
                }
                loading.setVisibility(GONE);
            }

            @Override
            public void onError(DigitalPlatformClientException error) {
                // An error stops paging for good; items already shown stay, and the message
                // appears only if the list is empty.
                hasMoreResults = false;
                loading.setVisibility(GONE);
                if (adapter.getItemCount() == 0){
                    errorView.setMessageById(R.string.NoFeedsAvailable);
                    errorView.setVisibility(VISIBLE);
                }

            }
        });
    }
}
