/*
 * Maps a 1-based month number to its capitalized name in the configured language's locale.
 */
package com.lorneza.sdk.core.shared.extension

import com.lorneza.sdk.core.ui.util.getLocalConfigurationStateStatic
import java.text.DateFormatSymbols
import java.util.Locale

fun Int.monthNameLocalized(locale: Locale = getLocalConfigurationStateStatic().language.toLocale()) =
    (DateFormatSymbols(locale).months[this - 1]).capitalize()
