/*
 * Packs every argument of MatchScheduleScoreboard into one object, so code can pass the object
 * around and later draw the scoreboard by calling it inside composition.
 */
package app.ui.matchschedule2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.MatchScheduleScoreboard

// Re-runs the scoreboard with the captured arguments when its scope recomposes.
class ScoreboardComposable(
    private val modifier: Modifier,
    private val match: MatchUI,
    private val highlighted: Boolean,
    private val onCalendarBtnClick: (MatchUI) -> Unit,
    private val horizontalPadding: Dp,
    private val verticalPadding: Dp,
    private val spacing: Dp,
) {
    @Composable
    operator fun invoke() {
        // Arguments go by position, so the three Dp values must keep this order; swapping two of
        // them still compiles but changes padding or spacing.
        MatchScheduleScoreboard(
            modifier,
            match,
            highlighted,
            onCalendarBtnClick,
            horizontalPadding,
            verticalPadding,
            spacing,
        )
    }
}
