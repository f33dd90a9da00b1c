/*
 * Builds the notification permission dialog and asks the overlay system to show it by emitting a
 * Show event on the shared EventBus. The dialog carries an icon, a title, a description and two
 * buttons. Accepting launches the permission request through the permission state, while the deny
 * button and dismissal act through the dialog state. The dialog id is the same tag that the hide
 * path uses to close it.
 */
package app.notification.permission

import androidx.compose.runtime.State
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.shared.model.Icon
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.overlay.dialog.model.DialogActionProperties
import com.lorneza.sdk.core.ui.component.overlay.dialog.model.DialogProperties
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayEventAction
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayType
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.events.model.AppEvent
import com.lorneza.sdk.core.ui.events.model.OverlayEvent

/**
 * The dialog is shown under this id, and LaunchPermissionRequestAndHide hides by the same tag, so
 * both must refer to this one constant.
 */
internal const val NOTIFICATION_PERMISSION_DIALOG = "notification_permission_dialog"

/**
 * Shows the notification permission dialog to the user through the overlay system.
 *
 * This class:
 * - Constructs an overlay dialog with texts, icon, and two action buttons.
 * - Emits an [OverlayEvent] with [OverlayEventAction.Show] to the global [EventBus].
 */
@OptIn(ExperimentalPermissionsApi::class)
class ShowNotificationDialog(
    private val permissionState: PermissionState,
    private val dialogState: State<() -> Unit>
) {
    suspend fun run() {
        // onDismiss reads dialogState.value once here. The dialog therefore keeps the callback
        // held at this call, even if the state changes later.
        val dialog = OverlayType.Dialog(
            id = NOTIFICATION_PERMISSION_DIALOG,
            properties = DialogProperties(
                icon = Icon.Drawable(
                    drawable = R.drawable.ic_notification_permission,
                    drawableDark = R.drawable.ic_notification_permission_dark,
                    size = DpSize(
                        width = 121.dp,
                        height = 68.dp
                    )
                ),
                title = UiText.StringResource(R.string.enable_notifications_title),
                description = UiText.StringResource(R.string.enable_notifications_description),
                primaryAction = DialogActionProperties(
                    text = UiText.StringResource(R.string.enable_notifications_accept),
                    onClick = permissionState.launchPermissionRequestAndHide(dialogState)
                ),
                secondaryAction = DialogActionProperties(
                    text = UiText.StringResource(R.string.enable_notifications_deny),
                    onClick = dialogState.hideAction()
                ),
                onDismiss = dialogState.value
            )
        )
        val instance = EventBus.instance
        val event: AppEvent<OverlayEventAction> = OverlayEvent(OverlayEventAction.Show(dialog))
        // The event is emitted under OverlayEvent's class name with the event's own replay
        // setting, the same way the hide event is sent.
        instance.events.emit(OverlayEvent::class.simpleName ?: "", event, event.replay)
    }
}
