/*
 * Maps each first-level screen constant to the fixed string held in screen, for example
 * PERSONAL_DATA to personalData and SCREEN_1 to screen_1.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

enum class ScreenLevel1(val screen: String) {
    EMAIL("email"),
    PASSWORD("password"),
    SCREEN_1("screen_1"),
    PROFILE_AREA("profile_area"),
    FILTER("filter"),
    PERSONAL_DATA("personalData"),
    SHIPPING_DATA("shippingData"),
    LANGUAGE("language"),
    THEME("theme"),
    TERM_OF_USE("termsOfUse"),
    ONBOARDING_TEAMS("teams"),
    ONBOARDING_RADIO("onboarding")
}
