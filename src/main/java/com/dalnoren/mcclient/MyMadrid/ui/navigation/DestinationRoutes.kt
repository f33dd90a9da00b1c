/*
 * Builds navigation route strings by nesting destination names under home. Templates carry braced
 * argument placeholders, and toNavRoute fills those from a bundle of string arguments.
 */
package com.dalnoren.mcclient.MyMadrid.ui.navigation

import com.lorneza.sdk.core.shared.model.BundleWithKeys

object DestinationRoutes {

    const val HOME = DestinationNames.HOME
    const val NEWS = "${DestinationNames.HOME}/${DestinationNames.NEWS}"
    const val TODAY = "${DestinationNames.HOME}/${DestinationNames.TODAY}"
    const val SHOP = "${DestinationNames.HOME}/${DestinationNames.SHOP}"
    const val RMTV = "${DestinationNames.HOME}/${DestinationNames.RMTV}"

    //Settings
    const val SETTINGS = "${DestinationNames.HOME}/${DestinationNames.SETTINGS}"
    const val SETTINGS_MENU = "${DestinationNames.HOME}/${DestinationNames.SETTINGS}/menu"
    const val SETTINGS_PERSONAL_DATA =
        "${DestinationNames.HOME}/${DestinationNames.SETTINGS}/personalData"
    const val SETTINGS_SHIPPING_ADDRESS =
        "${DestinationNames.HOME}/${DestinationNames.SETTINGS}/shippingAddress"
    const val SETTINGS_NOTIFICATIONS =
        "${DestinationNames.HOME}/${DestinationNames.SETTINGS}/notifications"
    const val SETTINGS_LANGUAGE = "${DestinationNames.HOME}/${DestinationNames.SETTINGS}/language"
    const val SETTINGS_THEME = "${DestinationNames.HOME}/${DestinationNames.SETTINGS}/theme"
    const val SETTINGS_EXPERIENCE =
        "${DestinationNames.HOME}/${DestinationNames.SETTINGS}/experience"

    //Calendar
    const val CALENDAR = "${DestinationNames.HOME}/matchSchedule/${DestinationNames.CALENDAR}"

    //Match
    const val MATCH_SCHEDULE = "${DestinationNames.HOME}/matchSchedule"
    /**
     * toNavRoute fills both braced placeholders. With matchId 12 and matchOptaId 9 this gives
     * home/matchSchedule/peltaVioDetail/12/9.
     */
    const val MATCH_CENTER_DETAIL =
        "${DestinationNames.HOME}/matchSchedule/peltaVioDetail/{${DestinationArgs.MATCH_ID}}/{${DestinationArgs.MATCH_OPTA_ID}}"
    /**
     * Rank sits under the match schedule path, as the calendar does.
     */
    const val RANK = "${DestinationNames.HOME}/matchSchedule/${DestinationNames.RANK}"

    //News
    const val NEWS_DETAIL =
        "${DestinationNames.HOME}/${DestinationNames.NEWS}/{${DestinationArgs.TITLE}}/{${DestinationArgs.URL}}"

    //Others
    const val SPLASH = DestinationNames.SPLASH
    const val LOCK = DestinationNames.LOCK

    /**
     * Works on a copy of the template, one key at a time, in the order of args.keys.
     */
    fun toNavRoute(route: String, args: BundleWithKeys): String {
        var navRoute = route
        for (key in args.keys) {
            // This test looks for the bare key, but the replacement only changes its braced form.
            // A key that shows up only as plain text therefore leaves the route unchanged.
            if (navRoute.contains(key)) {
                // A key with no string in the bundle keeps its placeholder, so the returned route
                // can still contain braces.
                args.bundle.getString(key)?.let { arg ->
                    navRoute = navRoute.replace("{$key}", arg)
                }
            }
        }
        return navRoute
    }

}
