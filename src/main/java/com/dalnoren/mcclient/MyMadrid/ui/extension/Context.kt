/*
 * Extension helpers on Context for finding the hosting Activity, reading manifest meta-data,
 * resolving resources, checking which store installed a package, switching immersive mode and
 * orientation, and overriding the locale. The two store checks share the private
 * installerPackageName lookup. setScreenOrientation finds the Activity and then calls hideSystemUi
 * or showSystemUi, and each of those walks the context chain again. A context with no Activity
 * behind it turns every window and orientation helper into a no-op.
 */
package com.dalnoren.mcclient.MyMadrid.ui.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import java.util.Locale

/**
 * Unwraps ContextWrapper layers until an Activity turns up. The Activity branch must come first
 * because an Activity is itself a ContextWrapper, so testing that branch first would skip past it.
 * A context that is neither ends the walk with null.
 */
fun Context.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

/**
 * Reads a <meta-data> value from the application entry. It returns null when the app has no
 * meta-data, the key is missing, or the value is not a string.
 */
fun Context.getManifestString(key: String): String? {
    val applicationInfo: ApplicationInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationContext.packageManager
                .getApplicationInfo(applicationContext.packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
        } else {
            applicationContext.packageManager
                .getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
        }
    return applicationInfo.metaData?.getString(key)
}

fun Context.color(@ColorRes res: Int): Int {
    return ContextCompat.getColor(this, res)
}

fun Context.drawable(@DrawableRes res: Int): Drawable? {
    return ContextCompat.getDrawable(this, res)
}

/**
 * True only when the installer is one of these two packages. A null or empty installer name gives
 * false.
 */
fun Context.isAppInstalledViaGooglePlay(packageName: String): Boolean {
    return listOf("com.android.vending", "com.google.android.feedback").contains(
        installerPackageName(packageName)
    )
}

/**
 * True only when the installer name is exactly the AppGallery package.
 */
fun Context.isAppInstalledViaAppGallery(packageName: String): Boolean {
    return listOf("com.huawei.appmarket").contains(
        installerPackageName(packageName)
    )
}

fun Context.isAppGalleryInstalled(): Boolean {
    return try {
        // The lookup throws NameNotFoundException when the package is absent, and that path
        // returns false.
        packageManager.getPackageInfo("com.huawei.appmarket", PackageManager.GET_ACTIVITIES)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        false
    }
}

/**
 * Returns null when the system records no installer. It returns an empty string when the package
 * itself is not found, and the list checks reject both.
 */
private fun Context.installerPackageName(packageName: String): String? {
    return try {
        val pm = packageManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30 onwards
            val info = pm.getInstallSourceInfo(packageName)
            info.installingPackageName
        } else {
            // Before API 30
            pm.getInstallerPackageName(packageName)
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        ""
    }
}

/**
 * Lets content draw behind the bars and hides the status and navigation bars. A swipe brings the
 * bars back only for a moment. It also keeps the screen on.
 */
fun Context.hideSystemUi() {
    findActivity()?.window?.let {
        WindowCompat.setDecorFitsSystemWindows(it, false)
        WindowInsetsControllerCompat(it, it.decorView).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        it.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}

/**
 * Undoes hideSystemUi: restores insets fitting, shows the bars, and lets the screen sleep again.
 */
fun Context.showSystemUi() {
    findActivity()?.window?.let {
        WindowCompat.setDecorFitsSystemWindows(it, true)
        WindowInsetsControllerCompat(it, it.decorView).let { controller ->
            controller.show(WindowInsetsCompat.Type.systemBars())
        }

        it.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}

fun Context.setScreenOrientation(orientation: Int) {
    findActivity()?.let {
        it.requestedOrientation = orientation
        // Only USER_LANDSCAPE turns on immersive mode. Every other value, including other
        // landscape constants, shows the bars.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
            hideSystemUi()
        } else {
            showSystemUi()
        }
    }
}

/**
 * Update the default ConfigurationChange event to use the provided Locale instead.
 *
 * @param newLocale new locale to use
 * @return updated default resources configuration
 */
fun Context.updateLocaleConfig(newLocale: Locale): Configuration {
    // This is the resources' own configuration object, so setLocale changes it in place.
    val config = resources.configuration

    if (newLocale != config.getLocale()) {
        config.setLocale(newLocale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    // A copy is returned so that changes made by the caller do not reach the live resources
    // configuration.
    return Configuration(config)
}
