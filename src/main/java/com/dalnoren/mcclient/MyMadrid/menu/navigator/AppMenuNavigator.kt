package com.dalnoren.mcclient.MyMadrid.menu.navigator

import androidx.fragment.app.FragmentActivity

import com.dalnoren.mcclient.MyMadrid.menu.MenuClickEvent
import com.dalnoren.mcclient.MyMadrid.utils.Utils

/**
 * A [MenuNavigator] that handles menus whose frame url contains the `localApp://` scheme
 *
 * This is used to redirect the user to either an app that has been installed locally or,
 * in the event it hasn't, to the store page
 */
class AppMenuNavigator(private val context: FragmentActivity) : FrameMenuNavigator(context) {

    override fun shouldHandle(menuClickEvent: MenuClickEvent, frameUrl: String): Boolean =
        frameUrl.contains("localApp://")

    override fun handle(menuClickEvent: MenuClickEvent, frameUrl: String) {
        val packageName = frameUrl.replace("localApp://", "")

        if (Utils.isPackageInstalled(packageName, context)) {
            Utils.openLocalApp(context, packageName)
        } else {
            // If the app is not installed, a store search for that exact package name opens
            // instead.
            Utils.openBrowser(
                context,
                menuClickEvent.menu,
                "market://search?q=pname:$packageName"
            )
        }
    }
}
