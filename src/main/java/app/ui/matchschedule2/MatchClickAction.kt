package app.ui.matchschedule2

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI

/**
 * Passes [match] to [onClick]. The ticket and squad callbacks are optional; the calendar one
 * (any other kind) is required.
 */
class MatchClickAction(
    private val onClick: ((MatchUI) -> Unit)?,
    private val match: MatchUI,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            // The ticket and squad kinds skip the call when onClick is null. Any other kind throws
            // NullPointerException on a null onClick.
            KIND_TICKET, KIND_RM_SQUAD -> onClick?.invoke(match)
            else -> onClick!!.invoke(match)
        }
    }

    private companion object {
        const val KIND_TICKET = 0
        const val KIND_RM_SQUAD = 1
    }
}
