package com.melrarex.lavasdk.internal.notification

import android.media.MediaPlayer

/** Told when an in-app notification dialog closes; success is true when the user closed it on purpose (a button or the close icon). */
interface DialogDismissListener {
    fun onDismiss(success: Boolean)
}

/** What LVideoView reports of its playback and its close and replay controls. */
interface VideoStateListener {
    fun onPrepared(mp: MediaPlayer)
    fun onCompletion(mp: MediaPlayer)
    fun onError(mp: MediaPlayer, what: Int, extra: Int)
    fun onReplay()
    fun onCloseClicked()
}
