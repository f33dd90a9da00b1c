/*
 * Composes the root screen content: it reports the given padding to a callback, then places the
 * navigation graph inside that padding and turns graph callbacks into view-model intents.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.root

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.dalnoren.mcclient.MyMadrid.ui.navigation.flow.RootNavGraph

class RootContent(
    private val contentPaddingAction: (PaddingValues) -> Unit,
    private val navController: NavHostController,
    private val viewModel: RootViewModel
) {
    /**
     * The operator invoke lets an instance be called like a composable that takes the padding
     * values.
     */
    @Composable
    operator fun invoke(values: PaddingValues) {
        // Runs on each recomposition, so the same padding may be reported more than once.
        contentPaddingAction(values)
        // Bottom bar taps and performance tracks from the graph both go to viewModel.sendIntent.
        RootNavGraph(
            Modifier.padding(values),
            navController,
            { dest -> viewModel.sendIntent(RootViewModelIntent.OnBottomNavClicked(dest)) },
            { view, data -> viewModel.sendIntent(RootViewModelIntent.PerformanceTrack(view, data)) }
        )
    }
}
