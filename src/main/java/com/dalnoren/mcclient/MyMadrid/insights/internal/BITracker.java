/*
 * Builds string-keyed property maps for navigation, ad, video, purchase, login, EVS and SSO
 * analytics events and passes them to InsightLogger.getInstance().trackEvent, most of them also
 * writing a readable copy to the debug Logger through logProperties. The nested classes supply the
 * string values that callers pass as views, origins, destinations, sections, triggers and property
 * keys. The trackBusinessNavigationAtOnce methods take every from-value and to-value as arguments.
 * trackBusinessNavigation instead reads a static BINavigationTransaction that setTriggeredBy,
 * setFromView, setFromParams and swapTransaction fill beforehand. On that stateful path a trigger
 * has to be set before each tracking call, because the call clears it afterwards.
 */
package com.dalnoren.mcclient.MyMadrid.insights.internal;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.logger.Logger;
import com.microsoft.evs.sdk.network.model.Location;
import com.microsoft.evs.sdk.utils.LogInfoType;
import com.microsoft.mdp.sdk.base.MDPCookieFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static: there is one shared navigation transaction, and the remaining methods
 * are helpers that each build a fresh map per call. No locking is done around the shared
 * transaction. The order in which set and track calls arrive from different callers therefore
 * decides which from-values and trigger end up in a navigation event.
 */
public class BITracker {

    /*******************************************************/
    /** VIEW NAMES ********************************/
    /*******************************************************/
    public static final String MATCHFINDER_LIST = "MatchFinderList";
    /**
     * View names are the values placed in ToView or FromView. Several reappear with the same text
     * in Destination and Origin. For example, HOME, Destination.TO_VIEW_HOME and
     * Origin.FROM_VIEW_HOME all equal "Home", so a logged value cannot show which of the three
     * constants a caller used.
     */
    public static final String MADRIDISTA_LANDING = "Madridistas_Landing";
    public static final String MADRIDISTAS_SIGN_UP = "NewMadridistaView";
    public static final String MADRIDISTAS_HOME = "MadridistasHome";
    public static final String MADRIDISTAS_CREDIT_CARD_PAYMENT = "NewMadridistaCreditCardPaymentView";
    public static final String MADRIDISTAS_CONFIRMATION = "MadridistaConfirmation";

    /**
     * MADRIDISTA_LINK has the same text as Destination.TO_MADRIDISTA and Origin.FROM_MADRIDISTA.
     * MEMBER_LINK has the same text as Origin.FROM_MEMBER_LINK.
     */
    public static final String MADRIDISTA_LINK = "MadridistaLink";
    public static final String MEMBER_LINK = "MemberLink";

    public static final String MEMBER_HOME = "MemberHome";
    public static final String MEMBER_SEAT = "GiveSeatList";
    public static final String MEMBER_SELECT_TYPE = "SelectRMMember";
    public static final String MEMBER_UPDATE_PHOTO = "UpdatePhotoMember";

    public static final String SPLASH_SCREEN = "SplashScreen";
    public static final String RM_TV = "RMTVView";
    public static final String SSO = "SSO";
    public static final String HOME = "Home";
    public static final String VIRTUAL_STORE = "VirtualStore";
    public static final String VIRTUAL_GOODS = "VirtualGoods";
    public static final String USER_PROFILE = "UserProfile";
    public static final String PUBLIC_PROFILE = "PublicProfile";
    public static final String GAMES = "Games";
    public static final String CALENDAR = "Calendar";
    public static final String STATISTICS = "Stats";
    public static final String CLASSIFICATION = "Classification";
    public static final String PLAYER_CARDS = "PlayerCards";
    public static final String VIRTUAL_TICKET = "VirtualTicket";
    public static final String WEBVIEW = "WebView";
    public static final String AUTHORIZATION = "Authorization";
    public static final String GAMIFICATION_PAGE = "PersonalArea";
    public static final String CHAT = "FriendChat";
    public static final String FRIENDS = "SocialProfile";
    public static final String FRIENDS_INVITATIONS = "FriendsRequests";
    public static final String PLAYER = "Player";
    public static final String PLAYER_VIDEO = "PlayerVideo";
    public static final String FINDER="Finder";
    public static final String CHECKIN = "CheckIns";
    public static final String BADGES = "Badges";
    public static final String COINS = "Coins";
    public static final String VIDEOS = "Videos";
    public static final String NEWS = "News";
    public static final String NEWS_DETAIL = "NewsDetail";
    public static final String PLAYLISTS = "Playlists";
    public static final String APPLICATION_SETTINGS = "ApplicationSettings";
    public static final String APPLICATION_NOTIFICATION_SETTINGS = "ApplicationNotificationSettings";
    public static final String INBOX = "Inbox";
    public static final String INBOX_DETAIL = "Inbox_Detail";
    public static final String YOUTUBE_PLAYER = "YoutubePlayer";
    public static final String YOUTUBE_CONTAINER = "YoutubeContainer";
    public static final String MORE_OPTIONS = "MoreOptions";
    public static final String RANKING = "Ranking";
    public static final String FAVORITES = "Favorites";
    public static final String OFFERS = "Offers";
    public static final String OFFERS_DETAIL = "OffersDetail";
    public static final String SEND_GIFT = "SendGift";

    /**
     * These match Origin.FROM_LOCAL_ACCOUNT_SIGN_IN and FROM_LOCAL_ACCOUNT_SIGN_UP. The trigger
     * strings for the same screens differ: Trigger.TRIGGERED_BY_LOCAL_ACCOUNT_SIGN_IN ends in
     * "Clicked", so a view name and a trigger for one screen are not interchangeable.
     */
    public static final String LOCAL_ACCOUNT_SIGN_UP = "LocalAccountSignUp";
    public static final String LOCAL_ACCOUNT_SIGN_IN = "LocalAccountSignIn";



    /*******************************************************/
    /** NAVIGATION **************************/
    /*******************************************************/

    public static final String NAV_VIRTUAL_GOOD_DETAIL = "VGDetail";
    /**
     * NAV_VIRTUAL_GOOD_DETAIL and NAV_BUY_COINS carry the same text as
     * Trigger.TRIGGERED_BY_VIRTUAL_GOOD_DETAIL and TRIGGERED_BY_BUY_COINS. The first also equals
     * Destination.TO_VGDETAIL and Origin.FROM_VG_DETAIL.
     */
    public static final String NAV_BUY_COINS = "BuyCoins";

    /*******************************************************/
    /** DESTINATIONS ***************************/
    /*******************************************************/

    public static class Destination {
        /**
         * Destination values pair with the toView argument of the navigation methods. Those
         * methods accept any string and do not check that a value comes from this class, so a
         * misspelled literal is logged as given.
         */
        public static final String TO_VIEW_HOME = "Home";
        public static final String TO_VIEW_CALENDAR = "Calendar";
        public static final String TO_LINK_POSSIBLE_MADRIDISTA = "LinkPossibleMadridista";
        public static final String TO_MADRIDISTA = "MadridistaLink";
        public static final String TO_SPLASH_SCREEN = "SplashScreen";
        public static final String TO_REAL_MADRID_PASS = "REALMADRIDPASS";
        public static final String TO_MEMBER_HOME = "MemberHome";
        public static final String TO_STORE = "VirtualStore";
        public static final String TO_VIEW_VIRTUAL_TICKET = "VirtualTicket";
        public static final String TO_BADGES = "Badges";
        public static final String TO_INBOX = "Inbox";
        public static final String TO_INBOX_DETAIL = "Inbox_Detail";
        public static final String TO_MADRIDISTA_HOME = "MadridistasHome";
        public static final String TO_CHECK_INS = "CheckIns";
        public static final String TO_USER_PROFILE = "UserProfile";
        public static final String TO_NEWS_DETAIL = "NewsDetail";
        public static final String TO_FAN_CONNECT_HOME = "FanConnectHome";
        public static final String TO_FAN_CONNECT_STORE = "FanConnectStore";
        public static final String TO_EXTERNAL_APP = "ExternalApp";
        public static final String TO_FORGOT_PASSWORD = "ResetPassword";
        public static final String TO_CHANGE_PASSWORD = "ChangePassword";
        public static final String TO_VIEW_WEBVIEW = "WebView";
        public static final String TO_NEW_USER_INFO = "NewUserInfo";
        public static final String TO_PERSONAL_AREA = "PersonalArea";
        public static final String TO_LOCAL_ACCOUNT_SIGN_IN = "LocalAccountSignIn";
        public static final String TO_VGDETAIL = "VGDetail";
        public static final String TO_PLAYER = "Player";
        public static final String TO_PAYPAL_INFO = "PaypalInfo";
        /**
         * TO_SYSTEM has the same text as Origin.FROM_SYSTEM.
         */
        public static final String TO_SYSTEM = "System";
    }

    /*******************************************************/
    /** ORIGINS ***************************/
    /*******************************************************/

    public static class Origin {
        public static final String FROM_VG_DETAIL = "VGDetail";
        public static final String FROM_VIEW_HOME = "Home";
        /**
         * FROM_VIEW_SETTINGS and FROM_SETTINGS are both "ApplicationSettings", so either name logs
         * the same FromView.
         */
        public static final String FROM_VIEW_SETTINGS = "ApplicationSettings";
        public static final String FROM_SETTINGS = "ApplicationSettings";
        public static final String FROM_VIEW_NOTIFICATION_SETTINGS = "ApplicationNotificationSettings";
        public static final String FROM_VIEW_CALENDAR = "Calendar";
        public static final String FROM_VIEW_CLASSIFICATION = "Classification";
        public static final String FROM_VIEW_NEWS = "News";
        public static final String FROM_VIEW_SOCIAL_PROFILE = "SocialProfile";
        public static final String FROM_VIEW_PUBLIC_PROFILE = "PublicProfile";
        /**
         * FROM_VIEW_FRIENDS shares the text "SocialProfile" with FROM_VIEW_SOCIAL_PROFILE and with
         * the view constant FRIENDS.
         */
        public static final String FROM_VIEW_FRIENDS = "SocialProfile";
        public static final String FROM_VIEW_FRIENDS_REQUEST = "FriendsRequests";
        public static final String FROM_VIEW_VIRTUAL_TICKET = "VirtualTicket";
        public static final String FROM_VIEW_QR_CODE = "ViewMemberQRCode";
        public static final String FROM_LINK_POSSIBLE_MADRIDISTA = "LinkPossibleMadridista";
        public static final String FROM_MADRIDISTA = "MadridistaLink";
        public static final String FROM_SPLASH = "SplashScreen";
        public static final String FROM_PERSONAL_AREA = "PersonalArea";
        public static final String FROM_RM_TV = "RMTVView";
        public static final String FROM_INBOX = "Inbox";
        public static final String FROM_INBOX_DETAIL = "Inbox_Detail";
        public static final String FROM_CHECK_INS = "CheckIns";
        public static final String FROM_BADGES = "Badges";
        public static final String FROM_STORE = "VirtualStore";
        public static final String FROM_MEMBER_HOME = "MemberHome";
        public static final String FROM_MEMBER_LINK = "MemberLink";
        public static final String FROM_MEMBER_SEAT_LIST = "GiveSeatList";
        public static final String FROM_MEMBER_SELECT_TYPE = "SelectRMMember";
        public static final String FROM_UPDATE_PHOTO_MEMBER = "UpdatePhotoMember";
        public static final String FROM_NEW_MADRIDISTA = "NewMadridistaView";
        public static final String FROM_MADRIDISTAS_CONFIRMATION = "MadridistaConfirmation";
        public static final String FROM_VIDEOS = "Videos";
        public static final String FROM_MADRIDISTA_HOME = "MadridistasHome";
        public static final String FROM_NEWS_DETAIL = "NewsDetail";
        public static final String FROM_SYSTEM = "System";
        public static final String FROM_AUTHORIZATION = "Authorization";
        public static final String FROM_USER_PROFILE = "UserProfile";
        public static final String FROM_FORGOT_PASSWORD = "ResetPassword";
        public static final String FROM_NEW_USER_INFO = "NewUserInfo";
        public static final String FROM_PLAYER = "Player";
        /**
         * FROM_SOCIAL has the same text as Section.SECTION_SOCIAL, so the value reads the same
         * whether it is logged as a view or as a section.
         */
        public static final String FROM_SOCIAL = "Social";
        public static final String FROM_PLAYER_VIDEO = "PlayerVideo";
        /**
         * Its text differs from the view constant MADRIDISTAS_SIGN_UP, whose origin counterpart is
         * FROM_NEW_MADRIDISTA. The two origins therefore log different FromView values.
         */
        public static final String FROM_MADRIDISTA_SIGN_UP = "MadridistasSingUp";
        public static final String FROM_PLAYER_CARD = "PlayerCards";
        public static final String FROM_LOCAL_ACCOUNT_SIGN_IN = "LocalAccountSignIn";
        public static final String FROM_LOCAL_ACCOUNT_SIGN_UP = "LocalAccountSignUp";
        public static final String FROM_VG_PACK_DETAIL = "Video_PackDetail";
        public static final String FROM_SEND_GIFT = "SendGift";
    }

    /*******************************************************/
    /** SUBSECTIONS ***************************/
    /*******************************************************/

    public static class Subsection {
        /**
         * These are short filter codes for a subsection slot, for example the toSubsection
         * argument of trackBusinessNavigation, where they end up as ToSubsection. They are logged
         * verbatim.
         */
        public static final String SUB_SECTION_MATCH_AREA_BASKET_TIMELINE_FILTER_ALL = "ALL";
        public static final String SUB_SECTION_MATCH_AREA_BASKET_TIMELINE_FILTER_C1 = "C1";
        public static final String SUB_SECTION_MATCH_AREA_BASKET_TIMELINE_FILTER_C2 = "C2";
        public static final String SUB_SECTION_MATCH_AREA_BASKET_TIMELINE_FILTER_C3 = "C3";
        public static final String SUB_SECTION_MATCH_AREA_BASKET_TIMELINE_FILTER_C4 = "C4";
        public static final String SUB_SECTION_MATCH_AREA_BASKET_TIMELINE_FILTER_EXTRA = "EXTRA";
    }

    /*******************************************************/
    /** SECTIONS ***************************/
    /*******************************************************/
    public static class Section {
        /**
         * Section values fill the fromSection and toSection arguments and end up in FromSection,
         * ToSection and, for the target, NavigationSection. Several equal view names:
         * SECTION_CF_CLASSIFICATION and CLASSIFICATION are both "Classification", and
         * SECTION_MATCH_AREA_VIDEOS, SECTION_HOME_PH_VIDEOS and VIDEOS are all "Videos". Section
         * and view columns can therefore hold identical text.
         */
        public static final String SECTION_HOME_PH_NEW_SINGLE = "NewSingle";
        public static final String SECTION_HOME_PH_VIDEO_SINGLE = "VideoSingle";
        public static final String SECTION_HOME_PH_VIDEOS = "Videos";
        public static final String SECTION_HOME_PH_NEWS = "News";
        public static final String SECTION_CF_CLASSIFICATION = "Classification";
        public static final String SECTION_CF_MATCH_FINDER = "MatchFinder";
        public static final String SECTION_CF_FIXTURES = "Fixtures";
        public static final String SECTION_STORE = "Store";
        public static final String SECTION_MATCH_AREA_FEEDS = "Feeds";
        public static final String SECTION_MATCH_AREA_STATS = "Stats";
        public static final String SECTION_MATCH_AREA_DIRECT = "Direct";
        public static final String SECTION_MATCH_AREA_VIDEOS = "Videos";
        public static final String SECTION_MORE_INFO = "MoreInfo";
        public static final String SECTION_SOCIAL = "Social";
        public static final String SECTION_PROFILE = "Profile";
        public static final String SECTION_SOCIAL_CHATS = "Chat";
        public static final String SECTION_SOCIAL_FEEDS = "Feed";
        public static final String SECTION_SOCIAL_FRIENDS = "Friends";
        public static final String SECTION_MAIL = "Mail";
        public static final String SECTION_USERINBOX = "UserInbox";
        public static final String SECTION_USER = "User";
        public static final String SECTION_VS_VG = "VirtualGoods";
        /**
         * SECTION_DISTANCE and SECTION_RECENT_FIRST are written in upper case with underscores.
         * Like any Java string they are compared case-sensitively.
         */
        public static final String SECTION_DISTANCE = "DISTANCE";
        public static final String SECTION_RECENT_FIRST = "RECENT_FIRST";
    }

    /*******************************************************/
    /** TRIGGERED BY  ***************************/
    /*******************************************************/
    public static class Trigger {
        /**
         * Trigger values go into TriggeredBy. trackBusinessNavigation drops the event when the
         * shared transaction has no trigger. Before each stateful navigation, one of these values,
         * or any other non-empty string, has to be installed through setTriggeredBy, setTrigger or
         * swapTransaction.
         */
        public static final String TRIGGERED_BY_VIRTUAL_GOOD_DETAIL = "VGDetail";
        public static final String TRIGGERED_BY_BUY_COINS = "BuyCoins";
        /**
         * swapTransaction installs this value. That is what lets a navigation tracked right after
         * a swap pass the non-empty trigger check.
         */
        public static final String TRIGGERED_BY_BACK = "Back";
        public static final String TRIGGERED_BY_NEW_USER_NEEDS_FULFILL_INFO = "NewUserNeedsFulfillInfo";
        public static final String TRIGGERED_BY_INTERNAL = "Internal";
        public static final String TRIGGERED_BY_MATCH_FINDER_BUY_TICKETS = "MatchFinderBuyTicket";
        public static final String TRIGGERED_BY_MATCH_FINDER_MATCH_AREA = "MatchFinderMatchArea";
        public static final String TRIGGERED_BY_MATCH_FINDER_TEAM_SELECTED = "MatchFinderTeamSelected";
        public static final String TRIGGERED_BY_OPEN_APP = "OpenApp";
        public static final String TRIGGERED_BY_CALENDAR_CARD_MODE_SELECTED = "CalendarCardModeSelected";
        public static final String TRIGGERED_BY_CALENDAR_MONTH_MODE_SELECTED = "CalendarMonthModeSelected";
        public static final String TRIGGERED_BY_CALENDAR_SUBSCRIBE = "CalendarSubscribe";
        public static final String TRIGGERED_BY_CALENDAR_ADD_SINGLE_EVENT = "CalendarAddSingleEvent";
        public static final String TRIGGERED_BY_CALENDAR_DETAIL_SPONSOR = "CalendarDetailSponsor";
        public static final String TRIGGERED_BY_EXTERNAL_LINK = "ExternalLink";
        public static final String TRIGGERED_BY_YOU = "You";
        public static final String TRIGGERED_BY_MULTIPLE_NEWS = "NEWS_MULTIPLE_ViewAll";
        public static final String TRIGGERED_BY_MULTIPLE_NEWS_DETAIL = "NEWS_MULTIPLE_Detail";
        public static final String TRIGGERED_BY_NEWS_IMAGE = "News_Image";
        public static final String TRIGGERED_BY_NEWS_VIDEO = "News_Video";
        public static final String TRIGGERED_BY_NEWS_DETAIL = "News_Detail";
        public static final String TRIGGERED_BY_PULL_TO_REFRESH = "PullToRefresh";
        public static final String TRIGGERED_BY_PLAY_VIDEO = "PlayVideo";
        /**
         * Values that begin or end with an underscore hold one fragment of a trigger. Examples are
         * this one, TRIGGERED_BY_SUFFIX_TWEET, TRIGGERED_BY_PREFIX_MAIN_MENU,
         * TRIGGERED_BY_PREFIX_NAVBAR and TRIGGERED_BY_GAMES. No method in this class joins them
         * with another part, so passing one alone logs just the fragment.
         */
        public static final String TRIGGERED_BY_PREFIX_STATUS = "Status_";
        public static final String TRIGGERED_BY_SELECT_SPORT = "SelectSport";
        public static final String TRIGGERED_BY_RETWEET = "Retweet";
        public static final String TRIGGERED_BY_VIEW_ON_TWITTER = "ViewOnTwitter";
        public static final String TRIGGERED_BY_SOCIAL_TWEET = "SOCIAL_Tweet";
        public static final String TRIGGERED_BY_SUFFIX_TWEET = "_Tweet";
        public static final String TRIGGERED_BY_PREFIX_MAIN_MENU = "MainMenu_Menus_";
        public static final String TRIGGERED_BY_PREFIX_NAVBAR = "NavBar_";
        public static final String TRIGGERED_BY_CLOSE_APP = "CloseApp";
        public static final String TRIGGERED_BY_CLOSE_QR_CODE = "CloseMemberQRCode";
        public static final String TRIGGERED_BY_SETTINGS = "Settings";
        public static final String TRIGGERED_BY_GDPR_MAIL_CLICK = "GdprMailClick";
        public static final String TRIGGERED_BY_DATA_PROTECTION = "DataProtection";
        public static final String TRIGGERED_BY_CHECKIN_OPTIONS = "SelectCheckInOptions";
        public static final String TRIGGERED_BY_CLOSE_SESSION = "CloseSession";
        public static final String TRIGGERED_BY_VIRTUAL_STORE = "VirtualStore";
        public static final String TRIGGERED_BY_INBOX = "Inbox";
        public static final String TRIGGERED_BY_GAMES = "Games_";
        public static final String TRIGGERED_BY_LINK_MADRIDISTA = "LinkMadridista";
        public static final String TRIGGERED_VIEW_MEMBER_CARD = "ViewMemberCard";
        public static final String TRIGGERED_RESET_PASSWORD_LOCAL_ACCOUNT = "ResetPasswordLocalAccount";
        public static final String TRIGGERED_RESET_PASSWORD_MEMBER = "ResetPasswordMembers";
        public static final String TRIGGERED_RESET_PASSWORD_PAID_FAN = "ResetPasswordMadridistas";
        public static final String TRIGGERED_BY_CHANGE_LANGUAGE = "ChangeLanguage";
        public static final String TRIGGERED_BY_CHANGE_PASSWORD = "ChangePassword";
        public static final String TRIGGERED_BY_AUTHORIZATION_REQUIRED = "AuthorizationRequired";
        public static final String TRIGGERED_BY_SHARE_NATIVE = "ShareNative";
        public static final String TRIGGERED_BY_VIEW_FRIEND_PROFILE = "ViewFriendProfile";
        public static final String TRIGGERED_BY_ADD_MADRIDISTA_OR_MEMBER = "AddMadridistaOrMember";
        public static final String TRIGGERED_BY_ADD_CONTENT_FAVORITE = "AddContentFavorite";
        public static final String TRIGGERED_BY_DELETE_CONTENT_FAVORITE = "DeleteContentFavorite";
        public static final String TRIGGERED_BY_VIRTUAL_STORE_PLACEHOLDER = "Gamification_VirtualStore";
        public static final String TRIGGERED_BY_VIRTUAL_WORLD_PLACEHOLDER = "Gamification_VirtualWorld";
        public static final String TRIGGERED_BY_FAN_CONNECT_PLACEHOLDER = "Gamification_FanConnect";
        public static final String TRIGGERED_BY_OPEN_CHAT = "OpenChat";
        public static final String TRIGGERED_BY_OPEN_MADRIDISTA = "OpenMadridistas";
        public static final String TRIGGERED_BY_GIVE_SEAT = "GiveSeat";
        public static final String TRIGGERED_BY_ADVERTISEMENT = "ADVERTISEMENT";
        /**
         * It has the same text as AdType.AD_TYPE_AD_MULTIPLE, so a trigger value and an ad type
         * value cannot be told apart by text.
         */
        public static final String TRIGGERED_BY_ADVERTISEMENT_MULTIPLE = "AD_MULTIPLE";
        public static final String TRIGGERED_BY_RECOVER_SEAT = "RecoverSeat";
        public static final String TRIGGERED_BY_FAVORITE = "Favorite";
        public static final String TRIGGERED_BY_REAL_MADRID_PASS_PH = "RMPassPlaceHolder";
        public static final String TRIGGERED_BY_DEEPLINKING_PLACEHOLDER = "DeeplinkingPlaceholder";
        public static final String TRIGGERED_BY_PUSH_NOTIFICATION = "PushNotification";
        public static final String TRIGGERED_BY_CHECKIN_SELECTED = "CheckIn_Selected";
        public static final String TRIGGERED_BY_PLAYER_CARD = "PlayerCard";
        public static final String TRIGGERED_BY_LINK_MADRIDISTA_FAILED = "LinkMadridistaFailed";
        public static final String TRIGGERED_BY_LINK_MADRIDISTA_SUCCESS = "LinkMadridistaSuccess";
        public static final String TRIGGERED_BY_LINK_MADRIDISTA_NO_ASK_AGAIN = "LinkMadridistaNoAskAgain";
        public static final String TRIGGERED_BY_LINK_MADRIDISTA_CANCEL = "LinkMadridistaCancel";
        public static final String TRIGGERED_BY_MADRIDISTAS_BANNER = "Madridistas_Banner";
        public static final String TRIGGERED_BY_PRIVACY_TERMS_OF_SERVICE = "TermsOfServiceClick";
        public static final String TRIGGERED_BY_PRIVACY_POLICY_CLICK = "PrivacyPolicyClick";
        public static final String TRIGGERED_BY_CLASSIFICATION_TAB = "Classification_Tab";
        public static final String TRIGGERED_BY_PLAYERCARD_TAB = "PlayerCard_Tab";
        public static final String TRIGGERED_BY_MADRIDISTA_REQUEST_PIN = "MadridistaRequestPin_";
        public static final String TRIGGERED_BY_MADRIDISTA_RECOVER_PWD = "RecoverPassword";
        public static final String TRIGGERED_BY_NOTIFICATIONS = "Notifications";
        public static final String TRIGGERED_BY_CLASSIFICATION_WEEK_SELECTED = "Classification_WeekSelected";
        public static final String TRIGGERED_BY_CLASSIFICATION_MATCH_AREA = "Classification_MatchArea";
        public static final String TRIGGERED_BY_CLASSIFICATION_BUY_TICKET = "Classification_BuyTicket";
        public static final String TRIGGERED_BY_PERSONAL_AREA_CHANGE_AVATAR_GALLERY = "ChangeAvatarFromGallery";
        public static final String TRIGGERED_BY_PERSONAL_AREA_CHANGE_AVATAR_CAMERA = "ChangeAvatarFromCamera";
        public static final String TRIGGERED_BY_PERSONAL_AREA_VIRTUAL_STORE = "VirtualStoreClicked";
        public static final String TRIGGERED_BY_PERSONAL_AREA_VIRTUAL_GOODS = "VirtualGoodsClicked";
        public static final String TRIGGERED_BY_MATCH_AREA_TAB = "VirtualTicket_Tab";
        public static final String TRIGGERED_BY_MATCH_AREA_SHOW_FEEDS = "ShowFeeds";
        public static final String TRIGGERED_BY_MATCH_AREA_SHOW_DIRECT = "ShowDirect";
        public static final String TRIGGERED_BY_MATCH_AREA_SHOW_LINE_UP = "ShowLineup";
        public static final String TRIGGERED_BY_MATCH_AREA_HIDE_DIRECT = "HideDirect";
        public static final String TRIGGERED_BY_MATCH_AREA_SELECTED_STATS = "SelectedStats";
        public static final String TRIGGERED_BY_MATCH_AREA_HIDE_CAMERAS_MAP = "HideCamerasMap";
        public static final String TRIGGERED_BY_MATCH_AREA_SHOW_CAMERAS_MAP = "ShowCamerasMap";
        public static final String TRIGGERED_BY_MATCH_AREA_HIGHLIGHTS_FILTER_HIGHLIGHTS = "HighLights";
        public static final String TRIGGERED_BY_MATCH_AREA_HIGHLIGHTS_FILTER_FULL_MATCH = "FullMatch";
        public static final String TRIGGERED_BY_MATCH_AREA_HIGHLIGHTS_FILTER_INTERVIEWS = "Interviews";
        public static final String TRIGGERED_BY_MATCH_AREA_HIGHLIGHTS_FILTER_SUMMARY = "Summary";
        public static final String TRIGGERED_BY_MATCH_AREA_CHANGED_TIMELINE_FILTER = "ChangedTimelineFilter";
        public static final String TRIGGERED_BY_MATCH_AREA_CAROUSEL = "MatchCarousel";
        public static final String TRIGGERED_BY_RESET_PASSWORD = "ResetPasswordClick";
        public static final String TRIGGERED_BY_RESET_PASSWORD_CONTINUE = "ResetPasswordContinue";
        public static final String TRIGGERED_BY_RESET_PASSWORD_CANCEL = "ResetPasswordCancel";
        public static final String TRIGGERED_BY_EDIT_PROFILE = "EditProfile";
        public static final String TRIGGERED_BY_EDIT_AVATAR = "EditAvatar";
        public static final String TRIGGERED_BY_SAVE_PROFILE = "SaveMoreInfo";
        public static final String TRIGGERED_BY_OPEN_CONDITIONS = "OpenSeeConditions";
        public static final String TRIGGERED_BY_FEED_ACTION = "FeedAction";
        public static final String TRIGGERED_BY_FEED_ACTION_BUY_TICKET = "FeedAction_BuyTicket";
        public static final String TRIGGERED_BY_FEED_ACTION_MATCH_AREA = "FeedAction_MatchArea";
        public static final String TRIGGERED_BY_FRIENDS_GAMIFICATION_VIEW_ALL = "FriendsGamification_ViewAll";
        public static final String TRIGGERED_BY_ACCEPT_FRIEND_REQUEST = "AcceptFriendRequest";
        public static final String TRIGGERED_BY_SEND_FEEDBACK = "SendFeedbackEmail";
        public static final String TRIGGERED_BY_REVIEW_FRIENDS_REQUEST = "ReviewFriendsRequest";
        public static final String TRIGGERED_BY_REMOVE_FRIEND = "RemoveFriend";
        public static final String TRIGGERED_BY_SENT_FRIEND_INVITATION = "SentFriendInvitation";
        public static final String TRIGGERED_BY_SENT_SOCIAL_FRIEND_INVITATION_FACEBOOK = "SentSocialFriendInvitationFacebook";
        public static final String TRIGGERED_BY_SENT_SOCIAL_FRIEND_INVITATION_OTHER = "SentSocialFriendInvitationOther";
        public static final String TRIGGERED_BY_REJECT_FRIEND_REQUEST = "RejectFriendRequest";
        public static final String TRIGGERED_BY_LINKING_MADRIDISTA = "LinkingMadridista";
        public static final String TRIGGERED_BY_LINKING_MEMBER = "LinkingMember";
        public static final String TRIGGERED_BY_VG_GET_IT = "VGGetIt";
        public static final String TRIGGERED_BY_SEARCH_USER = "SearchUser";
        public static final String TRIGGERED_BY_NO_COINS_BUY_COINS = "NoCoins_BuyCoins";
        public static final String TRIGGERED_BY_SOCIAL_PROFILE_TAB = "SocialProfile_Tab";
        public static final String TRIGGERED_BY_REMINDER_ACTIVATED = "ReminderActivated";
        public static final String TRIGGERED_BY_REMINDER_DEACTIVATED = "ReminderDeactivated";
        public static final String TRIGGERED_BY_SOCIAL_MODE_INFO_CONTINUE = "SocialModeInfoContinue";
        public static final String TRIGGERED_BY_REQUEST_FRIEND_SUGGESTION_FACEBOOK = "RequestFriendSuggestionFacebook";
        public static final String TRIGGERED_BY_SEND_GIFT = "SendGiftToFriend";
        public static final String TRIGGERED_BY_AUTHORIZATION_GOOGLE = "AuthorizationGoogle";
        public static final String TRIGGERED_BY_AUTHORIZATION_FACEBOOK = "AuthorizationFacebook";
        public static final String TRIGGERED_BY_LOGIN_OK = "LoginOK";
        public static final String TRIGGERED_BY_LOGIN_MADRIDISTA_LINK = "LoginMadridista_Link";
        public static final String TRIGGERED_BY_LOCAL_ACCOUNT_SIGN_IN = "LocalAccountSignInClicked";
        public static final String TRIGGERED_BY_LOCAL_ACCOUNT_SIGN_IN_LOGIN = "LocalAccountSignInLogin";
        public static final String TRIGGERED_BY_LOCAL_ACCOUNT_SIGN_UP = "LocalAccountSignUpClicked";
        public static final String TRIGGERED_BY_LOCAL_ACCOUNT_SIGN_UP_CREATE = "LocalAccountSignUpCreate";
        /**
         * The three values ending in an underscore are fragments like the status and navbar
         * prefixes. TRIGGERED_BY_MADRIDISTA_MAIN_VIEW_CARD and
         * TRIGGERED_BY_MADRIDISTA_MAIN_MY_DATA are complete strings that start with the text of
         * TRIGGERED_BY_MADRIDISTA_MAIN.
         */
        public static final String TRIGGERED_BY_MADRIDISTA_SECONDARY_CIRCULAR = "MadridistasSecondaryCircularButtons_";
        public static final String TRIGGERED_BY_MADRIDISTA_MAIN = "MadridistasMainSection_";
        public static final String TRIGGERED_BY_MADRIDISTA_MAIN_CIRCULAR = "MadridistasMainCircularButtons_";
        public static final String TRIGGERED_BY_MADRIDISTA_MAIN_VIEW_CARD = "MadridistasMainSection_VIEWCARD";
        public static final String TRIGGERED_BY_MADRIDISTA_MAIN_MY_DATA = "MadridistasMainSection_MYDATA";
        public static final String TRIGGERED_BY_MADRIDISTA_REQUEST_PIN_FAILED = "MadridistaRequestPinFailed";
        public static final String TRIGGERED_BY_MADRIDISTA_PAYMENT_ERROR = "MadridistasPaymentError";
        public static final String TRIGGERED_BY_GIVE_SEAT_FAILED = "GiveSeatFailed";
        public static final String TRIGGERED_BY_GAMES_SWIPE = "NEXT_GAMES_Swipe";
        public static final String TRIGGERED_BY_GAMES_MATCH_AREA = "NEXT_GAMES_MatchArea";
        public static final String TRIGGERED_BY_GAMES_BUY_TICKET = "NEXT_GAMES_BuyTicket";
        public static final String TRIGGERED_BY_REQUEST_PIN_FAILED = "RequestPinFailed";
        public static final String TRIGGERED_BY_REQUEST_PIN = "RequestPin";
        public static final String TRIGGERED_BY_SEND_MEMBER_PHOTO_FAILED = "SendMemberPhotoFailed";
        public static final String TRIGGERED_BY_MEMBER = "Member";
        public static final String TRIGGERED_BY_UPDATE_MEMBER_PHOTO = "UpdateMemberPhoto";
        public static final String TRIGGERED_BY_SEND_MEMBER_PHOTO = "SendMemberPhoto";
        public static final String TRIGGERED_BY_LINK_MEMBER_FAILED = "LinkMemberFailed";
        public static final String TRIGGERED_BY_LINK_MEMBER = "LinkMember";
        public static final String TRIGGERED_BY_RECOVER_SEAT_FAILED = "RecoverSeatFailed";
        public static final String TRIGGERED_BY_GIVE_SEAT_INFO = "GiveSeatInformation";
        public static final String TRIGGERED_BY_STATUS_SELECTED = "GiveSeat_StatusSelected";
        public static final String TRIGGERED_BY_NEW_MADRIDISTA_BUTTON = "NewMadridista_Button";
        public static final String TRIGGERED_BY_MADRIDISTA_AREA_BUTTON = "MadridistaArea_Button";
        public static final String TRIGGERED_BY_MADRIDISTA_PAYMENT_BUTTON = "MadridistaPayment_Button";
        public static final String TRIGGERED_BY_POSSIBLE_FAN_BUTTON = "PossiblePaidFan_Button";
        public static final String TRIGGERED_BY_VG_CATEGORY = "ViewVGCategory";
        public static final String TRIGGERED_BY_VG_CATEGORY_SELECTED = "ViewVGCategory_Selected";
        public static final String TRIGGERED_BY_VG_DETAIL = "ViewVGDetail";
        public static final String TRIGGERED_BY_VG_GET_IT_CANCEL = "VGGetIt_Cancel";
        public static final String TRIGGERED_BY_SEND_PURCHASE_HISTORY = "SendPurchaseHistory";
        public static final String TRIGGERED_BY_LEGAL_WARNING_CLICK = "LegalWarningClick";
        public static final String TRIGGERED_BY_LEGAL_WARNING = "LegalWarning";
        public static final String TRIGGERED_BY_SPONSOR_INFO_CLICK = "SponsorInfoClick";
        public static final String TRIGGERED_BY_START_SEND_GIFT = "StartSendGift";
        public static final String TRIGGERED_BY_PH_NEW_SINGLE = "NEW_SINGLE";
        public static final String TRIGGERED_BY_PH_CF_CLASSIFICATION = "CLASSIFICATION_AND_FIXTURES_Classification";
        public static final String TRIGGERED_BY_PH_CF_CALENDAR_BUY_TICKET = "CLASSIFICATION_AND_FIXTURES_Calendar_BuyTicket";
        public static final String TRIGGERED_BY_PH_CF_CALENDAR_MATCH_AREA = "CLASSIFICATION_AND_FIXTURES_Calendar_MatchArea";
        public static final String TRIGGERED_BY_PH_PURCHASE_VG = "PURCHASE_VIRTUALGOOD_ViewAll";
        public static final String TRIGGERED_BY_PH_PURCHASE_DETAIL = "PURCHASE_VIRTUALGOOD_Detail";
        public static final String TRIGGERED_BY_SELECT_BADGE_CATEGORY = "SelectBadgesCategory";
        public static final String TRIGGERED_BY_GATHER_PAYPAL_INFO = "GatherPaypalInfo_Button";
        public static final String TRIGGERED_BY_APPINBOX_DETAIL = "AppInbox_Detail";
        public static final String TRIGGERED_BY_VIRTUAL_OFFICE = "VirtualOffice";
        public static final String TRIGGERED_BY_USERINBOX_DETAIL = "UserInbox_Detail";
        public static final String TRIGGERED_BY_STORE_REVIEW = "StoreReview";
        public static final String TRIGGERED_BY_VIDEO_GET_IT_CANCEL = "VideoPackGetIt_Cancel";

    }

    /*******************************************************/
    /** PARAMS ***************************/
    /*******************************************************/
    public static class Params {
        /**
         * Params values go into a params slot and are logged verbatim, as FromParams or ToParams
         * depending on which argument receives them. PARAMS_LOGIN_OK_GOOGLE and
         * PARAMS_LOGIN_OK_FACEBOOK pair by name with Trigger.TRIGGERED_BY_LOGIN_OK.
         */
        public static final String PARAMS_NOTIFICATION_GLOBAL = "Global";
        public static final String PARAMS_LOGIN_OK_GOOGLE = "Google";
        public static final String PARAMS_LOGIN_OK_FACEBOOK = "Facebook";
    }

    /**AD TYPES**/
    public static class AdType{
        /**
         * trackBusinessAdImpression accepts this or any other string as adType and stores it under
         * AdType, replacing null with "".
         */
        public static final String AD_TYPE_AD_MULTIPLE = "AD_MULTIPLE";
    }

    /**VIDEO TYPES**/
    public static class VideoType {
        /**
         * Each of the five video methods below writes one of these as VideoType under the one
         * shared MDP_VIDEO event name. Apart from the set of keys each method fills, this value is
         * what separates the five kinds of play within that event name.
         */
        public static final String VIDEO_TYPE_ADVERTISEMENT = "Advertisement";
        public static final String VIDEO_TYPE_COMPACT_CONTENT = "CompactContent";
        public static final String VIDEO_TYPE_INTERNAL = "Internal";
        public static final String VIDEO_TYPE_SUBSCRIPTION = "Subscription";
        public static final String VIDEO_TYPE_URL = "URL";
    }

    /**CURRENT NAVIGATION TRANSACTION**/
    private static BINavigationTransaction navigationTransaction = new BINavigationTransaction();

    /**
     * Completes and sends the stateful navigation. The four to-arguments are written into both the
     * event map and the shared transaction, while the from-values and the trigger are read back
     * from the transaction as set earlier. Example: after setTriggeredBy("Back", "Home", null,
     * null, null, null), calling trackBusinessNavigation("Calendar", null, null, null) sends
     * ToView and MessageEvent "Calendar", empty ToSection, NavigationSection, ToSubsection and
     * ToParams, FromView "Home" and TriggeredBy "Back".
     */
    public static void trackBusinessNavigation(String toView,
                                               String toSection,
                                               String toSubsection,
                                               String toParams) {
        Map<String, String> eventProperties = new HashMap<String, String>();

        // Nulls become empty strings before they are stored. The transaction therefore keeps ""
        // rather than null, and a later swapTransaction copies "" into the from-side.
        if (toView == null) {
            toView = "";
        }

        eventProperties.put(EventProperties.MDP_TO_VIEW, toView);
        // MessageEvent duplicates ToView, and NavigationSection below duplicates ToSection.
        // trackBusinessNavigationAtOnce fills both pairs the same way.
        eventProperties.put(EventProperties.MDP_MESSAGE_EVENT, toView);
        // Keeping each to-value in the transaction is what lets swapTransaction later turn the
        // current target into the next origin.
        navigationTransaction.setToView(toView);

        if (toSection == null) {
            toSection = "";
        }

        eventProperties.put(EventProperties.MDP_TO_SECTION, toSection);
        eventProperties.put(EventProperties.MDP_NAVIGATION_SECTION, toSection);
        navigationTransaction.setToSection(toSection);

        if (toSubsection == null) {
            toSubsection = "";
        }

        eventProperties.put(EventProperties.MDP_TO_SUBSECTION, toSubsection);
        navigationTransaction.setToSubsection(toSubsection);

        if (toParams == null) {
            toParams = "";
        }

        eventProperties.put(EventProperties.MDP_TO_PARAMS, toParams);
        navigationTransaction.setToParams(toParams);

        // The from-side and the trigger skip the null-to-empty step used for the to-side. The map
        // holds exactly what the transaction's getters return.
        eventProperties.put(EventProperties.MDP_TRIGGERED_BY, navigationTransaction.getTriggeredBy());
        eventProperties.put(EventProperties.MDP_FROM_VIEW, navigationTransaction.getFromView());
        eventProperties.put(EventProperties.MDP_FROM_SECTION, navigationTransaction.getFromSection());
        eventProperties.put(EventProperties.MDP_FROM_SUBSECTION, navigationTransaction.getFromSubsection());
        eventProperties.put(EventProperties.MDP_FROM_PARAMS, navigationTransaction.getFromParams());
        eventProperties.put(EventProperties.MDP_FROM_POSITION, navigationTransaction.getFromPosition());


        // With no trigger set, whether null or empty, nothing is sent to InsightLogger and only a
        // debug line is written. The to-values above have already been stored in the transaction
        // regardless.
        if (navigationTransaction != null
                && navigationTransaction.getTriggeredBy() != null
                && !navigationTransaction.getTriggeredBy().isEmpty()) {
            // Navigation, ad and video events all pass "Business" as both category strings. The
            // purchase, error and EVS info events use "Technical".
            InsightLogger.getInstance().trackEvent(EventProperties.MDP_NAVIGATION, "Business", "Business", eventProperties);

            logProperties(EventProperties.MDP_NAVIGATION, eventProperties);

        } else {
            Logger.getInstance().d("AppInsightsEventTracker", "Trigger must not be empty neither null");
        }
        // The trigger is cleared after every call, whether the event was sent or not. A second
        // trackBusinessNavigation without a fresh setTriggeredBy, setTrigger or swapTransaction is
        // therefore skipped. The from-values and to-values stay in place for swapTransaction to
        // reuse.
        navigationTransaction.setTriggeredBy(null);
    }

    /**
     * Unpacks a prepared InsightsNavigationTransaction into the ten-argument overload. The
     * parameter shares its name with the static field and shadows it, so the getters read the
     * argument and the shared transaction is neither read nor changed. A null argument throws
     * NullPointerException at the first getter.
     */
    public static void trackBusinessNavigationAtOnce(InsightsNavigationTransaction navigationTransaction) {
        trackBusinessNavigationAtOnce(navigationTransaction.getTriggeredBy(), navigationTransaction.getFromView(), navigationTransaction.getFromSection(),
                navigationTransaction.getFromSubsection(), navigationTransaction.getFromParams(), navigationTransaction.getFromPosition(), navigationTransaction.getToView(),
                navigationTransaction.getToSection(), navigationTransaction.getToSubsection(), navigationTransaction.getToParams());
    }

    /**
     * Sends a navigation event built only from its arguments, with no trigger check, so a missing
     * trigger is sent as an empty TriggeredBy. Nulls become empty strings. Example: triggeredBy
     * "OpenApp", fromView "SplashScreen", fromSection "Main", toView "" and toSection "News" give
     * ToView and MessageEvent "SplashScreen", and ToSection and NavigationSection "Main". The
     * toSection "News" is dropped.
     */
    public static void trackBusinessNavigationAtOnce(String triggeredBy,
                                                     String fromView,
                                                     String fromSection,
                                                     String fromSubsection,
                                                     String fromParams,
                                                     String fromPosition,
                                                     String toView,
                                                     String toSection,
                                                     String toSubsection,
                                                     String toParams) {


        Map<String, String> eventProperties = new HashMap<String, String>();
        eventProperties.put(EventProperties.MDP_FROM_VIEW, fromView != null ? fromView : "");
        eventProperties.put(EventProperties.MDP_FROM_PARAMS, fromParams != null ? fromParams : "");
        eventProperties.put(EventProperties.MDP_TO_PARAMS, toParams != null ? toParams : "");
        eventProperties.put(EventProperties.MDP_TO_SUBSECTION, toSubsection != null ? toSubsection : "");
        eventProperties.put(EventProperties.MDP_FROM_SECTION, fromSection != null ? fromSection : "");
        eventProperties.put(EventProperties.MDP_FROM_SUBSECTION, fromSubsection != null ? fromSubsection : "");
        eventProperties.put(EventProperties.MDP_FROM_POSITION, fromPosition != null ? fromPosition : "");
        eventProperties.put(EventProperties.MDP_TRIGGERED_BY, triggeredBy != null ? triggeredBy : "");

        // When toView is null or empty, the target falls back to the origin for view and section
        // only. ToSubsection and ToParams keep their own arguments, so a same-view event can carry
        // a subsection different from FromSubsection.
        if ((toView == null || toView.isEmpty())) {
            eventProperties.put(EventProperties.MDP_TO_VIEW, fromView != null ? fromView : "");
            eventProperties.put(EventProperties.MDP_TO_SECTION, fromSection != null ? fromSection : "");
        } else {
            eventProperties.put(EventProperties.MDP_TO_VIEW, toView);
            eventProperties.put(EventProperties.MDP_TO_SECTION, toSection != null ? toSection : "");
        }


        // Both keys are read back from the map after the fallback, so they mirror the final ToView
        // and ToSection rather than the raw arguments. Each branch above stores a string there, so
        // the values copied here are not null.
        eventProperties.put(EventProperties.MDP_MESSAGE_EVENT, eventProperties.get(EventProperties.MDP_TO_VIEW));
        eventProperties.put(EventProperties.MDP_NAVIGATION_SECTION, eventProperties.get(EventProperties.MDP_TO_SECTION));


        InsightLogger.getInstance().trackEvent(EventProperties.MDP_NAVIGATION, "Business", "Business", eventProperties);

        logProperties(EventProperties.MDP_NAVIGATION, eventProperties);
    }

    /**
     * Logs a stay on one view: from and to are both viewName, and every section, subsection,
     * params and position field is empty. A null viewName yields empty FromView and ToView.
     */
    public static void trackBusinessNavigationAtOnceSimple(String triggeredBy, String viewName) {
        trackBusinessNavigationAtOnce(triggeredBy, viewName, null, null, null, null, viewName, null, null, null);
    }

    /**
     * Logs a move between two views with every section-level field empty. A null or empty toView
     * makes ToView equal fromView.
     */
    public static void trackBusinessNavigationAtOnceSimple(String triggeredBy, String fromView, String toView) {
        trackBusinessNavigationAtOnce(triggeredBy, fromView, null, null, null, null, toView, null, null, null);
    }


    /**
     * Returns the live shared object rather than a copy, so changes made through it reach the next
     * trackBusinessNavigation. A later setTriggeredBy replaces the field, after which a reference
     * taken earlier points at the discarded transaction.
     */
    public static BINavigationTransaction getCurrentTransaction() {
        return navigationTransaction;
    }

    /** Screen tags are the ones the older tracker maps class names to. */
    public static String getNavigationTagForClass(String className) {
        // The name is fully qualified because the simple name BITracker refers to this class. The
        // call forwards to the same-named class in the utils.appinsights package and returns its
        // result directly.
        return com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITracker.getNavigationTagForClass(className);
    }

    /**
     * Overwrites only the from-view of the current transaction and ignores null. It has to run
     * after setTriggeredBy, because that call builds a new transaction and drops any from-view set
     * before it.
     */
    public static void setFromView(String fromView) {
        if (fromView != null) {
            navigationTransaction.setFromView(fromView);
        }
    }

    /**
     * Ignores null, like setFromView. The next trackBusinessNavigation overwrites this value with
     * its own toSection argument, turning null into "". The value set here is therefore seen only
     * by getCurrentTransaction readers or by a swapTransaction that runs before tracking.
     */
    public static void setToSection(String toSection) {
        if (toSection != null) {
            navigationTransaction.setToSection(toSection);
        }
    }

    /**
     * Reads the from-params of whichever transaction is current. Right after swapTransaction this
     * returns "".
     */
    public static String getFromParams() {
        return navigationTransaction.getFromParams();
    }

    /**
     * There is no null guard here, unlike setFromView and setToSection. A null reaches the
     * transaction and is later put into FromParams as it is.
     */
    public static void setFromParams(String params) {
        navigationTransaction.setFromParams(params);
    }

    /**
     * Copies the six values of an InsightsTrigger into the full setTriggeredBy overload, so it
     * also starts a new transaction. Null fields of the trigger leave the new transaction's
     * initial values in place.
     */
    public static void setTrigger(InsightsTrigger trigger) {
        setTriggeredBy(trigger.getTriggeredBy(), trigger.getFromView(), trigger.getFromSection(), trigger.getFromSubsection(), trigger.getFromParams(), trigger.getFromPosition());
    }

    /**
     * Starts a new transaction with only the trigger set. Every from-value left from the previous
     * transaction is discarded, including one placed there by swapTransaction.
     */
    public static void setTriggeredBy(String triggeredBy) {
        setTriggeredBy(triggeredBy, null);
    }

    /**
     * Passes null for fromView, so the new transaction's from-view is whatever a fresh
     * BINavigationTransaction starts with, not the previous screen.
     */
    public static void setTriggeredBy(String triggeredBy, String fromSection) {
        setTriggeredBy(triggeredBy, null, fromSection, null, null, null);
    }

    /**
     * This is the five-value form without fromView. The missing view slot is filled with null
     * before delegating.
     */
    public static void setTriggeredBy(String triggeredBy,
                                      String fromSection,
                                      String fromSubSection,
                                      String fromParams,
                                      String fromPosition) {
        setTriggeredBy(triggeredBy, null, fromSection, fromSubSection, fromParams, fromPosition);
    }

    /**
     * Replaces the shared transaction instead of editing it, so to-values and any from-values not
     * passed here are lost. Each non-null from-argument is copied in, and null ones are skipped.
     * The trigger is set even when null, and a null or empty trigger makes the next
     * trackBusinessNavigation skip sending.
     */
    public static void setTriggeredBy(String triggeredBy,
                                      String fromView,
                                      String fromSection,
                                      String fromSubSection,
                                      String fromParams,
                                      String fromPosition) {
        // A new instance separates each navigation from the one before. Any reference obtained
        // earlier through getCurrentTransaction keeps pointing at the old object.
        navigationTransaction = new BINavigationTransaction();
        navigationTransaction.setTriggeredBy(triggeredBy);
        if (fromView != null) {
            navigationTransaction.setFromView(fromView);
        }
        if (fromSection != null) {
            navigationTransaction.setFromSection(fromSection);
        }
        if (fromSubSection != null) {
            navigationTransaction.setFromSubsection(fromSubSection);
        }
        if (fromParams != null) {
            navigationTransaction.setFromParams(fromParams);
        }
        if (fromPosition != null) {
            navigationTransaction.setFromPosition(fromPosition);
        }
    }

    /**
     * Turns the last target into the origin of a back navigation. Example: after a move to ToView
     * "Calendar" with ToSection "Fixtures", the swap leaves FromView "Calendar" and FromSection
     * "Fixtures", empties FromParams, FromPosition and every to-field, and sets the trigger
     * "Back". ToParams is cleared rather than moved to FromParams.
     */
    public static void swapTransaction() {
        if (navigationTransaction != null) {
            navigationTransaction.setFromView(navigationTransaction.getToView());
            navigationTransaction.setFromSection(navigationTransaction.getToSection());
            navigationTransaction.setFromSubsection(navigationTransaction.getToSubsection());
            navigationTransaction.setFromParams("");
            navigationTransaction.setFromPosition("");
            navigationTransaction.setToView("");
            navigationTransaction.setToSection("");
            navigationTransaction.setToSubsection("");
            navigationTransaction.setToParams("");
            // Setting a trigger here lets the next trackBusinessNavigation pass its non-empty
            // trigger check without a separate setTriggeredBy call.
            navigationTransaction.setTriggeredBy(BITracker.Trigger.TRIGGERED_BY_BACK);
        }
    }

    /**
     * Sends one ad impression with AdAction fixed to "Impression". Each argument is
     * null-normalized to "". The shared navigation transaction is not consulted, so the
     * from-values have to be passed in. The aderId argument goes under MDP_ID_ADVERTISEMENT, the
     * same key trackBusinessVideoAdvertisement uses.
     */
    public static void trackBusinessAdImpression(String adType,
                                                 String aderId,
                                                 String adPosition,
                                                 String orderId,
                                                 String adMultipleOrder,
                                                 String fromView,
                                                 String fromSection,
                                                 String fromSubSection,
                                                 String fromParam) {
        Map<String, String> eventProperties = new HashMap<String, String>();
        eventProperties.put(EventProperties.MDP_AD_ACTION, "Impression");
        eventProperties.put(EventProperties.MDP_AD_TYPE, adType != null ? adType : "");
        eventProperties.put(EventProperties.MDP_ID_ADVERTISEMENT, aderId != null ? aderId : "");
        eventProperties.put(EventProperties.MDP_AD_POSITION, adPosition != null ? adPosition : "");
        eventProperties.put(EventProperties.MDP_AD_MULTIPLE_ORDER, adMultipleOrder != null ? adMultipleOrder : "");
        eventProperties.put(EventProperties.MDP_ORDER_ID, orderId != null ? orderId : "");
        eventProperties.put(EventProperties.MDP_FROM_VIEW, fromView != null ? fromView : "");
        eventProperties.put(EventProperties.MDP_FROM_SECTION, fromSection != null ? fromSection : "");
        eventProperties.put(EventProperties.MDP_FROM_SUBSECTION, fromSubSection != null ? fromSubSection : "");
        eventProperties.put(EventProperties.MDP_FROM_PARAMS, fromParam != null ? fromParam : "");
        InsightLogger.getInstance().trackEvent(EventProperties.MDP_AD_IMPRESSION, "Business", "Business", eventProperties);

        logProperties(EventProperties.MDP_AD_IMPRESSION, eventProperties);
    }


    /**
     * Sends a subscription video play. Unlike the other arguments, videoId is not replaced when
     * null. It is stored both as MessageEvent and as VideoId, so a null id leaves null in both
     * entries and prints as "null" in the debug output.
     */
    public static void trackBusinessVideoSubscription(String videoId,
                                                      String fromView,
                                                      String mainActors,
                                                      String matchEventTypes,
                                                      String cameraType,
                                                      String videoName) {
        Map<String, String> eventProperties = new HashMap<String, String>();
        eventProperties.put(EventProperties.MDP_MESSAGE_EVENT, videoId);
        eventProperties.put(EventProperties.MDP_VIDEO_ACTION, "Play");
        eventProperties.put(EventProperties.MDP_VIDEO_TYPE, VideoType.VIDEO_TYPE_SUBSCRIPTION);
        eventProperties.put(EventProperties.MDP_VIDEO_ID, videoId);

        eventProperties.put(EventProperties.MDP_FROM_VIEW, fromView != null ? fromView : "");
        eventProperties.put(EventProperties.MDP_MAIN_ACTORS, mainActors != null ? mainActors : "");
        eventProperties.put(EventProperties.MDP_MATCH_EVENT_TYPES, matchEventTypes != null ? matchEventTypes : "");
        eventProperties.put(EventProperties.MDP_CAMERA, cameraType != null ? cameraType : "");
        eventProperties.put(EventProperties.MDP_VIDEO_NAME, videoName != null ? videoName : "");

        InsightLogger.getInstance().trackEvent(EventProperties.MDP_VIDEO, "Business", "Business", eventProperties);
        logProperties(EventProperties.MDP_VIDEO, eventProperties);
    }

    /**
     * Joins the list into double-quoted items separated by commas, with no brackets or spaces.
     * Example: ["Goal", "Card"] gives "Goal","Card" with the quote characters included. An empty
     * list gives "", a null element becomes "null" in quotes through string concatenation, and a
     * null list throws NullPointerException.
     */
    public static String getFormattedString(List<String> eventTypes) {
        String string = "";
        for (int i = 0; i < eventTypes.size(); i++) {
            if (i > 0) {
                string += ",";
            }
            string = string + "\"" + eventTypes.get(i) + "\"";
        }
        return string;

    }

    /**
     * Compact-content play: it carries a video id, a URL and a competition type, but no
     * competition, season or match ids. Nulls become "".
     */
    public static void trackBusinessVideoCompactContent(String fromView,
                                                        String idVideo,
                                                        String videoURL,
                                                        String competitionType,
                                                        String videoName) {
        Map<String, String> eventProperties = new HashMap<String, String>();
        eventProperties.put(EventProperties.MDP_VIDEO_ACTION, "Play");
        eventProperties.put(EventProperties.MDP_VIDEO_TYPE, VideoType.VIDEO_TYPE_COMPACT_CONTENT);
        eventProperties.put(EventProperties.MDP_FROM_VIEW, fromView != null ? fromView : "");
        eventProperties.put(EventProperties.MDP_VIDEO_ID, idVideo != null ? idVideo : "");
        eventProperties.put(EventProperties.MDP_VIDEO_URL, videoURL != null ? videoURL : "");
        eventProperties.put(EventProperties.MDP_COMPETITITON_TYPE, competitionType != null ? competitionType : "");
        eventProperties.put(EventProperties.MDP_VIDEO_NAME, videoName != null ? videoName : "");


        InsightLogger.getInstance().trackEvent(EventProperties.MDP_VIDEO, "Business", "Business", eventProperties);
        logProperties(EventProperties.MDP_VIDEO, eventProperties);
    }

    /**
     * URL play: it is identified by URL and by competition, season, match and subscription ids,
     * with no VideoId entry. The subscription id uses the MPD_ID_SUBSCRIPTION constant.
     */
    public static void trackBusinessVideoURL(String fromView,
                                             String videoURL,
                                             String idCompetition,
                                             String idSeason,
                                             String idMatch,
                                             String idSubscription,
                                             String videoName) {
        Map<String, String> eventProperties = new HashMap<String, String>();
        eventProperties.put(EventProperties.MDP_VIDEO_ACTION, "Play");
        eventProperties.put(EventProperties.MDP_VIDEO_TYPE, VideoType.VIDEO_TYPE_URL);
        eventProperties.put(EventProperties.MDP_FROM_VIEW, fromView != null ? fromView : "");
        eventProperties.put(EventProperties.MDP_VIDEO_URL, videoURL != null ? videoURL : "");
        eventProperties.put(EventProperties.MDP_ID_COMPETITION, idCompetition != null ? idCompetition : "");
        eventProperties.put(EventProperties.MDP_ID_SEASON, idSeason != null ? idSeason : "");
        eventProperties.put(EventProperties.MDP_ID_MATCH, idMatch != null ? idMatch : "");
        eventProperties.put(EventProperties.MPD_ID_SUBSCRIPTION, idSubscription != null ? idSubscription : "");
        eventProperties.put(EventProperties.MDP_VIDEO_NAME, videoName != null ? videoName : "");

        InsightLogger.getInstance().trackEvent(EventProperties.MDP_VIDEO, "Business", "Business", eventProperties);
        logProperties(EventProperties.MDP_VIDEO, eventProperties);
    }

    /**
     * Same shape as trackBusinessVideoURL, except that the last id goes under MDP_ID_ADVERTISEMENT
     * instead of the subscription key and VideoType is "Advertisement".
     */
    public static void trackBusinessVideoAdvertisement(String fromView,
                                                       String videoURL,
                                                       String idCompetition,
                                                       String idSeason,
                                                       String idMatch,
                                                       String idAdvertisement,
                                                       String videoName) {
        Map<String, String> eventProperties = new HashMap<String, String>();
        eventProperties.put(EventProperties.MDP_VIDEO_ACTION, "Play");
        eventProperties.put(EventProperties.MDP_VIDEO_TYPE, VideoType.VIDEO_TYPE_ADVERTISEMENT);
        eventProperties.put(EventProperties.MDP_FROM_VIEW, fromView != null ? fromView : "");
        eventProperties.put(EventProperties.MDP_VIDEO_URL, videoURL != null ? videoURL : "");
        eventProperties.put(EventProperties.MDP_ID_COMPETITION, idCompetition != null ? idCompetition : "");
        eventProperties.put(EventProperties.MDP_ID_SEASON, idSeason != null ? idSeason : "");
        eventProperties.put(EventProperties.MDP_ID_MATCH, idMatch != null ? idMatch : "");
        eventProperties.put(EventProperties.MDP_ID_ADVERTISEMENT, idAdvertisement != null ? idAdvertisement : "");
        eventProperties.put(EventProperties.MDP_VIDEO_NAME, videoName != null ? videoName : "");


        InsightLogger.getInstance().trackEvent(EventProperties.MDP_VIDEO, "Business", "Business", eventProperties);
        logProperties(EventProperties.MDP_VIDEO, eventProperties);
    }

    /**
     * Internal play with the widest property set: thirteen arguments, each mapped to its own key,
     * plus the fixed action and type. Every argument is null-normalized. The map is a HashMap, so
     * the order of the put calls has no effect on the event or on the debug output, and a new
     * field can be added anywhere.
     */
    public static void trackBusinessVideoInternal(String fromView,
                                                  String idVideo,
                                                  String competitionType,
                                                  String idCompetition,
                                                  String idSeason,
                                                  String idMatch,
                                                  String videoLanguage,
                                                  String season,
                                                  String mainActors,
                                                  String matchEventTypes,
                                                  String camera,
                                                  String idSubscription,
                                                  String videoName) {
        Map<String, String> eventProperties = new HashMap<String, String>();

        eventProperties.put(EventProperties.MDP_VIDEO_ACTION, "Play");
        eventProperties.put(EventProperties.MDP_VIDEO_TYPE, VideoType.VIDEO_TYPE_INTERNAL);

        eventProperties.put(EventProperties.MDP_FROM_VIEW, fromView != null ? fromView : "");
        eventProperties.put(EventProperties.MDP_VIDEO_ID, idVideo != null ? idVideo : "");
        eventProperties.put(EventProperties.MDP_COMPETITITON_TYPE, competitionType != null ? competitionType : "");
        eventProperties.put(EventProperties.MDP_ID_COMPETITION, idCompetition != null ? idCompetition : "");
        eventProperties.put(EventProperties.MDP_ID_SEASON, idSeason != null ? idSeason : "");
        eventProperties.put(EventProperties.MDP_ID_MATCH, idMatch != null ? idMatch : "");
        eventProperties.put(EventProperties.MPD_ID_SUBSCRIPTION, idSubscription != null ? idSubscription : "");
        eventProperties.put(EventProperties.MDP_VIDEO_LANGUAGE, videoLanguage != null ? videoLanguage : "");
        eventProperties.put(EventProperties.MDP_SEASON, season != null ? season : "");
        eventProperties.put(EventProperties.MDP_MAIN_ACTORS, mainActors != null ? mainActors : "");
        eventProperties.put(EventProperties.MDP_MATCH_EVENT_TYPES, matchEventTypes != null ? matchEventTypes : "");
        eventProperties.put(EventProperties.MDP_CAMERA, camera != null ? camera : "");
        eventProperties.put(EventProperties.MDP_VIDEO_NAME, videoName != null ? videoName : "");


        InsightLogger.getInstance().trackEvent(EventProperties.MDP_VIDEO, "Business", "Business", eventProperties);
        logProperties(EventProperties.MDP_VIDEO, eventProperties);
    }


    /**
     * Reports an EVS play under its own event name, using literal keys instead of EventProperties
     * constants. Some keys differ in case from the constants: "Mdp.VideoUrl" here and
     * "Mdp.VideoURL" in MDP_VIDEO_URL are separate map keys. Every value is null-normalized.
     */
    public static void trackBusinessVideoEVSEvent(Context context, String endPointURL, String videoURL, String currentEvent, String competitionId, String matchId) {

        Map<String, String> eventProperties = new HashMap<String, String>();
        eventProperties.put("Mdp.VideoUrl", videoURL != null ? videoURL : "");
        eventProperties.put("Mdp.VideoId", currentEvent != null ? currentEvent : "");
        eventProperties.put("Mdp.CameraId", competitionId != null ? competitionId : "");
        eventProperties.put("Mdp.MatchId", matchId != null ? matchId : "");
        eventProperties.put("Mdp.EndpointURL", endPointURL != null ? endPointURL : "");
        InsightLogger.getInstance().trackEvent("Mdp.Apps.Android.EVS.Play", "Business", "Business", eventProperties);
        logProperties("Mdp.Apps.Android.EVS.Play", eventProperties);


    }


    /**
     * The purchase overloads differ only in which positional values reach trackPurchaseEvent. A
     * single extra id is passed as purchaseId. In the two-id forms the second id, named
     * transactionId, is stored as MDP_PURCHASE_ID. The info forms pass isError false and no stack
     * element.
     */
    public static void trackPurchaseInfoEvent(String purchaseStep, String messageEvent){
        trackPurchaseEvent(false, purchaseStep, messageEvent, null, null, null);
    }

    public static void trackPurchaseInfoEvent(String purchaseStep, String messageEvent, String purchaseId){
        trackPurchaseEvent(false, purchaseStep, messageEvent, null, purchaseId, null);
    }

    public static void trackPurchaseInfoEvent(String purchaseStep, String messageEvent, String orderId, String transactionId){
        trackPurchaseEvent(false, purchaseStep, messageEvent, orderId, transactionId, null);
    }

    /**
     * The error forms pass isError true, which switches the event name to the error one and the
     * debug prefix to "Error:". Only the five-argument form attaches a stack element.
     */
    public static void trackPurchaseErrorEvent(String purchaseStep, String messageEvent){
        trackPurchaseEvent(true, purchaseStep, messageEvent, null, null, null);
    }

    public static void trackPurchaseErrorEvent(String purchaseStep, String messageEvent, String transactionId){
        trackPurchaseEvent(true, purchaseStep, messageEvent, null, transactionId, null);
    }

    public static void trackPurchaseErrorEvent(String purchaseStep, String messageEvent, String orderId, String transactionId){
        trackPurchaseEvent(true, purchaseStep, messageEvent, orderId, transactionId, null);
    }

    public static void trackPurchaseErrorEvent(String purchaseStep, String messageEvent, String orderId, String transactionId, StackTraceElement ste){
        trackPurchaseEvent(true, purchaseStep, messageEvent, orderId, transactionId, ste);
    }

    /**
     * Builds one purchase event. messageEvent and purchaseStep are stored as given, while
     * purchaseId and orderId are left out when null instead of becoming "". The summary line
     * replaces logProperties. Example: isError false, step "Start", orderId null, purchaseId "abc"
     * and message "ok" log "Info: Start orderId: NULL uuid: abc message: ok". With isError true
     * the line begins "Error:Start".
     */
    private static void trackPurchaseEvent(boolean isError, String purchaseStep, String messageEvent, String orderId, String purchaseId, StackTraceElement ste){
        Map<String, String> eventProperties = new HashMap<>();

        eventProperties.put(EventProperties.MDP_MESSAGE_EVENT, messageEvent);
        eventProperties.put(EventProperties.MDP_PURCHASE_STEP, purchaseStep );


        if (purchaseId!=null) {
            eventProperties.put(EventProperties.MDP_PURCHASE_ID, purchaseId);
        }
        if (orderId!=null) {
            eventProperties.put(EventProperties.MDP_ORDER_ID, orderId );
        }


        // getLineNumber returns a negative number when the line is unknown, and that negative
        // value is stored as text.
        if (ste!=null) {
            //Module, Method name, Line number
            eventProperties.put(EventProperties.MDP_MODULE, ste.getClassName());
            eventProperties.put(EventProperties.MDP_METHOD_NAME, ste.getMethodName());
            eventProperties.put(EventProperties.MDP_LINE_NUMBER, String.valueOf(ste.getLineNumber()));
        }


        // Only the event name follows isError. Info and error events both pass "Technical" and
        // "Information" as categories.
        InsightLogger.getInstance().trackEvent(isError?"Mdp.Apps.Android.Purchase.Error":"Mdp.Apps.Android.Purchase.Info", "Technical", "Information", eventProperties);

        String logMsg = (isError?"Error:":"Info: ") + purchaseStep + " orderId: " + (orderId==null?"NULL":orderId ) + " uuid: " + (purchaseId==null?"NULL":purchaseId)+ " message: " + messageEvent;
        Logger.getInstance().d("BITracker", logMsg);
    }

    /**
     * AUTHORIZATION AND LOGIN
     */
    public static void trackAuthorizationEvent(@AuthorizationEvents.Event String authorizationEvent, Map<String,String> eventProperties){
        // The caller's map is sent and logged as it is, with no keys added. A null map goes to
        // trackEvent unchanged; if that call returns, logProperties then throws
        // NullPointerException on keySet.
        InsightLogger.getInstance().trackEvent(authorizationEvent, "Business", "Business", eventProperties);
        logProperties(authorizationEvent, eventProperties);
    }

    /**
     * Passes a fixed login-error event name as the first argument of trackErrorEvent, which
     * becomes the event name. The caller's messageEvent is the second argument and lands under
     * MDP_MESSAGE_EVENT.
     */
    public static void trackLoginErrorEvent(String messageEvent, StackTraceElement ste) {
        trackErrorEvent("Mdp.Apps.Android.Login.Error", messageEvent,ste);
    }

    /**
     * Here messageEvent serves as the event name and error as the MDP_MESSAGE_EVENT value.
     * Categories are "Technical" and "Error", whereas purchase errors use "Information". No debug
     * copy is written.
     */
    private static void trackErrorEvent(String messageEvent, String error, StackTraceElement ste) {
        Map<String, String> eventProperties = new HashMap<>();

        eventProperties.put(EventProperties.MDP_MESSAGE_EVENT, error);

        if (ste!=null) {
            //Module, Method name, Line number
            eventProperties.put(EventProperties.MDP_MODULE, ste.getClassName());
            eventProperties.put(EventProperties.MDP_METHOD_NAME, ste.getMethodName());
            eventProperties.put(EventProperties.MDP_LINE_NUMBER, String.valueOf(ste.getLineNumber()));
        }

        InsightLogger.getInstance().trackEvent(messageEvent, "Technical", "Error", eventProperties);
    }

    /**
     * Sends an EVS error. The environment maps null to "", Location.OUTSIDE to "CDN" and any other
     * value to "Stadium". Message, endpoint and match id are stored without null replacement, so a
     * null argument becomes a null value in the map. The match key is "Mdp.MatchID", which differs
     * in case from "Mdp.MatchId" in trackBusinessVideoEVSEvent.
     */
    public static void trackEVSErrorEvent(String endpoint, Location environment, String matchId, String errorString) {

        Map<String, String> eventProperties = new HashMap<String, String>();


        eventProperties.put("Mdp.MessageEvent", errorString);
        eventProperties.put("Mdp.EndpointURL", endpoint);
        eventProperties.put("Mdp.MatchID", matchId);
        eventProperties.put("Mdp.EVSEnvironment", environment == null ? "" :
                environment == Location.OUTSIDE ? "CDN" : "Stadium");

        InsightLogger.getInstance().trackEvent("Mdp.Apps.Android.EVS.Error", "Technical", "Error", eventProperties);
        logProperties("Mdp.Apps.Android.EVS.Error", eventProperties);


    }

    /**
     * Sends EVS information. logInfoType picks the TriggeredBy text; types other than the four
     * tested, and null, leave it "". For GET_EVENTS and GET_VIDEO_EVENTS, a JSON array in
     * additionalProperties under "Events" or "Videos" is flattened into numbered keys, and then
     * the remaining additional entries are copied with an "Mdp." prefix. The caller's map is
     * modified, because the JSON entry is removed from it.
     */
    public static void trackEVSInfoEvent(String endpoint, Location environment, String matchId,  LogInfoType logInfoType, Map<String, String> additionalProperties) {

        String triggeredBy = "";

        Map<String, String> eventProperties = new HashMap<String, String>();

        eventProperties.put("Mdp.EndpointURL", endpoint == null ? "" : endpoint);
        eventProperties.put("Mdp.MatchID", matchId == null ? "" : matchId);
        eventProperties.put("Mdp.EVSEnvironment", environment == null ? "" :
                environment == Location.OUTSIDE ? "CDN" : "Stadium");

        if (logInfoType == LogInfoType.CHANNEL_DETAIL) {
            triggeredBy = "DetailChannelInformation";
        }

        if (logInfoType == LogInfoType.GET_CHANNELS) {
            triggeredBy = "ChannelsInformation";
        }

        if (logInfoType == LogInfoType.GET_EVENTS) {
            triggeredBy = "EventsInformation";

            if (additionalProperties != null && additionalProperties.containsKey("Events")) {
                // The entry is removed before parsing so that the raw JSON text stays out of the
                // later copy of additional entries, even when parsing fails. A key that is present
                // with a null value is removed and then skipped.
                String events = additionalProperties.remove("Events");

                JSONArray jsonArray = null;
                JSONObject event = null;

                try {
                    if (events != null) {
                        // Each object's keys get the array index appended. Example: Events
                        // "[{"id":"7","t":"a"},{"id":"9"}]" yields Mdp.id0 "7", Mdp.t0 "a" and
                        // Mdp.id1 "9".
                        jsonArray = new JSONArray(events);

                        int len = jsonArray.length();
                        for (int i = 0; i < len; i++) {
                            event = jsonArray.getJSONObject(i);
                            Iterator<String> iterator = event.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                eventProperties.put("Mdp." + key + String.valueOf(i), event.getString (key));
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A parse error or an element that is not an object stops the flattening at
                    // that point. Keys already added stay in the map, later elements are dropped,
                    // and the event is still sent.
                    e.printStackTrace();
                }
            }

        }

        if (logInfoType == LogInfoType.GET_VIDEO_EVENTS) {

            triggeredBy = "VideoEvents";

            if (additionalProperties != null && additionalProperties.containsKey("Videos")) {
                // Same flattening as for "Events", keyed by array index. An "Events" entry passed
                // together with this type is not parsed and is copied below as a raw "Mdp.Events"
                // value.
                String events = additionalProperties.remove("Videos");

                JSONArray jsonArray = null;
                JSONObject event = null;

                try {
                    if (events != null) {
                        jsonArray = new JSONArray(events);

                        int len = jsonArray.length();
                        for (int i = 0; i < len; i++) {
                            event = jsonArray.getJSONObject(i);
                            Iterator<String> iterator = event.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                eventProperties.put("Mdp." + key + String.valueOf(i), event.getString (key));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }



        // TriggeredBy is written before the additional entries are copied. An additional key named
        // "TriggeredBy" therefore replaces it, and additional keys such as "EndpointURL",
        // "MatchID" or a flattened name like "id0" overwrite the values already stored under those
        // names.
        eventProperties.put("Mdp.TriggeredBy", triggeredBy == null ? "" : triggeredBy);

        if (additionalProperties!=null) {
           // Each remaining entry gets an "Mdp." prefix, so a key that already starts with "Mdp."
           // ends up as "Mdp.Mdp." followed by the rest of it.
           for (String key : additionalProperties.keySet()) {
                eventProperties.put("Mdp." + key, additionalProperties.get(key));
            }
        }

            InsightLogger.getInstance().trackEvent("Mdp.Apps.Android.EVS.Info", "Technical", "Information", eventProperties);
        logProperties("Mdp.Apps.Android.EVS.Info", eventProperties);

    }

    /**
     * Sends a one-property SSO business event and logs a one-line summary instead of the full map.
     * A null messageEvent is stored as null and printed as "null".
     */
    public static void trackSSOBusinessEvent(String messageEvent) {
        Map<String, String> eventProperties = new HashMap<String, String>();
        eventProperties.put(EventProperties.MDP_MESSAGE_EVENT, messageEvent);
        InsightLogger.getInstance().trackEvent("Mdp.Apps.Android.SSO", "Business", "Business", eventProperties);
        String logMsg = "Mdp.Apps.Android.SSO" + " message: " + messageEvent;
        Logger.getInstance().d("BITracker", logMsg);
    }


    /**
     * EVENT PROPERTIES
     */
    public static class EventProperties {
        /**
         * The constants are private, so only code inside BITracker can use them even though the
         * nested class is public. Java lets the outer class read private members of its nested
         * classes.
         */
        private static final String MDP_NAVIGATION = "Mdp.Apps.Android.Navigation";
        private static final String MDP_AD_IMPRESSION = "Mdp.Apps.Android.AdImpression";
        private static final String MDP_VIDEO = "Mdp.Apps.Android.Video";
        /**
         * MDP_MODULE, MDP_METHOD_NAME and MDP_LINE_NUMBER are filled from a StackTraceElement by
         * trackPurchaseEvent and trackErrorEvent.
         */
        private static final String MDP_MODULE = "Mdp.Module";
        private static final String MDP_LINE_NUMBER = "Mdp.LineNumber";
        private static final String MDP_MESSAGE_EVENT = "Mdp.MessageEvent";
        private static final String MDP_METHOD_NAME = "Mdp.MethodName";
        private static final String MDP_PURCHASE_STEP = "Mdp.PurchaseStep";
        private static final String MDP_PURCHASE_ID = "Mdp.PurchaseId";
        private static final String MDP_ORDER_ID = "Mdp.OrderId";

        private static final String MDP_FROM_VIEW = "Mdp.FromView";
        private static final String MDP_FROM_SECTION= "Mdp.FromSection";
        private static final String MDP_FROM_SUBSECTION = "Mdp.FromSubsection";
        private static final String MDP_FROM_PARAMS = "Mdp.FromParams";
        private static final String MDP_FROM_POSITION = "Mdp.FromPosition";
        private static final String MDP_TRIGGERED_BY = "Mdp.TriggeredBy";
        private static final String MDP_TO_PARAMS= "Mdp.ToParams";
        private static final String MDP_TO_SUBSECTION = "Mdp.ToSubsection";
        private static final String MDP_TO_VIEW = "Mdp.ToView";
        private static final String MDP_TO_SECTION = "Mdp.ToSection";
        /**
         * Both navigation methods store the same value here as under MDP_TO_SECTION.
         */
        private static final String MDP_NAVIGATION_SECTION = "Mdp.NavigationSection";

        //AD_IMPRESSION
        private static final String MDP_AD_ACTION = "Mdp.AdAction";
        private static final String MDP_AD_TYPE = "Mdp.AdType";
        private static final String MDP_ID_ADVERTISEMENT= "Mdp.IdAdvertisement";
        private static final String MDP_AD_POSITION = "Mdp.AdPosition";
        private static final String MDP_AD_MULTIPLE_ORDER = "Mdp.AdMultipleOrder";

        //VIDEO
        private static final String MDP_VIDEO_ACTION = "Mdp.VideoAction";
        private static final String MDP_VIDEO_TYPE = "Mdp.VideoType";
        private static final String MDP_VIDEO_ID = "Mdp.VideoId";
        private static final String MDP_VIDEO_URL = "Mdp.VideoURL";
        private static final String MDP_COMPETITITON_TYPE= "Mdp.CompetitionType";
        private static final String MDP_ID_COMPETITION = "Mdp.IdCompetition";
        private static final String MDP_ID_SEASON = "Mdp.IdSeason";
        private static final String MDP_ID_MATCH = "Mdp.IdMatch";
        /**
         * trackBusinessVideoURL and trackBusinessVideoInternal use this key for the subscription
         * id.
         */
        private static final String MPD_ID_SUBSCRIPTION = "Mdp.IdSubscription";
        private static final String MDP_VIDEO_LANGUAGE = "Mdp.VideoLanguage";
        private static final String MDP_SEASON = "Mdp.Season";
        private static final String MDP_MAIN_ACTORS = "Mdp.MainActors";
        private static final String MDP_MATCH_EVENT_TYPES = "Mdp.MatchEventTypes";
        private static final String MDP_CAMERA = "Mdp.Camera";
        private static final String MDP_VIDEO_NAME = "Mdp.VideoName";

    }

    /**
     * Formats an event for the debug Logger: the event name, then one key:value line per entry,
     * then a blank line. Example: event "E" with {"Mdp.ToView": "Home"} gives
     * "E\nMdp.ToView:Home\n\n". HashMap iteration order is unspecified, so the lines can appear in
     * any order, and null values print as "null".
     */
    private static void logProperties(String event, Map<String, String> eventProperties) {
        StringBuilder sb = new StringBuilder();

        sb.append(event);
        sb.append("\n");
        for (String key : eventProperties.keySet()) {
            sb.append(key);
            sb.append(":");
            sb.append(eventProperties.get(key));
            sb.append("\n");
        }

        sb.append("\n");
        String msg = sb.toString();

        Logger.getInstance().d("BITracker", msg);
    }

    /**
     * Renews the InsightLogger session first and then the MDPCookieFactory session. The shared
     * navigation transaction is left untouched, so a trigger set before the reset still applies to
     * the next trackBusinessNavigation.
     */
    public static void resetBI(){
        InsightLogger.getInstance().renewSession();
        MDPCookieFactory.renewSession();
    }

    /**
     * These are the event names for trackAuthorizationEvent. Unlike the other event names in this
     * class, they start with "Idp." and do not contain the "Apps.Android" part.
     */
    public static class AuthorizationEvents{

        //SignInSignUpView
        public static final String SIGN_IN = "Idp.SignInSignUp.LoginClick";
        public static final String SIGN_UP = "Idp.SignInSignUp.RegisterClick";
        public static final String SIGN_FACEBOOK = "Idp.SignInSignUp.FacebookClick";
        public static final String SIGN_GOOGLE = "Idp.SignInSignUp.GoogleClick";

        public static final String FORGOT_PASSWORD = "Idp.SignInSignUp.ForgotPasswordClick";

        /**
         * Although listed under SignInSignUpView, these two values carry "LocalAccount" in their
         * text, which is how they appear in the logged event name.
         */
        public static final String SIGN_UP_CANCEL = "Idp.LocalAccount.CancelClick";
        public static final String SIGN_UP_CREATE = "Idp.LocalAccount.CreateClick";

        //ForgotPasswordView
        public static final String FORGOT_PASSWORD_CANCEL = "Idp.ResetPassword.CancelClick";
        public static final String FORGOT_PASSWORD_CONTINUE = "Idp.ResetPassword.ContinueClick";

        //SocialAccountView
        public static final String SOCIAL_ACCOUNT_CREATE = "Idp.SocialAccount.CreateClick";

        /**
         * A marker with no members and no meta-annotations. Placing it on a parameter shows which
         * constants are expected, but it does not limit which strings can be passed.
         */
        public @interface Event {
        }
    }
}
