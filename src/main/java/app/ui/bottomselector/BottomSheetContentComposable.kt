/*
 * Sheet body that lays out the selector list inside the bottom sheet. It reuses the sheet's
 * scrollable state as the list state and reads the current items from selectorItemsState on each
 * run.
 */
package app.ui.bottomselector

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.dalnoren.mcclient.MyMadrid.ui.component.selector.bottom.BottomSelectorContent
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import kotlinx.collections.immutable.ImmutableList

internal class BottomSheetContentComposable(
    private val sheetState: BottomSheetState,
    private val isEnabled: Boolean,
    private val contentPadding: PaddingValues,
    private val itemPadding: PaddingValues,
    private val selectorItemsState: State<ImmutableList<*>>,
    private val items: ImmutableList<BottomSelectorItem>,
    private val onChangeSelectionState: State<(BottomSelectorItem) -> Unit>,
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // Skips only when the masked changed bits equal 16 and the composer is skipping; for
        // example, changed 0x10 skips, while 0x11 or 0x50 recompose.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The sheet's scrollable state must be a LazyListState, or this cast throws.
            val lazyListState = sheetState.scrollableState as LazyListState

            val itemsList = selectorItemsState.value
            val onChange = com.adobe.marketing.mobile.d(2, sheetState, items, onChangeSelectionState)
            BottomSelectorContent(
                lazyListState, itemsList, onChange,
                isEnabled, contentPadding, itemPadding, composer, 0
            )
        }
    }
}
