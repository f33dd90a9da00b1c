/*
 * Composable that places a BottomSelectorContent at the top of a column with an empty tab list, a
 * no-op selection callback, no separator and zero padding, so nothing in it reacts to input.
 */
package app.ui.bottomselector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.ui.component.selector.bottom.BottomSelectorContent
import kotlinx.collections.immutable.persistentListOf

object BottomSelectorScreen {
    @Composable
    fun Content() {
        Column(verticalArrangement = Arrangement.Top) {
            // rememberLazyListState keeps the list's scroll position across recompositions of this
            // screen.
            BottomSelectorContent(
                lazyListState = rememberLazyListState(),
                tabs = persistentListOf(),
                onTabSelected = {},
                showSeparator = false,
                contentPadding = PaddingValues(),
                onItemsSize = PaddingValues(),
            )
        }
    }
}
