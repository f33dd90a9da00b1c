/*
 * Adds one schedule card per match to a lazy list, keyed by the match id. Tapping a card passes
 * the match's groupKey to onClick, with no ripple. The three per-match callbacks go straight to
 * MatchScheduleCard as its squad, calendar and ticket handlers.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.dimensionResource
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.MatchScheduleCard
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.model.MatchCardType

/**
 * onClick receives the match's groupKey, not the match itself. When onClick is null, every card is
 * built as not clickable.
 */
fun LazyListScope.koMatchesView(
    matches: List<MatchUI>,
    onClick: ((String) -> Unit)? = null,
    matchCardType: MatchCardType,
    onMatchAction: ((MatchUI) -> Unit)?,
    onMatchDetail: ((MatchUI) -> Unit)?,
    onMatchInfo: ((MatchUI) -> Unit)?
) {
    // Item keys are match ids, so ids must be unique within the list, because Compose rejects
    // duplicate keys in one lazy list.
    items(
        matches.size,
        key = { matches[it].id },
        contentType = { null }
    ) {
        val match = matches[it]
        // The unnamed boolean argument tells the card whether a click handler exists.
        MatchScheduleCard(
            Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.padding_medium),
                    end = dimensionResource(id = R.dimen.padding_medium),
                    bottom = dimensionResource(id = R.dimen.padding_xsmall)
                )
                // Click without ripple indication
                .composed {
                    // Inside composed, remember gives each card its own interaction source. A
                    // match with a null groupKey still takes the tap, but nothing is reported.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = onClick != null,
                        onClick = {
                            match.groupKey?.let { onClick?.invoke(it) }
                        }
                    )
                },
            match = match,
            matchCardType = matchCardType,
            onClick != null,
            onRmSquadClick = onMatchAction,
            onCalendarClick = onMatchDetail,
            onTicketClick = onMatchInfo
        )
    }
}
