package com.dalnoren.mcclient.MyMadrid.ui.util

import android.content.Context
import android.content.res.Resources
import timber.log.Timber

fun getStringFromResourcesByName(
    context: Context, resourceName: String?
): String {
    return try {
        val packageName = context.packageName
        // getIdentifier returns 0 when no match exists, and getString(0) then throws the
        // NotFoundException caught below.
        val resId = context.resources.getIdentifier(resourceName, "string", packageName)
        context.getString(resId)
    } catch (e: Resources.NotFoundException) {
        Timber.e("The text resource [$resourceName] could not be found, returning ERROR instead")
        return "ERROR"
    }
}

/**
 * Returns whether [appVersion] is at least [checkVersion]. Empty versions and debug builds always pass.
 */
fun isAppVersionValid(
    checkVersion: String, appVersion: String = "10.1.7"
): Boolean {

    if ((checkVersion.isEmpty()) || (appVersion.isEmpty())) {
        return true
    }

    if (isDebug()) {
        return true
    }

    // Example: "10.2" against "10.1.7" becomes "102" padded to 1020, compared with 1017, so it
    // fails.
    var checkVersionNumber = checkVersion.replace(Regex("\\."), "")
    var appVersionNumber = appVersion.replace(Regex("\\."), "")

    val checkVersionLength = checkVersionNumber.length
    val appVersionLength = appVersionNumber.length
    val texto: StringBuilder = StringBuilder()

    // Pad the shorter version with trailing zeros so both have the same number of digits
    if (checkVersionLength > appVersionLength) {
        texto.append(appVersionNumber)
        (appVersionLength until checkVersionLength).forEach { _ -> texto.append("0") }
        appVersionNumber = texto.toString()
    } else if (appVersionLength > checkVersionLength) {
        texto.append(checkVersionNumber)
        (checkVersionLength until appVersionLength).forEach { _ -> texto.append("0") }
        checkVersionNumber = texto.toString()
    }

    // Any non-digit left after removing dots makes toInt throw NumberFormatException.
    return appVersionNumber.toInt() >= checkVersionNumber.toInt()
}

/**
 * True only when JUnit is on the classpath. The lookup runs once, on first access.
 */
private val runningTest: Boolean by lazy { runCatching { Class.forName("org.junit.Test") }.isSuccess }
fun isRunningTest(): Boolean = runningTest


/* Distribution platform */

fun isPrd(): Boolean = true
fun isStg(): Boolean = false
fun isDev(): Boolean = false
fun isMock(): Boolean = false

fun isDebug(): Boolean = false
val isDistributedInAppGallery: Boolean = false
val isDistributedInAppCenter: Boolean = false
