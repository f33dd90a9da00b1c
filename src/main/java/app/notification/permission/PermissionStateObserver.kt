package app.notification.permission

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes changes to the permission status.
 *
 * Uses [snapshotFlow] to react to Compose snapshot state (Compose state inside the [PermissionState])
 * and [collectLatest] to ensure only the latest status is handled if multiple updates occur quickly.
 */
@OptIn(ExperimentalPermissionsApi::class)
class PermissionStateObserver(
    private val permissionState: PermissionState,
    private val dialogState: State<() -> Unit>
) {
    suspend fun run() {
        // snapshotFlow emits the current status first and then only on change, so a permission
        // that is already granted fires the callback at once.
        snapshotFlow { permissionState.status }
            .collectLatest(
                PermissionGrantedHandler(dialogState)
            )
    }
}
