/*
 * Draws the header row of a ranking table: a team column caption that takes whatever width is
 * left, followed by fixed-width, centred statistic captions chosen by sport. RankingHeader hands
 * its sport to StatisticsRow. StatisticsRow walks the matching statistic enum in declaration order
 * and emits one StatisticLabel per entry. StatisticLabel sizes itself from the same sport, so
 * every caption in one header shares a width. The preview renders a football header with the
 * caption "X" inside AppTheme.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.isFootball
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.model.StatisticBasketball
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.model.StatisticFootball
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * A non-null text replaces the default team caption and is uppercased, so "grupo a" shows as
 * "GRUPO A". When text is null, the localized team-column string is shown unchanged. Top padding
 * is zero, so the row sits flush against whatever is above it.
 */
@Composable
fun RankingHeader(
    modifier: Modifier = Modifier,
    text: String? = null,
    sport: Sport,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.spacer_16dp),
                top = 0.dp,
                end = dimensionResource(R.dimen.spacer_12dp),
                bottom = dimensionResource(R.dimen.spacer_14dp)
            )
    ) {
        // weight(1f) lets this caption absorb all width left after the statistic captions, which
        // pushes them to the row's end. Kotlin's uppercase() is locale-independent.
        Text(
            modifier = Modifier.weight(1f),
            text = text?.uppercase() ?: stringResource(R.string.rank_ranking_table_column_team),
            color = CibelesTheme.colors.body,
            style = CibelesTheme.typography.boldXSSmall
        )
        StatisticsRow(sport = sport)
    }
}

@Composable
@Preview
fun RankingHeaderPreview() {
    AppTheme(
    ) {
        RankingHeader(
            Modifier,
            "X",
            sport = Sport.FOOTBALL
        )
    }
}

@Composable
fun StatisticsRow(
    modifier: Modifier = Modifier,
    sport: Sport
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start
    ) {

        // Header column order follows enum declaration order, so reordering entries in
        // StatisticFootball or StatisticBasketball reorders the captions.
        when (sport) {
            Sport.FOOTBALL -> {
                StatisticFootball.values().forEach { statsList ->
                    StatisticLabel(textId = statsList.textId, sport = sport)
                }
            }

            Sport.BASKETBALL -> {
                StatisticBasketball.values().forEach { statsList ->
                    StatisticLabel(textId = statsList.textId, sport = sport)
                }
            }

        }
    }
}

@Composable
fun StatisticLabel(
    modifier: Modifier = Modifier,
    @StringRes textId: Int,
    sport: Sport
) {
    // Football captions are 29dp wide and all others 38dp. For example, three basketball captions
    // take 114dp, and the team caption gets the remainder.
    Text(
        modifier = modifier.width(if (sport.isFootball()) 29.dp else 38.dp),
        text = stringResource(textId),
        color = CibelesTheme.colors.body,
        textAlign = TextAlign.Center,
        style = CibelesTheme.typography.boldXSSmall
    )
}
