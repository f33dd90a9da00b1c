/*
 * Renders one notification setting as a full-width row, with the title text on the left and a
 * CustomSwitch on the right. Tapping anywhere on the row runs the item's action callback.
 * NotificationItem keeps no state of its own, so what the switch shows comes only from
 * item.selected in the NotificationActionItem passed in.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.switch_.CustomSwitch
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.model.NotificationActionItem
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun NotificationItem(
    modifier: Modifier = Modifier,
    item: NotificationActionItem
) {
    // clickable is applied before padding, so the tappable area includes the horizontal and
    // vertical padding around the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = item.action)
            .padding(
              horizontal = dimensionResource(id = R.dimen.padding),
              vertical = dimensionResource(id = R.dimen.s_36)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.padding_double))
    ) {
        // weight(1f) gives the title all width left after the switch and the spacing, which pushes
        // the switch to the row's end.
        Text(
          text = stringResource(item.titleId),
          modifier = Modifier.weight(1f),
          color = CibelesTheme.colors.title,
          style = CibelesTheme.typography.textMedium
        )

        // Only checked is passed, so this call gives the switch no change callback of its own, and
        // row taps go through item.action.
        CustomSwitch(
          width = dimensionResource(id = R.dimen.dimen_70),
          height = dimensionResource(id = R.dimen.dimen_15),
          checked = item.selected
        )
    }
}

@Preview(showBackground = true)
@Composable
fun NotificationItemPreview() {
    // Renders a sample item with the version string as its title, switched on, and with an action
    // that only prints.
    AppTheme {
        NotificationItem(
            item = NotificationActionItem(
                titleId = R.string.version,
                selected = true,
                action = {
                    println("Action performed")
                }
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
fun NotificationItemDarkPreview() {
    AppTheme {
        NotificationItem(
            item = NotificationActionItem(
                titleId = R.string.version,
                selected = true,
                action = {
                    println("Action performed")
                }
            )
        )
    }
}
