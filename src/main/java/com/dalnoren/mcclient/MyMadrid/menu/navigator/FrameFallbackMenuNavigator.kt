/*
 * Opens a frame menu's url in a browser and accepts every frame that reaches it. On phones, a menu
 * whose JSON parameters set "Layout" to "Landscape" opens the landscape browser with "portrait"
 * set to false. Every other case goes to the regular browser along with the menu, after its level
 * may be set to 1.
 */
package com.dalnoren.mcclient.MyMadrid.menu.navigator

import androidx.fragment.app.FragmentActivity

import com.dalnoren.mcclient.MyMadrid.menu.MenuClickEvent
import com.dalnoren.mcclient.MyMadrid.menu.MenuClickOriginConstants
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.microsoft.mdp.sdk.model.apps.Menu

import org.json.JSONException
import org.json.JSONObject

/**
 * A [MenuNavigator] that handles frames representing external resources as a last resort
 */
class FrameFallbackMenuNavigator(private val context: FragmentActivity) : FrameMenuNavigator(context) {

    /**
     * Returns true for any frame; the base class has already required a frame menu with a
     * non-empty url before this is asked.
     */
    override fun shouldHandle(menuClickEvent: MenuClickEvent, frameUrl: String): Boolean {
        // This navigator is used as the last (fallback) to handle a frame
        return true
    }

    override fun handle(menuClickEvent: MenuClickEvent, frameUrl: String) {
        // Tablets never take the landscape branch, even when the parameters ask for it.
        if (!Utils.isTablet(this.context) && this.isLandscapeParameterPresent(menuClickEvent.menu)){
            Utils.openBrowserLandscape(this.context, frameUrl, bundleOf("portrait" to false))
        } else {
            // This changes idLevel on the shared menu object, so openBrowser below sees level 1
            // for template "0" clicks that come from the main menu.
            if (AppConfigurationHandler.getInstance().menuTemplate == "0" && menuClickEvent.origin == MenuClickOriginConstants.MAIN_MENU) {
                //menu template 0 by default page = 1
                menuClickEvent.menu.idLevel = 1
            }
            Utils.openBrowser(context, menuClickEvent.menu, frameUrl)
        }
    }

    /**
     * Null parameters, malformed JSON or a missing key all give false. For example,
     * {"Layout":"Landscape"} gives true, but "landscape" in lower case gives false because the
     * comparison is case-sensitive.
     */
    private fun isLandscapeParameterPresent(menu: Menu): Boolean =
        menu.parameters?.let {
            try {
                JSONObject(it).optString("Layout") == "Landscape"
            } catch (e: JSONException) {
                false
            }
        } ?: false
}
