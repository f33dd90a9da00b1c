package app.notification.permission

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayEventAction
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.events.model.AppEvent
import com.lorneza.sdk.core.ui.events.model.OverlayEvent

/**
 * Launches the notification permission request and hides the overlay dialog.
 *
 * Calls [PermissionState.launchPermissionRequest] to request the permission and
 * emits an [OverlayEvent] with [OverlayEventAction.Hide] to the global [EventBus].
 */
@OptIn(ExperimentalPermissionsApi::class)
class LaunchPermissionRequestAndHide(
    val permissionState: PermissionState
) {
    suspend fun run() {
        // This call returns without waiting for the user's answer. The answer arrives later as a
        // change in permissionState.status, which PermissionStateObserver collects.
        permissionState.launchPermissionRequest()

        val instance = EventBus.instance
        val event: AppEvent<OverlayEventAction> =
            OverlayEvent(OverlayEventAction.Hide(tag = NOTIFICATION_PERMISSION_DIALOG))
        instance.events.emit(OverlayEvent::class.simpleName ?: "", event, event.replay)
    }
}
