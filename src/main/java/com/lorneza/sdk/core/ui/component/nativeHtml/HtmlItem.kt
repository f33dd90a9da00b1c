/*
 * Renders one block-level jsoup element by dispatching on its tag name to the heading, table, list
 * or paragraph renderer. Each rendered block is followed by a Spacer with a 16dp top gap. The same
 * modifier goes to both the content and its Spacer. Any other tag, including the default empty "a"
 * element, produces only a zero-padding Spacer.
 */
package com.lorneza.sdk.core.ui.component.nativeHtml

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

import com.dalnoren.mcclient.MyMadrid.ui.extension.toTable
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

@Composable
fun HtmlItem(
    modifier: Modifier = Modifier,
    element: Element = Element("a"),
    style: TextStyle = CibelesTheme.typography.textMedium.copy(
        fontSize = 14.sp,
        lineHeight = 18.sp
    )
) {
    // Gap placed below every rendered block.
    val margin = 16.dp

    when (element.tagName()) {
        "h1", "h2", "h3", "h4", "h5", "h6" -> {
            // The header gets its own default style, not this function's style, so h4 to h6 use
            // the header's 14sp base style.
            HtmlHeader(modifier, element)
            Spacer(modifier = modifier.padding(top = margin))
        }

        "table" -> {
            // Keyed on element, so toTable runs again only when a different element arrives.
            val table by remember(element) { derivedStateOf { element.toTable() } }
            if (table != null) {
                // The delegated property cannot be smart-cast, which is why the non-null assertion
                // is needed even after the check.
                TableView(
                    modifier = modifier,
                    style = style,
                    table = table!!
                )
                Spacer(modifier = modifier.padding(top = margin))
            } else {
                // A table that does not convert leaves no visible gap.
                Spacer(modifier = modifier.padding(top = 0.dp))
            }
        }

        "ul" -> {
            // Only direct li children are taken; nested lists stay inside their parent item.
            val listItems = Elements(element.children().filter { it.tagName() == "li" })
            HtmlList(
                modifier,
                listItems,
                HtmlListKind.UNORDERED
            )
            Spacer(modifier = modifier.padding(top = margin))
        }

        "ol" -> {
            // A missing type attribute numbers the items as "1" does; an unrecognised one gives
            // UNORDERED.
            val kind = element.attr("type").ifEmpty { "1" }.toHtmlListKind()
            val listItems = Elements(element.children().filter { it.tagName() == "li" })
            // For example, type="a" yields lowercase letters and type="I" yields uppercase Roman
            // numerals.
            HtmlList(
                modifier,
                listItems,
                kind
            )
            Spacer(modifier = modifier.padding(top = margin))
        }

        "p" -> {
            HtmlParagraph(modifier, element)
            Spacer(modifier = modifier.padding(top = margin))
        }

        else -> {
            // Unknown tags still emit a composable, but it takes no space.
            Spacer(modifier = modifier.padding(all = 0.dp))
        }
    }
}
