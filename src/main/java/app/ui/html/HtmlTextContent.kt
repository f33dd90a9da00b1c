/*
 * Wraps a call to the SDK's HtmlText so it can be invoked as a composable lambda with no
 * arguments. Every constructor value is passed unchanged to the matching HtmlText parameter, so
 * text, styles, line limits, wrapping, overflow mode, color and callbacks are all fixed when the
 * object is built.
 */
package app.ui.html

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import com.lorneza.sdk.core.ui.component.nativeHtml.HtmlText

class HtmlTextContent(
    private val text: String,
    private val modifier: Modifier,
    private val textStyle: TextStyle,
    private val spanStyle: SpanStyle,
    private val minLines: Int,
    private val maxLines: Int,
    private val softWrap: Boolean,
    private val overflow: Int,
    private val onTextLayout: (TextLayoutResult) -> Unit,
    private val onClick: (Int) -> Unit,
    private val color: Long
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HtmlText(
            text = text,
            modifier = modifier,
            textStyle = textStyle,
            spanStyle = spanStyle,
            minLines = minLines,
            maxLines = maxLines,
            softWrap = softWrap,
            overflow = overflow,
            onTextLayout = onTextLayout,
            onClick = onClick,
            color = color
        )
    }
}
