/*
 * Renders a Table model as a grid of bordered cells whose text goes through HtmlText, so cell
 * content can carry links. TableView lays out an optional header row followed by one Row per
 * content row. Each cell's width comes from the weight at its column position in the table's
 * weight list. TableCell is the shared building block for both kinds of row and opens tapped links
 * through the composition's URI handler.
 */
package com.lorneza.sdk.core.ui.component.nativeHtml

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorneza.sdk.core.ui.component.nativeHtml.model.Table
import com.lorneza.sdk.core.ui.component.nativeHtml.model.TableLayout
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * Draws one cell inside a Row; weight sets its share of the row width relative to its siblings,
 * e.g. weights 1, 2 and 1 give a quarter, a half and a quarter of the width.
 */
@Composable
fun RowScope.TableCell(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = CibelesTheme.typography.textMedium.copy(
        color = CibelesTheme.colors.title,
        fontSize = 14.sp
    ),
    borderWidth: Dp = 1.dp,
    borderColor: Color = CibelesTheme.colors.line,
    weight: Float
) {
    // Read during composition so the click lambda below can open a tapped link's URI.
    val handler = LocalUriHandler.current
    // A non-positive weight is not allowed by Modifier.weight, so the smallest positive value is used instead
    val cellModifier = modifier
        .border(borderWidth, borderColor)
        .fillMaxHeight()
        .weight(if (weight > 0f) weight else Float.MIN_VALUE)
        .padding(8.dp)
    // Link spans take the primary theme color with no underline, while the rest of the text uses
    // style.
    HtmlText(
        text = text,
        modifier = cellModifier,
        style = style,
        onLinkClick = { handler.openUri(it) },
        linkStyle = SpanStyle(
            color = CibelesTheme.colors.primaryDefault,
            textDecoration = TextDecoration.None
        )
    )
}

@Composable
fun TableView(
    modifier: Modifier = Modifier,
    style: TextStyle = CibelesTheme.typography.textMedium.copy(
        color = CibelesTheme.colors.title,
        fontSize = 14.sp
    ),
    table: Table = Table(),
    layout: TableLayout = TableLayout.FIT_SCREEN,
    borderWidth: Dp = 2.dp,
    borderColor: Color = CibelesTheme.colors.line
) {
    // With no content rows the header is skipped too, so an empty table composes nothing.
    if (table.tableContents.size > 0) {
        when (layout) {
            TableLayout.FIT_SCREEN -> {
                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .border(borderWidth, borderColor),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The header row gets the theme background and the given style recoloured to
                    // offBlack.
                    table.header?.let { headerColumns ->
                        Row(
                            modifier = Modifier
                                .background(CibelesTheme.colors.bg)
                                .height(IntrinsicSize.Max),
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // Column index i always reads tableWeights[i], so the weight list
                            // needs at least as many entries as the widest header or content row.
                            headerColumns.forEachIndexed { index, header ->
                                TableCell(
                                    text = header,
                                    style = style.copy(
                                        color = CibelesTheme.colors.offBlack
                                    ),
                                    borderWidth = borderWidth / 2,
                                    weight = table.tableWeights[index]
                                )
                            }
                        }
                    }
                    // Each row is measured at IntrinsicSize.Max, so cells that fill max height all
                    // stretch to the tallest cell and their borders meet.
                    table.tableContents.forEach { rowColumns ->
                        Row(
                            modifier = Modifier
                                .height(IntrinsicSize.Max),
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // Cells get half the table border width because two neighbouring cells
                            // each draw their own edge, so an inner line adds up to borderWidth;
                            // with the default 2.dp each cell draws 1.dp. Body cells pass no
                            // style, so they use TableCell's default text style.
                            rowColumns.forEachIndexed { index, s ->
                                TableCell(
                                    text = s,
                                    borderWidth = borderWidth / 2,
                                    weight = table.tableWeights[index]
                                )
                            }
                        }
                    }
                }
            }

            TableLayout.FIT_CONTENT -> {
                // This should take the entire table width, but not the screen:
                Text(text = "There should be a table here that fits content instead of screen!!")
                throw NotImplementedError()
            }
        }
    }
}
