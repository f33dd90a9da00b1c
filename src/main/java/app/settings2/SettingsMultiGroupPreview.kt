/*
 * Previews the full settings menu as two groups of two items each. It passes fixed user,
 * permission, flag and overlay values so MenuView renders without real app state. Each action is a
 * shared no-op suspend object.
 */
package app.settings2

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.ui.compose2.ConfigurableLambda
import app.ui.compose2.DefaultStateFactory
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.MenuView
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsGroup
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsItem
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutorNoOp
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import kotlinx.collections.immutable.persistentListOf
import util.CollectionsUtil

/**
 * Private and only for the preview tooling; nothing in this file calls it.
 */
@Preview
@Composable
private fun SettingsMultiGroupPreview() {
    // Uses the theme's bg colour, unlike the white used by the single-group preview.
    val modifier = Modifier.background(CibelesTheme.colors.bg)
    // A registered user, a disallowed country and an empty muting-section set fix one menu state
    // for this preview.
    MenuView(
        modifier = modifier,
        groups = persistentListOf(
            SettingsGroup(
                items = persistentListOf(
                    SettingsItem(R.string.string, action = NoOpSuspendActionE),
                    SettingsItem(R.string.drawer_settings, action = NoOpSuspendActionF)
                )
            ),
            SettingsGroup(
                items = persistentListOf(
                    SettingsItem(R.string.string, action = NoOpSuspendActionG),
                    SettingsItem(R.string.drawer_settings, action = NoOpSuspendActionH)
                )
            )
        ),
        username = "Paco",
        type = UserType.REGISTERED,
        countryAllowed = false,
        allowedMutingSections = CollectionsUtil.emptySet(),
        isDevelopment = DefaultStateFactory(22),
        isDebug = DefaultStateFactory(23),
        environmentConfiguration = ConfigurableLambda(10),
        overlayExecutor = OverlayExecutorNoOp()
    )
}
