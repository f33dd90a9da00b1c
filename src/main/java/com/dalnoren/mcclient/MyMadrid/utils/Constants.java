/*
 * Shared values for the app: key names, team and period identifiers, placeholder tokens, URL and
 * scheme prefixes, regular expressions, date formats, timings and layout numbers. There is no
 * logic here. Apart from the two Twitter fields, every member is static final. Java copies these
 * literal strings and primitives into the code that reads them, as constant expressions, so a
 * changed value only takes effect in classes that are built again.
 */
package com.dalnoren.mcclient.MyMadrid.utils;

public class Constants {

    /**
     * These base language codes are upper case. LanguageUtils.getBaseLanguage returns a lower-case
     * part of the stored language, such as "es" from "es-es", so a comparison with these must
     * ignore case.
     */
    public static final String SPANISH_BASE_LANGUAGE = "ES";
    public static final String ENGLISH_BASE_LANGUAGE = "EN";
    /**
     * Lower-case language-country form. LanguageUtils.getDeviceLanguage returns it for any device
     * locale other than Spanish (Spain).
     */
    public static final String DEFAULT_LANGUAGE = "en-us";
    public static final String DEFAULT_PREFERENCES_NAME = "preferences:app_RM";
    /**
     * Key names under which values are stored and read back. A key's text must match on the side
     * that writes it and on the side that reads it, so changing one value breaks lookups of data
     * put under the old text.
     */
    public static final String EXTRA_VIDEO = "VideoUrl";
    public static final String EXTRA_URL = "URL";
    public static final String EXTRA_CLIENT_ID = "ClientId";
    public static final String EXTRA_CONTENT_ID = "IdContent";
    public static final String EXTRA_FIRST_CONTENT_ID = "FirstContentId";
    public static final String EXTRA_SECOND_CONTENT_ID = "SecondContentId";
    public static final String EXTRA_CATEGORY_ID = "IdCategory";
    public static final String EXTRA_VIDEO_POSITION = "VideoPosition";
    public static final String EXTRA_VIDEO_ID = "VideoId";
    public static final String EXTRA_PLAYER_ID = "IdPlayer";
    public static final String EXTRA_ID_USER = "IdUser";
    public static final String EXTRA_ID_SENDER = "IdSender";
    public static final String EXTRA_FRIEND = "friend";
    public static final String EXTRA_MEMBER_NUMBER = "memberNumber";
    public static final String EXTRA_MATCH = "match";
    public static final String EXTRA_IGNORE_ORIENATION = "ignore_orientation";
    public static final String EXTRA_PORTRAIT = "portrait";
    public static final String EXTRA_DQNA_ORIGIN = "videoFromView";
    public static final String EXTRA_VG_ID = "IdVirtualGood";
    public static final String EXTRA_TAB = "Tab";
    public static final String EXTRA_TEMPORARY_HASH = "TemporaryHash";
    public static final String EXTRA_OPEN_THREAD = "openThread";
    public static final String EXTRA_VIRTUAL_GOOD = "virtualGood";
    public static final String EXTRA_COINS = "TOTAL_COINS";
    public static final String EXTRA_HEADERS = "headers";
    public static final String EXTRA_CONTENT_TYPE = "ContentType";
    public static final String NOTIFICATION = "notification";
    public static final String EXTRA_SPORT = "Sport";

    /** Milliseconds between two refreshes of a live match in the virtual ticket. */
    public static final int VIRTUAL_TICKET_REFRESH_PERIOD = 30000;
    /** Milliseconds the virtual ticket video controls stay shown before they hide. */
    public static final int VIRTUAL_TICKET_VIDEO_CONTROLS_REFRESH_PERIOD = 3000;



    /**
     * Team identifiers in two forms. The string ones mix plain digits with a "t" prefix, so they
     * cannot all be parsed as numbers; Integer.parseInt on "t186" throws.
     */
    public static final int RM_BASKET_ID = 2;
    public static final String RM_BASKET_TEAM_ID = "6210";
    public static final String RM_MEN_FOOTBAL_TEAM_ID = "t186";
    public static final String RM_WOMEN_FOOTBALL_TEAM_ID = "t16928";

    /**
     * Round and period identifiers, one pair per sport. The values differ ("210" and "207" against
     * "102" and "124"), so a value from one sport never equals the other sport's constants.
     */
    public static final String BASKET_FIRST_ROUND_ID = "210";
    public static final String FINISHED_BASKET_PERIOD_ID = "207";

    public static final String FOOTBALL_FIRST_ROUND_ID = "102";
    public static final String FINISHED_PERIOD_FOOTBALL_ID = "124";

    /**
     * Placeholder tokens wrapped in braces; SSO_IDCLIENT and SSO_LOCALE use the same form.
     * REPLACEMENT_SHORT_LANGUAGE uses parentheses instead, so a search for brace tokens alone
     * would not find it.
     */
    public static final String REPLACEMENT_IDUSER = "{IDUSER}";
    public static final String REPLACEMENT_IDVIRTUALGOOD = "{IDVIRTUALGOOD}";
    public static final String REPLACEMENT_LANGUAGE = "{LANGUAGE}";


    /**
     * The euro sign is outside ASCII, so the source has to be read as UTF-8 for this literal to
     * come out right.
     */
    public static final String SYMBOL_DOLLAR = "$";
    public static final String SYMBOL_EURO = "€";

    public static final String USER_INBOX_NOTIFICATION_ID = "IdNotification";
    public static final String APP_INBOX_NOTIFICATION_ID = "IdPlatformNotification";

    public static final String SPAIN_PHONE_PREFIX = "+34";
    public static final String SPAIN_COUNTRY_CODE = "ES";

    public static final String LAST_TIME_FAN_UPDATED = "LastTimeFanUpdated";

    /**
     * Scheme prefixes keep their separators. A startsWith check, then a substring from the prefix
     * length, leaves exactly the rest of the address. The third slash in FRAME_PREFIX_VIDEO means
     * nothing stands between the scheme and the path.
     */
    public static final String FRAME_PREFIX_APP = "localApp://";
    public static final String PARAMS_LAYOUT_KEY = "Layout";
    public static final String PARAMS_LAYOUT_LANDSCAPE = "Landscape";

    public static final int MIN_RIGHT_WIDTH = 320;
    public static final String EXTRA_VIDEO_NAME = "video_name";

    public static final int RM_MEN_FOOTBAL_ID = 1;
    public static final int RM_WOMEN_FOOTBAL_ID = 3;

    public static final String EXTRA_ID_COMPETITION = "IdCompetition";
    public static final String EXTRA_ID_SEASON = "IdSeason";
    public static final String EXTRA_ID_MATCH = "IdMatch";
    public static final String KEY_PREFS_USER_IS_LOGGED = "prefs_key:user_is_logged";
    public static final String KEY_PREFS_USER_LAST_LOGIN_DATE = "prefs_key:user_last_login_date";
    public static final String KEY_PREFS_USER_LAST_LOGOUT_DATE = "prefs_key:user_last_logout_date";
    /**
     * Same lower-case language-country form as DEFAULT_LANGUAGE. getDeviceLanguage compares the
     * device locale with it ignoring case, so "es-ES" matches as well.
     */
    public static final String SPANISH_LANGUAJE = "es-es";
    public static String TWITTER_CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
    public static String TWITTER_CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
    public static final String EXTRA_VIDEO_IGNORE_ADS = "extra:video_ignore_ads";
    /**
     * Ends with a slash, so a tag's text is appended as the last path segment.
     */
    public static final String URL_TWITTER_HASHTAG_SCHEME = "https://twitter.com/hashtag/";
    public static final String PATTERN_MENTION = "(@[a-z\u00e1-\u00faA-Z0-9_]+)";
    /**
     * Uses the same character set as PATTERN_MENTION after "#". Upper-case accented letters lie
     * outside U+00E1 to U+00FA, so "#solÉ" matches only "#sol".
     */
    public static final String PATTERN_HASHTAG = "(#[a-z\u00e1-\u00faA-Z0-9_]+)";
    /**
     * A word boundary, then an http, https, ftp or file scheme and "://", then a run of the listed
     * characters. The last character may not be . , ; : ! or ?, so a sentence-ending dot after an
     * address is left out of the match.
     */
    public static final String PATTERN_URL = "\\b(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
    /**
     * Indexed placeholders in java.text.MessageFormat form: argument 0 fills the first path
     * segment and argument 1 the segment after /status/. When filled that way, pass the id as a
     * String, because a Long argument would be printed with grouping separators, such as 1,234.
     */
    public static final String URL_TWEET_BASE = "https://twitter.com/{0}/status/{1}";
    public static final String REPLACEMENT_SHORT_LANGUAGE = "(SHORTLANGUAGE)";
    /**
     * Ends in "pname:", so a package name appended to it completes the store search query.
     */
    public static final String MARKET_PREFIX_URL = "market://search?q=pname:";
    public static final String DEEP_LINKING_PROTOCOL = "rmapp://";
    public static final String FRAME_VIRTUAL_TOUR_PREFIX_URL = "rmvt://";


    public static final String COM_SCORE_PUBLISHER_ID = "YOUR_COMSCORE_PUBLISHER_ID";
    public static final String COM_SCORE_PUBLISHER_SECRET = "YOUR_COMSCORE_PUBLISHER_SECRET";
    public static final String FRAME_PREFIX_VIDEO = "video:///";
    public static final float DEFAULT_IMAGE_ASPECT_RATIO = 2.35f;

    public static final String YELLOW_CARD = "Yellow";
    public static final String RED_CARD = "Red";

    public static final String EXTRA_EXTERNAL = "External";

    public static final float CARROUSEL_TABLET_IMAGE_ASPECT_RATIO = 2.52f;
    public static final float CARROUSEL_IMAGE_ASPECT_RATIO = 1.5f;
    /**
     * Year-first pattern in SimpleDateFormat syntax, with a 24-hour clock (HH).
     * DAY_FIRST_DATE_FORMAT puts the day and month first, so parsing a string with the other
     * pattern fails or mixes up the fields.
     */
    public static final String DEFAULT_CONFIGURATION_DATE_FORMAT = "yyyy/MM/dd HH:mm:ss";
    public static final String SSO_IDCLIENT = "{CLIENTID}";
    public static final String SSO_LOCALE = "{LOCALE}";

    public static final String HEADER_OAS = "OASAuthentication";
    public static final String HEADER_MADRIDISTAS = "MADHideHeaderFooter";


    public static final String DEEPLINK_PARAM_UTM_SOURCE = "UtmSource";
    public static final String DEEPLINK_PARAM_UTM_MEDIUM = "UtmMedium";
    public static final String DEEPLINK_PARAM_UTM_CAMPAIGN = "UtmCampaign";
    public static final String DEEPLINK_PARAM_UTM_CONTENT = "UtmContent";
    public static final String DEEPLINK_PARAM_UTM_CP1 = "UtmCP1";
    public static final String DEEPLINK_PARAM_UTM_ACLID = "UtmAdNetworkClickID";

    public static final String DAY_FIRST_DATE_FORMAT = "dd/MM/yyyy HH:mm:ss";

    // Menu IDs Used to select the video menu's option ID
    public static final String EXTRA_VIDEO_MENU_ID = "video_menu_id";

    public static final String EXTRA_PUSH_IN_STACK = "PUSH_IN_STACK";

    public static final String HEADER_AUTHORIZATION = "Authorization";
    /**
     * The trailing space is part of the prefix, so a token is concatenated directly: "Bearer "
     * plus "abc" gives "Bearer abc" as the Authorization header value.
     */
    public static final String HEADER_AUTHORIZATION_VALUE_PREFIX = "Bearer ";
    public static final String ACHIEVEMENT_TYPE_ALL = "TODOS";

    public static final String REAL_MADRID_ACTION_RECEIVER = "com.dalnoren.mcclient.MyMadrid";

    public static final String LOGIN = "LOGIN_APP_OFFICIAL";
    public static final String TWO_DAYS = "OPEN_OFFICIAL_APP_2_DAYS";
    public static final String FIVE_DAYS = "OPEN_OFFICIAL_APP_5_DAYS";

    /**
     * getDeviceLanguage never returns these two, since it keeps only Spanish (Spain) from the
     * device.
     */
    public static final String INDONESIAN_LANGUAJE = "id-id";
    public static final String HINDI_LANGUAJE = "hi-hi";


    // COUNTRY CODES
    public static final String UNITED_STATES_COUNTRY_CODE = "US";

    // DEEP LINKING CONSTANTS (AppLinks)
    public static final String PLAY_STORE_PREFIX_DEEP_LINKING = "market://details?id=";
    /**
     * Each store prefix ends in "id=", so a package name is appended after it. Both schemes are
     * listed because a startsWith check against one does not match the other.
     */
    public static final String PLAY_STORE_PREFIX_URL_HTTP = "http://play.google.com/store/apps/details?id=";
    public static final String PLAY_STORE_PREFIX_URL_HTTPS = "https://play.google.com/store/apps/details?id=";

    // APP GALLERY LINK FOR HUAWEI DEEP LINKING CONSTANTS
    public static final String APP_GALLERY_PREFIX_URL_HTTP = "http://appgallery.cloud.huawei.com/marketshare/app/C";
    /**
     * Both AppGallery web prefixes end right after the letter "C", so the app id follows with no
     * separator. The deep-link form instead takes the id after "id=", like the Play Store one.
     */
    public static final String APP_GALLERY_PREFIX_URL_HTTPS = "https://appgallery.cloud.huawei.com/marketshare/app/C";
    public static final String APP_GALLERY_PREFIX_DEEP_LINKING = "appmarket://details?id=";

    /**
     * The stadium's EVS data and file channels of the video server, named as the help screen of
     * the older client names them.
     */
    public static final String DATA_CHANNEL = "EVS.data";
    public static final String FILE_CHANNEL = "EVS.file";
}
