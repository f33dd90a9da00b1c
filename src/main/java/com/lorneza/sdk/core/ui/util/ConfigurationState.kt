/*
 * Keeps the current theme and language as observable Compose state, so composables that read
 * either one recompose when it changes. A Saver stores both values in a list so the object can be
 * rebuilt after state restoration.
 */
package com.lorneza.sdk.core.ui.util

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy

import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.shared.model.Theme

@Stable
class ConfigurationState(
    theme: Theme = Theme.SYSTEM,
    language: Language = Language.ENGLISH
) {
    /**
     * Structural equality means assigning a value equal to the current one does not notify
     * readers.
     */
    private val themeState = mutableStateOf(theme, structuralEqualityPolicy())

    private val languageState = mutableStateOf(language, structuralEqualityPolicy())

    var theme by themeState

    var language by languageState

    companion object {
        /**
         * Saved order is theme, then language; restore reads indices 0 and 1 with casts, so save
         * and restore must change together.
         */
        val Saver: Saver<ConfigurationState, *> = listSaver<ConfigurationState, Any?>(
            save = {
                listOf(
                    it.theme,
                    it.language
                )
            },
            restore = {
                ConfigurationState(
                    theme = it[0] as Theme,
                    language = it[1] as Language
                )
            }
        )
    }
}
