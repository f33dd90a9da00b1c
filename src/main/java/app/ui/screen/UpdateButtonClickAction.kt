/*
 * Handles an update-button click. When isDistributedInAppGallery is true it only runs the click
 * callback. Otherwise it disables the button, requests update info and starts an immediate update
 * through the launcher. Every path re-enables the button: cancellation, failure (through
 * UpdateFailureListener, which also runs the failure callback) and any exception thrown while
 * registering.
 */
package app.ui.screen

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.AppUpdateManager
import com.dalnoren.mcclient.MyMadrid.ui.util.isDistributedInAppGallery

/**
 * Handles a click on the update button.
 */
internal class UpdateButtonClickAction(
    private val onUpdateButtonClickState: State<() -> Unit>,
    private val appUpdateManager: AppUpdateManager,
    private val updateButtonEnable: MutableState<Boolean>,
    private val updateLauncher: ManagedActivityResultLauncher<*, *>,
    private val onFailedUpdateState: State<() -> Unit>
) : () -> Unit {

    override fun invoke() {
        if (isDistributedInAppGallery) {
            this.onUpdateButtonClickState.value.invoke()
        } else {
            try {
                // The button is disabled first, so it stays off while the info request is pending.
                this.updateButtonEnable.value = false
                val appUpdateInfo = this.appUpdateManager.getAppUpdateInfo()
                appUpdateInfo.addOnSuccessListener { info ->
                    // Immediate update (type 1); the button is enabled again once the flow is asked for.
                    @Suppress("UNCHECKED_CAST")
                    this.appUpdateManager.startUpdateFlowForResult(info, this.updateLauncher as ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>, AppUpdateOptions.newBuilder(1).build())
                    this.updateButtonEnable.value = true
                }
                appUpdateInfo.addOnCanceledListener { this.updateButtonEnable.value = true }
                appUpdateInfo.addOnFailureListener(UpdateFailureListener(this.onFailedUpdateState, this.updateButtonEnable))
            } catch (e: Exception) {
                this.updateButtonEnable.value = true
                this.onUpdateButtonClickState.value.invoke()
            }
        }
    }
}
