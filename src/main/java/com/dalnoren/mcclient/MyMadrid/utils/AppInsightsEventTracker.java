package com.dalnoren.mcclient.MyMadrid.utils;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.activities.AppInboxDetailNotificationActivity;
import com.dalnoren.mcclient.MyMadrid.activities.BadgesActivity;
import com.dalnoren.mcclient.MyMadrid.activities.BrowserActivity;
import com.dalnoren.mcclient.MyMadrid.activities.CheckinsActivity;
import com.dalnoren.mcclient.MyMadrid.activities.ClassificationActivity;
import com.dalnoren.mcclient.MyMadrid.activities.CoinsActivity;
import com.dalnoren.mcclient.MyMadrid.activities.CompetitionStatsActivity;
import com.dalnoren.mcclient.MyMadrid.activities.GamesActivity;
import com.dalnoren.mcclient.MyMadrid.activities.HomeActivity;
import com.dalnoren.mcclient.MyMadrid.activities.InboxActivity;
import com.dalnoren.mcclient.MyMadrid.activities.MatchFinderActivity;
import com.dalnoren.mcclient.MyMadrid.activities.MultipleVideosActivity;
import com.dalnoren.mcclient.MyMadrid.activities.NewsActivity;
import com.dalnoren.mcclient.MyMadrid.activities.NewsDetailActivity;
import com.dalnoren.mcclient.MyMadrid.activities.PlayerCardsActivity;
import com.dalnoren.mcclient.MyMadrid.activities.PlayerProfileActivity;
import com.dalnoren.mcclient.MyMadrid.activities.PreferredPlayersActivity;
import com.dalnoren.mcclient.MyMadrid.activities.SettingsActivity;
import com.dalnoren.mcclient.MyMadrid.activities.ShoutActivity;
import com.dalnoren.mcclient.MyMadrid.activities.SocialActivity;
import com.dalnoren.mcclient.MyMadrid.activities.SquadActivity;
import com.dalnoren.mcclient.MyMadrid.activities.UserInboxDetailNotificationActivity;
import com.dalnoren.mcclient.MyMadrid.activities.VideoPlayerActivity;
import com.dalnoren.mcclient.MyMadrid.activities.VirtualGoodsActivity;
import com.dalnoren.mcclient.MyMadrid.activities.VirtualTicketUserLocationActivity;
import com.dalnoren.mcclient.MyMadrid.gamification.GamificationFragment;
import com.dalnoren.mcclient.MyMadrid.gamification.StatusPlaceholder;
import com.dalnoren.mcclient.MyMadrid.home.ClassificationFixturesPlaceholder;
import com.dalnoren.mcclient.MyMadrid.menu.MainMenuFragment;
import com.dalnoren.mcclient.MyMadrid.profile.ProfileFragment;
import com.dalnoren.mcclient.MyMadrid.virtualticket.VirtualTicketView;
import com.microsoft.mdp.sdk.base.AppInsightsHandler;
import com.microsoft.mdp.sdk.model.apps.SportType;

import java.util.HashMap;
import java.util.Map;

/**
 * It contains all the event values for application insights.
 * 
 */
public class AppInsightsEventTracker
{
    /**
     * Public PPV state messages, meant to be passed as eventMessage to trackBussinessPPVEvent.
     * Renaming a value changes what is reported, not just the constant.
     */
    public static final String PPV_PLAYING_VIDEO = "PlayingPPVVideo";
    public static final String PPV_NOT_PLAYING_VIDEO = "NotPlayingPPVVideo";
    public static final String PPV_STOPPING_VIDEO_NO_TOKEN = "StoppingPPVVideoTokenNotAlive";
    
    /**
     * Navigation tags, returned only by getNavigationTagForClass. Changing a string changes the
     * screen name that reaches the analytics data.
     */
    private static final String NEWS = "News";
    private static final String NEWS_LIST = "NewsList";
    private static final String PLAYER_VIDEO = "PlayerVideo";
    private static final String START_SCREEN = "StartScreen";
    private static final String MAIN_MENU = "MainMenu";
    private static final String GAMES = "Games";
    private static final String COINS = "Coins";
    private static final String CHECKIN = "Checkin";
    private static final String CLASSIFICATION = "Classification";
    private static final String COMPETITION_STATS = "CompetitionStats";
    private static final String GAMIFICATION_PAGE = "GamificationPage";
    private static final String PLAYER_CARDS = "PlayerCards";
    private static final String VIDEOS = "Videos";
    private static final String STATS_KIND = "StatsKind";
    private static final String PLAYER = "Player";
    private static final String USER_PROFILE = "UserProfile";
    private static final String SHOUT = "Shout";
    private static final String APPLICATION_SETTINGS = "ApplicationSettings";
    private static final String INBOX_DETAIL = "InboxDetail";
    private static final String INBOX = "Inbox";
    private static final String CLASSIFICATION_PH = "ClassificationPH";
    private static final String GAMIFICATION_STATUS = "GamificationStatus";
    private static final String VIRTUAL_TICKET = "VirtualTicket";
    private static final String MATCH_LOCATION = "MatchLocation";
    private static final String VIRTUAL_GOODS = "VirtualGoods";
    private static final String BADGES = "Badges";
    private static final String PREFERRED_PLAYERS = "PreferredPlayers";
    private static final String SOCIAL = "Social";
    private static final String MATCHFINDER_LIST = "MatchFinderList";
    private static final String BROWSER = "Browser";
    
    /**
     * It is reported when the user opens an advertisement.
     * 
     * @param ct the Android Application Context.
     * @param idAd the ad id
     */
    public static void trackBusinessOpenAd(Context ct, String idAd)
    {
        // Every tracker returns silently when there is no client. Events raised before the client
        // exists are dropped, not queued, and no map is built.
        if (AppInsightsHandler.getClient() != null)
        {
            Map<String, String> eventData = new HashMap<String, String>();
            // Every event carries its payload under the one key "Mdp.MessageEvent". A null idAd is
            // stored as a null value, since HashMap accepts it.
            eventData.put("Mdp.MessageEvent", idAd);
    
            // Language and sport type are read from the context on each call, so they reflect the
            // settings at the moment the event fires.
            AppInsightsHandler.trackBusinessEvent(ct, "Mdp.Apps.Android.OpenAd", LanguageUtils.getLanguage(ct),
                SettingsHandler.getSportType(ct), eventData);
        }
    }

    /**
     * Event triggered when a user opens a new
     * 
     * @param ct the Android Application Context.
     * @param idNews the news id
     */
    public static void trackBusinessOpenNews(Context ct, String idNews)
    {
        if (AppInsightsHandler.getClient() != null)
        {
            Map<String, String> eventData = new HashMap<String, String>();
            eventData.put("Mdp.MessageEvent", idNews);

            AppInsightsHandler.trackBusinessEvent(ct, "Mdp.Apps.Android.OpenNews", LanguageUtils.getLanguage(ct),
                SettingsHandler.getSportType(ct), eventData);
        }
    }

    /**
     * It is reported when the user opens a link to a publishing app
     * 
     * @param ct the Android Application Context.
     * @param app is the 3rd party App
     */
    public static void trackBusinessOpenApp(Context ct, String app)
    {
        if (AppInsightsHandler.getClient() != null)
        {
            Map<String, String> eventData = new HashMap<String, String>();
            eventData.put("Mdp.MessageEvent", app);
    
            AppInsightsHandler.trackBusinessEvent(ct, "Mdp.Apps.Android.OpenApp", LanguageUtils.getLanguage(ct),
                SettingsHandler.getSportType(ct), eventData);
        }
    }

    /**
     * It is reported when the user opens a link that navigates to the mobile browser
     * 
     * @param ct the Android Application Context.
     * @param url is the external link
     */
    public static void trackBusinessOpenBrowser(Context ct, String url)
    {
        if (AppInsightsHandler.getClient() != null)
        {
            Map<String, String> eventData = new HashMap<String, String>();
            eventData.put("Mdp.MessageEvent", url);
    
            AppInsightsHandler.trackBusinessEvent(ct, "Mdp.Apps.Android.OpenBrowser",
                LanguageUtils.getLanguage(ct), SettingsHandler.getSportType(ct), eventData);
        }
    }

    /**
     * It is reported when the user opens a mail app from our app.
     * 
     * @param ct the Android Application Context.
     * @param app the view the mail was opened from
     */
    public static void trackBusinessOpenMail(Context ct, String app)
    {
        if (AppInsightsHandler.getClient() != null)
        {
            Map<String, String> eventData = new HashMap<String, String>();
            eventData.put("Mdp.MessageEvent", app);
    
            AppInsightsHandler.trackBusinessEvent(ct, "Mdp.Apps.Android.OpenMail", LanguageUtils.getLanguage(ct),
                SettingsHandler.getSportType(ct), eventData);
        }
    }

    /**
     * It is reported when the user clicks on the button “Buy/QuickBuy tickets
     * 
     * @param ct the Android Application Context.
     */
    public static void trackBusinessBuyTicket(Context ct)
    {
        if (AppInsightsHandler.getClient() != null)
        {
            Map<String, String> eventData = new HashMap<String, String>();
            // The message is fixed because no ticket or match details are passed in. Only the
            // event name and the fixed text identify the click.
            eventData.put("Mdp.MessageEvent", "Click on buy ticket");

            AppInsightsHandler.trackBusinessEvent(ct, "Mdp.Apps.Android.BuyTicket",
                LanguageUtils.getLanguage(ct), SettingsHandler.getSportType(ct), eventData);
        }
    }

    /**
     * It is reported when the user opens a video.
     * 
     * @param ct the Android Application Context.
     * @param idVideo is the video id
     */
    public static void trackBusinessOpenVideo(Context ct, String idVideo)
    {
        if (AppInsightsHandler.getClient() != null)
        {
            Map<String, String> eventData = new HashMap<String, String>();
            eventData.put("Mdp.MessageEvent", idVideo);
    
            AppInsightsHandler.trackBusinessEvent(ct, "Mdp.Apps.Android.PlayVideo", LanguageUtils.getLanguage(ct),
                SettingsHandler.getSportType(ct), eventData);
        }
    }

    /**
     * It is reported when the user opens the app
     * 
     * @param ct the Android Application Context.
     */
    public static void trackBusinessOpenRealMadridApp(Context ct)
    {
        if (AppInsightsHandler.getClient() != null)
        {
            Map<String, String> eventData = new HashMap<String, String>();
            eventData.put("Mdp.MessageEvent", "Real Madrid opened");

            AppInsightsHandler.trackBusinessEvent(ct, "Mdp.Apps.Android.OpenOfficialApp",
                LanguageUtils.getLanguage(ct), SettingsHandler.getSportType(ct), eventData);
        }
    }

    /**
     * It is reported when Real Madrid's app enters in a background state
     * 
     * @param ct the Android Application Context.
     */
    public static void trackBusinessSuspendingRealMadridApp(Context ct)
    {
        if (AppInsightsHandler.getClient() != null)
        {
            Map<String, String> eventData = new HashMap<String, String>();
            eventData.put("Mdp.MessageEvent", "Suspending App");

            AppInsightsHandler.trackBusinessEvent(ct, "Mdp.Apps.Android.SuspendedApp", LanguageUtils.getLanguage(ct),
                SettingsHandler.getSportType(ct), eventData);
        }
    }

    /**
     * It is reported when the app is resumed, indicating the last screen viewed
     * 
     * @param ct the Android Application Context.
     * @param screenName last screen viewed by the user
     */
    public static void trackBusinessResumingRealMadridApp(Context ct, String screenName)
    {
        if (AppInsightsHandler.getClient() != null)
        {
            Map<String, String> eventData = new HashMap<String, String>();
            // Whatever string the caller passes is reported unchanged as the last screen. Nothing
            // here checks or maps it.
            eventData.put("Mdp.MessageEvent", screenName);
    
            AppInsightsHandler.trackBusinessEvent(ct, "Mdp.Apps.Android.ResumedApp", LanguageUtils.getLanguage(ct),
                SettingsHandler.getSportType(ct), eventData);
        }
    }

    /**
     * It is reported when the user kills the app
     * 
     * @param ct the Android Application Context.
     */
    public static void trackBusinessCloseRealMadridApp(Context ct)
    {
        if (AppInsightsHandler.getClient() != null)
        {
            Map<String, String> eventData = new HashMap<String, String>();
            eventData.put("Mdp.MessageEvent", "Real Madrid close");

            AppInsightsHandler.trackBusinessEvent(ct, "Mdp.Apps.Android.CloseOfficialApp", LanguageUtils.getLanguage(ct),
                SettingsHandler.getSportType(ct), eventData);
        }
    }

    /**
     * It is reported when the user changes the sport type
     * 
     * @param ct the Android Application Context.
     * @param sportType the new sport type
     */
    public static void trackBusinessChangeSportType(Context ct, int sportType)
    {
        if (AppInsightsHandler.getClient() != null)
        {
            Map<String, String> eventData = new HashMap<String, String>();
            String sportTypeString;

            // Only the exact football value yields "FootBall". Any other int, including an unknown
            // one, is reported as "BasketBall".
            if (sportType == SportType.FOOTBALL.intValue())
            {
                sportTypeString = "FootBall";
            }
            else
            {
                sportTypeString = "BasketBall";
            }

            eventData.put("Mdp.MessageEvent", sportTypeString);
    
            // The sport type argument is read from settings, not taken from sportType. The new
            // value appears only in the message.
            AppInsightsHandler.trackBusinessEvent(ct, "Mdp.Apps.Android.SportTypeChange",
                LanguageUtils.getLanguage(ct), SettingsHandler.getSportType(ct), eventData);
        }
    }

    /**
     * It is reported when the user closes a video.
     * 
     * @param ct the Android Application Context.
     * @param idVideo the video id
     */
    public static void trackBusinessCloseVideo(Context ct, String idVideo)
    {
        if (AppInsightsHandler.getClient() != null)
        {
            Map<String, String> eventData = new HashMap<String, String>();
            eventData.put("Mdp.MessageEvent", idVideo);
    
            AppInsightsHandler.trackBusinessEvent(ct, "Mdp.Apps.Android.CloseVideo", LanguageUtils.getLanguage(ct),
                SettingsHandler.getSportType(ct), eventData);
        }
    }

    /**
     * It is reported when the user opens the left menu
     * 
     * @param ct the Android Application Context.
     */
    public static void trackBussinessOpenLeftMenu(Context ct)
    {
        if (AppInsightsHandler.getClient() != null)
        {
            Map<String, String> eventData = new HashMap<String, String>();
            eventData.put("Mdp.MessageEvent", "Opened main menu");
    
            // Opening and closing the main menu share this event name. Only the message text tells
            // them apart.
            AppInsightsHandler.trackBusinessEvent(ct, "Mdp.Apps.Android.MainMenu", LanguageUtils.getLanguage(ct),
                SettingsHandler.getSportType(ct), eventData);
        }
    }

    /**
     * It is reported when the user opens the gamification menu
     * 
     * @param ct the Android Application Context.
     */
    public static void trackBussinessOpenRighttMenu(Context ct)
    {
        if (AppInsightsHandler.getClient() != null)
        {
            Map<String, String> eventData = new HashMap<String, String>();
            eventData.put("Mdp.MessageEvent", "Opened gamification menu");
    
            // Opening and closing the gamification menu share this event name. Only the message
            // text tells them apart.
            AppInsightsHandler.trackBusinessEvent(ct, "Mdp.Apps.Android.GamificationMenu",
                LanguageUtils.getLanguage(ct), SettingsHandler.getSportType(ct), eventData);
        }
    }

    /**
     * It is reported when the user closed the left menu
     * 
     * @param ct the Android Application Context.
     */
    public static void trackBussinessClosedLeftMenu(Context ct)
    {
        if (AppInsightsHandler.getClient() != null)
        {
            Map<String, String> eventData = new HashMap<String, String>();
            eventData.put("Mdp.MessageEvent", "Closed main menu");
    
            // Same event name as trackBussinessOpenLeftMenu. Keep the two message strings
            // distinct, or the events can no longer be told apart.
            AppInsightsHandler.trackBusinessEvent(ct, "Mdp.Apps.Android.MainMenu",
                LanguageUtils.getLanguage(ct), SettingsHandler.getSportType(ct), eventData);
        }
    }

    /**
     * It is reported when the user closes the gamification menu
     * 
     * @param ct the Android Application Context.
     */
    public static void trackBussinessClosedRighttMenu(Context ct)
    {
        if (AppInsightsHandler.getClient() != null)
        {
            Map<String, String> eventData = new HashMap<String, String>();
            eventData.put("Mdp.MessageEvent", "Closed gamification menu");
    
            // Same event name as trackBussinessOpenRighttMenu. Only the message text separates
            // them.
            AppInsightsHandler.trackBusinessEvent(ct, "Mdp.Apps.Android.GamificationMenu",
                LanguageUtils.getLanguage(ct), SettingsHandler.getSportType(ct), eventData);
        }
    }

    /**
     * It is reported when the user plays an ppv
     * 
     * @param ct the Android Application Context.
     * @param eventMessage the PPV state message
     */
    public static void trackBussinessPPVEvent(Context ct, String eventMessage)
    {
        if (AppInsightsHandler.getClient() != null)
        {
            Map<String, String> eventData = new HashMap<String, String>();
            // eventMessage is normally one of the PPV_ constants above, but any string is passed
            // through.
            eventData.put("Mdp.MessageEvent", eventMessage);
    
            AppInsightsHandler.trackBusinessEvent(ct, "Mdp.Apps.Android.PPVLive", LanguageUtils.getLanguage(ct),
                SettingsHandler.getSportType(ct), eventData);
        }
    }

    /**
     * It is reported when the user opens some section or screen
     * 
     * @param ct the Android Application Context.
     * @param messageValue the event message
     * @param navigationCategory the navigation section, may be null
     * @param navigationData the navigation subsection, may be null
     */
    public static void trackBussinessNavigation(final Context ct, final String messageValue,
        final String navigationCategory, final String navigationData)
    {
        if (AppInsightsHandler.getClient() != null)
        {
            Map<String, String> eventData = new HashMap<String, String>();
            eventData.put("Mdp.MessageEvent", messageValue);
            
            // A null section or subsection is left out of the map instead of being stored as a
            // null value. The event then carries only the keys that were given.
            if(navigationCategory != null)
            {
            	eventData.put("Mdp.NavigationSection", navigationCategory);
            }
            
            if(navigationData != null)
            {
            	eventData.put("Mdp.NavigationSubSection", navigationData);
            }

            AppInsightsHandler.trackBusinessEvent(ct, "Mdp.Apps.Android.Navigation", LanguageUtils.getLanguage(ct),
                SettingsHandler.getSportType(ct), eventData);
        }
    }

    /**
     * It is reported when the login fails
     * 
     * @param ct the Android Application Context.
     * @param exceptionResult the error message
     * @param linea the stack trace element where the error happened, may be null
     */
    public static void trackLoginErrorEvent(Context ct, String exceptionResult, StackTraceElement linea)
    {
        // The client check is made here because trackErrorEvent does not make it. Any new caller
        // of trackErrorEvent must check the client first.
        if (AppInsightsHandler.getClient() != null)
        {
            trackErrorEvent(ct, "Mdp.Apps.Android.Login.Error", exceptionResult, linea);
        }
    }

    /**
     * Reports a technical event with the error location, if known.
     * 
     * @param ct the Android Application Context.
     * @param appInsightsEvent the event name
     * @param exceptionResult the error message
     * @param linea the stack trace element where the error happened, may be null
     */
    private static void trackErrorEvent(Context ct, String appInsightsEvent, String exceptionResult,
        StackTraceElement linea)
    {
        // Callers must have checked AppInsightsHandler.getClient() before calling. This method
        // sends whatever it is given.
        Map<String, String> eventData = new HashMap<String, String>();
        eventData.put("Mdp.MessageEvent", exceptionResult);

        // Without a stack trace element, the event carries only the message and no location keys.
        if (linea != null)
        {
            eventData.put("Mdp.Module", linea.getClassName());
            eventData.put("Mdp.MethodName", linea.getMethodName());
            // The line number is sent as decimal text. StackTraceElement gives a negative number
            // when the line is unknown, so "-1" can appear here.
            eventData.put("Mdp.LineNumber", String.valueOf(linea.getLineNumber()));
        }

        // Errors go through trackTechnicalEvent, not trackBusinessEvent, so they are reported
        // apart from the user-action events.
        AppInsightsHandler.trackTechnicalEvent(ct, appInsightsEvent, LanguageUtils.getLanguage(ct),
            SettingsHandler.getSportType(ct), eventData);

    }

    /**
     * Maps a simple class name to its navigation tag, ignoring case. For example,
     * "VideoPlayerActivity" and "videoplayeractivity" both give "PlayerVideo". A name with no
     * match is returned unchanged. A null className throws NullPointerException.
     */
    public static String getNavigationTagForClass(final String className)
    {
        // An unmatched name falls through as its own tag, so an unlisted screen is still reported
        // under its class name.
        String tag = className;
        if (className.equalsIgnoreCase(VideoPlayerActivity.class.getSimpleName()))
        {
            tag = PLAYER_VIDEO;
        }
        else if (className.equalsIgnoreCase(AppInboxDetailNotificationActivity.class.getSimpleName())
            || className.equalsIgnoreCase(UserInboxDetailNotificationActivity.class.getSimpleName()))
        {
            tag = INBOX_DETAIL;
        }
        else if (className.equalsIgnoreCase(InboxActivity.class.getSimpleName()))
        {
            tag = INBOX;
        }
        else if (className.equalsIgnoreCase(CheckinsActivity.class.getSimpleName()))
        {
            tag = CHECKIN;
        }
        else if (className.equalsIgnoreCase(ClassificationActivity.class.getSimpleName()))
        {
            tag = CLASSIFICATION;
        }
        else if (className.equalsIgnoreCase(ClassificationFixturesPlaceholder.class.getSimpleName()))
        {
            tag = CLASSIFICATION_PH;
        }
        else if (className.equalsIgnoreCase(CoinsActivity.class.getSimpleName()))
        {
            tag = COINS;
        }
        else if (className.equalsIgnoreCase(GamesActivity.class.getSimpleName()))
        {
            tag = GAMES;
        }
        else if (className.equalsIgnoreCase(CompetitionStatsActivity.class.getSimpleName()))
        {
            tag = COMPETITION_STATS;
        }
        else if (className.equalsIgnoreCase(GamificationFragment.class.getSimpleName()))
        {
            tag = GAMIFICATION_PAGE;
        }
        else if (className.equalsIgnoreCase(StatusPlaceholder.class.getSimpleName()))
        {
            tag = GAMIFICATION_STATUS;
        }
        else if (className.equalsIgnoreCase(HomeActivity.class.getSimpleName()))
        {
            tag = START_SCREEN;
        }
        else if (className.equalsIgnoreCase(MainMenuFragment.class.getSimpleName()))
        {
            tag = MAIN_MENU;
        }
        else if (className.equalsIgnoreCase(MultipleVideosActivity.class.getSimpleName()))
        {
            tag = VIDEOS;
        }
        else if (className.equalsIgnoreCase(NewsActivity.class.getSimpleName()))
        {
            tag = NEWS_LIST;
        }
        else if (className.equalsIgnoreCase(NewsDetailActivity.class.getSimpleName()))
        {
            tag = NEWS;
        }
        else if (className.equalsIgnoreCase(SquadActivity.class.getSimpleName()))
        {
            // The squad screen reports as "StatsKind", not as a squad tag.
            tag = STATS_KIND;
        }
        else if (className.equalsIgnoreCase(PlayerCardsActivity.class.getSimpleName()))
        {
            tag = PLAYER_CARDS;
        }
        else if (className.equalsIgnoreCase(PlayerProfileActivity.class.getSimpleName()))
        {
            tag = PLAYER;
        }
        else if (className.equalsIgnoreCase(ProfileFragment.class.getSimpleName()))
        {
            tag = USER_PROFILE;
        }
        else if (className.equalsIgnoreCase(ShoutActivity.class.getSimpleName()))
        {
            tag = SHOUT;
        }
        else if (className.equalsIgnoreCase(SettingsActivity.class.getSimpleName()))
        {
            tag = APPLICATION_SETTINGS;
        }
        else if (className.equalsIgnoreCase(VirtualTicketView.class.getSimpleName()))
        {
            tag = VIRTUAL_TICKET;
        }
        else if (className.equalsIgnoreCase(VirtualTicketUserLocationActivity.class.getSimpleName()))
        {
            tag = MATCH_LOCATION;
        }
        else if (className.equalsIgnoreCase(VirtualGoodsActivity.class.getSimpleName()))
        {
            tag = VIRTUAL_GOODS;
        }
        else if (className.equalsIgnoreCase(BadgesActivity.class.getSimpleName()))
        {
            tag = BADGES;
        }
        else if (className.equalsIgnoreCase(PreferredPlayersActivity.class.getSimpleName()))
        {
            tag = PREFERRED_PLAYERS;
        }
        else if (className.equalsIgnoreCase(SocialActivity.class.getSimpleName()))
        {
            tag = SOCIAL;
        }
        else if (className.equalsIgnoreCase(MatchFinderActivity.class.getSimpleName()))
        {
            tag = MATCHFINDER_LIST;
        }
        else if (className.equalsIgnoreCase(BrowserActivity.class.getSimpleName()))
        {
            tag = BROWSER;
        }
        // The first matching branch wins. Order matters only if two listed classes share a simple
        // name.
        return tag;
    }
}
