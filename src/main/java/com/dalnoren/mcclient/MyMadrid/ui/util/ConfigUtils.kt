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

    // Compare segment by segment; a missing segment counts as 0.
    // Any non-digit in a segment makes toInt throw NumberFormatException.
    val checkParts = checkVersion.split(".").map { it.toInt() }
    val appParts = appVersion.split(".").map { it.toInt() }
    for (i in 0 until maxOf(checkParts.size, appParts.size)) {
        val appPart = appParts.getOrElse(i) { 0 }
        val checkPart = checkParts.getOrElse(i) { 0 }
        if (appPart != checkPart) return appPart > checkPart
    }
    return true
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
