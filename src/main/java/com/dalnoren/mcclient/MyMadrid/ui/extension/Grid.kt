/*
 * Adds a grid item spanning maxLineSpan, so it fills a whole row as a header for any column count.
 */
package com.dalnoren.mcclient.MyMadrid.ui.extension

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable

fun LazyGridScope.header(content: @Composable LazyGridItemScope.() -> Unit) {
    item(
        span = { GridItemSpan(maxLineSpan) },
        content = content
    )
}
