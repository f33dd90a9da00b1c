/*
 * Defines the app's navigation destinations as a closed set of singletons, each with a name, a
 * route pattern and a flag for whether login is needed. toNavDestination places a destination in
 * the tree by picking a start destination, which marks it as a nested graph, and an enclosing
 * destination. It then fills the route pattern with the given arguments. fromRoute maps a route
 * pattern string back to its singleton.
 */
package com.dalnoren.mcclient.MyMadrid.ui.navigation

import com.lorneza.sdk.core.shared.model.BundleWithKeys
import com.lorneza.sdk.core.ui.navigation.Destination
import com.lorneza.sdk.core.ui.navigation.NavDestination
import com.lorneza.sdk.core.ui.navigation.NavGraphDestination
import kotlinx.parcelize.Parcelize

/**
 * authRequired defaults to false; SettingsPersonalData and SettingsShippingAddress are the only
 * destinations that set it to true.
 */
sealed class AppDestination(
    override val name: String,
    override val route: String,
    override val authRequired: Boolean = false
) : Destination() {

    @Parcelize
    data object News : AppDestination("news", "home/news")

    @Parcelize
    data object NewsDetail : AppDestination(
        name = "news_detail",
        route = "home/news/{title}/{url}"
    ) {
        /**
         * The bundle keys are spelled exactly like the {title} and {url} placeholders in the
         * route, so renaming one without the other leaves them mismatched.
         */
        fun args(title: String, url: String): BundleWithKeys {
            return BundleWithKeys(
                "title" to title,
                "url" to url
            )
        }
    }

    @Parcelize
    data object Shop : AppDestination("shop", "home/shop")

    @Parcelize
    data object Rmtv : AppDestination("rmtv", "home/rmtv")

    @Parcelize
    data object Home : AppDestination("home", "home")

    @Parcelize
    data object Settings : AppDestination("settings", "home/settings")

    @Parcelize
    data object SettingsMenu : AppDestination("settings_menu", "home/settings/menu")

    @Parcelize
    data object MatchSchedule : AppDestination("match_schedule", "home/matchSchedule")

    @Parcelize
    data object SettingsLanguage : AppDestination(
        "settings_language",
        "home/settings/language"
    )

    @Parcelize
    data object SettingsNotifications : AppDestination(
        "settings_notifications",
        "home/settings/notifications"
    )

    @Parcelize
    data object SettingsPersonalData : AppDestination(
        "settings_personal_data",
        "home/settings/personalData",
        authRequired = true
    )

    @Parcelize
    data object SettingsShippingAddress : AppDestination(
        "settings_shipping_address",
        "home/settings/shippingAddress",
        authRequired = true
    )

    @Parcelize
    data object SettingsTheme : AppDestination(
        "settings_theme",
        "home/settings/theme"
    )

    @Parcelize
    data object SettingsExperience : AppDestination(
        "settings_experience",
        "home/settings/experience"
    )

    @Parcelize
    data object Calendar : AppDestination(
        "calendar",
        "home/matchSchedule/calendar",
    )

    @Parcelize
    data object Rank : AppDestination(
        "rank",
        "home/matchSchedule/rank",
    )

    /**
     * The name "match_center_detail" does not follow the object's name, but fromRoute matches on
     * the route pattern, so only the route has to stay in step with the lookup there.
     */
    @Parcelize
    data object PeltaVioDetail : AppDestination(
        name = "match_center_detail",
        route = "home/matchSchedule/peltaVioDetail/{matchId}/{matchOptaId}",
    ) {
        // Keys match the {matchId} and {matchOptaId} placeholders of the route.
        fun args(
            matchId: String,
            matchOptaId: String,
        ): BundleWithKeys {
            return BundleWithKeys(
                "matchId" to matchId,
                "matchOptaId" to matchOptaId
            )
        }
    }

    @Parcelize
    data object Today : AppDestination("today", "home/today")

    @Parcelize
    data object Splash : AppDestination("splash", "splash")

    @Parcelize
    data object Lock : AppDestination("lock", "lock")

    /**
     * The when below must give both vals a value on every branch. A new destination left out of it
     * falls to else and becomes a plain top-level destination with no enclosing one.
     */
    override fun toNavDestination(args: BundleWithKeys): NavDestination {
        // parent: start destination when this is a nested graph; grandParent: enclosing destination
        val parent: AppDestination?
        val grandParent: AppDestination?

        when (this) {
            // The top-level tabs are leaf destinations directly under Home.
            Today, News, Rmtv, Shop -> {
                parent = null
                grandParent = Home
            }

            // Settings is a nested graph that opens on SettingsMenu, and SettingsMenu in turn
            // names Settings as its enclosing destination.
            Settings -> {
                parent = SettingsMenu
                grandParent = Home
            }

            // MatchSchedule is a nested graph whose start destination is Calendar; Calendar and
            // Rank both point back to MatchSchedule.
            MatchSchedule -> {
                parent = Calendar
                grandParent = Home
            }

            SettingsMenu -> {
                parent = null
                grandParent = Settings
            }

            SettingsExperience,
            SettingsLanguage,
            SettingsNotifications,
            SettingsShippingAddress,
            SettingsPersonalData,
            SettingsTheme -> {
                parent = null
                grandParent = Settings
            }

            NewsDetail -> {
                parent = null
                grandParent = News
            }

            PeltaVioDetail -> {
                parent = null
                grandParent = MatchSchedule
            }

            Calendar,
            Rank -> {
                parent = null
                grandParent = MatchSchedule
            }

            // Home is the root graph: it opens on Today and has no enclosing destination.
            Home -> {
                parent = Today
                grandParent = null
            }

            else -> {
                // Only Splash and Lock reach this branch, so they sit outside the Home tree.
                parent = null
                grandParent = null
            }
        }

        /**
         * The unfilled pattern and the args go together; for NewsDetail the pattern still holds
         * {title} and {url}, and the args built by NewsDetail.args carry the values under those
         * same keys.
         */
        val navRoute = DestinationRoutes.toNavRoute(route, args)

        /**
         * A non-null start destination is what makes the result a graph. For example, Settings
         * yields NavGraphDestination(Settings, route, Home, SettingsMenu, args), while
         * SettingsTheme yields NavDestination(SettingsTheme, route, Settings, args).
         */
        return if (parent == null) {
            NavDestination(this, navRoute, grandParent, args)
        } else {
            NavGraphDestination(this, navRoute, grandParent, parent, args)
        }
    }

    companion object {

        /**
         * Despite the parameter name, the input is compared with route patterns, not with
         * destination names: "home/settings" returns Settings, but "settings" returns null. Detail
         * routes match only the literal pattern with its placeholders, so a filled route such as
         * "home/news/a/b" returns null. Any unlisted string also returns null.
         */
        fun fromRoute(name: String): AppDestination? {
            return when (name) {
                "home/news" -> News

                "home/news/{title}/{url}" -> NewsDetail

                "home/shop" -> Shop

                "home/rmtv" -> Rmtv

                "home" -> Home

                "home/settings" -> Settings

                "home/settings/menu" -> SettingsMenu

                "home/settings/notifications" ->
                    SettingsNotifications

                "home/settings/personalData" ->
                    SettingsPersonalData

                "home/matchSchedule" -> MatchSchedule

                "home/settings/language" ->
                    SettingsLanguage

                "home/settings/theme" ->
                    SettingsTheme

                "home/settings/shippingAddress" ->
                    SettingsShippingAddress

                "home/settings/experience" ->
                    SettingsExperience

                "home/matchSchedule/calendar" ->
                    Calendar

                "home/matchSchedule/rank" ->
                    Rank

                "home/today" ->
                    Today

                "home/matchSchedule/peltaVioDetail/{matchId}/{matchOptaId}" ->
                    PeltaVioDetail

                "splash" ->
                    Splash

                "lock" ->
                    Lock

                else -> null
            }
        }
    }
}
