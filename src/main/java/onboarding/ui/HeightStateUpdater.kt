/*
 * Writes a measured height into an int state, choosing how by caseIndex; as a Function1 of IntSize
 * it can serve as a size-change callback.
 */
package onboarding.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.setListHeaderHeightPx
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.setListHeightPx

class HeightStateUpdater(
    val heightState: MutableIntState,
    val caseIndex: Int,
) : Function1<IntSize, Unit> {
    override fun invoke(it: IntSize) {
        when (caseIndex) {
            0 -> heightState.intValue = it.height
            1 -> heightState.intValue = it.height
            2 -> heightState.intValue = it.height
            3 -> heightState.intValue = it.height
            // Index 4 uses the list setter; any index outside 0 to 4, negatives too, uses the
            // header setter.
            4 -> setListHeightPx(heightState, it.height)
            else -> setListHeaderHeightPx(heightState, it.height)
        }
    }
}
