/*
 * Runs a match's video area: a player, a list of channels or clips, a field view for choosing
 * among several cameras, and loading and error overlays. Subclasses handle section buttons and
 * layout through abstract hooks. update fetches the match's platform videos and sorts them into
 * lists by type. videoSectionClicked turns a chosen section into a list built by a draw method, or
 * into a direct stream, and a list click ends in one of the playVideo overloads. A subscription
 * path gets a token in setMatch or on demand, plays a URL built from it and rechecks the token on
 * a repeating timer until a section change or a pause cancels it. The selected section, the
 * playing flags, the EVS events and the field contents live in the VirtualTicketHandler singleton,
 * where other code reads them back.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.AnalyticsTrackerHandler;
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.PlayVideoEvent;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.VirtualTicketHandler;
import com.dalnoren.mcclient.MyMadrid.videos.videoprovider.PlatformVideoModelProvider;
import com.dalnoren.mcclient.MyMadrid.videos.videoprovider.VideoModelProvider;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.virtualticket.video.ChannelI;
import com.dalnoren.mcclient.MyMadrid.virtualticket.video.ChannelUri;
import com.dalnoren.mcclient.MyMadrid.virtualticket.video.VTVideoModel;
import com.microsoft.evs.sdk.EVSClient;
import com.microsoft.evs.sdk.network.base.EVSInterface;
import com.microsoft.evs.sdk.network.base.EVSListener;
import com.microsoft.evs.sdk.network.model.Event;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.model.match.Match;
import com.microsoft.mdp.sdk.model.subscriptions.CoinType;
import com.microsoft.mdp.sdk.model.subscriptions.ProductPrice;
import com.microsoft.mdp.sdk.model.subscriptions.SubscriptionConfigurationBasicInfo;
import com.microsoft.mdp.sdk.model.videos.Video;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;
import com.microsoft.rmvideoplayer.AdsVideoPlayer;
import com.microsoft.rmvideoplayer.MediaControllerI;
import com.microsoft.rmvideoplayer.VideoModel;
import com.microsoft.rmvideoplayer.ads.VideoAdsEventListener;
import com.microsoft.rmvideoplayer.error.PlayerError;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Takes close-button clicks, field callbacks that play a chosen camera or clip, EVS event
 * delivery, the player's full-screen taps and the player's playback callbacks. Subclasses supply
 * section enabling and selection, a host for the buy overlay, and the layout changes for full
 * screen.
 */
public abstract class VTVideosView extends RelativeLayout implements View.OnClickListener, VTViewFieldCameras.FieldCamerasInterface, EVSInterface, MediaControllerI.FullScreenListener, VideoAdsEventListener {

    /**
     * Notified by toogleVideoSize after the subclass layout hook has run, once for each switch
     * between sizes.
     */
    public interface VideoFullScreenListener {
        void minimizeVideo();

        void maximizeVideo();
    }

    /**
     * Called once per update request, on success or on failure, so a caller waiting for the
     * section states can go on either way.
     */
    public interface VTVideosDataListener {
        void onVideosLoaded();
    }

    /**
     * Called by playVideo(VideoModel) and playSubscriptionVideo right after playback is requested,
     * before the player reports onPlay.
     */
    public interface VideoPlayListener {
        void onVideoPlaying();
    }

    /**
     * Section ids shared by enableVideoSection, setVideoSectionSelected and the section stored in
     * VirtualTicketHandler. SECTION_NONE deselects every section, and SECTION_VIRTUAL_STADIUM
     * triggers nothing in videoSectionClicked.
     */
    public static class VideoSection {
        public static final int SECTION_NONE = -1;
        public static final int SECTION_REAL_TIME = 0;
        public static final int SECTION_CAMERAS = 1;
        public static final int SECTION_RM_TV = 2;
        public static final int SECTION_LINE_UP = 3;
        public static final int SECTION_INTERVIEWS = 4;
        public static final int SECTION_VIRTUAL_STADIUM = 5;
        public static final int SECTION_SUMMARY = 6;
        public static final int SECTION_HIGHLIGHTS = 7;
        public static final int SECTION_FULL_MATCH = 8;
    }

    protected int sportType;

    /**
     * Keys for drawSelector. Any value not listed falls through the default branch to the summary
     * list.
     */
    private static final int SUMMARY_SELECTOR = 0;
    private static final int GOAL_SELECTOR = 1;
    private static final int INTERVIEW_SELECTOR = 2;
    private static final int FULLMATCH_SELECTOR = 3;
    private static final int LINE_UP_SELECTOR = 4;

    /**
     * Video type tags, matched case-insensitively against each platform video's type list. One
     * video can carry several tags and then appears in several lists.
     */
    private static final String SUMMARY = "Highlights";
    private static final String GOALS = "Gol";
    private static final String EVENTS = "Evento de partido";
    private static final String INTERVIEW = "Entrevista";
    private static final String LINEUP = "Promo";
    private static final String FULLMATCH = "Partido completo";
    /**
     * Name logged for the TV stream section in both of its tracking calls.
     */
    private static final String RM_TV_VIDEO_NAME = "Real Madrid TV";

    /**
     * Match-day flag set by update. It gates the camera section and the local-network check in
     * drawChannelsAndVideos.
     */
    boolean isMatchDay = true;

    /**
     * Field set by update. setMatch reads its own where parameter instead, and only the value 3
     * there lets a valid token auto-select real time and start playback.
     */
    int where = 3;

    /**
     * True from playSubscriptionVideo until a section change or a failed token check. It picks the
     * subscription message in onError and makes onResume recheck the token before resuming.
     */
    boolean subscriptionPlaying = false;

    View selectorLayout;
    ImageView selectorClose;
    RecyclerView selectorVideos;
    VTViewFieldCameras selectorField;
    VTVideosAdapter videosAdapter;

    AdsVideoPlayer adsVideoPlayer;
    View videoLoading;
    ErrorView videoError;

    /**
     * Calendar match from update. It supplies the tracking ids, the competition check for cameras,
     * the home flag and getMatchInfoString, while mMatch drives the subscription.
     */
    CompetitionMatch match;

    VideoPlayListener videoPlayListener;
    VideoFullScreenListener fullScreenListener;
    /**
     * Current size. toogleVideoSize flips it only after calling the hook and the listener.
     */
    boolean fullSize = false;

    /**
     * Set when onPause pauses the player, so that onResume resumes only playback that onPause
     * stopped.
     */
    private boolean pausedInOnPause = false;
    /**
     * Detail match from setMatch. Its purchasable flag and subscription id drive every token call.
     */
    private Match mMatch;
    /**
     * Adds the live subscription row to the channel list. It also lets drawChannelsAndVideos fall
     * back to subscription playback when no channel or event is available.
     */
    private boolean isSubscriptionEnabled = false;
    /**
     * After the constructor seeds it, this class only ever turns it on: update and onEvents OR new
     * conditions into it, and a valid token in setMatch sets it outright.
     */
    private boolean isRealTimeEnabled = false;
    /**
     * Chooses the CDN message in onError. videoSectionClicked resets it on every section change.
     */
    private boolean mIsPlayingCDNVideo = false;

    /**
     * The single pending token check. refreshSubscriptionTimer replaces it and cancelRefreshToken
     * clears it.
     */
    Timer subscriptionRefreshTimer;
    /**
     * Token put into the subscription URL template. It stays empty until a token call succeeds.
     */
    private String mToken = "";

    /**
     * True when setMatch got no token and the price is in points. Real-time and subscription
     * clicks then show the purchase overlay instead of playing.
     */
    private boolean userDoesNotOwnSubscription = false;
    private ArrayList<Video> lineupVideos = new ArrayList<>();
    private ArrayList<Video> fullMatchVideos = new ArrayList<>();
    /**
     * Goal and event videos grouped by title. Several camera angles of one event share a title, so
     * they end up in one list.
     */
    private HashMap<String, List<Video>> highlightsVideos = new HashMap<>();
    private ArrayList<Video> summaryVideos = new ArrayList<>();
    private ArrayList<Video> interviewVideos = new ArrayList<>();
    /**
     * Created in setMatch only when a purchase in points is offered, and null otherwise, so every
     * use checks it first.
     */
    private VTMatchSubscriptionOverlay mMatchSubscriptionOverlay;
    private VTVideosDataListener videosDataListener;
    private View videoBg;
    /**
     * Current provider that turns a platform video into a playable model. It is destroyed before a
     * new one is created.
     */
    private VideoModelProvider mVideoModelProvider;
    private VTMatchSubscriptionOverlay.SubscriptionPurchaseListener mSubscriptionPurchaseListener =
            new VTMatchSubscriptionOverlay.SubscriptionPurchaseListener() {
                @Override
                public void onPurchased() {
                    // Cleared first so that later real-time clicks play instead of reopening the
                    // overlay, then a fresh token is fetched for playback.
                    userDoesNotOwnSubscription = false;
                    mMatchSubscriptionOverlay.setVisibility(GONE);
                    getTokenAndPlaySubscriptionVideo();
                }

                @Override
                public void onError(DigitalPlatformClientException e) {
                    // Shows a fixed dialog. The overlay and the ownership flag stay as they were,
                    // so the user can try again.
                    Utils.showInfoDialog(getContext(), "Error purchasing", "Error purchasing");
                }
            };

    /**
     * Routes a list click by the element type set when the list was built. Header rows get type
     * 99, which has no case here, so clicking one does nothing.
     */
    private VTVideosAdapter.VTVideosListener videosListener = new VTVideosAdapter.VTVideosListener() {
        @Override
        public void onItemClicked(VTVideoModel element) {
            switch (element.getType()) {
                // Channel rows carry the ChannelUri built in drawChannelsAndVideos. The click is
                // tracked, then its URI is played through the shared playVideo path.
                case 0: { // streaming channel
                    ChannelI ch = (ChannelI) element.getBaseObject();
                    AnalyticsTrackerHandler.getInstance().trackCustomEvent(new PlayVideoEvent(ch.getName(), "VirtualTicket", ch.getUri(), null));
                    BITracker.trackBusinessNavigationAtOnce("BernabeuTV",
                            "VirtualTicket", "Videos", null,
                            "Channel" + ch.getName(), null, null, null, null, null);
                    com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITracker.trackBusinessVideoCiscoChannel(getContext(), "VirtualTicket", ch.getName(),
                            (match != null) ? match.getIdCompetition() : null, (match != null) ? match.getIdSeason() : null,
                            (match != null) ? match.getIdMatch() : null, getMatchInfoString() + "-" + ch.getName());
                    playVideo(ch.getUri());
                    break;
                }
                // Event rows load the event's cameras asynchronously before anything plays.
                case 1: { // EVS event cameras
                    showFieldWithCameras((Event) element.getBaseObject());
                    break;
                }
                // If the user has not bought the subscription, the purchase overlay is shown.
                // Otherwise a fresh token is requested on every click, rather than reusing mToken.
                case 2: { // live match subscription
                    if (userDoesNotOwnSubscription) {
                        if (mMatchSubscriptionOverlay != null) {
                            mMatchSubscriptionOverlay.setVisibility(VISIBLE);
                        }
                    } else {
                        getTokenAndPlaySubscriptionVideo();
                    }
                    break;
                }
                // Fixed camera rows from drawCamerasSelector play URLs read from configuration,
                // and each URL is also tracked.
                case 3: { // changing room tunnel camera
                    AnalyticsTrackerHandler.getInstance().trackCustomEvent(new PlayVideoEvent(Utils.getResource(getContext(), "ChangingRoomTunnel"), "VirtualTicket", AppConfigurationHandler.getInstance().getCameraTunnelUrl(), null));
                    BITracker.trackBusinessVideoURL("VirtualTicket",
                            AppConfigurationHandler.getInstance().getCameraTunnelUrl(), null, null, null, null, null);
                    playVideo(AppConfigurationHandler.getInstance().getCameraTunnelUrl());
                    break;
                }
                case 4: { // mixed zone camera
                    AnalyticsTrackerHandler.getInstance().trackCustomEvent(new PlayVideoEvent(Utils.getResource(getContext(), "GoProMixedZone"), "VirtualTicket", AppConfigurationHandler.getInstance().getCameraMixZoneUrl(), null));
                    BITracker.trackBusinessVideoURL("VirtualTicket",
                            AppConfigurationHandler.getInstance().getCameraMixZoneUrl(), null, null, null, null, null);
                    playVideo(AppConfigurationHandler.getInstance().getCameraMixZoneUrl());
                    break;
                }
                case 5: { // live match channel
                    AnalyticsTrackerHandler.getInstance().trackCustomEvent(new PlayVideoEvent(Utils.getResource(getContext(), "ChannelMatch"), "VirtualTicket", AppConfigurationHandler.getInstance().getLiveCameraUrl(getContext()), null));
                    BITracker.trackBusinessVideoURL("VirtualTicket",
                            AppConfigurationHandler.getInstance().getLiveCameraUrl(getContext()),
                            null, null, null, null, null);
                    playVideo(AppConfigurationHandler.getInstance().getLiveCameraUrl(getContext()));
                    break;
                }
                // Plays the clip at once unless it is one angle among several. It plays at once
                // when it is not tagged EVENTS, when its title group holds exactly one video, or
                // when its only type is GOALS. Example: a video tagged EVENTS whose title group
                // holds three videos goes to the else branch. That branch collects every
                // EVENTS-tagged video of the title and shows them on the field to pick an angle.
                case 6: { // platform video
                    Video video = (Video) element.getBaseObject();
                    if (!(containsCaseInsensitive(EVENTS, video.getVideoTypes())) || (highlightsVideos.get(video.getTitle()) != null && highlightsVideos.get(video.getTitle()).size() == 1)
                            || (video.getVideoTypes().size() == 1 && containsCaseInsensitive(GOALS, video.getVideoTypes()))) {
                        String videoinfo = getMatchInfoString() + "-" + video.getTitle();
                        BITracker.trackBusinessVideoInternal("VirtualTicket",
                                video.getId(), (video.getCompetitionType() != null) ? video.getCompetitionType().toString() : null, (match != null) ? match.getIdCompetition() : null,
                                (match != null) ? match.getIdSeason() : null, (match != null) ? match.getIdMatch() : null,
                                video.getLanguage(), video.getSeason(), BITracker.getFormattedString(video.getMainActors()),
                                BITracker.getFormattedString(video.getMatchEventTypes()), video.getCamera(), null, videoinfo);
                        // Loading stays visible until the provider answers in getVideoModel.
                        videoLoading.setVisibility(VISIBLE);
                        getVideoModel(video);
                    } else {
                        // The cast holds because update stores only ArrayList values in
                        // highlightsVideos.
                        ArrayList<Video> videos = (ArrayList<Video>) highlightsVideos.get(video.getTitle());
                        ArrayList<Video> tempVideos = new ArrayList<>();
                        for (Video v : videos) {
                            if (containsCaseInsensitive(EVENTS, v.getVideoTypes())) {
                                tempVideos.add(v);
                            }
                        }
                        showFieldWithCameras(tempVideos);
                    }
                    break;
                }
            }
        }
    };

    /**
     * Inflates the layout, using the mirrored one for right-to-left languages, and wires every
     * child view. All other methods use these fields, so this must finish before any of them run.
     */
    public VTVideosView(Context context, AttributeSet atts, VTVideosDataListener dataListener, int sport) {
        super(context, atts);
        sportType = sport;
        inflate(getContext(), Utils.isCurrentLanguageRTL(getContext()) ? R.layout.view_virtual_ticket_vt_rtl : R.layout.view_virtual_ticket_vt, this);
        videosDataListener = dataListener;
        videoBg = findViewById(R.id.video_bg);

        selectorLayout = findViewById(R.id.video_selector_layout);
        selectorClose = (ImageView) findViewById(R.id.selector_close);
        selectorClose.setOnClickListener(this);

        selectorVideos = (RecyclerView) findViewById(R.id.selector_scroll);
        selectorField = (VTViewFieldCameras) findViewById(R.id.selector_field);
        // Registers this view with the field, so that picking a camera calls back into
        // playVideo(Event, cam) or playVideo(Video).
        selectorField.init(this);

        videosAdapter = new VTVideosAdapter(getContext());
        videosAdapter.setListener(videosListener);
        selectorVideos.setLayoutManager(new LinearLayoutManager(getContext()));
        selectorVideos.setAdapter(videosAdapter);

        // The player reports full-screen taps to onFullScreen and playback to onPlay, onError and
        // the completion callbacks.
        adsVideoPlayer = (AdsVideoPlayer) findViewById(R.id.view_player);
        adsVideoPlayer.setFullScreenEnabled(true);
        adsVideoPlayer.setFullScreenListener(this);
        adsVideoPlayer.setListener(this);
        videoLoading = findViewById(R.id.video_loading);
        videoError = (ErrorView) findViewById(R.id.video_error);
        videoError.setCloseListener(new ErrorView.OnCloseListener() {
            @Override
            public void onClose() {
                BITracker.trackBusinessNavigationAtOnce("CloseModal", "VirtualTicket", "Videos", null, null, null, null, null, null, null);
            }
        });
        // Starts from the value kept in VirtualTicketHandler, which update and onEvents write back
        // each time they change it.
        isRealTimeEnabled = VirtualTicketHandler.getInstance().isRealTimeEnabled();
    }

    /**
     * Resets the sections and video lists for a new match, then asks VirtualTicketHandler for the
     * match's videos. Each section is enabled as soon as its first video arrives. Section states
     * go through the abstract enableVideoSection, so the subclass decides how they look.
     */
    public void update(CompetitionMatch match, boolean isMatchDay, int where, int sport) {
        this.match = match;
        this.isMatchDay = isMatchDay;
        this.where = where;
        this.sportType = sport;
        String ssid = Utils.getCurrentSsid(getContext());
        // Real time turns on when it is match day, the device's current network SSID equals the
        // configured one ignoring case, and the match is at home. A null home flag counts as not
        // home, and a value that was already true is kept.
        isRealTimeEnabled = isRealTimeEnabled || (isMatchDay && ssid != null &&
                ssid.equalsIgnoreCase(AppConfigurationHandler.getInstance().getSSID()) && match.getIsHomeMatch() != null && match.getIsHomeMatch());
        VirtualTicketHandler.getInstance().setRealTimeEnabled(isRealTimeEnabled);
        enableVideoSection(isRealTimeEnabled, VideoSection.SECTION_REAL_TIME);
        // Cameras are offered on match day, except for the competition whose id matches the
        // configured getChampionsLeagueId value, compared ignoring case.
        enableVideoSection(isMatchDay && !match.getIdCompetition().equalsIgnoreCase(AppConfigurationHandler.getInstance().getChampionsLeagueId()), VideoSection.SECTION_CAMERAS);
        // Every clip section starts disabled and comes back only if the response holds a video of
        // that type.
        enableVideoSection(false, VideoSection.SECTION_LINE_UP);
        enableVideoSection(false, VideoSection.SECTION_SUMMARY);
        enableVideoSection(false, VideoSection.SECTION_HIGHLIGHTS);
        enableVideoSection(false, VideoSection.SECTION_FULL_MATCH);
        enableVideoSection(false, VideoSection.SECTION_INTERVIEWS);
        // The lists are emptied before the request so that the response fills them from scratch.
        highlightsVideos.clear();
        summaryVideos.clear();
        interviewVideos.clear();
        lineupVideos.clear();
        fullMatchVideos.clear();

        VirtualTicketHandler.getInstance().getVideos(getContext(), match, new ServiceResponseListener<List<com.microsoft.mdp.sdk.model.videos.Video>>() {
            @Override
            public void onResponse(List<com.microsoft.mdp.sdk.model.videos.Video> response) {
                // Each video is checked against every tag on its own, so a video tagged both
                // SUMMARY and INTERVIEW joins both lists.
                for (int i = 0; i < response.size(); i++) {
                    if (containsCaseInsensitive(LINEUP, response.get(i).getVideoTypes())) {
                        lineupVideos.add(response.get(i));
                        enableVideoSection(true, VideoSection.SECTION_LINE_UP);
                    }
                    if (containsCaseInsensitive(SUMMARY, response.get(i).getVideoTypes())) {
                        summaryVideos.add(response.get(i));
                        enableVideoSection(true, VideoSection.SECTION_SUMMARY);
                    }
                    if (containsCaseInsensitive(FULLMATCH, response.get(i).getVideoTypes())) {
                        fullMatchVideos.add(response.get(i));
                        enableVideoSection(true, VideoSection.SECTION_FULL_MATCH);
                    }
                    if (containsCaseInsensitive(INTERVIEW, response.get(i).getVideoTypes())) {
                        interviewVideos.add(response.get(i));
                        enableVideoSection(true, VideoSection.SECTION_INTERVIEWS);
                    }
                    // Goal and event videos are grouped by title. The first video of a title
                    // creates the list and later ones append to it, so the angles of one event end
                    // up together.
                    if (containsCaseInsensitive(GOALS, response.get(i).getVideoTypes()) || containsCaseInsensitive(EVENTS, response.get(i).getVideoTypes())) {
                        if (highlightsVideos.get(response.get(i).getTitle()) != null) {
                            highlightsVideos.get(response.get(i).getTitle()).add(response.get(i));
                        } else {
                            ArrayList<Video> videoGoal = new ArrayList<>();
                            videoGoal.add(response.get(i));
                            highlightsVideos.put(response.get(i).getTitle(), videoGoal);
                        }
                        enableVideoSection(true, VideoSection.SECTION_HIGHLIGHTS);
                    }
                }
                // Fires after the whole response is sorted. On error it fires too, with every clip
                // section left disabled.
                if (videosDataListener != null) {
                    videosDataListener.onVideosLoaded();
                }
            }

            @Override
            public void onError(DigitalPlatformClientException e) {
                if (videosDataListener != null) {
                    videosDataListener.onVideosLoaded();
                }
            }
        });
    }

    /**
     * Stores the EVS event list in the handler. The channel list is redrawn only when the
     * real-time section is selected and the selector is open, so a closed selector is not
     * reopened. Any non-empty list turns real time on for good.
     */
    @Override
    public void onEvents(List<Event> events) {
        VirtualTicketHandler.getInstance().setEvents(events);
        if (VirtualTicketHandler.getInstance().getVideoSection() == VideoSection.SECTION_REAL_TIME
                && selectorLayout.getVisibility() == VISIBLE) {
            drawChannelsAndVideos();
        }

        isRealTimeEnabled = isRealTimeEnabled || !VirtualTicketHandler.getInstance().getEvents().isEmpty();
        VirtualTicketHandler.getInstance().setRealTimeEnabled(isRealTimeEnabled);
        enableVideoSection(isRealTimeEnabled, VideoSection.SECTION_REAL_TIME);
    }

    protected abstract void enableVideoSection(boolean enabled, int section);

    private void clearVideosList() {
        videosAdapter.setElements(new ArrayList<VTVideoModel>());
    }

    private void setVideosList(List<VTVideoModel> videosList) {
        videosAdapter.setElements(videosList);
    }

    /**
     * Turns a platform video into a playable model asynchronously. Destroying the previous
     * provider first keeps only the latest request alive. A null model shows the cancelable
     * not-available error instead of playing.
     */
    private void getVideoModel(final Video video) {
        if (mVideoModelProvider != null)
            mVideoModelProvider.destroy();

        mVideoModelProvider = new PlatformVideoModelProvider(getContext(), video);
        mVideoModelProvider.getVideoModel(new VideoModelProvider.VideoModelProviderListener() {
            @Override
            public void onVideoModel(VideoModel videoModel) {
                // Loading is hidden on both outcomes. On success playVideo shows it again until
                // the player reports onPlay.
                videoLoading.setVisibility(GONE);
                if (videoModel != null) {
                    AnalyticsTrackerHandler.getInstance().trackCustomEvent(new PlayVideoEvent(video.getTitle(), "VirtualTicket", videoModel.getUrl(), null));
                    playVideo(videoModel);
                } else {
                    videoError.setVisibility(VISIBLE);
                    videoError.setCancelable(true);
                    videoError.setMessageById("VideoNotAvailable");
                }
            }
        });
    }

    /**
     * Field callback for a chosen EVS camera. It reads match without a null check, so update must
     * have run first. A null URL is still tracked but shows the not-available error instead of
     * playing.
     */
    @Override
    public void playVideo(Event event, com.microsoft.evs.sdk.network.model.Video cam) {
        String uri = cam.getVideoUrl();
        AnalyticsTrackerHandler.getInstance().trackCustomEvent(new PlayVideoEvent(cam.getCamera(), "VirtualTicket", uri, null));
        BITracker.trackBusinessVideoEVSEvent(getContext(), VirtualTicketHandler.getInstance().getEvsEndpointUrl(),
                uri, cam.getId(), cam.getCamera(), match.getIdMatch());
        if (uri != null) {
            playVideo(uri);
        } else {
            videoError.setVisibility(VISIBLE);
            videoError.setCancelable(true);
            videoError.setMessageById("VideoNotAvailable");
        }
    }

    /**
     * Field callback for a chosen platform clip. It tracks the clip with the same fields as a list
     * click, then hands it to getVideoModel.
     */
    @Override
    public void playVideo(Video video) {
        String videoinfo = getMatchInfoString() + "-" + video.getTitle();
        BITracker.trackBusinessVideoInternal("VirtualTicket",
                video.getId(), (video.getCompetitionType() != null) ? video.getCompetitionType().toString() : null, (match != null) ? match.getIdCompetition() : null,
                (match != null) ? match.getIdSeason() : null, (match != null) ? match.getIdMatch() : null,
                video.getLanguage(), video.getSeason(), BITracker.getFormattedString(video.getMainActors()),
                BITracker.getFormattedString(video.getMatchEventTypes()), video.getCamera(), null, videoinfo);
        getVideoModel(video);
    }

    public boolean isFullSize() {
        return fullSize;
    }

    protected abstract void setVideoSectionSelected(int selected);

    /**
     * Entry point for section taps. The section is stored first, because the EVS camera callbacks
     * check it before touching the views. Then any subscription state ends: both flags are reset,
     * the token timer is cancelled and the overlay is hidden. Each section then either builds a
     * list or starts a stream.
     */
    public void videoSectionClicked(int selected) {
        VirtualTicketHandler.getInstance().setVideoSection(selected);
        // The navigation event is logged only if a subscription video was playing when the section
        // changed.
        if (subscriptionPlaying) {
            BITracker.trackBusinessNavigationAtOnce("PPVLive_PlayingPPVVideo", "VirtualTicket", "Videos", null, null, null, null, null, null, null);
        }
        subscriptionPlaying = false;
        mIsPlayingCDNVideo = false;
        cancelRefreshToken();
        if (mMatchSubscriptionOverlay != null) {
            mMatchSubscriptionOverlay.setVisibility(GONE);
        }
        switch (selected) {
            case VideoSection.SECTION_REAL_TIME:
                sendVideoSectionEvent("BernabeuTV");
                if (isRealTimeEnabled) {
                    drawChannelSelector();
                } else {
                    // Without real time, only a user who is offered the subscription but does not
                    // own it gets a response: playback stops and the purchase overlay appears. In
                    // every other case nothing happens.
                    if (userDoesNotOwnSubscription) {
                        stopVideo();
                        if (mMatchSubscriptionOverlay != null) {
                            mMatchSubscriptionOverlay.setVisibility(VISIBLE);
                        }
                    }
                }
                break;
            case VideoSection.SECTION_CAMERAS:
                sendVideoSectionEvent("LiveTV");
                drawCamerasSelector();
                break;
            // The TV section has no list. It tracks the configured stream URL and plays it
            // directly.
            case VideoSection.SECTION_RM_TV:
                sendVideoSectionEvent("RealMadridTV");
                AnalyticsTrackerHandler.getInstance().trackCustomEvent(new PlayVideoEvent(RM_TV_VIDEO_NAME, "VirtualTicket", AppConfigurationHandler.getInstance().getRealMadridTVUrl(getContext()), null));
                BITracker.trackBusinessVideoURL("VirtualTicket",
                        AppConfigurationHandler.getInstance().getRealMadridTVUrl(getContext()), null, null, null, null, RM_TV_VIDEO_NAME);
                playVideo(AppConfigurationHandler.getInstance().getRealMadridTVUrl(getContext()));
                break;
            case VideoSection.SECTION_HIGHLIGHTS:
                sendVideoSectionEvent("HighLights");
                drawSelector(GOAL_SELECTOR);
                break;
            case VideoSection.SECTION_LINE_UP:
                sendVideoSectionEvent("LineUp");
                drawSelector(LINE_UP_SELECTOR);
                break;
            case VideoSection.SECTION_INTERVIEWS:
                sendVideoSectionEvent("Interviews");
                drawSelector(INTERVIEW_SELECTOR);
                break;
            case VideoSection.SECTION_SUMMARY:
                sendVideoSectionEvent("Summary");
                drawSelector(SUMMARY_SELECTOR);
                break;
            case VideoSection.SECTION_FULL_MATCH:
                sendVideoSectionEvent("FullMatch");
                drawSelector(FULLMATCH_SELECTOR);
                break;
            case VideoSection.SECTION_VIRTUAL_STADIUM:
                break;
        }
    }

    protected abstract void openBuyTicketView(View overlay);

    /**
     * Acts only on a purchasable match with a non-empty subscription id. A valid token enables the
     * subscription and real time. Playback starts only when the handler is not restoring state and
     * where equals 3. An empty token, or the text null, leads to a price lookup instead.
     */
    public void setMatch(Match response, int where) {
        mMatch = response;
        if (mMatch.getPurchasable() != null && mMatch.getPurchasable() && mMatch.getIdSubscription() != null && !mMatch.getIdSubscription().isEmpty()) {
            DigitalPlatformClient.getInstance().getSubscriptionsServiceHandler().getSubscriptionToken(getContext(),
                    mMatch.getIdSubscription(), SettingsHandler.getDeviceId(getContext()), new ServiceResponseListener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The service can answer with the literal text null, which is treated
                            // the same as no token.
                            if (response != null && !response.isEmpty() && !response.equalsIgnoreCase("null")) {
                                mToken = response;
                                isSubscriptionEnabled = true;
                                isRealTimeEnabled = true;
                                enableVideoSection(true, VideoSection.SECTION_REAL_TIME);
                                if (!VirtualTicketHandler.getInstance().isRestoredState() && where == 3) {
                                    setRealTimeSelected();
                                    playSubscriptionVideo();
                                }
                            } else {
                                DigitalPlatformClient.getInstance().getSubscriptionsServiceHandler().
                                        getSubscriptionConfigurationBasicInfo(getContext(), mMatch.getIdSubscription(), LanguageUtils.getLanguage(getContext()),
                                                new ServiceResponseListener<SubscriptionConfigurationBasicInfo>() {
                                                    @Override
                                                    public void onResponse(SubscriptionConfigurationBasicInfo response) {
                                                        // Only a price whose entry for the current locale is
                                                        // paid in points produces the overlay. Any other
                                                        // coin type or a missing price leaves the
                                                        // subscription off for this user.
                                                        if (response.getPrice() != null) {
                                                            ProductPrice productPrice = Utils.getLocaleProductPrice(getContext(), response.getPrice());
                                                            if (productPrice != null && productPrice.getCoinType() != null && productPrice.getCoinType().intValue() == CoinType.Points.intValue()) {
                                                                // The overlay is built hidden and handed to the
                                                                // subclass to place. Clicks on real time or the
                                                                // subscription row reveal it later.
                                                                mMatchSubscriptionOverlay = new VTMatchSubscriptionOverlay(getContext(), mMatch, mSubscriptionPurchaseListener);
                                                                mMatchSubscriptionOverlay.setVisibility(GONE);
                                                                openBuyTicketView(mMatchSubscriptionOverlay);
                                                                userDoesNotOwnSubscription = true;
                                                                enableVideoSection(true, VideoSection.SECTION_REAL_TIME);
                                                                isSubscriptionEnabled = true;
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(DigitalPlatformClientException e) {
                                                    }
                                                });

                            }


                        }

                        @Override
                        public void onError(DigitalPlatformClientException e) {
                        }
                    });
        }
    }

    /**
     * Runs from the refresh timer. A live token schedules the next check, so the check keeps
     * repeating while the subscription plays. A dead token, a failed call, or a match without a
     * subscription id stop playback behind a non-cancelable token error, and the chain ends.
     */
    private void checkTokenAlive() {
        if (mMatch != null && mMatch.getIdSubscription() != null && !mMatch.getIdSubscription().isEmpty()) {
            DigitalPlatformClient.getInstance().getSubscriptionsServiceHandler().getSubscriptionTokenAlive(getContext(),
                    mMatch.getIdSubscription(), SettingsHandler.getDeviceId(getContext()), new ServiceResponseListener<Boolean>() {
                        @Override
                        public void onResponse(Boolean response) {
                            if (!response) {
                                BITracker.trackBusinessNavigationAtOnce("PPVLive_StoppingPPVVideoTokenNotAlive",
                                        "VirtualTicket", "Videos", null, null, null, null, null, null, null);
                                subscriptionPlaying = false;
                                videoLoading.setVisibility(GONE);
                                videoError.setVisibility(VISIBLE);
                                videoError.setCancelable(false);
                                videoError.setMessageById("PPVErrorTokenNotAliveDetail");
                                // stopVideoIfPlaying also deselects every section through the
                                // subclass.
                                stopVideoIfPlaying();
                            } else {
                                refreshSubscriptionTimer();
                            }
                        }

                        @Override
                        public void onError(DigitalPlatformClientException e) {
                            BITracker.trackBusinessNavigationAtOnce("PPVLive_StoppingPPVVideoTokenNotAlive",
                                    "VirtualTicket", "Videos", null, null, null, null, null, null, null);
                            subscriptionPlaying = false;
                            videoLoading.setVisibility(GONE);
                            videoError.setVisibility(VISIBLE);
                            videoError.setCancelable(false);
                            videoError.setMessageById("PPVErrorTokenNotAliveDetail");
                            stopVideoIfPlaying();
                        }
                    });
        } else {
            BITracker.trackBusinessNavigationAtOnce("PPVLive_StoppingPPVVideoTokenNotAlive",
                    "VirtualTicket", "Videos", null, null, null, null, null, null, null);
            subscriptionPlaying = false;
            videoLoading.setVisibility(GONE);
            videoError.setVisibility(VISIBLE);
            videoError.setCancelable(false);
            videoError.setMessageById("PPVErrorTokenNotAliveDetail");
            stopVideoIfPlaying();
        }


    }

    // Schedules the next check that the subscription token is still alive
    private void refreshSubscriptionTimer() {
        // The old timer is cancelled first, so at most one check is ever pending.
        if (subscriptionRefreshTimer != null) {
            subscriptionRefreshTimer.cancel();
            subscriptionRefreshTimer = null;
        }
        subscriptionRefreshTimer = new Timer();
        // java.util.Timer runs the task on its own background thread after the configured delay,
        // not on the main thread.
        subscriptionRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                checkTokenAlive();
            }
        }, AppConfigurationHandler.getInstance().getVirtuaTicketRefreshPPV());
    }

    /**
     * Called on a section change, on real-time selection and in onPause, so no check fires while
     * the subscription is not meant to play.
     */
    private void cancelRefreshToken() {
        if (subscriptionRefreshTimer != null) {
            subscriptionRefreshTimer.cancel();
            subscriptionRefreshTimer = null;
        }
    }

    /**
     * Marks real time as selected through the subclass without going through videoSectionClicked,
     * so the channel list is not drawn before the subscription starts.
     */
    private void setRealTimeSelected() {
        if (subscriptionPlaying) {
            BITracker.trackBusinessNavigationAtOnce("PPVLive_PlayingPPVVideo", "VirtualTicket", "Videos", null, null, null, null, null, null, null);
        }
        cancelRefreshToken();
        setVideoSectionSelected(VideoSection.SECTION_REAL_TIME);
    }


    /**
     * Plays the subscription stream. Every {0} in the configured URL template is replaced by
     * mToken, so a template ending in /{0}/live with token abc ends in /abc/live. It marks
     * subscriptionPlaying and then starts the token check chain.
     */
    private void playSubscriptionVideo() {
        stopVideo();
        videoLoading.setVisibility(VISIBLE);
        videoBg.setVisibility(VISIBLE);
        videoError.setVisibility(GONE);
        selectorLayout.setVisibility(GONE);
        String videoUrl = AppConfigurationHandler.getInstance().getVirtualTicketUrlPpv().replace("{0}", mToken);
        VideoModel videoModel = new VideoModel.Builder(videoUrl).build();
        adsVideoPlayer.play(videoModel);
        VirtualTicketHandler.getInstance().setVideoPlaying(true);
        VirtualTicketHandler.getInstance().setVideoPlayed(videoModel);
        AnalyticsTrackerHandler.getInstance().trackCustomEvent(new PlayVideoEvent(getMatchInfoString(), "VirtualTicket", AppConfigurationHandler.getInstance().getVirtualTicketUrlPpv().replace("{0}", mToken), null));
        BITracker.trackBusinessNavigationAtOnce("PPVLive_PlayingPPVVideo",
                "VirtualTicket", "Videos", null, null, null, null, null, null, null);
        BITracker.trackBusinessVideoInternal("VirtualTicket",
                null, mMatch.getCompetitionName(), (mMatch != null) ? mMatch.getIdCompetition() : null, (mMatch != null) ? mMatch.getIdSeason() : null,
                (mMatch != null) ? mMatch.getIdMatch() : null, null, mMatch.getSeasonName(), null, null, null, mMatch.getIdSubscription(), getMatchInfoString());
        if (videoPlayListener != null) {
            videoPlayListener.onVideoPlaying();
        }
        subscriptionPlaying = true;
        refreshSubscriptionTimer();
    }

    /**
     * Returns false for a null list. The key is compared on the left, so null items never match,
     * and the key itself must not be null.
     */
    private boolean containsCaseInsensitive(String key, List<String> list) {
        if (list != null) {
            for (String item : list) {
                if (key.equalsIgnoreCase(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The first tap while the camera field is open closes only the field and shows the list again.
     * The next tap hides the whole selector.
     */
    @Override
    public void onClick(View view) {
        if (view == selectorClose) {
            BITracker.trackBusinessNavigationAtOnce("CloseModal", "VirtualTicket", "Videos", null, null, null, null, null, null, null);
            if (!resetVideoMenus()) {
                selectorLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Wraps a plain URL in a model with no further options.
     */
    public void playVideo(String url) {
        playVideo(new VideoModel.Builder(url).build());
    }

    /**
     * Shared path for every stream except the subscription one. It pauses the current stream,
     * shows loading over the background, hides the error and the selector, then starts playback.
     * onPlay later hides the loading view and the background. The handler records the model as the
     * one playing.
     */
    public void playVideo(VideoModel videoModel) {
        stopVideo();
        videoLoading.setVisibility(VISIBLE);
        videoBg.setVisibility(VISIBLE);
        videoError.setVisibility(GONE);
        selectorLayout.setVisibility(GONE);
        adsVideoPlayer.play(videoModel);
        if (videoPlayListener != null) {
            videoPlayListener.onVideoPlaying();
        }
        VirtualTicketHandler.getInstance().setVideoPlaying(true);
        VirtualTicketHandler.getInstance().setVideoPlayed(videoModel);
    }


    /**
     * Only pauses the player, and the handler's playing flag turns false.
     */
    public void stopVideo() {
        adsVideoPlayer.pause();
        VirtualTicketHandler.getInstance().setVideoPlaying(false);
    }

    /**
     * Also deselects every section through the subclass. Any exception from these calls is printed
     * and dropped.
     */
    public void stopVideoIfPlaying() {
        try {
            setVideoSectionSelected(VideoSection.SECTION_NONE);
            videoLoading.setVisibility(GONE);
            videoBg.setVisibility(VISIBLE);
            stopVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assumes the view lives in an Activity context, since the cast fails otherwise. Keeps the
     * screen on while a video plays, and onError and onPlaylistCompleted clear the flag again.
     */
    @Override
    public void onPlay(VideoModel videoModel, boolean isAd) {
        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        videoLoading.setVisibility(GONE);
        videoBg.setVisibility(GONE);
    }

    /**
     * Picks a message by stream kind: the subscription stream gets a non-cancelable message, while
     * a CDN stream and any other stream each get their own cancelable one.
     */
    @Override
    public void onError(VideoModel videoModel, PlayerError error) {
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        videoLoading.setVisibility(GONE);
        if (subscriptionPlaying) {
            videoError.setCancelable(false);
            videoError.setMessageById("PPVErrorVideoDetail");
            videoError.setVisibility(VISIBLE);
        } else if (mIsPlayingCDNVideo) {
            videoError.setCancelable(true);
            videoError.setMessageById("PlayVideoCDNErrorContent");
            videoError.setVisibility(VISIBLE);
        } else {
            videoError.setCancelable(true);
            videoError.setMessageById("CommonErrorVideoDetail");
            videoError.setVisibility(VISIBLE);
        }

    }

    @Override
    public void onComplete(VideoModel videoModel) {

    }

    /**
     * Brings back the background and hides the error once the whole playlist ends.
     */
    @Override
    public void onPlaylistCompleted() {
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        videoBg.setVisibility(VISIBLE);
        videoError.setVisibility(GONE);
    }

    /**
     * Closes the camera field if it is open and clears its saved content in the handler, so the
     * draw methods do not reopen it. Returns whether it was open. The list is shown either way.
     */
    private boolean resetVideoMenus() {
        boolean wasVisible = false;
        if (selectorField.getVisibility() == VISIBLE) {
            selectorField.hideView();
            wasVisible = true;
            VirtualTicketHandler.getInstance().setFieldShowing(false);
            VirtualTicketHandler.getInstance().setEvsEvent(null);
            VirtualTicketHandler.getInstance().setVideosCameras(null);
        }
        selectorVideos.setVisibility(VISIBLE);
        return wasVisible;
    }

    /**
     * Resets the player area, then fills the real-time channel list.
     */
    public void drawChannelSelector() {
        resetVideoMenus();
        stopVideo();
        clearVideosList();
        videoError.setVisibility(GONE);
        videoLoading.setVisibility(GONE);
        videoBg.setVisibility(VISIBLE);
        drawChannelsAndVideos();
    }

    /**
     * Builds the real-time list: a header, the subscription row if enabled, the two configured
     * live channels when on the configured network on match day, and one row per EVS event.
     * Example: off match day with two events and the subscription enabled gives a header, a
     * subscription row and two event rows. With neither network nor events it falls back to
     * subscription playback, or else shows a non-cancelable error.
     */
    private void drawChannelsAndVideos() {
        clearVideosList();
        boolean apMatchLive;
        if (!isMatchDay) {
            apMatchLive = false;
        } else {
            String ssid = Utils.getCurrentSsid(getContext());
            apMatchLive = ssid != null && ssid.equalsIgnoreCase(AppConfigurationHandler.getInstance().getSSID());
        }
        boolean evs = !VirtualTicketHandler.getInstance().getEvents().isEmpty();
        if (apMatchLive || evs) {
            ChannelUri uri;
            List<VTVideoModel> videosList = new ArrayList<>();
            videosList.add(new VTVideoModel(Utils.getResource(getContext(), "SelectVideo"), 99, null));
            if (isSubscriptionEnabled) {
                videosList.add(new VTVideoModel(Utils.getResource(getContext(), "MatchLiveTitle"), 2, null));
            }
            if (apMatchLive) {
                String live = AppConfigurationHandler.getInstance().getMatchLiveStreaming();
                // A live channel is listed only when its configured URL is not null, so the list
                // may hold neither, one or both of them.
                if (live != null) {
                    uri = new ChannelUri(Utils.getResource(getContext(), "StreamingLiveMatch"), live);
                    videosList.add(new VTVideoModel(uri.getName(), 0, uri));
                }
                String highlights = AppConfigurationHandler.getInstance().getMatchLiveHighlights();
                if (highlights != null) {
                    uri = new ChannelUri(Utils.getResource(getContext(), "StreamingHightlights"), highlights);
                    videosList.add(new VTVideoModel(uri.getName(), 0, uri));
                }
            }
            if (evs) {
                for (Event ev : VirtualTicketHandler.getInstance().getEvents()) {
                    videosList.add(new VTVideoModel(ev.getTitle(), 1, ev));
                }
            }
            setVideosList(videosList);

            selectorLayout.setVisibility(VISIBLE);
            // Reopens the EVS field when the handler recorded one as showing.
            if (VirtualTicketHandler.getInstance().isFieldShowing() &&
                    VirtualTicketHandler.getInstance().getEvsEvent() != null) {
                showFieldWithCameras(VirtualTicketHandler.getInstance().getEvsEvent());
            }
        } else if (isSubscriptionEnabled) {
            getTokenAndPlaySubscriptionVideo();
        } else {
            videoError.setVisibility(VISIBLE);
            videoError.setCancelable(false);
            videoError.setMessageById("ErrorCouldNotFindChannelOrVideos");
        }
    }

    /**
     * Fetches a fresh token for mMatch and plays it. It reads mMatch without a null check, so
     * setMatch must have run first. Double quotes are stripped from the token before it goes into
     * the URL.
     */
    public void getTokenAndPlaySubscriptionVideo() {
        videoLoading.setVisibility(VISIBLE);

        DigitalPlatformClient.getInstance().getSubscriptionsServiceHandler().
                getSubscriptionToken(getContext(),
                        mMatch.getIdSubscription(),
                        SettingsHandler.getDeviceId(getContext()),
                        new ServiceResponseListener<String>() {
                            @Override
                            public void onResponse(String response) {
                                if (response != null && !response.isEmpty() && !response.equalsIgnoreCase("null")) {
                                    mToken = response;
                                    mToken = mToken.replace("\"", "");
                                    isSubscriptionEnabled = true;
                                    playSubscriptionVideo();
                                } else {
                                    // A null, empty or null-text token shows the non-cancelable
                                    // subscription error.
                                    videoError.setCancelable(false);
                                    videoError.setMessageById("PPVErrorVideoDetail");
                                    videoError.setVisibility(VISIBLE);
                                }
                            }

                            @Override
                            public void onError(DigitalPlatformClientException e) {
                                videoLoading.setVisibility(GONE);
                                videoError.setCancelable(false);
                                videoError.setMessageById("PPVErrorVideoDetail");
                                videoError.setVisibility(VISIBLE);
                            }
                        }
                );
    }

    /**
     * Shows the field for a group of platform clips. Storing the list and clearing the EVS event
     * tells drawSelector, rather than drawChannelsAndVideos, to reopen it later.
     */
    private void showFieldWithCameras(List<Video> videos) {
        selectorVideos.setVisibility(GONE);
        selectorField.setVisibility(VISIBLE);
        selectorField.update(selectorLayout, videos);
        VirtualTicketHandler.getInstance().setEvsEvent(null);
        VirtualTicketHandler.getInstance().setVideosCameras(videos);
        VirtualTicketHandler.getInstance().setFieldShowing(true);
    }

    /**
     * Fetches the cameras of an EVS event, hiding the list and showing loading in the meantime.
     * Results are applied only if the real-time section is still selected. One camera plays at
     * once, several fill the field, and none brings the list back. The event, not a clip list, is
     * stored for reopening.
     */
    private void showFieldWithCameras(final Event event) {
        selectorVideos.setVisibility(GONE);
        videoLoading.setVisibility(VISIBLE);
        // No request is made when there is no EVSClient instance.
        if (EVSClient.getInstance() != null) {
            EVSClient.getInstance().getVideosEventMatch(event.getId(), new EVSListener<List<com.microsoft.evs.sdk.network.model.Video>>() {
                @Override
                public void onResponse(List<com.microsoft.evs.sdk.network.model.Video> response) {
                    videoLoading.setVisibility(GONE);
                    if (VirtualTicketHandler.getInstance().getVideoSection() == VideoSection.SECTION_REAL_TIME) {
                        if (response != null && response.size() > 0) {
                            selectorField.setVisibility(VISIBLE);
                            if (response.size() == 1) {
                                playVideo(event, response.get(0));
                            } else {
                                selectorField.update(selectorLayout, event, response);
                            }
                            VirtualTicketHandler.getInstance().setEvsEvent(event);
                            VirtualTicketHandler.getInstance().setVideosCameras(null);
                            VirtualTicketHandler.getInstance().setFieldShowing(true);
                        } else {
                            selectorVideos.setVisibility(VISIBLE);
                        }
                    }
                }

                @Override
                public void onError(Throwable error) {
                    if (VirtualTicketHandler.getInstance().getVideoSection() == VideoSection.SECTION_REAL_TIME) {
                        videoLoading.setVisibility(GONE);
                        selectorVideos.setVisibility(VISIBLE);
                    }
                }
            });
        }
    }


    /**
     * Builds the camera list: a header, then the live match channel for any competition except the
     * configured one. Home matches also get the tunnel and mixed zone cameras. For the excluded
     * competition the section is disabled and only the header remains.
     */
    public void drawCamerasSelector() {
        resetVideoMenus();
        stopVideo();
        videoError.setVisibility(GONE);
        videoLoading.setVisibility(GONE);
        videoBg.setVisibility(VISIBLE);
        clearVideosList();
        List<VTVideoModel> videosList = new ArrayList<>();
        videosList.add(new VTVideoModel(Utils.getResource(getContext(), "SelectVideo"), 99, null));
        if (!match.getIdCompetition().equalsIgnoreCase(AppConfigurationHandler.getInstance().getChampionsLeagueId())) {
            videosList.add(new VTVideoModel(Utils.getResource(getContext(), "ChannelMatch"), 5, null));
            if ((match.getIsHomeMatch() != null && match.getIsHomeMatch())) {
                videosList.add(new VTVideoModel(Utils.getResource(getContext(), "ChangingRoomTunnel"), 3, null));
                videosList.add(new VTVideoModel(Utils.getResource(getContext(), "MixedZone"), 4, null));
            }
        } else {
            enableVideoSection(false, VideoSection.SECTION_CAMERAS);
        }
        setVideosList(videosList);
        selectorLayout.setVisibility(VISIBLE);
    }

    /**
     * Builds a clip list for one selector from the lists filled by update, then resets the player
     * area and shows the titles in sorted order under a header.
     */
    public void drawSelector(int selector) {
        ArrayList<Video> videos = new ArrayList<>();
        switch (selector) {
            case SUMMARY_SELECTOR:
            default: {
                videos.addAll(summaryVideos);
                break;
            }
            // For each title, every video whose only type is GOALS is listed, but only the first
            // EVENTS video, so an event filmed from several angles appears once. Example: a title
            // with one goal-only clip and three event clips yields two rows. Clicking the event
            // row then opens all three angles.
            case GOAL_SELECTOR: {
                for (String key : highlightsVideos.keySet()) {
                    boolean hasEvents = false;
                    if (highlightsVideos.get(key) != null && !highlightsVideos.get(key).isEmpty()) {
                        for (Video video : highlightsVideos.get(key)) {
                            if (video.getVideoTypes().size() == 1 && containsCaseInsensitive(GOALS, video.getVideoTypes())) {
                                videos.add(video);
                            } else if (!hasEvents && containsCaseInsensitive(EVENTS, video.getVideoTypes())) {
                                hasEvents = true;
                                videos.add(video);
                            }
                        }
                    }
                }
                break;
            }
            case INTERVIEW_SELECTOR: {
                videos.addAll(interviewVideos);
                break;
            }
            case FULLMATCH_SELECTOR: {
                videos.addAll(fullMatchVideos);
                break;
            }
            case LINE_UP_SELECTOR: {
                videos.addAll(lineupVideos);
                break;
            }
        }
        resetVideoMenus();
        stopVideo();
        videoError.setVisibility(GONE);
        videoLoading.setVisibility(GONE);
        videoBg.setVisibility(VISIBLE);
        clearVideosList();
        List<VTVideoModel> videosList = new ArrayList<>();
        videosList.add(new VTVideoModel(Utils.getResource(getContext(), "SelectVideo"), 99, null));
        // Sorted by title with String.compareTo, so uppercase letters sort before lowercase. A
        // pair with a null title compares as equal. The header was added to videosList earlier and
        // stays first.
        Collections.sort(videos, (o1, o2) -> {
            if (o1.getTitle() != null && o2.getTitle() != null) {
                return o1.getTitle().compareTo(o2.getTitle());
            }
            return 0;
        });
        for (int i = 0; i < videos.size(); i++) {
            final Video video = videos.get(i);
            videosList.add(new VTVideoModel(video.getTitle(), 6, video));
        }
        setVideosList(videosList);
        selectorLayout.setVisibility(VISIBLE);

        // Reopens the clip field if the handler recorded one as showing.
        if (VirtualTicketHandler.getInstance().isFieldShowing() &&
                VirtualTicketHandler.getInstance().getVideosCameras() != null &&
                !VirtualTicketHandler.getInstance().getVideosCameras().isEmpty()) {
            showFieldWithCameras(VirtualTicketHandler.getInstance().getVideosCameras());
        }
    }

    /**
     * Toggles on every report whatever the flag says, so fullSize is the only size state kept
     * here.
     */
    @Override
    public void onFullScreen(boolean isFullscreen) {
        toogleVideoSize();
    }

    protected abstract void videoWillGoFullScreen();

    protected abstract void videoWillLeaveFullScreen();

    /**
     * The subclass hook runs before the listener, and the flag is flipped last, so both see the
     * old value of fullSize.
     */
    public void toogleVideoSize() {
        if (fullSize) {
            videoWillLeaveFullScreen();
            if (fullScreenListener != null) {
                fullScreenListener.minimizeVideo();
            }
            fullSize = false;
        } else {
            videoWillGoFullScreen();
            if (fullScreenListener != null) {
                fullScreenListener.maximizeVideo();
            }
            fullSize = true;
        }
    }

    /**
     * Pauses playback and stops the token checks. If a subscription was playing, it also logs the
     * navigation event.
     */
    public void onPause() {
        adsVideoPlayer.pause();
        pausedInOnPause = true;
        if (subscriptionPlaying) {
            BITracker.trackBusinessNavigationAtOnce("PPVLive_PlayingPPVVideo",
                    "VirtualTicket", "Videos", null, null, null, null, null, null, null);
        }
        cancelRefreshToken();
    }

    /**
     * A subscription that was playing is rechecked before it resumes. A live token resumes
     * playback, logs it and restarts the checks; a dead token or a failed call stops it behind the
     * token error. Otherwise playback resumes only if onPause paused it.
     */
    public void onResume() {
        if (isSubscriptionEnabled && subscriptionPlaying && mMatch != null && mMatch.getIdSubscription() != null && !mMatch.getIdSubscription().isEmpty()) {
            DigitalPlatformClient.getInstance().getSubscriptionsServiceHandler().getSubscriptionTokenAlive(getContext(),
                    mMatch.getIdSubscription(), SettingsHandler.getDeviceId(getContext()), new ServiceResponseListener<Boolean>() {
                        @Override
                        public void onResponse(Boolean response) {
                            if (!response) {
                                BITracker.trackBusinessNavigationAtOnce("PPVLive_StoppingPPVVideoTokenNotAlive",
                                        "VirtualTicket", "Videos", null, null, null, null, null, null, null);
                                subscriptionPlaying = false;
                                videoError.setVisibility(VISIBLE);
                                videoError.setCancelable(false);
                                videoError.setMessageById("PPVErrorTokenNotAliveDetail");
                                stopVideoIfPlaying();
                            } else {
                                AnalyticsTrackerHandler.getInstance().trackCustomEvent(new PlayVideoEvent(getMatchInfoString(), "VirtualTicket", AppConfigurationHandler.getInstance().getVirtualTicketUrlPpv().replace("{0}", mToken), null));
                                BITracker.trackBusinessNavigationAtOnce("PPVLive_PlayingPPVVideo",
                                        "VirtualTicket", "Videos", null, null, null, null, null, null, null);
                                BITracker.trackBusinessVideoInternal("VirtualTicket",
                                        null, mMatch.getCompetitionName(), (mMatch != null) ? mMatch.getIdCompetition() : null, (mMatch != null) ? mMatch.getIdSeason() : null,
                                        (mMatch != null) ? mMatch.getIdMatch() : null, null, mMatch.getSeasonName(), null, null, null, mMatch.getIdSubscription(), getMatchInfoString());
                                adsVideoPlayer.resume();
                                refreshSubscriptionTimer();
                            }
                        }

                        @Override
                        public void onError(DigitalPlatformClientException e) {
                            BITracker.trackBusinessNavigationAtOnce("PPVLive_StoppingPPVVideoTokenNotAlive",
                                    "VirtualTicket", "Videos", null, null, null, null, null, null, null);
                            subscriptionPlaying = false;
                            videoError.setVisibility(VISIBLE);
                            videoError.setCancelable(false);
                            videoError.setMessageById("PPVErrorTokenNotAliveDetail");
                            stopVideoIfPlaying();
                        }
                    });
        } else if (pausedInOnPause) {
            adsVideoPlayer.resume();
            pausedInOnPause = false;
        }
    }

    /**
     * Logs a navigation event named after the selected section.
     */
    public void sendVideoSectionEvent(String selection) {
        BITracker.trackBusinessNavigationAtOnce(selection, "VirtualTicket", "Videos", null, null, null, null, null, null, null);
    }

    /**
     * Builds the tracking label from the home name, the away name and the match date in the given
     * pattern. Each name is followed by a space and the date is not. Example: home Alpha and away
     * Beta with no date give Alpha Beta followed by a space. Without a match the label is empty.
     */
    protected String getMatchInfoString() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        simpleDateFormat.setTimeZone(new SimpleTimeZone(2, "UTC"));
        StringBuilder matchInfo = new StringBuilder();
        if (match != null) {
            if (match.getHomeTeamName() != null) {
                matchInfo.append(match.getHomeTeamName()).append(" ");
            }
            if (match.getAwayTeamName() != null) {
                matchInfo.append(match.getAwayTeamName()).append(" ");
            }
            if (match.getDate() != null) {
                matchInfo.append(simpleDateFormat.format(match.getDate()));
            }
        }
        return matchInfo.toString();
    }

    public void setFullScreenListener(VideoFullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }

    public void setVideoPlayListener(VideoPlayListener videoPlayListener) {
        this.videoPlayListener = videoPlayListener;
    }
}
