package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header

import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI

/**
 * Returns a composable lambda instead of emitting UI, so the caller decides where it is placed.
 * The values it captures are those passed at this call.
 */
fun headerResultByState(
    animationProgress: Float,
    match: MatchUI,
    onCalendarBtnClick: () -> Unit
): @Composable () -> Unit {
    return {
        // Branch order matters. A match that meets several checks takes the first one, and
        // anything that meets none falls through to the pre-match countdown.
        when {
            match.isFinished() -> {
                HeaderFinishedMatch(
                    animationProgress = animationProgress,
                    date = match.date,
                    competitionType = match.competitionType
                )
            }

            match.isOnGoing -> {
                HeaderOnGoingMatch(
                    currentMinute = match.currentMinute,
                    homeTeam = match.homeTeam,
                    awayTeam = match.awayTeam,
                    matchStatus = match.matchStatus,
                    animationProgress = animationProgress
                )
            }

            match.isFuture -> {
                HeaderNextMatch(
                    animationProgress = animationProgress,
                    date = match.date,
                    isActive = match.isActive,
                    onCalendarBtnClick = onCalendarBtnClick
                )
            }

            match.isPostponed -> {
                HeaderPostponedMatch(
                    animationProgress = animationProgress,
                    date = match.date
                )
            }

            else -> {
                HeaderPreMatch(
                    animationProgress = animationProgress,
                    date = match.date
                )
            }
        }
    }
}
