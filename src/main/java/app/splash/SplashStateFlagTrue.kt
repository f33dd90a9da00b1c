package app.splash

import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModelState

// Sets the lock screen flag and keeps the other values of the state.
internal val splashStateFlagTrue: suspend (SplashViewModelState) -> SplashViewModelState = {
    it.copy(
        goLockScreen = true
    )
}
