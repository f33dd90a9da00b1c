/*
 * Calls the view model's initialize when invoked, skipping it whenever Constants.isRunningTest is
 * true.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank

import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.ui.base.BaseViewModel

class RankViewModelInitializer(private val viewModel: BaseViewModel) {

    suspend fun invoke() {
        if (!Constants.isRunningTest) {
            viewModel.initialize()
        }
    }
}
