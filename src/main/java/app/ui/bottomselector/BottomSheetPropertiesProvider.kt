/*
 * Builds the sheet's properties on each call: the title plus a fresh composable content lambda
 * that wraps BottomSheetContentComposable.
 */
package app.ui.bottomselector

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import kotlinx.collections.immutable.ImmutableList

internal class BottomSheetPropertiesProvider(
    private val title: UiText,
    private val sheetState: BottomSheetState,
    private val cancelable: Boolean,
    private val sheetPadding: PaddingValues,
    private val listPadding: PaddingValues,
    private val selectorItemsState: State<ImmutableList<*>>,
    private val items: ImmutableList<BottomSelectorItem>,
    private val onChangeSelectionState: State<(BottomSelectorItem) -> Unit>,
) : () -> BottomSheetProperties {

    override fun invoke(): BottomSheetProperties {
        // composableLambdaInstance takes a fixed key, true for tracking, and the block; cancelable
        // becomes the content's isEnabled, sheetPadding its contentPadding, and listPadding its
        // itemPadding.
        val content = composableLambdaInstance(
            1875337315,
            true,
            BottomSheetContentComposable(
                sheetState,
                cancelable,
                sheetPadding,
                listPadding,
                selectorItemsState,
                items,
                onChangeSelectionState,
            )
        )
        // Only title and content are set, so the other BottomSheetProperties fields keep their
        // defaults.
        return BottomSheetProperties(title, content = content)
    }
}
