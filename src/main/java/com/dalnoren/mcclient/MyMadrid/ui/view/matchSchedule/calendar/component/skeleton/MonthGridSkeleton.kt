/*
 * Draws a month's placeholder day grid: five rows of seven circles, with the last row ending in
 * three smaller ones. The rows and the gaps between them are emitted straight into the caller's
 * layout with no container, so they stack only in a vertical parent such as
 * MatchScheduleSkeleton's Column, and the given modifier is applied to every row.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.skeleton.SkeletonCircle

@Composable
fun MonthGridSkeleton(
    modifier: Modifier = Modifier
) {
    repeat(5) { row ->
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.s_24)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // SpaceBetween places the outer circles against the s_24 padding and spreads the rest
            // evenly.
            repeat(7) { col ->
                //determines which day should be smaller -> Last row's last 3 columns
                if (row == 4) {
                    // Columns 0 to 3 keep the default size; columns 4, 5 and 6 get s_16.
                    if (col <= 3) {
                        SkeletonCircle(
                        )
                    } else {
                        //smaller ones
                        SkeletonCircle(
                            size = dimensionResource(R.dimen.s_16)
                        )
                    }
                } else {
                    SkeletonCircle()
                }
            }
        }
        // Gaps go only between rows: four s_35 spacers for five rows.
        if (row != 4) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.s_35)))
        }
    }
}

@Preview
@Composable
fun MonthGridSkeletonPreview() {
    MonthGridSkeleton()
}
