/*
 * Opens a virtual tour link in an external app after filling in the signed-in user id. If no
 * installed activity can handle the link, it opens the configured store url in an external browser
 * instead. A business navigation event with an "ExternalApp" destination and the store url is
 * tracked before either path runs.
 */
package com.dalnoren.mcclient.MyMadrid.menu.navigator

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity

import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.menu.MenuClickEvent
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.Utils

/**
 * A [MenuNavigator] that handles menus whose frame url contains the `rmvt://` scheme
 */
class VirtualTourMenuNavigator(private val context: FragmentActivity) :
    FrameMenuNavigator(context) {

    override fun shouldHandle(menuClickEvent: MenuClickEvent, frameUrl: String): Boolean =
        frameUrl.contains("rmvt://")

    override fun handle(menuClickEvent: MenuClickEvent, frameUrl: String) {

        var url : String = if ( frameUrl.contains("{IDUSER}")) {
            frameUrl.replace("{IDUSER}", AuthDataStore.getUserId(context))
        } else {
            AppConfigurationHandler.getInstance().urlEditAvatar.replace("{IDUSER}", AuthDataStore.getUserId(context))
        }

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url));
        val transaction = BITracker.getCurrentTransaction()

        // The tracked origin is what triggered the current transaction and the class of the
        // current navigation destination.
        val triggeredBy = transaction.triggeredBy
        val originClass = NavigationHandler.getDestinationClassName(NavigationHandler.getInstance().currentDestination)
        // Tracking happens before the launch check, so it is recorded whether the app or the store
        // opens.
        BITracker.trackBusinessNavigationAtOnce(
            triggeredBy,
            originClass,
            null,
            null,
            null,
            null,
            "ExternalApp",
            null,
            null,
            AppConfigurationHandler.getInstance().getVirtualTourStoreUrl(context)
        )

        // Asks the package manager whether any activity resolves the intent, because starting an
        // intent that nothing resolves throws ActivityNotFoundException.
        if (context.packageManager.queryIntentActivities(intent,0).isNotEmpty()) {
            context.startActivity(intent)
        } else {
            Utils.openExternalBrowser(context, AppConfigurationHandler.getInstance().getVirtualTourStoreUrl(context))
        }

    }
}
