/*
 * Defines the numeric command codes of the client/server protocol as short constants, grouped by
 * feature area: navigation, auth and resources, calendar and match, club, multimedia, news, chat,
 * IM, menu, penalties, charging, settings and several sport-specific queries. It also defines a
 * table that pairs some of these codes with their names as text, so a number can be turned into a
 * readable label. Classes use the codes by implementing or referring to the interface. Nothing
 * here enforces unique values, and a few names share one number. Codes use both signs, and some
 * names differ from another only in sign.
 */
package com.dalnoren.mcclient.protocol;

/**
 * Every field of an interface is implicitly public, static and final, so the written modifiers
 * change nothing. These are compile-time constants, which the compiler copies into each class that
 * uses them, so after changing a number every user must be recompiled.
 */
public interface ProtocolInterface {

	/**
	 * Has the same value, 2011, as C_CMD_SETTINGS_GET_DEVICE_DATA, so both names denote one
	 * number. It is the only code without the C_ prefix and has no row in objTranslate.
	 */
	static final short CMD_GET_SERVICE_PERMISSION = 2011;

	/**
	 * Negative value; it is the only navigation code with a row in objTranslate, since 611 below
	 * has none.
	 */
	static final short C_CMD_NAVIGATION_SECTION_ENTER = -610;
	static final short C_CMD_NAVIGATION_GET_SECTIONS_TEXTS = 611;
	
	static final short C_CMD_MP_TO_CLIENT = -602;
	/**
	 * Login and register sit in the 400 to 409 range together with the resource codes 402, 404 and
	 * 405 and the chunk code -403 further down.
	 */
	static final short C_CMD_AUTH_LOGIN = 401;
	static final short C_CMD_AUTH_REGISTER = 400;
	/**
	 * No row in objTranslate, so this number has no label in the table.
	 */
	static final short C_CMD_GET_STADIUM = 500;
	static final short C_CMD_CAL_GET_CALENDAR = 507;
	static final short C_CMD_CAL_GET_EXTENDED_MATCH_INFO = 511;
	/**
	 * The three CAL_UPDATE codes (-512 to -514) are negative, while every CAL_GET code in this
	 * block is positive.
	 */
	static final short C_CMD_CAL_UPDATE_LIVE_MULTIMEDIA = -513;
	static final short C_CMD_CAL_UPDATE_SCOREBOARD = -514;
	static final short C_CMD_CAL_UPDATE_MATCH_INFO = -512;
	static final short C_CMD_CAL_GET_CLASSIFICATION = 508;
	static final short C_CMD_CAL_GET_COMPETITIONS = 506;
	static final short C_CMD_CAL_GET_PHASE_GROUPS = 516;
	static final short C_CMD_CAL_GET_PHASE_GROUPS_TEAMS_INFO = 531;
	static final short C_CMD_CAL_GET_COMP_PHASES = 523;
	static final short C_CMD_CAL_GET_NEXT_MATCH = 522;
	static final short C_CMD_CAL_GET_PREVIOUS_MATCH = 521;
	static final short C_CMD_CAL_GET_MATCH_INFO = 509;
	static final short C_CMD_CALENDAR_GET_NEXT_MATCHES_FOR_ALL_TEAMS = 528;
	static final short C_CMD_CALENDAR_GET_CURRENT_MATCH_FOR_BRAND = 529;
	/**
	 * 537 has no row in objTranslate, unlike the other two CALENDAR codes beside it.
	 */
	static final short C_CMD_CALENDAR_GET_CALENDAR_FOR_TEAM = 537;
	static final short C_CMD_MATCH_GET_SUBSCRIPTIONS = 530;
	static final short C_CMD_MATCH_GET_HEADERS = 533;
	static final short C_CMD_MATCH_GET_LINEUPS = 534;
	static final short C_CMD_MATCH_GET_STATS = 535;
	static final short C_CMD_MATCH_GET_PLAYER_STATS = 536;
	/**
	 * 538 has no row in objTranslate, while the other MATCH codes 530 and 533 to 536 do.
	 */
	static final short C_CMD_MATCH_GET_HL_VIDEOS = 538;
	static final short C_CMD_SHOP_GET_SHOPS = 510;
	static final short C_CMD_SHOP_GET_TICKETS_INFO = 540;
	static final short C_CMD_CLUB_GET_PLAYERS = 504;
	/**
	 * The club codes mostly sit in the 500s, but this one and the two at 605 and 606 sit in the
	 * 600s.
	 */
	static final short C_CMD_CLUB_GET_PLAYER_EXTENDED_INFO = 604;
	/**
	 * 606 has no row in objTranslate.
	 */
	static final short C_CMD_CLUB_GET_PLAYER_STATISTICS = 606;
	static final short C_CMD_CLUB_GET_PLAYERINFO = 505;
	static final short C_CMD_CLUB_GET_TROPHIES = 501;
	static final short C_CMD_CLUB_GET_BOARD = 502;
	static final short C_CMD_CLUB_GET_BOARD_INFO = 503;
	static final short C_CMD_CLUB_GET_BOARD_EXTENDED_INFO = 605;
	static final short C_CMD_MULTIMEDIA_GET_GROUPS = 517;
	static final short C_CMD_MULTIMEDIA_GET_ITEMS = 518;
	static final short C_CMD_MULTIMEDIA_GET_CONTENT = 519;
	/**
	 * -520 is the exact negative of C_CMD_MULTIMEDIA_GET_EPG (520).
	 */
	static final short C_CMD_SEND_ADVERTISEMENT = -520;
	static final short C_CMD_CLUB_GET_PLAYER_DETAILS = 524;
	static final short C_CMD_CLUB_GET_HISTORY_HEADERS = 525;
	static final short C_CMD_CLUB_GET_HISTORY_INFO = 526;
	static final short C_CMD_CLUB_GET_GALLERY = 527;
	static final short C_CMD_RESOURCE_SEND = 532;
	/**
	 * This pair differs only in sign: the SYNC name is positive and the ASYNC name negative. The
	 * same pattern holds for IM_SEND_MSG (1006 and -1006) and IM_SET_PRESENCE (1007 and -1007).
	 */
	static final short C_CMD_MP_RESPONSE_SYNC = 603;
	static final short C_CMD_MP_RESPONSE_ASYNC = -603;
	static final short C_CMD_NEWS_GET_TICKER = 800;
	static final short C_CMD_NEWS_GET_ITEMS = 801;
	static final short C_CMD_NEWS_GET_ITEM_DATA = 802;
	/**
	 * 803 has no row in objTranslate.
	 */
	static final short C_CMD_NEWS_GET_SOURCES = 803;
	
	// CHAT
	static final short C_CMD_CHAT_JOIN = 901;
	static final short C_CMD_CHAT_LEAVE = 902;
	static final short C_CMD_CHAT_GET_ROOMS = 900;
	/**
	 * Sending a chat message is the only negative code among the chat codes 900 to 903.
	 */
	static final short C_CMD_CHAT_SEND_MSG = -903;
	// IM
	static final short C_CMD_IM_GET_ACCOUNTS = 1000;
	static final short C_CMD_IM_CREATE_ACCOUNT = 1001;
	static final short C_CMD_IM_GET_BUDDIES = 1003;
	static final short C_CMD_IM_ADD_USER = 1012;
	static final short C_CMD_IM_SEARCH_USERS = 1013;
	/**
	 * The IM codes for granting or denying subscription, removing a user and gateway login and
	 * logout are negative. No positive 1005 exists to pair with -1005.
	 */
	static final short C_CMD_IM_GRANT_USER_SUBS = -1014;
	static final short C_CMD_IM_DENY_USER_SUBS = -1015;
	static final short C_CMD_IM_REMOVE_USER = -1005;
	static final short C_CMD_IM_GW_LOGIN = -1008;
	static final short C_CMD_IM_GW_LOGOUT = -1009;
	static final short C_CMD_IM_SEND_MSG = 1006;
	static final short C_CMD_IM_SEND_MSG_ASYNC = -1006;
	static final short C_CMD_IM_GET_AVATAR = 1004;
	static final short C_CMD_IM_SET_PRESENCE = 1007;
	static final short C_CMD_IM_SET_PRESENCE_ASYNC = -1007;
	static final short C_CMD_IM_REMOVE_ACCOUNT = 1002;
	static final short C_CMD_IM_SEND_ERROR = 1010;
	static final short C_CMD_IM_GET_STATUSES = 1011;	
	
	// MENU
	static final short C_CMD_MENU_GET_TERMS = 2000;
	/**
	 * Shares 2001 with C_CMD_SETTINGS_GET_HELP. The table row for 2001 carries the label
	 * "C_CMD_MENU_GET_HELP", so that label is what the table gives for either name.
	 */
	static final short C_CMD_MENU_GET_HELP = 2001;

	// PENALTIES
	static final short C_CMD_PENALITES_INIT = 3000;
	/**
	 * In objTranslate the labels for these four codes are spelled "PENALTIES", not "PENALITES", so
	 * a label will not match the constant name letter for letter.
	 */
	static final short C_CMD_PENALITES_UPDATE_RANK = 3001;
	static final short C_CMD_PENALITES_GET_RANKING = 3002;
	static final short C_CMD_PENALITES_POSITION = 3003;

	static final short C_CMD_RES_CHUNK = -403;

	/**
	 * -304 has no row in objTranslate.
	 */
	static final short C_CMD_AUDIOPLAYER_UPDATE_STATUS = -304;

	static final short C_CMD_AUTH_FACEBOOK_CONNECT = 409;
	
	static final short C_CMD_AUTH_LOGIN_WITH_CONFIG = 408;
	
    static final short C_CMD_AUTH_GET_USER_DATA_ASSOCIATED = 407;
    
    static final short C_CMD_AUTH_GET_USER_IDENTIFIER = 406;
    
    static final short C_CMD_GET_RESOURCES_TO_UPDATE = 405;

	static final short C_CMD_GET_RESOURCE_B = 404;

	static final short C_CMD_GET_RESOURCE = 402;

	/**
	 * Negative, while the settings codes 2004 to 2011 are all positive.
	 */
	static final short C_CMD_UPDATE_VERSION = -2008;

	/**
	 * Three of the four charging codes are negative. Only REQUEST (-4000) and STATUS (-4001) have
	 * rows in objTranslate.
	 */
	static final short C_CMD_CHARGING_UPDATE = -4003;
	static final short C_CMD_CHARGING_STATUS = -4001;
	static final short C_CMD_CHARGING_REQUEST = -4000;
	static final short C_CMD_CHARGING_CHARGE = 4002;
	
	/**
	 * -301 has a row and is the last entry of objTranslate.
	 */
	static final short C_CMD_GET_SHOUT_EVENT_INFO = -301;
	
	// SETTINGS
	static final short C_CMD_SETTINGS_GET_CONFIG = 2007;
	/**
	 * None of the SETTINGS codes or C_CMD_UPD_PROFILE have a row in objTranslate.
	 */
	static final short C_CMD_SETTINGS_SET_DEVICE_DATA = 2006;
	/**
	 * Same value, 2001, as C_CMD_MENU_GET_HELP.
	 */
	static final short C_CMD_SETTINGS_GET_HELP = 2001;
	/**
	 * Same value, 2011, as CMD_GET_SERVICE_PERMISSION.
	 */
	static final short C_CMD_SETTINGS_GET_DEVICE_DATA = 2011;
	static final short C_CMD_SETTINGS_GET_TEAMS_TO_FOLLOW = 2010;
	static final short C_CMD_SETTINGS_SET_PROFILE = 2005;	
	static final short C_CMD_UPD_PROFILE = 2004;
	static final short C_CMD_SETTINGS_GET_HIGHLIGHTED_SERVICES_CONFIG = 2009;
	
	static final short C_CMD_GET_STREAMINGS_VIDEOS = 539;	
	static final short C_CMD_MULTIMEDIA_GET_INTRO_VIDEO = 560;	
	/**
	 * 520 is also the absolute value of C_CMD_SEND_ADVERTISEMENT (-520).
	 */
	static final short C_CMD_MULTIMEDIA_GET_EPG = 520;	
	
	//Consulta Resultados y Clasificación
	static final short C_CMD_GET_BRAND_TEAMS = 579;	
	/**
	 * The FONE codes occupy 701 to 705, spread over this block and the calendar block below.
	 */
	static final short C_CMD_GET_ESCUDERIA_CLASSIFICATION_FONE = 702;
	//Consulta Resultados Partidos Anteriores
	static final short C_CMD_GET_PREVIOUS_MATCHES_STATS = 570;
	static final short C_CMD_GET_PREVIOUS_MATCHES = 571;
	static final short C_CMD_GET_PREVIOUS_MATCHES_BETWEEN_TEAMS = 573;
	static final short C_CMD_GET_PREVIOUS_MATCHES_BETWEEN_TEAMS_STATS = 572;
	static final short C_CMD_GET_GOAL_SCORERS = 574;
	static final short C_CMD_GET_CLASSIFICATION_EVOLUTION = 575;
	static final short C_CMD_GET_REFEREE_INFO = 576;
	/**
	 * C_CMD_GET_TEAM_STATS and C_CMD_GET_TEAM_COMPETITION_STATS both equal 577, so a received 577
	 * cannot tell them apart.
	 */
	static final short C_CMD_GET_TEAM_STATS = 577;
	static final short C_CMD_GET_TEAM_COMPETITION_STATS = 577;
	/**
	 * The codes from 570 to 579 have no rows in objTranslate.
	 */
	static final short C_CMD_CAL_SEARCH_MATCHES = 578;	
	//Consulta Calendario
	static final short C_CMD_GET_CALENDAR_FONE = 703;
	static final short C_CMD_GET_GENERAL_CLASSIFICATION_FONE = 701;
	static final short C_CMD_GET_EXTENDED_DRIVER_INFO = 705;
	static final short C_CMD_GET_EXTENDED_GP_INFO = 704;
	/**
	 * 752 is a tennis-range number placed among the FONE codes, next to the tennis codes 751, 753
	 * and 754.
	 */
	static final short C_CMD_GET_EXTENDED_TOURNAMENT_INFO = 752;
	//Consulta Tenis
	static final short C_CMD_GET_CALENDAR_TENIS = 751;
	static final short C_CMD_GET_GENERAL_CLASSIFICATION_TENIS = 753;
	static final short C_CMD_GET_TOURNAMENT_PHASES = 754;
	


	/**
	 * Each row is {Short code, String label}. Each new Short creates a distinct object, so
	 * matching a code against a row must use equals or shortValue(), never ==. The rows are not
	 * ordered by value, so finding a code means scanning every row. Only some codes have rows, and
	 * a number with no row has no label here. The array reference is final, but its rows can still
	 * be changed at runtime by any class.
	 */
	static final Object[][] objTranslate = new Object[][]{
			
			{new Short(C_CMD_NAVIGATION_SECTION_ENTER), "C_CMD_NAVIGATION_SECTION_ENTER"},			
			
			
			{new Short(C_CMD_MP_TO_CLIENT), "C_CMD_MP_TO_CLIENT"},


			{new Short(C_CMD_AUTH_LOGIN), "C_CMD_AUTH_LOGIN"},
			{new Short(C_CMD_AUTH_REGISTER), "C_CMD_AUTH_REGISTER"},

			{new Short(C_CMD_CAL_GET_CALENDAR), "C_CMD_CAL_GET_CALENDAR"},
			{new Short(C_CMD_CAL_GET_EXTENDED_MATCH_INFO), "C_CMD_CAL_GET_EXTENDED_MATCH_INFO"},
			{new Short(C_CMD_CAL_UPDATE_LIVE_MULTIMEDIA), "C_CMD_CAL_UPDATE_LIVE_MULTIMEDIA"},
			{new Short(C_CMD_CAL_UPDATE_SCOREBOARD), "C_CMD_CAL_UPDATE_SCOREBOARD"},
			{new Short(C_CMD_CAL_UPDATE_MATCH_INFO), "C_CMD_CAL_UPDATE_MATCH_INFO"},
			{new Short(C_CMD_CAL_GET_CLASSIFICATION), "C_CMD_CAL_GET_CLASSIFICATION"},
			{new Short(C_CMD_CAL_GET_COMPETITIONS), "C_CMD_CAL_GET_COMPETITIONS"},
			{new Short(C_CMD_CAL_GET_PHASE_GROUPS), "C_CMD_CAL_GET_PHASE_GROUPS"},
			{new Short(C_CMD_CAL_GET_PHASE_GROUPS_TEAMS_INFO), "C_CMD_CAL_GET_PHASE_GROUPS_TEAMS_INFO"},
			{new Short(C_CMD_CAL_GET_COMP_PHASES), "C_CMD_CAL_GET_COMP_PHASES"},
			{new Short(C_CMD_CAL_GET_NEXT_MATCH), "C_CMD_CAL_GET_NEXT_MATCH"},
			{new Short(C_CMD_CAL_GET_PREVIOUS_MATCH), "C_CMD_CAL_GET_PREVIOUS_MATCH"},
			{new Short(C_CMD_CAL_GET_MATCH_INFO), "C_CMD_CAL_GET_MATCH_INFO"},
			{new Short(C_CMD_CALENDAR_GET_NEXT_MATCHES_FOR_ALL_TEAMS), "C_CMD_CALENDAR_GET_NEXT_MATCHES_FOR_ALL_TEAMS"},
			{new Short(C_CMD_CALENDAR_GET_CURRENT_MATCH_FOR_BRAND), "C_CMD_CALENDAR_GET_CURRENT_MATCH_FOR_BRAND"},
			{new Short(C_CMD_MATCH_GET_SUBSCRIPTIONS), "C_CMD_MATCH_GET_SUBSCRIPTIONS"},
			{new Short(C_CMD_MATCH_GET_HEADERS), "C_CMD_MATCH_GET_HEADERS"},
			{new Short(C_CMD_MATCH_GET_LINEUPS), "C_CMD_MATCH_GET_LINEUPS"},
			{new Short(C_CMD_MATCH_GET_STATS), "C_CMD_MATCH_GET_STATS"},
			{new Short(C_CMD_MATCH_GET_PLAYER_STATS), "C_CMD_MATCH_GET_PLAYER_STATS"},
			{new Short(C_CMD_SHOP_GET_SHOPS), "C_CMD_SHOP_GET_SHOPS"},
			{new Short(C_CMD_SHOP_GET_TICKETS_INFO), "C_CMD_SHOP_GET_TICKETS_INFO"},
			{new Short(C_CMD_CLUB_GET_PLAYERS), "C_CMD_CLUB_GET_PLAYERS"},
			{new Short(C_CMD_CLUB_GET_PLAYER_EXTENDED_INFO), "C_CMD_CLUB_GET_PLAYER_EXTENDED_INFO"},
			{new Short(C_CMD_CLUB_GET_PLAYERINFO), "C_CMD_CLUB_GET_PLAYERINFO"},
			{new Short(C_CMD_CLUB_GET_TROPHIES), "C_CMD_CLUB_GET_TROPHIES"},
			{new Short(C_CMD_CLUB_GET_BOARD), "C_CMD_CLUB_GET_BOARD"},
			{new Short(C_CMD_CLUB_GET_BOARD_INFO), "C_CMD_CLUB_GET_BOARD_INFO"},
			{new Short(C_CMD_CLUB_GET_BOARD_EXTENDED_INFO), "C_CMD_CLUB_GET_BOARD_EXTENDED_INFO"},
			{new Short(C_CMD_MULTIMEDIA_GET_GROUPS), "C_CMD_MULTIMEDIA_GET_GROUPS"},
			{new Short(C_CMD_MULTIMEDIA_GET_ITEMS), "C_CMD_MULTIMEDIA_GET_ITEMS"},
			{new Short(C_CMD_MULTIMEDIA_GET_CONTENT), "C_CMD_MULTIMEDIA_GET_CONTENT"},
			{new Short(C_CMD_SEND_ADVERTISEMENT), "C_CMD_SEND_ADVERTISEMENT"},
			{new Short(C_CMD_CLUB_GET_PLAYER_DETAILS), "C_CMD_CLUB_GET_PLAYER_DETAILS"},
			{new Short(C_CMD_CLUB_GET_HISTORY_HEADERS), "C_CMD_CLUB_GET_HISTORY_HEADERS"},
			{new Short(C_CMD_CLUB_GET_HISTORY_INFO), "C_CMD_CLUB_GET_HISTORY_INFO"},
			{new Short(C_CMD_CLUB_GET_GALLERY), "C_CMD_CLUB_GET_GALLERY"},
			{new Short(C_CMD_RESOURCE_SEND), "C_CMD_RESOURCE_SEND"},
			{new Short(C_CMD_MP_RESPONSE_SYNC), "C_CMD_MP_RESPONSE_SYNC"},
			{new Short(C_CMD_MP_RESPONSE_ASYNC), "C_CMD_MP_RESPONSE_ASYNC"},
			{new Short(C_CMD_NEWS_GET_TICKER), "C_CMD_NEWS_GET_TICKER"},
			{new Short(C_CMD_NEWS_GET_ITEMS), "C_CMD_NEWS_GET_ITEMS"},
			{new Short(C_CMD_NEWS_GET_ITEM_DATA), "C_CMD_NEWS_GET_ITEM_DATA"},
			
			// CHAT
			{new Short(C_CMD_CHAT_JOIN), "C_CMD_CHAT_JOIN"},
			{new Short(C_CMD_CHAT_LEAVE), "C_CMD_CHAT_LEAVE"},
			{new Short(C_CMD_CHAT_GET_ROOMS), "C_CMD_CHAT_GET_ROOMS"},
			{new Short(C_CMD_CHAT_SEND_MSG), "C_CMD_CHAT_SEND_MSG"},		
			// IM
			{new Short(C_CMD_IM_GET_ACCOUNTS), "C_CMD_IM_GET_ACCOUNTS"},
			{new Short(C_CMD_IM_CREATE_ACCOUNT), "C_CMD_IM_CREATE_ACCOUNT"},
			{new Short(C_CMD_IM_GET_BUDDIES), "C_CMD_IM_GET_BUDDIES"},
			{new Short(C_CMD_IM_ADD_USER), "C_CMD_IM_ADD_USER"}, 
			{new Short(C_CMD_IM_SEARCH_USERS), "C_CMD_IM_SEARCH_USERS"},  {new Short(C_CMD_IM_GRANT_USER_SUBS), "C_CMD_IM_GRANT_USER_SUBS"},
			{new Short(C_CMD_IM_DENY_USER_SUBS), "C_CMD_IM_DENY_USER_SUBS"}, {new Short(C_CMD_IM_REMOVE_USER), "C_CMD_IM_REMOVE_USER"}, {new Short(C_CMD_IM_GW_LOGIN), "C_CMD_IM_GW_LOGIN"}, {new Short(C_CMD_IM_GW_LOGOUT), "C_CMD_IM_GW_LOGOUT"},{new Short(C_CMD_IM_SEND_MSG), "C_CMD_IM_SEND_MSG"},			
			{new Short(C_CMD_IM_SEND_MSG_ASYNC), "C_CMD_IM_SEND_MSG_ASYNC"}, 
			{new Short(C_CMD_IM_GET_AVATAR), "C_CMD_IM_GET_AVATAR"}, {new Short(C_CMD_IM_SET_PRESENCE), "C_CMD_IM_SET_PRESENCE"},
			{new Short(C_CMD_IM_SET_PRESENCE_ASYNC), "C_CMD_IM_SET_PRESENCE_ASYNC"}, {new Short(C_CMD_IM_REMOVE_ACCOUNT), "C_CMD_IM_REMOVE_ACCOUNT"},
			{new Short(C_CMD_IM_SEND_ERROR), "C_CMD_IM_SEND_ERROR"}, {new Short(C_CMD_IM_GET_STATUSES), "C_CMD_IM_GET_STATUSES"},
			// MENU
			{new Short(C_CMD_MENU_GET_TERMS), "C_CMD_MENU_GET_TERMS"}, {new Short(C_CMD_MENU_GET_HELP), "C_CMD_MENU_GET_HELP"},
			
			//PENALTIES
			{new Short(C_CMD_PENALITES_INIT), "C_CMD_PENALTIES_INIT"},
			{new Short(C_CMD_PENALITES_UPDATE_RANK), "C_CMD_PENALTIES_UPDATE_RANK"}, 
			{new Short(C_CMD_PENALITES_GET_RANKING), "C_CMD_PENALTIES_GET_RANKING"},
			{new Short(C_CMD_PENALITES_POSITION), "C_CMD_PENALTIES_POSITION"},
			{new Short(C_CMD_CHARGING_REQUEST), "C_CMD_CHARGING_REQUEST"},
			{new Short(C_CMD_CHARGING_STATUS), "C_CMD_CHARGING_STATUS"},
			
			
			{new Short(C_CMD_GET_SHOUT_EVENT_INFO), "C_CMD_GET_SHOUT_EVENT_INFO"}
	};
}
