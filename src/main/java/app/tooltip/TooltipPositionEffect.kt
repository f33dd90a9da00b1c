/*
 * Applies a TooltipPosition to two mutable Compose states, choosing an Alignment and a vertical
 * offset from the bounds top.
 */
package app.tooltip

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset

import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipAlignment
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipPosition

class TooltipPositionEffect(
    private val position: TooltipPosition,
    private val alignment: MutableState<Alignment>,
    private val offset: MutableState<IntOffset>,
    private val boundsTopState: State<Int>,
) {
    /**
     * Only y changes and x keeps its last value through copy. Example: bounds top 100 and position
     * y 20 give y 120 for TOP and -80 for BOTTOM; other alignments leave both states untouched.
     */
    fun invoke() {
        when (position.alignment) {
            TooltipAlignment.TOP -> {
                alignment.value = Alignment.TopCenter
                offset.value =
                    offset.value.copy(
                        y = boundsTopState.value + position.offset.y
                    )
            }

            TooltipAlignment.BOTTOM -> {
                alignment.value = Alignment.BottomCenter
                offset.value =
                    offset.value.copy(y = position.offset.y - boundsTopState.value)
            }

            else -> Unit
        }
    }
}
