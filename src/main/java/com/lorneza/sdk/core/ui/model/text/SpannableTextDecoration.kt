/*
 * Optional span style, paragraph style and key/value properties that are applied together to one
 * rendered text node.
 */
package com.lorneza.sdk.core.ui.model.text

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import kotlinx.collections.immutable.ImmutableList

@Stable
data class SpannableTextDecoration(
    val spanStyle: SpanStyle? = null,
    val paragraphStyle: ParagraphStyle? = null,
    val properties: ImmutableList<SpannableTextProperty>? = null
)
