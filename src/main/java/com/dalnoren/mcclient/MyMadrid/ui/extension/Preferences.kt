/*
 * Stores and reads app settings and one-time flags through the Preferences store, each getter
 * supplying the fallback used when its key holds nothing. Most flags only move one way: the getter
 * starts at its default and the paired save call flips it, with no reset shown.
 */
package com.dalnoren.mcclient.MyMadrid.ui.extension

import com.lorneza.sdk.core.shared.device.Preferences
import com.lorneza.sdk.core.shared.extension.toLanguage
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.shared.model.Theme
import java.util.Locale

const val TODAY_FILTER_DATA_KEY = "today_filter_data"
const val CALENDAR_FILTER_DATA_KEY = "calendar_filter_data"
const val ONBOARDING_FILTER_DATA_KEY = "onboarding_filter_data"
const val EXPERIENCE_FILTER_DATA_KEY = "experience_filter_data"

/**
 * With no saved language, this follows the current device locale on every call, converted through
 * toLanguage.
 */
internal fun Preferences.getLanguage() = get("language", Language::class.java, Locale.getDefault().toLanguage())

internal fun Preferences.getTheme() = get("theme", Theme::class.java, Theme.SYSTEM)

internal fun Preferences.saveLanguage(language: Language) {
    save("language", language)
}

internal fun Preferences.saveTheme(theme: Theme) {
    save("theme", theme)
}

/**
 * Only ever writes false, so once called, showOnboarding returns false from then on.
 */
internal fun Preferences.saveShowOnboarding() {
    save("show_onboarding", false)
}

internal fun Preferences.showOnboarding() = get("show_onboarding", Boolean::class.java, true)

/**
 * Uses its own key, so this flag is set and read apart from show_onboarding.
 */
internal fun Preferences.saveShowOnboardingVersion() {
    save("show_onboarding_10.1.7", false)
}

internal fun Preferences.showOnboardingVersion() = get("show_onboarding_10.1.7", Boolean::class.java, true)

internal fun Preferences.isOblazoConfiguredAtFirstTime() = get("oblazo_first_time_configured", Boolean::class.java, false)
internal fun Preferences.oblazoConfiguredAtFirsTime() = save("oblazo_first_time_configured", true)

/**
 * Defaults to true, so the permission may be requested until onFinishRequestNotificationPermission
 * stores false.
 */
internal fun Preferences.canRequestNotificationPermission() = get("request_notification_permission", Boolean::class.java, true)

internal fun Preferences.onFinishRequestNotificationPermission() = save("request_notification_permission", false)

/**
 * Returns an empty map when the key holds nothing.
 */
internal fun Preferences.getFilterData(key:String): Map<String, Boolean> {
    return get(key, Map::class.java, mapOf<String, Boolean>()) as Map<String, Boolean>
}

/**
 * Writes the same map under every key given, so saveFilterData(map, TODAY_FILTER_DATA_KEY,
 * CALENDAR_FILTER_DATA_KEY) keeps both filters equal; passing no keys saves nothing.
 */
internal fun Preferences.saveFilterData(filterData: Map<String, Boolean>, vararg keys:String) {
    keys.forEach { save(it, filterData) }
}

/*
* Save the information regarding the log out on User Token reseting process.
* */
internal fun Preferences.saveTokenResetLogout() {
    save("token_reset_logout", true)
}

/*
* Check if the user had to log out after the user token reset happened.
* */
internal fun Preferences.isTokenResetLogout(): Boolean = get("token_reset_logout", Boolean::class.java, false)

/*******************  Remote Logger  **********************/
internal fun Preferences.isRemoteLoggerEnabled(): Boolean = get("remote_logger", Boolean::class.java, false)
internal fun Preferences.enableRemoteLogger(enable: Boolean) = save("remote_logger", enable)
