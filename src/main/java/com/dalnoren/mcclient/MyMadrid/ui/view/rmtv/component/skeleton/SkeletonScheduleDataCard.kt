/*
 * Draws one placeholder schedule row: a shimmer line for the time on the left, two stacked lines
 * beside it, and an optional divider underneath. The dark flag drives the defaults. It picks the
 * background, hides the divider unless showDivider is passed, and swaps in dark line colors. In
 * light mode the code passes null for both line colors.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.skeleton.SkeletonLine
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.TabRowDefaults
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.theme.grayScaleBody
import com.lorneza.sdk.core.ui.theme.grayScaleOffBlack
import com.lorneza.sdk.core.ui.theme.shimmerAlternate

/**
 * Default values are evaluated in order, so showDivider and backgroundColor read the caller's dark
 * argument. Passing only dark = true gives an off-black row with no divider, and either of those
 * two parameters can still be passed to override it.
 */
@Composable
fun SkeletonScheduleDataCard(
    modifier: Modifier = Modifier,
    dark: Boolean = false,
    showDivider: Boolean = !dark,
    backgroundColor: Color = if (dark) grayScaleOffBlack else CibelesTheme.colors.primaryWhite,
    lineHeight: Dp = dimensionResource(id = R.dimen.shimmer_line_height_1),
) {
    // Keyed on dark, so each color is chosen again only when dark changes; both stay null when
    // dark is false.
    val skeletonPrimaryColor = remember(dark) {
        if (dark) grayScaleBody else null
    }
    val skeletonShimmerColor = remember(dark) {
        if (dark) shimmerAlternate else null
    }
    // The height comes from a fixed dimension resource, so the padding and the stacked lines must
    // fit within it rather than setting the row's size.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.schedule_skeleton_row_height))
            .background(backgroundColor)
            .padding(dimensionResource(id = R.dimen.medium_standard_padding)),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        SkeletonLine(
            width = dimensionResource(id = R.dimen.schedule_time_width),
            height = lineHeight,
            backgroundColor = skeletonPrimaryColor,
            highlightColor = skeletonShimmerColor,
        )
        // Horizontal gap between the time line and the column of two lines.
        Spacer(Modifier.width(dimensionResource(id = R.dimen.small_standard_padding)))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SkeletonLine(width = dimensionResource(id = R.dimen.schedule_skeleton_line_width_1),
                height = lineHeight,
                backgroundColor = skeletonPrimaryColor,
                highlightColor = skeletonShimmerColor)
            Spacer(Modifier.height(dimensionResource(id = R.dimen.schedule_match_team_line_space)))
            SkeletonLine(width = dimensionResource(id = R.dimen.schedule_skeleton_line_width_2),
                height = lineHeight,
                backgroundColor = skeletonPrimaryColor,
                highlightColor = skeletonShimmerColor)
        }
    }
    // The divider is emitted after the Row, not inside it, so it lands in whatever layout the
    // caller places this card in. It is inset horizontally by the same padding as the row
    // contents.
    if (showDivider) {
        TabRowDefaults.Divider(
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.medium_standard_padding),
                vertical = 0.dp
            ),
            color = CibelesTheme.colors.input,
        )
    }
}

@Preview
@Composable
fun SkeletonScheduleDataCardPreview() {
    AppTheme {
        SkeletonScheduleDataCard()
    }
}
