/*
 * Captures everything a scoreboard header needs: size, match status, date, both scores as text,
 * current minute and sport. It forwards these unchanged to HeaderScoreboard when invoked inside a
 * composable.
 */
package app.match.layout

import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.ui.model.match.CurrentMinute
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.HeaderScoreboard
import kotlinx.datetime.LocalDateTime

internal class ScoreboardHeaderContent(
    private val size: Float,
    private val matchStatus: MatchStatus,
    private val date: LocalDateTime,
    private val scoreHome: String,
    private val scoreAway: String,
    private val currentMinute: CurrentMinute,
    private val sport: Sport
) {

    @Composable
    operator fun invoke() {
        // Scores arrive as strings, so any number formatting has to happen before this object is
        // built.
        HeaderScoreboard(
            size,
            matchStatus = matchStatus,
            date = date,
            scoreHome = scoreHome,
            scoreAway = scoreAway,
            currentMinute = currentMinute,
            sport = sport
        )
    }
}
