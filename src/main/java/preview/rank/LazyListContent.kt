package preview.rank

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import ui.screens.SectionLambda

/**
 * Wraps a LazyColumn driven by the bottom sheet's scroll state.
 */
class LazyListContent(
    private val modifier: Modifier,
    private val sheetState: BottomSheetState,
    private val firstState: State<*>,
    private val secondState: State<*>,
    private val thirdState: State<*>,
    private val fourthState: State<*>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        LazyColumn(
            modifier = modifier,
            state = sheetState.scrollableState as LazyListState,
            content = remember(firstState, secondState, thirdState, fourthState) {
                SectionLambda(3, firstState, secondState, thirdState, fourthState)
            },
        )
    }
}
