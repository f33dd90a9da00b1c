package com.dalnoren.mcclient.MyMadrid.social

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Shares straight to WhatsApp. Each call answers false when WhatsApp is not installed, so the
 * caller can offer another way.
 */
class WhatsAppHandler {

    fun shareLink(context: Context, text: String?): Boolean =
        send(context, Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text))

    fun shareImage(context: Context, uri: Uri): Boolean =
        send(
            context, Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )

    private fun send(context: Context, intent: Intent): Boolean =
        try {
            context.startActivity(intent.setPackage(WHATSAPP_PACKAGE))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }

    private companion object {
        const val WHATSAPP_PACKAGE = "com.whatsapp"
    }
}
