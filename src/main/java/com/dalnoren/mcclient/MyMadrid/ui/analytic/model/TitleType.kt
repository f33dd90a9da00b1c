/*
 * Maps each title constant to its string in type, which may hold spaces, such as HOME_FUTURE to
 * home future match, unlike the underscore values in the section enum.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

enum class TitleType(val type: String) {
    HOME("home"),
    HOME_FUTURE("home future match"),
    HOME_FINISHED("home finished match"),
    CALENDAR("calendar"),
    RANK("classification"),
    SETTING("setting"),
    PERSONAL_DATA("personal data"),
    SHIPPING_ADDRESS("shipping address"),
    LANGUAGE("language"),
    NOTIFICATIONS("notifications"),
    THEME("theme"),
    USE_TERM("use term"),
    RMTV("rmtv"),
    STORE("store"),
    MATCH_CENTER("match center"),
    ONBOARDING_TEAMS("personalization"),
    ONBOARDING_RADIO("radio"),
}
