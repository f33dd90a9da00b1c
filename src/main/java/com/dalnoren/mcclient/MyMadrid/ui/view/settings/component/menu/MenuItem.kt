/*
 * Draws one settings row from a SettingsItem: a label that fills the free width on the left, and
 * on the right either a smaller secondary label or an action icon. Tapping the row runs the item's
 * action in a coroutine. A preview shows the row with a sample item.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.extension.clickableSingle
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsItem
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

import kotlinx.coroutines.launch

/**
 * UI tests find the row through this tag.
 */
const val SETTINGS_MENU_ITEM_TAG = "settingsMenuItem"

@Composable
fun MenuItem(
    modifier: Modifier = Modifier,
    item: SettingsItem,
) {
    // This scope is cancelled when MenuItem leaves the composition, which also cancels any action
    // still running.
    val scope = rememberCoroutineScope()
    // The click handler comes before the padding, so the padded edges also respond to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.row_item_normal_height))
            .clickableSingle { scope.launch { item.action() } }
            .padding(horizontal = dimensionResource(id = R.dimen.dimen_15))
            .testTag(SETTINGS_MENU_ITEM_TAG),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this box all the width left after the right-side content, which pushes
        // that content to the end of the row.
        Box(
            modifier = Modifier
                .padding(
                    vertical = dimensionResource(id = R.dimen.dimen_8),
                    horizontal = 0.dp
                )
                .weight(1f),
            contentAlignment = Alignment.TopStart
        )
        {
            // When tintLabel is true the label uses the primary color; otherwise it uses the title
            // color.
            Text(
                text = stringResource(id = item.label),
                color = if(item.tintLabel) CibelesTheme.colors.primaryDefault else CibelesTheme.colors.title,
                style = CibelesTheme.typography.textMedium,
            )
        }
        // Inside run, this is the non-null string resource id.
        item.rightLabel?.run {
            Text(
                text = stringResource(id = this),
                color = CibelesTheme.colors.label,
                style = CibelesTheme.typography.textSmall,
                )

        }
        // The icon shows only when there is no right label, so the two never appear together.
        if(item.rightLabel == null){
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = item.icon),
                    contentDescription = "icon for menu item action",
                    tint = CibelesTheme.colors.primaryDefault
                )
            }
        }
    }
}




@Preview(showBackground = true)
@Composable
fun MenuItemPreview() {
    // Only the label and an empty action are given here; every other field takes SettingsItem's
    // defaults.
    MenuItem(item = SettingsItem(label = R.string.settings_item_name, action = {}))
}
