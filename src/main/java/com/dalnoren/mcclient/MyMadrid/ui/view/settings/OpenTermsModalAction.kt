/*
 * Emits the OpenTermsAndConditions UI event through the view model, then sends the terms modal
 * analytics event.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.analytic.SettingsAnalyticTracker

class OpenTermsModalAction(private val viewModel: SettingsViewModel) {

    suspend fun execute() {
        viewModel.sendUiEvent(SettingsViewUiEvent.OpenTermsAndConditions)
        viewModel.analytics.sendTermModalEvent()
    }
}
