/*
 * Opens a virtual tour URL taken from a destination intent's "URL" argument in an external app.
 * The user id is put into the URL, and the navigation is tracked before anything is launched. If
 * no app can open the URL, the store page opens in the browser instead.
 */
package com.dalnoren.mcclient.MyMadrid.deeplinking

import android.content.Context
import android.content.Intent
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.base.ActionHandler
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.NavigationTracker
import com.dalnoren.mcclient.MyMadrid.navigation.handler.DestinationIntent
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.canOpenIntent
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toUri

internal class VirtualTourDeepLinkingHandler(private val context: Context) : ActionHandler<DestinationIntent> {

    override fun shouldHandle(action: DestinationIntent) = action.args
            ?.getString("URL")
            ?.contains("rmvt://") ?: false

    override fun handle(action: DestinationIntent): Boolean {
        // Without a "URL" argument nothing is tracked or launched.
        val originalUrl = action.args?.getString("URL") ?: return false
        // A URL without the "{IDUSER}" placeholder is replaced by the configured avatar-edit URL.
        // The placeholder is then filled in with the stored user id, if that URL has one.
        val replacedUserIdUrl = if (!originalUrl.contains("{IDUSER}"))
            AppConfigurationHandler.getInstance().getUrlEditAvatar()
                else originalUrl

        val url = replacedUserIdUrl.replace("{IDUSER}", AuthDataStore.getUserId(context)).toUri()
        val intent = Intent(Intent.ACTION_VIEW, url)
        // Tracking runs before launching, so it is recorded on both the app and the browser paths.
        BITracker.setFromView(NavigationTracker.currentScreenName())
        BITracker.trackBusinessNavigation("ExternalApp", null, null, AppConfigurationHandler.getInstance().getVirtualTourStoreUrl(context))
        // Returns true after launching an app that can open the URL; otherwise opens the store
        // URL in the browser and returns that result.
        return if (context.canOpenIntent(intent)) {
            context.startActivity(intent)
            true
        } else {
            BrowserHandler.openBrowser(context, AppConfigurationHandler.getInstance().getVirtualTourStoreUrl(context), null, 2)
        }
    }
}
