/*
 * Flips the device's push status. It reads the first item of the first section as the current
 * state, calls the opposite disable or enable, and folds the outcome into an error or a
 * general-item update.
 */
package app.notification.settings

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewModel
import com.lorneza.sdk.core.data.network.fold
import kotlinx.coroutines.CoroutineScope

class ToggleDeviceStatusAction(private val viewModel: NotificationsViewModel): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        (if (viewModel.viewModelState.value.sections[0].items[0].selected) {
            viewModel.oblazoHandler.deviceDisable()
        } else {
            viewModel.oblazoHandler.deviceEnable()
        }).fold(NotificationResultHandler(viewModel, 1), NotificationResultHandler(viewModel, 2))
    }
}
