/*
 * Names of navigation destinations. DestinationRoutes joins several of them under HOME to build
 * route paths.
 */
package com.dalnoren.mcclient.MyMadrid.ui.navigation

object DestinationNames {

    const val HOME = "home"
    const val NEWS = "news"
    const val TODAY = "today"
    const val SHOP = "shop"
    const val RANK = "rank"
    const val RMTV = "rmtv"

    //Settings
    const val SETTINGS = "settings"
    /**
     * Settings routes use their own camelCase segments under settings rather than these values.
     */
    const val SETTINGS_MENU = "settings_menu"
    const val SETTINGS_PERSONAL_DATA = "settings_personal_data"
    const val SETTINGS_SHIPPING_ADDRESS = "settings_shipping_address"
    const val SETTINGS_NOTIFICATIONS = "settings_notifications"
    const val SETTINGS_LANGUAGE = "settings_language"
    const val SETTINGS_THEME = "settings_theme"
    const val SETTINGS_EXPERIENCE = "settings_experience"

    //Calendar
    const val CALENDAR = "calendar"

    //Match
    const val MATCH_SCHEDULE = "match_schedule"
    /**
     * Match routes use the literal segment matchSchedule instead of these values.
     */
    const val MATCH_CENTER_DETAIL = "match_center_detail"

    //News
    const val NEWS_DETAIL = "news_detail"

    //Others
    const val SPLASH = "splash"
    const val LOCK = "lock"

}
