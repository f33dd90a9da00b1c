/*
 * Gathers string constants for tracked clicks and link names, plus two helpers that build
 * analytics values. One helper reads a short country code from the default locale. The other joins
 * a screen name and its levels with colons behind a fixed app prefix.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

import com.lorneza.sdk.core.shared.extension.getShortCode
import com.lorneza.sdk.core.shared.util.tryGet
import java.util.Locale

const val LOGIN_BUTTON = "click_login"
const val TICKET_NAME_LINK = "tickets"
const val OAS_NAME_LINK = "oas"
const val LOGIN_NAME_LINK = "sso"
const val LOGOUT_BUTTON = "logout"
const val OAS_BUTTON = "click_oas"
const val BUY_TICKET_BUTTON = "buy_tickets"
const val BUY_TICKET_ICON = "view_tickets"
const val SAVE_BUTTON = "save"
const val FILTER_OPEN_BUTTON = "open_filter"
const val FILTER_APPLY_BUTTON = "apply_filters"
const val CALENDAR_BUTTON = "calendar"
const val RANK_BUTTON = "clasification"
const val PLAY_RADIO = "play_radio"
const val PAUSE_RADIO = "pause_radio"
const val NOTIFICATION_SETTING = "push_settings"
const val ONBOARDING_START_BUTTON = "start"
const val ADD_TO_CALENDAR_BUTTON = "add_match_calendar"
const val CHOOSE_TEAMS = "configurated_teams"
const val CLOSE_RADIO = "close_radio"
const val VIEW_MATCH_BUTTON = "view_match_card"
const val VIEW_MATCH_FEED_BUTTON = "view_match_feed"

// Falls back to an empty code when the default locale has no ISO3 country.
fun getCountryCodeToAdobe() = tryGet { Locale.getDefault().isO3Country }.orEmpty().getShortCode()
fun String.getScreenNameToAdobe(
    level1: String? = null,
    level2: String? = null,
    level3: String? = null,
    level4: String? = null
): String {
    // Each non-null level adds a colon and its text, and a null level adds nothing, so gaps
    // collapse: receiver home with level1 a, level2 null and level3 c gives
    // sampleclubapp:home:a:c.
    val level1Package = level1?.let { ":$it" } ?: ""
    val level2Package = level2?.let { ":$it" } ?: ""
    val level3Package = level3?.let { ":$it" } ?: ""
    val level4Package = level4?.let { ":$it" } ?: ""
    // The receiver is always the first segment after the prefix, followed by levels one to four in
    // order.
    return "sampleclubapp:$this$level1Package$level2Package$level3Package$level4Package"
}
