package com.dalnoren.mcclient.MyMadrid.utils.handlers.appshortcuts

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.dalnoren.mcclient.MyMadrid.activities.SplashActivity
import com.dalnoren.mcclient.MyMadrid.shortcuts.ShortcutsConstants

/**
 * Keeps a launcher shortcut for each chat the user opened, named after the friend and showing the
 * friend's photo. The shortcuts go when the user's data is cleared (logout).
 */
class ChatShortcutHandler private constructor(private val context: Context) {

    fun onChatViewed(event: ChatViewEvent) {
        val friendId = event.friendId ?: return
        val shortcutId = CHAT_SHORTCUT_PREFIX + friendId
        val label = event.friendAlias?.takeIf { it.isNotEmpty() } ?: friendId
        val intent = Intent(context, SplashActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .putExtra(ShortcutsConstants.KEY_SHORTCUT_ID, shortcutId)
        val builder = ShortcutInfoCompat.Builder(context, shortcutId)
            .setShortLabel(label)
            .setIntent(intent)
        event.friendPhoto?.let { builder.setIcon(IconCompat.createWithBitmap(it)) }
        ShortcutManagerCompat.pushDynamicShortcut(context, builder.build())
    }

    fun clearData() {
        ShortcutManagerCompat.removeAllDynamicShortcuts(context)
    }

    companion object {
        private const val CHAT_SHORTCUT_PREFIX = "chat:"

        fun getInstance(context: Context) = ChatShortcutHandler(context.applicationContext)
    }
}
