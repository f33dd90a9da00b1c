/*
 * Navigates to an internal view for any menu event and passes the menu's JSON parameters converted
 * into a Bundle. Before navigating, it sets idLevel to 1 for template "0" clicks from the main
 * menu, the same as the browser fallback does.
 */
package com.dalnoren.mcclient.MyMadrid.menu.navigator

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

import com.dalnoren.mcclient.MyMadrid.menu.MenuClickEvent
import com.dalnoren.mcclient.MyMadrid.menu.MenuClickOriginConstants
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.microsoft.mdp.sdk.model.apps.Menu

import org.json.JSONObject

/**
 * A [MenuNavigator] capable of navigating to an internal screen
 */
class ScreenMenuNavigator(private val context: FragmentActivity) :
    MenuNavigator {

    /**
     * Accepts every event.
     */
    override fun shouldHandle(menuClickEvent: MenuClickEvent): Boolean =
        true
    override fun handle(menuClickEvent: MenuClickEvent) {

        // The menu object is changed in place before navigateToView reads it.
        if (AppConfigurationHandler.getInstance().menuTemplate == "0" && menuClickEvent.origin == MenuClickOriginConstants.MAIN_MENU) {
            //menu template 0 by default page = 1
            menuClickEvent.menu.idLevel = 1
        }

        NavigationHandler.getInstance().navigateToView(
            context,
            menuClickEvent.menu,
            menuClickEvent.menu.toBundle()
        )
    }

    /**
     * Null or blank parameters, or any exception while parsing or converting them, give null. In
     * that case navigateToView receives no bundle instead of the click failing.
     */
    private fun Menu.toBundle(): Bundle? =

        if (!parameters.isNullOrBlank()) {
            try {
                Utils.jsonToBundle(JSONObject(parameters))
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
}
