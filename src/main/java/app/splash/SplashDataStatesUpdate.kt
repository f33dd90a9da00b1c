/*
 * Builds a state reducer that swaps in new data states.
 */
package app.splash

import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModelState
import com.lorneza.sdk.core.ui.model.ViewModelDataStates

/**
 * copy keeps every other field unchanged.
 */
internal fun splashDataStatesUpdate(
    dataStates: ViewModelDataStates
): suspend (SplashViewModelState) -> SplashViewModelState = {
    it.copy(
        dataStates = dataStates
    )
}
