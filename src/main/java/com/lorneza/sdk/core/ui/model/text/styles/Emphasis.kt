/*
 * Provides the bold emphasis decoration in the theme's body colour; it reads CibelesTheme, so it
 * must run in composition.
 */
package com.lorneza.sdk.core.ui.model.text.styles

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import com.lorneza.sdk.core.ui.model.text.SpannableTextDecoration
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

object Emphasis {
    @Composable
    fun bold() = SpannableTextDecoration(SpanStyle(color = CibelesTheme.colors.body, fontWeight = FontWeight.Bold))
}
