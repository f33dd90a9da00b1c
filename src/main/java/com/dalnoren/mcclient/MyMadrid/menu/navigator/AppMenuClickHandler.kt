package com.dalnoren.mcclient.MyMadrid.menu.navigator

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler
import com.dalnoren.mcclient.MyMadrid.menu.MenuClickEvent
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString

class AppMenuClickHandler(private val context: Context) : FrameMenuClickHandler(context) {

    /**
     * The prefix may appear anywhere in the URL, and every occurrence is stripped below.
     */
    override fun shouldHandle(menuClickEvent: MenuClickEvent, frameUrl: String): Boolean = frameUrl.contains("localApp://")

    override fun handle(menuClickEvent: MenuClickEvent, frameUrl: String): Boolean {
        return frameUrl
                .replace("localApp://", emptyString())
                .let { packageName ->
                    if (Utils.isPackageInstalled(packageName, context)) {
                        Utils.openLocalApp(context, packageName)
                        // Opening the installed app reports true; otherwise the browser call's
                        // result is returned.
                        true
                    } else {
                        val marketUrl = "market://search?q=pname:$packageName"
                        BrowserHandler.openBrowser(context, marketUrl)
                    }
                }
    }
}
