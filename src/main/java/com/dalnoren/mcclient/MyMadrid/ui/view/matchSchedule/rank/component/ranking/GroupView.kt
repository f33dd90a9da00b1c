/*
 * Adds each ranking group to a lazy list as one header item followed by one row per squad rank.
 * Each row is a ranking cell, optionally followed by a divider. The same sport value is passed to
 * both the headers and the cells.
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
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.LeagueGroup
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.lorneza.sdk.core.ui.component.divider.DefaultDivider
import preview.rank.GroupHeaderItem

fun LazyListScope.groupView(
    groupSorted: List<LeagueGroup>,
    sport: Sport
){
    // The group's position in groupSorted is passed as spacingFlag, so the first header gets 0 and
    // the others count up from there.
    groupSorted.forEachIndexed{index, group ->
        item{GroupHeaderItem(
            spacingFlag = index,
            group = group,
            sport = sport
        ).run { invoke() }}
        val squadsRanks = group.squadsRanks
        itemsIndexed(
            items =  squadsRanks,
            key = { _, item ->
                item.contestantOptaId ?: 0
            }
        ){index, rank ->
            // No divider around rows of Squad.ids or after the last row
            val divider = remember(squadsRanks, index, rank) {
                // Example with three rows where only row 1 is in Squad.ids: row 0 has no divider
                // because the next row is in the set, row 1 has none because it is in the set, and
                // row 2 has none because it is last.
                !(
                    squadsRanks.getOrNull(index + 1)?.contestantOptaId in Squad.ids ||
                            rank.contestantOptaId in Squad.ids ||
                            index == squadsRanks.lastIndex
                )
            }
            // The cell and the divider use the same horizontal padding, so their edges line up.
            RankingCell(
                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.padding_6)),
                teamRank = rank,
                sport = sport
            )
            if(divider){
                DefaultDivider(
                    padding = PaddingValues(horizontal = dimensionResource(id = R.dimen.padding_6))
                )
            }
        }
    }
}
