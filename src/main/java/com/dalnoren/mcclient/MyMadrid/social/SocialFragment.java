/*
 * Shows a team's tweets in an endlessly scrolling grid and lets the user share any of them.
 * initViews wires the list, its scroll listener and an adapter over the tweets list. Both loadData
 * and the scroll listener call loadMoreTweets, which fetches the next page and appends it. A share
 * request from the adapter opens a TweetShareDialog, whose listener dismisses it, may show a
 * confirmation and logs the share.
 */
package com.dalnoren.mcclient.MyMadrid.social;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.EmptySpaceDividerItemDecoration;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.views.AutoFitRecyclerView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.InfiniteRecyclerViewListener;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.team.PagedTweet;
import com.microsoft.mdp.sdk.model.team.Tweet;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

public class SocialFragment extends RealMadridFragment implements SocialShareI.TweetShareRequestListener {

    /**
     * Grows by one page per successful response and is never cleared here, so pages accumulate in
     * arrival order.
     */
    private List<Tweet> tweets = new ArrayList<>();
    private AutoFitRecyclerView list;
    private ErrorView error;
    /**
     * Last page requested. It starts at 0 and is raised before each request, so the first fetch
     * asks for page 1.
     */
    private int page = 0;
    private TweetsAdapter adapter;
    /**
     * Kept in a field so the share listener can dismiss the dialog it was attached to.
     */
    private SocialShareDialog dialog;
    private ProgressBar loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_twitter;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        list = (AutoFitRecyclerView) view.findViewById(R.id.list);
        loading = (ProgressBar) view.findViewById(R.id.loading);
        error = (ErrorView) view.findViewById(R.id.error);

        list.setListener(this);
        list.addOnScrollListener(new InfiniteRecyclerViewListener(list.getManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loadMoreTweets();
            }
        });

        if (Utils.isTablet(getContext())) {
            list.addItemDecoration(new EmptySpaceDividerItemDecoration(SizeUtils.getDpSizeInPixels(getContext(), 10), 3));
        }

        list.setSpacing(SizeUtils.getDpSizeInPixels(getContext(), 10));

        adapter = new TweetsAdapter(getContext(), tweets, list.getManager(), this);
        list.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        loadMoreTweets();
    }

    /**
     * Shared by the first load and by scrolling; the spinner shown here is hidden again in both
     * callbacks.
     */
    private void loadMoreTweets() {
        loading.setVisibility(View.VISIBLE);
        page++;
        addRequestId(DigitalPlatformClient.getInstance().getTeamsHandler().getTeamTweets(getContext(),
                AppConfigurationHandler.getInstance().getTeamId(getContext()),  page, LanguageUtils.getLanguage(getContext()), new ServiceResponseListener<PagedTweet>() {
                    @Override
                    public void onResponse(PagedTweet response) {
                        loading.setVisibility(View.GONE);
                        tweets.addAll(response.getResults());
                        adapter.notifyDataSetChanged();
                        // The check uses the total accumulated, not this page: an empty later page
                        // after earlier results keeps the error hidden.
                        if (tweets.size() == 0) {
                            error.setMessageById("ResultsNotFound");
                            error.setVisibility(View.VISIBLE);
                        } else {
                            error.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(DigitalPlatformClientException e) {
                        loading.setVisibility(View.GONE);
                        error.setVisibility(View.VISIBLE);
                        // Undoes the increment so the next load asks for the same failed page
                        // again.
                        page--;
                    }

        }, false));
    }

    @Override
    public void onShareRequested(String content, final String url, String screenName, final String idTweet) {
        // The player id is null, so TweetShareDialog records its user action under the team-share
        // branch rather than the player branch.
        dialog = TweetShareDialog.getInstance(content, url, null, screenName, idTweet);

        dialog.setListener(new SocialShareDialog.SocialShareDialogListener() {
            @Override
            public void onContentShared(int identity) {
                dialog.dismiss();
                // In TweetShareDialog, 6, 7 and 8 are the mail, WhatsApp and native channels. Only
                // Facebook (0), Twitter (1) and Google (2) get a success confirmation.
                if (identity != 6 && identity != 7 && identity != 8) {
                    SocialShareResultDialog confirmation = SocialShareResultDialog.getInstance(Utils.getResource(getContext(), "SharedSuccesfully"), identity);
                    RealMadridDialogContainerView.showDialog(getContext(), confirmation);
                }
                // Any identity other than 0, 1 or 2, including 6, 7 and 8, keeps this default
                // label. The chosen label gets a _Tweet suffix, so identity 0 yields
                // ShareFacebook_Tweet.
                String triggeredBy = "ShareEmail";
                if (identity == 2) {
                    triggeredBy = "ShareGoodle+";
                } else if (identity == 0) {
                    triggeredBy = "ShareFacebook";
                } else if (identity == 1) {
                    triggeredBy = "ShareTwiter";
                }

                BITracker.trackBusinessNavigationAtOnce(triggeredBy + "_Tweet", "Social", null, null, idTweet, null, null, null, null, null);

            }

        });

        DialogFragmentStateHandler.getInstance().showDialog(getContext(), dialog);
    }

    @Override
    public String getViewTitle() {
        return Utils.getResource(getContext(), "SocialTab");
    }
}
