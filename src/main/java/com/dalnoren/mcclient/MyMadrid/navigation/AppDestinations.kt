/*
 * Maps textual destination ids to a fixed set of app destinations, and each destination to the
 * fragment that shows it. getDestinationForId uppercases an id and strips a navbar, main-menu or
 * more-options suffix through sanitize. It then looks the result up in a lazily built map keyed by
 * destinationId, not by constant name. A found Destination yields a fresh fragment from
 * toFragment, or null. isStandAlone marks the three null cases that FallbackNavigationHandler
 * opens as activities.
 */
package com.dalnoren.mcclient.MyMadrid.navigation

import androidx.fragment.app.Fragment
import com.dalnoren.mcclient.MyMadrid.browser.WebViewFragment
import com.dalnoren.mcclient.MyMadrid.calendar.CalendarFragment
import com.dalnoren.mcclient.MyMadrid.checkins.CheckinsFragment
import com.dalnoren.mcclient.MyMadrid.classification.ClassificationFragment
import com.dalnoren.mcclient.MyMadrid.games.GamesFragment
import com.dalnoren.mcclient.MyMadrid.home.HomeFragment
import com.dalnoren.mcclient.MyMadrid.inbox.AppInboxDetailNotificationFragment
import com.dalnoren.mcclient.MyMadrid.inbox.InboxFragment
import com.dalnoren.mcclient.MyMadrid.inbox.UserInboxDetailNotificationFragment
import com.dalnoren.mcclient.MyMadrid.matcharea.MatchAreaFragment
import com.dalnoren.mcclient.MyMadrid.menu.MainMenuFragment
import com.dalnoren.mcclient.MyMadrid.news.NewsDetailFragment
import com.dalnoren.mcclient.MyMadrid.news.NewsFragment
import com.dalnoren.mcclient.MyMadrid.offers.OffersDetailFragment
import com.dalnoren.mcclient.MyMadrid.offers.OffersFragment
import com.dalnoren.mcclient.MyMadrid.partners.PartnerCedeSeatFragment
import com.dalnoren.mcclient.MyMadrid.partners.PartnerUpdatePhotoFragment
import com.dalnoren.mcclient.MyMadrid.players.PlayerProfileFragment
import com.dalnoren.mcclient.MyMadrid.players.PlayersCardFragment
import com.dalnoren.mcclient.MyMadrid.rmtv.RealMadridTvFragment
import com.dalnoren.mcclient.MyMadrid.settings.NotificationSettingsFragment
import com.dalnoren.mcclient.MyMadrid.settings.SettingsFragment
import com.dalnoren.mcclient.MyMadrid.virtualgoods.VirtualGoodDetailFragment
import com.dalnoren.mcclient.MyMadrid.youtube.YoutubeFragmentContainer

object AppDestinations {

    const val SUFFIX_NAVBAR = "_NAVBAR"

    private const val SUFFIX_MAINMENU = "_MAINMENU"

    private const val SUFFIX_MORE_OPTIONS = "_MORE_OPTIONS"

    /**
     * Lookup goes by destinationId, which differs from the constant name for several entries:
     * MATCH_AREA is "MATCHAREA" and KIOSK is "KIOSCOS". Every id here is uppercase and unique, and
     * a new one must stay so. getDestinationForId uppercases its input, and associateBy keeps only
     * the last constant for a repeated key.
     */
    enum class Destination(val destinationId: String) {
        SPLASH("SPLASH"),
        HOME("HOME"),
        NEWS("NEWS"),
        SQUAD("SQUAD"),
        SETTINGS("SETTINGS"),
        NOTIFICATION_SETTINGS("NOTIFICATION_SETTINGS"),
        CHECKIN("CHECKIN"),
        GAMES("GAMES"),
        NEWS_DETAIL("NEWS_DETAIL"),
        MATCH_FINDER("MATCH_FINDER"),
        PROFILE("PROFILE"),
        MEMBER("MEMBER"),
        MATCH_AREA("MATCHAREA"),
        CLASSIFICATION("CLASSIFICATION"),
        PLAYER_VIDEO("PLAYER_VIDEO"),
        PLAYER_CARD("PLAYERCARD"),
        INBOX("INBOX"),
        APP_INBOX_DETAIL("INBOX_COMMUNICATION_DETAIL"),
        USER_INBOX_DETAIL("INBOX_NOTIFICATION_DETAIL"),
        WEBVIEW("WEBVIEW"),
        VG_DETAIL("VG_DETAIL"),
        VS_VG_DETAIL("VS_VG_DETAIL"),
        MORE_OPTIONS("MORE_OPTIONS"),
        KIOSK("KIOSCOS"),
        OFFERS("OFFERS"),
        OFFERS_DETAIL("OFFERS_DETAIL"),
        STORE_ADIDAS("STORE_ADIDAS"),
        REAL_MADRID_TV("RMTV"),
        CALENDAR("CALENDAR"),
        YOUTUBE("YOUTUBE"),
        MADRIDISTAS_HOME("MADRIDISTAS_HOME"),
        MADRIDISTAS_LANDING("MADRIDISTAS_LANDING"),
        MADRIDISTAS_SIGN_UP("MADRIDISTAS_SIGN_UP"),
        MADRIDISTAS_LOGIN("MADRIDISTAS_LOGIN"),
        SELECT_PARTNER("SELECT_PARTNER"),
        PARTNERS_LOGIN("PARTNERS_LOGIN"),
        PARTNERS_PHOTO("PARTNER_PHOTO"),
        PARTNERS_CEDE_SEAT("PARTNER_CEDE"),
        FRIEND_PUBLIC_PROFILE("PUBLICPROFILE"),
        FRIENDS_SOCIAL_PROFILE("SOCIAL_PROFILE");


        /**
         * Builds a new fragment on every call. Returns null for SPLASH, MATCH_FINDER, PROFILE,
         * MEMBER, PLAYER_VIDEO, KIOSK and the MADRIDISTAS destinations.
         */
        fun toFragment(): Fragment? {
            // The else branch also returns null for SELECT_PARTNER, PARTNERS_LOGIN,
            // FRIEND_PUBLIC_PROFILE and FRIENDS_SOCIAL_PROFILE, so a new constant without its own
            // branch yields null.
            return when (this) {
                HOME -> HomeFragment()
                NEWS -> NewsFragment()
                SQUAD -> PlayersCardFragment()
                SETTINGS -> SettingsFragment()
                NOTIFICATION_SETTINGS -> NotificationSettingsFragment()
                CHECKIN -> CheckinsFragment()
                GAMES -> GamesFragment()
                NEWS_DETAIL -> NewsDetailFragment()
                CLASSIFICATION -> ClassificationFragment()
                PLAYER_CARD -> PlayerProfileFragment()
                INBOX -> InboxFragment()
                APP_INBOX_DETAIL -> AppInboxDetailNotificationFragment()
                USER_INBOX_DETAIL -> UserInboxDetailNotificationFragment()
                WEBVIEW -> WebViewFragment()
                VG_DETAIL, VS_VG_DETAIL -> VirtualGoodDetailFragment()
                MORE_OPTIONS -> MainMenuFragment()
                MATCH_AREA -> MatchAreaFragment()
                OFFERS -> OffersFragment()
                OFFERS_DETAIL -> OffersDetailFragment()
                STORE_ADIDAS -> WebViewFragment()
                REAL_MADRID_TV -> RealMadridTvFragment()
                CALENDAR -> CalendarFragment()
                YOUTUBE -> YoutubeFragmentContainer()
                PARTNERS_PHOTO -> PartnerUpdatePhotoFragment()
                PARTNERS_CEDE_SEAT -> PartnerCedeSeatFragment()
                else -> null
            }
        }

        /**
         * True exactly for the three destinations FallbackNavigationHandler opens as activities,
         * all of which toFragment maps to null.
         */
        fun isStandAlone(): Boolean {
            return when (this) {
                PLAYER_VIDEO, MATCH_FINDER, KIOSK -> true
                else -> false
            }
        }
    }

    /**
     * Built once on first lookup; Kotlin's default lazy is synchronized, so concurrent first calls
     * still build a single map.
     */
    private val destinationIds: Map<String, Destination> by lazy {
        Destination.values().associateBy { it.destinationId }
    }


    /**
     * Returns null for unknown ids. Example: "news_mainmenu" is uppercased to "NEWS_MAINMENU",
     * sanitized to "NEWS" and maps to NEWS. "match_area" becomes "MATCH_AREA", which is no
     * destinationId, so the result is null.
     */
    fun getDestinationForId(destinationId: String): Destination? {
        val upperCase = destinationId.uppercase()
        val sanitize = sanitize(upperCase)
        return destinationIds[sanitize]
    }

    /**
     * Cuts the id at the first occurrence of the first suffix found, ignoring case and checking in
     * the order navbar, main menu, more options. Only one suffix is removed and anything after it
     * is dropped too, so "HOME_NAVBAR_X" gives "HOME". Input without a suffix is returned
     * unchanged, with its case kept.
     */
    fun sanitize(idItem: String): String {
        var destinationId = idItem
        when {
            idItem.contains(SUFFIX_NAVBAR, true) -> {
                val suffixIndex = idItem.indexOf(SUFFIX_NAVBAR, ignoreCase = true)
                destinationId = idItem.substring(0, suffixIndex)
            }
            idItem.contains(SUFFIX_MAINMENU, true) -> {
                val suffixIndex = idItem.indexOf(SUFFIX_MAINMENU, ignoreCase = true)
                destinationId = idItem.substring(0, suffixIndex)
            }
            idItem.contains(SUFFIX_MORE_OPTIONS, true) -> {
                val suffixIndex = idItem.indexOf(SUFFIX_MORE_OPTIONS, ignoreCase = true)
                destinationId = idItem.substring(0, suffixIndex)
            }
        }
        return destinationId
    }

}
