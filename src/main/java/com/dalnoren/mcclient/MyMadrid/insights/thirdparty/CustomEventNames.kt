/*
 * Event names used as CustomEvent.eventName. FireBaseAnalyticsTracker logs them as given and
 * LogcatTracker prints them, so editing a value changes what the analytics backend receives, while
 * renaming a constant only affects code.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

object CustomEventNames {
    //Login
    const val EVENT_LOGIN_EMAIL = "login_email"
    const val EVENT_LOGIN_FACEBOOK = "login_facebook"
    const val EVENT_LOGIN_GOOGLE = "login_google"
    const val EVENT_LOGIN_APPLE = "login_apple"

    //Carrusel
    const val EVENT_NEW = "screen_view_noticias"
    const val EVENT_LIKE_NEW = "news_like"
    const val EVENT_SHARE_NEW = "news_share"

    //Menu
    const val EVENT_MENU = "menu_item"
    /**
     * BottomBarMenuEvent uses this name and MainMenuEvent uses EVENT_MENU, and both carry the same
     * menu item parameter.
     */
    const val EVENT_GLOBAL_NAV_BAR = "nav_bar"
    const val EVENT_GLOBAL_SWITCH_SPORT = "switch_sport"

    //Perfil
    const val PROFILE_CARD = "profile_carnet"
    /**
     * PROFILE_AVATAR, PROFILE_CARD, PROFILE_EDIT and PROFILE_PHOTO are passed to ProfileEvent by
     * the matching Edit*Event classes.
     */
    const val PROFILE_AVATAR = "profile_avatar"
    const val PROFILE_EDIT = "profile_edit_perfil"
    const val PROFILE_PHOTO = "profile_foto"
    const val PROFILE_FRIENDS = "profile_amigos"
    const val PROFILE_INBOX = "open_inbox"

    //Vídeo
    const val EVENT_VIDEO = "play_video"

    //RM Radio
    const val RM_RADIO_PLAY = "rm_radio_play"

    //RM TV
    const val RM_TV_SWITCH_LANGUAGE = "rm_tv_lang_switch"
    const val RM_TV_SCHEDULE = "rm_tv_programacion"
    const val RM_TV_DATE = "rm_tv_date"

    //Match
    const val MATCH_AREA_HIGHLIGHTS = "partido_hightlights"
    /**
     * ChangeMatchAreaSectionEvent picks the highlights, timeline and summary names from a
     * MatchAreaSection.
     */
    const val MATCH_AREA_TIMELINE = "partido_timeline"
    const val MATCH_AREA_SUMMARY = "partido_resumen"
    const val MATCH_AREA_CAROUSEL = "partido_carrusel"

    const val PUSH_NOTIFICATIONS = "notificaciones"
}
