/*
 * Listens to in-app update install progress from Play, logging every state. Once the download has
 * finished, it asks the update manager to complete the install.
 */
package app.ui.screen

import androidx.compose.runtime.State
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import timber.log.Timber

internal class InstallStateListener(
    private val appUpdateManagerState: State<AppUpdateManager>,
    private val onFailedUpdateState: State<() -> Unit>
) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        Timber.d("Update state $state")
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // The manager and failure callback are read from their State at event time, so the
            // latest values are used. A failed completion runs the failure callback.
            val task = this.appUpdateManagerState.value.completeUpdate()
            task.addOnSuccessListener { Timber.d("Update completed") }
            task.addOnFailureListener { this.onFailedUpdateState.value.invoke() }
        }
    }
}
