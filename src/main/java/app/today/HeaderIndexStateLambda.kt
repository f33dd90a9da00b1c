package app.today

import androidx.compose.runtime.mutableIntStateOf
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderIndexData

/**
 * Returns Any because kind 0 yields an int state and the other kinds yield a flag.
 */
class HeaderIndexStateLambda(
    private val headerIndexData: MatchHeaderIndexData,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        // kind 0 creates the selected index state, any other kind reads the force-scroll flag
        return when (kind) {
            // The new state starts at the current index and does not follow later changes to it.
            0 -> mutableIntStateOf(headerIndexData.index)
            else -> headerIndexData.forceIndexScroll
        }
    }
}
