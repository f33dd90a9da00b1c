/*
 * Short event-value strings; constant names match AdobeEventType except SCREEN_LOAD, whose
 * counterpart there is SCREEN_VIEW.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

enum class AdobeEventValue(val type: String) {
    SCREEN_LOAD("screenLoad"),
    BUTTON_TAP("buttonTap"),
    TAB_TAP("tabTap"),
    SWIPE("swipe"),
    OPEN_PUSH("openPush"),
    LOGOUT("logout"),
    FORM_SUBMIT("formSubmit"),
    FILTER("filter"),
    MODAL("modalOpen"),
    RADIO_PLAY("audioPlay"),
    RADIO_PAUSE("audioPause"),
}
