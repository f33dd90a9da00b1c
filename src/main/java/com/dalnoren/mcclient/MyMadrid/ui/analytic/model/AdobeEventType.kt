/*
 * Maps each tracked interaction to a dotted event-type string; each constant shares its name with
 * one in AdobeEventValue, except SCREEN_VIEW, which pairs with SCREEN_LOAD there.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

enum class AdobeEventType(val type: String) {
    SCREEN_VIEW("app.appscreendetails.screenview"),
    BUTTON_TAP("app.appinteraction.buttonTracking.buttonTap"),
    TAB_TAP("app.appinteraction.tabTracking.tabTap"),
    SWIPE("app.appinteraction.swipeTracking.swipe"),
    OPEN_PUSH("app.appinteraction.pushTracking.pushOpen"),
    LOGOUT("app.appinteraction.logout"),
    FORM_SUBMIT("app.appinteraction.formTracking.formSubmit"),
    FILTER("app.appinteraction.filter"),
    MODAL("app.appinteraction.modalTracking.modalOpen"),
    /**
     * The radio entries sit under app.interaction, not app.appinteraction like the other
     * interactions.
     */
    RADIO_PLAY("app.interaction.audioTracking.audioPlay"),
    RADIO_PAUSE("app.interaction.audioTracking.audioPause"),
}
