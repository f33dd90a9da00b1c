/*
 * Maps one callback to one of three bottom-sheet actions, chosen by stateType. A value of 0 stores
 * a match and opens the sheet. A value of 1 stores a list and opens the sheet. Any other value
 * returns a BottomSheetWrapperDispose built from the same sheet state and visible value.
 */
package app.rank

import androidx.compose.runtime.MutableState
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetWrapperDispose
import kotlinx.collections.immutable.ImmutableList

// Bottom sheet callbacks, selected by stateType
private class BottomSheetVisibilityHandler(
    private val bottomSheetState: BottomSheetState,
    private val visibleState: MutableState<Any?>,
    private val stateType: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (stateType) {
            0 -> {
                // The cast throws ClassCastException if arg is not a MatchUI, before show() is
                // reached.
                visibleState.value = arg as MatchUI
                bottomSheetState.show()
                // The show branches yield Unit so that every branch returns a value.
                Unit
            }
            1 -> {
                visibleState.value = arg as ImmutableList<Any>
                bottomSheetState.show()
                Unit
            }
            else -> BottomSheetWrapperDispose(
                bottomSheetState = bottomSheetState,
                visibleState = visibleState
            )
        }
    }
}
