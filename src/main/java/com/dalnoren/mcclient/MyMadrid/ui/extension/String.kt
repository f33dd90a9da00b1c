/*
 * Turns route names into analytics section, type, title, button and screen-name strings, and
 * normalizes free text into tracking tokens. Each when-based mapper takes the same route names
 * (home, today, calendar, match_schedule, shop, rmtv, settings) and returns an empty string for
 * any name it does not know. toAdobeValue chains lowercasing, whitespace collapsing, diacritic
 * removal and character filtering, while toUriWithUtm adds UTM parameters to a link.
 */
package com.dalnoren.mcclient.MyMadrid.ui.extension

import android.net.Uri
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenLevel1
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenLevel2
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.SectionType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.TitleType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.getScreenNameToAdobe
import com.dalnoren.mcclient.MyMadrid.ui.model.UtmType
import com.lorneza.sdk.core.ui.navigation.Destination
import java.text.Normalizer
import java.util.Locale

/**
 * NFD splits an accented letter into its base letter plus combining marks, and the regex then
 * deletes the marks, so "café" becomes "cafe".
 */
internal fun String.removesDiacritics(): String {
    return Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")
}

/**
 * Keeps letters, digits, underscores and colons. isLetterOrDigit is Unicode-aware, so non-Latin
 * letters are kept.
 */
internal fun String.removeNonAlphaNumericCharacter(): String {
    return toCharArray()
        .filter { it.isLetterOrDigit() || it == '_' || it == ':'}
        .joinToString("")
}

/**
 * Example: " Café-Bar  Menu" is lowercased, then its whitespace runs collapse to " café-bar menu".
 * Spaces become "_café-bar_menu", the accent is dropped to give "_cafe-bar_menu", and the hyphen
 * is removed, leaving "_cafebar_menu". Edge spaces are not trimmed and end up as underscores.
 * Spaces must become underscores before the filter runs, or they would be dropped and the words
 * would merge.
 */
internal fun String.toAdobeValue(): String {
    var adobeValue = this.lowercase(Locale.ROOT).replace(Regex("\\s+"), " ")
    adobeValue = adobeValue.replace(" ", "_")
    adobeValue = adobeValue.removesDiacritics()
    adobeValue = adobeValue.removeNonAlphaNumericCharacter()

    return adobeValue
}

internal fun String.toSectionScreen(): String {
    return when(this) {
        "shop" -> SectionType.STORE.type
        "home", "today" -> SectionType.HOME.type
        "calendar", "match_schedule" -> SectionType.CALENDAR.type
        "rmtv" -> SectionType.RMTV.type
        "settings" -> SectionType.MADRIDISTAS.type
        else -> ""
    }
}

/**
 * Both "home" and "today" map to MATCH here, where the other mappers send them to HOME.
 */
internal fun String.toTypeScreen(): String {
    return when(this) {
        "shop" -> AdobeType.STORE.type
        "home" -> AdobeType.MATCH.type
        "calendar", "match_schedule" -> AdobeType.CALENDAR.type
        "rmtv" -> AdobeType.RMTV.type
        "today" -> AdobeType.MATCH.type
        "settings" -> AdobeType.PROFILE_AREA.type
        else -> ""
    }
}

/**
 * Besides route names, this also matches ScreenLevel2 screen values. Branches are tested in order,
 * so if one of those values equals an earlier literal, the earlier branch wins.
 */
internal fun String.toTitleScreen(): String {
    return when(this) {
        "home", "today" -> TitleType.HOME.type
        "match_schedule", "calendar" -> TitleType.CALENDAR.type
        "shop" -> TitleType.STORE.type
        "rmtv" -> TitleType.RMTV.type
        "settings", "settings_menu" -> TitleType.SETTING.type
        ScreenLevel2.SETTINGS.screen -> TitleType.SETTING.type
        ScreenLevel2.PERSONAL_DATA.screen -> TitleType.PERSONAL_DATA.type
        ScreenLevel2.SHIPPING_ADDRESS.screen -> TitleType.SHIPPING_ADDRESS.type
        ScreenLevel2.LANGUAGE.screen -> TitleType.LANGUAGE.type
        ScreenLevel2.NOTIFICATIONS.screen -> TitleType.NOTIFICATIONS.type
        ScreenLevel2.THEME.screen -> TitleType.THEME.type
        ScreenLevel2.USE_TERMS.screen -> TitleType.USE_TERM.type
        else -> ""
    }
}

/**
 * Returns plain button names rather than enum types, and reports settings as profile_area.
 */
internal fun String.toButtonTrackingName(): String {
    return when(this) {
        "shop" -> "shop"
        "home", "today" -> "home"
        "calendar", "match_schedule" -> "calendar"
        "rmtv" -> "rmtv"
        "settings" -> "profile_area"
        else -> ""
    }
}

/**
 * Passes the level-1 and level-2 screen names to getScreenNameToAdobe only where a screen has
 * them. Unlike toTitleScreen, settings sub-screens are matched here by their "settings_" route
 * names.
 */
internal fun String.toNameScreen(): String {
    return when (this) {
        "splash" -> SectionType.SPLASH.type.getScreenNameToAdobe(ScreenLevel1.SCREEN_1.screen)
        "home", "today" -> SectionType.HOME.type.getScreenNameToAdobe()
        "match_schedule", "calendar" -> SectionType.CALENDAR.type.getScreenNameToAdobe()
        "shop" -> SectionType.STORE.type.getScreenNameToAdobe()
        "rmtv" -> SectionType.RMTV.type.getScreenNameToAdobe()
        "settings" -> SectionType.MADRIDISTAS.type.getScreenNameToAdobe(ScreenLevel1.PROFILE_AREA.screen)
        "settings_personal_data" -> SectionType.MADRIDISTAS.type.getScreenNameToAdobe(ScreenLevel1.PROFILE_AREA.screen,
            ScreenLevel2.PERSONAL_DATA.screen)
        "settings_shipping_address" -> SectionType.MADRIDISTAS.type.getScreenNameToAdobe(ScreenLevel1.PROFILE_AREA.screen,
            ScreenLevel2.SHIPPING_ADDRESS.screen)
        "settings_language" -> SectionType.MADRIDISTAS.type.getScreenNameToAdobe(ScreenLevel1.PROFILE_AREA.screen,
            ScreenLevel2.LANGUAGE.screen)
        "settings_theme" -> SectionType.MADRIDISTAS.type.getScreenNameToAdobe(ScreenLevel1.PROFILE_AREA.screen,
            ScreenLevel2.THEME.screen)
        else -> ""
    }
}

/**
 * Parses the receiver as a Uri and adds UTM parameters for utmType, plus the origin destination
 * when given, through appendUtm; it then builds and returns a new Uri.
 */
internal fun String.toUriWithUtm(utmType: UtmType, from: Destination? = null): Uri = Uri.parse(this).buildUpon().appendUtm(utmType, from).build()
