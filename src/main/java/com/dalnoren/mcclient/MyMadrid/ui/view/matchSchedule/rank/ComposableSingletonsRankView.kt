package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank

import androidx.compose.runtime.Composable

/**
 * INTERNAL compiler group used for composable classes singletons instances
 */
@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsRankView {

    // Start of group to hold Composable lambda instances

    internal val `lambda-1`: @Composable () -> Unit = {
        RankViewContentPreview()
    }

    /**
     * Held as a property so every use shares one lambda instance instead of creating a new one.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        RankViewPreview()
    }

    // End of group to hold Composable lambda instances
}
