/*
 * Renders a fixed menu group of two entries, sign-up and contact-us, on a primaryWhite background;
 * it takes no input, so it is a singleton object.
 */
package app.settings2

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.MenuGroup
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsGroup
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsItem
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import kotlinx.collections.immutable.persistentListOf

object SettingsGroupContent : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The group and its handler instances are built again on every composition, and
        // persistentListOf gives an immutable list of the items. Each item pairs a string resource
        // id with a suspend action, in the order written here.
        MenuGroup(
            modifier = Modifier.background(CibelesTheme.colors.primaryWhite),
            group = SettingsGroup(
                items = persistentListOf(
                    SettingsItem(
                        label = R.string.app_menu_general_signup_link_button,
                        action = LoginOrRegisterClickHandler()
                    ),
                    SettingsItem(
                        label = R.string.app_menu_general_contact_us_button,
                        action = SettingsItemClickHandler()
                    )
                )
            )
        )
    }
}
