package com.dalnoren.mcclient;

/**
 * Constant definitions used in the application navigation and also for
 * reference in builders and other.
 * 
 * 
 * 
 */
public interface CommonNavigationPaths {

	/**
	 * Paths are segments joined by '/' with the prefixes f_, s_, p_ and c_. Entries ending in '/',
	 * p_ or c_ are prefixes that callers complete.
	 */
	String BASIC = "f_basic";
	String HOME = "f_home/s_main";
	String CALENDAR = "f_competitions/s_calendar";
	String CLASSIFICATION = "f_competitions/s_classification";
	String CLASSIFICATION_BASE = "f_classification/";
	String CALENDAR_BASE = "f_fixtures/";
	/**
	 * Ends in "p_", so the value is appended directly with no separator, e.g. LIVE_MATCH + "12"
	 * gives "f_liveMatch/s_main/p_12".
	 */
	String LIVE_MATCH = "f_liveMatch/s_main/p_";
	/**
	 * ?1 and ?2 are placeholders that must be substituted before the path is used.
	 */
	String LIVE_MATCH_IMAGE_CONTENT = "f_liveMatch/s_image_content/p_?1";
	String NEWS = "f_news";
	String NEWS_CONTENT = "f_news/s_details/p_";
	/**
	 * A suffix, not a full path; it already starts with the separator.
	 */
	String NEWS_CONTENT_SEND_MAIL = "/send_mail";
	String NEWS_TAB = "f_news/s_main/";
	String CLUB = "f_club";
	String CLUB_FOOTBALL = "f_club/s_football/";
	String CLUB_BASKET = "f_club/s_basketball/";
	String CLUB_HISTORY = "f_club/s_history/c_";
	String MULTIMEDIA_VIDEOS = "f_multimedia/s_videos";
	String INBOX = "f_inbox";
	String INBOX_LIST = "f_inbox/s_list";
	String INBOX_MSG_CONTENT = "f_inbox/s_details/p_?1/p_?2";
	String SHOP_MAIN = "f_shop/s_main";
	String SHOP_TICKETS_LEAGUE = "f_ticketsLiga/s_main";
	String SHOP_TICKETS_UEFA = "f_ticketsUefa/s_main";
	String SHOP_SEATS = "f_seats/s_main";
	String CHANGE_DEVICE = "f_basic/s_change_device";
	String SETTINGS = "f_settings";
	String SETTINGS_HOME = "f_settings/s_main";
	String PROFILE = "f_settings/s_profile";
	String DEVICE = "f_settings/s_device";
	String TERMS = "f_settings/s_terms";
	String FANS_CONTACT = "f_fans/s_contact";
	String LIVE_MATCH_PLAYER_STATS = "f_liveMatch/s_player_statistics/p_?1/p_?2";
	String LIVE_MATCH_TEAMS_STATS = "f_liveMatch/s_statistics/p_?1";
	String TWITTER = "f_twitter/s_main";
	String TWITTER_DETAIL = "f_twitter/s_detail";
	String CHARGING = "f_basic/s_charging";
	String FANTASY_MANAGER = "f_fans/s_fantasyManager";
	String SHOUT = "f_shout";
	String WALLPAPER = "f_wallpaper";
	String WALLPAPER_WELCOME = "f_wallpaper/s_welcome";
	String WALLPAPER_DOWNLOAD = "f_wallpaper/s_download";
	String SPLASH = "f_basic/s_splash";
	String COMPETITIONS = "f_competitions";
	String NOTIFICATIONS_SETTINGS = "f_alert/s_main";
	String TOUR = "f_tour/s_main";
	String TICKETS = "f_tickets/s_main";

	String FOTOMATCH_MAIN = "f_fotomatch/s_main";
	String FOTOMATCH_PICTURE_UPLOAD = "f_fotomatch/s_picture_upload";
	String FOTOMATCH_PUBLISHED = "f_fotomatch/s_published_pictures";
	String FOTOMATCH_VOTED = "f_fotomatch/s_voted_pictures";
	String FOTOMATCH_SEARCHED = "f_fotomatch/s_searched_pictures";
	String FOTOMATCH_PICTURE_DETAIL = "f_fotomatch/s_picture_detail";
	String FOTOMATCH_WELCOME_PAGE = "f_fotomatch/s_welcome";
	String FOTOMATCH_TERMS = "f_fotomatch/s_terms";
	String FOTOMATCH_COMMENT = "f_fotomatch/s_publish_comment";
	String FOTOMATCH_SHARE_PICTURE = "f_fotomatch/s_picture_save";
	String FOTOMATCH_REPORT = "f_fotomatch/s_picture_report";
	String FOTOMATCH_SHARE_FACEBOOK = "f_fotomatch/s_picture_share_facebook";
	String FOTOMATCH_SHARE_TWITTER = "f_fotomatch/s_picture_share_twitter";
	String FOTOMATCH_SHARE_MAIL = "f_fotomatch/s_picture_send_mail";

	String SEP = "/";

	/**
	 * Evaluates to "f_news/".
	 */
	String NEWS_SEP = NEWS + SEP;

	/**
	 * Bare segments with no flow or screen part; they only form a path once appended to a prefix.
	 */
	String CLUB_FOOTBALL_PLAYERS = "c_players";
	String CLUB_FOOTBALL_TROPHIES = "c_trophies";
	/**
	 * Evaluates to "f_club/s_football/c_board"; CLUB_FOOTBALL already ends with '/', so no SEP is
	 * inserted.
	 */
	String CLUB_BOARD = CLUB_FOOTBALL + "c_board";
}
