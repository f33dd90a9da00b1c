/*
 * Draws one settings-style row: the title text fills the remaining width and a CustomSwitch sits
 * at the end. The row takes the tap, not the switch. The whole padded row is clickable with no
 * ripple, and it calls onClick only when one is given. The caller owns the checked value, so the
 * switch changes only when the caller passes a new one. Accessibility semantics expose the title
 * as the description and checked as an on/off toggle state.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.switch_

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun SwitchRowItem(
    modifier: Modifier = Modifier,
    title: UiText,
    color: Color = CibelesTheme.colors.title,
    textStyle: TextStyle = CibelesTheme.typography.textSmall,
    enabled: Boolean,
    checked: Boolean,
    onClick: (() -> Unit)?,
) {
    val titleText = title.asString()
    // Keyed on the resolved title and checked, so the semantics block is rebuilt only when either
    // changes; ToggleableState(true) maps to On and false to Off.
    val semantics: SemanticsPropertyReceiver.() -> Unit = remember(titleText, checked) {
        {
            contentDescription = titleText
            toggleableState = ToggleableState(checked)
        }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            // Clickable without ripple indication
            .composed {
                // When enabled is false taps are ignored; when onClick is null the row still
                // consumes the tap but does nothing.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = enabled,
                    onClick = { onClick?.invoke() },
                )
            }
            .padding(all = dimensionResource(id = R.dimen.spacing_xsmall))
            .semantics(false, properties = semantics),
        horizontalArrangement = Arrangement.spacedBy(
            space = dimensionResource(id = R.dimen.spacing_xsmall),
            alignment = Alignment.Start,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = titleText,
            color = color,
            style = textStyle,
        )
        // No click handler is passed here, so tapping the switch goes through the row's clickable.
        CustomSwitch(
            checked = checked,
            width = dimensionResource(id = R.dimen.size_medium_large),
            height = dimensionResource(id = R.dimen.size_small),
        )
    }
}
