package com.dalnoren.mcclient.MyMadrid.ui.extension

import com.lorneza.sdk.core.ui.component.nativeHtml.model.Table
import org.jsoup.nodes.Element

fun Element.toTable(): Table? {
    // Any tag whose name contains "table" passes this check.
    if (tagName().indexOf("table") == -1) return null

    val headerElements = getElementsByTag("th").map { it.text() }
    val cellElements = getElementsByTag("td").map { it.text() }

    val htmlHeaderElements = getElementsByTag("th").map { it.html() }
    val htmlCellElements = getElementsByTag("td").map { it.html() }

    // Cells are split into rows by header count, or by the first row's cell count when there are
    // no headers. For example, 6 cells under 3 headers give 2 rows of 3.
    val columnCount = headerElements.size.takeIf { it > 0 }
        ?: getElementsByTag("tr").firstOrNull { it.getElementsByTag("td").isNotEmpty() }
            ?.getElementsByTag("td")?.size
        ?: cellElements.size
    val widgetRows = cellElements.chunked(columnCount.coerceAtLeast(1))
    val htmlRows = htmlCellElements.chunked(columnCount.coerceAtLeast(1))

    // Longest text per column, used to weight the column widths
    val maxLengthList = MutableList(columnCount) { 0 }

    headerElements.forEachIndexed { i, s ->
        if (s.length > maxLengthList[i]) {
            maxLengthList[i] = s.length
        }
    }

    // Widths are measured on plain text, while the rows carry the HTML.
    widgetRows.forEach {
        it.forEachIndexed { i, s ->
            if (s.length > maxLengthList[i]) {
                maxLengthList[i] = s.length
            }
        }
    }

    // Each weight is a column's share of the summed maxima. For example, maxima 2 and 6 give 0.25
    // and 0.75.
    val sum: Int = maxLengthList.sum()

    return Table(
        header = if (htmlHeaderElements.isNotEmpty()) htmlHeaderElements else null,
        tableContents = htmlRows,
        tableWeights = maxLengthList.map { it.toFloat() / sum.toFloat() }
    )
}
