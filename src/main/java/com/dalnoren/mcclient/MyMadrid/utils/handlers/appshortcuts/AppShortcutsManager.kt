package com.dalnoren.mcclient.MyMadrid.utils.handlers.appshortcuts

import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat

/**
 * Tells the launcher which app shortcut the user took, so it can rank the shortcuts it offers.
 */
class AppShortcutsManager(private val context: Context) {

    fun reportShortcutUsed(shortcutId: String) {
        ShortcutManagerCompat.reportShortcutUsed(context, shortcutId)
    }
}
