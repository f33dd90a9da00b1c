package app.splash

import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.VIEW_NAME
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataState

// Marks the splash data as loading and stores the resulting data states.
internal fun splashDataLoadingState(
    viewModel: SplashViewModel
): suspend (SplashViewModelState) -> SplashViewModelState = { state ->
    val dataStates = viewModel.setDataState(
        VIEW_NAME,
        ViewModelDataState.Single(
            VIEW_NAME,
            LoadState.Loading(false)
        )
    )
    state.copy(
        dataStates = dataStates
    )
}
