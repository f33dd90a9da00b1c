/*
 * Builds the full loading screen of the match schedule inside one SkeletonContainer by stacking,
 * top to bottom, the month tab lines, the day grid and the match card pager. Fixed vertical gaps
 * separate them: s_32 above the tabs, s_32 before the grid, s_40 before the pager and s_30 at the
 * bottom.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.skeleton

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.skeleton.SkeletonContainer
import com.lorneza.sdk.core.ui.theme.AppTheme

@Composable
fun MatchScheduleSkeleton(modifier: Modifier = Modifier) {
    // The caller's modifier goes only to the container; the inner Column starts from a fresh
    // Modifier so sizes or padding are not applied twice.
    SkeletonContainer(modifier = modifier) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.s_32)))
            // Month switcher skeleton line
            MonthsTabBarSkeleton(
                width = dimensionResource(R.dimen.w_68),
                height = dimensionResource(R.dimen.h_11)
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.s_32)))

            //month

            MonthGridSkeleton()
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.s_40)))
            //matches skeleton cards
            CalendarMatchesSkeleton()
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.s_30)))
        }
    }
}

/**
 * Wrapped in AppTheme so the preview renders under the app theme.
 */
@Preview
@Composable
fun MatchScheduleSkeletonPreview() {
    AppTheme {
        MatchScheduleSkeleton()
    }
}
