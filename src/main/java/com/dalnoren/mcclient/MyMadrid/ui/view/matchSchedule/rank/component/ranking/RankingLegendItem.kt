/*
 * Renders one legend entry for a ranking status: a coloured circular dot, a small gap, then the
 * status's localized label, all in one vertically centred row. RankingLegendItem takes both the
 * dot colour and the label resource from the RankStatus it receives, so that value alone decides
 * how the entry looks. LegendColorDot draws the dot by clipping a sized Box to a circle and then
 * filling it. The preview shows the CHAMPIONS_LEAGUE entry inside AppTheme.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankStatus
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun RankingLegendItem(
    modifier: Modifier = Modifier,
    target: RankStatus
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        LegendColorDot(target.color)
        // This fixed gap is the only separation between dot and label; removing it makes them
        // touch.
        Spacer(Modifier.width(dimensionResource(R.dimen.spacer_2dp)))
        Text(
            modifier = Modifier,
            text = stringResource(target.text),
            color = CibelesTheme.colors.body,
            textAlign = TextAlign.Center,
            style = CibelesTheme.typography.textXSSmall
        )
    }
}

@Composable
@Preview
fun RankingLegendItemPreview() {
    AppTheme(

    ) {
        RankingLegendItem(
            Modifier,
            RankStatus.CHAMPIONS_LEAGUE
        )
    }
}

@Composable
fun LegendColorDot(
    color: Color
) {
    // clip comes before background so the fill is drawn inside the circle; with the order swapped,
    // the colour would fill the full square box.
    Box(
        modifier = Modifier
            // dot diameter dimension resource
            .size(dimensionResource(2131165314))
            .clip(CircleShape)
            .background(color)
    )
}
