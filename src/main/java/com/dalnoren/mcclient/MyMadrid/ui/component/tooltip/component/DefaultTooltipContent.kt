/*
 * Draws a tooltip body as a fixed-width column holding up to two lines of small text, a spacer,
 * and an optional bordered button. Every argument has a default, with sizes taken from dimension
 * resources and colours from the theme. Each text or button is drawn only when its string is
 * non-null, and the button passes taps to onClick.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.component.button.BorderButtonWithIcon
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.theme.grayScaleLine
import com.lorneza.sdk.core.ui.theme.primaryMedium

@Composable
fun DefaultTooltipContent(
    modifier: Modifier = Modifier,
    firstText: String? = null,
    secondText: String? = null,
    buttonText: String? = null,
    onClick: () -> Unit = {},
    minWidth: Dp = dimensionResource(R.dimen.size_180),
    minHeight: Dp = dimensionResource(R.dimen.size_39),
    buttonHeight: Dp = dimensionResource(R.dimen.size_40),
    iconSize: Dp = dimensionResource(R.dimen.spacing_16),
    borderWidth: Dp = dimensionResource(R.dimen.size_1),
    textColor: Color = grayScaleLine,
    accentColor: Color = primaryMedium,
    padding: Dp = dimensionResource(R.dimen.spacing_4)
) {
    // Using minWidth as both the minimum and maximum width pins the column to that width, so long
    // text wraps instead of widening the tooltip. Height can still grow past minHeight. The
    // padding comes before the size limits, so it adds to the outer size.
    Column(
        Modifier
            .padding(padding)
            .sizeIn(
                minWidth = minWidth,
                minHeight = minHeight,
                maxWidth = minWidth
            ),
        verticalArrangement = Arrangement.Top
    ) {
        // Null texts are skipped without leaving a gap, so a lone secondText takes the first line.
        if (firstText != null) {
            Text(
                text = firstText, color = textColor,
                style = CibelesTheme.typography.textXSmall
            )
        }
        if (secondText != null) {
            Text(
                text = secondText, color = textColor,
                style = CibelesTheme.typography.textXSmall
            )
        }

        // The same padding value sets this gap, and the gap is drawn even when there is no button.
        Spacer(Modifier.height(padding))

        if (buttonText != null) {
            // The caller's modifier styles the button, not the column. fillMaxWidth stretches the
            // button to the column's fixed width.
            BorderButtonWithIcon(
                modifier = modifier.fillMaxWidth(),
                iconSize = buttonHeight,
                enabled = true,
                border = BorderStroke(
                    borderWidth, accentColor
                ),
                contentPadding = PaddingValues(),
                text = buttonText,
                leadingIcon = null,
                textColor = accentColor,
                textStyle = CibelesTheme.typography.linkSemiBoldXSmall,
                onClick = onClick)
        }
    }
}
