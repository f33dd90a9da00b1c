/*
 * Suspending callback that opens the logout confirmation dialog through the settings view model.
 * The dialog has the logout icon, a title, a cancel action and a confirm action. The confirm
 * handler is a LogOutReference bound to the same view model, so confirming goes on to that view
 * model's logOut.
 */
package app.settings

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.dalnoren.mcclient.MyMadrid.R as SharedNAR
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModel
import com.lorneza.sdk.core.shared.model.Icon
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.base.showDialog
import com.lorneza.sdk.core.ui.component.overlay.dialog.model.DialogActionProperties
import com.lorneza.sdk.core.ui.component.overlay.dialog.model.DialogProperties
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayType

internal class ShowLogoutDialog(
    val viewModel: SettingsViewModel,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // The icon passes the same drawable twice, sized 69 by 48 dp. The confirm action takes its
        // text, a false flag and its handler positionally, so their order must match the
        // DialogActionProperties constructor.
        viewModel.showDialog(
            OverlayType.Dialog(
                tag = "logout_dialog",
                properties = DialogProperties(
                    icon = Icon.Drawable(
                        SharedNAR.drawable.ic_logout,
                        SharedNAR.drawable.ic_logout,
                        DpSize(69.dp, 48.dp),
                    ),
                    title = UiText.StringResource(SharedNAR.string.profile_logout_title),
                    secondaryActionProperties = DialogActionProperties(
                        text = UiText.StringResource(SharedNAR.string.profile_logout_cancel_button),
                    ),
                    mainActionProperties = DialogActionProperties(
                        UiText.StringResource(SharedNAR.string.profile_logout_confirm_button),
                        false,
                        LogOutReference(viewModel),
                    ),
                ),
            ),
        )
    }
}
