package com.oblazo.android.commons.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

/** The intents a push action opens. */
object IntentUtils {

    @JvmStatic
    fun getOpenURLIntent(url: String?): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    @JvmStatic
    fun getCallIntent(number: String?): Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    @JvmStatic
    fun getShareIntent(context: Context, text: String?): Intent = Intent.createChooser(
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null
    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** The store page of the package named, or of this app when none is. */
    @JvmStatic
    fun getMarketIntent(context: Context, packageName: String?): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${packageName ?: context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** A wallet pass URL opens like any link. */
    @JvmStatic
    fun getWalletIntent(context: Context, wallet: String?): Intent = getOpenURLIntent(wallet)

    /** The named activity of this app (e.g. the default activity given at init), or its launcher. */
    @JvmStatic
    fun getAppIntent(context: Context, activityName: String?): Intent? {
        val intent = if (activityName != null) {
            Intent().setClassName(context, activityName)
        } else {
            context.packageManager.getLaunchIntentForPackage(context.packageName)
        }
        return intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    @JvmStatic
    fun getPendingIntentFlags(): Int =
        PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
}
