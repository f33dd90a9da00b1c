/*
 * Logs the successful reset, records it in preferences through saveTokenResetLogout, and only then
 * calls onSuccess.
 */
package app.splash

import com.dalnoren.mcclient.MyMadrid.ui.extension.saveTokenResetLogout
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModel
import timber.log.Timber

internal suspend fun SplashViewModel.TokenResetSuccess(
    onSuccess: () -> Unit
) = Timber.d("[SplashViewModel] tokenResetFirstTime: Success token reset").run {
    preferences.saveTokenResetLogout()
    onSuccess()
}
