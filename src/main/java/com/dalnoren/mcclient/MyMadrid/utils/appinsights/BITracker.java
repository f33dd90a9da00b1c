/*
 * Builds and sends analytics telemetry for the app, covering navigation, video plays, ad
 * impressions, sport changes, purchase steps, errors and sign-on, each as a map of "Mdp.*" string
 * properties handed to AppInsightsHandler together with the current language and sport type.
 * Navigation tracking keeps state: one static BINavigationTransaction collects the trigger and
 * origin set through setTriggeredBy or performBackNavigation. trackBusinessNavigation then adds
 * the destination, sends only if a trigger is pending and clears the trigger, so a trigger must be
 * set before each such call. Navigation and video events also pass through two compatibility hooks
 * that may send extra events in an older property layout straight to the Application Insights
 * TelemetryClient, stamped with session id, sequence and UTC time. The nested classes hold the
 * string vocabularies for views, sections, triggers and compatibility keys, and
 * getNavigationTagForClass maps screen class names to view tags.
 */
package com.dalnoren.mcclient.MyMadrid.utils.appinsights;

import android.content.Context;
import android.util.Log;

import com.dalnoren.mcclient.MyMadrid.activities.BrowserActivity;
import com.dalnoren.mcclient.MyMadrid.activities.MultipleVideoPlayerActivity;
import com.dalnoren.mcclient.MyMadrid.activities.ShoutActivity;
import com.dalnoren.mcclient.MyMadrid.activities.SplashActivity;
import com.dalnoren.mcclient.MyMadrid.activities.VideoPlayerActivity;
import com.dalnoren.mcclient.MyMadrid.activities.VirtualTicketActivity;
import com.dalnoren.mcclient.MyMadrid.activities.VirtualTicketUserLocationActivity;
import com.dalnoren.mcclient.MyMadrid.badges.BadgesFragment;
import com.dalnoren.mcclient.MyMadrid.browser.WebViewFragment;
import com.dalnoren.mcclient.MyMadrid.checkins.CheckinsFragment;
import com.dalnoren.mcclient.MyMadrid.classification.ClassificationTabsFragment;
import com.dalnoren.mcclient.MyMadrid.coins.BuyCoinsFragment;
import com.dalnoren.mcclient.MyMadrid.coins.CoinsFragment;
import com.dalnoren.mcclient.MyMadrid.competitionstats.CompetitionStatsFragment;
import com.dalnoren.mcclient.MyMadrid.competitionstats.StatisticsFragment;
import com.dalnoren.mcclient.MyMadrid.favorites.FavoritesFragment;
import com.dalnoren.mcclient.MyMadrid.finder.FinderFragment;
import com.dalnoren.mcclient.MyMadrid.finder.FinderVideoDetailFragment;
import com.dalnoren.mcclient.MyMadrid.friends.ChatFragment;
import com.dalnoren.mcclient.MyMadrid.friends.FriendFeedsFragment;
import com.dalnoren.mcclient.MyMadrid.friends.FriendProfileFragment;
import com.dalnoren.mcclient.MyMadrid.friends.FriendsFragment;
import com.dalnoren.mcclient.MyMadrid.friends.InvitationsFragment;
import com.dalnoren.mcclient.MyMadrid.friends.SendGiftFriendFragment;
import com.dalnoren.mcclient.MyMadrid.games.GamesFragment;
import com.dalnoren.mcclient.MyMadrid.gamification.GamificationFragment;
import com.dalnoren.mcclient.MyMadrid.home.ClassificationFixturesPlaceholder;
import com.dalnoren.mcclient.MyMadrid.home.HomeFragment;
import com.dalnoren.mcclient.MyMadrid.inbox.AppInboxDetailNotificationFragment;
import com.dalnoren.mcclient.MyMadrid.inbox.InboxFragment;
import com.dalnoren.mcclient.MyMadrid.inbox.UserInboxDetailNotificationFragment;
import com.dalnoren.mcclient.MyMadrid.madridistas.MadridistasFragment;
import com.dalnoren.mcclient.MyMadrid.matchfinder.MatchFinderFragment;
import com.dalnoren.mcclient.MyMadrid.menu.MainMenuFragment;
import com.dalnoren.mcclient.MyMadrid.mychannel.MyChannelFragment;
import com.dalnoren.mcclient.MyMadrid.news.NewsDetailFragment;
import com.dalnoren.mcclient.MyMadrid.news.NewsListFragment;
import com.dalnoren.mcclient.MyMadrid.news.NewsRelatedFragment;
import com.dalnoren.mcclient.MyMadrid.offers.OfferFragment;
import com.dalnoren.mcclient.MyMadrid.offers.OfferListFragment;
import com.dalnoren.mcclient.MyMadrid.partners.CardViewActivity;
import com.dalnoren.mcclient.MyMadrid.partners.PartnerCedeSeatFragment;
import com.dalnoren.mcclient.MyMadrid.partners.PartnerHomeFragment;
import com.dalnoren.mcclient.MyMadrid.partners.PartnerLoginFragment;
import com.dalnoren.mcclient.MyMadrid.partners.PartnerUpdatePhotoFragment;
import com.dalnoren.mcclient.MyMadrid.partners.SelectPartnerFragment;
import com.dalnoren.mcclient.MyMadrid.players.PlayerCardsTabletFragment;
import com.dalnoren.mcclient.MyMadrid.players.PlayerProfileFragment;
import com.dalnoren.mcclient.MyMadrid.players.PlayersCardFragment;
import com.dalnoren.mcclient.MyMadrid.playlists.PlayListsFragment;
import com.dalnoren.mcclient.MyMadrid.playlists.PlaylistDetailFragment;
import com.dalnoren.mcclient.MyMadrid.playlists.PlaylistTabletFragment;
import com.dalnoren.mcclient.MyMadrid.preferredplayers.PreferredBasketFragment;
import com.dalnoren.mcclient.MyMadrid.preferredplayers.PreferredFootballFragment;
import com.dalnoren.mcclient.MyMadrid.profile.ProfileFragment;
import com.dalnoren.mcclient.MyMadrid.ranking.RankingFragment;
import com.dalnoren.mcclient.MyMadrid.settings.SettingsFragment;
import com.dalnoren.mcclient.MyMadrid.social.SocialFragment;
import com.dalnoren.mcclient.MyMadrid.sso.SingleSignOnFragment;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.videos.VideosFragment;
import com.dalnoren.mcclient.MyMadrid.virtualgoods.VirtualGoodDetailFragment;
import com.dalnoren.mcclient.MyMadrid.virtualgoods.VirtualGoodsFragment;
import com.dalnoren.mcclient.MyMadrid.virtualstore.VirtualStoreFragment;
import com.dalnoren.mcclient.MyMadrid.virtualstore.VirtualStorePackDetailFragment;
import com.dalnoren.mcclient.MyMadrid.virtualstore.VirtualStoreVideosDetailFragment;
import com.dalnoren.mcclient.MyMadrid.virtualstore.VirtualStoreVirtualGoodsCategoryFragment;
import com.dalnoren.mcclient.MyMadrid.virtualticket.VirtualTicketUserLocationFragment;
import com.microsoft.applicationinsights.library.TelemetryClient;
import com.microsoft.mdp.sdk.base.AppInsightsHandler;
import com.microsoft.mdp.sdk.model.apps.SportType;
import com.microsoft.mdp.sdk.service.ApplicationContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Has only static members, so every screen in the process works on the same tracker methods and
 * the same shared navigation transaction.
 */
public class BITracker
{
    /**
     * Destination view tags, written into Mdp.ToView. TO_VIEW_WEBVIEW and TO_VIEW_VIRTUAL_TICKET
     * are also compared in setBackwardsCompatibilityEvent, so changing their text changes which
     * compatibility events fire.
     */
    public static class Destination
    {
        /**
         * Several destination values have the same text as Origin constants and the private class
         * tags (for example "Home"). A screen therefore reports the same text whether it is the
         * destination now or becomes the origin after performBackNavigation.
         */
        public static final String TO_VIEW_HOME = "Home";
        public static final String TO_VIEW_SIGN_IN = "SignIn";
        public static final String TO_VIEW_CLASSIFICATION = "Classification";
        public static final String TO_USER_PROFILE = "UserProfile";
        /**
         * Used as a destination and also as the fixed Mdp.FromView of trackBussinessPPVEvent.
         * setBackwardsCompatibilityEvent only looks at its virtual ticket trigger list when
         * Mdp.FromView equals exactly this value.
         */
        public static final String TO_VIEW_VIRTUAL_TICKET = "VirtualTicket";
        /**
         * Compared exactly against Mdp.ToView after each navigation event. A navigation to this
         * view also sends Mdp.Apps.Android.OpenBrowser, whose message is whatever was passed as
         * the Params argument.
         */
        public static final String TO_VIEW_WEBVIEW = "WebView";
        public static final String TO_VIEW_VIDEO_PLAYER = "VideoPlayer";
        public static final String TO_VIEW_SINGLE_SIGN_ON = "SingleSignOn";
        public static final String TO_PERSONAL_AREA = "PersonalArea";
        public static final String TO_EXTERNAL_APP = "ExternalApp";
        public static final String TO_PLAYER = "Player";
        public static final String TO_STATS = "Stats";
        public static final String TO_BADGES = "Badges";
        public static final String TO_CHECK_INS = "CheckIns";
        public static final String TO_INBOX = "Inbox";
        public static final String TO_STORE = "VirtualStore";
        public static final String TO_SPLASH = "SplashScreen";
        public static final String TO_VGDETAIL = "VGDetail";
        public static final String TO_NEWS_DETAIL = "NewsDetail";
        public static final String TO_SYSTEM = "System";

        /**
         * The preferred players destinations have the same text as Section.SECTION_PREFERRED_* and
         * the private PREFERRED_PLAYERS_* class tags, so the view, section and class tag of these
         * screens agree.
         */
        public static final String TO_VIEW_PREFERRED_PLAYERS_FOOTBALL = "PreferredPlayersFootball";
        public static final String TO_VIEW_PREFERRED_PLAYERS_BASKET = "PreferredPlayersBasket";
        public static final String TO_VIEW_QR_CODE = "ViewMemberQRCode";
        public static final String TO_MADRIDISTA_CARD = "MadridistaCard";
        public static final String TO_MADRIDISTA = "Madridista";
        public static final String TO_MEMBER_HOME = "MemberHome";
        public static final String TO_MYCHANNEL = "MyChannel";
    }

    /**
     * Section tags for Mdp.ToSection and Mdp.FromSection. Some values repeat across groups (for
     * example "Videos" and "News"), so a reported section alone does not show which constant the
     * caller used.
     */
    public static class Section
    {
        public static final String SECTION_USER = "User";
        public static final String SECTION_TWITTER = "Twitter";

        public static final String SECTION_STORE = "Store";
        public static final String SECTION_PERSONAL_AREA = "PersonalArea";

        // Virtual Ticket
        public static final String SECTION_VT_PLAY = "Play";
        /**
         * Example of a section feeding compatibility data: a navigation from the virtual ticket
         * view with trigger TRIGGERED_BY_VIRTUAL_TICKET_SWIPE and ToSection "Stats" is sent again
         * with Mdp.NavigationSection "StatsTab".
         */
        public static final String SECTION_VT_STATS = "Stats";
        public static final String SECTION_VT_FEEDS = "Feeds";
        /**
         * trackBussinessPPVEvent always sends this as Mdp.FromSection, together with the virtual
         * ticket view as origin.
         */
        public static final String SECTION_VT_VIDEOS = "Videos";

        // Social
        public static final String SECTION_SOCIAL = "Social";
        public static final String SECTION_SOCIAL_FRIENDS = "Friends";
        public static final String SECTION_SOCIAL_FEEDS = "Feed";
        public static final String SECTION_SOCIAL_CHATS = "Chat";
        public static final String SECTION_FACEBOOK = "Facebook";
        public static final String SECTION_MAIL = "Mail";
        public static final String SECTION_GOOGLE = "Google+";
        public static final String SECTION_MICROSOFT = "Microsoft";

        // Classification and Fixtures Placeholder
        public static final String SECTION_CF_MATCH_FINDER = "MatchFinder";
        public static final String SECTION_CF_CLASSIFICATION = "Classification";
        public static final String SECTION_CF_FIXTURES = "Fixtures";

        // Gamification
        public static final String SECTION_GAMIFICATION = "Gamification";

        // Classification
        public static final String SECTION_CLASSIFICATION_LIGAENDESA = "LigaBasketball";
        public static final String SECTION_CLASSIFICATION_CHAMPIONS = "ChampionsFootball";
        public static final String SECTION_CLASSIFICATION_EUROLIGA = "ChampionsBasketball";
        public static final String SECTION_CLASSIFICATION_LIGABBVA = "LigaFootball";

        // Preferred players
        public static final String SECTION_PREFERRED_FOOTBALL = "PreferredPlayersFootball";
        public static final String SECTION_PREFERRED_BASKET = "PreferredPlayersBasket";

        // Videos
        public static final String SECTION_STATUS = "Status";
        public static final String SECTION_PLAYLISTS = "Playlists";
        public static final String SECTION_PACKS = "Packs";
        public static final String SECTION_VS_VIDEOS = "Videos";
        public static final String SECTION_VS_VG = "VirtualGoods";
        public static final String SECTION_RECENT_FIRST = "RECENT_FIRST";
        public static final String SECTION_DISTANCE = "DISTANCE";

        // Settings
        public static final String SECTION_PREFERENCES = "Preferences";
        public static final String SECTION_PROFILE = "Profile";

        // Inbox
        public static final String SECTION_APPINBOX = "AppInbox";
        public static final String SECTION_USERINBOX = "UserInbox";
        
        // News Detail section
        public static final String SECTION_NEWS = "News";
        
        // Player Stats
        public static final String SECTION_PLAYER_STATS = "PlayerStats";
        public static final String SECTION_TEAM_STATS = "TeamStats";
        
        // Advertisement
        public static final String SECTION_ADVERTISEMENT = "Advertisement";
        
        // VirtualOffice
        public static final String SECTION_MORE_INFO = "MoreInfo";

        // Favorites
        public static final String FROM_SECTION_FAVORITES_MATCHES = "Matches";
        public static final String FROM_SECTION_FAVORITES_VIDEOS = "Videos";
        public static final String FROM_SECTION_FAVORITES_SUSBSCRIPTIONS = "Subscriptions";
        public static final String FROM_SECTION_FAVORITES_NEWS = "News";
    }
    
    /**
     * Subsection tags for Mdp.ToSubsection and Mdp.FromSubsection. trackBusinessNavigation turns a
     * null subsection into "" before it reports or stores it.
     */
    public static class Subsection
    {
        public static final String SUBSECTION_VIRTUALGOODS = "VirtualGoods";
        public static final String SUBSECTION_VIDEOS = "Videos";
        public static final String SUBSECTION_PREFERRED = "PreferredPlayers";        
    }

    /**
     * Values for the free-form ToParams and FromParams properties, grouped by the screen that
     * sends them. The tracker copies them as they are and never parses them.
     */
    public static class Params
    {
        // Video player params
        public static final String PARAMS_NOTIFICATION_GOAL = "Goal";
        public static final String PARAMS_NOTIFICATION_CARD = "Card";
        public static final String PARAMS_NOTIFICATION_SUBSTITUTION = "Substitution";
        public static final String PARAMS_NOTIFICATION_PERIOD_START = "PeriodStart";
        public static final String PARAMS_NOTIFICATION_PERIOD_END = "PeriodEnd";
        public static final String PARAMS_NOTIFICATION_GENERAL = "General";
        public static final String PARAMS_NOTIFICATION_GLOBAL = "Global";
        
        // Virtual Ticket params
        public static final String PARAMS_VT_ON_APP = "App";
        public static final String PARAMS_VT_ON_TV = "Tv";
        public static final String PARAMS_VT_AT_STADIUM = "Stadium";
    }
    
    /**
     * Values of Mdp.VideoType. Each trackBusinessVideo* method hard-codes exactly one of these, so
     * the reported type depends on which method the caller picks, not on any property of the
     * video.
     */
    public static class VideoType
    {
        //video
        public static final String VIDEO_TYPE_SUBSCRIPTION = "Subscription";
        //ppv
        public static final String VIDEO_TYPE_CISCO_CHANNEL = "CiscoChannel";
        public static final String VIDEO_TYPE_CISCO_EVENT = "CiscoEvent";
        //archive
        public static final String VIDEO_TYPE_COMPACT_CONTENT = "CompactContent";
        //browser
        public static final String VIDEO_TYPE_URL = "URL";
        public static final String VIDEO_TYPE_ADVERTISEMENT = "Advertisement";
        //for springboard and notifications
        public static final String VIDEO_TYPE_INTERNAL = "Internal";
    } 
    
    /**
     * Ad type tags for the advertType argument of trackBusinessAdImpression. Their text equals
     * Trigger.TRIGGERED_BY_ADVERTISEMENT and TRIGGERED_BY_ADVERTISEMENT_MULTIPLE, so the same
     * string can appear both as an ad type and as a navigation trigger.
     */
    public static class AdType
    {
        public static final String AD_TYPE_AD_SINGLE = "ADVERTISEMENT";
        public static final String AD_TYPE_AD_MULTIPLE = "AD_MULTIPLE";
    }
    
    /**
     * Origin view tags for Mdp.FromView. Many values match tags returned by
     * getNavigationTagForClass, such as "Inbox_Detail" and "PlaylistDetail", so an origin taken
     * from a screen's class tag and one taken from here report the same text.
     */
    public static class Origin
    {
        public static final String FROM_VIEW_SETTINGS = "ApplicationSettings";
        public static final String FROM_VIEW_HOME = "Home";
        public static final String FROM_VIEW_NEWS = "News";
        public static final String FROM_NEWS_DETAIL = "NewsDetail";
        public static final String FROM_VIEW_VIRTUAL_TICKET = "VirtualTicket";
        public static final String FROM_VIEW_RECENT_ACTIVITY = "RecentActivity";
        public static final String FROM_VIEW_FRIENDS = "SocialProfile";
        public static final String FROM_VIEW_SOCIAL_PROFILE = "SocialProfile";
        public static final String FROM_VIEW_FRIENDS_REQUEST = "FriendsRequests";
        public static final String FROM_VIEW_FACEBOOK_INVITATIONS = "FacebookInvitations";
        public static final String FROM_VIEW_PUBLIC_PROFILE = "PublicProfile";
        public static final String FROM_VIEW_CLASSIFICATION = "Classification";
        public static final String FROM_PLAYER_CARD = "PlayerCards";
        public static final String FROM_PREFERRED_FOOTBALL = "PreferredPlayersFootball";
        public static final String FROM_PREFERRED_BASKET = "PreferredPlayersBasket";
        public static final String FROM_STATS = "Stats";
        public static final String FROM_BADGES = "Badges";
        public static final String FROM_CHECK_INS = "CheckIns";
        public static final String FROM_PLAYER_VIDEO = "PlayerVideo";
        public static final String FROM_PLAYER = "Player";
        public static final String FROM_PERSONAL_AREA = "PersonalArea";
        public static final String FROM_GAMES = "Games";
        public static final String FROM_VIEW_QR_CODE = "ViewMemberQRCode";
        public static final String FROM_FAVORITES = "Favorites";
        public static final String FROM_VIDEOS = "Videos";
        public static final String FROM_STORE = "VirtualStore";
        public static final String FROM_VG_DETAIL = "VGDetail";
        public static final String FROM_VG_PACK_DETAIL = "Video_PackDetail";
        public static final String FROM_VIDEO_PLAYLIST = "Playlists";
        public static final String FROM_VIDEO_PLAYLIST_DETAIL = "PlaylistDetail";
        public static final String FROM_FINDER = "Finder";
        public static final String FROM_VIDEO_DETAIL_FINDER = "VideoDetailFinder";
        public static final String FROM_MADRIDISTA = "Madridista";
        public static final String FROM_MEMBER_HOME = "MemberHome";
        public static final String FROM_MEMBER_LINK = "MemberLink";
        public static final String FROM_MEMBER_SEAT_LIST = "GiveSeatList";
        public static final String FROM_UPDATE_PHOTO_MEMBER = "UpdatePhotoMember";
        public static final String FROM_SOCIAL = "Social";
        public static final String FROM_SPLASH = "SplashScreen";
        public static final String FROM_USER_PROFILE = "UserProfile";
        public static final String FROM_INBOX = "Inbox";
        public static final String FROM_INBOX_DETAIL = "Inbox_Detail";
        public static final String FROM_MYCHANNEL = "MyChannel";
        
        public static final String FROM_SYSTEM = "System";
        public static final String FROM_EXTERNAL_APP = "ExternalApp";
        public static final String FROM_IMAGE = "Image";
        
        public static final String FROM_SEND_GIFT = "SendGift";
    }
    
    /**
     * Trigger tags for Mdp.TriggeredBy. A pending trigger is what lets trackBusinessNavigation
     * send anything. Some values also steer the compatibility hooks: the NavBar_ and MainMenu_
     * prefixes, the "_BuyTicket" ending, TRIGGERED_BY_TOK_TV and the virtual ticket triggers.
     */
    public static class Trigger
    {
        // Navigation constants 
        public static final String TRIGGERED_BY_NO_COINS_BUY_COINS = "NoCoins_BuyCoins";
        /**
         * Compared exactly in setBackwardsCompatibilityEvent. A navigation with this trigger also
         * sends a compatibility navigation whose message is the origin view and whose section is
         * MdpCompatEvent.TOK_COMPAT.
         */
        public static final String TRIGGERED_BY_TOK_TV = "TokTV";
        /**
         * Starts with MdpCompatEvent.MainMenuPrefix and contains "Profile".
         * setBackwardsCompatibilityEventBefore therefore reports it as a MainMenu event with
         * section "Profile" instead of stripping a prefix.
         */
        public static final String TRIGGERED_BY_MENU_PROFILE = "MainMenu_Profile";
        public static final String TRIGGERED_PLAY_WITH_US = "PlayWithUs_";
        public static final String TRIGGERED_BY_EXTERNAL_LINK = "ExternalLink";
        public static final String TRIGGERED_BY_OPEN_CHAT = "OpenChat";
        public static final String TRIGGERED_BY_OPEN_FRIEND_PROFILE = "ViewFriendProfile";
        public static final String TRIGGERED_BY_VIEW_FRIEND_PROFILE = "ViewFriendProfile";
        public static final String TRIGGERED_BY_SAVE_USER_INFO = "SaveUserInfo";
        public static final String TRIGGERED_BY_SAVE_MORE_INFO = "SaveMoreInfo";
        public static final String TRIGGERED_BY_LEGAL_WARNING = "LegalWarning";
        public static final String TRIGGERED_BY_DATA_PROTECTION = "DataProtection";
        public static final String TRIGGERED_BY_EDIT_PROFILE = "EditProfile";

        public static final String TRIGGERED_BY_MADRIDISTA_CARD_OPEN = "MadridistaCardOpen";
        public static final String TRIGGERED_BY_CHANGE_LANGUAGE = "ChangeLanguage";
        public static final String TRIGGERED_BY_EDIT_AVATAR = "EditAvatar";
        public static final String TRIGGERED_BY_SEND_FEEDBACK = "SendFeedbackEmail";
        public static final String TRIGGERED_BY_LINKING_MADRIDISTA = "LinkingMadridista";
        public static final String TRIGGERED_BY_LINKING_MEMBER = "LinkingMember";
        public static final String TRIGGERED_BY_REQUEST_PIN = "RequestPin";
        public static final String TRIGGERED_BY_REQUEST_PIN_FAILED = "RequestPinFailed";
        public static final String TRIGGERED_BY_LINK_MADRIDISTA = "LinkMadridista";
        public static final String TRIGGERED_BY_LINK_MADRIDISTA_FAILED = "LinkMadridistaFailed";
        public static final String TRIGGERED_BY_LINK_MEMBER = "LinkMember";
        public static final String TRIGGERED_BY_LINK_MEMBER_FAILED = "LinkMemberFailed";
        public static final String TRIGGERED_BY_SEND_MEMBER_PHOTO = "SendMemberPhoto";
        public static final String TRIGGERED_BY_SEND_MEMBER_PHOTO_FAILED = "SendMemberPhotoFailed";
        public static final String TRIGGERED_BY_MORE_FUN = "MoreFun_";
        public static final String TRIGGERED_BY_MORE_FUN_SWIPE = "MoreFun_Swipe";
        public static final String TRIGGERED_BY_GAMES = "Games_";
        public static final String TRIGGERED_BY_MEMBER = "Member";
       
        public static final String TRIGGERED_BY_CLOSE_QR_CODE = "CloseMemberQRCode";
        public static final String TRIGGERED_BY_OPEN_QR_CODE = "OpenMemberQRCode";        
        public static final String TRIGGERED_BY_WEB_MADRIDISTA = "WebMadridista";
       
        public static final String TRIGGERED_BY_DELETE_PLAYLIST = "DeletePlayList";
        public static final String TRIGGERED_BY_CREATE_PLAYLIST = "CreatePlayList";
        public static final String TRIGGERED_BY_CHANGE_NAME_PLAYLIST = "ChangeNamePlayList";
        public static final String TRIGGERED_BY_ADD_VIDEO_PLAYLIST = "AddVideoPlayList";
        public static final String TRIGGERED_BY_DELETE_VIDEO_PLAYLIST = "DeleteVideoPlayList";
        public static final String TRIGGERED_BY_OPEN_PLAYLIST = "OpenPlayList";
        public static final String TRIGGERED_BY_EDIT_PLAYLIST = "EditPlayList";
        public static final String TRIGGERED_BY_ADD_CONTENT_FAVORITE = "AddContentFavorite";
        public static final String TRIGGERED_BY_ADD_MATCH_FAVORITE = "AddMatchFavorite";
        public static final String TRIGGERED_BY_ADD_SUBSCRIPTION_FAVORITE = "AddSubscriptionFavorite";
        public static final String TRIGGERED_BY_DELETE_CONTENT_FAVORITE = "DeleteContentFavorite";
        public static final String TRIGGERED_BY_DELETE_MATCH_FAVORITE = "DeleteMatchFavorite";
        public static final String TRIGGERED_BY_DELETE_SUBSCRIPTION_FAVORITE = "DeleteSubscriptionFavorite";
        public static final String TRIGGERED_BY_PLAY_VIDEO = "PlayVideo";

        public static final String TRIGGERED_BY_REQUEST_FRIEND_FACEBOOK = "RequestFriendFacebook";
        public static final String TRIGGERED_BY_REQUEST_FRIEND_SUGGESTION_FACEBOOK = "RequestFriendSuggestionFacebook";
        public static final String TRIGGERED_BY_REJECT_FRIEND_REQUEST = "RejectFriendRequest";
        public static final String TRIGGERED_BY_ACCEPT_FRIEND_REQUEST = "AcceptFriendRequest";

        public static final String TRIGGERED_BY_CUSTOM_PLAYER_CARDS = "CUSTOM_BUTTONS_PlayerCards";
        public static final String TRIGGERED_BY_CUSTOM_STATS = "CUSTOM_BUTTONS_Stats";
        public static final String TRIGGERED_BY_SINGLE_SIGNON = "SingleSignOn";

        public static final String TRIGGERED_BY_CLOSE_SESSION = "CloseSession";
        public static final String TRIGGERED_BY_OPEN_APP = "OpenApp";
        public static final String TRIGGERED_BY_CLOSE_APP = "CloseApp";
        public static final String TRIGGERED_BY_VG_DETAIL = "ViewVGDetail";
        public static final String TRIGGERED_BY_VIDEO_CATEGORY = "ViewVideoPackCategory";
        public static final String TRIGGERED_BY_VIDEO_DETAIL = "ViewVideoPackDetail";
        public static final String TRIGGERED_BY_VG_CATEGORY_SELECTED = "ViewVGCategory_Selected";
        public static final String TRIGGERED_BY_VG_CATEGORY = "ViewVGCategory";
        public static final String TRIGGERED_BY_VG_GET_IT = "VGGetIt";
        public static final String TRIGGERED_BY_VG_GET_IT_CANCEL = "VGGetIt_Cancel";
        public static final String TRIGGERED_BY_VIDEO_GET_IT_CANCEL = "VideoPackGetIt_Cancel";
        public static final String TRIGGERED_BY_PURCHASE_VG_SWIPE = "PURCHASE_VIRTUALGOOD_Swipe";
        public static final String TRIGGERED_BY_VIDEO_PACK_CATEGORY_SELECTED = "ViewVideoPackCategory_Selected";
        public static final String TRIGGERED_BY_VIDEO_PACK_GET_IT = "VideoPackGetIt";
        public static final String TRIGGERED_BY_VIRTUAL_GOOD_DETAIL = "VGDetail";
        public static final String TRIGGERED_BY_VIRTUAL_STORE = "VirtualStore";

        public static final String TRIGGERED_MISSED_DAY = "MISSED_MATCH_MatchArea";
        public static final String TRIGGERED_MATCH_DAY = "MATCH_DAY_MatchArea";
        public static final String TRIGGERED_BY_CLASSIFICATION_TAB = "Classification_Tab";
        public static final String TRIGGERED_BY_STORE_TAB = "Store_Tab";
        public static final String TRIGGERED_BY_INBOX_TAB = "Inbox_Tab";
        public static final String TRIGGERED_BY_PROFILE_TAB = "Profile_Tab";
        public static final String TRIGGERED_BY_MYCHANNEL_TAB = "MyChannel_Tab";
        public static final String TRIGGERED_BY_PLAYERCARD_TAB = "PlayerCard_Tab";
        public static final String TRIGGERED_BY_STATS_TAB = "Stats_Tab";
        public static final String TRIGGERED_BY_VIRTUAL_OFFICE = "VirtualOffice";
        public static final String TRIGGERED_BY_SOCIAL_PROFILE_TAB = "SocialProfile_Tab";
        public static final String TRIGGERED_BY_SOCIAL_FAVORITE_TAB = "Favorites_Tab";
        public static final String TRIGGERED_BY_STORE_REVIEW = "StoreReview";
        public static final String TRIGGERED_BY_PUSH_NOTIFICATION = "PushNotification";
        public static final String TRIGGERED_BY_NOTIFICATIONS = "Notifications";
        public static final String TRIGGERED_BY_BUY_COINS = "BuyCoins";
        public static final String TRIGGERED_BY_APPINBOX_DETAIL = "AppInbox_Detail";
        public static final String TRIGGERED_BY_USERINBOX_DETAIL = "UserInbox_Detail";
        public static final String TRIGGERED_BY_NEWS_DETAIL = "News_Detail";
        public static final String TRIGGERED_BY_OFFER_DETAIL = "Offer_Detail";
        public static final String TRIGGERED_BY_USERINBOX_DELETE = "UserInbox_Delete";
        public static final String TRIGGERED_BY_BUY_SHIRT = "BuyShirtPlayer";
        public static final String TRIGGERED_BY_BUY_SHIRT_NEWS = "BuyShirtNew";
        public static final String TRIGGERED_BY_PULL_TO_REFRESH = "PullToRefresh";
        
        // Player stats related constants
        public static final String TRIGGERED_BY_PLAYER_SELECTED = "PlayerSelected";
        public static final String TRIGGERED_BY_PLAYER_CARD = "PlayerCard";
        public static final String TRIGGERED_BY_PLAYER_STATS = "PlayerStats";
        public static final String TRIGGERED_BY_PLAYER_STATS_PLAYER_SELECTED = "PlayerStats_PlayerSelected";
        public static final String TRIGGERED_BY_TEAM_SELECTED = "TeamSelected";
        public static final String TRIGGERED_BY_PLAYER_STATS_COMPETITION = "PlayerStats_CompetitionSelected";
        public static final String TRIGGERED_BY_TEAM_STATS_COMPETITION = "TeamStats_CompetitionSelected";

        public static final String TRIGGERED_BY_CHECKIN_OPTIONS = "SelectCheckInOptions";
        public static final String TRIGGERED_BY_CHECKIN_SELECTED = "CheckIn_Selected";
        public static final String TRIGGERED_BY_SELECT_BADGE_CATEGORY = "SelectBadgesCategory";
        public static final String TRIGGERED_BY_BADGES_VIEW_ALL = "Badges_ViewAll";
        public static final String TRIGGERED_BY_FRIENDS_GAMIFICATION_VIEW_ALL = "FriendsGamification_ViewAll";

        public static final String TRIGGERED_BY_PH_CLASSIFICATION_AND_FIXTURES_TAB = "CLASSIFICATION_AND_FIXTURES_Tab";
        public static final String TRIGGERED_BY_PH_CF_MATCH_FINDER = "CLASSIFICATION_AND_FIXTURES_MatchFinder_ViewAll";
        /**
         * One of the triggers ending in "_BuyTicket". Any trigger with that ending makes
         * setBackwardsCompatibilityEvent also send Mdp.Apps.Android.BuyTicket, so a renamed
         * trigger that loses the ending stops that extra event without any error.
         */
        public static final String TRIGGERED_BY_PH_CF_MATCH_FINDER_BUY_TICKET = "CLASSIFICATION_AND_FIXTURES_MatchFinder_BuyTicket";
        public static final String TRIGGERED_BY_PH_CF_MATCH_FINDER_MATCH_AREA = "CLASSIFICATION_AND_FIXTURES_MatchFinder_MatchArea";
        public static final String TRIGGERED_BY_PH_CF_CLASSIFICATION = "CLASSIFICATION_AND_FIXTURES_Classification";
        public static final String TRIGGERED_BY_PH_CF_CALENDAR_BUY_TICKET = "CLASSIFICATION_AND_FIXTURES_Calendar_BuyTicket";
        public static final String TRIGGERED_BY_PH_CF_CALENDAR_MATCH_AREA = "CLASSIFICATION_AND_FIXTURES_Calendar_MatchArea";

        public static final String TRIGGERED_BY_NEWS_VIDEO = "News_Video";
        public static final String TRIGGERED_BY_NEWS_IMAGE = "News_Image";
        public static final String TRIGGERED_BY_ADVERTISEMENT = "ADVERTISEMENT";
        public static final String TRIGGERED_BY_ADVERTISEMENT_MULTIPLE = "AD_MULTIPLE";
        /**
         * Set by performBackNavigation and tested by comingFromBack. trackBusinessNavigation
         * clears the trigger after each send, so comingFromBack only sees this value between a
         * back navigation and the next tracked navigation.
         */
        public static final String TRIGGERED_BY_BACK = "Back";
        
        public static final String TRIGGERED_BY_RECENT_ACTIVITY_VIEW_ALL = "RecentActivity_ViewAll";
        public static final String TRIGGERED_BY_RECENT_ACTIVITY_SWIPE = "RecentActivity_Swipe";
        public static final String TRIGGERED_BY_FEEDS_SHOUT= "Feeds_Shout";

        public static final String TRIGGERED_BY_OPEN_CONDITIONS = "OpenSeeConditions";
        
        public static final String TRIGGERED_BY_REVIEW_FRIENDS_REQUEST = "ReviewFriendsRequest";
        public static final String TRIGGERED_BY_FIND_MORE_FRIENDS = "FindMoreFriends";
        public static final String TRIGGERED_BY_SEARCH_FRIEND = "SearchFriend";
        public static final String TRIGGERED_BY_SEARCH_USER = "SearchUser";
        public static final String TRIGGERED_BY_SENT_SOCIAL_FRIEND_INVITATION_FACEBOOK = "SentSocialFriendInvitationFacebook";
        public static final String TRIGGERED_BY_SENT_SOCIAL_FRIEND_INVITATION_OTHER = "SentSocialFriendInvitationOther";
        public static final String TRIGGERED_BY_SENT_FRIEND_INVITATION = "SentFriendInvitation";
        public static final String TRIGGERED_BY_REMOVE_FRIEND = "RemoveFriend";
        public static final String TRIGGERED_BY_ADD_MADRIDISTA = "AddMadridista";
        public static final String TRIGGERED_BY_ADD_MADRIDISTA_OR_MEMBER = "AddMadridistaOrMember";
        public static final String TRIGGERED_BY_SEND_GIFT = "SendGiftToFriend";
        public static final String TRIGGERED_BY_START_SEND_GIFT = "StartSendGift";

        public static final String TRIGGERED_BY_GAMES_MATCH_AREA = "NEXT_GAMES_MatchArea";
        public static final String TRIGGERED_BY_GAMES_BUY_TICKET = "NEXT_GAMES_BuyTicket";
        public static final String TRIGGERED_BY_GAMES_SWIPE = "NEXT_GAMES_Swipe";

        public static final String TRIGGERED_BY_FEED_ACTION =  "FeedAction";
        public static final String TRIGGERED_BY_FEED_ACTION_MATCH_AREA = "FeedAction_MatchArea";
        public static final String TRIGGERED_BY_FEED_ACTION_BUY_TICKET =  "FeedAction_BuyTicket";
        
        public static final String TRIGGERED_BY_CLASSIFICATION_MATCH_AREA = "Classification_MatchArea";
        public static final String TRIGGERED_BY_CLASSIFICATION_BUY_TICKET = "Classification_BuyTicket";
        public static final String TRIGGERED_BY_CLASSIFICATION_WEEK = "Classification_WeekSelected";
        
        public static final String TRIGGERED_BY_FAVORITE_BUY_TICKETS = "FAVORITES_BuyTicket";
        public static final String TRIGGERED_BY_FAVORITE_MATCH_AREA = "FAVORITES_MatchArea";
        public static final String TRIGGERED_BY_FAVORITE_PLAY_VIDEO = "FAVORITES_PlayVideo";
        
        public static final String TRIGGERED_BY_SEND_PURCHASE_HISTORY = "SendPurchaseHistory";

        // Home placeholders
        public static final String TRIGGERED_BY_PH_PURCHASE_VG = "PURCHASE_VIRTUALGOOD_ViewAll";
        public static final String TRIGGERED_BY_PH_PURCHASE_DETAIL = "PURCHASE_VIRTUALGOOD_Detail";
        public static final String TRIGGERED_BY_MULTIPLE_NEWS_SWIPE = "NEWS_MULTIPLE_Swipe";
        public static final String TRIGGERED_BY_PH_SOCIAL_SWIPE = "SOCIAL_Swipe";
        public static final String TRIGGERED_BY_MULTIPLE_NEWS = "NEWS_MULTIPLE_ViewAll";
        public static final String TRIGGERED_BY_PH_SOCIAL = "SOCIAL_ViewAll";
        public static final String TRIGGERED_BY_MULTIPLE_NEWS_DETAIL = "NEWS_MULTIPLE_Detail";
        public static final String TRIGGERED_BY_PH_SUBSCRIPTION_SINGLE = "SUBSCRIPTION_SINGLE_ViewAll";
        public static final String TRIGGERED_BY_PH_SUBSCRIPTION_SINGLE_SWIPE = "SUBSCRIPTION_SINGLE_Swipe";
        public static final String TRIGGERED_BY_PH_SUBSCRIPTION_SINGLE_DETAIL = "SUBSCRIPTION_SINGLE_Detail";
        public static final String TRIGGERED_BY_PH_VIDEO_SINGLE = "VIDEO_SINGLE";
        public static final String TRIGGERED_BY_PH_PROMOTION = "PROMOTION";
        public static final String TRIGGERED_BY_MULTIPLE_VIDEO = "VIDEO_MULTIPLE_ViewAll";
        public static final String TRIGGERED_BY_MULTIPLE_VIDEO_DETAIL = "VIDEO_MULTIPLE_Detail";
        public static final String TRIGGERED_BY_MULTIPLE_VIDEO_SWIPE = "VIDEO_MULTIPLE_Swipe";

        public static final String TRIGGERED_BY_VIDEO_RATING = "VideoRating";
        public static final String TRIGGERED_BY_SAVE_VIDEO_RATING = "SaveVideoRating";

        // Finder
        public static final String TRIGGERED_BY_FINDER_VIDEO_PLAYLIST = "FinderPlayListVideo";
        public static final String TRIGGERED_BY_FINDER_VIDEO_DETAIL = "FinderVideoDetail";
        public static final String TRIGGERED_BY_FINDER_VIDEO_PACK = "FinderVideoPack";
        public static final String TRIGGERED_BY_FINDER_SEARCH = "SearchTextBox";
        public static final String TRIGGERED_BY_LIST_GENERIC_CONTENT = "LIST_GENERIC_CONTENT";
        public static final String TRIGGERED_BY_FINDER_MATCH_AREA = "FINDER_MatchArea";
        public static final String TRIGGERED_BY_FINDER_BUY_TICKET = "FINDER_BuyTicket";
        
        public static final String TRIGGERED_BY_FAVORITE = "Favorite";
        
        public static final String TRIGGERED_BY_SHARE = "Share";

        public static final String TRIGGERED_BY_SHARE_FACEBOOK = "ShareFacebook";
        public static final String TRIGGERED_BY_SHARE_TWITTER = "ShareTwiter";
        public static final String TRIGGERED_BY_SHARE_WHATSAPP = "ShareWhatsapp";
        public static final String TRIGGERED_BY_SHARE_EMAIL = "ShareEmail";
        public static final String TRIGGERED_BY_SHARE_GOOGLE = "ShareGoodle+";
        public static final String TRIGGERED_BY_SHARE_NATIVE = "ShareNative";

        public static final String TRIGGERED_BY_VIEW_ON_TWITTER = "ViewOnTwitter";

        public static final String TRIGGERED_BY_RETWEET = "Retweet";
        
        public static final String TRIGGERED_BY_UPDATE_MEMBER_PHOTO = "UpdateMemberPhoto";
        
        // Virtual Ticket
        public static final String TRIGGERED_BY_VIRTUAL_TICKET_SWIPE = "VirtualTicket_Tab";
        /**
         * This trigger and the virtual ticket triggers around it, except TRIGGERED_BY_HIGHLIGHT
         * and TRIGGERED_BY_VT_PLAY, have identical text in MdpCompatEvent. The compatibility hook
         * compares against those copies, so both sets must be changed together.
         */
        public static final String TRIGGERED_BY_SUMMARY = "Summary";
        public static final String TRIGGERED_BY_LINE_UP = "LineUp";
        public static final String TRIGGERED_BY_INTERVIEWS = "Interviews";
        /**
         * Its text "HighLights" differs from MdpCompatEvent.TRIGGERED_BY_HIGHLIGHT ("Highlight").
         * The virtual ticket hook matches this constant and writes the other one as the
         * compatibility section, so one spelling is turned into the other.
         */
        public static final String TRIGGERED_BY_HIGHLIGHT = "HighLights";
        public static final String TRIGGERED_BY_LIVE_TV = "LiveTV";
        public static final String TRIGGERED_BY_BERNABEU_CAMERAS = "BernabeuTV";
        public static final String TRIGGERED_BY_RM_TV = "RealMadridTV";
        public static final String TRIGGERED_BY_FULL_MATCH = "FullMatch";
        /**
         * Not in the virtual ticket trigger list of setBackwardsCompatibilityEvent, so navigations
         * with this trigger send no VirtualTicket compatibility event.
         */
        public static final String TRIGGERED_BY_VT_PLAY = "VirtualTicket_Play";
        
        public static final String TRIGGERED_BY_INTERNAL = "Internal";

        public static final String TRIGGERED_BY_STATUS_SELECTED = "GiveSeat_StatusSelected";
        public static final String TRIGGERED_BY_GIVE_SEAT = "GiveSeat";
        public static final String TRIGGERED_BY_RECOVER_SEAT = "RecoverSeat";
        public static final String TRIGGERED_BY_GIVE_SEAT_FAILED = "GiveSeatFailed";
        public static final String TRIGGERED_BY_RECOVER_SEAT_FAILED = "RecoverSeatFailed";
        public static final String TRIGGERED_BY_GIVE_SEAT_INFO = "GiveSeatInformation";

        public static final String TRIGGERED_BY_CLOSE_MODAL = "CloseModal";

        public static final String TRIGGERED_BY_APPLY_FILTER = "ApplyFilter";
        public static final String TRIGGERED_BY_REMOVE_FILTER = "RemoveFilter";   
        
        public static final String TRIGGERED_BY_PREFERRED_FOOTBALL = "PreferredPlayersFootball";
        public static final String TRIGGERED_BY_PREFERRED_BASKET = "PreferredPlayersBasket";
        public static final String TRIGGERED_BY_PREFERRED_FOOTBALL_SAVE = "PreferredPlayersFootball_Save";
        public static final String TRIGGERED_BY_PREFERRED_BASKET_SAVE = "PreferredPlayersBasket_Save";
        public static final String TRIGGERED_BY_PREFERRED_FOOTBALL_SHARE = "PreferredPlayersFootball_Share";
        public static final String TRIGGERED_BY_PREFERRED_BASKET_SHARE = "PreferredPlayersBasket_Share";
        public static final String TRIGGERED_BY_PREFERRED_FOOTBALL_CUSTOM = "CUSTOM_BUTTONS_PreferredPlayersFootball";
        public static final String TRIGGERED_BY_PREFERRED_BASKET_CUSTOM = "CUSTOM_BUTTONS_PreferredPlayersBasketball";
        
        public static final String TRIGGERED_VIEW_MEMBER_CARD = "ViewMemberCard";
       
        /**
         * Removed with String.replace in setBackwardsCompatibilityEventBefore to form the
         * compatibility section; for example "NavBar_Inbox" gives section "Inbox". replace removes
         * every occurrence, not only a leading one.
         */
        public static final String TRIGGERED_BY_PREFIX_NAVBAR = "NavBar_";
        /**
         * Removed from MainMenu_ triggers to form the compatibility section, so
         * "MainMenu_Menus_News" gives "News". The hook only tests for the shorter "MainMenu_"
         * prefix, so a trigger such as "MainMenu_Settings" keeps its whole text as the section.
         */
        public static final String TRIGGERED_BY_PREFIX_MAIN_MENU = "MainMenu_Menus_";
        
        public static final String TRIGGERED_BY_MATCHAREA_LOCATION = "MatchArea_Location";

        public static final String TRIGGERED_BY_SUBSCRIPTION_PURCHASABLE_NOT_PURCHASED = "SUBSCRIPTION_PURCHASABLE_Not_Purchased";
        public static final String TRIGGERED_BY_SUBSCRIPTION_PURCHASABLE_PURCHASED = "SUBSCRIPTION_PURCHASABLE_Purchased";

        public static final String TRIGGERED_BY_PREFIX_STATUS = "Status_";
        public static final String TRIGGERED_BY_SUFFIX_GAME_STATUS = "_GameStatus";
        public static final String TRIGGERED_BY_SUFFIX_NEWS = "_News";
        public static final String TRIGGERED_BY_SUFFIX_TWEET = "_Tweet";
        public static final String TRIGGERED_BY_SUFFIX_VIDEOS = "_Videos";
        public static final String TRIGGERED_BY_SUFFIX_PREF_PLAYERS = "_PrefPlayers";
        
        public static final String TRIGGERED_BY_SELECTED_SPORT = "SelectSport";
        public static final String TRIGGERED_BY_SOCIAL_TWEET = "SOCIAL_Tweet";

        /**
         * Also ends in "_BuyTicket", so it adds the BuyTicket compatibility event whenever it
         * reaches trackBusinessNavigation or trackBusinessNavigationAtOnce.
         */
        public static final String TRIGGERED_BY_PPVLIVE_BUY_TICKETS = "PPVLive_BuyTicket";
        public static final String TRIGGERED_BY_PPVLIVE_BUY_COINS = "PPVLive_BuyCoins";
        
        public static final String TRIGGERED_BY_ADD_SOCIAL_NETWORK = "AddSocialNetwork";
    }
    
    /**
     * Private view tags returned by getNavigationTagForClass. Several share text with public
     * constants, such as HOME with Destination.TO_VIEW_HOME and INBOX with Origin.FROM_INBOX, so
     * class-derived tags and hand-picked ones report the same strings.
     */
    private static final String APPLICATION_SETTINGS = "ApplicationSettings";
    private static final String HOME = "Home";
    public static final String FRIENDS_REQUEST = "FindNewFriends";
    /**
     * Public, unlike the tags around it. getNavigationTagForClass returns it for FriendsFragment,
     * and its text equals Origin.FROM_VIEW_SOCIAL_PROFILE.
     */
    public static final String FRIENDS = "SocialProfile";
    private static final String FRIENDS_INVITATIONS = "FriendsRequests";
    private static final String FACEBOOK_INVITATIONS = "FacebookInvitations";
    private static final String PUBLIC_PROFILE = "PublicProfile";
    private static final String PLAYER_CARDS = "PlayerCards";
    private static final String PREFERRED_PLAYERS_FOOTBALL = "PreferredPlayersFootball";
    private static final String PREFERRED_PLAYERS_BASKET = "PreferredPlayersBasket";
    private static final String STATISTICS = "Stats";
    private static final String BADGES = "Badges";
    private static final String CHECKIN = "CheckIns";
    private static final String PLAYER_VIDEO = "PlayerVideo";
    private static final String PLAYER = "Player";
    private static final String GAMIFICATION_STATUS = "GamificationStatus";
    private static final String INBOX = "Inbox";
    private static final String INBOX_DETAIL = "Inbox_Detail";
    private static final String GAMES = "Games";
    /**
     * getNavigationTagForClass returns this for GamificationFragment, so that screen reports
     * "PersonalArea", the same text as Destination.TO_PERSONAL_AREA and Origin.FROM_PERSONAL_AREA.
     */
    private static final String GAMIFICATION_PAGE = "PersonalArea";
    private static final String FAVORITES = "Favorites";
    private static final String VIRTUAL_STORE = "VirtualStore";
    private static final String VIRTUAL_GOODS = "VirtualGoods";
    private static final String VIDEOS = "Videos";
    private static final String PLAYLISTS = "Playlists";
    private static final String PLAYLIST_DETAIL = "PlaylistDetail";
    private static final String VIRTUAL_TICKET = "VirtualTicket";
    private static final String USER_PROFILE = "UserProfile";
    private static final String SHOUT = "Shout";
    private static final String MADRIDISTAS = "Madridista";
    private static final String MEMBER_HOME = "MemberHome";
    private static final String MEMBER_LINK = "MemberLink";
    private static final String MEMBER_SEAT = "GiveSeatList";
    private static final String MEMBER_SELECT_TYPE = "SelectRMMember";
    private static final String MEMBER_UPDATE_PHOTO = "UpdatePhotoMember";
    private static final String NEWS = "News";
    private static final String NEWS_DETAIL = "NewsDetail";
    private static final String RANKING = "Ranking";
    private static final String OFFERS = "Offers";
    private static final String OFFER_DETAIL = "OfferDetail";
    private static final String FINDER = "Finder";
    private static final String FINDER_VIDEO_DETAIL = "VideoDetailFinder";
    private static final String CLASSIFICATION = "Classification";
    /**
     * Kept apart from CLASSIFICATION, so the classification placeholder and the classification
     * tabs screen report different views.
     */
    private static final String CLASSIFICATION_PH = "ClassificationPH";
    private static final String COINS = "Coins";
    private static final String WEBVIEW = "WebView";
    private static final String SPLASH_SCREEN = "SplashScreen";
    private static final String SSO = "SSO";
    private static final String COMPETITION_STATS = "CompetitionStats";
    private static final String MAIN_MENU = "MainMenu";
    
    private static final String MATCH_LOCATION = "MatchLocation";
    
    private static final String CHAT = "FriendChat";
    private static final String SEND_GIFT = "SendGift";
    
    private static final String SOCIAL = "Social";
    
    private static final String MULTIPLE_VIDEO = "MultipleVideoPlayer";
    private static final String MATCHFINDER_LIST = "MatchFinderList";
    
    // Navigation constants for class tags
    public static final String NAV_BUY_COINS = "BuyCoins";    
    /**
     * getNavigationTagForClass also returns NAV_MAIN_MENU, NAV_BUY_COINS, NAV_VIRTUAL_GOOD_DETAIL,
     * NAV_VIRTUAL_GOOD_SECTION, NAV_MY_CHANNEL, NAV_VIDEO_PACK_CATEGORY and NAV_PACK_DETAIL for
     * their screens, so these public tags double as class tags.
     */
    public static final String NAV_MAIN_MENU = "MainMenu";    
    public static final String NAV_VIRTUAL_GOOD_DETAIL = "VGDetail";
    public static final String NAV_VIRTUAL_GOOD_STORE_PH = "VirtualGoodsStorePH";
    public static final String NAV_MY_CHANNEL = "MyChannel";
    public static final String NAV_PACK_DETAIL_PURCHASED = "VideoPackPurchased";
    public static final String NAV_MAIN_NAVBAR = "NavBar";
    public static final String NAV_PACK_DETAIL = "Video_PackDetail";
    public static final String NAV_MAIN_GAMIFICATION = "GamificationPage";
    public static final String NAV_VIRTUAL_GOOD_BOUGHT = "PurchasedVirtualGood";
    public static final String NAV_VT_MULTI_ANGLE = "MultiAngleEvent";
    public static final String NAV_VT_MULTI_ANGLE_CAMERA = "MultiAngleEvent";
    public static final String NAV_BUY_MATCH_VT = "Video_PackDetail";
    public static final String NAV_VIDEOS_STORE_PH = "VideosStorePH";
    public static final String NAV_VIDEO_PACK_CATEGORY = "VS_Video_PackCategory";
    public static final String NAV_VIRTUAL_GOOD_SECTION = "VS_VG_Category";
    //Next constant access is for notifications
    public static final String RECENT_ACTIVITY = "RecentActivity";
    //Next constants are for PPV Live taggings
    public static final String PPV_PLAYING_VIDEO = "PPVLive_PlayingPPVVideo";
    public static final String PPV_NOT_PLAYING_VIDEO = "PPVLive_PlayingPPVVideo";
    public static final String PPV_STOPPING_VIDEO_NO_TOKEN = "PPVLive_StoppingPPVVideoTokenNotAlive";
    
    /**
     * Navigation state shared by every caller. setTriggeredBy replaces it with a fresh instance;
     * performBackNavigation and the setters change it in place; trackBusinessNavigation reads the
     * origin and trigger from it and writes the destination into it. Because it is replaced, a
     * reference obtained through getCurrentTransaction refers to an old transaction after the next
     * setTriggeredBy.
     */
    protected static BINavigationTransaction navigationTransaction = new BINavigationTransaction();

    /**
	 * Tracks the Business event related to a transition
	 * 
	 * @param viewTo : navigated view tag
	 */
	public static void trackBusinessNavigation (Context ctx, String viewTo)
	{
        // Destination-only form. Section, subsection and params go in as null and become "", so
        // the event reports an empty Mdp.ToSection, and any section stored earlier through
        // setToSection is overwritten with "".
        BITracker.trackBusinessNavigation(ctx, viewTo, null, null, null);
	}
	
    /**
	 * Tracks the Business event related to a transition; it is only sent
	 * when a trigger has been set for the current transaction
	 * 
	 * @param ToView : navigated view tag
	 * @param ToSection : navigated section tag
	 */
	public static void trackBusinessNavigation (Context ctx, String ToView, String ToSection, String ToSubSection, String Params)
	{
	    // With no telemetry client nothing happens, not even clearing the trigger, so the pending
	    // trigger is still there for a later call.
	    if (AppInsightsHandler.getClient() != null){
    	    //Track event
    	    String eventName =  "Mdp.Apps.Android.Navigation";
    	    
    	    //Set params
    	    Map<String, String> params = new HashMap<String, String>();
    	    
    	    // Each destination part is changed from null to "" before it is both reported and
    	    // stored. This method therefore leaves no null destination in the transaction, and
    	    // performBackNavigation later copies empty strings rather than nulls.
    	    if (ToView == null)
    	    {
    	        ToView = "";
    	    }
    	    params.put("Mdp.ToView", ToView);
            // The compatibility hooks run later on this same map: the NavBar/MainMenu hook reads
            // only the trigger, while the later hook reads ToView, ToSection, ToParams, FromView
            // and the trigger.
            params.put("Mdp.MessageEvent", ToView);// add old property
    	    // Storing the destination in the shared transaction is what lets performBackNavigation
    	    // later turn it into the origin.
    	    navigationTransaction.setToView(ToView);
    	        
    	    if (ToSection == null)
    	    {
    	        ToSection = "";
    	    }
    	    params.put("Mdp.ToSection", ToSection);
            params.put("Mdp.NavigationSection", ToSection);// add old property
    	    navigationTransaction.setToSection(ToSection);
    	            
    	    if (ToSubSection == null)
    	    {
    	        ToSubSection = "";
    	    }
    	    // The subsection has no duplicate under an older key, unlike the view and section
    	    // above.
    	    params.put("Mdp.ToSubsection", ToSubSection);
    	    navigationTransaction.setToSubsection(ToSubSection);
    	                
    	    if (Params == null)
    	    {
    	        Params = "";
    	    }
    	    // Params is stored in the transaction too, but performBackNavigation does not carry it
    	    // into FromParams; it empties that field instead.
    	    params.put("Mdp.ToParams", Params);
    	    navigationTransaction.setToParams(Params);
    	    
    	    //TRIGGERED_BY
    	    params.put("Mdp.TriggeredBy", navigationTransaction.getTriggeredBy());
    	    
    	    //FROM_VIEW
    	    params.put("Mdp.FromView", navigationTransaction.getFromView());
    	    
    	    //FROM_SECTION
    	    params.put("Mdp.FromSection", navigationTransaction.getFromSection());
    	    
    	    //FROM_SUBSECTION
    	    params.put("Mdp.FromSubsection", navigationTransaction.getFromSubsection());
    	    
    	    //FROM_PARAMS
    	    params.put("Mdp.FromParams", navigationTransaction.getFromParams());
    	    
    	    //FROM_POSITION
    	    params.put("Mdp.FromPosition", navigationTransaction.getFromPosition());
            
    	    // Sends only when a non-empty trigger is pending, for example after
    	    // setTriggeredBy("NavBar_Inbox"). Such a call with ToView "Inbox" sends a
    	    // compatibility NavBar event with section "Inbox", then the main event, then any later
    	    // compatibility events. Without a setTriggeredBy call since the last send, nothing is
    	    // sent. The NavBar/MainMenu events always go out before the main event, and the
    	    // WebView/BuyTicket/virtual ticket ones after it.
    	    if (navigationTransaction != null  && navigationTransaction.getTriggeredBy() != null && !navigationTransaction.getTriggeredBy().isEmpty())
    	    {
        	    setBackwardsCompatibilityEventBefore(ctx, eventName, params);
        	    AppInsightsHandler.trackBusinessEvent(ctx,eventName, LanguageUtils.getLanguage(ctx), SettingsHandler.getSportType(ctx), params);
        	    setBackwardsCompatibilityEvent(ctx, eventName, params);
    	    }
    	    // Clears the trigger whether or not an event was sent, so each setTriggeredBy covers
    	    // one tracked navigation. The origin fields stay until the next setTriggeredBy or
    	    // performBackNavigation.
    	    navigationTransaction.setTriggeredBy(null);
	    }
	}
	
	/**
	 * Variant without shared state: every value comes from the arguments, the shared transaction
	 * is neither read nor changed, and the event is sent whenever a client exists, even when the
	 * trigger is empty. Each null argument becomes "".
	 */
	public static void trackBusinessNavigationAtOnce (Context ctx, String triggeredBy, String fromView, String fromSection, String fromSubsection,
	                                               String fromParams, String fromPosition, String ToView, String ToSection, String ToSubSection, String Params)
	{
	    if(AppInsightsHandler.getClient() != null){
    	    //Track event
    	    String eventName =  "Mdp.Apps.Android.Navigation";
    	    
    	    //Set params
    	    Map<String, String> params = new HashMap<String, String>();
    	    
    	    // Each origin field defaults to "" separately, so a null origin section still produces
    	    // an Mdp.FromSection key with an empty value.
    	    params.put("Mdp.FromView", fromView != null ? fromView : "");
            params.put("Mdp.FromParams",fromParams == null ? "" : fromParams);
            params.put("Mdp.ToParams",Params == null ? "" : Params);
            params.put("Mdp.ToSubsection",ToSubSection == null ? "" : ToSubSection);
            params.put("Mdp.FromSection",fromSection != null ? fromSection : "");
            params.put("Mdp.FromSubsection",fromSubsection == null ? "" : fromSubsection);
            params.put("Mdp.FromPosition",fromPosition == null ? "" : fromPosition);
            params.put("Mdp.TriggeredBy",triggeredBy == null ? "" : triggeredBy);
            
            // Without a destination view the origin is reported as destination
            if (ToView == null || ToView.isEmpty()) {
                
                // Falls back to the origin when the destination view is null or empty, and
                // ToSection is then ignored. For example, ToView "" with fromView "Home",
                // fromSection "News" and ToSection "Stats" reports Mdp.ToView "Home" and
                // Mdp.ToSection "News".
                params.put("Mdp.ToView", fromView == null ? "" : fromView);
                params.put("Mdp.ToSection", fromSection == null ? "" : fromSection);
                
            } else {

                params.put("Mdp.ToView", ToView == null ? "" : ToView);
                params.put("Mdp.ToSection", ToSection == null ? "" : ToSection);
            }
            
    	    // add old property
            params.put("Mdp.MessageEvent", params.get("Mdp.ToView"));
            // add old property
            params.put("Mdp.NavigationSection", params.get("Mdp.ToSection"));
            
            // Runs the same compatibility hooks in the same order as trackBusinessNavigation, so
            // the NavBar_, MainMenu_, _BuyTicket, WebView and virtual ticket cases apply here too.
            setBackwardsCompatibilityEventBefore(ctx, eventName, params);
            AppInsightsHandler.trackBusinessEvent(ctx,eventName, LanguageUtils.getLanguage(ctx), SettingsHandler.getSportType(ctx), params);
            setBackwardsCompatibilityEvent(ctx, eventName, params);
	    
	    }
	}
    

    /**
     * Ignores null, so an absent tag cannot wipe the current origin. It edits the live
     * transaction, so a call made before setTriggeredBy is lost when that method replaces the
     * transaction.
     */
    public static void setFromView(String from) {
        if (from != null) {
            navigationTransaction.setFromView(from);
        }
    }

    /**
     * Ignores null. The next trackBusinessNavigation always overwrites this with its own ToSection
     * (possibly ""), so the value only matters to code that reads the transaction before then,
     * such as performBackNavigation.
     */
    public static void setToSection(String section) {
        if (section != null) {
            navigationTransaction.setToSection(section);
        }
    }
    
    /**
     * Returns the live shared object, not a copy. Changes made through it affect the next tracked
     * navigation, and it stops being the current transaction at the next setTriggeredBy.
     */
    public static BINavigationTransaction getCurrentTransaction() {
        return  navigationTransaction;
    }

    /**
     * Reads the current transaction; right after performBackNavigation this is "", because that
     * method empties the origin params.
     */
    public static String getFromParams() {
        return navigationTransaction.getFromParams();
    }


    /**
     * Unlike setFromView, passes null through to the transaction. trackBusinessNavigation then
     * puts whatever getFromParams returns into Mdp.FromParams.
     */
    public static void setFromParams(String params) {
        navigationTransaction.setFromParams(params);
    }


    /**
     * Sets only the trigger. A fresh transaction is created, so the origin and destination from
     * any earlier call are dropped.
     */
    public static void setTriggeredBy(String triggeredBy)
    {
        setTriggeredBy(triggeredBy, null, null, null, null, null);
    }
    
    /**
     * The second argument is the origin section, not the origin view. The origin view stays as a
     * fresh transaction has it.
     */
    public static void setTriggeredBy(String triggeredBy, String fromSection)
    {
        setTriggeredBy(triggeredBy, null, fromSection, null, null, null);
    }
    
    /**
     * Five-argument form without an origin view. The arguments after the trigger are, in order,
     * section, subsection, params and position.
     */
    public static void setTriggeredBy(String triggeredBy, String fromSection, String fromSubsection, String fromParams, String fromPosition)
    {
        setTriggeredBy(triggeredBy, null, fromSection, fromSubsection, fromParams, fromPosition);
    }
    
    /**
     * Starts a new transaction on every call and copies in only the non-null arguments. Anything
     * stored before is discarded, including a destination that performBackNavigation would have
     * turned into the origin. Call it right before trackBusinessNavigation, which uses and clears
     * the trigger.
     */
    public static void setTriggeredBy(String triggeredBy, String fromView, String fromSection, String fromSubsection, String fromParams, String fromPosition)
    {
        navigationTransaction = new BINavigationTransaction();
        navigationTransaction.setTriggeredBy(triggeredBy);
        
        if(fromView != null)
        {
            navigationTransaction.setFromView(fromView);
        }
        
        if(fromSection != null)
        {
            navigationTransaction.setFromSection(fromSection);
        }
         
        if(fromSubsection != null) 
        {
            navigationTransaction.setFromSubsection(fromSubsection);
        }
        
        if(fromParams != null)
        {
            navigationTransaction.setFromParams(fromParams);
        }
        
        if(fromPosition != null)
        {
            navigationTransaction.setFromPosition(fromPosition);
        }
    }

    /**
     * True only while the pending trigger is exactly "Back": after performBackNavigation and
     * before the next sent trackBusinessNavigation or the next setTriggeredBy.
     */
    public static boolean comingFromBack() {
        return (navigationTransaction!=null && navigationTransaction.getTriggeredBy()!=null && navigationTransaction.getTriggeredBy().equals(Trigger.TRIGGERED_BY_BACK));
    }

    /**
     * Turns the last tracked destination into the origin for the next navigation event and sets
     * the trigger to "Back", keeping the same transaction object. Example: after a tracked
     * navigation to view "Inbox" with section "AppInbox", this sets FromView "Inbox" and
     * FromSection "AppInbox". A following trackBusinessNavigation(ctx, "Home") then reports Inbox
     * to Home, triggered by Back.
     */
    public static void performBackNavigation() {
       if(navigationTransaction!=null) {
           navigationTransaction.setFromView(navigationTransaction.getToView());
           navigationTransaction.setFromSection(navigationTransaction.getToSection());
           navigationTransaction.setFromSubsection(navigationTransaction.getToSubsection());
           // The params and position of the previous destination are not carried over: FromParams
           // and FromPosition become "" even though ToParams was known.
           navigationTransaction.setFromParams("");
           navigationTransaction.setFromPosition("");
           // The destination is emptied here and filled in again by the next
           // trackBusinessNavigation.
           navigationTransaction.setToView("");
           navigationTransaction.setToSection("");
           navigationTransaction.setToSubsection("");
           navigationTransaction.setToParams("");
           navigationTransaction.setTriggeredBy(Trigger.TRIGGERED_BY_BACK);
       }    
    }
    
    /**
     * Tracks the Business event related to an advert impression
     */
    public static void trackBusinessAdImpression(Context ctx, String advertType, String idAdvertisement, String advertPosition, String orderId, String advertMultiOrder, String fromView, String fromSection, String fromSubsection, String fromParams){
        
        // Independent of the navigation transaction: all origin data comes from the arguments,
        // each null becomes "", and no compatibility hook runs, so ad impressions never produce
        // older-format events.
        if(AppInsightsHandler.getClient() != null){
            //Track event
            String eventName = "Mdp.Apps.Android.AdImpression";

            //Set params
            Map<String, String> params = new HashMap<String, String>();

            // Mdp.AdAction is always "Impression"; no method in this class reports any other ad
            // action.
            params.put("Mdp.AdAction", "Impression");
            params.put("Mdp.AdType", advertType == null ? "" : advertType);
            params.put("Mdp.IdAdvertisement", idAdvertisement == null ? "" : idAdvertisement);
            params.put("Mdp.AdPosition", advertPosition == null ? "" : advertPosition);
            params.put("Mdp.AdMultipleOrder", advertMultiOrder == null ? "" : advertMultiOrder);
            params.put("Mdp.OrderId", orderId == null ? "" : orderId);
            params.put("Mdp.FromView", fromView == null ? "" : fromView);
            params.put("Mdp.FromSection", fromSection == null ? "" : fromSection);
            params.put("Mdp.FromSubsection", fromSubsection == null ? "" : fromSubsection);
            params.put("Mdp.FromParams", fromParams == null ? "" : fromParams);

            AppInsightsHandler.trackBusinessEvent(ctx,eventName, LanguageUtils.getLanguage(ctx), SettingsHandler.getSportType(ctx), params);
        }
    }
    
    /**
     * Tracks the navigation event related to a sport change
     */
    public static void trackBusinessChangeSport(Context ctx, String triggeredBy, String fromView, String toView, String fromParams, String toParams){
        
        // Sent under the navigation event name but built only from its arguments. It neither reads
        // nor clears the shared trigger and skips the compatibility hooks, so a NavBar_ or
        // MainMenu_ trigger passed here produces no extra events.
        if(AppInsightsHandler.getClient() != null){
            //Track event
            String eventName = "Mdp.Apps.Android.Navigation";

            //Set params
            Map<String, String> params = new HashMap<String, String>();

            params.put("Mdp.TriggeredBy", triggeredBy == null ? "" : triggeredBy);
            params.put("Mdp.FromView", fromView == null ? "" : fromView);
            params.put("Mdp.ToView", toView == null ? "" : toView);
            params.put("Mdp.FromParams",fromParams == null ? "" : fromParams);
            params.put("Mdp.ToParams",toParams == null ? "" : toParams);

     
            // SettingsHandler.getSportType is read when this runs, so the sport attached to the
            // event is whatever the settings hold at that moment, whatever fromParams and toParams
            // say.
            AppInsightsHandler.trackBusinessEvent(ctx,eventName, LanguageUtils.getLanguage(ctx), SettingsHandler.getSportType(ctx), params);
            
            // Debug log under tag "Appinsights" showing the reported target; it shows an empty
            // value when toParams was null.
            Log.d("Appinsights", "change sport to " + params.get("Mdp.ToParams"));
        }
    }
    
    /**
     * Tracks the Business event related to a subscription video
     * 
     * @param idVideo : represents the video id
     */
    public static void trackBusinessVideoSubscription (Context ctx, String idVideo, String fromView, String mainActor, String eventTypes, String camera, String videoTitle)
    {
        // Subscription plays are the only video events that also write Mdp.MessageEvent. idVideo
        // goes in as given, without the "" default the other arguments get. No Mdp.VideoURL is
        // set, so the PlayVideo compatibility message is the title, or "" when the title is empty.
        if(AppInsightsHandler.getClient() != null){
        //Track event
        String eventName =  "Mdp.Apps.Android.Video";
        
        //Set params
        Map<String, String> params = new HashMap<String, String>();
        params.put("Mdp.MessageEvent", idVideo);// add old property
        params.put("Mdp.VideoAction", "Play");        
        params.put("Mdp.VideoType", VideoType.VIDEO_TYPE_SUBSCRIPTION);
        params.put("Mdp.VideoId", idVideo);
        params.put("Mdp.FromView", fromView == null ? "" : fromView);
        params.put("Mdp.MainActors", mainActor == null ? "" : mainActor);
        params.put("Mdp.MatchEventTypes", eventTypes == null ? "" : eventTypes);
        params.put("Mdp.Camera", camera == null ? "" : camera);
        params.put("Mdp.VideoName", videoTitle == null ? "" : videoTitle);
        
        AppInsightsHandler.trackBusinessEvent(ctx,eventName, LanguageUtils.getLanguage(ctx), SettingsHandler.getSportType(ctx), params);
        setBackwardsCompatibilityEvent(ctx, eventName, params);
        }
    }
    
    /**
     * Joins the items into one comma-separated string of double-quoted values with no brackets:
     * items a and b give "a","b" including the quote marks, and an empty list gives "". Items are
     * not escaped, a null item becomes the text null inside quotes, and the list itself must not
     * be null.
     */
    public static String getFormattedString (List<String> list) {
        String result = "";
        for (int i = 0; i < list.size(); i ++) {
            if (i > 0) {
                result += ",";
            }
            result += ("\"" + list.get(i) + "\"");
        }
        return result;
    }
    
    /**
     * Tracks the Business event related to video
     * 
     * @param channel : represents the channel
     * @param idCompetition,idSeason,idMatch
     */
    public static void trackBusinessVideoCiscoChannel (Context ctx, String fromView, String channel, String idCompetition, String idSeason, String idMatch, String videoName)
    {
        // Reports a channel play; the match is identified by competition, season and match ids. No
        // Mdp.VideoURL is set, so the PlayVideo compatibility message is videoName, or "" when
        // that is empty.
        if(AppInsightsHandler.getClient() != null){
        //Track event
        String eventName =  "Mdp.Apps.Android.Video";
        
        //Set params
        Map<String, String> params = new HashMap<String, String>();
        params.put("Mdp.VideoAction", "Play");        
        params.put("Mdp.VideoType", VideoType.VIDEO_TYPE_CISCO_CHANNEL);
        params.put("Mdp.ChannelName", channel == null ? "" : channel);
        params.put("Mdp.FromView", fromView == null ? "" : fromView);
        params.put("Mdp.idCompetition", idCompetition == null ? "" : idCompetition);
        params.put("Mdp.idSeason", idSeason == null ? "" : idSeason);
        params.put("Mdp.idMatch", idMatch == null ? "" : idMatch);
        params.put("Mdp.VideoName", videoName == null ? "" : videoName);
        
        AppInsightsHandler.trackBusinessEvent(ctx,eventName, LanguageUtils.getLanguage(ctx), SettingsHandler.getSportType(ctx), params);
        setBackwardsCompatibilityEvent(ctx, eventName, params);
        }
    }
    
    /**
     * Tracks the Business event related to video
     * 
     * @param videoName : represents the video name
     * @param idCompetition,idSeason,idMatch
     */
    public static void trackBusinessVideoCiscoEvent (Context ctx, String fromView, String eventId, String idCompetition, String idSeason, String idMatch, String camera, String videoName)
    {
        // Same shape as the channel variant but keyed by Mdp.EventId and carrying a camera. Again
        // no URL is recorded, so the PlayVideo compatibility message depends only on videoName.
        if(AppInsightsHandler.getClient() != null){
        //Track event
        String eventName =  "Mdp.Apps.Android.Video";
        
        //Set params
        Map<String, String> params = new HashMap<String, String>();
        params.put("Mdp.VideoAction", "Play");        
        params.put("Mdp.VideoType", VideoType.VIDEO_TYPE_CISCO_EVENT);
        params.put("Mdp.EventId", eventId == null ? "" : eventId);
        params.put("Mdp.FromView", fromView == null ? "" : fromView);
        params.put("Mdp.idCompetition", idCompetition == null ? "" : idCompetition);
        params.put("Mdp.idSeason", idSeason == null ? "" : idSeason);
        params.put("Mdp.idMatch", idMatch == null ? "" : idMatch);
        params.put("Mdp.Camera", camera == null ? "" : camera);
        params.put("Mdp.VideoName", videoName == null ? "" : videoName);
        
        AppInsightsHandler.trackBusinessEvent(ctx,eventName, LanguageUtils.getLanguage(ctx), SettingsHandler.getSportType(ctx), params);
        setBackwardsCompatibilityEvent(ctx, eventName, params);
        }
    }
    
    /**
     * Tracks the Business event related to video
     * 
     * @param videoName : represents the video name
     */
    public static void trackBusinessVideoCompactContent (Context ctx, String fromView, String videoId, String url, String type, String videoName)
    {
        // Carries video id, URL and competition type. Because a URL is recorded, the PlayVideo
        // compatibility message falls back to the URL when videoName is null or empty: videoName
        // null and url "u" give message "u".
        if(AppInsightsHandler.getClient() != null){
        //Track event
        String eventName =  "Mdp.Apps.Android.Video";
        
        //Set params
        Map<String, String> params = new HashMap<String, String>();
        params.put("Mdp.VideoAction", "Play");        
        params.put("Mdp.VideoType", VideoType.VIDEO_TYPE_COMPACT_CONTENT);
        params.put("Mdp.FromView", fromView == null ? "" : fromView);
        params.put("Mdp.VideoId", videoId == null ? "" : videoId);
        params.put("Mdp.VideoURL", url == null ? "" : url);
        params.put("Mdp.CompetitionType", type == null ? "" : type);
        params.put("Mdp.VideoName", videoName == null ? "" : videoName);
        
        AppInsightsHandler.trackBusinessEvent(ctx,eventName, LanguageUtils.getLanguage(ctx), SettingsHandler.getSportType(ctx), params);
        setBackwardsCompatibilityEvent(ctx, eventName, params);
        }
    }
    
    /**
     * Tracks the Business event related to video
     * 
     * @param videoName : represents the video name
     * @param idCompetition,idSeason,idMatch
     */
    public static void trackBusinessVideoURL (Context ctx, String fromView, String url, String idCompetition, String idSeason, String idMatch, String idSubscriptionPPV, String videoName)
    {
        // Playback keyed by URL, with an optional pay-per-view subscription id under
        // Mdp.idSubscription. The compatibility message is videoName, else url, else "".
        if(AppInsightsHandler.getClient() != null){
        //Track event
        String eventName =  "Mdp.Apps.Android.Video";
        
        //Set params
        Map<String, String> params = new HashMap<String, String>();
        params.put("Mdp.VideoAction", "Play");        
        params.put("Mdp.VideoType", VideoType.VIDEO_TYPE_URL);
        params.put("Mdp.FromView", fromView == null ? "" : fromView);
        params.put("Mdp.VideoURL", url == null ? "" : url);
        params.put("Mdp.idCompetition", idCompetition == null ? "" : idCompetition);
        params.put("Mdp.idSeason", idSeason == null ? "" : idSeason);
        params.put("Mdp.idMatch", idMatch == null ? "" : idMatch);
        params.put("Mdp.idSubscription", idSubscriptionPPV == null ? "" : idSubscriptionPPV);        
        params.put("Mdp.VideoName", videoName == null ? "" : videoName);
        
        AppInsightsHandler.trackBusinessEvent(ctx,eventName, LanguageUtils.getLanguage(ctx), SettingsHandler.getSportType(ctx), params);
        setBackwardsCompatibilityEvent(ctx, eventName, params);
        }
    }
    
    /**
     * Tracks the Business event related to video
     * 
     * @param videoName : represents the video name
     * @param idCompetition,idSeason,idMatch
     */
    public static void trackBusinessVideoAdvertisement (Context ctx, String fromView, String url, String idCompetition, String idSeason, String idMatch, String idAdvertisement, String videoName)
    {
        // The advert id goes under Mdp.IdAdvertisement, the same key trackBusinessAdImpression
        // uses, so video plays and impressions of one advert share that property.
        if(AppInsightsHandler.getClient() != null){
        //Track event
        String eventName =  "Mdp.Apps.Android.Video";
        
        //Set params
        Map<String, String> params = new HashMap<String, String>();
        params.put("Mdp.VideoAction", "Play");        
        params.put("Mdp.VideoType", VideoType.VIDEO_TYPE_ADVERTISEMENT);
        params.put("Mdp.FromView", fromView == null ? "" : fromView);
        params.put("Mdp.VideoURL", url == null ? "" : url);
        params.put("Mdp.idCompetition", idCompetition == null ? "" : idCompetition);
        params.put("Mdp.idSeason", idSeason == null ? "" : idSeason);
        params.put("Mdp.idMatch", idMatch == null ? "" : idMatch);
        params.put("Mdp.IdAdvertisement", idAdvertisement == null ? "" : idAdvertisement);        
        params.put("Mdp.VideoName", videoName == null ? "" : videoName);
        
        AppInsightsHandler.trackBusinessEvent(ctx,eventName, LanguageUtils.getLanguage(ctx), SettingsHandler.getSportType(ctx), params);
        setBackwardsCompatibilityEvent(ctx, eventName, params);
        }
    }
    
    /**
     * Tracks the Business event related to video
     * 
     * @param videoId : represents the video ID
     * @param idCompetition : Represents the video competition id
     * @param idSeason : Represents the video season ID
     * @param idMatch : represents the video ID of match
     * @param language : The language of the video
     * @param videoSeason : The video season to be analyzed
     * @param mainActor : main protagonist of video
     * @param matchEventTypes : represents the types of events in the match includes
     * @param camera : type of camera
     * @param idSubscriptionPPV : if it is pay per view
     */
    public static void trackBusinessVideoInternal (Context ctx, String fromView, String videoId, String competitionType, String idCompetition, String idSeason, String idMatch, String language, String videoSeason, String mainActor, String matchEventTypes, String camera, String idSubscriptionPPV, String videoName)
    {
        // The most detailed video event: thirteen values besides the context, each null replaced
        // by "". No URL is recorded, so the PlayVideo compatibility message is videoName or "".
        if(AppInsightsHandler.getClient() != null){
        //Track event
        String eventName =  "Mdp.Apps.Android.Video";
        
        //Set params
        Map<String, String> params = new HashMap<String, String>();
        params.put("Mdp.VideoAction", "Play");        
        params.put("Mdp.VideoType", VideoType.VIDEO_TYPE_INTERNAL);
        params.put("Mdp.FromView", fromView == null ? "" : fromView);
        params.put("Mdp.VideoId", videoId == null ? "" : videoId);        
        params.put("Mdp.CompetitionType", competitionType == null ? "" : competitionType);
        params.put("Mdp.idCompetition", idCompetition == null ? "" : idCompetition);
        params.put("Mdp.idSeason", idSeason == null ? "" : idSeason);
        params.put("Mdp.idMatch", idMatch == null ? "" : idMatch);
        params.put("Mdp.idSubscription", idSubscriptionPPV == null ? "" : idSubscriptionPPV);
        // The video's own language is stored separately from the app language, which
        // LanguageUtils.getLanguage supplies to trackBusinessEvent.
        params.put("Mdp.VideoLanguage", language == null ? "" : language);
        params.put("Mdp.Season", videoSeason == null ? "" : videoSeason);
        params.put("Mdp.MainActors", mainActor == null ? "" : mainActor);
        params.put("Mdp.MatchEventTypes", matchEventTypes == null ? "" : matchEventTypes);
        params.put("Mdp.Camera", camera == null ? "" : camera);
        params.put("Mdp.VideoName", videoName == null ? "" : videoName);
        
        AppInsightsHandler.trackBusinessEvent(ctx,eventName, LanguageUtils.getLanguage(ctx), SettingsHandler.getSportType(ctx), params);
        setBackwardsCompatibilityEvent(ctx, eventName, params);
        }
    }
    
	/**
	 * The purchase info and error wrappers differ only in the error flag and in whether an order
	 * id or stack frame is passed. All of them go through trackPurchaseEvent.
	 */
	public static void trackPurchaseInfoEvent(Context ctx, String step, String message, String uuid)
	{
	    trackPurchaseEvent(ctx, false, step, message, null, uuid, null);
	}

	public static void trackPurchaseInfoEvent(Context ctx, String step, String message, String orderId, String uuid)
	{
	    trackPurchaseEvent(ctx, false, step, message, orderId, uuid, null);
	}
	
	public static void trackPurchaseErrorEvent(Context ctx, String step, String message, String uuid)
	{
	    trackPurchaseEvent(ctx, true, step, message, null, uuid, null);
	}

   	public static void trackPurchaseErrorEvent(Context ctx, String step, String message, String orderId, String uuid)
	{
   	    trackPurchaseEvent(ctx, true, step, message, orderId, uuid, null);
	}

    /**
     * The only overload that passes a stack frame, which adds that frame's class, method and line
     * to the event.
     */
    public static void trackPurchaseErrorEvent(Context ctx, String step, String message, String orderId, String uuid, StackTraceElement ste)
    {
        trackPurchaseEvent(ctx, true, step, message, orderId, uuid, ste);
    }
    
	/**
	 * Builds a technical event named Purchase.Error or Purchase.Info according to the error flag.
	 * message and step are always put, even when null, since HashMap accepts null values. The
	 * purchase id, order id and stack frame fields are added only when given. No compatibility
	 * hook runs.
	 */
	private static void trackPurchaseEvent(Context ctx, boolean error, String step, String message, String orderId, String uuid, StackTraceElement ste){
	    if(AppInsightsHandler.getClient() != null){
	        Map<String, String> params = new HashMap<String, String>();
	        
	        params.put("Mdp.MessageEvent", message);
	        params.put("Mdp.PurchaseStep", step);
	        
	        // Optional keys are left out rather than set to "", so an absent id does not appear in
	        // the event at all.
	        if (uuid != null) {
	            
	            params.put("Mdp.PurchaseId", uuid);
	        }
            
	        if (orderId != null) {
                
                params.put("Mdp.OrderId", orderId);
            }
	        	        	        
	        if (ste != null) {
	            
	            params.put("Mdp.Module", ste.getClassName());
	            
	            params.put("Mdp.MethodName", ste.getMethodName());
	            
	            // Stored as decimal text. StackTraceElement returns a negative number when the
	            // line is unknown, and that number is reported as it is.
	            params.put("Mdp.LineNumber", String.valueOf(ste.getLineNumber()));
	        }
	        
	        // Both info and error purchase events go through trackTechnicalInfoEvent, unlike the
	        // login and SVM errors, which use trackTechnicalErrorEvent.
	        AppInsightsHandler.trackTechnicalInfoEvent(ctx, (error?"Mdp.Apps.Android.Purchase.Error":"Mdp.Apps.Android.Purchase.Info"), LanguageUtils.getLanguage(ctx), SettingsHandler.getSportType(ctx), params);
	    }
	}
	
    /**
     * Checks for a client here because trackErrorEvent does not. Both error wrappers send a
     * technical error event with the message and an optional stack frame.
     */
    public static void trackLoginErrorEvent(Context ctx, String message, StackTraceElement ste)
    {
        if(AppInsightsHandler.getClient() != null){
            trackErrorEvent(ctx, "Mdp.Apps.Android.Login.Error", message, ste);
        }
    }
    
    public static void trackSVMErrorEvent(Context ctx, String message, StackTraceElement ste)
    {
        if(AppInsightsHandler.getClient() != null){
            trackErrorEvent(ctx, "Mdp.Apps.Android.MsSvm.Error", message, ste);
        }
    }
    
    /**
     * Expects the caller to have checked AppInsightsHandler.getClient() already. message is put
     * even when null; module, method and line are added only when a frame is given.
     */
    private static void trackErrorEvent(Context ctx, String eventName, String message, StackTraceElement ste)
    {
        Map<String, String> params = new HashMap<String, String>();
        
        params.put("Mdp.MessageEvent", message);
     
        if (ste != null) {
            
            params.put("Mdp.Module", ste.getClassName());
            
            params.put("Mdp.MethodName", ste.getMethodName());
            
            params.put("Mdp.LineNumber", String.valueOf(ste.getLineNumber()));
        }
        
        AppInsightsHandler.trackTechnicalErrorEvent(ctx,
                eventName, 
                LanguageUtils.getLanguage(ctx), 
                SettingsHandler.getSportType(ctx), 
                params);
    }
	
	/**
	 * Sends a sign-on business event whose only custom property is the activity name in
	 * Mdp.MessageEvent. It calls AppInsightsHandler.trackBusinessEvent without the getClient()
	 * check the other trackers make, so with no client the outcome is whatever that call does.
	 */
	public static void trackSSOBusinessEvent(Context ctx, String activityName)
    {
	    Map<String, String> params = new HashMap<String, String>();
	    
	    params.put("Mdp.MessageEvent", activityName);
	    
        AppInsightsHandler.trackBusinessEvent(ctx,
                "Mdp.Apps.Android.SSO", 
                LanguageUtils.getLanguage(ctx), 
                SettingsHandler.getSportType(ctx),
                params);
    }

    
    /**
     * Tracks the Business event related to PPV Live
     * 
     * @param trigger : trigger of the event
     */
    public static void trackBussinessPPVEvent (Context ctx, String trigger)
    {
        // Reports a pay-per-view navigation with a fixed origin (virtual ticket view, videos
        // section); only the trigger comes from the caller, put as given with no "" default.
        // Neither the shared transaction nor the compatibility hooks are involved.
        if(AppInsightsHandler.getClient() != null){
        Map<String, String> params = new HashMap<String, String>();

        // Set backend custom params
        params.put("Mdp.TriggeredBy", trigger);
        params.put("Mdp.FromView", Destination.TO_VIEW_VIRTUAL_TICKET);
        params.put("Mdp.FromSection", Section.SECTION_VT_VIDEOS);
        // Populate and track event
        String eventName = "Mdp.Apps.Android.Navigation";

        AppInsightsHandler.trackBusinessEvent(ctx,eventName, LanguageUtils.getLanguage(ctx), SettingsHandler.getSportType(ctx), params);
        }
    }
    
    /**
     * Sends older-format navigation events that go out before the main event. Only events named
     * Mdp.Apps.Android.Navigation qualify, and only triggers starting with "NavBar_" or
     * "MainMenu_". Each match sends one extra Navigation event with the common old properties,
     * Mdp.MessageEvent "NavBar" or "MainMenu", and a Mdp.NavigationSection derived from the
     * trigger.
     */
    public static void setBackwardsCompatibilityEventBefore(Context ctx, String eventName, Map<String, String> params){
            
        if(eventName.equals(MdpCompatEvent.EVENT_TYPE_NAVIGATION)) {
            // The prefix must include the underscore: "NavBar_Inbox" matches and gives section
            // "Inbox", while "NavBarInbox" does not match.
            if((params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)) != null && (params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)).startsWith(MdpCompatEvent.NavBarPrefix)){
                
                Map<String, String> newParams = new HashMap<String, String>();
                
                //Common properties
                setCommonOldProperties(newParams);
                
                newParams.put(MdpCompatEvent.EVENT_MESSAGE_EVENT, MdpCompatEvent.NavBar);
                String sectionid="";
                if(params.get(MdpCompatEvent.EVENT_TRIGGERED_BY) != null){
                    sectionid=((params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)).replace(Trigger.TRIGGERED_BY_PREFIX_NAVBAR, ""));
                   
                }
                newParams.put(MdpCompatEvent.EVENT_NAVIGATION_SECTION, sectionid);
                
                //Do track
                BITracker.trackBackwardsCompatEvent(ctx, MdpCompatEvent.EVENT_TYPE_NAVIGATION, LanguageUtils.getLanguage(ctx), SettingsHandler.getSportType(ctx), newParams);
                //Log
                logProperties(MdpCompatEvent.EVENT_TYPE_NAVIGATION, newParams);
            }
            
            // A separate if rather than else; a trigger cannot start with both prefixes, so at
            // most one of the two events is sent per call.
            if((params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)) != null && (params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)).startsWith(MdpCompatEvent.MainMenuPrefix)){
                
                Map<String, String> newParams = new HashMap<String, String>();
                
                //Common properties
                setCommonOldProperties(newParams);
                
                newParams.put(MdpCompatEvent.EVENT_MESSAGE_EVENT, MdpCompatEvent.MainMenu);
                String sectionid="";
                if(params.get(MdpCompatEvent.EVENT_TRIGGERED_BY) != null){
                    // Any trigger containing "Profile" anywhere, such as TRIGGERED_BY_MENU_PROFILE
                    // ("MainMenu_Profile"), maps to section "Profile". Other triggers lose
                    // "MainMenu_Menus_", so "MainMenu_Menus_Videos" gives "Videos".
                    if((params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)).contains("Profile")){
                        sectionid=MdpCompatEvent.TRIGGERED_BY_PROFILE;
                    }else{
                        // A MainMenu_ trigger without the "Menus_" part is left whole;
                        // "MainMenu_Settings" stays "MainMenu_Settings".
                        sectionid=((params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)).replace(Trigger.TRIGGERED_BY_PREFIX_MAIN_MENU, ""));
                    }
                    
                }
                newParams.put(MdpCompatEvent.EVENT_NAVIGATION_SECTION, sectionid);
                
                //Do track
                BITracker.trackBackwardsCompatEvent(ctx, MdpCompatEvent.EVENT_TYPE_NAVIGATION, LanguageUtils.getLanguage(ctx), SettingsHandler.getSportType(ctx), newParams);
                //Log
                logProperties(MdpCompatEvent.EVENT_TYPE_NAVIGATION, newParams);
            }
        }
    }
    
    /**
     * Sends older-format events that go out after the main event. For Navigation events, four
     * independent checks run, so one navigation can send several extra events: WebView
     * destination, "_BuyTicket" trigger, TRIGGERED_BY_TOK_TV trigger, and virtual ticket origin
     * with a listed trigger. Every Video event sends one PlayVideo event. Other event names send
     * nothing.
     */
    public static void setBackwardsCompatibilityEvent(Context ctx, String eventName, Map<String, String> params){
        
        if(eventName.equals(MdpCompatEvent.EVENT_TYPE_NAVIGATION)) {
            if((params.get(MdpCompatEvent.EVENT_TO_VIEW)) != null && (params.get(MdpCompatEvent.EVENT_TO_VIEW)).equals(Destination.TO_VIEW_WEBVIEW)){
                
                Map<String, String> newParams = new HashMap<String, String>();
                
                //Common properties
                setCommonOldProperties(newParams);
                
                // The OpenBrowser message is Mdp.ToParams, or "" if that key is absent; both
                // navigation trackers always set it, possibly to "".
                newParams.put(MdpCompatEvent.EVENT_MESSAGE_EVENT, (params.get(MdpCompatEvent.TO_PARAMS) != null)?(params.get(MdpCompatEvent.TO_PARAMS)):"");
                
                //Do track
                BITracker.trackBackwardsCompatEvent(ctx, "Mdp.Apps.Android.OpenBrowser", LanguageUtils.getLanguage(ctx), SettingsHandler.getSportType(ctx), newParams);
                //Log
                logProperties("Mdp.Apps.Android.OpenBrowser", newParams);

            }
            
            // Suffix match, so any trigger ending in "_BuyTicket" counts. "NEXT_GAMES_BuyTicket",
            // "FAVORITES_BuyTicket" and "PPVLive_BuyTicket" each add a BuyTicket event with the
            // fixed message "Click on Buy Ticket".
            if((params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)) != null && (params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)).endsWith("_BuyTicket")){
                
                Map<String, String> newParams = new HashMap<String, String>();
                
                //Common properties
                setCommonOldProperties(newParams);
                
                newParams.put(MdpCompatEvent.EVENT_MESSAGE_EVENT, MdpCompatEvent.CLICK_BUY_TICKET);
                
                //Do track
                BITracker.trackBackwardsCompatEvent(ctx, "Mdp.Apps.Android.BuyTicket", LanguageUtils.getLanguage(ctx), SettingsHandler.getSportType(ctx), newParams);
                //Log
                logProperties("Mdp.Apps.Android.BuyTicket", newParams);
            }
            if((params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)) != null && (params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)).equals(Trigger.TRIGGERED_BY_TOK_TV)){
                
                Map<String, String> newParams = new HashMap<String, String>();
                
                //Common properties
                setCommonOldProperties(newParams);
                
                // The origin view becomes the message; for example FromView "Home" gives message
                // "Home", with section MdpCompatEvent.TOK_COMPAT.
                newParams.put(MdpCompatEvent.EVENT_MESSAGE_EVENT, (params.get(MdpCompatEvent.EVENT_FROM_VIEW) != null)?(params.get(MdpCompatEvent.EVENT_FROM_VIEW)):"");
                newParams.put(MdpCompatEvent.EVENT_NAVIGATION_SECTION, MdpCompatEvent.TOK_COMPAT);
                
                //Do track
                BITracker.trackBackwardsCompatEvent(ctx, MdpCompatEvent.EVENT_TYPE_NAVIGATION, LanguageUtils.getLanguage(ctx), SettingsHandler.getSportType(ctx), newParams);
                //Log
                logProperties(MdpCompatEvent.EVENT_TYPE_NAVIGATION, newParams);
            }
            
            // Only navigations whose origin is exactly the virtual ticket view qualify.
            // trackBussinessPPVEvent sets that origin but does not run this hook.
            if((params.get(MdpCompatEvent.EVENT_FROM_VIEW)) != null && (params.get(MdpCompatEvent.EVENT_FROM_VIEW)).equals(Destination.TO_VIEW_VIRTUAL_TICKET)){
                // List of accepted virtual ticket triggers; TRIGGERED_BY_VT_PLAY is not in it. The
                // triggers are compared against the MdpCompatEvent copies, except HighLights,
                // which uses the Trigger constant.
                if((params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)) != null && 
                   (((params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)).equals(MdpCompatEvent.TRIGGERED_BY_VIRTUAL_TICKET_SWIPE))
                           || ((params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)).equals(MdpCompatEvent.TRIGGERED_BY_BERNABEU_CAMERAS))
                           || ((params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)).equals(MdpCompatEvent.TRIGGERED_BY_LIVE_TV))
                           || ((params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)).equals(MdpCompatEvent.TRIGGERED_BY_RM_TV))
                           || ((params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)).equals(MdpCompatEvent.TRIGGERED_BY_LINE_UP))
                           || ((params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)).equals(MdpCompatEvent.TRIGGERED_BY_INTERVIEWS))
                           || ((params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)).equals(MdpCompatEvent.TRIGGERED_BY_SUMMARY))
                           || ((params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)).equals(Trigger.TRIGGERED_BY_HIGHLIGHT))
                           || ((params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)).equals(MdpCompatEvent.TRIGGERED_BY_FULL_MATCH)))
                           ){
                    Map<String, String> newParams = new HashMap<String, String>();
                    
                    newParams.put(MdpCompatEvent.EVENT_MESSAGE_EVENT, MdpCompatEvent.VIRTUAL_TICKET);
                    
                    //Common properties
                    setCommonOldProperties(newParams);
                    
                    if((params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)) != null && (params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)).equals(MdpCompatEvent.TRIGGERED_BY_VIRTUAL_TICKET_SWIPE)){
                        // The tab trigger takes its section from the destination: ToSection
                        // "Stats" becomes "StatsTab", an absent key gives "", and the empty
                        // ToSection that trackBusinessNavigation stores when none is passed gives
                        // "Tab".
                        newParams.put(MdpCompatEvent.EVENT_NAVIGATION_SECTION, (params.get(MdpCompatEvent.EVENT_TO_SECTION) != null)?(params.get(MdpCompatEvent.EVENT_TO_SECTION).concat("Tab")):"");                        
                    }else if((params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)) != null && (params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)).equals(MdpCompatEvent.TRIGGERED_BY_BERNABEU_CAMERAS)){
                        // TRIGGERED_BY_BERNABEU_CAMERAS is reported under the older name
                        // MdpCompatEvent.BERNABEU_CAMERAS_COMPAT.
                        newParams.put(MdpCompatEvent.EVENT_NAVIGATION_SECTION, MdpCompatEvent.BERNABEU_CAMERAS_COMPAT);
                    }else if((params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)) != null && (params.get(MdpCompatEvent.EVENT_TRIGGERED_BY)).equals(Trigger.TRIGGERED_BY_HIGHLIGHT)){
                        // The trigger "HighLights" is reported with the spelling "Highlight" held
                        // in MdpCompatEvent.TRIGGERED_BY_HIGHLIGHT.
                        newParams.put(MdpCompatEvent.EVENT_NAVIGATION_SECTION, MdpCompatEvent.TRIGGERED_BY_HIGHLIGHT);
                    }else{
                        // The remaining listed triggers (summary, line-up, interviews, live TV,
                        // full match and the TV channel trigger) are reported unchanged as the
                        // section.
                        newParams.put(MdpCompatEvent.EVENT_NAVIGATION_SECTION, params.get(MdpCompatEvent.EVENT_TRIGGERED_BY));
                    }
                    
                    //Do track
                    BITracker.trackBackwardsCompatEvent(ctx, MdpCompatEvent.EVENT_TYPE_NAVIGATION, LanguageUtils.getLanguage(ctx), SettingsHandler.getSportType(ctx), newParams);
                    //Log
                    logProperties(MdpCompatEvent.EVENT_TYPE_NAVIGATION, newParams);
                }
                
            }
        }
        
        // Runs for every event named Mdp.Apps.Android.Video. The navigation-only checks above are
        // skipped for it because the event names differ.
        if(eventName.equals(MdpCompatEvent.EVENT_TYPE_VIDEO)) {
            
            Map<String, String> newParams = new HashMap<String, String>();
            
            //Common properties
            setCommonOldProperties(newParams);
            
            // The message is Mdp.VideoName when present and non-empty, else Mdp.VideoURL, else "".
            // Name "" with URL "u" gives "u"; name "Goal" gives "Goal" whatever the URL.
            newParams.put(MdpCompatEvent.EVENT_MESSAGE_EVENT, ((params.get(MdpCompatEvent.EVENT_VIDEO_NAME) != null)&&(!params.get(MdpCompatEvent.EVENT_VIDEO_NAME).isEmpty()))?(params.get(MdpCompatEvent.EVENT_VIDEO_NAME)):((params.get(MdpCompatEvent.EVENT_VIDEO_URL) != null)?(params.get(MdpCompatEvent.EVENT_VIDEO_URL)):""));
            
            //Do track
            BITracker.trackBackwardsCompatEvent(ctx, "Mdp.Apps.Android.PlayVideo",LanguageUtils.getLanguage(ctx), SettingsHandler.getSportType(ctx), newParams);
            //Log
            logProperties("Mdp.Apps.Android.PlayVideo", newParams);
        }
    }
    
    /**
     * Sends a compatibility event straight through the TelemetryClient, bypassing
     * AppInsightsHandler.trackBusinessEvent. Before sending, it adds app version, client id, user
     * id, event type "Business", language and sport name to the caller's map in place. Does
     * nothing without a client.
     */
    public static void trackBackwardsCompatEvent(Context ctx, String eventName, String language, int sport, Map<String, String> params){
        
        TelemetryClient telemetryClient = AppInsightsHandler.getClient();
        
        if(telemetryClient != null)
        {
            //Add common properties
            params.put("Mdp.AppVersion", Utils.getAppVersionName(ctx));
            // The client id comes from the ApplicationContext singleton and the user id from
            // AppInsightsHandler, both read again on every call.
            params.put("Mdp.ClientId", ApplicationContext.getInstance().getCLIENT_ID());
            params.put("Mdp.UserId", AppInsightsHandler.getUserID());
            params.put("Mdp.EventType", "Business");
            params.put("Mdp.Language", language);
            String sportName;
            // Any sport value other than football's, including unknown ones, is reported as
            // "Basket".
            if(sport == SportType.FOOTBALL.intValue()){
                sportName = "Football";
            } else {
                sportName = "Basket";
            }
            params.put("Mdp.CurrentSport", sportName);
            
            
            telemetryClient.trackEvent(eventName, params);
        }
    }
    
    public static void logProperties(String evName, Map<String, String> properties){
    }
    
    /**
     * Created on first use by setCommonOldProperties and reused for every later compatibility
     * event.
     */
    private static SimpleDateFormat dateFormat;
    
    /**
     * Stamps the four common older-format properties: session id and sequence from
     * AppInsightsHandler, level "Business" and the current time. A null map is ignored. Every hook
     * calls it before trackBackwardsCompatEvent, which adds the remaining common keys.
     */
    public static void setCommonOldProperties(Map<String, String> params){
        
        if(params != null){
            if(dateFormat == null)
            {
                // Pattern in UTC with a numeric offset. With Locale.US the digits are ASCII and
                // the Z field renders as "+0000", so times read as yyyy-MM-ddTHH:mm:ss+0000.
                dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
                TimeZone timeZone = TimeZone.getTimeZone("UTC");
                dateFormat.setTimeZone(timeZone);
            } 
            Date date = new Date();
            params.put(MdpCompatEvent.EVENT_SESION_ID, AppInsightsHandler.getSessionID());
            params.put(MdpCompatEvent.EVENT_LEVEL, "Business");
            // The time taken is that of this stamping, inside the same call that sends the main
            // event.
            params.put(MdpCompatEvent.EVENT_TIME, dateFormat.format(date));
            params.put(MdpCompatEvent.EVENT_SEQUENCE, AppInsightsHandler.getEventSequence());
        }
    }
    
    /**
     * Keys and values for the older event format. Several trigger values duplicate Trigger
     * constants; the compatibility hooks compare against these copies, so a change to a Trigger
     * value needs the matching change here.
     */
    public static class MdpCompatEvent{
        
        public static final String EVENT_TYPE_NAVIGATION = "Mdp.Apps.Android.Navigation";
        public static final String EVENT_TYPE_VIDEO = "Mdp.Apps.Android.Video";
        
        //Common
        public static final String EVENT_SESION_ID = "Mdp.SessionId";
        public static final String EVENT_TIME = "Mdp.EventTime";
        public static final String EVENT_LEVEL = "Mdp.EventLevel";
        public static final String EVENT_SEQUENCE = "Mdp.EventSequence";
        public static final String EVENT_FROM_VIEW = "Mdp.FromView";
        public static final String EVENT_TO_SECTION = "Mdp.ToSection";
        public static final String EVENT_TRIGGERED_BY = "Mdp.TriggeredBy";
        public static final String EVENT_MESSAGE_EVENT = "Mdp.MessageEvent";
        /**
         * NavBar, MainMenu and the two prefixes are not final. Reassigning them at runtime changes
         * how setBackwardsCompatibilityEventBefore matches and labels events.
         */
        public static String NavBar = "NavBar";
        public static String MainMenu = "MainMenu";
        public static String NavBarPrefix = "NavBar_";
        public static String MainMenuPrefix = "MainMenu_";
        public static final String EVENT_NAVIGATION_SECTION = "Mdp.NavigationSection";
        //for TokTV
        public static final String TOK_COMPAT = "TokTV";
        //virtual ticket
        public static final String VIRTUAL_TICKET = "VirtualTicket";
        //buy ticket
        public static final String CLICK_BUY_TICKET = "Click on Buy Ticket";
        //play tv compat
        public static final String BERNABEU_CAMERAS_COMPAT = "BernabeuCameras";
        //for new params
        public static final String TO_PARAMS = "Mdp.ToParams";
        public static final String EVENT_TO_VIEW = "Mdp.ToView";
        
        //Special cases for triggered by virtual ticket
        public static final String TRIGGERED_BY_VIRTUAL_TICKET_SWIPE = "VirtualTicket_Tab";
        public static final String TRIGGERED_BY_SUMMARY = "Summary";
        public static final String TRIGGERED_BY_LINE_UP = "LineUp";
        public static final String TRIGGERED_BY_INTERVIEWS = "Interviews";
        /**
         * The output spelling for the HighLights trigger; it is only written as a section, never
         * used to match a trigger.
         */
        public static final String TRIGGERED_BY_HIGHLIGHT = "Highlight";
        /**
         * The section reported for any MainMenu_ trigger containing "Profile".
         */
        public static final String TRIGGERED_BY_PROFILE = "Profile";
        public static final String TRIGGERED_BY_LIVE_TV = "LiveTV";
        public static final String TRIGGERED_BY_BERNABEU_CAMERAS = "BernabeuTV";
        public static final String TRIGGERED_BY_RM_TV = "RealMadridTV";
        public static final String TRIGGERED_BY_FULL_MATCH = "FullMatch";
        
        //video
        public static final String EVENT_VIDEO_URL = "Mdp.VideoURL";
        public static final String EVENT_VIDEO_NAME = "Mdp.VideoName";
    }
    
    public static void sendPendingData(){
        
        AppInsightsHandler.sendPendingData();
    }
    
    /**
     * Maps a screen class's simple name to its view tag, comparing case-insensitively against each
     * known class. The first match wins, and an unknown name comes back unchanged: "homefragment"
     * gives "Home", while "SomeOtherFragment" gives "SomeOtherFragment". className must not be
     * null, since the first comparison calls a method on it.
     */
    public static String getNavigationTagForClass(String className) {

        String result = className;

        // Comparisons use getSimpleName(), so packages are ignored and two classes with the same
        // simple name would map to the same tag.
        if (className.equalsIgnoreCase(VideoPlayerActivity.class
                .getSimpleName())) {

            result = PLAYER_VIDEO;

        } else if (className
                .equalsIgnoreCase(AppInboxDetailNotificationFragment.class
                        .getSimpleName())
                || className
                        .equalsIgnoreCase(UserInboxDetailNotificationFragment.class
                                .getSimpleName())) {

            // Both inbox detail screens, app and user, share one tag.
            result = INBOX_DETAIL;

        } else if (className.equalsIgnoreCase(InboxFragment.class
                .getSimpleName())) {

            result = INBOX;

        } else if (className
                .equalsIgnoreCase(CheckinsFragment.class.getSimpleName())) {

            result = CHECKIN;

        } else if (className
                .equalsIgnoreCase(ClassificationTabsFragment.class
                        .getSimpleName())) {

            result = CLASSIFICATION;

        } else if (className
                .equalsIgnoreCase(ClassificationFixturesPlaceholder.class
                        .getSimpleName())) {

            result = CLASSIFICATION_PH;

        } else if (className.equalsIgnoreCase(CoinsFragment.class
                .getSimpleName())) {

            result = COINS;

        } else if (className.equalsIgnoreCase(GamesFragment.class
                .getSimpleName())) {

            result = GAMES;

        } else if (className
                .equalsIgnoreCase(CompetitionStatsFragment.class
                        .getSimpleName())) {

            result = COMPETITION_STATS;

        } else if (className
                .equalsIgnoreCase(GamificationFragment.class.getSimpleName())) {

            result = GAMIFICATION_PAGE;

        } else if (className.equalsIgnoreCase(HomeFragment.class
                .getSimpleName())) {

            result = HOME;

        } else if (className.equalsIgnoreCase(VideosFragment.class
                .getSimpleName())) {

            result = VIDEOS;

        } else if (className.equalsIgnoreCase(NewsListFragment.class
                .getSimpleName())
                || className.equalsIgnoreCase(NewsRelatedFragment.class
                        .getSimpleName())) {

            // The news list and related-news screens both report NEWS.
            result = NEWS;

        } else if (className
                .equalsIgnoreCase(NewsDetailFragment.class.getSimpleName())) {

            result = NEWS_DETAIL;

        } else if (className
                .equalsIgnoreCase(PlayersCardFragment.class.getSimpleName())
                || className
                        .equalsIgnoreCase(PlayerCardsTabletFragment.class
                                .getSimpleName())) {

            // The phone and tablet player card screens share PLAYER_CARDS.
            result = PLAYER_CARDS;

        } else if (className
                .equalsIgnoreCase(PlayerProfileFragment.class.getSimpleName())) {

            result = PLAYER;

        } else if (className.equalsIgnoreCase(ProfileFragment.class
                .getSimpleName())) {

            result = USER_PROFILE;

        } else if (className.equalsIgnoreCase(ShoutActivity.class
                .getSimpleName())) {

            result = SHOUT;

        } else if (className.equalsIgnoreCase(SettingsFragment.class
                .getSimpleName())) {

            result = APPLICATION_SETTINGS;

        } else if (className.equalsIgnoreCase(VirtualTicketActivity.class
                .getSimpleName())) {

            result = VIRTUAL_TICKET;

        } else if (className
                .equalsIgnoreCase(VirtualTicketUserLocationFragment.class
                        .getSimpleName())
                || className.equalsIgnoreCase(VirtualTicketUserLocationActivity.class
                        .getSimpleName())) {

            // The fragment and activity forms of the user location screen both report
            // MATCH_LOCATION.
            result = MATCH_LOCATION;

        } else if (className.equalsIgnoreCase(VirtualGoodsFragment.class
                .getSimpleName())) {

            result = VIRTUAL_GOODS;

        } else if (className.equalsIgnoreCase(BadgesFragment.class
                .getSimpleName())) {

            result = BADGES;

        } else if (className.equalsIgnoreCase(PreferredBasketFragment.class
                .getSimpleName())) {

            result = PREFERRED_PLAYERS_BASKET;

        } else if (className.equalsIgnoreCase(PreferredFootballFragment.class
                .getSimpleName())) {

            result = PREFERRED_PLAYERS_FOOTBALL;

        } else if (className.equalsIgnoreCase(SocialFragment.class
                .getSimpleName())) {

            result = SOCIAL;
            
        } else if (className.equalsIgnoreCase(MatchFinderFragment.class
                .getSimpleName())) {

            result = MATCHFINDER_LIST;
            
        } else if (className.equalsIgnoreCase(VirtualStoreFragment.class
                .getSimpleName())) {

            result = VIRTUAL_STORE;

        } else if (className.equalsIgnoreCase(WebViewFragment.class
                .getSimpleName()) 
                
                || className.equalsIgnoreCase(BrowserActivity.class
                .getSimpleName())) {
            // Web content shown in a fragment or in the browser activity gets the same "WebView"
            // text that setBackwardsCompatibilityEvent checks before sending OpenBrowser events.
            result = WEBVIEW;

        } else if (className.equalsIgnoreCase(BuyCoinsFragment.class
                .getSimpleName())) {

            // From here several results are the public NAV_* tags rather than the private ones.
            result = NAV_BUY_COINS;

        } else if (className.equalsIgnoreCase(VirtualGoodDetailFragment.class
                .getSimpleName())) {

            result = NAV_VIRTUAL_GOOD_DETAIL;

        } else if (className.equalsIgnoreCase(VirtualStoreVirtualGoodsCategoryFragment.class
                .getSimpleName())) {

            result = NAV_VIRTUAL_GOOD_SECTION;

        } else if (className.equalsIgnoreCase(MyChannelFragment.class
                .getSimpleName())) {

            result = NAV_MY_CHANNEL;

        } else if (className.equalsIgnoreCase(VirtualStoreVideosDetailFragment.class
                .getSimpleName())) {

            result = NAV_VIDEO_PACK_CATEGORY;

        } else if (className.equalsIgnoreCase(VirtualStorePackDetailFragment.class
                .getSimpleName())) {

            result = NAV_PACK_DETAIL;

        } else if (className.equalsIgnoreCase(MainMenuFragment.class
                .getSimpleName())) {

            result = NAV_MAIN_MENU;

        } else if (className.equalsIgnoreCase(RankingFragment.class
                .getSimpleName())) {

            result = RANKING;

        } else if (className.equalsIgnoreCase(SingleSignOnFragment.class
                .getSimpleName())) {

            result = SSO;

        } else if (className.equalsIgnoreCase(StatisticsFragment.class
                .getSimpleName())) {

            result = STATISTICS;

        } else if (className.equalsIgnoreCase(MultipleVideoPlayerActivity.class
                .getSimpleName())) {

            result = MULTIPLE_VIDEO;

        } else if (className.equalsIgnoreCase(SplashActivity.class
                .getSimpleName())) {

            result = SPLASH_SCREEN;

        } else if (className.equalsIgnoreCase(FinderFragment.class.getSimpleName())) {
            
            result = FINDER;
            
        } else if (className.equalsIgnoreCase(FinderVideoDetailFragment.class
                .getSimpleName())) {

            result = FINDER_VIDEO_DETAIL;
            
        } else if (className.equalsIgnoreCase(PlaylistDetailFragment.class
                .getSimpleName())) {

            result = PLAYLIST_DETAIL;

        } else if (className
                .equalsIgnoreCase(PlayListsFragment.class.getSimpleName())
                || className
                        .equalsIgnoreCase(PlaylistTabletFragment.class
                                .getSimpleName())) {

            // PlayListsFragment and PlaylistTabletFragment both report PLAYLISTS;
            // PlaylistDetailFragment is checked just before and reports PLAYLIST_DETAIL.
            result = PLAYLISTS;

        } else if (className.equalsIgnoreCase(MadridistasFragment.class.getSimpleName())) {
            
            result = MADRIDISTAS;
            
        } else if (className.equalsIgnoreCase(PartnerHomeFragment.class
                .getSimpleName())
                || className
                        .equalsIgnoreCase(CardViewActivity.class
                                .getSimpleName())) {

            // The member home fragment and the card view activity share MEMBER_HOME.
            result = MEMBER_HOME;

        } else if (className.equalsIgnoreCase(PartnerLoginFragment.class.getSimpleName())) {

            result = MEMBER_LINK;

        } else if (className.equalsIgnoreCase(PartnerCedeSeatFragment.class.getSimpleName())) {

            result = MEMBER_SEAT;

        } else if (className.equalsIgnoreCase(PartnerUpdatePhotoFragment.class.getSimpleName())) {

            result = MEMBER_UPDATE_PHOTO;

        } else if (className.equalsIgnoreCase(SelectPartnerFragment.class.getSimpleName())) {

            result = MEMBER_SELECT_TYPE;

        } else if (className.equalsIgnoreCase(FriendFeedsFragment.class.getSimpleName())) {

            // Friend feeds report RECENT_ACTIVITY, the same text as
            // Origin.FROM_VIEW_RECENT_ACTIVITY.
            result = RECENT_ACTIVITY;

        } else if (className.equalsIgnoreCase(FriendsFragment.class.getSimpleName())) {

            result = FRIENDS;

        } else if (className.equalsIgnoreCase(InvitationsFragment.class.getSimpleName())) {

            result = FRIENDS_INVITATIONS;

        } else if (className.equalsIgnoreCase(FriendProfileFragment.class.getSimpleName())) {

            result = PUBLIC_PROFILE;

        } else if (className.equalsIgnoreCase(ChatFragment.class.getSimpleName())) {

            result = CHAT;

        } else if (className.equalsIgnoreCase(FavoritesFragment.class.getSimpleName())) {

            result = FAVORITES;

        } else if (className.equalsIgnoreCase(SendGiftFriendFragment.class.getSimpleName())) {

            result = SEND_GIFT;
        } else if (className.equalsIgnoreCase(OfferListFragment.class.getSimpleName())) {

            result = OFFERS;

        } else if (className.equalsIgnoreCase(OfferFragment.class.getSimpleName())) {

            result = OFFER_DETAIL;

        } 

        return result;
    }
   
    /**
     * Resets the event sequence and then starts a new session in AppInsightsHandler. Compatibility
     * events stamped afterwards by setCommonOldProperties read the session id and sequence again
     * from AppInsightsHandler. The navigation transaction is left as it is.
     */
    public static void resetBI() {
        AppInsightsHandler.resetEventSequence();
        AppInsightsHandler.renewSession();
    }
}
