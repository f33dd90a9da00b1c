/*
 * Captures the badge's image URL, name and dimensions in one object; calling it inside composition
 * draws MatchScheduleSquadBadge with them.
 */
package app.ui.matchschedule2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.MatchScheduleSquadBadge

// Re-runs the squad badge with the captured arguments when its scope recomposes.
class SquadBadgeComposable(
    private val modifier: Modifier,
    private val teamImgUrl: String,
    private val teamName: String,
    private val size: Dp,
    private val padding: Dp,
) {
    /**
     * This call must happen from composable code.
     */
    @Composable
    operator fun invoke() {
        // teamImgUrl and teamName are both String, and size and padding both Dp, so reordering
        // these positional arguments compiles silently but swaps their meaning.
        MatchScheduleSquadBadge(
            modifier,
            teamImgUrl,
            teamName,
            size,
            padding,
        )
    }
}
