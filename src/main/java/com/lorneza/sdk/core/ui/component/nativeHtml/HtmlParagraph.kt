package com.lorneza.sdk.core.ui.component.nativeHtml

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import org.jsoup.nodes.Element

/**
 * `HtmlParagraph` is a composable function that displays a paragraph of text from HTML content
 * Which supports hyperlinks with customizable styling.
 *
 * @param modifier Composable modifier for styling and layout adjustments.
 * @param element The HTML element containing the paragraph content to parse and display.
 * @param style The text style to apply to the paragraph text.
 */
@Composable
fun HtmlParagraph(
    modifier: Modifier = Modifier,
    element: Element? = null,
    style: TextStyle = CibelesTheme.typography.textMedium.copy(
        color = CibelesTheme.colors.title,
        fontSize = 14.sp
    ),
) {
    // A null element renders nothing and does not read the URI handler.
    element?.let {
        val uriHandler = LocalUriHandler.current
        // Links use the primary colour with no underline. A tapped URL goes to the platform URI
        // handler.
        HtmlText(
            text = it.html(),
            modifier = modifier,
            style = style,
            onLinkClick = { url -> uriHandler.openUri(url) },
            linkStyle = SpanStyle(
                color = CibelesTheme.colors.primaryDefault,
                textDecoration = TextDecoration.None
            )
        )
    }
}
