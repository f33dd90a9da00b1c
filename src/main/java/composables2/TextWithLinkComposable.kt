/*
 * Inline composable that forwards its text, color, decoration, style and weight arguments and the
 * click callback, in order, to TextWithLink.
 */
package composables2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.dalnoren.mcclient.MyMadrid.ui.component.label.TextWithLink

/**
 * onLinkLabelClick is marked noinline so that it can be passed on to TextWithLink as a function
 * value instead of being inlined.
 */
@Composable
inline fun TextWithLinkComposable(
    modifier: Modifier,
    normalText: String,
    linkableText: String,
    linkColor: Color,
    color: Color,
    textDecoration: TextDecoration,
    noinline onLinkLabelClick: () -> Unit,
    textStyle: TextStyle,
    fontWeight: FontWeight,
    linkFontWeight: FontWeight
) = TextWithLink(
    modifier,
    normalText,
    linkableText,
    linkColor,
    color,
    textDecoration,
    onLinkLabelClick,
    textStyle,
    fontWeight,
    linkFontWeight
)
