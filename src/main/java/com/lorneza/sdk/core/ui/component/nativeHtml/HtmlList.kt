package com.lorneza.sdk.core.ui.component.nativeHtml

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import java.util.Locale
import org.jsoup.nodes.Element

/**
 * `HtmlList` is a composable function that renders a list of text items with customizable styles.
 * The list can be either ordered or unordered, and supports a variety of formatting options like
 * letters, numbers (Roman numerals, etc.), or bullets. The function renders each list item with
 * its specific styling and interaction for URLs.
 *
 * @param modifier Composable modifier for styling and layout adjustments.
 * @param list The list of elements containing HTML content to be displayed in the list.
 * @param kind The kind of list to be displayed - either ordered (with numbers or letters) or unordered (with bullet points).
 * @param style The text style applied to all items in the list.
 */
@Composable
fun HtmlList(
    modifier: Modifier = Modifier,
    list: List<Element> = emptyList(),
    kind: HtmlListKind = HtmlListKind.UNORDERED,
    style: TextStyle = CibelesTheme.typography.textMedium.copy(
        color = CibelesTheme.colors.title,
        fontSize = 14.sp
    ),
) {
    val space = 4.dp
    val space2 = 8.dp
    val space3 = 16.dp
    val uriHandler = LocalUriHandler.current
    val letters = listOf<String>(
        "a",
        "b",
        "c",
        "d",
        "e",
        "f",
        "g",
        "h",
        "i",
        "j",
        "k",
        "l",
        "m",
        "n",
        "o",
        "p",
        "q",
        "r",
        "s",
        "t",
        "u",
        "v",
        "w",
        "x",
        "y",
        "z"
    )
    val romanNumerals = listOf<String>(
        "i",
        "ii",
        "iii",
        "iv",
        "v",
        "vi",
        "vii",
        "viii",
        "ix",
        "x",
        "xi",
        "xii",
        "xiii",
        "xiv",
        "xv",
        "xvi",
        "xvii",
        "xviii",
        "xix",
        "xx",
        "xxi",
        "xxii",
        "xxiii",
        "xxiv",
        "xxv",
        "xxvi"
    )
    val destination = ArrayList<String>(list.size)
    for (index in list.indices) {
        // Lettered and Roman kinds index fixed 26-entry tables, so items past 25 in these kinds
        // fall back to their number.
        val orDefault: String = when (kind) {
            HtmlListKind.ORDERED_LETTER_LOWERCASE -> letters.getOrElse(index) { (index + 1).toString() } + "."
            // Uppercasing with Locale.ROOT keeps "i" as "I" under every device locale; under a
            // Turkish locale it would become a dotted capital I.
            HtmlListKind.ORDERED_LETTER_UPPERCASE -> letters.map { it.uppercase(Locale.ROOT) }.getOrElse(index) { (index + 1).toString() } + "."
            // Numbering starts at one, so index 0 gives "1." and index 9 gives "10.".
            HtmlListKind.ORDERED_NUMBER_ORDINALS -> (index + 1).toString() + "."
            HtmlListKind.ORDERED_NUMBER_ROMAN_LOWERCASE -> romanNumerals.getOrElse(index) { (index + 1).toString() } + "."
            HtmlListKind.ORDERED_NUMBER_ROMAN_UPPERCASE -> romanNumerals.map { it.uppercase(Locale.ROOT) }.getOrElse(index) { (index + 1).toString() } + "."
            else -> LIST_BULLET
        }
        destination.add(orDefault)
    }
    // Widest marker measured so far, so that ordered markers line up
    val markerWidth = remember { mutableStateOf(0.dp) }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        list.forEachIndexed { index, element ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start
            ) {
                // Every marker in a list comes from the same kind, so checking the first one
                // decides between text markers and the drawn dot for all rows.
                if (destination.isNotEmpty() && !destination[0].contains(LIST_BULLET)) {
                    MeasureUnconstrainedViewWidth(
                        viewToMeasure = {
                            BasicText(text = destination[index], style = style)
                        },
                        content = { measuredWidth ->
                            if (measuredWidth > markerWidth.value) {
                                // The width only ever grows. Rows that already read the smaller
                                // value are recomposed to the wider one, so "viii." and "ix."
                                // share one column.
                                markerWidth.value = measuredWidth
                            }
                            BasicText(
                                text = destination[index],
                                style = style,
                                modifier = Modifier.width(markerWidth.value)
                            )
                        }
                    )
                } else {
                    // The dot is a 4dp circle with 8dp on each side. The 6dp top offset lowers it
                    // toward the first text line.
                    Box(
                        Modifier
                            .padding(horizontal = space2)
                            .padding(top = 6.dp)
                            .size(space)
                            .aspectRatio(1f)
                            .background(CibelesTheme.colors.title, CircleShape)
                    )
                }
                HtmlText(
                    text = element.html(),
                    style = style,
                    onLinkClick = { uriHandler.openUri(it) },
                    linkStyle = SpanStyle(
                        color = CibelesTheme.colors.primaryDefault,
                        textDecoration = TextDecoration.None
                    )
                )
            }
            // The gap goes only between items, so nothing is added after the last row.
            if (index < list.lastIndex) {
                Spacer(Modifier.padding(bottom = space3))
            }
        }
    }
}

/**
 * `MeasureUnconstrainedViewWidth` is a composable function that allows one view to be measured within a
 * subcomposition and then later used to display another view with that exact width.
 * @param viewToMeasure The view to be measured first without constraints, whose width is handed to [content].
 * @param content The composable content to be displayed, receiving the measured width.
 */
@Composable
fun MeasureUnconstrainedViewWidth(
    viewToMeasure: @Composable () -> Unit,
    content: @Composable (Dp) -> Unit,
) {
    // The marker is measured with unbounded Constraints() so its natural width is never clipped.
    // Only the content is measured against the parent and placed, and it alone sets the layout
    // size.
    SubcomposeLayout { constraints ->
        val measuredWidth = subcompose("measured", viewToMeasure)[0]
            .measure(Constraints())
            .width
            .toDp()
        // Only the first child each slot emits is used, so each slot must emit at least one layout
        // node.
        val contentPlaceable = subcompose("content") { content(measuredWidth) }[0]
            .measure(constraints)
        layout(contentPlaceable.width, contentPlaceable.height) {
            contentPlaceable.place(0, 0)
        }
    }
}

/**
 * The default `LIST_BULLET` character used for unordered list items in the HTML list.
 */
const val LIST_BULLET: String = "\u25cf"
