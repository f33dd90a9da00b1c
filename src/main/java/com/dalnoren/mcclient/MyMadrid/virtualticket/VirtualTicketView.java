/*
 * Abstract RelativeLayout that shows one match as a four-page swipeable screen (videos, feed,
 * stats and a play page) under a sliding tab bar, with the page order reversed for right-to-left
 * languages. The constructor builds every page up front in landscape or portrait form and picks
 * the opening page. On match day it asks VirtualTicketHandler for the match status, and a live
 * status starts refreshLive, which fetches timeline and live data and, through
 * updateRefreshStatus, re-arms a one-shot Timer, forming a polling loop. The host must forward
 * onResume, onPause and onDestroy, and subclasses supply setup, the audio switch, ads and the
 * timeline and live-match hooks.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.VirtualTicketActivity;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITabSimpleListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITabTransactionListener;
import com.dalnoren.mcclient.MyMadrid.notification.model.MatchPushNotification;
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification;
import com.dalnoren.mcclient.MyMadrid.notification.sender.PushNotificationConstants;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Constants;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.VirtualTicketHandler;
import com.dalnoren.mcclient.MyMadrid.views.AudioSwitch;
import com.dalnoren.mcclient.MyMadrid.views.InAppNotificationViewHub;
import com.dalnoren.mcclient.MyMadrid.views.SlidingTabLayout;
import com.dalnoren.mcclient.MyMadrid.views.VirtualTicketViewPager;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.model.calendar.MatchStatus;
import com.microsoft.mdp.sdk.model.match.Match;
import com.microsoft.mdp.sdk.model.match.MatchStatusType;
import com.microsoft.mdp.sdk.model.match.Timeline;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

import tv.tok.TokTv;

public abstract class VirtualTicketView extends RelativeLayout implements InAppNotificationViewHub.InAppNotificationClickListener,
        VTVideosView.VideoFullScreenListener, VTVideosView.VideoPlayListener, ViewPager.OnPageChangeListener, VirtualTicketHandler.VTViewInterface {

    /**
     * Single pending one-shot timer for the next live refresh, or null when none is scheduled.
     * refreshLive and cancelRefresh clear it, and updateRefreshStatus creates one only when it is
     * null, so at most one run is queued at a time.
     */
    private Timer liveRefresh;

    /**
     * True while paused or destroyed, so late replies do not schedule a new run.
     */
    private volatile boolean refreshStopped = false;

    /**
     * Analytics name of the visible section, returned by getSection. It starts as the videos
     * section and is rewritten by the tab navigation listener and by the posted opening-page
     * runnables.
     */
    private String currentSection = "Videos";

    /**
     * Reports tab switches for analytics. Positions are mapped through getSectionForPosition with
     * isRTL, so names follow the page content rather than the reversed RTL index.
     */
    private final BITabTransactionListener mBINavigationListener = new BITabSimpleListener() {
        @Override
        public String getTriggeredBy() {
            return "VirtualTicket_Tab";
        }

        @Override
        public String getFromView() {
            return "VirtualTicket";
        }

        @Override
        public String getFromSectionForPosition(int position) {
            return VirtualTicketActivity.getSectionForPosition(position, isRTL);
        }

        @Override
        public String getToSectionForPosition(int position) {
            // Side effect: the destination section is recorded here, so getSection follows the
            // user's tab taps.
            currentSection = VirtualTicketActivity.getSectionForPosition(position, isRTL);
            return currentSection;
        }

        @Override
        public String getToView() {
            return "VirtualTicket";
        }
    };

    /**
     * Cast from the constructor's context, so this view can only be built inside a
     * VirtualTicketActivity; any other context throws ClassCastException.
     */
    protected VirtualTicketActivity audioHandler;

    protected int where = 3;
    protected boolean isMatchDay = true;
    protected boolean isLive = false;

    protected boolean fullScreen = false;
    protected CompetitionMatch match;
    private boolean isRTL = false;
    protected boolean fromNotification = false;
    protected int sport;

    /**
     * Marks which page is current. refreshLive only pushes fresh data into a page whose flag is
     * set, and setSelectedSection sets at most one of them, none for the play page.
     */
    boolean isFeedSelected = false;
    boolean isStatsSelected = false;
    boolean isVideosSelected = false;


    VTVideosView virtualTicketVideosView;
    VTFollowFeedView virtualTicketFollowFeedView;
    VTFollowMatchStatsView virtualTicketFollowStatsView;
    VTPlayView playView;
    VTPagerAdapter pagerAdapter;

    /**
     * Position of the sections in LTR languages.
     */
    private int positionVideos = 0;
    private int positionFeeds = 1;
    private int positionStats = 2;
    private int positionPlay = 3;

    /**
     * Page views in display order: after the RTL reversal, index i is the view shown at pager
     * position i, which getActualView and the adapter rely on.
     */
    ArrayList<View> viewPagerViews = new ArrayList<View>();
    private int mPagerPosition = 0;
    /**
     * Set by onPageSelected and consumed when scrolling goes idle, so section work runs once per
     * settled swipe rather than during the drag.
     */
    private boolean mPageChanged = false;

    protected InAppNotificationViewHub notification;

    private View horizontalSplash;

    SlidingTabLayout slidingTab;
    VirtualTicketViewPager viewPager;
    /**
     * Page requested by the caller, or -1 for none; compared with positionVideos to decide whether
     * to restore the previous video state.
     */
    private int initialTab = -1;

    /**
     * Makes the video-state restoration in setSelectedSection happen at most once.
     */
    private boolean firstOnResume = true;

    /**
     * tab is a pager position already in display order, since it goes straight to setCurrentItem;
     * where picks the opening page only when neither tab nor fromNotification applies, with 2
     * opening the feed.
     */
    public VirtualTicketView(Context context, CompetitionMatch m, boolean matchDaySession, int where, int sport,
            boolean fromNotification, int tab, boolean splashHidded) {
        super(context);

        isMatchDay = matchDaySession;
        match = m;
        this.where = where;
        this.sport = sport;
        this.fromNotification = fromNotification;

        isRTL = Utils.isCurrentLanguageRTL(context);
        initialTab = tab;

        TokSocialSelfieDataProvider.setMatch(context, match);
        TokSocialSelfieDataProvider.setLive(null);
        TokSocialSelfieDataProvider.setShowScores(false);

        audioHandler = (VirtualTicketActivity) context;

        // Inflates the shared layout into this view, which must happen before any findViewById
        // below.
        inflate(getContext(), R.layout.activity_virtual_ticket, this);

        /*
         * Set the position depending on whether we are in RTL or LTR
         */
        positionVideos = isRTL ? 3 : 0;
        // Example: in RTL the play page sits at 0 and videos at 3, matching both the reversed page
        // list and getPageTitle.
        positionFeeds = isRTL ? 2 : 1;
        positionStats = isRTL ? 1 : 2;
        positionPlay = isRTL ? 0 : 3;

        notification = (InAppNotificationViewHub)findViewById(R.id.realmadrid_notification);
        notification.setClickListener(this);

        horizontalSplash = findViewById(R.id.horizontal_splash);
        // Passing null still makes the splash clickable, so it swallows touches meant for the
        // pages underneath until it is hidden.
        horizontalSplash.setOnClickListener(null);

        slidingTab   = (SlidingTabLayout) findViewById(R.id.vt_slide_tabs);
		viewPager = (VirtualTicketViewPager) findViewById(R.id.vt_pager);
        // A limit of 3 keeps all four pages alive, so the prebuilt views are not removed and
        // re-added while swiping.
        viewPager.setOffscreenPageLimit(3);

        // Orientation, or being a tablet, is read once here; each page is built in that form and
        // this class does not rebuild it if orientation changes later.
        virtualTicketVideosView = isLandscape() ?
				new VTVideosViewLandscape(getContext(), null, videosDataListener, sport) :
				new VTVideosViewPortrait(getContext(), null, videosDataListener, sport);

		virtualTicketVideosView.setFullScreenListener(this);

        if (isMatchDay) {
            // Only on match day does a playing video call back here, which turns the audio switch
            // off.
            virtualTicketVideosView.setVideoPlayListener(this);
        }

        // Pages are appended in LTR order: videos, feed, stats, play.
        viewPagerViews.clear();
        viewPagerViews.add(virtualTicketVideosView);

        virtualTicketFollowFeedView = isLandscape() ?
                new VTFollowFeedViewLandscape(getContext(), match, sport) :
                new VTFollowFeedViewPortrait(getContext(), match, sport);
        viewPagerViews.add(virtualTicketFollowFeedView);

        virtualTicketFollowStatsView = isLandscape() ?
                new VTFollowMatchStatsViewLandscape(getContext(), match, sport) :
                new VTFollowMatchStatsViewPortrait(getContext(), match, sport);
        viewPagerViews.add(virtualTicketFollowStatsView);

        playView = new VTPlayView(getContext(), null);
        viewPagerViews.add(playView);

        if (isRTL) {
            Collections.reverse(viewPagerViews);
        }

        pagerAdapter = new VTPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        slidingTab.setViewPager(viewPager);
        slidingTab.setOnPageChangeListener(this);
        pagerAdapter.notifyDataSetChanged();

        // An explicit tab wins over the notification and where paths. Each path posts its page
        // jump so it runs after the constructor returns, once pager and tab bar are set up; the
        // runnables also hide the splash and, for sport 1, show the Tok button.
        if (tab > -1) {
            slidingTab.post(new Runnable() {

                @Override
                public void run() {
                    mPagerPosition = tab;
                    viewPager.setCurrentItem(mPagerPosition, false);
                    setSelectedSection(mPagerPosition);
                    currentSection = VirtualTicketActivity.getSectionForPosition(tab, isRTL);

                    horizontalSplash.setVisibility(View.GONE);

                    if (!fullScreen && VirtualTicketView.this.sport== 1) {
                        setTokButtonVisibility(true);
                    }
                }
            });
        } else if (fromNotification) {
            // Cleared so the notification entry is used only once.
            this.fromNotification = false;
            slidingTab.post(new Runnable() {

                @Override
                public void run() {
                    mPagerPosition = positionFeeds;
                    viewPager.setCurrentItem(positionFeeds, false);
                    isFeedSelected = true;
                    onFeedSelected();
                    virtualTicketFollowFeedView.fromOnTV();
                    currentSection = "Feeds";

                    horizontalSplash.setVisibility(View.GONE);

                    if (VirtualTicketView.this.sport== 1) {
                        setTokButtonVisibility(true);
                    }
                }
            });
        } else {
            // With no disabled tabs, count - 1 is 3, where the reversed list holds the videos
            // page, so RTL also opens on videos.
            if (isRTL) {
                viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
            }

            switch (where) {
                case 2:
                    slidingTab.post(new Runnable() {

                        @Override
                        public void run() {
                            mPagerPosition = positionFeeds;
                            viewPager.setCurrentItem(positionFeeds, false);
                            isFeedSelected = true;
                            onFeedSelected();
                            virtualTicketFollowFeedView.fromOnTV();
                            currentSection = "Feeds";

                            horizontalSplash.setVisibility(View.GONE);

                            if (VirtualTicketView.this.sport== 1) {
                                setTokButtonVisibility(true);
                            }
                        }
                    });
                    break;
                // This path only marks videos selected; setSelectedSection is not called, so the
                // first videos update waits for a later page selection.
                default:
                    isVideosSelected = true;
                    break;
            }
        }

        slidingTab.setBINavigationListener(mBINavigationListener);

        if (splashHidded) {
            horizontalSplash.setVisibility(View.GONE);
        }

        // Subclass setup runs once the pager, pages and listeners exist, but before the
        // match-status requests below.
        childConstructor();

        // Sport 1 on match day requests both the status and the full match, and otherwise shows
        // scores at once. Sport 2 hides the audio switch and only requests the status. Other sport
        // values do neither.
        if (this.sport== 1) {
            if (isMatchDay) {
                VirtualTicketHandler.getInstance().getNextMatchStatus(context, this, sport);
                VirtualTicketHandler.getInstance().getMatch(context, this);
            } else {
                TokSocialSelfieDataProvider.setShowScores(true);
            }
        } else if (sport== 2) {
            getAudioSwitcher().setVisibility(View.GONE);

            if (isMatchDay) {
                VirtualTicketHandler.getInstance().getNextMatchStatus(context, this, sport);
            }
        }
    }

    /**
     * The match counts as live only when the status says the game is in progress and its match,
     * competition and season ids all equal this match's, ignoring case; any other status leaves
     * isLive unchanged and starts no polling.
     */
    @Override
    public void onNextMatchStatus(MatchStatus matchStatus) {
        /**
         * If match is live
         */
        if (matchStatus.getStatus() != null &&
                matchStatus.getStatus().intValue() == MatchStatusType.DURINGGAME.intValue() &&
                match.getIdMatch().equalsIgnoreCase(matchStatus.getIdMatch()) &&
                match.getIdCompetition().equalsIgnoreCase(matchStatus.getIdCompetition()) &&
                match.getIdSeason().equalsIgnoreCase(matchStatus.getIdSeason())) {

            isLive = true;
            refreshLive();

            if (this.sport== 1) {
                // For sport 1 the audio switch is shown and then set off, except when the
                // competition id equals the configured getChampionsLeagueId value.
                if (!match.getIdCompetition().equalsIgnoreCase(AppConfigurationHandler.getInstance().getChampionsLeagueId())) {
                    getAudioSwitcher().setVisibility(View.VISIBLE);
                    turnOffAudioSwitcher();
                }

                TokSocialSelfieDataProvider.setShowScores(true);
            }
        }
    }

    /**
     * Passes the full match to the videos page with the entry point, and records the stadium for
     * the selfie data provider.
     */
    @Override
    public void onMatch(Match match) {
        virtualTicketVideosView.setMatch(match, where);
        TokSocialSelfieDataProvider.setStadium(match.getStadium());
    }

    public int getmPagerPosition() {
        return mPagerPosition;
    }

    /**
     * Returns the current page; valid because viewPagerViews is indexed in display order.
     */
    public View getActualView() {
        return viewPagerViews.get(mPagerPosition);
    }

    public VTVideosView getVirtualTicketVideosView() {
        return virtualTicketVideosView;
    }

    /**
     * Stops only the pending timer; replies already in flight can still call updateRefreshStatus,
     * which is why refreshStopped exists.
     */
    public void cancelRefresh() {
        if (liveRefresh != null) {
            liveRefresh.cancel();
            liveRefresh = null;
        }
    }

    /**
     * One refresh cycle: drops any pending timer, requests timeline and live match, and updates
     * the selected page. Only the timeline callbacks call updateRefreshStatus, so the next cycle
     * is armed by the timeline reply, success or error, never by the live-match reply. The Timer
     * thread also runs this method, which is why the stats and video updates are posted to their
     * views.
     */
    public void refreshLive() {
        if (liveRefresh != null) {
            liveRefresh.cancel();
            liveRefresh = null;
        }

        VirtualTicketHandler.getInstance().getTimeline(getContext(), match,
                new ServiceResponseListener<Timeline>() {

                    @Override
                    public void onResponse(Timeline timeline) {
                        if (isFeedSelected) {
                            virtualTicketFollowFeedView.updateTimeline(timeline);
                        }

                        // The subclass hook runs whatever page is selected, and receives null on
                        // error.
                        onTimeline(timeline);
                        updateRefreshStatus();
                    }

                    @Override
                    public void onError(DigitalPlatformClientException e) {
                        if (isFeedSelected) {
                            virtualTicketFollowFeedView.updateTimeline(null);
                        }

                        onTimeline(null);
                        updateRefreshStatus();
                    }
                });

        VirtualTicketHandler.getInstance().getLiveMatch(getContext(), match,
                new ServiceResponseListener<VirtualTicketHandler.VTLiveMatch>() {

                    @Override
                    public void onResponse(VirtualTicketHandler.VTLiveMatch theMatch) {
                        if (isFeedSelected) {
                            virtualTicketFollowFeedView.updateSummary(theMatch);
                        }

                        onFootballLiveMatch(theMatch);
                    }

                    @Override
                    public void onError(DigitalPlatformClientException e) {
                        if (isFeedSelected) {
                            virtualTicketFollowFeedView.updateSummary(null);
                        }

                        onFootballLiveMatch(null);
                    }
                });

        // A cached live-match reply is delivered to the subclass on the UI thread straight away,
        // so it has data before the new request answers.
        if (VirtualTicketHandler.getInstance().getLastMatchResponse() != null) {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onFootballLiveMatch(VirtualTicketHandler.getInstance().getLastMatchResponse());
                }
            });
        }

        // Stats come from the handler's stored player positions, not from a reply of this cycle.
        if (isStatsSelected) {
            virtualTicketFollowStatsView.post(new Runnable() {
                public void run() {
                    virtualTicketFollowStatsView.updateStats(
                            VirtualTicketHandler.getInstance().getStatsHomePlayerPosition(),
                            VirtualTicketHandler.getInstance().getStatsAwayPlayerPosition());
                }
            });
        }

        if (isVideosSelected) {
            virtualTicketVideosView.post(new Runnable() {
                public void run() {
                    virtualTicketVideosView.update(match, isMatchDay && AppConfigurationHandler.getInstance().isMatchDayPlaceholderPresent(),
                            where, sport);
                }
            });
        }
    }

    /**
     * Example: while live and not paused, the first timeline reply after refreshLive finds
     * liveRefresh null and arms a timer for VIRTUAL_TICKET_REFRESH_PERIOD; that timer calls
     * refreshLive, which clears it, and the next reply arms another. When not live, or after
     * onPause or onDestroy, any pending timer is cancelled instead.
     */
    public void updateRefreshStatus() {
        if (isLive && !refreshStopped){
            if (liveRefresh == null) {
                liveRefresh = new Timer();
                liveRefresh.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        refreshLive();
                    }
                }, Constants.VIRTUAL_TICKET_REFRESH_PERIOD);
            }
        } else {
            cancelRefresh();
        }
    }

    /**
     * Setting refreshStopped before cancelling keeps a reply that arrives after the pause from
     * re-arming the timer.
     */
    public void onPause() {
        virtualTicketVideosView.onPause();
        refreshStopped = true;
        cancelRefresh();

        pauseAds();
    }

    public void onDestroy() {
        refreshStopped = true;
        cancelRefresh();
        destroyAds();
    }

    /**
     * The stop flag is cleared before refreshing so the reply can schedule polling again; when not
     * live, the reply's updateRefreshStatus just cancels.
     */
    public void onResume() {
        refreshStopped = false;
        refreshLive();

        virtualTicketVideosView.onResume();

        resumeAds();
    }

    /**
     * A selected feed triggers an immediate refresh; otherwise the timer is only kept or cancelled
     * by the live state. onStatsSelected applies the same rule to the stats page.
     */
    public void onFeedSelected() {
        if (isFeedSelected) {
            refreshLive();
        } else {
            updateRefreshStatus();
        }
    }

    public void onStatsSelected() {
        if (isStatsSelected) {
            refreshLive();
        } else {
            updateRefreshStatus();
        }
    }

    protected abstract void childConstructor();
    public abstract AudioSwitch getAudioSwitcher();

    public boolean isFullScreen() {
        return fullScreen;
    }

    public abstract void maximizeVideo();
    public abstract void minimizeVideo();

    /**
     * Both getters return the handler's last cached replies, which can be null before any reply
     * arrives.
     */
    public Timeline getFeedTimeline(){
        return VirtualTicketHandler.getInstance().getLastTimeline();
    }
    public VirtualTicketHandler.VTLiveMatch getFeedSummary(){
        return VirtualTicketHandler.getInstance().getLastMatchResponse();
    }

    protected abstract void onTimeline(final Timeline time);
    protected abstract void onFootballLiveMatch(VirtualTicketHandler.VTLiveMatch theMatch);

    public abstract void pauseAds();
    public abstract void destroyAds();
    public abstract void resumeAds();

    /**
     * Serves the prebuilt views from viewPagerViews; the view itself is the page key, so
     * isViewFromObject is an identity check and destroyItem just detaches it.
     */
    class VTPagerAdapter extends PagerAdapter {

        @Override
        public CharSequence getPageTitle(int position) {
            String title = "";

            // Titles follow display order, mirrored for RTL; positions outside 0 to 3 get an empty
            // string.
            switch (position) {
                case 0: {
                    title = Utils.getResource(getContext(), isRTL ? "Play" : "Videos");
                    break;
                }
                case 1: {
                    title = Utils.getResource(getContext(), isRTL ? "StatsTab" : "FeedsTab");
                    break;
                }
                case 2: {
                    title = Utils.getResource(getContext(), isRTL ? "FeedsTab" : "StatsTab");
                    break;
                }
                case 3: {
                    title = Utils.getResource(getContext(), isRTL ? "Videos" : "Play");
                    break;
                }
            }
            return title;
        }

        /**
         * Disabled tabs shorten the pager from the end: with one disabled tab in LTR the count is
         * 4 - 1 = 3, and the play view at index 3 is never instantiated.
         */
        @Override
        public int getCount() {
            return viewPagerViews.size() - slidingTab.getDisabledTabs().size();
        }

        @Override
        public View instantiateItem(ViewGroup collection, int position) {
            View view = viewPagerViews.get(position);
            collection.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            collection.removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Only records the change; section work waits until the scroll settles.
     */
    public void onPageSelected(int position) {
        if (mPagerPosition != position) {
            mPagerPosition = position;
            mPageChanged = true;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && mPageChanged) {
            mPageChanged = false;
            setSelectedSection(mPagerPosition);
        }
    }

    public String getSection() {
        return currentSection;
    }

    /**
     * Sets the three flags from the display position, so the play page clears all of them. The
     * videos page is refreshed on every selection; the first time, if it was also the requested
     * opening tab, the handler's saved video state is restored: a playing video is played again,
     * switched to full screen first if it was, otherwise the saved video section is reopened.
     */
    public void setSelectedSection(int position) {
        isVideosSelected = position == positionVideos;
        isStatsSelected = position == positionStats;
        isFeedSelected = position == positionFeeds;

        if (isVideosSelected) {
            virtualTicketVideosView.update(match, isMatchDay && AppConfigurationHandler.getInstance().isMatchDayPlaceholderPresent(), where, sport);

            if (firstOnResume) {
                if (initialTab == positionVideos) {
                    firstOnResume = false;
                    if (VirtualTicketHandler.getInstance().isVideoPlaying()) {
                        if (VirtualTicketHandler.getInstance().isVideoFullScreen()) {
                            virtualTicketVideosView.toogleVideoSize();
                        }

                        if (VirtualTicketHandler.getInstance().getVideoPlayed() != null) {
                            virtualTicketVideosView.playVideo(VirtualTicketHandler.getInstance().getVideoPlayed());
                        }
                    } else {
                        virtualTicketVideosView.videoSectionClicked(VirtualTicketHandler.getInstance().getVideoSection());
                    }
                }
            }
        }

        // Both calls run on every selection: a selected feed or stats page triggers a refresh, the
        // other only keeps or cancels the timer.
        onFeedSelected();
        // The feed is filled at once from cached replies so it shows data while the refresh is
        // pending.
        if (position == positionFeeds) {
            virtualTicketFollowFeedView.updateTimeline(getFeedTimeline());
            virtualTicketFollowFeedView.updateSummary(getFeedSummary());
        }
        onStatsSelected();
    }

    protected abstract void turnOffAudioSwitcher();

    /**
     * A playing video switches the audio switch off.
     */
    @Override
    public void onVideoPlaying() {
        turnOffAudioSwitcher();
    }

    public void showNotification(Bundle extras) {
        notification.show(extras);
    }

    /**
     * When videos finish loading the splash is hidden, and for sport 1 the Tok button is shown
     * unless a video is full screen.
     */
    private VTVideosView.VTVideosDataListener videosDataListener = new VTVideosView.VTVideosDataListener() {

        @Override
        public void onVideosLoaded() {
            horizontalSplash.setVisibility(View.GONE);

            if (!fullScreen && VirtualTicketView.this.sport== 1) {
                setTokButtonVisibility(true);
            }
        }
    };

    protected void setTokButtonVisibility(boolean shown) {
        TokTv.setButtonVisibility(shown);
    }

    /**
     * A notification for this same match and competition is ignored. Any other, including one that
     * is not a match notification, is handed back to the calling activity as the result and this
     * screen is closed.
     */
    @Override
    public void onPushNotificationClicked(PushNotification pushNotification) {
        MatchPushNotification matchPush = pushNotification instanceof MatchPushNotification ? (MatchPushNotification) pushNotification : null;
        // If the notification isn't also a notification of the same match, handle it
        if (matchPush == null || !String.valueOf(matchPush.getIdMatch()).equalsIgnoreCase(match.getIdMatch()) || !String.valueOf(matchPush.getIdCompetition()).equalsIgnoreCase(match.getIdCompetition())) {
            Intent i = new Intent();
            i.putExtra(PushNotificationConstants.NOTIFICATION_OBJECT, pushNotification);
            ((VirtualTicketActivity) getContext()).setResult(Activity.RESULT_OK, i);
            ((VirtualTicketActivity) getContext()).finish();
        }
    }

    /**
     * Tablets always use the landscape page variants; on phones any orientation other than
     * portrait, including undefined, counts as landscape.
     */
    private boolean isLandscape() {
       return (Utils.isTablet(getContext()) || getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT);
    }
}
