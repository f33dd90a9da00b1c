package com.lorneza.sdk.auth.ui.view.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.lorneza.sdk.auth.R
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * Text pieces of the "cannot access" sheet (AuthAccessViewContentByType).
 */

/**
 * Text style names mapped onto the Cibeles typography.
 */
enum class TextStyleType {
    BODY_BOLD;

    val style: TextStyle
        @Composable get() = when (this) {
            BODY_BOLD -> CibelesTheme.typography.boldMedium
        }
}

/**
 * A string handed to [PreformattedText].
 */
data class StringWrapper(val value: String)

@Composable
fun IconWarning(modifier: Modifier = Modifier) {
    Icon(
        modifier = modifier.padding(dimensionResource(R.dimen.auth_access_content_default_padding)),
        imageVector = Icons.Default.Warning,
        contentDescription = null,
        tint = CibelesTheme.colors.title,
    )
}

@Composable
fun SpacerVertical(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.height(dimensionResource(R.dimen.auth_access_content_vertical_padding)))
}

@Composable
fun TextWrapper(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.auth_access_content_default_padding)),
        text = text,
        color = CibelesTheme.colors.title,
        style = CibelesTheme.typography.textMedium,
    )
}

/**
 * The bullets arrive already joined, one per line.
 */
@Composable
fun BulletsListView(text: AnnotatedString, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.auth_access_content_bullet_start_padding),
                end = dimensionResource(R.dimen.auth_access_content_bullet_end_padding),
            ),
        text = text,
        color = CibelesTheme.colors.title,
        style = CibelesTheme.typography.textMedium,
    )
}

/**
 * Hands the wrapper and its string to [content], which draws it.
 */
@Composable
fun PreformattedText(
    text: StringWrapper,
    content: @Composable (text: StringWrapper, string: String) -> Unit,
) {
    content(text, text.value)
}

/**
 * The parts between two [clickableDelimiter]s are drawn as links; a text without the delimiter is
 * one link as a whole. A tap anywhere on the text calls [onClick].
 */
@Composable
fun ClickableText(
    text: String,
    styleType: TextStyleType,
    clickableDelimiter: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val linkStyle = SpanStyle(color = CibelesTheme.colors.primaryDefault)
    val annotated = remember(text, clickableDelimiter, linkStyle) {
        val parts = if (text.contains(clickableDelimiter)) text.split(clickableDelimiter) else listOf("", text)
        buildAnnotatedString {
            parts.forEachIndexed { index, part ->
                if (index % 2 == 1) withStyle(linkStyle) { append(part) } else append(part)
            }
        }
    }
    Text(
        modifier = modifier.clickable(onClick = onClick),
        text = annotated,
        style = styleType.style,
    )
}
