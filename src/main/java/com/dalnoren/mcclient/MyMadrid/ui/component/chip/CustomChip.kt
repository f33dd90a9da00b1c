/*
 * Renders a selectable rounded chip: a bordered box holding an optional remote icon and a text
 * label. Its background, text, border and icon tint colors animate between two theme colors
 * whenever `selected` changes. The chip keeps no state of its own, so the caller must change
 * `selected` in `onClick` for the look to change.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.chip

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.theme.grayScaleLight
import com.lorneza.sdk.core.ui.theme.isDarkTheme
import com.lorneza.sdk.core.ui.theme.primaryWhite

/**
 * `enabled` only gates the click. A disabled chip keeps the same colors, so it looks no different
 * from an enabled one with the same `selected` value.
 */
@Composable
fun CustomChip(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    enabled: Boolean = true,
    iconUrl: String? = null,
    tint: Color? = null,
    @DrawableRes
    iconRes: Int = R.drawable.ic_placeholder_club,
    shape: Shape = RoundedCornerShape(dimensionResource(R.dimen.tpe_default_img_radius)),
    borderWidth: Dp = 1.dp,
    onClick: () -> Unit,
) {
    // The context is read here because the `remember` block below is not composable and cannot
    // read `LocalContext` itself.
    val context = LocalContext.current

    // Each `animateColorAsState` moves from its current color toward the new target when
    // `selected` flips, so all four colors change together instead of jumping.
    val backgroundColor by animateColorAsState(
        targetValue = if (selected) CibelesTheme.colors.primaryBgMedium else CibelesTheme.colors.primaryWhiteTitle,
        label = "customChipBgColor",
    )
    val textColor by animateColorAsState(
        targetValue = if (selected) CibelesTheme.colors.primaryDefaultWhite else CibelesTheme.colors.label,
        label = "customChipTextColor",
    )

    val borderColor: Color by animateColorAsState(
        targetValue = if (selected) {
            CibelesTheme.colors.primaryDefault
        } else {
            CibelesTheme.colors.primaryLightBody
        },
        label = "customChipBorderColor",
    )
    // This color only feeds the icon's color filter, so in light theme its animation has no
    // visible effect.
    val darkColor by animateColorAsState(
        targetValue = if (selected) primaryWhite else grayScaleLight,
        label = "customChipIconDarkColor",
    )
    // The icon is only tinted in dark theme; an explicit tint wins over the animated one
    val colorFilter = if (isDarkTheme()) ColorFilter.tint(tint ?: darkColor) else null

    // Modifier order matters here. The border is drawn with the shape, then `clip` keeps the
    // background and click ripple inside the same rounded corners; placing `background` before
    // `clip` would paint square corners. Width wraps the content from the start edge, while height
    // is fixed by a dimension.
    Box(
        modifier = modifier
            .wrapContentWidth(Alignment.Start)
            .height(dimensionResource(R.dimen.tpe_default_extra_large))
            .border(
                border = BorderStroke(borderWidth, borderColor),
                shape = shape,
            )
            .clip(shape)
            .background(backgroundColor)
            .clickable(enabled = enabled) { onClick() },
        contentAlignment = Alignment.Center,

        ) {
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.tpe_default_medium),
                vertical = dimensionResource(R.dimen.tpe_default_small)
            ),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.tpe_default_extra_small)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null URL no image is composed at all, so `iconRes` goes unused and only the
            // label shows. With a URL, `iconRes` is shown while loading, on error, or when the
            // data resolves to null.
            if (iconUrl != null) {
                // Keyed on the URL so the request is built again only when the URL changes, not on
                // every recomposition driven by the color animations.
                val request: ImageRequest = remember(key1 = iconUrl) {
                    ImageRequest.Builder(context)
                        .data(iconUrl)
                        .crossfade(true)
                        .placeholder(iconRes)
                        .error(iconRes)
                        .fallback(iconRes)
                        .build()
                }

                AsyncImage(
                    model = request,
                    contentDescription = "Custom chip icon",
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.tpe_default_standard)),
                    colorFilter = colorFilter,

                    )
            }

            Text(
                text = text,
                color = textColor,
                style = CibelesTheme.typography.textXSmall,
            )
        }
    }
}

/**
 * The preview passes no `iconUrl`, so it shows only the label, in the selected colors.
 */
@Preview
@Composable
fun FilterCompetitionChipPreview() {
    AppTheme {
        CustomChip(
            text = "Chip",
            selected = true,
            onClick = {},
        )
    }
}
