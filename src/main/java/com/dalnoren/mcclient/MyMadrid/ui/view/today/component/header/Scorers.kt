/*
 * Shows a match's goal scorers in two equal-width, top-aligned columns, fed first by the local
 * list and then by the away list. Scorers skips all layout when both lists are null or empty.
 * Otherwise it hands EqualRow one composable lambda per side, and each lambda calls ScorerNames.
 * ScorerNames maps each Scorer to its scorerGoals text and stacks those lines centered, so a side
 * without scorers leaves its column blank. The two previews render sample data in the dark and
 * light themes.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Scorer
import com.dalnoren.mcclient.MyMadrid.ui.util.PreviewData
import com.dalnoren.mcclient.MyMadrid.ui.component.layout.EqualRow
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.theme.grayScaleMedium

@Composable
fun Scorers(
    modifier: Modifier = Modifier,
    localScorers: List<Scorer>?,
    awayScorers: List<Scorer>?
) {
    // Returning here means not even the padding is laid out. If only one side has scorers, the row
    // still renders: local null and away with two scorers gives an empty first column and two
    // lines in the second.
    if (localScorers.isNullOrEmpty() && awayScorers.isNullOrEmpty()) return

    EqualRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.spacing_m),
                top = 0.dp,
                end = dimensionResource(id = R.dimen.spacing_m),
                bottom = dimensionResource(id = R.dimen.spacing_window)
            ),
        verticalAlignment = Alignment.Top
    ) {
        // EqualRow receives the columns as a list of composables, so this order (local, then away)
        // fixes which column each list fills.
        listOf(
            @Composable { ScorerNames(scorers = localScorers) },
            @Composable { ScorerNames(scorers = awayScorers) },
        )
    }
}

/**
 * The fixed dark background pairs with darkTheme = true below, so the preview canvas matches the
 * dark theme.
 */
@Preview(showBackground = true, backgroundColor = 0xFF14142B)
@Composable
fun ScorersPreviewDarkMode() {
    AppTheme(darkTheme = true) {
        Scorers(localScorers = PreviewData.homeScorers, awayScorers = PreviewData.awayScorers)
    }
}

@Preview(showBackground = true)
@Composable
fun ScorersPreviewLightMode() {
    AppTheme(darkTheme = false) {
        Scorers(localScorers = PreviewData.homeScorers, awayScorers = PreviewData.awayScorers)
    }
}

@Composable
private fun ScorerNames(
    modifier: Modifier = Modifier,
    scorers: List<Scorer>?
) {

    // Keyed on the list instance, so the mapping to scorerGoals runs again only when a different
    // list is passed. A null list maps to null.
    val visibleScorers = remember(scorers) {
        derivedStateOf { scorers?.map { scorer -> scorer.scorerGoals } }
    }

    val visibleScorersList: List<UiText>? =
        visibleScorers.value

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(id = R.dimen.view_spacing_xxs),
            Alignment.Top
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null or empty list emits no Text, leaving an empty column that still takes the full
        // width given to it.
        visibleScorersList?.forEach { scorer ->
            Text(
                text = scorer.asString(),
                color = grayScaleMedium,
                textAlign = TextAlign.Center,
                style = CibelesTheme.typography.textXSSmall
            )
        }
    }
}
