/*
 * A no-argument click handler: kind 0 sends the back-press intent, kind 1 sends the
 * app-notification-settings intent, and any other kind toggles device status.
 */
package app.notification.settings

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewModelIntent

class NotificationClickAction(
    private val viewModel: NotificationsViewModel,
    private val kind: Int,
): () -> Unit {
    override fun invoke(): Unit = when (kind) {
        0 -> {
            viewModel.sendIntent(NotificationsViewModelIntent.OnBackPress)
        }

        1 -> {
            viewModel.sendIntent(NotificationsViewModelIntent.GoAppNotificationSettings)
        }

        else -> {
            // This branch covers every kind other than 0 and 1, including negative values.
            viewModel.changeDeviceStatus()
        }
    }
}
