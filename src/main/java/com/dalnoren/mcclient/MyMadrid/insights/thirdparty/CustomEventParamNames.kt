/*
 * Keys for CustomEvent.params. FireBaseAnalyticsTracker turns them into bundle keys and cuts each
 * value to 100 characters, so values longer than that arrive truncated.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

object CustomEventParamNames {

    const val EVENT_LANGUAGE = "pageLang"

    //Menu
    const val EVENT_MENU_ITEM_ID = "menu_item"
    /**
     * Key for the sport parameter, whose expected values are listed in CustomEventParamValues.
     */
    const val EVENT_GLOBAL_SWITCH_SPORT = "sport"

    //Notificaciones
    const val EVENT_NOTIFICATION_TYPE = "tipo_notificación"

    //Noticias
    const val EVENT_NEW_TITLE = "titularNoticia"
    const val EVENT_NEW_DATE = "fechaNoticia"
    const val EVENT_NEW_TYPE = "noticiaCat"

    //Videos
    const val EVENT_VIDEO_NAME = "videoNom"
    const val EVENT_VIDEO_TYPE = "videoType"
    const val EVENT_VIDEO_URL = "videoUrl"
    const val EVENT_VIDEO_ID_MENU = "IDMenu"

    //RM TV
    const val EVENT_RM_TV_TITLE = "title"
    const val EVENT_RM_TV_DATE = "date"

    //Match
    const val EVENT_MATCH_ID_SEASON = "idSeason"
    /**
     * MatchEvent fills these match keys from its season, competition and match ids.
     */
    const val EVENT_MATCH_ID_COMPETITION = "idCompetition"
    const val EVENT_MATCH_ID_MATCH = "idMatch"
}
