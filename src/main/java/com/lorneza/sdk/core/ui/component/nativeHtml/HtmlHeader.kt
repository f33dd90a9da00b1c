/*
 * Renders one jsoup element as heading text and renders nothing when the element is null. The tag
 * name picks a style and, for h1 to h3, a gap placed above the text. The element's inner HTML then
 * goes to HtmlText with a link style. Link clicks open through the platform URI handler.
 */
package com.lorneza.sdk.core.ui.component.nativeHtml

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

import org.jsoup.nodes.Element

@Composable
fun HtmlHeader(
    modifier: Modifier = Modifier,
    element: Element? = null,
    style: TextStyle = CibelesTheme.typography.textMedium.copy(
        fontSize = 14.sp
    )
) {
    if (element != null) {
        // Read during composition because the click lambda below is not composable and cannot read
        // a CompositionLocal itself.
        val uriHandler = LocalUriHandler.current

        // Each heading branch emits its Spacer first and then yields the style, so the gap sits
        // above the text. For example, "h2" gives an 8dp gap and a 20sp bold title colour. Tags h4
        // to h6 and any other tag get no gap and keep the passed style.
        val typoModified = when (element.tagName()) {
            "h1" -> {
                Spacer(modifier = Modifier.padding(top = 12.dp))
                style.copy(
                    color = CibelesTheme.colors.title,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            "h2" -> {
                Spacer(modifier = Modifier.padding(top = 8.dp))
                style.copy(
                    color = CibelesTheme.colors.title,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            "h3" -> {
                Spacer(modifier = Modifier.padding(top = 4.dp))
                style.copy(
                    color = CibelesTheme.colors.title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            else -> style
        }

        // element.html() is the inner HTML, so the heading tag itself is dropped while inline
        // markup such as links reaches HtmlText.
        HtmlText(
            text = element.html(),
            modifier = modifier,
            style = typoModified,
            linkStyle = SpanStyle(
                color = CibelesTheme.colors.primaryDefault,
                textDecoration = TextDecoration.None
            ),
            onLinkClick = { url -> uriHandler.openUri(url) }
        )
    }
}
