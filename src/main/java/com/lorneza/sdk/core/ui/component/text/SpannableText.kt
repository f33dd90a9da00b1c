/*
 * Renders a UiText.Spannable as tappable styled text. Its value is parsed against rules built from
 * its properties, rendered, and shown as an AnnotatedString through ClickableText. A tap is traced
 * through the string's annotations back to a matching property, which is passed to text.onClick.
 * The parsed string is cached per text, and the click handler per parsed string and text.
 */
package com.lorneza.sdk.core.ui.component.text

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.model.text.SpannableTextParserImpl
import com.lorneza.sdk.core.ui.model.text.render
import com.lorneza.sdk.core.ui.model.text.rules.SpannableTextDefaultRules
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun SpannableText(
    text: UiText.Spannable,
    modifier: Modifier = Modifier,
    color: Color = CibelesTheme.colors.titleLight,
    textAlign: TextAlign = TextAlign.Start,
    style: TextStyle = CibelesTheme.typography.textXSSmall,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {

    // Rules are rebuilt on every recomposition, but they only take effect when parsedText is
    // recomputed for a new text.
    val rules = SpannableTextDefaultRules.toList(text.properties)

    // Remembered with no keys, so one parser instance serves every recomposition while this
    // composable stays in the composition.
    val parser = remember { SpannableTextParserImpl() }
    // Keyed only on text, so parse, render and conversion run again only when a different text
    // arrives.
    val parsedText = remember(text) {
        parser
            .parse(text.value, rules)
            .render()
            .toAnnotatedString()
    }

    // The color and textAlign parameters override whatever the given style already sets.
    val textStyle = style.copy(color = color, textAlign = textAlign)

    // offset is a character index into parsedText. A tap on a span that carries a property (the
    // annotation render added for it) hands that property to text.onClick; other taps do nothing.
    val onClickCallback = remember(parsedText, text) {
        { offset: Int ->
            parsedText.getStringAnnotations(offset, offset).firstOrNull()
                ?.let { annotation -> text.properties?.firstOrNull { it.key == annotation.tag && it.value == annotation.item } }
                ?.let(text.onClick)
            // Ends the lambda with Unit, so it has the (Int) -> Unit type ClickableText expects
            // whatever the ?.let chain returns.
            Unit
        }
    }

    ClickableText(
        modifier = modifier,
        text = parsedText,
        style = textStyle,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        onClick = onClickCallback,
    )
}
