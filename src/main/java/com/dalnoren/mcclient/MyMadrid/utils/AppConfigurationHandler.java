/*
 * Holds the app's remote configuration as one parsed JSON object and offers typed getters over its
 * keys. init parses the text it is given and, when that text is a quoted JSON string, strips it
 * down to the inner object; it then writes that text to the private file configuration.json.
 * initWithLocalFile later rebuilds the object from that file, or from the bundled asset of the
 * same name when no saved copy exists. Both replace the static instance, and getInstance returns
 * it, creating an empty one when neither has run. The getters read the shared
 * configurationJsonObject and fall back to defaults when it or a key is missing; some choose the
 * key from the sport type or language held by other helpers, and some parse nested nodes or lists
 * again through JsonMapper.
 */
package com.dalnoren.mcclient.MyMadrid.utils;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.home.model.LocalizedUrl;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.ContextExtensionsKt;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.JsonMapper;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Getter results come from whichever object the latest init or initWithLocalFile installed, and
 * nothing in the class changes that object after it is parsed.
 */
public class AppConfigurationHandler {

	/**
	 * Each init and initWithLocalFile call replaces this object rather than updating it, so a
	 * reference taken earlier from getInstance keeps reading the configuration it had at that
	 * time.
	 */
	private static AppConfigurationHandler instance;

	/**
	 * JSON key names read from the configuration; each is top-level unless a comment below names
	 * the node that encloses it.
	 */
	private final static String KEY_NAME_REAL_MADRID_STORE_URL = "REAL_MADRID_STORE_URL";
	private final static String KEY_NAME_REAL_MADRID_FOOTBALL_ID = "REAL_MADRID_FOOTBALL_ID";
	private final static String KEY_NAME_REAL_MADRID_WOMEN_FOOTBALL_ID = "idTeamWomenFootball";
	private final static String KEY_NAME_REAL_MADRID_BASKET_ID = "REAL_MADRID_BASKET_ID";
	private final static String KEY_NAME_SEASON_ID = "SEASON_ID";
	private final static String KEY_NAME_WOMEN_SEASON_ID = "WOMEN_SEASON_ID";
	private final static String KEY_NAME_BASKET_SEASON_ID = "BASKET_SEASON_ID";
	private final static String KEY_NAME_LIGA_FEM = "idCompetitionWomenFootball";
	private final static String KEY_NAME_QUEEN_FEM = "idCompetitionQueen";
	private final static String KEY_NAME_MIN_SEASON_ID = "MinSeason";
	private final static String KEY_NAME_LIGA_BBVA_ID = "LIGA_BBVA_ID";
	private final static String KEY_NAME_CHAMPIONS_LEAGUE_ID = "CHAMPIONS_LEAGUE_ID";
	private final static String KEY_NAME_WOMEN_CHAMPIONS_LEAGUE_ID = "idWomenChampionsLeague";
	private final static String KEY_NAME_COPA_DEL_REY_ID = "COPA_DEL_REY_ID";
	private final static String KEY_NAME_LIGA_ENDESA_ID = "LIGA_ENDESA_ID";
	private final static String KEY_NAME_EUROLIGA_ID = "EUROLIGA_ID";
	private final static String KEY_NAME_SUPERCOPA_ID = "SUPERCOPA_ID";
	private final static String KEY_NAME_REAL_MADRID_TV_ES = "REAL_MADRID_TV_ES";
	private final static String KEY_NAME_REAL_MADRID_TV_EN = "REAL_MADRID_TV_EN";
	private final static String KEY_NAME_TICKET_FOOTBALL_ES = "TICKET_FOOTBALL_ES";
	private final static String KEY_NAME_TICKET_FOOTBALL_EN = "TICKET_FOOTBALL_EN";
	private final static String KEY_NAME_TICKET_BASKET_ES = "TICKET_BASKET_ES";
	private final static String KEY_NAME_TICKET_BASKET_EN = "TICKET_BASKET_EN";
	private final static String KEY_NAME_VIRTUAL_TICKET_AUDIO_ES = "VIRTUAL_TICKET_AUDIO_ES";
	private final static String KEY_NAME_VIRTUAL_TICKET_AUDIO_EN = "VIRTUAL_TICKET_AUDIO_EN";
	private final static String KEY_NAME_LIVE_CAMERA_SPANISH = "LIVE_CAMERA_SPANISH";
	private final static String KEY_NAME_LIVE_CAMERA_ENGLISH = "LIVE_CAMERA_ENGLISH";
	private final static String KEY_NAME_CAMERA_TUNNEL = "CAMERA_TUNNEL";
	private final static String KEY_NAME_CAMERA_MIX_ZONE = "CAMERA_MIX_ZONE";
	private final static String KEY_NAME_VIRTUAL_TICKET_URL_PPV = "VirtualTicketUrlPPV";
	private final static String KEY_NAME_VIRTUAL_TICKET_REFRESH_PPV = "VirtualTicketRefreshPPV";
	private final static String KEY_NAME_REAL_MADRID_CONTACT_EMAIL = "REAL_MADRID_CONTACT_EMAIL";
	private final static String KEY_NAME_COINS_HANDLER_CACHE = "CoinsCache";
	private final static String KEY_NAME_VIRTUAL_GOODS_HANDLER_CACHE = "VirtualGoodsCache";
	private final static String KEY_NAME_SUBSCRIPTIONS_HANDLER_CACHE = "SubscriptionsCache";
	private final static String KEY_NAME_NOTIFICATIONS_HANDLER_CACHE = "NotificationsCache";
	private final static String KEY_NAME_PARENT_VG_CATEGORY = "ParentVGCategory";
	private final static String KEY_NAME_MAINTENANCE = "maintenanceMode";
	private final static String KEY_NAME_VERSION = "Version";
	private final static String KEY_LAST_CACHE_DELETE = "DeleteCacheDate";
	/**
	 * Read inside the KEY_DORSAL node, as is KEY_NUMBERS_CONTENT_TYPE.
	 */
	private final static String KEY_LAST_DORSAL= "lastNumbersUpdate";
	private final static String KEY_DORSAL= "Dorsal";
	private final static String KEY_LAST_MEMBER_CARD_UPDATE = "LastDateMemberCardUpdate";
	private final static String KEY_LAST_PAID_FAN_CARD_UPDATE = "LastDatePaidFanCardUpdate";
	private static final String KEY_NAME_SSID = "SSID";
	private static final String KEY_DEEP_LINKING_PROTOCOL = "DeepLinkingProtocol";
	private static final String KEY_VIRTUAL_TOUR = "URLEditAvatar";
	private static final String KEY_VIRTUAL_TOUR_VG = "URLEditAvatarWithVG";
	private static final String KEY_MADRIDISTAS = "Madridistas";
	/**
	 * The KEY_MADRIDISTAS_ keys that the getters use are looked up inside the KEY_MADRIDISTAS
	 * node, not at the top level.
	 */
	private static final String KEY_MADRIDISTAS_CAPTA_CODE = "CaptaCode";
	private static final String KEY_MADRIDISTAS_CARD_IMAGE_SENIOR = "SeniorImage";
	private static final String KEY_MADRIDISTAS_CARD_IMAGE_PLUS_10 = "Plus10YearsImage";
	private static final String KEY_MADRIDISTAS_CARD_IMAGE_JUNIOR = "JuniorImage";
	private static final String KEY_MADRIDISTAS_CARD_IMAGE_INTERNATIONAL_SENIOR = "InternationalSeniorImage";
	private static final String KEY_MADRIDISTAS_CARD_IMAGE_INTERNATIONAL_PLUS_10 = "InternationalPlus10YearsImage";
	private static final String KEY_MADRIDISTAS_CARD_IMAGE_INTERNATIONAL_JUNIOR = "InternationalJuniorImage";
	private static final String KEY_NUMBERS_CONTENT_TYPE = "numbersContentType";
	private static final String KEY_XEERPA_ENABLED = "XeerpaTabEnabled";
	private static final String KEY_REVERSE_CARD_ENABLED = "ReverseCardEnabled";
	private static final String KEY_VIRTUAL_TOUR_ENABLED = "VirtualTourEnabled";
	private static final String KEY_MATCH_DAY_PLACEHOLDER_PRESENT = "MatchDayPlaceholderPresent";
	private static final String KEY_MENU_TEMPLATE = "MenuTemplate";
	private static final String KEY_CONTENT_CACHE = "ContentCache";
	/**
	 * Both favorites keys name arrays inside the KEY_FAVORITES object.
	 */
	private static final String KEY_FAVORITES_NEWS = "newsContent";
	private static final String KEY_FAVORITES_VIDEO = "videosContent";
	private static final String KEY_MATCH_LIVE_STREAMINGS = "liveStreamings";
	/**
	 * Looked up inside the KEY_MATCH_LIVE_STREAMINGS object, as is KEY_MATCH_LIVE_HIGHLIGHTS.
	 */
	private static final String KEY_MATCH_LIVE_LIVE_CHANNEL = "matchLive";
	private static final String KEY_MATCH_LIVE_HIGHLIGHTS = "liveHighlights";
	private static final String KEY_MADRIDISTAS_FORGOT_PASSWORD_URL = "UrlRecoverPassword";
	private static final String KEY_SIGN_UP_ENABLED = "SignUpEnabled";
	private static final String KEY_FAVORITE_CACHE = "favoritesCache";
	private static final String KEY_URL_FRIEND_AVATAR = "UrlFriendAvatar";
	private static final String KEY_MADRIDISTAS_SIGNUP_PRIVACY_URL = "MadridistasSignUpPrivacy";
	private static final String KEY_MADRIDISTAS_SIGNUP_POLICY_NATIONAL_URL = "MadridistasSignUpPolicyNational";
	private static final String KEY_MADRIDISTAS_SIGNUP_POLICY_INTERNATIONAL_URL = "MadridistasSignUpPolicyInternational";
	private static final String KEY_MADRIDISTAS_SIGNUP_TOS = "MadridistasSignUpTermsOfService";
	private static final String KEY_MADRIDISTAS_SERIVICE_URL = "MadridistasServicesURL";
	private static final String KEY_MADRIDISTA_ENABLED = "MadridistasEnabled";
	private static final String KEY_MEMBER_OFFICE_URL = "MembersOfficeURL";
	private static final String KEY_CALENDAR_SUBSCRIPTION_URL = "CalendarSubscriptionUrl";
	private static final String KEY_PUBLICATION_CHANNEL_APP_ID = "PublicationChannelAppId";
	private static final String KEY_EVENT_HUB_CONFIG = "EventHub";
	private static final String KEY_URL_TWEET = "UrlTweet";
	private static final String KEY_URL_SHOUT = "UrlShout";
	private static final String KEY_FACEBOOK_APP_INVITE_URL = "InviteAppUrl";
	private static final String KEY_FACEBOOK_APP_PREVIEW_URL = "InviteAppImage";
	private static final String KEY_SSO_GRANT_PERMISSIONS = "SSO_GrantPermissionsURL";
	private static final String KEY_EVS = "EVS";
	/**
	 * KEY_EVS_EXTERNAL through KEY_EVS_CAMERAS are read inside the KEY_EVS object.
	 */
	private static final String KEY_EVS_EXTERNAL = "ExternalAPI";
	private static final String KEY_EVS_INTERNAL = "InternalAPI";
	private static final String KEY_EVS_POLLING_TIME = "PollingTime";
	private static final String KEY_EVS_CAMERAS = "camerasEVS";
	private static final String KEY_FINDER = "Finder";
	/**
	 * Read inside the KEY_FINDER object.
	 */
	private static final String KEY_HIGHLIGHTED_VIDEOS = "HighlightedVideos";
	private static final String KEY_GOOGLE_WEB_CLIENT_ID = "GoogleWebClientId";
	private static final String KEY_STADIUM_GEOFENCE_ENABLED = "StadiumLocationEnabled";
	private static final String KEY_STADIUM_GEOFENCE_LATITUDE = "StadiumLocationLatitude";
	private static final String KEY_STADIUM_GEOFENCE_LONGITUDE = "StadiumLocationLongitude";
	private static final String KEY_STADIUM_GEOFENCE_RADIUS = "StadiumLocationRadius";
	private final static String KEY_NOTIFICATIONS_NUMBER_OF_MONTHS = "NotificationsNumberOfMonths";
	private static final String KEY_MEMBERS_CARD_IMAGE = "MemberCardImage";
	private static final String KEY_GUEST_FORBIDDEN_DESTINATIONS = "GuestForbiddenDestinations";
	private static final String KEY_GUEST_FORBIDDEN_URLS = "GuestForbiddenUrls";
	private static final String KEY_VIRTUAL_TOUR_PLAY_STORE_URL = "UrlPlayStoreVirtualTour";
	private static final String KEY_VIRTUAL_TOUR_APP_GALLERY_URL = "UrlAppGalleryVirtualTour";
	private static final String KEY_MADRIDISTAS_REQUEST_DIALOG_IMAGE_URL = "UrlMadridistasPopup";
	private static final String KEY_MADRIDISTAS_SUCCESS_IMAGE_URL = "UrlMadridistasSuccess";
	private static final String KEY_FAN_CONNECT_PH_IMAGE_URL = "UrlImageFanConnectPH";
	private static final String KEY_VIRTUAL_STORE_PH_IMAGE_URL = "UrlImageVirtualStorePH";
	private static final String KEY_VIRTUAL_WORLD_PH_ACTIVATED = "VirtualWorldPHActivated";
	private static final String KEY_VIRTUAL_WORLD_PH_IMAGE_URL = "UrlImageVirtualWorldPH";
	private static final String KEY_NODE_MATCH_AREA = "MatchArea";
	/**
	 * The KEY_MATCH_AREA_DEFAULT_ keys are read inside the KEY_NODE_MATCH_AREA node.
	 */
	private final static String KEY_MATCH_AREA_DEFAULT_GOAL_IMAGES = "DefaultGoalImages";
	private final static String KEY_MATCH_AREA_DEFAULT_STOP_IMAGES = "DefaultStopImages";
	private final static String KEY_MATCH_AREA_DEFAULT_WARM_UP_IMAGES = "DefaultWarmUpImages";
	private final static String KEY_MATCH_AREA_DEFAULT_IN_GAME_IMAGES = "DefaultInGameImages";
	private final static String KEY_MATCH_AREA_DEFAULT_GENERIC_IMAGES = "DefaultGenericImages";
	private static final String KEY_FAVORITES = "favorites";
	private static final String KEY_LEGAL_WARNING = "UrlLegalNotice";
	private static final String KEY_KIOSCOS_SECRET = "KioscosSecret";
	private static final String KEY_KIOSCOS_IV = "KioscosIV";
	private final static String KEY_COMPETITION_ID_FOOTBALL_FOR_CLASSIFICATION_PLACEHOLDER = "competitionIdFootballForClassificationPlaceholder";
	private final static String KEY_COMPETITION_ID_BASKET_FOR_CLASSIFICATION_PLACEHOLDER = "competitionIdBasketForClassificationPlaceholder";
	private final static String KEY_COMPETITION_ID_WOMEN_FOR_CLASSIFICATION_PLACEHOLDER = "competitionIdWomenForClassificationPlaceholder";
	private final static String KEY_CLASSIFICATION_MIN_POSITION = "MinPosition";
	private final static String KEY_CLASSIFICATIONS_FOOTBALL = "ClassificationCompetitionsFootball";
	private final static String KEY_CLASSIFICATIONS_BASKET = "ClassificationCompetitionsBasket";
	private final static String KEY_CLASSIFICATIONS_WOMENFOOTBALL = "ClassificationCompetitionsWomenFootball";
	private final static String KEY_CALENDAR_COMPETITIONS_FOOTBALL = "CalendarCompetitionsFootball";
	private final static String KEY_CALENDAR_COMPETITIONS_WOMENS_FOOTBALL = "CalendarCompetitionsWomenFootball";
	private final static String KEY_CALENDAR_COMPETITIONS_BASKET = "CalendarCompetitionsBasket";
	private final static String KEY_DATA_PROTECTION = "UrlDataProtection";
	private final static String KEY_REAL_MADRID_SPONSOR_INFO_URL = "UrlRealMadridSponsorInfo";
	private final static String KEY_KIOSCOS_URL = "UrlKioscos";
	private static final String KEY_HOME_MULTIPLE_NEWS_LIMIT = "HomeMultipleNewsLimit";
	private static final String KEY_CDN = "CDNs";

	/**
	 * Used when the months value is absent, zero or non-numeric, or when no configuration is
	 * loaded.
	 */
	private static final int DEFAULT_NOTIFICATIONS_NUMBER_OF_MONTHS = 4;

	/**
	 * Null on an instance that getInstance made before any init, or after both parse attempts in
	 * init failed once the instance was already installed; the getters test it or catch the
	 * resulting failure.
	 */
	private JSONObject configurationJsonObject;

	/**
	 * Private, so instances come only from init, initWithLocalFile or getInstance.
	 */
	private AppConfigurationHandler() {

	}

	/**
	 * Installs a fresh instance before parsing. If both parse attempts throw, the exception
	 * reaches the caller, and getInstance then returns an instance that has no configuration, so
	 * every lookup yields its default.
	 */
	public static void init(Context context, String configFile) throws Exception
	{
		instance = new AppConfigurationHandler();
		try {
			instance.configurationJsonObject = new JSONObject(configFile);
		} catch (JSONException e) {
			// The configuration may arrive as an escaped JSON string wrapped in quotes
			configFile = configFile.replace("\\", "");
			// Drops the first and last characters, which are the surrounding quotes. For example
			// "{\"Version\":\"2\"}" with its outer quotes becomes {"Version":"2"}. The line above
			// removes every backslash, including any inside values, and text shorter than two
			// characters makes substring throw.
			configFile = configFile.substring(1, configFile.length()-1);
			instance.configurationJsonObject = new JSONObject(configFile);
		}
		// Runs only after a parse has succeeded and stores the unwrapped form, so
		// initWithLocalFile usually parses the saved text on its first attempt.
		instance.saveFile(context, configFile);
	}

	/**
	 * Overwrites configuration.json in app-private storage with the text's bytes in the platform
	 * default charset. An IOException is only printed, so init still succeeds when the save fails
	 * and the previous file, if any, remains.
	 */
	private void saveFile(Context context, String configFile) {
		try {
			FileOutputStream fos = context.openFileOutput("configuration.json", Context.MODE_PRIVATE);
			fos.write(configFile.getBytes());
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the singleton from the saved or bundled configuration without saving it again. It
	 * applies the same quote-stripping fallback as init and, like init, leaves an instance with no
	 * configuration if both parses fail.
	 */
	public static void initWithLocalFile(Context context) throws Exception
	{
		instance = new AppConfigurationHandler();
		String configFile = instance.getFile(context);
		try {
			instance.configurationJsonObject = new JSONObject(configFile);
		} catch (JSONException e) {
			configFile = configFile.replace("\\", "");
			configFile = configFile.substring(1, configFile.length()-1);
			instance.configurationJsonObject = new JSONObject(configFile);
		}
	}

	/**
	 * Returns the saved configuration.json from private storage, or the bundled asset of that name
	 * when no saved copy exists.
	 */
	private String getFile(Context context) throws IOException {
		InputStream is;
		try{
			is = context.openFileInput("configuration.json");
		} catch (FileNotFoundException e) {
			is = context.getAssets().open("configuration.json");
			// Clears the hash stored through SettingsHandler whenever the bundled asset replaces a
			// missing saved copy.
			SettingsHandler.setConfigurationHash(context, null);
		}
		// Uses the platform default charset. readLine drops line terminators, so lines are joined
		// with nothing between them; JSON accepts this because line breaks are only whitespace
		// between its tokens.
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader reader = new BufferedReader(isr);
		StringBuilder stringBuilder = new StringBuilder();
		String readLine = null;

		while((readLine = reader.readLine()) != null) {
			stringBuilder.append(readLine);
		}

		// Closing the stream also ends the readers wrapped around it. If the asset is missing as
		// well, open throws an IOException to the caller.
		is.close();
		return stringBuilder.toString();
	}

	/**
	 * Creates an empty instance when none exists, so the getters return defaults instead of
	 * failing before init runs.
	 */
	public static AppConfigurationHandler getInstance(){

		if (instance==null) instance = new AppConfigurationHandler();

		return instance;
	}

	/**
	 * Empty when no configuration is loaded or the key is missing.
	 */
	public String getVersion() {
		String version = "";
		if (configurationJsonObject != null) {
			version = configurationJsonObject.optString(KEY_NAME_VERSION);
		}	
		return version;
	}

	/**
	 * optBoolean gives false for a missing key, so maintenance is off unless the configuration
	 * sets it.
	 */
	public boolean isMaintenance() {
		boolean maintenance = false;
		if (configurationJsonObject != null) {
			maintenance = configurationJsonObject.optBoolean(KEY_NAME_MAINTENANCE);
		}	
		return maintenance;
	}

	/**
	 * Sport type 1 reads the football team id, 2 the basketball one and 3 the women's football
	 * one; any other value, or no configuration, gives an empty string.
	 */
	public String getTeamId(int sportType) {
		String teamId = "";
		if (configurationJsonObject != null) {
			if(sportType == 1) {
				teamId = configurationJsonObject.optString(KEY_NAME_REAL_MADRID_FOOTBALL_ID);
			}
			else if(sportType == 2) {
				teamId = configurationJsonObject.optString(KEY_NAME_REAL_MADRID_BASKET_ID);
			}
			else if(sportType == 3){
				teamId = configurationJsonObject.optString(KEY_NAME_REAL_MADRID_WOMEN_FOOTBALL_ID);
			}
		}
		return teamId;
	}

	/**
	 * Reduces the sport type stored by SettingsHandler to two values: 2 stays 2, and every other
	 * value, including 3, becomes 1.
	 */
	public int getSportTypeForOpta(Context context) {
		int sportType = 1;
		int sportTypeRM = SettingsHandler.getSportType(context);
		if (sportTypeRM != 2) {			
			sportType = 1;
		}else{
			sportType = 2;
		}
		return sportType;
	}

	/**
	 * Uses the sport type stored by SettingsHandler, so a stored value outside 1 to 3 yields an
	 * empty id.
	 */
	public String getTeamId(Context context) {
		int sportTypeRM = SettingsHandler.getSportType(context);		
		return getTeamId(sportTypeRM);
	}

	public String getRealMadridStoreUrl() {
		String realMadridStoreUrl = "";
		if (configurationJsonObject != null) {
			realMadridStoreUrl = configurationJsonObject.optString(KEY_NAME_REAL_MADRID_STORE_URL);
		}	
		return realMadridStoreUrl;
	}

	public String getRealMadridFootbalTeamId() {
		String realMadridFootballId = "";
		if (configurationJsonObject != null) {
			realMadridFootballId = configurationJsonObject.optString(KEY_NAME_REAL_MADRID_FOOTBALL_ID);
		}
		return realMadridFootballId;
	}

	public String getRealMadridWomensFootbalTeamId() {
		String realMadridFootballId = "";
		if (configurationJsonObject != null) {
			realMadridFootballId = configurationJsonObject.optString(KEY_NAME_REAL_MADRID_WOMEN_FOOTBALL_ID);
		}
		return realMadridFootballId;
	}

	public String getRealMadridBasketTeamId() {
		String realMadridBasketTeamId = "";
		if (configurationJsonObject != null) {
			realMadridBasketTeamId = configurationJsonObject.optString(KEY_NAME_REAL_MADRID_BASKET_ID);
		}
		return realMadridBasketTeamId;
	}

	/**
	 * Returns "0" rather than an empty string in four cases: no configuration is loaded, the
	 * stored sport type is not 1, 2 or 3, the chosen key is missing, or its value is empty. For
	 * example, sport type 2 with BASKET_SEASON_ID set to "" returns "0".
	 */
	public String getSeason(Context context) {
		String season = "";

		if (configurationJsonObject == null) {
			return "0";
		}

		int sportType = SettingsHandler.getSportType(context);
		if (sportType == 1) {
			season = configurationJsonObject.optString(KEY_NAME_SEASON_ID);
		} else if (sportType == 2) {
			season = configurationJsonObject.optString(KEY_NAME_BASKET_SEASON_ID);
		} else if (sportType == 3) {
			season = configurationJsonObject.optString(KEY_NAME_WOMEN_SEASON_ID);
		}
		return season.isEmpty() ? "0" : season;		
	}

	/**
	 * URL-decodes the stored value as UTF-8, so percent escapes become characters and plus signs
	 * become spaces; "a%2Fb+c" comes back as "a/b c". A missing value stays an empty string.
	 */
	public String getUrlEditAvatar()
	{
		String urlEditAvatar = "";
		if (configurationJsonObject != null)
		{
			urlEditAvatar= configurationJsonObject.optString(KEY_VIRTUAL_TOUR);
		}
		try {
			// Every Java platform must support UTF-8, so the catch below is not expected to run.
			urlEditAvatar = URLDecoder.decode(urlEditAvatar, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return urlEditAvatar;
	}

	/**
	 * Decodes the KEY_VIRTUAL_TOUR_VG value the same way as getUrlEditAvatar.
	 */
	public String getUrlEditAvatarVirtualGoods()
	{
		String urlEditAvatar = "";
		if (configurationJsonObject != null)
		{
			urlEditAvatar= configurationJsonObject.optString(KEY_VIRTUAL_TOUR_VG);
		}
		try {
			urlEditAvatar = URLDecoder.decode(urlEditAvatar, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return urlEditAvatar;
	}

	/**
	 * Uses the result of Utils.isAppGalleryInstalled to choose between the two store-link keys;
	 * with no configuration the result is empty and Utils is not consulted.
	 */
	public String getVirtualTourStoreUrl(Context context)
	{
		String urlEditAvatar = "";
		if (configurationJsonObject != null)
		{
			if (Utils.isAppGalleryInstalled(context)){
				urlEditAvatar= configurationJsonObject.optString(KEY_VIRTUAL_TOUR_APP_GALLERY_URL);
			} else {
				urlEditAvatar= configurationJsonObject.optString(KEY_VIRTUAL_TOUR_PLAY_STORE_URL);
			}
		}
		return urlEditAvatar;
	}

	public boolean getVirtualTourEnabled()
	{
		boolean isVirtualEnable = false;
		if (configurationJsonObject != null) {
			isVirtualEnable = configurationJsonObject.optBoolean(KEY_VIRTUAL_TOUR_ENABLED);
		}
		return isVirtualEnable;
	}

	/**
	 * Whether the configuration shows the match day placeholder, which callers open on a match day
	 * instead of the plain match detail. False when no configuration is loaded.
	 */
	public boolean isMatchDayPlaceholderPresent()
	{
		boolean present = false;
		if (configurationJsonObject != null) {
			present = configurationJsonObject.optBoolean(KEY_MATCH_DAY_PLACEHOLDER_PRESENT);
		}
		return present;
	}

	/**
	 * The main menu template of the configuration: "0" is the old grid menu, any other value the
	 * grouped menu. Empty when no configuration is loaded.
	 */
	public String getMenuTemplate()
	{
		String menuTemplate = "";
		if (configurationJsonObject != null) {
			menuTemplate = configurationJsonObject.optString(KEY_MENU_TEMPLATE);
		}
		return menuTemplate;
	}

	/**
	 * Returned as the stored text, with no numeric parsing; empty when it is missing.
	 */
	public String getMinSeason() {
		String minSeason = "";
		if (configurationJsonObject != null) {
			minSeason = configurationJsonObject.optString(KEY_NAME_MIN_SEASON_ID);
		}
		return minSeason;
	}

	/**
	 * Uses the same sport numbering as getTeamId(int): 1, 2 and 3 pick the football, basketball
	 * and women's keys, and any other value returns an empty string.
	 */
	public String getCompetitionIdForClassificationPlaceholder(int sportType) {
		String placeholderClassificationId = "";
		if (configurationJsonObject != null) {
			if(sportType == 1) {
				placeholderClassificationId = configurationJsonObject.optString(KEY_COMPETITION_ID_FOOTBALL_FOR_CLASSIFICATION_PLACEHOLDER);
			}
			else if(sportType == 2) {
				placeholderClassificationId = configurationJsonObject.optString(KEY_COMPETITION_ID_BASKET_FOR_CLASSIFICATION_PLACEHOLDER);
			}
			else if(sportType == 3){
				placeholderClassificationId = configurationJsonObject.optString(KEY_COMPETITION_ID_WOMEN_FOR_CLASSIFICATION_PLACEHOLDER);
			}
		}
		return placeholderClassificationId;
	}

	/**
	 * Each competition id getter below reads one top-level key and returns an empty string when it
	 * is missing. Several of them also supply the fallback pairs in getClassificationCompetitions
	 * and getCalendarCompetitions.
	 */
	public String getLigaBBVAId() {
		String ligaBBVAId = "";
		if (configurationJsonObject != null) {
			ligaBBVAId = configurationJsonObject.optString(KEY_NAME_LIGA_BBVA_ID);
		}	
		return ligaBBVAId;		
	}

	public String getChampionsLeagueId() {
		String championsLeagueId = "";
		if (configurationJsonObject != null) {
			championsLeagueId = configurationJsonObject.optString(KEY_NAME_CHAMPIONS_LEAGUE_ID);
		}	
		return championsLeagueId;		
	}

	public String getWomensChampionsLeagueId() {
		String championsLeagueId = "";
		if (configurationJsonObject != null) {
			championsLeagueId = configurationJsonObject.optString(KEY_NAME_WOMEN_CHAMPIONS_LEAGUE_ID);
		}	
		return championsLeagueId;
	}

	public String getCopaDelReyId() {
		String idCompetition = "";
		if (configurationJsonObject != null) {
			idCompetition = configurationJsonObject.optString(KEY_NAME_COPA_DEL_REY_ID);
		}	
		return idCompetition;		
	}

	public String getLigaEndesaId() {
		String idCompetition = "";
		if (configurationJsonObject != null) {
			idCompetition = configurationJsonObject.optString(KEY_NAME_LIGA_ENDESA_ID);
		}	
		return idCompetition;
	}

	public String getLigaWomen()
	{
		String idCompetition = "";
		if (configurationJsonObject != null) {
			idCompetition = configurationJsonObject.optString(KEY_NAME_LIGA_FEM);
		}
		return idCompetition;
	}

	public String getQueenWomen()
	{
		String idCompetition = "";
		if (configurationJsonObject != null) {
			idCompetition = configurationJsonObject.optString(KEY_NAME_QUEEN_FEM);
		}
		return idCompetition;
	}

	public String getEuroLigaId() {
		String idCompetition = "";
		if (configurationJsonObject != null) {
			idCompetition = configurationJsonObject.optString(KEY_NAME_EUROLIGA_ID);
		}
		return idCompetition;		
	}

	public String getSupercopaId() {
		String idCompetition = "";
		if (configurationJsonObject != null) {
			idCompetition = configurationJsonObject.optString(KEY_NAME_SUPERCOPA_ID);
		}	
		return idCompetition;		
	}

	public String getSSID() {
		String ssid = "";
		if (configurationJsonObject != null) {
			ssid = configurationJsonObject.optString(KEY_NAME_SSID);
		}	
		return ssid;		
	}

	/**
	 * Only the exact code "es-es" from LanguageUtils selects the Spanish audio key; every other
	 * language, including other Spanish variants, gets the English one.
	 */
	public String getRealMadridRadioUrl(Context context) {
		String url = "";
		if (configurationJsonObject != null) {
			String key;
			if (LanguageUtils.getLanguage(context).equals("es-es")) {
				key = KEY_NAME_VIRTUAL_TICKET_AUDIO_ES;
			} else {
				key = KEY_NAME_VIRTUAL_TICKET_AUDIO_EN;
			}
			url = configurationJsonObject.optString(key);
		}	
		return url;	
	}

	public String getRealMadridContactEmail() {
		String contactEmail = "";
		if (configurationJsonObject != null) {
			contactEmail = configurationJsonObject.optString(KEY_NAME_REAL_MADRID_CONTACT_EMAIL);
		}	
		return contactEmail;	
	}

	public String getCameraTunnelUrl() {
		String url = "";
		if (configurationJsonObject != null) {
			url = configurationJsonObject.optString(KEY_NAME_CAMERA_TUNNEL);
		}	
		return url;
	}

	public String getCameraMixZoneUrl() {
		String url = "";
		if (configurationJsonObject != null) {
			url = configurationJsonObject.optString(KEY_NAME_CAMERA_MIX_ZONE);
		}	
		return url;
	}

	public String getParentVGCategory() {
		String category = "";
		if (configurationJsonObject != null) {
			category = configurationJsonObject.optString(KEY_NAME_PARENT_VG_CATEGORY);
		}	
		return category;
	}

	/**
	 * Chooses the key the same way as the audio URL above: exactly "es-es" picks the Spanish
	 * camera key, and anything else the English one.
	 */
	public String getLiveCameraUrl(Context context) {
		String url = "";
		if (configurationJsonObject != null) {
			String key;
			if (LanguageUtils.getLanguage(context).equals("es-es")) {
				key = KEY_NAME_LIVE_CAMERA_SPANISH;
			} else {
				key = KEY_NAME_LIVE_CAMERA_ENGLISH;
			}
			url = configurationJsonObject.optString(key);
		}	
		return url;	
	}

	public String getRealMadridTVUrl(Context context) {
		return getRealMadridTVUrl(LanguageUtils.getLanguage(context));
	}

	/**
	 * language must not be null. The key is chosen before the configuration is checked: "es-es"
	 * selects the Spanish key and any other code the English one.
	 */
	public String getRealMadridTVUrl(String language) {
		String url = "";
		String key;
		if (language.equals("es-es")) {
			key = KEY_NAME_REAL_MADRID_TV_ES;
		} else {
			key = KEY_NAME_REAL_MADRID_TV_EN;
		}
		if (configurationJsonObject != null) {
			url = configurationJsonObject.optString(key);
		}	
		return url;		
	}

	/**
	 * Combines two choices: the language ("es-es" or not) and the sport. Only sport type 1 uses a
	 * football key; any other sport type reads the basketball ticket key for that language.
	 */
	public String getBuyTicketUrl(Context context) {
		String url = "";
		if (configurationJsonObject != null) {
			String key;
			if (LanguageUtils.getLanguage(context).equals("es-es")) {
				if (SettingsHandler.getSportType(context) == 1) {
					key = KEY_NAME_TICKET_FOOTBALL_ES;
				} else {
					key = KEY_NAME_TICKET_BASKET_ES;
				}						
			} else {
				if (SettingsHandler.getSportType(context) == 1) {
					key = KEY_NAME_TICKET_FOOTBALL_EN;
				} else {
					key = KEY_NAME_TICKET_BASKET_EN;
				}
			}			
			url = configurationJsonObject.optString(key);
		}	
		return url;			
	}

	/**
	 * Multiplies the stored number by 1000, so "45" gives 45000. A missing key (optString returns
	 * "") or non-numeric text makes parseInt throw and keeps the default 300, which gives 300000.
	 */
	public int getVirtuaTicketRefreshPPV() {
		int value = 300;
		if (configurationJsonObject != null) {
			try {
				value = Integer.parseInt(configurationJsonObject.optString(KEY_NAME_VIRTUAL_TICKET_REFRESH_PPV));
			} catch (NumberFormatException e) {
			}
		}
		return value*1000;
	}

	public String getVirtualTicketUrlPpv() {
		String url = "";
		if (configurationJsonObject != null) {
			url = configurationJsonObject.optString(KEY_NAME_VIRTUAL_TICKET_URL_PPV);
		}	
		return url;	
	}

	/**
	 * Uses the same parse-and-scale rule as getVirtuaTicketRefreshPPV with a default of 60, so a
	 * missing value yields 60000.
	 */
	public int getCoinsHandlerCacheExpirationTime() {
		int value = 60;
		if (configurationJsonObject != null) {
			try {
				value = Integer.parseInt(configurationJsonObject.optString(KEY_NAME_COINS_HANDLER_CACHE));
			} catch (NumberFormatException e) {
			}
		}
		return value*1000;
	}

	/**
	 * Default 60, scaled by 1000 like the other cache times.
	 */
	public int getVirtualGoodsHandlerCacheExpirationTime() {
		int value = 60;
		if (configurationJsonObject != null) {
			try {
				value = Integer.parseInt(configurationJsonObject.optString(KEY_NAME_VIRTUAL_GOODS_HANDLER_CACHE));
			} catch (NumberFormatException e) {
			}
		}
		return value*1000;
	}
	
	/**
	 * KEY_DORSAL may hold a nested object or its JSON text, because optString turns either into
	 * text that is parsed again here. A missing node gives "", whose parse throws a JSONException
	 * that is ignored, so the result is null.
	 */
	public Date getLastDorsalDate() {
		Date lastDeleteCacheDate = null;
		JSONObject dorsal;
		
		if (configurationJsonObject != null) {
			try {
				dorsal = new JSONObject(configurationJsonObject.optString(KEY_DORSAL));
				String stringDate = dorsal.optString(KEY_LAST_DORSAL);
				// Year-first pattern with Locale.US, so parsing does not depend on the device
				// locale. A value that cannot be parsed logs the ParseException and leaves the
				// result null.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
				lastDeleteCacheDate = simpleDateFormat.parse(stringDate);
			} catch (JSONException e) {
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		
		return lastDeleteCacheDate;
	}
	
	/**
	 * This key uses a day-first pattern, unlike the year-first pattern of the other date getters.
	 * A missing key parses "", which logs a ParseException and returns null.
	 */
	public Date getLastCacheUpdateDate() {
		Date lastDeleteCacheDate = null;
		
		if (configurationJsonObject != null) {
			String stringDate = configurationJsonObject.optString(KEY_LAST_CACHE_DELETE);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
			try {
				lastDeleteCacheDate = simpleDateFormat.parse(stringDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		
		return lastDeleteCacheDate;
	}

	/**
	 * Accepts the node as a nested object or as JSON text. Any failure yields null: a missing key
	 * gives an unparseable "", and no configuration gives a NullPointerException. Because of this,
	 * the node getters below return null rather than an empty string.
	 */
	private JSONObject getMadrididistasNode() {
		try {
			return new JSONObject(configurationJsonObject.optString(KEY_MADRIDISTAS));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Null when the node is absent; an empty string when the node exists without this key.
	 */
	public String getMadridistaForgotPasswordUrl() {
		String url = null;

		JSONObject madridistas = getMadrididistasNode();
		if (madridistas != null) {
			url = madridistas.optString(KEY_MADRIDISTAS_FORGOT_PASSWORD_URL);
		}

		return url;
	}

	/**
	 * The value is a JSON list of lang/value entries that JsonMapper turns into LocalizedValue
	 * objects; getLocalizedValueOrDefault then picks the app language, or en-us when that language
	 * has no entry.
	 */
	public String getMadridistaSignUpPolicyNationalUrl(Context context) {
		String url = null;

		JSONObject madridistas = getMadrididistasNode();
		if (madridistas != null) {
			String urlJson = madridistas.optString(KEY_MADRIDISTAS_SIGNUP_POLICY_NATIONAL_URL);
			List<LocalizedValue> localizedValue = JsonMapper.INSTANCE.collectionFromJson(urlJson, LocalizedValue.class);

			url = getLocalizedValueOrDefault(context, localizedValue);
		}

		return url;
	}

	public String getMadridistaSignUpPolicyInternationalUrl(Context context) {
		String url = null;

		JSONObject madridistas = getMadrididistasNode();
		if (madridistas != null) {
			String urlJson = madridistas.optString(KEY_MADRIDISTAS_SIGNUP_POLICY_INTERNATIONAL_URL);
			List<LocalizedValue> localizedValue = JsonMapper.INSTANCE.collectionFromJson(urlJson, LocalizedValue.class);

			url = getLocalizedValueOrDefault(context, localizedValue);
		}

		return url;
	}

	public String getMadridistaSignUpPrivacyUrl(Context context) {
		String url = null;

		JSONObject madridistas = getMadrididistasNode();
		if (madridistas != null) {
			String urlJson = madridistas.optString(KEY_MADRIDISTAS_SIGNUP_PRIVACY_URL);
			List<LocalizedValue> localizedValue = JsonMapper.INSTANCE.collectionFromJson(urlJson, LocalizedValue.class);

			url = getLocalizedValueOrDefault(context, localizedValue);
		}

		return url;
	}

	/**
	 * Unlike the other sign-up URLs, this uses getLocalizedValue, so there is no en-us fallback
	 * and the result is null when the app language has no entry.
	 */
	public String getMadridistasTermsOfServiceUrl(Context context) {
		String url = null;

		JSONObject madridistas = getMadrididistasNode();
		if (madridistas != null) {
			String urlJson = madridistas.optString(KEY_MADRIDISTAS_SIGNUP_TOS);
			List<LocalizedValue> localizedValue = JsonMapper.INSTANCE.collectionFromJson(urlJson, LocalizedValue.class);

			url = getLocalizedValue(context, localizedValue);
		}

		return url;
	}

	/**
	 * Null when the node is absent, an empty string when the key is missing, as with the other
	 * node getters.
	 */
	public String getMadridistasCaptaCode() {
		String captaCode = null;

		JSONObject madridistas = getMadrididistasNode();
		if (madridistas != null) {
			captaCode = madridistas.optString(KEY_MADRIDISTAS_CAPTA_CODE);
		}

		return captaCode;
	}

	/**
	 * Each card image getter below reads one key of the node and returns null when the node itself
	 * cannot be read.
	 */
	public String getMadridistasSeniorCardImageUrl() {
		String captaCode = null;

		JSONObject madridistas = getMadrididistasNode();
		if (madridistas != null) {
			captaCode = madridistas.optString(KEY_MADRIDISTAS_CARD_IMAGE_SENIOR);
		}

		return captaCode;
	}

	public String getMadridistasJuniorCardImageUrl() {
		String captaCode = null;

		JSONObject madridistas = getMadrididistasNode();
		if (madridistas != null) {
			captaCode = madridistas.optString(KEY_MADRIDISTAS_CARD_IMAGE_JUNIOR);
		}

		return captaCode;
	}

	public String getMadridistasPlus10CardImageUrl() {
		String captaCode = null;

		JSONObject madridistas = getMadrididistasNode();
		if (madridistas != null) {
			captaCode = madridistas.optString(KEY_MADRIDISTAS_CARD_IMAGE_PLUS_10);
		}

		return captaCode;
	}

	public String getMadridistasInternationSeniorCardImageUrl() {
		String captaCode = null;

		JSONObject madridistas = getMadrididistasNode();
		if (madridistas != null) {
			captaCode = madridistas.optString(KEY_MADRIDISTAS_CARD_IMAGE_INTERNATIONAL_SENIOR);
		}

		return captaCode;
	}

	public String getMadridistasInternationalJuniorCardImageUrl() {
		String captaCode = null;

		JSONObject madridistas = getMadrididistasNode();
		if (madridistas != null) {
			captaCode = madridistas.optString(KEY_MADRIDISTAS_CARD_IMAGE_INTERNATIONAL_JUNIOR);
		}

		return captaCode;
	}

	public String getMadridistasInternationalPlus10CardImageUrl() {
		String captaCode = null;

		JSONObject madridistas = getMadrididistasNode();
		if (madridistas != null) {
			captaCode = madridistas.optString(KEY_MADRIDISTAS_CARD_IMAGE_INTERNATIONAL_PLUS_10);
		}

		return captaCode;
	}

	/**
	 * Null when no configuration is loaded or the KEY_DORSAL node cannot be parsed; an empty
	 * string when the node lacks the key.
	 */
	public String getDorsalNumberContentType() {
		String contentType = null;

		if (configurationJsonObject != null) {
			try {
				JSONObject dorsal = new JSONObject(configurationJsonObject.optString(KEY_DORSAL));
				contentType = dorsal.optString(KEY_NUMBERS_CONTENT_TYPE);
			} catch (JSONException e) { }
		}

		return contentType;
	}

	/**
	 * Year-first pattern with Locale.US; a missing or malformed value logs the ParseException and
	 * returns null.
	 */
	public Date getLastMemberCardUpdate() {
		Date lastNewCardDate = null;
		
		if (configurationJsonObject != null) {
			String stringDate = configurationJsonObject.optString(KEY_LAST_MEMBER_CARD_UPDATE);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
			try {
				lastNewCardDate = simpleDateFormat.parse(stringDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		
		return lastNewCardDate;
	}

	/**
	 * Same pattern and null result as getLastMemberCardUpdate, read from the paid fan card key.
	 */
	public Date getLastPaidFanCardUpdate() {
		Date lastNewCardDate = null;
		
		if (configurationJsonObject != null) {
			String stringDate = configurationJsonObject.optString(KEY_LAST_PAID_FAN_CARD_UPDATE);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
			try {
				lastNewCardDate = simpleDateFormat.parse(stringDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		
		return lastNewCardDate;
	}

	/**
	 * Default 60, multiplied by 1000 like the other cache times.
	 */
	public int getSubscriptionsHandlerCacheExpirationTime() {
		int value = 60;
		if (configurationJsonObject != null) {
			try {
				value = Integer.parseInt(configurationJsonObject.optString(KEY_NAME_SUBSCRIPTIONS_HANDLER_CACHE));
			} catch (NumberFormatException e) {
			}
		}
		return value*1000;
	}

	public String getDeepLinkingProtocol() {
		String url = "rmapp://";
		if (configurationJsonObject != null) {
			url = configurationJsonObject.optString(KEY_DEEP_LINKING_PROTOCOL, "rmapp://");
		}

		return url;
	}

	public int getMinPosition() {
		int minPosition = 20;
		if (configurationJsonObject != null) {
			minPosition = configurationJsonObject.optInt(KEY_CLASSIFICATION_MIN_POSITION);
		}

		return minPosition;
	}

	/**
	 * Default 120, multiplied by 1000 like the other cache times; a stored "30" gives 30000, and a
	 * missing value gives 120000.
	 */
	public int getNotificationsCacheExpirationTime() {
		int value = 120;
		if (configurationJsonObject != null) {
			try {
				value = Integer.parseInt(configurationJsonObject.optString(KEY_NAME_NOTIFICATIONS_HANDLER_CACHE));
			} catch (NumberFormatException e) {
			}
		}
		return value*1000;
	}

	public String getSingleSignOnGrantPermissionsUrl() {
		String value = "";

		if (configurationJsonObject != null) {
			value = configurationJsonObject.optString(KEY_SSO_GRANT_PERMISSIONS, "");
		}

		return value;
	}

	/**
	 * optJSONObject accepts only a real nested object here, unlike the node helpers that also
	 * parse JSON text, so a Finder entry stored as a string yields an empty result.
	 */
	public String getHighlightedVideoType() {
		String value = "";

		if (configurationJsonObject != null) {
			JSONObject finderNode = configurationJsonObject.optJSONObject(KEY_FINDER);
			if (finderNode != null) {
				value = finderNode.optString(KEY_HIGHLIGHTED_VIDEOS, "");
			}
		}

		return value;
	}

	/**
	 * Returned as parsed, without the multiplication by 1000 that the other cache expiration
	 * getters apply; a missing or non-numeric value gives 86400.
	 */
	public int getContentCache() {
		int value = 86400;
		if (configurationJsonObject != null) {
			try {
				value = Integer.parseInt(configurationJsonObject.optString(KEY_CONTENT_CACHE));
			} catch (NumberFormatException e) {
			}
		}
		return value;
	}

	public String getUrlMemberOffice() {
		String urlMemberOffice = "";

		if (configurationJsonObject != null) {
			urlMemberOffice = configurationJsonObject.optString(KEY_MEMBER_OFFICE_URL);
		}

		return urlMemberOffice;
	}

	public boolean isMadridistasEnabled() {
		boolean madridistaEnabled = false;

		if (configurationJsonObject != null) {
			madridistaEnabled = configurationJsonObject.optBoolean(KEY_MADRIDISTA_ENABLED);
		}

		return madridistaEnabled;
	}

	public String getPublicationChannelAppId() {
		String publicationAppId = "";

		if (configurationJsonObject != null) {
			publicationAppId = configurationJsonObject.optString(KEY_PUBLICATION_CHANNEL_APP_ID);
		}

		return publicationAppId;
	}

	public String getEventHubConfig() {
		String eventHubUrl = "";

		if (configurationJsonObject != null) {
			eventHubUrl = configurationJsonObject.optString(KEY_EVENT_HUB_CONFIG);
		}

		return eventHubUrl;
	}

	/**
	 * Base url of the Shout web app; empty when no configuration is loaded.
	 */
	public String getUrlShout() {
		String urlShout = "";

		if (configurationJsonObject != null) {
			urlShout = configurationJsonObject.optString(KEY_URL_SHOUT);
		}

		return urlShout;
	}

	public String getUrlTweet() {
		String urlTweet = "";

		if (configurationJsonObject != null) {
			urlTweet = configurationJsonObject.optString(KEY_URL_TWEET);
		}

		return urlTweet;
	}

	/**
	 * Returns an empty list when no configuration is loaded or the favorites object is missing.
	 * Each array element must be an object with a contentType string; the first element that lacks
	 * one stops the loop and keeps what was collected, so [{contentType:"a"},{},{contentType:"c"}]
	 * yields ["a"].
	 */
	private List<String> getFavoritesContents(String key){
		List<String> contents = new ArrayList<>();

		if (configurationJsonObject != null) {
			try {
				JSONObject favoritesJsonObject = configurationJsonObject.getJSONObject(KEY_FAVORITES);
				JSONArray newsContentArray = favoritesJsonObject.optJSONArray(key);
				if (newsContentArray != null){
					for (int i = 0; i < newsContentArray.length(); i++){
						JSONObject contentObject = newsContentArray.getJSONObject(i);
						contents.add(contentObject.getString("contentType"));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return contents;
	}

	public List<String> getFavoritesNewsContents() {
		return getFavoritesContents(KEY_FAVORITES_NEWS);
	}

	public List<String> getFavoritesVideosContents() {
		return getFavoritesContents(KEY_FAVORITES_VIDEO);
	}

	/**
	 * Null when no configuration is loaded or the KEY_MATCH_LIVE_STREAMINGS object is missing; an
	 * empty string when the object exists without the requested key.
	 */
	private String getLiveMatchChannels(String key){

		if (configurationJsonObject != null) {
			try {
				JSONObject liveStreamingsObject = configurationJsonObject.getJSONObject(KEY_MATCH_LIVE_STREAMINGS);
				return liveStreamingsObject.optString(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	public String getMatchLiveStreaming(){
		return getLiveMatchChannels(KEY_MATCH_LIVE_LIVE_CHANNEL);
	}

	public String getMatchLiveHighlights(){
		return getLiveMatchChannels(KEY_MATCH_LIVE_HIGHLIGHTS);
	}

	public String getFacebookAppInviteUrl() {
		String urlWebsite = "";

		if (configurationJsonObject != null) {
			urlWebsite = configurationJsonObject.optString(KEY_FACEBOOK_APP_INVITE_URL);
		}

		return urlWebsite;
	}

	public String getFacebookAppInvitePreviewUrl() {
		String urlPreviewImage = "";

		if (configurationJsonObject != null) {
			urlPreviewImage = configurationJsonObject.optString(KEY_FACEBOOK_APP_PREVIEW_URL);
		}

		return urlPreviewImage;
	}

	/**
	 * optLong yields 0 for a missing or non-numeric value, so 0 is the result in those cases as
	 * well as with no configuration.
	 */
	public long getFavoriteCache()
	{
		long expirationTime = 0;

		if (configurationJsonObject != null) {
			expirationTime = configurationJsonObject.optLong(KEY_FAVORITE_CACHE);
		}

		return expirationTime;
	}

	public String getUrlFriendAvatar() {
		String urlLink = "";

		if(configurationJsonObject != null){
			urlLink = configurationJsonObject.optString(KEY_URL_FRIEND_AVATAR);
		}

		return urlLink;
	}

	public boolean isReverseCardEnabled(){
		boolean isReverseCardEnabled = false;

		if(configurationJsonObject != null){
			isReverseCardEnabled = configurationJsonObject.optBoolean(KEY_REVERSE_CARD_ENABLED);
		}

		return isReverseCardEnabled;
	}

	/**
	 * Null when there is no configuration or no EVS object; an empty string when the object lacks
	 * the key.
	 */
	public String getEvsInternalUrl() {

		JSONObject evsJSONObject = configurationJsonObject == null ? null : configurationJsonObject.optJSONObject(KEY_EVS);

		return evsJSONObject != null ? evsJSONObject.optString(KEY_EVS_INTERNAL) : null;
	}

	public String getEvsExternalUrl() {

		JSONObject evsJSONObject = configurationJsonObject == null ? null : configurationJsonObject.optJSONObject(KEY_EVS);

		return evsJSONObject != null ? evsJSONObject.optString(KEY_EVS_EXTERNAL) : null;
	}

	/**
	 * -1 means no configuration, no EVS object or no polling value.
	 */
	public int getEvsPollingTime() {

		JSONObject evsJSONObject = configurationJsonObject == null ? null : configurationJsonObject.optJSONObject(KEY_EVS);

		return evsJSONObject != null ? evsJSONObject.optInt(KEY_EVS_POLLING_TIME, -1) : -1;
	}

	/**
	 * Returns an empty map when there is no configuration, EVS node or cameras object. Non-string
	 * camera values are turned into text by optString.
	 */
	public HashMap<String, String> getEvsCamerasKeys() {

		HashMap<String, String> keys = new HashMap<>();
		JSONObject evsJSONObject = configurationJsonObject == null ? null : configurationJsonObject.optJSONObject(KEY_EVS);
		if (evsJSONObject != null) {

			JSONObject camerasJSONObject = evsJSONObject.optJSONObject(KEY_EVS_CAMERAS);
			// When the cameras object is missing, the empty iterator keeps the loop from reaching
			// the null camerasJSONObject.
			Iterator<String> keySet = camerasJSONObject != null ? camerasJSONObject.keys() : Collections.<String>emptyIterator();
			while (keySet.hasNext()) {

				String key = keySet.next();
				String value = camerasJSONObject.optString(key);
				keys.put(key, value);

			}

		}

		return keys;
	}

	public boolean isXeerpaEnabled(){
		boolean isXeerpaEnable = false;
		if (configurationJsonObject != null) {
			isXeerpaEnable = configurationJsonObject.optBoolean(KEY_XEERPA_ENABLED);
		}

		return isXeerpaEnable;
	}

	public String getGoogleWebClientId() {

		String googleWebClientId = "";

		if (configurationJsonObject != null) {
			googleWebClientId = configurationJsonObject.optString(KEY_GOOGLE_WEB_CLIENT_ID);
		}

		return googleWebClientId;
	}

	public boolean isLocationStadiumEnabled() {
		boolean isLocationStadiumEnabled = false;

		if (configurationJsonObject != null) {
			isLocationStadiumEnabled = configurationJsonObject.optBoolean(KEY_STADIUM_GEOFENCE_ENABLED);
		}

		return isLocationStadiumEnabled;
	}

	/**
	 * 0 both with no configuration and for a missing or non-numeric value, so callers cannot tell
	 * an unset coordinate from 0.
	 */
	public double getStadiumLocationLatitude() {
		double dLatitude = 0;

		if (configurationJsonObject != null) {
			dLatitude = configurationJsonObject.optDouble(KEY_STADIUM_GEOFENCE_LATITUDE, 0);
		}

		return dLatitude;
	}

	public double getStadiumLocationLongitude() {
		double dLongitude = 0;

		if (configurationJsonObject != null) {
			dLongitude = configurationJsonObject.optDouble(KEY_STADIUM_GEOFENCE_LONGITUDE, 0);
		}

		return dLongitude;
	}

	/**
	 * Same 0 default as the coordinates.
	 */
	public int getStadiumLocationRadius() {
		int radius = 0;

		if (configurationJsonObject != null) {
			radius = configurationJsonObject.optInt(KEY_STADIUM_GEOFENCE_RADIUS, 0);
		}

		return radius;
	}

	/**
	 * The sport checks are separate ifs, so if more than one matched, the last would set the key.
	 * getString throws for a missing key, and the catch then returns the sport's two default
	 * competitions.
	 */
	public List<String> getClassificationCompetitions(Context context) {
		String classificationsJson = null;

		try {
			if (ContextExtensionsKt.isFootball(context)) {
				classificationsJson = configurationJsonObject.getString(KEY_CLASSIFICATIONS_FOOTBALL);
			}
			if(ContextExtensionsKt.isBasket(context)) {
				classificationsJson = configurationJsonObject.getString(KEY_CLASSIFICATIONS_BASKET);
			}
			if(ContextExtensionsKt.isWomenFootball(context)) {
				classificationsJson = configurationJsonObject.getString(KEY_CLASSIFICATIONS_WOMENFOOTBALL);
			}
			// When no sport matched and nothing threw, the value is still null and control falls
			// to the empty list at the end.
			if (classificationsJson != null) {
				return JsonMapper.INSTANCE.collectionFromJson(classificationsJson, String.class);
			}

		} catch (Exception e) {
			// Any failure, including no loaded configuration or a missing key, falls back to a
			// fixed pair of competition ids for the current sport. Each id comes from its own
			// getter and may be empty.
			if (ContextExtensionsKt.isFootball(context)) {
				return Arrays.asList(getLigaBBVAId(), getChampionsLeagueId());
			} else if(ContextExtensionsKt.isBasket(context)) {
				return Arrays.asList(getLigaEndesaId(), getEuroLigaId());
			} else if(ContextExtensionsKt.isWomenFootball(context)){
				return Arrays.asList(getLigaWomen(), getQueenWomen());
			}
		}

		// Reached when no sport matched, both on the normal path and in the fallback.
		return Arrays.asList();
	}

	/**
	 * Appends the language code from ContextExtensionsKt directly, with no separator, so a base
	 * ending in "/legal/" with language "es-es" gives "/legal/es-es". With no configuration, the
	 * result is the bare language code.
	 */
	public String getUrlDataProtection(Context context) {
		String url = "";
		if (configurationJsonObject != null) {
			url = configurationJsonObject.optString(KEY_DATA_PROTECTION);
		}

		return url.concat(ContextExtensionsKt.getLanguage(context));
	}

	/**
	 * Builds the URL the same way as getUrlDataProtection.
	 */
	public String getUrlLegalWarning(Context context) {
		String url = "";
		if (configurationJsonObject != null) {
			url = configurationJsonObject.optString(KEY_LEGAL_WARNING);
		}

		return url.concat(ContextExtensionsKt.getLanguage(context));
	}

	public String getRealMadridSponsorInfoUrl() {
		String url = "";
		if (configurationJsonObject != null) {
			url = configurationJsonObject.optString(KEY_REAL_MADRID_SPONSOR_INFO_URL);
		}

		return url;
	}

	public String getUrlKioscos(){
		String url = "";
		if(configurationJsonObject != null){
			url = configurationJsonObject.optString(KEY_KIOSCOS_URL);
		}

		return url;
	}

	public String getKioscosSecret(){
		String secret = "";
		if(configurationJsonObject != null){
			secret = configurationJsonObject.optString(KEY_KIOSCOS_SECRET);
		}

		return secret;
	}

	public String getKioskosIv(){
		String iv = "";
		if(configurationJsonObject != null){
			iv = configurationJsonObject.optString(KEY_KIOSCOS_IV);
		}

		return iv;

	}

	/**
	 * Null when the node is absent; an empty string when the key is missing.
	 */
	public String getMadridistasRequestDialogImageUrl() {
		String url = null;

		JSONObject madridistas = getMadrididistasNode();
		if (madridistas != null) {
			url = madridistas.optString(KEY_MADRIDISTAS_REQUEST_DIALOG_IMAGE_URL);
		}

		return url;
	}

	public String getMadridistasSuccessImageUrl() {
		String url = null;

		JSONObject madridistas = getMadrididistasNode();
		if (madridistas != null) {
			url = madridistas.optString(KEY_MADRIDISTAS_SUCCESS_IMAGE_URL);
		}

		return url;
	}

	/**
	 * Resolved by getLocalizedUrl, so there is no default language, and null means the app
	 * language has no entry.
	 */
	public String getFanConnectPlaceholderImageUrl(Context context) {
		return getLocalizedUrl(context, KEY_FAN_CONNECT_PH_IMAGE_URL);
	}

	public String getVirtualStorePlaceholderImageUrl(Context context){
		return getLocalizedUrl(context, KEY_VIRTUAL_STORE_PH_IMAGE_URL);
	}

	public boolean isVirtualWorldPlaceholderActivated(){
		boolean isVirtualWorldPlaceholderEnabled = false;
		if(configurationJsonObject != null){
			isVirtualWorldPlaceholderEnabled = configurationJsonObject.optBoolean(KEY_VIRTUAL_WORLD_PH_ACTIVATED,false);
		}

		return isVirtualWorldPlaceholderEnabled;
	}

	public String getVirtualWorldlaceholderImageUrl(Context context){
		return getLocalizedUrl(context, KEY_VIRTUAL_WORLD_PH_IMAGE_URL);
	}

	/**
	 * The key must hold a real JSON array of language/url entries. The array is serialised and
	 * mapped into LocalizedUrl objects, and the first entry whose language equals the
	 * LanguageUtils code wins. Entries with a null language are skipped. With no match, no array
	 * or no configuration, the result is null.
	 */
	private String getLocalizedUrl(Context context, String key) {
		String placeholderUrl = null;

		if (configurationJsonObject == null) {
			return null;
		}

		if ( configurationJsonObject.optJSONArray(key) == null) {
			return null;
		}

		String language = LanguageUtils.getLanguage(context);

		try {
			List<LocalizedUrl> localizedUrlList = JsonMapper.INSTANCE.collectionFromJson(configurationJsonObject.getJSONArray(key).toString(), LocalizedUrl.class);
			for (LocalizedUrl localizedUrl : localizedUrlList) {
				if (localizedUrl.getLanguage() != null && localizedUrl.getLanguage().equals(language)) {
					placeholderUrl = localizedUrl.getUrl();
					break;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return placeholderUrl;
	}

	/**
	 * Accepts the MatchArea node as an object or as JSON text, and returns null on any failure,
	 * including no configuration.
	 */
	private JSONObject getMatchAreaNode() {
		try {
			return new JSONObject(configurationJsonObject.optString(KEY_NODE_MATCH_AREA));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * An empty immutable list when the node is missing; otherwise whatever JsonMapper builds from
	 * the key's text, which for a missing key is the mapping of an empty string.
	 */
	public List<String> getDefaultGoalImages() {
		List<String> goalImages = Collections.emptyList();

		JSONObject matchArea = getMatchAreaNode();
		if (matchArea != null) {
			String goalImagesJson = matchArea.optString(KEY_MATCH_AREA_DEFAULT_GOAL_IMAGES);
			goalImages = JsonMapper.INSTANCE.collectionFromJson(goalImagesJson, String.class);
		}

		return goalImages;
	}

	/**
	 * Follows the same pattern as getDefaultGoalImages with the stop images key, as do the three
	 * getters after it with their own keys.
	 */
	public List<String> getDefaultStopImages() {
		List<String> stopImagesImages = Collections.emptyList();

		JSONObject matchArea = getMatchAreaNode();
		if (matchArea != null) {
			String stopImagesJson = matchArea.optString(KEY_MATCH_AREA_DEFAULT_STOP_IMAGES);
			stopImagesImages = JsonMapper.INSTANCE.collectionFromJson(stopImagesJson, String.class);
		}

		return stopImagesImages;
	}

	public List<String> getDefaultWarmUpImages() {
		List<String> warmUpImages = Collections.emptyList();

		JSONObject matchArea = getMatchAreaNode();
		if (matchArea != null) {
			String warmUpJson = matchArea.optString(KEY_MATCH_AREA_DEFAULT_WARM_UP_IMAGES);
			warmUpImages = JsonMapper.INSTANCE.collectionFromJson(warmUpJson, String.class);
		}

		return warmUpImages;
	}

	public List<String> getDefaultInGameImages() {
		List<String> inGameImages = Collections.emptyList();

		JSONObject matchArea = getMatchAreaNode();
		if (matchArea != null) {
			String defaultInGameJson = matchArea.optString(KEY_MATCH_AREA_DEFAULT_IN_GAME_IMAGES);
			inGameImages = JsonMapper.INSTANCE.collectionFromJson(defaultInGameJson, String.class);
		}

		return inGameImages;
	}

	public List<String> getDefaultGenericImages() {
		List<String> genericImages = Collections.emptyList();

		JSONObject matchArea = getMatchAreaNode();
		if (matchArea != null) {
			String matchAreaDefaultGenericImagesJson = matchArea.optString(KEY_MATCH_AREA_DEFAULT_GENERIC_IMAGES);
			genericImages = JsonMapper.INSTANCE.collectionFromJson(matchAreaDefaultGenericImagesJson, String.class);
		}

		return genericImages;
	}

	/**
	 * optInt gives 0 for a missing or non-numeric value, and 0 is replaced by the default, so a
	 * missing key returns 4 while a stored 6 returns 6.
	 */
	public int getNotificationsNumberOfMonths() {
		int numberOfMonths = DEFAULT_NOTIFICATIONS_NUMBER_OF_MONTHS;

		if (configurationJsonObject != null) {
			numberOfMonths = configurationJsonObject.optInt(KEY_NOTIFICATIONS_NUMBER_OF_MONTHS);
		}

		return numberOfMonths != 0
				? numberOfMonths
				: DEFAULT_NOTIFICATIONS_NUMBER_OF_MONTHS;
	}

	/**
	 * Empty with no configuration; optString also gives an empty string for a missing key.
	 */
	public String getMemberCardImage() {
		return configurationJsonObject != null
				? configurationJsonObject.optString(KEY_MEMBERS_CARD_IMAGE)
				: "";
	}

	/**
	 * The key's value goes to JsonMapper as text; with no configuration the list is empty and
	 * immutable.
	 */
	public List<String> getGuestForbiddenDestinations() {
		return configurationJsonObject != null
				? JsonMapper.INSTANCE.collectionFromJson(configurationJsonObject.optString(KEY_GUEST_FORBIDDEN_DESTINATIONS), String.class)
				: Collections.emptyList();
	}

	public List<String> getGuestForbiddeUrls() {
		return configurationJsonObject != null
				? JsonMapper.INSTANCE.collectionFromJson(configurationJsonObject.optString(KEY_GUEST_FORBIDDEN_URLS), String.class)
				: Collections.emptyList();
	}

	/**
	 * Reads the "GuestForbiddenVideoUrls" key through an inline literal rather than a constant;
	 * otherwise it matches the two guest list getters above.
	 */
	public List<String> getGuestForbiddenVideoUrls() {
		return configurationJsonObject != null
				? JsonMapper.INSTANCE.collectionFromJson(configurationJsonObject.optString("GuestForbiddenVideoUrls"), String.class)
				: Collections.emptyList();
	}

	public String getCalendarSubscriptionUrl() {
		return configurationJsonObject != null
				? configurationJsonObject.optString(KEY_CALENDAR_SUBSCRIPTION_URL)
				: "";
	}

	/**
	 * 3 both when no configuration is loaded and when the key is missing.
	 */
	public int getHomeMultipleNewsLimit() {
		return configurationJsonObject != null
				? configurationJsonObject.optInt(KEY_HOME_MULTIPLE_NEWS_LIMIT, 3)
				: 3;
	}

	public boolean isSignUpEnabled(){
		boolean isSignUpEnable = false;

		if (configurationJsonObject != null) {
			isSignUpEnable = configurationJsonObject.optBoolean(KEY_SIGN_UP_ENABLED);
		}

		return isSignUpEnable;
	}

	/**
	 * Starts as an empty mutable list, which the JsonMapper result replaces once a configuration
	 * is loaded.
	 */
	public List<String> getCDNs() {
		List<String> cdnList = new ArrayList<>();

		if (configurationJsonObject != null) {
			final String cdnJson = configurationJsonObject.optString(KEY_CDN);

			cdnList = JsonMapper.INSTANCE.collectionFromJson(cdnJson, String.class);
		}

		return cdnList;
	}

	/**
	 * Compares the LanguageUtils code exactly, case-sensitively, with each entry's lang; the first
	 * match wins, entries with a null lang never match, and null means no entry matched.
	 */
	private String getLocalizedValue(Context context, List<LocalizedValue> values) {
		String language = LanguageUtils.getLanguage(context);

		for (LocalizedValue localizedValue : values) {
			if (language.equals(localizedValue.lang)) {
				return localizedValue.value;
			}
		}

		return null;
	}

	/**
	 * Tries the app language first, then en-us. For example, with entries for es-es and en-us and
	 * app language fr-fr, the en-us value is returned; without an en-us entry the result is null.
	 */
	private String getLocalizedValueOrDefault(Context context, List<LocalizedValue> values) {
		String result = getLocalizedValue(context, values);
		final String defaultLanguage = "en-us";

		if (result != null) {
			return result;
		}

		for (LocalizedValue localizedValue : values) {
			if (defaultLanguage.equals(localizedValue.lang)) {
				return localizedValue.value;
			}
		}

		return null;
	}

	/**
	 * Chooses the key by sport; anything that is neither football nor women's football uses the
	 * basketball key.
	 */
	public List<String> getCalendarCompetitions(Context context) {

		try {
			final String key;
			if (ContextExtensionsKt.isFootball(context)) {
				key = KEY_CALENDAR_COMPETITIONS_FOOTBALL;
			} else if (ContextExtensionsKt.isWomenFootball(context)){
				key = KEY_CALENDAR_COMPETITIONS_WOMENS_FOOTBALL;
			} else {
				key = KEY_CALENDAR_COMPETITIONS_BASKET;
			}

			// getString throws for a missing key and fails when no configuration is loaded; both
			// cases reach the catch, which returns the sport's default pair.
			String json = configurationJsonObject.getString(key);
			return configurationJsonObject != null
					? JsonMapper.INSTANCE.collectionFromJson(json, String.class)
					: ContextExtensionsKt.isFootball(context) ? Arrays.asList(getLigaBBVAId(), getChampionsLeagueId())
					: ContextExtensionsKt.isWomenFootball(context) ? Arrays.asList(getLigaWomen(), getQueenWomen()) :
					Arrays.asList(getLigaEndesaId(), getEuroLigaId());
		} catch (Exception e) {
			return ContextExtensionsKt.isFootball(context) ? Arrays.asList(getLigaBBVAId(), getChampionsLeagueId())
					: ContextExtensionsKt.isWomenFootball(context) ? Arrays.asList(getLigaWomen(), getQueenWomen()) :
							Arrays.asList(getLigaEndesaId(), getEuroLigaId());
		}
	}

	/**
	 * A language and text pair from a localized JSON list; getLocalizedValue and
	 * getLocalizedValueOrDefault read lang and value directly from the enclosing class. As a
	 * non-static inner class, each instance belongs to an AppConfigurationHandler.
	 */
	class LocalizedValue {
		private String lang;
		private String value;

		public LocalizedValue(String lang, String value) {
			this.lang = lang;
			this.value = value;
		}

		public String getLang() {
			return lang;
		}

		public String getValue() {
			return value;
		}
	}
}
