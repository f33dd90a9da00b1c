/*
 * Loads data when checkLockScreen is false, otherwise applies the backup configuration.
 */
package app.splash

import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModel

internal suspend fun SplashViewModel.LockScreenCheck() {
    if (!checkLockScreen()) getData()
    else setBackupConfig()
}
