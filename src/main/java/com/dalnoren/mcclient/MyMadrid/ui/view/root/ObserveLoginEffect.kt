/*
 * Each execute call sends the root view model one ObserveLoginEvent intent carrying the activity.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.root

import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity

class ObserveLoginEffect(
    private val viewModel: RootViewModel,
    private val activity: MainActivity
) {
    suspend fun execute() {
        viewModel.sendIntent(RootViewModelIntent.ObserveLoginEvent(activity))
    }
}
