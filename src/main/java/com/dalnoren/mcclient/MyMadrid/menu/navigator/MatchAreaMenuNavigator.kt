/*
 * Opens the match area screen for menus whose item id, after NavigationHandler preprocessing,
 * equals MATCHAREA or BASKET_MATCHAREA, ignoring case. It accepts such an event only while a
 * default match exists. handle then reads the default match again, puts it in a bundle under
 * "match" with a "matchDay" flag, and navigates to "MATCHAREA".
 */
package com.dalnoren.mcclient.MyMadrid.menu.navigator

import androidx.fragment.app.FragmentActivity

import com.dalnoren.mcclient.MyMadrid.menu.MenuClickEvent
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.handlers.MatchAreaDataHandler
import com.microsoft.mdp.sdk.model.apps.Menu

/**
 * A [MenuNavigator] that handles match_area menu items
 */
class MatchAreaMenuNavigator(private val context: FragmentActivity) :
    MenuNavigator {

    /**
     * Both the id check and a non-null default match are required, which is what handle relies on
     * below.
     */
    override fun shouldHandle(
        menuClickEvent: MenuClickEvent
    ): Boolean =
        menuClickEvent.menu.isMatchArea() && MatchAreaDataHandler.getInstance()
            .getDefaultMatch(context) != null

    override fun handle(
        menuClickEvent: MenuClickEvent
    ) {

        // This assumes shouldHandle just saw a non-null default match, because the result is
        // dereferenced directly.
        val date = MatchAreaDataHandler.getInstance().getDefaultMatch(context).date
        // matchDay is true only while the match counts as playing by its date and the
        // configuration has a match day placeholder.
        val state: Boolean = (Utils.isMatchPlaying(date)
                && AppConfigurationHandler.getInstance()
            .isMatchDayPlaceholderPresent)

        val bundle = bundleOf("match" to MatchAreaDataHandler.getInstance()
            .getDefaultMatch(context))

        bundle.putBoolean("matchDay", state)

        // Menus of either id lead to the same "MATCHAREA" destination.
        NavigationHandler.navigateTo(
            context,
            "MATCHAREA",
            bundle
        )
    }

    private fun Menu.isMatchArea() =
        idItem.equalsIdItem("MATCHAREA") || idItem.equalsIdItem(
            "BASKET_MATCHAREA"
        )

    /**
     * The comparison runs on the preprocessed id, so case differences in the stored id do not
     * matter.
     */
    private fun String.equalsIdItem(expected: String) =
        NavigationHandler.preprocessDestination(this).equals(expected, ignoreCase = true)
}
