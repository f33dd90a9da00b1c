package com.dalnoren.mcclient.MyMadrid.ui.view.maintenance

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * Unregisters the install state listener from the update manager when the lock view leaves the
 * composition.
 */
class LockViewDisposable(
    private val appUpdateManager: AppUpdateManager,
    private val installStateUpdatedListener: InstallStateUpdatedListener,
) : DisposableEffectResult {
    override fun dispose() {
        appUpdateManager.unregisterListener(installStateUpdatedListener)
    }
}
