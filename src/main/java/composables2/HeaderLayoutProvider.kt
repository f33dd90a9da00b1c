/*
 * Zero-argument function object whose result depends on id: case 0 returns the stored size grown
 * by scrollScaledXsize, and any other id returns scrollScaledXsize clamped to the header view
 * state's offset limits.
 */
package composables2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState

class HeaderLayoutProvider(
    val scrollScaledXsize: Float,
    val id: Int,
    val stateElement: Any?
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (id) {
            // content size grown by the offset on both axes
            0 -> {
                val size = stateElement as MutableState<Size?>
                // A null stored size counts as 0 by 0, so with an offset of 12 the result is 12 by
                // 12.
                return Size(
                    width = (size.value?.width ?: 0F) + scrollScaledXsize,
                    height = (size.value?.height ?: 0f) + scrollScaledXsize
                )
            }

            // offset clamped to the header's limits
            else -> {
                val matchHeaderViewState = stateElement as MatchHeaderViewState
                // Example: with limits -200 and 0, an offset of 50 becomes 0 and -300 becomes
                // -200.
                return scrollScaledXsize.coerceIn(
                    minimumValue = matchHeaderViewState.heightOffsetMinLimit,
                    maximumValue = matchHeaderViewState.heightOffsetMaxLimit
                )
            }
        }
    }
}
