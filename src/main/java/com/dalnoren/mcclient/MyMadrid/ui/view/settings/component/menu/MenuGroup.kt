/*
 * Draws one settings group as a test-tagged column: an optional heading from the group's label,
 * then each item through MenuItem, with a padded divider after any item whose flag asks for one.
 * The preview wraps an empty body in the light app theme, so it shows no group.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsGroup
import com.lorneza.sdk.core.ui.component.divider.DefaultDivider
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * UI tests find the group's column by this tag.
 */
internal const val SETTINGS_MENU_GROUP_TAG = "settingsMenuGroup"

@Composable
internal fun MenuGroup(
    modifier: Modifier = Modifier,
    group: SettingsGroup,
) {
    Column(
        modifier = modifier.testTag(SETTINGS_MENU_GROUP_TAG),
        verticalArrangement = Arrangement.Top
    ) {
        // The label is a string resource id; when it is null no heading is drawn.
        if (group.label != null) {
            Text(
                text = stringResource(group.label!!),
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.component_padding_32), top = 0.dp,
                    end = dimensionResource(R.dimen.component_padding_32),
                    bottom = dimensionResource(R.dimen.component_padding_52)
                ),
                style = CibelesTheme.typography.small.copy(color = CibelesTheme.colors.primaryDefault)
            )
        }

        // Items render in list order; an empty list leaves only the heading, or an empty column.
        group.items.forEach { item ->
            MenuItem(item = item)
            // The divider follows each item's own flag, so the last item can also be followed by
            // one.
            if (item.showDivider) {
                DefaultDivider(
                    padding = PaddingValues(
                        horizontal = dimensionResource(R.dimen.component_padding_32),
                        vertical = dimensionResource(R.dimen.component_padding_72)
                    )
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun MenuGroupPreview() {
    // The body is only Unit, so the preview shows just the themed background.
    AppTheme(darkTheme = false) {
        Unit
    }
}
