/*
 * Shows a single MenuGroup with two settings items in the Compose preview tooling, so the group's
 * layout can be checked without running the app.
 */
package app.settings2

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.MenuGroup
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsGroup
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsItem
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import kotlinx.collections.immutable.persistentListOf

/**
 * Private, so only the preview tooling reaches it; nothing in this file calls it.
 */
@Preview
@Composable
private fun SettingsGroupPreview() {
    val modifier = Modifier.background(CibelesTheme.colors.primaryWhite)
    // Both items get empty lambdas as actions, so tapping them does nothing.
    MenuGroup(
        modifier = modifier,
        group = SettingsGroup(
            items = persistentListOf(
                SettingsItem(R.string.string, action = {}),
                SettingsItem(R.string.drawer_settings, action = {})
            )
        )
    )
}
