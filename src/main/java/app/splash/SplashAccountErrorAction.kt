/*
 * Builds the splash error handler for a failed account load. It mirrors the success path, but it
 * dispatches an error event and ends by applying the backup config.
 */
package app.splash

import com.dalnoren.mcclient.MyMadrid.shared.extension.finish
import com.dalnoren.mcclient.MyMadrid.ui.events.model.OnSplashErrorEvent
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.DispatchSplashErrorEvent
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModel
import app.util.helpers.MiscUtils
import com.lorneza.sdk.core.domain.Failure
import timber.log.Timber

/**
 * Each failure runs these steps in order, and the state update sets goHome to true through
 * splashStateErrorFlag.
 */
internal fun splashAccountErrorAction(viewModel: SplashViewModel): suspend (Failure) -> Unit = { error ->
    Timber.e(MiscUtils.appendFailure("[SplashViewModel] getAccount: Error when load account ", error))
    viewModel.loadAdditionalData()
    finish(viewModel.initialDataTrace)
    val event = OnSplashErrorEvent(error)
    viewModel.launchOnIO(DispatchSplashErrorEvent(viewModel, event, null))
    viewModel.viewModelState.update(splashStateErrorFlag)
    viewModel.setBackupConfig()
}
