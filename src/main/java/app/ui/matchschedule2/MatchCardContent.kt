/*
 * Lays out the body of a match card as a horizontally centred column whose rows depend on the card
 * type, the compact flag and the match's own flags. Rank-type cards drop the squad row and the
 * competition label. Compact mode drops the spacer, the squad button and the venue, and turns on
 * the sport label in the date. Every callback is nullable, and a null callback makes its tap a
 * no-op rather than hiding the control.
 */
package app.ui.matchschedule2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.model.isValid
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.BorderActionButton
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.CenteredLabel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.CompetitionLabel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.InfoLabelRow
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.MatchDateLabel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.MatchScoreRow
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.PrimaryActionButton
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.model.MatchCardType
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.model.isRankType
import com.lorneza.sdk.core.shared.extension.isNotNullAndNotBlank

/**
 * Body of a match schedule card: squad label, date, score, ticket and squad buttons,
 * competition and venue.
 */
@Composable
fun MatchCardContent(
    cardType: MatchCardType,
    match: MatchUI,
    compact: Boolean,
    onCalendarClick: ((MatchUI) -> Unit)?,
    onTicketClick: ((MatchUI) -> Unit)?,
    onRmSquadClick: ((MatchUI) -> Unit)?,
) {
    Column(
        modifier = Modifier.padding(dimensionResource(id = R.dimen.mc_padding_xxs)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        if (!cardType.isRankType) {
            // The label ends with " · " so the row reads as sport · team category; when
            // categoryNameRes is null, the value keeps a trailing space after the team name.
            InfoLabelRow(
                label = "${stringResource(match.squad.sportNameRes)} · ",
                value = "${stringResource(match.squad.teamNameRes)} ${
                    match.squad.categoryNameRes?.let { stringResource(id = it) } ?: ""
                }",
            )
        }

        // Highlighting follows only isScheduled, and the sport label shows only in compact mode.
        MatchDateLabel(
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.mc_padding_s),
            ),
            time = match.dateTime,
            highlighted = match.isScheduled,
            sport = match.sport,
            showSportLabel = compact,
        )

        // A score tap goes to the calendar callback, not a score handler; with onCalendarClick
        // null the tap does nothing.
        MatchScoreRow(
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.mc_padding_m),
            ),
            ui = match,
            compact = compact,
            onScoreClick = {
                onCalendarClick?.invoke(it)
            },
        )

        // The fixed gap separates the score from the buttons in the full layout only.
        if (!compact) {
            Spacer(Modifier.height(dimensionResource(id = R.dimen.mc_height_38)))
        }

        // Shown in compact mode too, since canBuyTicket is the only thing that gates it.
        if (match.canBuyTicket) {
            PrimaryActionButton(
                modifier = Modifier.padding(
                    bottom = dimensionResource(id = R.dimen.mc_padding_m),
                ),
            ) {
                onTicketClick?.invoke(match)
            }
        }

        // All three must hold: full layout, valid third-party ids and an RM squad; any one false
        // hides the button.
        if (!compact && match.thirdPartyIds.isValid && match.hasRmSquad) {
            BorderActionButton(
                modifier = Modifier.padding(
                    bottom = dimensionResource(id = R.dimen.mc_padding_xxs),
                ),
            ) {
                onRmSquadClick?.invoke(match)
            }
        }

        if (!cardType.isRankType) {
            CompetitionLabel(
                modifier = Modifier.padding(
                    bottom = dimensionResource(id = R.dimen.mc_padding_s),
                ),
                competition = match.competition,
                text = match.stage,
            )
        }

        // Nothing renders when venue is null, when the card is compact, or when the name is null
        // or blank.
        match.venue?.let { venue ->
            if (!compact && venue.name.isNotNullAndNotBlank()) {
                CenteredLabel(
                    text = venue.name,
                )
            }
        }
    }
}
