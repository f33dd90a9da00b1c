package com.oblazo.android.commons.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

/** The app's manifest data the SDK reads (meta-data such as oblazo.activity). */
object AppUtils {
    @JvmStatic
    fun getAppMetada(context: Context): Bundle? = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
