/*
 * Forwards each data states value into the splash view model state.
 */
package app.splash

import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModel
import com.lorneza.sdk.core.ui.model.ViewModelDataStates

/**
 * The update goes through splashDataStatesUpdate, so other fields keep their values.
 */
internal fun splashDataStatesCollector(viewModel: SplashViewModel): suspend (ViewModelDataStates) -> Unit = { dataStates ->
    viewModel.viewModelState.update(splashDataStatesUpdate(dataStates))
}
