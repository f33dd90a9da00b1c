package com.dalnoren.mcclient.MyMadrid.menu.navigator

import android.content.Context
import android.content.Intent

import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.NavigationTracker
import com.dalnoren.mcclient.MyMadrid.menu.MenuClickEvent
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.canOpenIntent
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toUri

class VirtualTourMenuClickHandler(private val context: Context) : FrameMenuClickHandler(context) {

    override fun shouldHandle(menuClickEvent: MenuClickEvent, frameUrl: String): Boolean = frameUrl.contains("rmvt://")

    override fun handle(menuClickEvent: MenuClickEvent, frameUrl: String): Boolean {
        val baseUrl = when {
            frameUrl.contains("{IDUSER}") -> frameUrl
            else -> AppConfigurationHandler.getInstance().urlEditAvatar
        }.replace(oldValue = "{IDUSER}", newValue = AuthDataStore.getUserId(context))

        val fullUrl = baseUrl.toUri()
        val intentWebBrowser = Intent(Intent.ACTION_VIEW, fullUrl)

        // The source view is set before the tracking call, and the event names the store URL
        // whether or not the app later opens.
        BITracker.setFromView(NavigationTracker.currentScreenName())
        BITracker.trackBusinessNavigation("ExternalApp", null, null, AppConfigurationHandler.getInstance().getVirtualTourStoreUrl(context))

        // If an app resolves the intent, it is started and true is returned. Otherwise the store
        // URL opens in the browser and that call's result is returned.
        return if (context.canOpenIntent(intentWebBrowser)) {
            context.startActivity(intentWebBrowser)
            true
        } else {
            BrowserHandler.openBrowser(context, AppConfigurationHandler.getInstance().getVirtualTourStoreUrl(context), null, 2)
        }
    }
}
