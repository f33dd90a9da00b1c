/*
 * Renders the ticket call-to-action in one of two forms, chosen by a single flag. When buying is
 * possible it shows a primary button with the caller's text, an icon drawn from a drawable
 * resource and the caller's click handler. Otherwise it shows a full-width bordered button with a
 * fixed "no tickets" message whose click does nothing. Heights, spacing and colours come from
 * dimension resources and the CibelesTheme.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.ticket

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.component.button.BorderButtonWithIcon
import com.lorneza.sdk.core.ui.component.button.PrimaryButton
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * The width parameter sizes the icon on both axes, so the icon is always square. Callers pass the
 * result of their own availability check as enabled.
 */
@Composable
fun TicketButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    text: String,
    @DrawableRes icon: Int,
    width: Dp,
    onBtnClick: () -> Unit
) {
    // Only this branch uses text, icon, width and onBtnClick; the disabled branch relies on
    // resources alone.
    if (enabled) {
        PrimaryButton(
            modifier = modifier,
            height = dimensionResource(R.dimen.button_m_height),
            text = text,
            textStyle = CibelesTheme.typography.linkSemiBoldSmall,
            onClick = onBtnClick,
            icon = {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(width)
                )
            },
            horizontalAlignment = Alignment.Start,
            spacing = dimensionResource(R.dimen.space_spacing_5x)
        )
    } else {
        // The border uses the primary colour at half opacity to read as inactive, and onClick is
        // an empty lambda, so tapping it has no effect.
        BorderButtonWithIcon(
            modifier = modifier.fillMaxWidth(),
            iconSize = dimensionResource(R.dimen.button_m_height),
            border = BorderStroke(
                dimensionResource(R.dimen.rounded_corner_button),
                CibelesTheme.colors.primaryDefault.copy(alpha = 0.5f)
            ),
            text = stringResource(R.string.no_tickets_to_buy_available),
            onClick = { }
        )
    }
}
