package com.dalnoren.mcclient.MyMadrid.browser

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.dalnoren.mcclient.MyMadrid.base.ActionHandler
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.NavigationTracker
import com.dalnoren.mcclient.MyMadrid.utils.extensions.canOpenIntent
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toUri

class PlayStoreBrowserHandler(private val context: Context) : ActionHandler<BrowserAction> {

    override fun shouldHandle(action: BrowserAction) = action.url.isPlayStoreDestination

    override fun handle(action: BrowserAction): Boolean {
        val url = action.url
        if (url.contains("market://details?id=")) {
            var intent = Intent(Intent.ACTION_VIEW, url.toUri())
            if (!context.canOpenIntent(intent)) {
                intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + url.replace("market://details?id=", emptyString()))
                )
            }
            if (context.canOpenIntent(intent)) {
                BITracker.setFromView(NavigationTracker.currentScreenName())
                // Records the original URL, not the rebuilt web one.
                BITracker.trackBusinessNavigation("ExternalApp", null, null, url)
                context.startActivity(intent)
            }
        } else if (url.contains("http://play.google.com/store/apps/details?id=") || url.contains("https://play.google.com/store/apps/details?id=")) {
            val intent = Intent(Intent.ACTION_VIEW, url.toUri())
            if (context.canOpenIntent(intent)) {
                BITracker.setFromView(NavigationTracker.currentScreenName())
                BITracker.trackBusinessNavigation("ExternalApp", null, null, url)
                context.startActivity(intent)
            }
        }
        // False on every path, whether or not an activity was started.
        return false
    }

    private val String.isPlayStoreDestination
        get() =  contains("market://details?id=") ||
                contains("http://play.google.com/store/apps/details?id=") ||
                contains("https://play.google.com/store/apps/details?id=")
}
