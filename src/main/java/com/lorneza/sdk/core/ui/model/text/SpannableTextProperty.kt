/*
 * Key, action type and value attached to a decorated text range.
 */
package com.lorneza.sdk.core.ui.model.text

import androidx.compose.runtime.Stable

@Stable
data class SpannableTextProperty(
    val key: String,
    val actionType: SpannableTextPropertyActionType,
    val value: String
)
