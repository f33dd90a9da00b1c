/*
 * Builds the centered header text for match info. HeaderSquad reads the squad's sport, team and
 * optional category strings from resources and joins them into one line. HeaderSquadVenue places
 * that line in a centered column, adds a second line joining stage and venue, and ends with a
 * fixed spacer. The column puts a gap of margin_xSmall between all of its children.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.theme.grayScaleMedium

@Composable
fun HeaderSquad(
    modifier: Modifier = Modifier,
    squad: Squad
) {
    // categoryNameRes may be null, and then the category part is an empty string. The space before
    // it is still added, so sport "A" and team "B" with no category give "A · B ".
    val categoryName = squad.categoryNameRes?.let { stringResource(it) } ?: ""
    val segmentedText = stringResource(squad.sportNameRes) + " \u00B7 " + stringResource(squad.teamNameRes) +
            " " + categoryName

    Text(
        modifier = modifier,
        text = segmentedText,
        color = grayScaleMedium,
        textAlign = TextAlign.Center,
        style = CibelesTheme.typography.textXSmall
    )
}

@Composable
fun HeaderSquadVenue(
    modifier: Modifier = Modifier,
    venue: UiText,
    squad: Squad,
    stage: UiText
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.margin_base)),
        verticalArrangement = Arrangement.spacedBy(
            space = dimensionResource(R.dimen.margin_xSmall),
            alignment = Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Keyed on stage and venue, so the combined UiText is rebuilt only when one of them
        // changes. The list puts stage first, and the middle-dot separator is passed with it;
        // asString below resolves it during composition.
        val segmentedText = remember(stage, venue) {
            UiText.Multiple(
                listOf(stage, venue), " \u00B7 "
            )
        }
        HeaderSquad(squad = squad)
        Text(
            text = segmentedText.asString(),
            color = grayScaleMedium,
            textAlign = TextAlign.Center,
            style = CibelesTheme.typography.textXSmall
        )

        // The spacer adds margin_smallPlus below the stage and venue line. spacedBy also counts it
        // as a child, so the margin_xSmall gap comes before it as well.
        Spacer(
            modifier = Modifier.height(
                dimensionResource(R.dimen.margin_smallPlus)
            )
        )
    }
}
