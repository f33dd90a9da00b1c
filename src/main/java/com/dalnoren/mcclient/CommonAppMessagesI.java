package com.dalnoren.mcclient;

/**
 * Interface for defning common messages for all client applications.
 * 
 * 
 * 
 */
public interface CommonAppMessagesI {

	// ----------------------------
	// messages for global advertisment controller
	// ----------------------------
	int MSG_AD_NEW_ADVERTISMENT = 100;
	/**
	 * All codes share one int space, so a duplicate value would make two messages
	 * indistinguishable. Check a new value against the whole interface, not just its group.
	 */
	int MSG_AD_NEW_LIST_ADVERTISMENTS = 101;

	// ----------------------------
	// internal activities/services messages
	// ----------------------------
	int MSG_C_FINISH = 1;
	int MSG_C_SHOW_DIALOG = 2;
	int MSG_C_HIDE_DIALOG = 3;
	int MSG_C_WEB_BROWSER = 4;
	/**
	 * Declared out of numeric order; 5 and 6 follow below, so the group's last line is not its
	 * highest code.
	 */
	int MSG_C_UNKNOWN_ERROR = 7;
	int MSG_C_ADVERTISMENT_VISIVILITY_CHANGE = 5;
	int MSG_C_CON_CLOSE = 6;
	int MSG_C_PROTOCOL_CONNECTED = 8;
	int MSG_C_PROTOCOL_LOGGED = 9;

	/** Enable advertisment rules. */
	int MSG_C_ENABLE_AD_RULE = 12;

	/** Send a message to the advertisment controller with navigation change. */
	int MSG_C_SEND_NAVIGATION_CHANGE = 11;

	/** Continue flow. */
	int MSG_C_PROTOCOL_LOGGED_BEFORE_PROCESSING_COMMANDS = 13;

	/** Ad received and inserted in the ui. */
	int MSG_C_AD_LOAD_OK = 14;

	/** Ad not received. */
	int MSG_C_AD_LOAD_FAILED = 15;

	/** Notify to the ad controller to check for new advertisments. */
	int MSG_C_CHECK_FOR_NEW_ADVERTISMENT = 102;

	// -----
	// msgs for paiting on the overview tabs
	// -----
	int MSG_VIDEO_TABS_CHANGED = 34;
	/**
	 * Video tab codes 34–35 sit between MULTIMEDIA (31–32) and CLUB (41–47), leaving only 33 and
	 * 36–40 free nearby.
	 */
	int MSG_VIDEO_SECTION_LIST_CHANGED = 35;

	// ----------------------------
	// messages for HOME
	// ----------------------------
	int MSG_HOME_UPDATE_SCOREBOARD = 51;
	int MSG_HOME_PAINT_NEXT_MATCH = 52;
	int MSG_HOME_PAINT_PREVIOUS_MATCH = 53;
	int MSG_HOME_UPDATE_SCOREBOARD_MINUTES_COUNTER = 54;
	int MSG_HOME_DELETE_SERVICES = 55;

	// ----------------------------
	// messages for LIVE-MATCH
	// ----------------------------
	int MSG_LIVE_MATCH_UPDATE_MINUTES_COUNTER = 77;

	// ----------------------------
	// messages for CALENDAR
	// ----------------------------
	int MSG_CALENDAR_GET_COMPETITIONS_CONF = 71;
	int MSG_CALENDAR_GET_WEEK = 72;
	int MSG_CALENDAR_GET_KNOCKOUT_ROUND = 73;
	/**
	 * CALENDAR also uses 120 and 121 below, outside its 71–76 run.
	 */
	int MSG_CALENDAR_GET_GROUP_LEAGUE = 74;

	/** Starts the live match information. */
	int MSG_CALENDAR_START_LIVE_MATCH_INFO = 75;

	/** Updates the live match information. */
	int MSG_CALENDAR_UPDATE_LIVE_MATCH_INFO = 76;

	/** Updates the live match video. */
	int MSG_CALENDAR_UPDATE_LIVE_MATCH_VIDEO = 121;

	/** Updates the live match image. */
	int MSG_CALENDAR_UPDATE_LIVE_MATCH_IMAGE = 120;

	/** Live match: update the score blink state. */
	int MSG_LIVE_MATCH_SCORE_BLINK = 122;

	// ----------------------------
	// messages for IM
	// ----------------------------
	int MSG_IM_RETRIEVED_GATEWAYS = 61;
	int MSG_IM_CONTACTS_CHANGED = 62;
	int MSG_IM_CONFERENCES_CHANGED = 63;
	int MSG_IM_GLOBAL_UPDATED_UNREADED = 64;
	int MSG_IM_CONFERENCE_UPDATED_UNREADED = 65;
	int MSG_IM_CONFERENCE_UPDATED_MESSAGES = 66;
	int MSG_IM_SUBSCRIPTION_GRANTED = 67;
	/**
	 * IM uses 61–68, leaving 69 and 70 free before CALENDAR starts at 71.
	 */
	int MSG_IM_SUBSCRIPTION_DENIED = 68;

	// ----------------------------
	// messages for CHAT
	// ----------------------------
	int MSG_CHAT_CHATROOM_READED = 80;
	int MSG_CHAT_CHATTERS_REFRESH = 82;
	/**
	 * Valued 81 although it comes after 82; codes within a group need not ascend.
	 */
	int MSG_CHAT_RECEIVED_MSG = 81;

	// ----------------------------
	// messages for CLASSIFICATION
	// ----------------------------
	int MSG_CLASSIFICATION_GET_COMPETITIONS_CONF = 78;

	// ----------------------------
	// messages for CLUB
	// ----------------------------
	int MSG_CLUB_FOOTBALL_PLAYERS = 41;
	int MSG_CLUB_BASKET_PLAYERS = 42;
	int MSG_CLUB_BOARD_MEMBERS = 43;
	int MSG_CLUB_GET_TROPHIES = 44;
	int MSG_CLUB_GET_HISTORY_SECTIONS = 45;
	int MSG_CLUB_GET_HISTORY_INFO = 46;
	/**
	 * CLUB uses 41–47, leaving 48–50 free before HOME at 51.
	 */
	int MSG_CLUB_GET_HISTORY_GALLERY = 47;

	// ----------------------------
	// messages for MULTIMEDIA
	// ----------------------------
	int MSG_MULTIMEDIA_NEW_MULTIMEDIAGROUP = 31;
	int MSG_MULTIMEDIA_UPDATE_MULTIMEDIAGROUP = 32;

	// ----------------------------
	// messages for NEWS
	// ----------------------------
	int MSG_NEWS_NEW_FEEDS = 21;
	int MSG_NEWS_UPDATE_FEED = 22;
	int MSG_NEWS_NOTIFY_ERROR = 23;

	// ----------------------------
	// messages for MP
	// ----------------------------
	int MSG_MP_ADD = 110;
	int MSG_MP_REPLACE = 111;
	int MSG_MP_REMOVE = 112;
	int MSG_MP_REMOVE_ALL = 113;
	int MSG_MP_REFRESH = 114;
	int MSG_MP_CHARGING_REQUEST = 115;
	/**
	 * MP uses 110–116, and the calendar live-match codes start at 120, so MP can add only 117–119
	 * without a clash.
	 */
	int MSG_MP_REMOVE_BOX = 116;

	// ----------------------------
	// messages for BILLING
	// ----------------------------
	int MSG_BILLING_CHARGING_SUCCESS = 200;

	// ---------------------------
	// messages for CHARGING UI
	// ---------------------------
	int MSG_CHARGING_UPDATE = 130;

	// ----------------------------
	// messages for VERSION UPDATE
	// ----------------------------
	int MSG_VERSION_UPDATE = 150;

	// ----------------------------
	// messages for FOTOMATCH
	// ----------------------------
	int MSG_MATCH_FORUM_NEW_MSG = 500;
	/**
	 * FOTOMATCH's 519 lies inside the NEWS run (515–518, then 520), so these two groups interleave
	 * in the 5xx block.
	 */
	int MSG_FOTOMATCH_CONFIGURATION = 519;

	// ----------------------------
	// messages for NEWS
	// ----------------------------
	int MSG_NEWS_CONFIGURATION = 515;
	int MSG_NEWS = 516;
	int MSG_NEWS_DETAIL = 517;
	int MSG_PRINT_FLIPPED_NEWS = 518;
	int MSG_NEWS_HOME = 520;

	// ----------------------------
	// messages for MA
	// ----------------------------
	/** Retrieves the previous matches statistics */
	int MSG_GET_PREVIOUS_MATCHES_STATS = 521;
	/** Update the previous matches between teams from a game. */
	int MSG_GET_PREVIOUS_MATCHES_BETWEEN_TEAMS_STATS = 522;
	/** Retrieves HOME team classification evolution */
	int MSG_GET_CLASSIFICATION_EVOLUTION_HOME = 523;
	/** Retrieves VISIT team classification evolution */
	int MSG_GET_CLASSIFICATION_EVOLUTION_VISIT = 524;
	/** Retrieves the referee scouting */
	int MSG_GET_REFEREE = 525;
	/** Retrieves the top scorers info */
	int MSG_TOP_SCORERS = 526;
	/** Retrieves HOME team statistics info */
	int MSG_GET_TEAM_STATISTICS_HOME = 527;
	/** Retrieves VISIT team statistics info */
	int MSG_GET_TEAM_STATISTICS_VISIT = 528;

	// ----------------------------
	// penalities
	// ----------------------------

	int MSG_DOWNLOAD_PENALTIES_IMAGES = 92;
	/**
	 * 79 belongs to this group, yet it falls between CLASSIFICATION (78) and CHAT (80).
	 */
	int MSG_GET_PENALTIES_CONF = 91;
	int MSG_GET_PHASE_CLASSIFICATION = 79;

	// ----------------------------
	// tweets
	// ----------------------------
	int MSG_TWEETS = 514;
	/**
	 * Tweets use 513–514 and scratch modules 511–512, just below NEWS at 515.
	 */
	int MSG_TWEET_CONFIGURATION = 513;

	// ----------------------------
	// scratch module
	// ----------------------------
	int MSG_LAUNCH_MODULE_LIVE = 511;
	int MSG_LAUNCH_MODULE_COMPETITION = 512;

	// ----------------------------
	// FACEBOOK
	// ----------------------------
	int MSG_FACEBOOK_ACTION = 600;
	/**
	 * 600–604 run through FACEBOOK, audio player, ixvebex and services; 605 is the next free
	 * code in this run.
	 */
	int MSG_FACEBOOK_DIALOG_DISMISS = 601;

	// ----------------------------
	// Launch Audio Player
	// ----------------------------
	int MSG_UPDATE_AUDIOPLAYER = 602;
	
	// ----------------------------
	// ixvebex Alarms Request updates and User Creations
	// ----------------------------
	int MSG_IXVEBEX_USER_CREATED_SUCCESS = 603;

	// ----------------------------
	// services
	// ----------------------------
	int MSG_SERVICE_PERMISSION = 604;

	// ----------------------------
	// messages for SHOUT
	// ----------------------------
	int MSG_GET_SHOUT_EVENT_INFO = -301;

}
