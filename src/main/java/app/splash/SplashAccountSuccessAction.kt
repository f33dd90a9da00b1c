/*
 * Builds the splash handler for a successful account load, which runs its steps in order after the
 * fetch.
 */
package app.splash

import com.dalnoren.mcclient.MyMadrid.shared.extension.finish
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModel
import timber.log.Timber

/**
 * The final update uses splashStateFlagFalse, which sets goHome to true.
 */
internal fun splashAccountSuccessAction(viewModel: SplashViewModel): suspend () -> Unit = {
    Timber.d("[SplashViewModel] getAccount: Success")

    viewModel.loadAdditionalData()
    viewModel.initialDataTrace.finish()
    viewModel.sendSplashEvent()
    viewModel.viewModelState.update(splashStateFlagFalse)
}
