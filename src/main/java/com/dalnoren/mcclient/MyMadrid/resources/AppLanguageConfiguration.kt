/*
 * Builds a context whose configuration uses the locale held in the base context's language value,
 * including its layout direction. The value is lowercased and split on hyphens into a language and
 * a country part; when either part is missing, the base context is returned unchanged.
 */
package com.dalnoren.mcclient.MyMadrid.resources

import android.content.Context
import android.content.res.Configuration
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import java.util.Locale
import java.util.StringTokenizer

object AppLanguageConfiguration {

    @JvmStatic
    fun createConfigurationContext(newBase: Context): Context {
        val language = newBase.language.lowercase(Locale.getDefault())
        val languageTokenizer = StringTokenizer(language, "-")
        val localeLanguage = languageTokenizer.nextTokenOrNull()
        val localeCountry = languageTokenizer.nextTokenOrNull()

        // For example, "es" has no country part, so no new context is built, while "es-ES" gives
        // Locale("es", "es").
        if (localeLanguage == null || localeCountry == null) {
            return newBase
        }

        val locale = Locale(localeLanguage, localeCountry)
        return Configuration(newBase.resources.configuration).apply {
            this.setLocale(locale)
            this.setLayoutDirection(locale)
        }.run { newBase.createConfigurationContext(this) }
    }

    private fun StringTokenizer.nextTokenOrNull(): String? = if (hasMoreTokens()) nextToken() else null
}
