/*
 * Logs the failure, then applies the backup configuration before calling onFailure, which is the
 * order used on the guest-login error path.
 */
package app.splash

import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModel
import com.lorneza.sdk.core.domain.Failure
import timber.log.Timber

internal suspend fun SplashViewModel.TokenResetFailure(
    failure: Failure,
    onFailure: () -> Unit
) = Timber.e(
    "[SplashViewModel] tokenResetFirstTime: Error when resetting token $failure"
).run {
    setBackupConfig()
    onFailure()
}
