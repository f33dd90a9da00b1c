package com.lorneza.sdk.core.ui.component.textField

import app.navigation.transitions.ClearFieldAction
import app.navigation.transitions.TrimmingChangeLambda
import com.lorneza.sdk.core.ui.model.form.TextFormFieldState

/**
 * Wraps this callback so each new text is trimmed when [enabled], stored in [textFormField] and
 * then passed on.
 */
fun ((String) -> Unit).withTrimming(enabled: Boolean, textFormField: TextFormFieldState): (String) -> Unit =
    TrimmingChangeLambda(enabled, textFormField, this, 0)

/**
 * Callback that clears [textFormField] and passes the empty text on to this callback.
 */
fun ((String) -> Unit).withClearedField(textFormField: TextFormFieldState): () -> Unit =
    ClearFieldAction(textFormField, this, 0)
