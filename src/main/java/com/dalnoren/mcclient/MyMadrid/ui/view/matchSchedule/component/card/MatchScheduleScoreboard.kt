/*
 * Draws the score and status area of a match schedule card with Jetpack Compose.
 * MatchScheduleScoreboard derives two flags from the match status and uses them to decide whether
 * ScoreboardContent, MatchStatusIndicator, or both appear in a centred column. The flags also pick
 * the heights of each block. ScoreboardContent lays out the home score, a calendar button or dash,
 * the away score, and an optional penalty shootout line. The flags are recomputed only when a
 * different match instance arrives.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.dalnoren.mcclient.MyMadrid.ui.util.PreviewData
import androidx.compose.ui.unit.Dp
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.extension.toSport
import com.dalnoren.mcclient.MyMadrid.shared.model.isLive
import com.dalnoren.mcclient.MyMadrid.shared.model.isNextMatch
import com.dalnoren.mcclient.MyMadrid.shared.model.isPreMatch
import com.dalnoren.mcclient.MyMadrid.shared.model.isFootball
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.MatchStatusIndicator
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.CalendarButton
import com.dalnoren.mcclient.MyMadrid.ui.model.match.CurrentMinute
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.shared.extension.isNotNullAndNotBlank
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * Stacks the score block above the status indicator with a padding_m gap. The three size
 * parameters default to dimension resources.
 */
@Composable
fun MatchScheduleScoreboard(
    modifier: Modifier = Modifier,
    match: MatchUI,
    compact: Boolean,
    onCalendarBtnClick: (MatchUI) -> Unit,
    heightCollapsed: Dp = dimensionResource(R.dimen.multi_match_card_scoreboard_height_collapsed),
    heightExpanded: Dp = dimensionResource(R.dimen.multi_match_card_scoreboard_height_expanded),
    spacing: Dp = dimensionResource(R.dimen.multi_match_card_heading_scoreboard_spacing)
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_m), Alignment.CenterVertically)
    ) {

        // True for every status that is not live, so the score row is drawn only for non-live
        // matches. Keying on match recomputes it when a new match object is passed in.
        val showScoreboardError by remember(match) { mutableStateOf(!match.status.isLive()) }
        // The indicator appears for any status that is neither pre-match nor next match. A status
        // that is also not live therefore shows both the score row and the indicator.
        val showIndicator by remember(match) {
            mutableStateOf(
                !match.status.isPreMatch() &&
                    !match.status.isNextMatch()
            )
        }

        // Cached per flag only; later changes of the size parameters do not rebuild these modifiers
        val contentModifier = remember(showIndicator) {
            // With the indicator present, the score block is fixed to heightCollapsed so both fit.
            // Without it, the block only has a minimum height of spacing and can grow.
            if (showIndicator) {
                Modifier.height(heightCollapsed)
            } else {
                Modifier.heightIn(min = spacing)
            }
        }

        // The indicator box gets at least heightExpanded whenever the score row is also shown, and
        // at least spacing otherwise. As with contentModifier, it is cached per flag only.
        val indicatorModifier = remember(showScoreboardError) {
            Modifier
                .fillMaxWidth()
                .heightIn(
                    min = if (showScoreboardError) heightExpanded else spacing
                )
        }

        if (showScoreboardError) {
            ScoreboardContent(
                modifier = contentModifier,
                match = match,
                compact = compact,
                onCalendarBtnClick = onCalendarBtnClick
            )
        }

        if (showIndicator) {
            Box(
                modifier = indicatorModifier,
                contentAlignment = Alignment.Center
            ) {
                // A missing current minute falls back to zero so the indicator always receives a
                // value.
                MatchStatusIndicator(
                    matchStatus = match.status,
                    currentMinute = match.currentMinute ?: CurrentMinute.zero()
                )
            }
        }
    }
}

/**
 * Fills whatever size the caller's modifier allows and centres the score row and the optional
 * penalty line inside it.
 */
@Composable
fun ScoreboardContent(
    modifier: Modifier = Modifier,
    match: MatchUI,
    compact: Boolean,
    onCalendarBtnClick: (MatchUI) -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The sport is derived from the squad once per match instance. It is used only to choose
        // the score typography.
        val sport by remember(match) { mutableStateOf(match.squad.toSport()) }
        // Football matches, or any compact card, use the larger h3 style. For example, a
        // non-football match on a non-compact card falls to h5.
        val scoreStyle = if (sport.isFootball() || compact) {
            CibelesTheme.typography.h3MediumBold
        } else {
            CibelesTheme.typography.h5XSmallBold
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_s), Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A null score emits nothing, so the row can collapse to just the middle separator or
            // button.
            match.homeContestant.score?.let {
                Text(
                    it,
                    color = CibelesTheme.colors.title,
                    overflow = TextOverflow.Visible,
                    softWrap = false,
                    maxLines = 1,
                    style = scoreStyle
                )
            }

            // The calendar button replaces the dash only on non-compact cards for matches that
            // allow it. A click hands the whole match back to the caller.
            if (!compact && match.canAddToCalendar) {
                CalendarButton(
                    color = CibelesTheme.colors.labelMedium,
                    onClick = {
                        onCalendarBtnClick(match)
                    }
                )
            } else {
                Text(
                    "–",
                    color = CibelesTheme.colors.label,
                    style = CibelesTheme.typography.textLarge
                )
            }

            match.awayContestant.score?.let {
                Text(
                    it,
                    color = CibelesTheme.colors.title,
                    overflow = TextOverflow.Visible,
                    softWrap = false,
                    maxLines = 1,
                    style = scoreStyle
                )
            }
        }

        // The penalty line is drawn only when both sides have non-blank penalty scores. For
        // example, "4" and "3" render as "(4 - 3)" followed by the localized shootout label.
        if (match.homeContestant.scoresPenalties.isNotNullAndNotBlank() &&
            match.awayContestant.scoresPenalties.isNotNullAndNotBlank()
        ) {
            val penalties =
                "(${match.homeContestant.scoresPenalties ?: 0} - ${match.awayContestant.scoresPenalties ?: 0}) ${stringResource(
                    R.string.matchdetail_penaltyshootout
                )}"

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = penalties,
                color = CibelesTheme.colors.label,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Visible,
                softWrap = false,
                maxLines = 1,
                style = CibelesTheme.typography.textXSmall
            )
        }
    }
}

/**
 * Renders the non-compact card with sample match data inside AppTheme, with a no-op click handler.
 */
@Preview(showBackground = true)
@Composable
fun CalendarMatchScoreboardPreview() {
    AppTheme {
        MatchScheduleScoreboard(
            match = PreviewData.matchUI,
            compact = false,
            onCalendarBtnClick = {}
        )
    }
}
