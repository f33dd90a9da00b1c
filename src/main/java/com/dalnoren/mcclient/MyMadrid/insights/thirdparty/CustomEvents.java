/*
 * Holds the event and property name strings for news, login, video play and news sharing events,
 * plus two helpers that turn a sharing provider code or an identity provider into such a string.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty;

import com.microsoft.mdp.sdk.auth.IdentityProvider;

public class CustomEvents {
	//NEW EVENT
	public static final String  EVENT_NEW = "screen_view_noticias";
	public static final String  EVENT_NEW_LANG = "pageLang";
	public static final String  EVENT_NEW_DATE = "fechaNoticia";
	public static final String  EVENT_NEW_TITLE = "titularNoticia";
	public static final String  EVENT_NEW_TYPE = "noticiaCat";
	//LOGIN EVENT
	private static final String EVENT_LOGIN_FACEBOOK = "login_facebook";
	private static final String EVENT_LOGIN_GOOGLE = "login_google";
	private static final String EVENT_LOGIN_EMAIL = "login_email";
	//PLAY VIDEO EVENT
	public static final String EVENT_VIDEO = "play_video";
	public static final String EVENT_VIDEO_TYPE = "videoType";
	public static final String EVENT_VIDEO_NAME = "videoNom";
	public static final String EVENT_VIDEO_ID_MENU = "IDMenu";
	public static final String EVENT_VIDEO_URL = "videoUrl";
	public static final String EVENT_VIDEO_TYPE_VALUE_CONTENT = "Content";
	public static final String EVENT_VIDEO_TYPE_VALUE_PACK = "Pack";
	public static final String EVENT_VIDEO_TYPE_VALUE_PLAYLIST = "Playlist";
	public static final String EVENT_VIDEO_TYPE_VALUE_VIRTUAL_TICKET = "VirtualTicket";
	public static final String EVENT_VIDEO_TYPE_VALUE_URL = "URL";
	//SHARE NEW EVENT
	public static final String EVENT_SHARE_NEW = "compartir_noticia";
	/**
	 * Same string as EVENT_NEW_TITLE, so the news and share events use one property key for the
	 * title.
	 */
	public static final String EVENT_SHARE_NEW_TITLE = "titularNoticia";
	public static final String EVENT_SHARE_NEW_RSS = "rss";

	/**
	 * Maps a provider code to a sharing channel name: 0, 1, 2, 6 and 7 give facebook, twitter,
	 * google, mail and whatsapp; any other code, such as 3, returns null, so callers must handle
	 * null.
	 */
	public static String mapProviderToRss(int provider) {
		String rss = null;
		switch (provider) {
			case 0:
				rss = "facebook";
				break;
			case 2:
				rss = "google";
				break;
			case 1:
				rss = "twitter";
				break;
			case 6:
				rss = "mail";
				break;
			case 7:
				rss = "whatsapp";
				break;
		}
		return rss;
	}

	/**
	 * A null provider and any provider other than GOOGLE or FACEBOOK both map to the email login
	 * event.
	 */
	public static String mapAdalProvider(IdentityProvider identityProvider){
		if(identityProvider==null){
			return EVENT_LOGIN_EMAIL;
		}else{
			switch (identityProvider){
				case GOOGLE:
					return EVENT_LOGIN_GOOGLE;
				case FACEBOOK:
					return EVENT_LOGIN_FACEBOOK;
				default:
					return EVENT_LOGIN_EMAIL;
			}
		}
	}
}
