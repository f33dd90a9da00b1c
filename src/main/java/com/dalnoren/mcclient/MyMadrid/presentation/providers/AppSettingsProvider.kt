/*
 * Contract for a readable and writable RealMadridTV user language setting, which may be null.
 */
package com.dalnoren.mcclient.MyMadrid.presentation.providers

interface AppSettingsProvider {
    var realMadridTvUserLanguage: String?
}
