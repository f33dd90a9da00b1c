package com.dalnoren.mcclient.MyMadrid.utils.handlers.appshortcuts

import android.graphics.Bitmap

/**
 * A chat the user opened: the friend's id and alias, and the photo shown for the friend.
 */
data class ChatViewEvent(
    val friendId: String?,
    val friendAlias: String?,
    val friendPhoto: Bitmap?
)
