/*
 * Opens a game content item from its links. With two or more links, the second link's URL has its
 * placeholders filled and is then either dispatched in the app as a deep link or handed to an
 * external app through a view intent. If no app can take that intent, the browser opens the first
 * link's URL. With exactly one link, the browser opens that link's URL, and a null or empty link
 * list does nothing.
 */
@file:JvmName("GameHandler")

package com.dalnoren.mcclient.MyMadrid.games

import android.content.Context
import android.content.Intent
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler.openBrowser
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinkingFactory
import com.dalnoren.mcclient.MyMadrid.deeplinking.DefaultDeepLinkingDispatcher
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.NavigationTracker
import com.dalnoren.mcclient.MyMadrid.utils.extensions.canOpenIntent
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.dalnoren.mcclient.MyMadrid.utils.extensions.findFragmentNavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.urlDecode
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.LoadingOverlayOwner
import com.microsoft.mdp.sdk.auth.toUri
import com.microsoft.mdp.sdk.model.contents.CompactContent

/**
 * Java callers get an overload without idVirtualGood, which then stays null, so its placeholder is
 * filled with the empty string.
 */
@JvmOverloads
fun CompactContent.openGame(context: Context, idVirtualGood: String? = null) {
    links?.filterNotNull()?.let {
        when {
            it.size > 1 -> {
                val url = it[1].url.replaceForVirtualTour(context, idVirtualGood)
                // Deep links stay inside the app, and the dispatcher gets a loading overlay only
                // when the context itself is a LoadingOverlayOwner.
                if (DeepLinkingFactory.isDeepLinking(url)) {
                    val dispatcher = DefaultDeepLinkingDispatcher(
                        context,
                        context.findFragmentNavigationHandler(),
                        if (context is LoadingOverlayOwner) context else null
                    )

                    // When the factory returns null for this URL, nothing is opened.
                    DeepLinkingFactory.create(url, true, true)?.let { linking -> dispatcher.handle(linking) }
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                    // Tracking runs only when some app resolves the intent, recording the current
                    // screen as the origin before the app is left.
                    if (context.canOpenIntent(intent)) {
                        var currentScreenName = NavigationTracker.currentScreenName()
                        BITracker.setFromView(currentScreenName)
                        BITracker.trackBusinessNavigation("ExternalApp", null, null, url)
                        context.startActivity(intent)
                    } else {
                        // This fallback uses the first link's URL as stored, not the filled URL of
                        // the second link.
                        openBrowser(context, it.first().url)
                    }
                }
            }
            it.size == 1 -> openBrowser(context, it.first().url)
        }
    }
}

// Fills the user, language and virtual good placeholders of the game URL
private fun String.replaceForVirtualTour(context: Context, idVirtualGood: String?): String {
    // Decoding first lets percent-encoded placeholders match the literal braces, and each replace
    // call substitutes every occurrence of its placeholder.
    return urlDecode().replace("{IDUSER}", AuthDataStore.getUserId(context))
            .replace("{LANGUAGE}", context.language)
            .replace("{IDVIRTUALGOOD}", if (idVirtualGood != null) idVirtualGood else emptyString())
}
