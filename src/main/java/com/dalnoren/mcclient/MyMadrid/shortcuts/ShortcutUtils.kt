/*
 * Rewrites a launch intent that carries a shortcut id extra so its data becomes a deep link to the
 * matching destination, after reporting the shortcut as used. Unknown or absent ids leave it
 * unchanged, and the same intent object is returned either way.
 */
package com.dalnoren.mcclient.MyMadrid.shortcuts

import android.content.Context
import android.content.Intent

import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinking
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinkingFactory
import com.dalnoren.mcclient.MyMadrid.logger.Logger
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.utils.handlers.appshortcuts.AppShortcutsManager

object ShortcutUtils {

    private const val SHORTCUT_ID_EXTRA = "shortcutId"

    fun mapShortcutToDeepLink(context: Context, intent: Intent): Intent {
        // Without the extra there is nothing to map, so the intent passes straight through.
        val shortcutId = intent.getStringExtra(SHORTCUT_ID_EXTRA) ?: return intent
        val destination = when (shortcutId) {
            "profile" -> AppDestinations.Destination.PROFILE
            "news" -> AppDestinations.Destination.NEWS
            "matchArea" -> AppDestinations.Destination.MATCH_AREA
            else -> null
        }
        if (destination != null) {
            Logger.getInstance().d("ShortcutUtils", "Shortcut used with id $shortcutId")
            AppShortcutsManager(context).reportShortcutUsed(shortcutId)
            // A failure while building the link is swallowed, so the intent keeps its earlier data
            // even though the use was already reported.
            try {
                val deepLink = DeepLinkingFactory.toUri(DeepLinking(destination.destinationId, mutableMapOf()))
                Logger.getInstance().d("ShortcutUtils", "Created deep link $deepLink")
                intent.data = deepLink
            } catch (ignored: Exception) {
            }
        }
        return intent
    }

}
