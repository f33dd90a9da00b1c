/*
 * Draws a match header's penalty shootout area. Nothing is drawn unless the status is penalties or
 * finished. During a shootout, or after a finished match where both sides have a kick timeline, it
 * shows a bordered box with one row of icons per side. A finished match without both timelines
 * falls back to a one-line score text, shown only when both penalty scores are present. PenaltyRow
 * wraps a side's kicks into rows of at most five, and PenaltyIcon chooses and crossfades each
 * kick's icon.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Contestant
import com.dalnoren.mcclient.MyMadrid.domain.model.match.ScoresPenaltiesItem
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.isFinished
import com.dalnoren.mcclient.MyMadrid.shared.model.isPenalties
import com.dalnoren.mcclient.MyMadrid.ui.component.layout.EqualRow
import com.lorneza.sdk.core.shared.extension.isNotNullAndNotBlank
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.theme.grayScaleMedium
import com.lorneza.sdk.core.ui.theme.primaryWhite

/**
 * Caps the icons on each FlowRow line, so a sixth kick wraps onto a second line.
 */
const val MAX_PENALTIES_PER_ROW = 5

@Composable
fun Penalties(
    modifier: Modifier = Modifier, status: MatchStatus?, contestant: Contestant?,
    opponent: Contestant?
) {
    // Any other status leaves this composable empty.
    if (status.isPenalties() || status.isFinished()) {
        // While penalties are in progress the box is shown even with empty timelines. After the
        // match, both timelines must be non-empty, or the text branch is used instead.
        if (status.isPenalties() || (!contestant?.scoresPenaltiesTimeline.isNullOrEmpty() && !opponent?.scoresPenaltiesTimeline.isNullOrEmpty())) {
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.margin_extra_large),
                        end = dimensionResource(R.dimen.margin_extra_large),
                        bottom = dimensionResource(R.dimen.margin_small)
                    )
                    .border(
                        width = dimensionResource(R.dimen.border_thin),
                        color = primaryWhite.copy(alpha = 0.2f),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.spacing_large))
                    )
            ) {
                // Contestant comes first and opponent second. A null side is dropped by
                // listOfNotNull, so EqualRow then receives only one slot.
                EqualRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = dimensionResource(R.dimen.margin_small)),
                ) {
                    // Each side is wrapped in a composable lambda so EqualRow decides where the
                    // rows are placed.
                    listOfNotNull(
                        contestant?.let { side -> @Composable { PenaltyRow(list = side.scoresPenaltiesTimeline) } },
                        opponent?.let { side -> @Composable { PenaltyRow(list = side.scoresPenaltiesTimeline) } },
                    )
                }
            }
        } else {
            // Reached only for finished matches where either timeline is null or empty. If either
            // penalty score is null or blank, nothing is drawn.
            if (status.isFinished()
                && contestant?.scoresPenalties.isNotNullAndNotBlank() && opponent?.scoresPenalties.isNotNullAndNotBlank()
            ) {
                // For example, scores "4" and "3" give "(4 - 3) " followed by the localized
                // penalties abbreviation.
                val finalScore =
                    "(${contestant?.scoresPenalties ?: 0} - ${opponent?.scoresPenalties ?: 0}) ${stringResource(id = R.string.match_card_result_today_penalties_abbreviation)}"
                Text(
                    text = finalScore,
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(bottom = dimensionResource(R.dimen.margin_small)),
                    color = grayScaleMedium,
                    textAlign = TextAlign.Center,
                    style = CibelesTheme.typography.textXSmall
                )
            }
        }
    }
}

@Composable
@Preview(backgroundColor = 0xFF14142B, showBackground = true)
fun PenaltiesPreviewDarkMode() {
    // Applies the dark theme with no content inside, so this preview renders only the background.
    AppTheme(darkTheme = true) {
    }
}

@Preview(showBackground = true)
@Composable
fun PenaltiesPreviewLightMode() {
    // Light-theme counterpart of the dark preview, also with empty content.
    AppTheme(darkTheme = false) {
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PenaltyRow(modifier: Modifier = Modifier, list: List<ScoresPenaltiesItem>?) {
    // Keyed on the list instance, so a new timeline list recomputes the value. A null list becomes
    // empty, leaving the FlowRow without children.
    val visible by remember(list) {
        derivedStateOf {
            list.orEmpty()
        }
    }
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_medium)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_grid)),
        maxItemsInEachRow = MAX_PENALTIES_PER_ROW,
    ) {
        // Draws one icon per kick, in timeline order.
        visible.forEach { PenaltyIcon(scored = it.isScored) }
    }
}

@Composable
fun PenaltyIcon(modifier: Modifier = Modifier, scored: Boolean? = null) {
    // A true value maps to scored, false to failed, and null to pending. The choice is kept until
    // scored changes.
    val icon = remember(scored) {
        when (scored) {
            true -> R.drawable.ic_penalties_scored
            false -> R.drawable.ic_penalties_failed
            else -> R.drawable.ic_penalties_pending
        }
    }
    // Fades between drawables when the id changes, for example when a pending kick becomes scored.
    Crossfade(icon, label = "penaltiesFade") {
        Icon(painter = painterResource(it), contentDescription = "", modifier = modifier)
    }
}
