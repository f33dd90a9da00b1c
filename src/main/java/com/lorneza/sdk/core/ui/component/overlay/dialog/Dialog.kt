package com.lorneza.sdk.core.ui.component.overlay.dialog

import androidx.compose.runtime.Composable
import app.ui.dialog.LanguageOnlySpanishDialog

/**
 * One shared instance, so callers pass the same lambda every time.
 */
val languageOnlySpanishDialogLambda =
    @Composable { LanguageOnlySpanishDialog() }
