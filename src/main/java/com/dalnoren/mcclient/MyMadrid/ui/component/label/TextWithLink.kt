/*
 * Draws a line of text made of a styled prefix, a space and a styled link segment, and calls a
 * callback only when the link segment is tapped. The annotated string marks just the link
 * characters with a "link" annotation. The click handler checks for that annotation at the tapped
 * character offset. The preview shows the component with theme colors.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.label

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.lorneza.sdk.core.ui.theme.grayScaleTitle
import com.lorneza.sdk.core.ui.theme.primaryDefault
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * Tag applied to the clickable text so tests can find it.
 */
const val TEXT_WITH_LINK_TAG = "textWithLinkTag"

@Composable
fun TextWithLink(
    modifier: Modifier = Modifier,
    normalText: String,
    linkableText: String,
    normalColor: Color,
    linkColor: Color,
    decoration: TextDecoration = TextDecoration.None,
    onLinkLabelClick: () -> Unit,
    textStyle: TextStyle = CibelesTheme.typography.textMedium,
    linkFontWeight: FontWeight = FontWeight.Normal,
    normalFontWeight: FontWeight = FontWeight.SemiBold
) {
    val text = buildAnnotatedString {
        withStyle(style = SpanStyle(color = normalColor, fontWeight = normalFontWeight)) {
            append(normalText)
        }
        // The space sits before the annotation starts, so tapping it does not fire the callback.
        append(" ")
        // The annotation covers only linkableText and ends at pop(); the click handler queries
        // this same "link" tag.
        pushStringAnnotation(tag = "link", annotation = "link")
        withStyle(style = SpanStyle(color = linkColor, fontWeight = linkFontWeight, textDecoration = decoration)) {
            append(linkableText)
        }
        pop()
    }

    ClickableText(
        text = text,
        modifier = modifier.testTag(TEXT_WITH_LINK_TAG),
        onClick = { offset ->
            text.getStringAnnotations(tag = "link", start = offset, end = offset).firstOrNull()?.let {
                // Querying with start and end both equal to the offset returns annotations that
                // contain that character. For "Hi" and "go" the text is "Hi go", so offset 1 finds
                // nothing and offset 3 fires the callback.
                onLinkLabelClick()
            }
        },
        style = textStyle
    )
}

@Preview(showBackground = true)
@Composable
fun TextWithLinkPreview() {
    TextWithLink(
        normalText = "Texto normal",
        linkableText = "texto con link",
        normalColor = grayScaleTitle,
        linkColor = primaryDefault,
        onLinkLabelClick = {
            println("Link clicked!")
        }
    )
}
