/*
 * Holds a ready-made composable lambda that shows a Dialog with the error icon and two fixed lines
 * of text, and a visible state that starts as true.
 */
package com.lorneza.sdk.core.ui.component.overlay.dialog

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.shared.model.errorIcon
import com.lorneza.sdk.core.ui.component.overlay.dialog.model.DialogProperties
import java.util.UUID

/**
 * The transition state is remembered, so a change to false made through it survives recomposition,
 * while the tag is not kept.
 */
val languageOnlySpanishDialogLambda =
    @Composable {
        // The tag is not remembered, so each composition gives the dialog a new one.
        Dialog(
            tag = UUID.randomUUID().toString(),
            properties = DialogProperties(
                errorIcon,
                UiText.StringValue("Esta funcionalidad sólo está disponible en español"),
                UiText.StringValue("Si cambias de idioma no podrás utilizarla"),
            ),
            visibleState = remember { MutableTransitionState(true) },
        )
    }
