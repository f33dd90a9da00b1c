/*
 * Adds a standings section to a lazy list: first a header item built from the stage and sport,
 * then one RankingCell per ranked squad. A divider follows a row unless that row or the next one
 * belongs to Squad.ids, or the row is the last one.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.SquadRank
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.lorneza.sdk.core.ui.component.divider.DefaultDivider
import kotlinx.collections.immutable.ImmutableList
import preview.rank.TitleHeaderItem

fun LazyListScope.leagueView(stage: String?, sport: Sport, rankSquads: ImmutableList<SquadRank>) {
    item {
        // The header is built as an object, then composed by invoking it.
        TitleHeaderItem(stage, sport).run { invoke() }
    }
    // The key is contestantOptaId joined with the rank's string form. Two rows with the same id
    // but different fields therefore still get distinct keys.
    itemsIndexed(
        rankSquads,
        key = { index, rank -> rank.contestantOptaId + rank }
    ) { index, rank ->
        // No divider next to a followed squad or after the last row
        val showDivider = remember(
            rankSquads,
            index,
            rank
        ) {
            // Example with rows A, B, C, D where only B is in Squad.ids: A gets no divider because
            // B follows, B gets none itself, C shows one, and D gets none as the last row.
            !(rankSquads.getOrNull(index + 1)?.contestantOptaId in Squad.ids ||
                    Squad.ids.contains(rank.contestantOptaId) ||
                    index == rankSquads.lastIndex)
        }

        RankingCell(
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.padding_medium)),
            teamRank = rank,
            sport = sport
        )

        if (showDivider) {
            DefaultDivider(padding = PaddingValues(horizontal = dimensionResource(id = R.dimen.padding_medium)))
        }

    }
}
