/*
 * Draws a full-width dark bar showing the selected channel's language label and a chevron. Tapping
 * anywhere on the bar calls onChannelSelectorTap. The bar holds no open state of its own: the
 * caller passes expanded, which only drives the chevron's rotation.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.model.ChannelType
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.theme.grayScaleMedium
import com.lorneza.sdk.core.ui.theme.greyScaleDark

@Composable
fun ChannelDropDown(
    modifier: Modifier = Modifier,
    onChannelSelectorTap: () -> Unit,
    type: ChannelType?,
    expanded: Boolean
) {
    // Animates between 0 and -180 degrees, so the chevron turns to point up while expanded and
    // moves smoothly rather than jumping.
    val rotationAngle by animateFloatAsState(
        targetValue = if (expanded) -180f else 0f,
        label = "rmtvArrowAnimation"
    )
    // clickable sits on the whole row, so the label and the icon share the single tap target.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .background(greyScaleDark)
            .clickable { onChannelSelectorTap() },
    ) {
        // weight(1f) lets the label take the spare width, which pushes the icon to the row's end.
        Text(
            text = when(type) {
                // Only SPANISH picks the es string; null or any other type falls back to en, and
                // the result is uppercased.
                ChannelType.SPANISH -> stringResource(id = R.string.es)
                else -> stringResource(id = R.string.en)
            }.uppercase(),
            style = CibelesTheme.typography.boldXSSmall,
            color = grayScaleMedium,
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = com.lorneza.sdk.core.R.dimen.paddingHorizontalShort),
                    vertical = dimensionResource(id = com.lorneza.sdk.core.R.dimen.paddingVerticalXXXNormal),
                )
                .weight(1f)
        )
        Icon(
            painterResource(id = com.lorneza.sdk.core.R.drawable.ic_chevron_down),
            contentDescription = "down arrow",
            modifier = Modifier
                .padding(end = dimensionResource(id = com.lorneza.sdk.core.R.dimen.paddingHorizontalShort))
                .rotate(rotationAngle),
            tint = grayScaleMedium
        )
    }
}

@Preview
@Composable
fun ChannelDropDownPreview() {
    // A null type shows the en label.
    ChannelDropDown(onChannelSelectorTap = {}, type = null, expanded = false)
}
