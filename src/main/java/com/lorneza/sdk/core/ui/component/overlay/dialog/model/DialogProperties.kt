/*
 * Holds what a dialog shows: an icon, a title, an optional message, a main and a secondary action,
 * and a dismiss callback.
 */
package com.lorneza.sdk.core.ui.component.overlay.dialog.model

import androidx.compose.runtime.Stable

import com.lorneza.sdk.core.R as AppResources
import com.lorneza.sdk.core.shared.model.Icon
import com.lorneza.sdk.core.shared.model.UiText

/**
 * The actions default to texts from the shared ok and cancel string resources. Only the secondary
 * action can be null.
 */
@Stable
data class DialogProperties(
    val icon: Icon.Drawable,
    val title: UiText,
    val message: UiText? = null,
    val mainActionProperties: DialogActionProperties = DialogActionProperties(
        text = UiText.StringResource(AppResources.string.copy_commons_btn_ok)
    ),
    val secondaryActionProperties: DialogActionProperties? = DialogActionProperties(
        text = UiText.StringResource(AppResources.string.copy_commons_btn_cancel)
    ),
    val onDismiss: () -> Unit = {},
)
