/*
 * Reads the token-reset-logout flag and logs it. If the flag is set, this calls onComplete
 * directly; otherwise it logs in as guest and finishes through TokenResetSuccess or
 * TokenResetFailure, and both of those call onComplete.
 */
package app.splash

import com.dalnoren.mcclient.MyMadrid.ui.extension.isTokenResetLogout
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModel
import timber.log.Timber

internal suspend fun SplashViewModel.TokenResetFirstTime(
    onComplete: () -> Unit
) = preferences.isTokenResetLogout().also {
    Timber.d("[SplashViewModel] tokenResetFirstTime: isTokenReset -> $it")
}.run {
    if (this) onComplete() else {
        accountUtils.loginAsGuest({
            TokenResetSuccess { onComplete() }
        }, {
            TokenResetFailure(it) { onComplete() }
        })
    }
}
