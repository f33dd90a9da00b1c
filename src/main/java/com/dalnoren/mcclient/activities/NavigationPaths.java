/*
 * Navigation path constants added to those inherited from CommonNavigationPaths. Most are built by
 * joining a feature root (prefix f_) with a screen segment (s_), and some end in a parameter
 * segment (p_) or hold placeholder segments (c_{...}). Because they are compile-time constant
 * expressions, each concatenation is resolved at compile time.
 */
package com.dalnoren.mcclient.activities;

import com.dalnoren.mcclient.CommonNavigationPaths;

public interface NavigationPaths extends CommonNavigationPaths {

	String MADRIDISTA = "f_madridista_private";
	String MADRIDISTA_ADVANTAGES = MADRIDISTA + "/s_advantages";
	/**
	 * Ends in p_ so a value can be appended, e.g. adding 42 gives
	 * f_madridista_private/s_final/p_42.
	 */
	String MADRIDISTA_FINAL = MADRIDISTA + "/s_final/p_";
	String MADRIDISTA_CARNET = MADRIDISTA + "/s_carnet";
	String MADRIDISTA_CREDITCARD = MADRIDISTA + "/s_creditcard";
	String MADRIDISTA_PERSONAL_DATA = MADRIDISTA + "/s_personaldata";
	String MADRIDISTA_MAGAZINE = MADRIDISTA + "/s_magazine";
	String MADRIDISTA_PROMOTIONS = MADRIDISTA + "/s_promotions";
	String MADRIDISTA_WELCOME = MADRIDISTA + "/s_welcome";
	String MADRIDISTA_LOGIN = MADRIDISTA + "/s_login";	
	/**
	 * RMTV
	 */
	String RMTV = "f_rmtv";
	String RMTV_HOME = RMTV + "/s_main";
	String RMTV_LIVE_TV = RMTV + "/s_livetv";
	String RMTV_TV_SCHEDULE = RMTV + "/s_schedule";
	String RMTV_YOUTUBE = RMTV + "/s_youtube";	
	String RMTV_HIGHLIGHTS_HOME = RMTV + "/s_highlights_home";
	String RMTV_HIGHLIGHTS_LIST = RMTV + "/s_highlights_vodlist";
	String RMTV_HIGHLIGHTS_VIDEO_PLAY = RMTV + "/s_highlights_vod/p_";	
	/**
	 * Contains literal {section} and {group} placeholders rather than values.
	 */
	String RMTV_VIDEOS_LIST = RMTV + "/s_rmtv_vodlist/c_{section}/c_{group}";
	String RMTV_VIDEO_PLAY = RMTV + "/s_rmtv_vod/p_";
	/**
	 * SHOP
	 */
	String SHOP = "f_shop";
	String SHOP_WELCOME = SHOP + "/s_welcome";
	String SHOP_CHOOSE = SHOP + "/s_choose";
	String SHOP_CREDIT_CARD = SHOP + "/s_creditcard";
	String SHOP_TICKETS = SHOP + "/s_tickets";
	String SHOP_FAQ = SHOP + "/s_faq";
	String SHOP_PRODUCT = SHOP + "/s_product/p_";
	String SHOP_PRODUCT_ZOOM = SHOP + "/s_details/p";
	String SHOP_SHOWCASE = SHOP + "/s_showcase/p_";
	String SHOP_BASKET = SHOP + "/s_basket/p_";
	String SHOP_FORM_DATA = SHOP + "/s_data";
	/**
	 * PROFILE
	 */	
	String UPDATE_PROFILE = "f_profile/s_main";
	/**
	 * COMPETITIONS
	 */
	String	VIDEO_GOALS_LIVE_MATCH	= "f_competitions/s_videogoals/p_?";
	/**
	 * NEWS
	 */
	String TWITTER	= "f_news/s_guru";
	
    /**
     * FOTOSTAR
     */
	String FOTOSTAR 			= "f_fotostar";
	/**
	 * Each FOTOSTAR path is the root plus one screen segment, e.g. FOTOSTAR_CAMERA is
	 * f_fotostar/s_camera.
	 */
	String FOTOSTAR_WELCOME 	= FOTOSTAR + "/s_welcome";
	String FOTOSTAR_CATEGORIES 	= FOTOSTAR + "/s_categories";
	String FOTOSTAR_POSES 		= FOTOSTAR + "/s_poses";
	String FOTOSTAR_CAMERA 		= FOTOSTAR + "/s_camera";
	String FOTOSTAR_PREVIEW 	= FOTOSTAR + "/s_preview";
	String FOTOSTAR_PHOTO_SAVED	= FOTOSTAR + "/s_photo_saved";
	String FOTOSTAR_SHARE_TWITER	= FOTOSTAR + "/s_share_twitter";
	String FOTOSTAR_SHARE_FACEBOOK	= FOTOSTAR + "/s_share_facebook";
	String FOTOSTAR_SHARE_EMAIL	= FOTOSTAR + "/s_share_email";
	String FOTOSTAR_ITEMS 		= FOTOSTAR + "/s_items";
}
