/*
 * Uses only the language code, so a null Locale resolves to ENGLISH.
 */
package com.lorneza.sdk.core.shared.extension

import com.lorneza.sdk.core.shared.model.Language
import java.util.Locale

fun Locale?.toLanguage(): Language {
    return this?.language.toLanguage()
}
