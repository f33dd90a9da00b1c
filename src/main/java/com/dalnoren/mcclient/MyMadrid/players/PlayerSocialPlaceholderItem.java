/*
 * Shows one player's tweets in a recycler list under a header item, fetching further pages from
 * the platform client as the user scrolls. The constructor inflates the layout and installs the
 * adapter, whose callbacks open links in the browser or forward share requests. It then attaches
 * an infinite-scroll listener and fetches the first page. loadMoreTweets and its response
 * callbacks share the tweets list, the page counter and the more-results flag; each successful
 * response appends items and resubmits the whole list. Share requests end at the
 * ShareDialogRequestListener given at construction, with the player's id added.
 */
package com.dalnoren.mcclient.MyMadrid.players;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareI;
import com.dalnoren.mcclient.MyMadrid.social.TwitterHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.views.AutoFitRecyclerView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.InfiniteRecyclerViewListener;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.player.Player;
import com.microsoft.mdp.sdk.model.team.PagedTweet;
import com.microsoft.mdp.sdk.model.team.Tweet;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PlayerSocialPlaceholderItem extends RelativeLayout implements SocialShareI.TweetShareRequestListener, View.OnClickListener {

    /**
     * Holds the header item followed by every tweet loaded so far; this same list instance is
     * resubmitted to the adapter after each page.
     */
    private List<PlayersTweetAdapterItem> tweets = new ArrayList<>();

    /**
     * Number of the last page requested: raised before each fetch so the first request asks for
     * page 1, and lowered again on error so that page is retried.
     */
    private int currentPage = 0;
    /**
     * Set from the server's flag on each successful response; once false, further scroll events
     * fetch nothing.
     */
    private boolean hasMoreResult = true;
    private ProgressBar loadingList;
    private ErrorView errorList;
    private ShareDialogRequestListener listener;
    private Player player;
    private PlayerTweetsAdapter playerTweetsAdapter;
    private AutoFitRecyclerView list;

    public interface ShareDialogRequestListener {
        void onDialogRequested(String text, String url, String playerId, final String twitterUsername, String tweetId);
    }

    public PlayerSocialPlaceholderItem(final Context context, Player player, ShareDialogRequestListener listener) {
        super(context);

        this.listener = listener;
        this.player = player;

        inflate(context, R.layout.item_player_social, this);

        list = (AutoFitRecyclerView) findViewById(R.id.tw_list);
        loadingList = (ProgressBar) findViewById(R.id.loading_list);
        errorList = (ErrorView) findViewById(R.id.error_list);

        // The header goes in first, which is why a list size of 1 after a load is treated as no
        // results.
        tweets.add(new HeaderItem(player));
        playerTweetsAdapter = new PlayerTweetsAdapter(new PlayerTweetsAdapter.ActionsListener() {
            @Override
            public void shareTweet(Tweet tweet) {
                // A tweet without a user leaves the screen name null, and that null is passed on
                // to the URL builder and the share listener as is.
                String twitterName = null;
                if (tweet.getUser() != null) {
                    twitterName = tweet.getUser().getScreenName();
                }
                PlayerSocialPlaceholderItem.this.onShareRequested(tweet.getText(), TwitterHandler.buildTweetUrl(twitterName, String.valueOf(tweet.getIdTweet())), twitterName, String.valueOf(tweet.getIdTweet()));
            }

            @Override
            public void goToPlayerTwitter(String URL) {

                BITracker.setTriggeredBy("ViewOnTwitter", "Player", "Social", null, player.getIdPlayer(), null);

                BrowserHandler.openBrowser(getContext(), URL);
            }

            @Override
            public void onLinkClicked(String url) {
                BITracker.setTriggeredBy("SOCIAL_Tweet", "Social");
                BrowserHandler.openBrowser(getContext(), url);
            }
        });

        list.setAdapter(playerTweetsAdapter);

        // The page number computed by the scroll listener is ignored; paging relies on currentPage
        // instead.
        list.addOnScrollListener(new InfiniteRecyclerViewListener(list.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loadMoreTweets();
            }
        });

        // Requests page 1 at once, so tweets start loading when the view is created.
        loadMoreTweets();
    }

    private void loadMoreTweets() {

        if (hasMoreResult) {

            loadingList.setVisibility(View.VISIBLE);

            // Raised before the request: after two successful loads currentPage is 2, so the next
            // scroll asks for page 3.
            currentPage++;

            DigitalPlatformClient.getInstance().getPlayersHandler().getPlayerTweets(player.getIdTeam(), player.getIdPlayer(), currentPage, LanguageUtils.getLanguage(getContext()), new ServiceResponseListener<PagedTweet>() {

                public void onResponse(PagedTweet response) {
                    loadingList.setVisibility(View.GONE);
                    hasMoreResult = response.getHasMoreResults();

                    tweets.addAll(buildItems(response.getResults()));

                    // The adapter receives the same list instance each time, now with the new
                    // items appended.
                    playerTweetsAdapter.submitList(tweets);

                    // Only the header is present, e.g. when the first page returned zero tweets,
                    // so the not-found message is shown.
                    if (tweets.size() == 1) {
                        errorList.setMessageById(R.string.ResultsNotFound);
                        errorList.setVisibility(View.VISIBLE);
                    }
                }

                public void onError(DigitalPlatformClientException ex) {
                    // Undoes the increment so the next scroll retries the failed page;
                    // hasMoreResult keeps its previous value.
                    currentPage--;
                    loadingList.setVisibility(View.GONE);
                    errorList.setVisibility(View.VISIBLE);
                }

            });


        }

    }

    @Override
    public void onShareRequested(String shareText, String url, final String twitterUsername, String tweetId) {
        // Adds the player's id to what the adapter supplied before handing the share to the owner.
        listener.onDialogRequested(shareText, url, player.getIdPlayer(), twitterUsername, tweetId);
    }

    /**
     * Wraps each fetched tweet in an adapter item, keeping the server's order; the parameter
     * shadows the tweets field.
     */
    private List<PlayersTweetAdapterItem> buildItems(Collection<Tweet> tweets) {
                List<PlayersTweetAdapterItem> items = new ArrayList<>();

        for (Tweet tweet : tweets) {
            items.add(new TweetItem(tweet));
        }
        return items;
    }

    @Override
    public void onClick(View v) {

    }
}
