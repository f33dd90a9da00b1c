/*
 * Section identifier strings; names need not match values, e.g. RANK is classification,
 * ONBOARDING_TEAMS is personalization.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

enum class AdobeType(val type: String) {
    SPLASH("splash"),
    MATCH("match"),
    STORE("store"),
    RMTV("rmtv"),
    CALENDAR("calendar"),
    RANK("classification"),
    PROFILE_AREA("profile_area"),
    MENU("menu"),
    PUSH_NOTIFICATION("push_notification"),
    ONBOARDING_TEAMS("personalization"),
    ONBOARDING_RADIO("radio")
}
