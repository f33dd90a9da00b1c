/*
 * Declares a single lookup for the Locale that text should use.
 */
package com.dalnoren.mcclient.MyMadrid.presentation.providers

import java.util.Locale

interface LocaleProvider {

    fun getLocale(): Locale
}
