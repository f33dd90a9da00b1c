/*
 * A one-argument result callback whose kind selects how a result is handled.
 * ToggleDeviceStatusAction passes kinds 1 and 2 to fold, as the failure and device handlers.
 */
package app.notification.settings

import com.oblazo.android.push.models.Device
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoTopic
import com.dalnoren.mcclient.MyMadrid.ui.handler.model.OblazoFailure
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewModel

class NotificationResultHandler(
    private val viewModel: NotificationsViewModel,
    private val kind: Int,
): (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = when (kind) {
        0 -> {
            // An argument of another type throws ClassCastException.
            argument as OblazoFailure
            // Kind 0 returns whatever showErrorMsg returns.
            viewModel.showErrorMsg()
        }

        1 -> {
            argument as OblazoFailure
            viewModel.showErrorMsg()
            // Kind 1 shows the same error but always returns Unit.
            Unit
        }

        2 -> {
            // Only an enabled flag equal to true counts as enabled, so a null flag maps to false.
            viewModel.changeGeneralItemStatus((argument as Device).enabled == true)
            Unit
        }

        else -> {
            argument as OblazoFailure
            viewModel.showErrorMsg()
            // Every kind above 2, and any negative kind, shows the error and then yields an empty
            // topic list.
            emptyList<OblazoTopic>()
        }
    }
}
