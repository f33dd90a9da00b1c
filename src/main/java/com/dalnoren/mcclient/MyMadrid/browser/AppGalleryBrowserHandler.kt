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

class AppGalleryBrowserHandler(private val context: Context) : ActionHandler<BrowserAction> {

    /**
     * Claims the action when any of the three prefixes appears anywhere in the URL, not only at
     * its start.
     */
    override fun shouldHandle(action: BrowserAction) = action.url.isAppGalleryDestination

    override fun handle(action: BrowserAction): Boolean {
        val url = action.url
        if (url.contains("appmarket://details?id=")) {
            var intent = Intent(Intent.ACTION_VIEW, url.toUri())
            if (!context.canOpenIntent(intent)) {
                intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://appgallery.cloud.huawei.com/marketshare/app/C" + url.replace("appmarket://details?id=", emptyString()))
                )
            }
            if (context.canOpenIntent(intent)) {
                BITracker.setFromView(NavigationTracker.currentScreenName())
                // The tracked URL is the original one, even when the rewritten web intent is the
                // one started.
                BITracker.trackBusinessNavigation("ExternalApp", null, null, url)
                context.startActivity(intent)
            }
        } else if (url.contains("http://appgallery.cloud.huawei.com/marketshare/app/C") || url.contains("https://appgallery.cloud.huawei.com/marketshare/app/C")) {
            val intent = Intent(Intent.ACTION_VIEW, url.toUri())
            if (context.canOpenIntent(intent)) {
                BITracker.setFromView(NavigationTracker.currentScreenName())
                BITracker.trackBusinessNavigation("ExternalApp", null, null, url)
                context.startActivity(intent)
            }
        }
        // Returns false on every path, whether or not an activity was started.
        return false
    }

    private val String.isAppGalleryDestination
        get() =  contains("appmarket://details?id=") ||
                contains("http://appgallery.cloud.huawei.com/marketshare/app/C") ||
                contains("https://appgallery.cloud.huawei.com/marketshare/app/C")
}
