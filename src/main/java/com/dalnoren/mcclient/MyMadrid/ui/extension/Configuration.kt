package com.dalnoren.mcclient.MyMadrid.ui.extension

import android.content.res.Configuration
import java.util.Locale

/**
 * Allows to get easily the primary locale of this configuration
 */
internal fun Configuration.getLocale(): Locale {
    // Index 0 is the most preferred locale. This needs API 24.
    return this.locales[0]
}
