package app.splash

import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModelState

// Sets the home flag and keeps the other values of the state.
internal val splashStateFlagFalse: suspend (SplashViewModelState) -> SplashViewModelState = {
    it.copy(
        goHome = true
    )
}
