/*
 * Restart lambda that calls BottomSelector again with the arguments it captured, so the composable
 * can rerun with the same inputs. Arguments are forwarded in constructor order, with the composer
 * placed before the two flag values.
 */
package app.ui.bottomselector

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.dalnoren.mcclient.MyMadrid.ui.component.selector.bottom.BottomSelector
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor
import kotlinx.collections.immutable.ImmutableList

internal class BottomSelectorComposable(
    private val sheetState: BottomSheetState,
    private val overlayExecutor: OverlayExecutor,
    private val uiText: UiText,
    private val items: ImmutableList<BottomSelectorItem>,
    private val onSelectionChanged: (BottomSelectorItem) -> Unit,
    private val isSelectorEnabled: Boolean,
    private val contentPadding: PaddingValues?,
    private val itemPadding: PaddingValues?,
    private val changedFlags: Int,
    private val flags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // ORs 1 into the captured changed flags, e.g. 6 becomes 7, and passes the result through
        // updateChangedFlags; the separate flags value goes to BottomSelector unchanged.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        BottomSelector(
            sheetState, overlayExecutor, uiText,
            items, onSelectionChanged, isSelectorEnabled,
            contentPadding, itemPadding,
            composer, updatedFlags, flags
        )
    }
}
