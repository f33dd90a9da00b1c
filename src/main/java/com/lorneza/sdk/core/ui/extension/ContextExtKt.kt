package com.lorneza.sdk.core.ui.extension

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

/**
 * Extension property that allows retrieving the metadata from the application's
 * [PackageManager.getApplicationInfo] (as specified in the AndroidManifest).
 */
internal val Context.metadata: Bundle
    get() {
        // From Tiramisu the flags are passed as an ApplicationInfoFlags object instead of an int.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager
                .getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
        } else {
            // GET_META_DATA is required, otherwise metaData is not filled in.
            packageManager
                .getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
        }.metaData ?: Bundle()
    }

/**
 * Extension function to read a string parameter from the application metadata (metadata).
 *
 * This method uses the object's (Context) metadata and attempts to retrieve the value
 * associated with the specified parameter key.
 *
 * @param key The key of the metadata parameter to read.
 * @return The value of the parameter as a [String] if it exists, otherwise returns `null`.
 */
internal fun Context.getMetadataParamString(key: String) : String? {
    return metadata.getString(key)
}
