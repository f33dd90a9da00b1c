/*
 * Shows a sequence of parsed HTML elements as a vertically scrolling list, handing each element to
 * HtmlItem with one shared text style and the same horizontal padding. The caller may pass its own
 * LazyListState to keep or control the scroll position.
 */
package com.lorneza.sdk.core.ui.component.nativeHtml

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.lorneza.sdk.core.R
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import org.jsoup.nodes.Element

/**
 * The defaults give an empty list, a freshly remembered scroll state and the theme's medium text
 * at 14sp. An empty list still lays out the top and bottom content padding.
 */
@Composable
fun HtmlView(
    modifier: Modifier = Modifier,
    state : LazyListState = rememberLazyListState(),
    list : ImmutableList<Element> = persistentListOf(),
    style : TextStyle = CibelesTheme.typography.textMedium.copy(fontSize = 14.sp)
) {

    LazyColumn(
        modifier = modifier
            .fillMaxWidth(),
        state = state,
        contentPadding = PaddingValues(
            top = dimensionResource(id = R.dimen.html_list_top_padding),
            bottom = dimensionResource(id = R.dimen.html_list_bottom_padding)
        ),
        reverseLayout = false
    ) {
      // Items are keyed by position only, so inserting or removing an element shifts the identity
      // of every item after it.
      items(list){
          HtmlItem(
              modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.html_list_item_h_padding)),
              element = it,
              style = style
          )
      }
    }
}
