/*
 * Returns the current activity's locale when there is an activity and its currentLocale is
 * non-null, otherwise the JVM default Locale.
 */
package com.dalnoren.mcclient.MyMadrid.presentation.providers

import com.dalnoren.mcclient.MyMadrid.utils.extensions.currentLocale

import java.util.Locale

class LocaleProviderImpl(
    private val activityProvider: CurrentActivityProvider
) : LocaleProvider {

    override fun getLocale(): Locale {
        activityProvider.getCurrentActivity()?.currentLocale?.let { return it }
        return Locale.getDefault()
    }
}
