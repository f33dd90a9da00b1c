/*
 * Draws one full-width selectable row made of an optional remotely loaded leading image, a title,
 * and a trailing check mark. Two flags drive it: `checked` decides whether the row accepts taps,
 * and `variant` marks the row as the selected one. `variant` also switches the title colour, shows
 * the check mark, sets the accessibility selected state and blocks the click callback. Sizes and
 * spacing come from dimension resources.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.checkRow

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * Renders the plain state: empty title, `checked` false so taps are disabled, and no image or
 * check mark.
 */
@Preview
@Composable
fun ChannelItemPreview() {
    CheckRowItem(title = "", checked = false, variant = false, onClick = {}, additionalIcon = null)
}


@Composable
fun CheckRowItem(
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean,
    variant: Boolean,
    onClick: () -> Unit,
    maxWidth: Int = 1,
    additionalIcon: String? = null,
    additionalIconSize: Dp = dimensionResource(R.dimen.checkrow_additional_icon_size),
    additionalIconSpacing: Dp = dimensionResource(R.dimen.checkrow_additional_icon_spacing),
    padding: PaddingValues = PaddingValues(),
    @DrawableRes iconRes: Int = R.drawable.ic_pictures
) {
    Row(
        modifier
            .fillMaxWidth()
            .clickable(enabled = checked, onClick = { if (!variant) onClick() })
            .padding(padding)
            .semantics { selected = variant },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image and its spacer are skipped together when there is no URL, so the title then
        // starts at the row's leading edge.
        if (additionalIcon != null) {
            val context = LocalContext.current
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(additionalIcon)
                    .crossfade(true)
                    .placeholder(iconRes)
                    .error(iconRes)
                    .fallback(iconRes)
                    .error(iconRes)
                    .build(),
                contentDescription = "Check row additional icon",
                modifier = Modifier.size(additionalIconSize)
            )
            Spacer(modifier = Modifier.width(additionalIconSpacing))
        }
        Text(
            text = title,
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.checkrow_title_vertical_padding))
                .weight(1f),
            color = if (variant) {
                CibelesTheme.colors.primaryDefault
            } else {
                CibelesTheme.colors.title
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = maxWidth,
            style = CibelesTheme.typography.textMedium
        )
        // The check mark is drawn only for the `variant` row.
        if (variant) {
            Spacer(Modifier.width(dimensionResource(R.dimen.checkrow_title_selected_icon_vertical_padding)))
            Icon(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.checkrow_title_selected_icon_size)),
                painter = painterResource(id = R.drawable.ic_check),
                contentDescription = "Check row icon",
                tint = CibelesTheme.colors.primaryDefault
            )
        }
    }
}
