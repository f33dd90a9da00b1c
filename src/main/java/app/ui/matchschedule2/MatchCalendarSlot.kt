/*
 * Captures the arguments of one score-area composable call so the call can be replayed later
 * through a Composer. invoke picks the composable by kind and forwards the stored arguments in the
 * same order to either target. The incoming changed value is not used: both branches pass the
 * flags saved at construction with their lowest bit set, which Compose treats as a request to
 * recompose rather than skip, and pass the saved default flags unchanged.
 */
package app.ui.matchschedule2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.MatchScoreRow
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.ScoreboardContent

/**
 * Recomposes a match's score area: [KIND_ACTUAL] selects [MatchScoreRow], any other kind
 * [ScoreboardContent].
 */
class MatchCalendarSlot(
    private val modifier: Modifier,
    private val match: MatchUI,
    private val calendarEnabled: Boolean,
    private val onCalendarBtnClick: (MatchUI) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            KIND_ACTUAL ->
                MatchScoreRow(
                    modifier,
                    match,
                    calendarEnabled,
                    onCalendarBtnClick,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags,
                )
            else ->
                ScoreboardContent(
                    modifier,
                    match,
                    calendarEnabled,
                    onCalendarBtnClick,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags,
                )
        }
    }

    /**
     * Private, so callers outside the class pass the raw number 0 to get the score row.
     */
    private companion object {
        const val KIND_ACTUAL = 0
    }
}
