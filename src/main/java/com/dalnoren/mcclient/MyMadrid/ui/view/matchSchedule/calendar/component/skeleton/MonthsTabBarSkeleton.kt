/*
 * Draws the placeholder for the month tabs: seven lines of the caller's width and height in a row,
 * starting s_28 from the left and spaced s_28 apart.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.skeleton.SkeletonLine

@Composable
fun MonthsTabBarSkeleton(
    modifier: Modifier = Modifier,
    width: Dp,
    height: Dp,
) {
    // The row fills the width, but with spacedBy and start padding the lines sit left-aligned
    // rather than spread out.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.s_28),
            ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.s_28)),
        verticalAlignment = Alignment.Top
    ) {
        repeat(7) {
            SkeletonLine(
                width = width,
                height = height
            )
        }
    }
}

@Preview
@Composable
fun MonthsTabBarSkeletonPreview() {
    // The preview passes a fixed 67 by 13 dp instead of the w_68 and h_11 dimensions that
    // MatchScheduleSkeleton uses.
    MonthsTabBarSkeleton(width = 67.dp, height = 13.dp)
}
