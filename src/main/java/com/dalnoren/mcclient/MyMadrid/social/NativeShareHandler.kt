package com.dalnoren.mcclient.MyMadrid.social

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Shares through the system chooser, to any app that takes the content.
 */
class NativeShareHandler {

    fun shareLink(context: Context, text: String?) {
        share(context, Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text))
    }

    fun shareImage(context: Context, uri: Uri) {
        share(
            context, Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }

    /**
     * Shares the app's store page.
     */
    fun shareApp(context: Context) {
        shareLink(context, "https://play.google.com/store/apps/details?id=" + context.packageName)
    }

    private fun share(context: Context, intent: Intent) {
        val chooser = Intent.createChooser(intent, null)
        if (context !is android.app.Activity) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }
}
