/*
 * Handles a failed update-info request. It logs the exception, re-enables the update button, then
 * runs the failure callback read from its State at failure time.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

internal class UpdateFailureListener(
    private val onFailedUpdateState: State<() -> Unit>,
    private val updateButtonEnable: MutableState<Boolean>
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        Timber.e("App update failed with exception $e")
        this.updateButtonEnable.value = true
        this.onFailedUpdateState.value.invoke()
    }
}
