/*
 * Shows one player's profile in a ViewPager with a profile page and, only when the player has a
 * Twitter account, a social page. onCreate reads the player id, sport and starting tab from the
 * arguments. loadData then requests the player from the DigitalPlatformClient, with this fragment
 * as the listener. onResponse builds both page views, wires the pager and tab strip, jumps to the
 * requested tab and attaches the tracking delegate. A failed request or invalid arguments replace
 * the spinner with the error view. Resume, pause and destroy are forwarded to the profile page,
 * and share requests from the social page go to the native share handler.
 */
package com.dalnoren.mcclient.MyMadrid.players;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.InsightsTrackerViewPager;
import com.dalnoren.mcclient.MyMadrid.insights.internal.InsightsTrackerViewPagerDelegate;
import com.dalnoren.mcclient.MyMadrid.insights.internal.InsightsTrackerViewPagerDelegateAdapter;
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable;
import com.dalnoren.mcclient.MyMadrid.social.SocialHandler;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.player.Player;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

@Trackable(name = "Player")
public class PlayerProfileFragment
        extends RealMadridFragment
        implements PlayerSocialPlaceholderItem.ShareDialogRequestListener, ServiceResponseListener<Player> {

    private TabLayout tabLayout;
    private InsightsTrackerViewPager pager;
    private ProgressBar loading;
    private ErrorView errorView;

    private String playerId;
    private String playerAlias;
    private int sportType;

    /**
     * Empty before a response and exactly two views afterwards: index 0 is the profile page and
     * index 1 the social page. The adapter picks from this list by position.
     */
    List<View> adapterViews = new ArrayList<>();

    /**
     * Only 1 and 2 move the pager; -1 (the default) or any other value leaves it on the first
     * page.
     */
    private int tab = 0;
    /**
     * Page count reported by the adapter. It is raised to 2 only when the response carries a
     * non-empty Twitter account.
     */
    private int tabsToShow = 1;

    /**
     * Tracking labels per page: position 1 is reported as "Social" and every other position as
     * "Profile".
     */
    private InsightsTrackerViewPagerDelegate insightsTrackerViewPagerDelegate = new InsightsTrackerViewPagerDelegateAdapter() {
        @Override
        public String getSectionForPosition(int position) {
            if (position != 1) {
                if (tabsToShow == 1) {
                    return "Profile";
                } else {
                    return "Profile";
                }
            } else {
                return "Social";
            }
        }

        @Override
        public String getParamsForPosition(int position) {
            return null;
        }

        @Override
        public String getTrigger() {
            return "PlayerCard_Tab";
        }

        @Override
        public String getView() {
            return "Player";
        }
    };

    @Override
    public String getSection() {
        return "Profile";
    }

    @Override
    public String getParameters() {
        // The player id is sent as the tracking parameter.
        return playerId;
    }

    @Override
    public String getViewTitle() {
        // Null until onResponse stores the alias.
        return playerAlias;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_profile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments playerId stays null, so loadData shows the error view.
        Bundle args = getArguments();

        if (args != null) {
            playerId = args.getString("IdPlayer");
            // The -1 default fails the sport check in loadData.
            sportType = args.getInt("Sport", -1);
            tab = args.getInt("Tab", -1);
        }
    }

    @Override
    protected void initViews(View baseLayout, Bundle savedInstanceState) {
        tabLayout = baseLayout.findViewById(R.id.sliding_tabs);
        pager = baseLayout.findViewById(R.id.pager_player_profile);
        loading = baseLayout.findViewById(R.id.loading);
        errorView = baseLayout.findViewById(R.id.error);
    }

    @Override
    protected void loadData() {
        // A request is made only with a non-null id and sport type 1, 2 or 3. Anything else shows
        // the error view without a network call, and the spinner is hidden.
        if (playerId == null || (sportType != 2 && sportType != 1 && sportType != 3)) {
            loading.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        } else {
            DigitalPlatformClient.getInstance().getPlayersHandler().
                    getPlayer(AppConfigurationHandler.getInstance().getTeamId(getContext()), playerId, LanguageUtils.getLanguage(getContext()), this);
        }
    }

    @Override
    public void onResponse(Player player) {
        // The response can arrive after the fragment has left its activity. Returning early avoids
        // touching views or using a null context.
        if (getActivity() == null) {
            return;
        }
        loading.setVisibility(View.GONE);
        playerAlias = player.getAlias();
        setViewTitle(playerAlias);
        if (player.getTwitterAccount() != null && !player.getTwitterAccount().isEmpty()) {
            tabsToShow = 2;
        }

        // Cleared first so a repeated response still leaves exactly two entries.
        adapterViews.clear();
        adapterViews.add(tabsToShow == 1 ? new PlayerProfilePlaceholderItem(getContext(), player) : new PlayerProfilePlaceholderItem(getContext(), player));
        // The social page is built even when only one tab is shown. With tabsToShow at 1 the
        // adapter never asks for index 1.
        adapterViews.add(new PlayerSocialPlaceholderItem(getContext(), player, this));

        PlayerProfilePagerAdapter adapter = new PlayerProfilePagerAdapter();
        pager.setAdapter(adapter);
        // Called after setAdapter so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(pager);

        // Tab 2 means the last page: page 1 with two tabs, page 0 with one tab.
        switch (tab) {
            case 1:
                pager.setCurrentItem(1, false);
                break;
            case 2:
                pager.setCurrentItem(adapter.getCount() - 1, false);
                break;
        }
        // Attached only after the starting page has been chosen, so that first jump takes place
        // before the delegate is set.
        pager.setDelegate(insightsTrackerViewPagerDelegate);
    }


    @Override
    public void onError(DigitalPlatformClientException e) {
        // Both the failure path and the invalid-arguments path end with the same spinner-to-error
        // swap.
        loading.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before a response the list is empty and nothing is forwarded. Only the profile page
        // takes lifecycle calls, passing this fragment as the owner.
        for (View view : adapterViews) {
            if (view instanceof PlayerProfilePlaceholderItem) {
                ((PlayerProfilePlaceholderItem) view).onResume(this);
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        for (View view : adapterViews) {
            if (view instanceof PlayerProfilePlaceholderItem) {
                ((PlayerProfilePlaceholderItem) view).onPause(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (View view : adapterViews) {
            if (view instanceof PlayerProfilePlaceholderItem) {
                ((PlayerProfilePlaceholderItem) view).onDestroy(this);
            }
        }
    }

    @Override
    public void onDialogRequested(String playerName, String tweet, String photoUrl, String videoUrl, String twitterAccound) {
        // Shares the player name and the tweet text, separated by a newline, through the native
        // share handler.
        SocialHandler.getInstance().getNativeShareHandler().shareLink(getActivity(), playerName + "\n" + tweet);
    }

    private class PlayerProfilePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return tabsToShow;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same split as instantiateItem: position 1 is Social and any other
            // position is Profile.
            switch (position) {
                case 1:
                    return getContext().getString(R.string.SocialTab);
                default:
                    return getContext().getString(R.string.ProfileTab);
            }
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View view;
            if (position != 1) {
                // Any position other than 1 maps to the profile view at index 0.
                view = adapterViews.get(0);
            } else {
                view = adapterViews.get(1);
            }

            // The same view instances are added again each time a page is instantiated.
            // destroyItem removes them from the container first, so each view has no parent when
            // it is added.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

}
