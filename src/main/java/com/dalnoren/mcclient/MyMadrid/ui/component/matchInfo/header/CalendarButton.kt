/*
 * Draws a bordered button with a leading add icon, and sends clicks through a wrapper built from
 * the hosting Android View. Its sizes come from dimension resources. An optional color tints both
 * the border and the icon.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header

import app.ui.composable.HapticClickAction
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.component.button.BorderButtonWithIcon
import com.lorneza.sdk.core.ui.theme.grayScaleMedium
import app.compose.scopes.AddIconsContent

@Composable
fun CalendarButton(
    modifier: Modifier = Modifier,
    color: Color? = null,
    onClick: () -> Unit,
) {
    // LocalView is read during composition, so the click wrapper gets the View that hosts this
    // button.
    val view = LocalView.current
    // When color is null the border falls back to grayScaleMedium, but the icon still receives the
    // null color. Padding is 12 horizontal and 6 vertical, by the resource names passed in order.
    BorderButtonWithIcon(
        modifier = modifier,
        elevation = dimensionResource(id = R.dimen.size_dp_3),
        border = BorderStroke(dimensionResource(id = R.dimen.match_info_header_button_border_size), color ?: grayScaleMedium),
        contentPadding = PaddingValues(dimensionResource(id = R.dimen.margin_size_12), dimensionResource(id = R.dimen.margin_size_6)),
        cornerRadius = dimensionResource(id = R.dimen.size_dp_15),
        leadingIcon = { AddIconsContent(color = color)() },
        onClick = HapticClickAction(view, 1, onClick),
    )
}
