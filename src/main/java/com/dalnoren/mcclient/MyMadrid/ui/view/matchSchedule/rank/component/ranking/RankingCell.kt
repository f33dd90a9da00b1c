/*
 * Draws one row of a competition standings table. RankingCell picks the stat columns for the sport
 * once per SquadRank and tints the row when the contestant id is in Squad.ids. It then lays out
 * RankingCellRow on the left and RankingStatLabels on the right. RankingCellRow shows a coloured
 * status bar, the rank, the badge and the name, and RankingStatLabels prints each stat in a
 * fixed-width centred column. Football and other sports differ in the columns, the column width,
 * the name shown and the highlighted column.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.SquadRank
import com.dalnoren.mcclient.MyMadrid.shared.extension.getBadgeFromSport
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.shared.model.isBasket
import com.dalnoren.mcclient.MyMadrid.shared.model.isFootball
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankStatus
import com.dalnoren.mcclient.MyMadrid.ui.component.badge.getBadgePlaceholder
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * Narrow rounded bar coloured by the rank status. A null status still draws a bar of the same
 * size, only transparent, so the rank text lines up in every row.
 */
@Composable
fun CompetitionBar(status: RankStatus?) {
    Box(
        modifier = Modifier
            .height(dimensionResource(2131166299))
            .width(dimensionResource(R.dimen.spaceS))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.spaceS)))
            .background(status?.color ?: Color.Transparent)
    )
}

@Composable
fun RankingCell(
    modifier: Modifier = Modifier,
    teamRank: SquadRank,
    sport: Sport
) {
    val isFootball = sport.isFootball()
    // Rebuilt only when teamRank changes. Football gives six columns ending in points. Any other
    // sport gives four, where the second joins wins and losses, so 12 won and 3 lost shows "12/3".
    val statValues = remember(teamRank) {
        if(isFootball){
            listOf(
                teamRank.matchesPlayed, teamRank.matchesWon, teamRank.matchesDrawn, teamRank.matchesLost, teamRank.goalDifference, teamRank.points
            )
        } else {
            listOf(
                teamRank.matchesPlayed, "${teamRank.matchesWon}/${teamRank.matchesLost}", teamRank.goalsFor, teamRank.goalsAgainst
            )
        }
    }
    // True when this contestant's id is in Squad.ids. The row then gets the theme background, and
    // RankingCellRow gives the name the title colour.
    val isMains = remember(teamRank.contestantOptaId) {
        Squad.ids.contains(teamRank.contestantOptaId)
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(2131165347)))
            .background(if (isMains) CibelesTheme.colors.bg else Color.Transparent)
            .padding(vertical = dimensionResource(2131166248)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // RankingCellRow takes weight 1, so it fills whatever width the fixed stat columns leave:
        // 6 × 29dp = 174dp for football, 4 × 38dp = 152dp otherwise.
        RankingCellRow(rank = teamRank, sport = sport)
        RankingStatLabels(statValues = statValues, sport)
    }
}

@Preview()
@Composable
fun RankingCellPreview() {
    AppTheme {
    }
}

@Composable
private fun RowScope.RankingCellRow(
    rank: SquadRank,
    sport: Sport
) {
    // Same membership check as in RankingCell, repeated because this composable only receives the
    // rank. Here it picks the colour of the name.
    val isMains = remember(rank.contestantOptaId) {
        Squad.ids.contains(rank.contestantOptaId)
    }
    Row(
        modifier = Modifier
            .weight(1F),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One placeholder serves for loading, a failed load and a null badge model, so the badge
        // slot shows it instead of staying empty in those cases.
        val placeHolder = getBadgePlaceholder()
        // The bar sits first so the status colour marks the left edge of the row.
        CompetitionBar(status = rank.rankStatus)
        Spacer(modifier = Modifier.width(dimensionResource(2131166247)))
        Text(
            text = rank.rank,
            modifier = Modifier.width(dimensionResource(R.dimen.spaceXXL)),
            color = CibelesTheme.colors.body,
            textAlign = TextAlign.Center,
            style = CibelesTheme.typography.boldSmall
        )
        Spacer(modifier = Modifier.width(dimensionResource(2131166246)))
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(rank.contestantOptaId.getBadgeFromSport(sport))
                .crossfade(true)
                .placeholder(placeHolder)
                .error(placeHolder)
                .fallback(placeHolder)
                .build(),
            contentDescription = "Squad badge",
            modifier = Modifier.size(dimensionResource(R.dimen.badgeS)),
        )
        Spacer(modifier = Modifier.width(dimensionResource(2131166247)))
        // Football shows the short name and other sports the full name. A long name wraps to two
        // lines and is then cut with an ellipsis.
        val name = if(sport.isFootball()) rank.contestantShortName else rank.contestantName
        Text(
            text = name,
            color = if(isMains) CibelesTheme.colors.title else CibelesTheme.colors.body,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = CibelesTheme.typography.textSmall
        )
    }
}

@Composable
private fun RankingStatLabels(statValues: List<String>, sport: Sport) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The index picks the highlighted column. With six football columns, index 5, the points,
        // is highlighted. With four basketball columns, size − 3 = 1, the won/lost column. A sport
        // that is neither football nor basketball gets no highlighted column.
        statValues.forEachIndexed { index, text ->
            Text(
                text = text,
                modifier = Modifier.width(if(sport.isFootball()) 29.dp else 38.dp),
                // Highlights the last column for football and the third-from-last one for basketball
                color = if(sport.isFootball() && index == statValues.lastIndex || sport.isBasket() && index == statValues.size - 3) CibelesTheme.colors.title else CibelesTheme.colors.label,
                textAlign = TextAlign.Center,
                style = CibelesTheme.typography.textXSmall
            )
        }
    }
}
