/*
 * Builds the match header scoreboard as five loose children, each tagged with a layout id that the
 * enclosing layout uses to place it. One progress value drives both the header movement modifier
 * and the shared score font size, so all parts react to the same state. The date block appears
 * only for live or post-match statuses. Two previews render a live match and a finished match.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import app.match.layout.DateTimeVisibilityContent
import com.dalnoren.mcclient.MyMadrid.shared.model.isLive
import com.dalnoren.mcclient.MyMadrid.shared.model.isPostMatch
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.MatchStatusIndicator
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.headerMovement
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.getAnimatedSpValue
import com.dalnoren.mcclient.MyMadrid.ui.model.match.CurrentMinute
import com.lorneza.sdk.core.ui.theme.grayScaleMedium
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toLocalDateTime

// Emits the scoreboard parts tagged with layout ids; the parent layout places them.
@Composable
internal fun HeaderScoreboard(
    progress: Float,
    matchStatus: MatchStatus,
    date: LocalDateTime,
    scoreHome: String,
    scoreAway: String,
    currentMinute: CurrentMinute,
    sport: Sport
) {

    // Built once and applied only to the date and the separator. The scores and the status
    // indicator do not get this modifier, so changing it moves just those two parts.
    val modifierSlideDown = Modifier.headerMovement(progress)

    // Both scores share one animated size, so home and away always scale in step as progress
    // changes. It runs from text_2xl to text_xl as progress goes to 1.
    val animatedScoresSPValue = getAnimatedSpValue(
        dimensionResource(R.dimen.text_2xl).value,
        dimensionResource(R.dimen.text_xl).value,
        progress
    )

    // The condition is re-evaluated on each recomposition, so a status change into live or
    // post-match animates the date in, and any other status hides it. The content lambda's
    // AnimatedVisibilityScope is passed as the receiver to whatever DateTimeVisibilityContent
    // returns.
    AnimatedVisibility(visible = (matchStatus.isLive() || matchStatus.isPostMatch()), modifier = Modifier.layoutId("match_date").then(modifierSlideDown)) {
        DateTimeVisibilityContent(
            date
        ).invoke(this)
    }

        // Each layout id string must match the one the parent layout looks for, or the parent
        // cannot find this child.
        Box(modifier = Modifier.layoutId("match_home_score"), contentAlignment = Alignment.Center) {
            AnimatedScore(matchStatus = matchStatus, score = scoreHome, fontSize = animatedScoresSPValue)
        }

        Box(modifier = Modifier.layoutId("match_score_separator").then(modifierSlideDown), contentAlignment = Alignment.Center) {
            val typography = CibelesTheme.typography
            Text(
                text = "–",
                textAlign = TextAlign.Center,
                style = typography.h4SmallBold.copy(color = grayScaleMedium),
            )
        }

    // Uses the same animated size as the home score; only the layout id and the score string
    // differ.
    Box(modifier = Modifier.layoutId("match_away"), contentAlignment = Alignment.Center) {
        AnimatedScore(matchStatus = matchStatus, score = scoreAway, fontSize = animatedScoresSPValue)
    }

    // The indicator gets the raw status and minute but no progress, so here it neither moves nor
    // scales.
    Box(modifier = Modifier.layoutId("match_status_indicator"), contentAlignment = Alignment.Center) {
        MatchStatusIndicator(
            matchStatus = matchStatus,
            currentMinute = currentMinute
        )
    }

}

@Preview
@Composable
fun HeaderScoreboardPreview() {

    // Renders a live status at progress 0, the start of the score size range.
    val matchStatus = MatchStatus.LiveMatch.Half(2)
    val scoreHome = "0"
    val scoreAway = "3"
    val date = "2022-05-25T20:30:00.00Z".toLocalDateTime()
    val currentMinutes = CurrentMinute(87, 0, 0)

    HeaderScoreboard(
        progress = 0f,
        matchStatus = matchStatus,
        date = date,
        scoreHome = scoreHome,
        scoreAway = scoreAway,
        currentMinute = currentMinutes,
        sport = Sport.FOOTBALL
    )
}

@Preview
@Composable
fun HeaderScoreboardForFinishedMatchPreview() {

    // Covers the finished post-match case with the same scores as the live preview.
    val matchStatus = MatchStatus.PostMatch.Finished
    val scoreHome = "0"
    val scoreAway = "3"
    val date = "2022-05-25T20:30:00.00Z".toLocalDateTime()
    val currentMinutes = CurrentMinute(120, 0, 5)

    HeaderScoreboard(
        progress = 0f,
        matchStatus = matchStatus,
        date = date,
        scoreHome = scoreHome,
        scoreAway = scoreAway,
        currentMinute = currentMinutes,
        sport = Sport.FOOTBALL
    )
}
