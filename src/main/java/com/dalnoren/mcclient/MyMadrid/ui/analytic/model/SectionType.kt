/*
 * Maps each section constant to its string in type; several names differ from their strings, such
 * as RANK to classification and AUTH_SIGN to login.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

enum class SectionType(val type: String) {
    SPLASH("splash"),
    HOME("home"),
    HOME_FUTURE("future_match"),
    HOME_FINISHED("finished_match"),
    MATCH_CENTER("match_center"),
    CALENDAR("calendar"),
    RANK("classification"),
    RMTV("rmtv"),
    STORE("store"),
    MADRIDISTAS("madridistas"),
    MENU("menu"),
    PUSH_NOTIFICATION("push_notification"),
    AUTH_SIGN("login"),
    ONBOARDING_TEAMS("personalization"),
    ONBOARDING_RADIO("radio"),
}
