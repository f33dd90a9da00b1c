package app.match.layout

import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState

/**
 * Reads one value of the match header state, so a snapshot flow over it emits when that value
 * changes: kind 1 reads the collapse progress, any other kind the height offset.
 */
class HeaderStateReader(
    private val state: MatchHeaderViewState,
    private val kind: Int,
) : () -> Float {
    override fun invoke(): Float = when (kind) {
        1 -> state.progress
        else -> state.heightOffset
    }
}
