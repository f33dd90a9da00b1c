/*
 * Finds a Locale whose country code matches the given one, ignoring case. Matches are cached per
 * country string, and Locale.US is the fallback.
 */
package com.dalnoren.mcclient.MyMadrid.utils

import com.dalnoren.mcclient.MyMadrid.utils.extensions.equalsIgnoreCase
import java.util.Locale

object LocaleProvider {

    private val cachedLocales = mutableMapOf<String, Locale>()

    fun getLocaleForCountry(country: String): Locale {

        // Misses are not cached, so an unknown country scans all available locales on every call
        // and returns Locale.US.
        if (cachedLocales[country] == null) {
            val cachedLocale = Locale.getAvailableLocales().firstOrNull { locale ->
                locale.country.equalsIgnoreCase(country)
            }

            cachedLocale?.let {
                cachedLocales[country] = it
                return it
            }
        }

        return cachedLocales[country]
            ?: return Locale.US
    }
}
