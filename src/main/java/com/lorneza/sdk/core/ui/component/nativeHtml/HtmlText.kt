package com.lorneza.sdk.core.ui.component.nativeHtml

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml

/**
 * Shows an html fragment as styled text. Links are drawn with [linkStyle] and a tapped link's url
 * goes to [onLinkClick].
 */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    linkStyle: SpanStyle? = null,
    onLinkClick: (String) -> Unit = {},
) {
    val annotated = remember(text, linkStyle, onLinkClick) {
        AnnotatedString.fromHtml(
            htmlString = text,
            linkStyles = linkStyle?.let { TextLinkStyles(style = it) },
            linkInteractionListener = LinkInteractionListener { link ->
                (link as? LinkAnnotation.Url)?.let { onLinkClick(it.url) }
            },
        )
    }
    Text(text = annotated, modifier = modifier, style = style)
}
