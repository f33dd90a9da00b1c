/*
 * Shows a postponed match's header as two children tagged with layoutId for a parent layout to
 * place: the date text, moved by headerMovement, and a status indicator. The only inputs are the
 * animation progress and the date; the status shown never depends on match data.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.MatchStatusIndicator
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.headerMovement
import com.dalnoren.mcclient.MyMadrid.ui.extension.rememberShortDateTimeString
import com.dalnoren.mcclient.MyMadrid.ui.model.match.CurrentMinute
import com.lorneza.sdk.core.ui.theme.grayScaleMedium
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toLocalDateTime

@Composable
fun HeaderPostponedMatch(animationProgress: Float, date: LocalDateTime) {
    
    Box(
        modifier = Modifier
            .layoutId("postponed_match_date")
            .headerMovement(animationProgress),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The default formatter call is used here, with no active flag as in the next-match
        // header.
        Text(
            text = date.rememberShortDateTimeString(),
            color = grayScaleMedium,
            textAlign = TextAlign.Center,
            style = CibelesTheme.typography.textXSmall
        )
    }

    // Unlike the date box, this box has no headerMovement, so only the date moves with
    // animationProgress.
    Box(modifier = Modifier.layoutId("postponed_match_status"),
        contentAlignment = Alignment.TopCenter) {
        // The status is fixed to Postponed, and CurrentMinute.zero() fills the required minute
        // argument because a postponed match has no running clock.
        MatchStatusIndicator(
            matchStatus = MatchStatus.PostMatch.Postponed,
            currentMinute = CurrentMinute.zero()
        )
    }
}

@Preview
@Composable
fun HeaderPostponedMatchPreview() {
    HeaderPostponedMatch(
        0f,
        "2022-05-25T20:30:00.00Z".toLocalDateTime()
    )
}
