/*
 * Fixed values for some parameters: sport names for the sport key, a notification type, and labels
 * for the video type key.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

object CustomEventParamValues {

    //Menu
    const val EVENT_GLOBAL_SWITCH_SPORT_BASKET = "basket"
    /**
     * These values differ from the sport suffixes FireBaseAnalyticsTracker adds to screen names.
     */
    const val EVENT_GLOBAL_SWITCH_SPORT_FOOTBALL = "football"
    const val EVENT_GLOBAL_SWITCH_SPORT_WOMENFOOTBALL = "womenFootball"

    //Notificaciones
    const val EVENT_NOTIFICATION_TYPE_DL = "DEEPLINKING"

    //Videos
    const val EVENT_VIDEO_TYPE_VALUE_PACK = "Pack"
    const val EVENT_VIDEO_TYPE_VALUE_CONTENT = "Content"
    const val EVENT_VIDEO_TYPE_VALUE_URL = "URL"
    const val EVENT_VIDEO_TYPE_VALUE_VIRTUAL_TICKET = "VirtualTicket"

}
