/*
 * Builds underlined, primary-coloured link decorations for email, phone and URL text. All three
 * share the span style from linkStyle. Each may carry at most one caller-supplied property.
 */
package com.lorneza.sdk.core.ui.model.text.styles

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.lorneza.sdk.core.ui.model.text.SpannableTextDecoration
import com.lorneza.sdk.core.ui.model.text.SpannableTextProperty
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import kotlinx.collections.immutable.persistentListOf

object Links {
    /**
     * Reads the theme colour, so it is composable and the link builders must be too.
     */
    @Composable
    private fun linkStyle() =
        SpanStyle(color = CibelesTheme.colors.primaryDefault, fontWeight = FontWeight.Normal, textDecoration = TextDecoration.Underline)

    @Composable
    fun email(property: SpannableTextProperty? = null) = SpannableTextDecoration(
        spanStyle = linkStyle(),
        properties = property?.let {
            // With no property, properties stays null rather than becoming an empty list.
            persistentListOf(
                property
            )
        }
    )

    @Composable
    fun phone(property: SpannableTextProperty? = null) = SpannableTextDecoration(
        spanStyle = linkStyle(),
        properties = property?.let {
            persistentListOf(
                property
            )
        }
    )

    @Composable
    fun url(property: SpannableTextProperty? = null) = SpannableTextDecoration(
        spanStyle = linkStyle(),
        properties = property?.let {
            persistentListOf(
                property
            )
        }
    )
}
