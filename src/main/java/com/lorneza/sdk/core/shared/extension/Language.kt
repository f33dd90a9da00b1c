/*
 * Maps tags to Language, with null and unknown tags falling back to ENGLISH. Builds a Locale that
 * keeps the device's default country.
 */
package com.lorneza.sdk.core.shared.extension

import com.lorneza.sdk.core.shared.model.Language
import java.util.Locale

fun String?.toLanguage(): Language {
    return when (this) {
        "en", "en-US", "Eng", "eng", "US" -> Language.ENGLISH
        "es", "es-ES", "Spa", "spa", "ES" -> Language.SPANISH
        else -> Language.ENGLISH
    }
}

fun Language.toLocale(): Locale {
    return when (this) {
        Language.SPANISH -> Locale("es", Locale.getDefault().country)
        else -> Locale("en", Locale.getDefault().country)
    }
}
