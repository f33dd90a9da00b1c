/*
 * Chooses which header content a match gets from its status, and returns it as a composable lambda
 * instead of drawing it, so the caller can invoke it inside its own layout. Postponed, live or
 * finished, next-match and every other status each map to one of three content builders, with the
 * pre-or-postponed builder serving both the first and last cases through a boolean flag.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header

import androidx.compose.runtime.Composable
import app.match.layout.NextMatchHeaderContent
import app.match.layout.PreOrPostponedMatchHeaderContent
import app.match.layout.ScoreboardHeaderContent
import com.dalnoren.mcclient.MyMadrid.shared.model.isLive
import com.dalnoren.mcclient.MyMadrid.shared.model.isNextMatch
import com.dalnoren.mcclient.MyMadrid.shared.model.isPostMatch
import com.dalnoren.mcclient.MyMadrid.shared.model.isPostponed
import com.dalnoren.mcclient.MyMadrid.ui.model.match.CurrentMinute
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI

fun headerResultByState(
    animationProgress: Float,
    match: MatchUI,
    onCalendarBtnClick: () -> Unit
): @Composable () -> Unit {
    val status = match.status
    // Branch order matters: a postponed match is also a post match, so it is checked first.
    return when {
        // Passing true selects the postponed form; the else branch passes false for the pre-match
        // form.
        status.isPostponed() -> { { PreOrPostponedMatchHeaderContent(true, animationProgress, match.dateTime)() } }

        // Missing scores become empty strings through orEmpty, and a missing current minute
        // becomes CurrentMinute(0, 0, 0), so the scoreboard always gets non-null values.
        status.isLive() || status.isPostMatch() -> { { ScoreboardHeaderContent(
            animationProgress,
            status,
            match.dateTime,
            match.homeContestant.score.orEmpty(),
            match.awayContestant.score.orEmpty(),
            match.currentMinute ?: CurrentMinute(0, 0, 0),
            match.sport
        )() } }

        // match.isScheduled becomes the next-match isActive flag, which decides between the
        // calendar button and the TBA text.
        status.isNextMatch() -> { { NextMatchHeaderContent(
            animationProgress,
            match.dateTime,
            match.isScheduled,
            onCalendarBtnClick
        )() } }

        // Anything else gets the pre-match countdown.
        else -> { { PreOrPostponedMatchHeaderContent(false, animationProgress, match.dateTime)() } }
    }
}
