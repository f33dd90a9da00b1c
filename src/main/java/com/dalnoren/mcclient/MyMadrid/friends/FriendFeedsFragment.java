/*
 * Shows a paged timeline of user actions for one user in a staggered list. onCreate resolves whose
 * timeline it is from the arguments: a Friend, else a Fan, else only an id that loadData fetches
 * first. showInfo binds an adapter over the shared userActions list. loadTimeline then fetches
 * pages, appending the results and storing the continuation token, so the scroll listener can
 * request the next page while more results exist. onDestroy clears the timeline helper cache.
 */
package com.dalnoren.mcclient.MyMadrid.friends;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.friends.helper.FeedUserInfo;
import com.dalnoren.mcclient.MyMadrid.friends.helper.FeedsTimelineHelper;
import com.dalnoren.mcclient.MyMadrid.friends.model.FriendExtended;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.AutoFitStaggeredRecyclerView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.InfiniteRecyclerViewListener;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.Fan;
import com.microsoft.mdp.sdk.model.fan.FanContact;
import com.microsoft.mdp.sdk.model.friends.Friend;
import com.microsoft.mdp.sdk.model.useraction.PagedUserActionHistory;
import com.microsoft.mdp.sdk.model.useraction.UserActionHistory;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

public class FriendFeedsFragment extends RealMadridFragment {

    ErrorView errorView;
    ProgressBar loading;
    AutoFitStaggeredRecyclerView timeline;

    /**
     * Continuation token for the next page. It is empty for the first request and is replaced by
     * the token from each non-empty response.
     */
    String ct ="";
    /**
     * Gates the scroll listener. It stays false until a non-empty page reports more, and it drops
     * back to false on an empty page or an error, which stops further loads.
     */
    boolean hasMoreResults = false;

    FeedTimelineAdapter adapter;
    /**
     * The adapter is built over this same list instance, and loadTimeline appends to it in place.
     * Replacing the list after showInfo would detach it from the adapter.
     */
    List<UserActionHistory> userActions;
    FeedUserInfo feedUser;

    Friend mFriend;
    String mFriendId;
    Fan me;

    @Override
    protected int getLayout() {
        return R.layout.activity_feeds;
    }

    @Override
    protected int overrideBackgroundResource() {
        return R.drawable.bg_social;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFriend = (Friend) getArguments().getSerializable("friend");
        me = (Fan) getArguments().getSerializable("fan");
        mFriendId = getArguments().getString("IdUser", null);

        // A Friend argument wins over a Fan. With neither present, feedUser stays null and
        // loadData falls back to looking the user up by id.
        feedUser = mFriend != null ? new FeedUserInfo(mFriend) : me != null ? new FeedUserInfo(me) : null ;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        userActions = new ArrayList<>();
        timeline = (AutoFitStaggeredRecyclerView) view.findViewById(R.id.timeline_list);
        loading = (ProgressBar) view.findViewById(R.id.loading);
        errorView = (ErrorView) view.findViewById(R.id.error);

        timeline.addOnScrollListener(new InfiniteRecyclerViewListener(timeline.getManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The listener can fire repeatedly while scrolling, but a new page is requested
                // only when the last response said more exist.
                if (hasMoreResults) {
                    loadTimeline();
                }
            }
        });

        timeline.setListener(this);
    }

    @Override
    protected void loadData() {
        if (feedUser != null) {
            showInfo();
        } else if (mFriendId != null) {
            // Looks up the user by id, then builds the same FeedUserInfo the first branch already
            // had before showing the timeline. A null response leaves the screen untouched.
            addRequestId(DigitalPlatformClient.getInstance().getFanHandler().getUserById(getContext(), mFriendId, new ServiceResponseListener<FanContact>() {
                @Override
                public void onResponse(FanContact response) {
                    if (response != null) {
                        mFriend = new FriendExtended(response, mFriendId);
                        feedUser = new FeedUserInfo(mFriend);
                        showInfo();
                    }
                }

                @Override
                public void onError(DigitalPlatformClientException e) {
                    // The user could not be resolved, so the timeline is never requested and the
                    // error view replaces the spinner.
                    loading.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                }
            }));
        } else {
            // With no friend, fan or id there is nothing to show, so the screen closes.
            finish();
        }
    }

    private void showInfo() {
        adapter = new FeedTimelineAdapter(getContext(), userActions, feedUser);
        timeline.setAdapter(adapter);
        loadTimeline();
    }

    private void loadTimeline() {
        loading.setVisibility(View.VISIBLE);

        // Whenever a Fan was supplied, the user id sent is null, even if a Friend was also given.
        // Otherwise the friend's id is sent. The first call passes the empty ct.
        DigitalPlatformClient.getInstance().getUserActionsHandler().getTimeline(getContext(), me != null ? null : feedUser.getIdUserFriend(), ct, LanguageUtils.getLanguage(getContext()), "", new ServiceResponseListener<PagedUserActionHistory>() {
            @Override
            public void onResponse(PagedUserActionHistory response) {
                // An empty page is treated as the end of the timeline, and the token and list are
                // left unchanged.
                if (response != null && !response.getResults().isEmpty()) {
                    // A missing flag counts as no more results.
                    hasMoreResults = response.getHasMoreResults() != null ? response.getHasMoreResults() : false;

                    ct = response.getContinuationTokenB64();

                    userActions.addAll(response.getResults());
                    adapter.notifyDataSetChanged();

                } else {
                    hasMoreResults = false;
                }

                loading.setVisibility(View.GONE);
            }

            @Override
            public void onError(DigitalPlatformClientException ex) {
                hasMoreResults = false;
                loading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FeedsTimelineHelper.cleanCache();
    }

    @Override
    public String getViewTitle() {
        return Utils.getResource(getContext(), "UserAreaTimelineHeaderUpperCase");
    }
}
