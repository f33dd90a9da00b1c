package com.dalnoren.mcclient.MyMadrid.ui.handler

/**
 * Actions of the messages exchanged with an Evrato experience view. An action the app does not
 * know maps to UNKNOWN.
 */
enum class ExperienceViewMessage(val value: String) {
    LOGIN_REQUESTED_BY_USER("loginRequestedByUser"),
    USER_LOGGED_IN("userLoggedIn"),
    LOGOUT("logout"),
    LANGUAGE_SWITCH("languageSwitch"),
    COOKIE_CONSENT("cookieConsent"),
    MATCH_EVENT("matchEvent"),
    UNKNOWN("");

    companion object {
        fun fromValue(value: String?): ExperienceViewMessage =
            entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
