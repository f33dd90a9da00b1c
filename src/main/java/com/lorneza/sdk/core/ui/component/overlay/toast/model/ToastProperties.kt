/*
 * Settings for one toast: only the message is required, and by default it is a long,
 * self-dismissing success toast without an icon.
 */
package com.lorneza.sdk.core.ui.component.overlay.toast.model

import com.lorneza.sdk.core.shared.model.Icon
import com.lorneza.sdk.core.shared.model.UiText

data class ToastProperties(
    val message: UiText,
    val icon: Icon.Drawable? = null,
    val autoDismiss: Boolean = true,
    val type: ToastType = ToastType.SUCCESS,
    val length: ToastLength = ToastLength.LONG
)
