/*
 * Restart lambda that calls BottomSelectorContent again with its captured list state, items,
 * selection callback, enabled flag and paddings.
 */
package app.ui.bottomselector

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.dalnoren.mcclient.MyMadrid.ui.component.selector.bottom.BottomSelectorContent
import kotlinx.collections.immutable.ImmutableList

internal class BottomSelectorContentLambda(
    private val lazyListState: LazyListState,
    private val items: ImmutableList<BottomSelectorItem>,
    private val onItemSelected: (BottomSelectorItem) -> Unit,
    private val isEnabled: Boolean,
    private val itemPadding: PaddingValues,
    private val contentPadding: PaddingValues,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // ORs 1 into the captured changed flags, e.g. 4 becomes 5, and passes the result through
        // updateChangedFlags; the composer and these flags follow the other arguments.
        val updatedFlags = updateChangedFlags(changedFlags or 1)

        BottomSelectorContent(
            lazyListState, items, onItemSelected,
            isEnabled, itemPadding, contentPadding,
            composer, updatedFlags
        )
    }
}
