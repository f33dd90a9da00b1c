/*
 * Wraps a BaseViewModel so that initialize forwards to the view model's own initialize, except
 * when Constants.isRunningTest is set.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.filter

import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.ui.base.BaseViewModel

internal class ViewModelInitializer(private val viewModel: BaseViewModel) {

    // Skips initialization when running under tests.
    suspend fun initialize() {
        if (!Constants.isRunningTest) {
            viewModel.initialize()
        }
    }
}
