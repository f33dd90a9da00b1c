package app.notification.permission

import androidx.compose.runtime.State
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted

/**
 * Handles the permission status when observing the permission state.
 * If permission is granted, invokes the callback held by [dialogState].
 * If not, does nothing.
 */
@OptIn(ExperimentalPermissionsApi::class)
class PermissionGrantedHandler(
    private val dialogState: State<() -> Unit>
) : suspend (PermissionStatus) -> Unit {
    /**
     * Reads the callback from the state on each call, so whichever callback the state holds when
     * permission is granted is the one invoked.
     */
    override suspend fun invoke(status: PermissionStatus) {
        if (status.isGranted) {
            dialogState.value()
        }
    }
}
