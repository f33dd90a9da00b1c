/*
 * Renders each sponsor in the set as a tinted icon in one row and forwards taps to an optional
 * callback. Each icon's width and height come from dimension resources that the sponsor carries.
 * The click modifier is built inside composed, so each icon remembers its own interaction source,
 * and passing a null indication means no ripple is drawn. The preview wraps an empty AppTheme.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.sponsor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.dalnoren.mcclient.MyMadrid.ui.model.Sponsor
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * A row of sponsor icons with optional click handling.
 *
 * @param sponsors The set of [Sponsor]s to display.
 * @param darkTint If true, the icons are tinted black; otherwise white.
 * @param onSponsorClick Callback invoked when a sponsor icon is clicked.
 */

@Composable
fun SponsorsIcons(
    modifier: Modifier = Modifier,
    sponsors: Set<Sponsor>,
    darkTint: Boolean = true,
    onSponsorClick: ((Sponsor) -> Unit)? = null,
) {
    // Icons are separated by extraSmallSpace, and the group is centered when the row is wider than
    // its content. Bottom alignment lines up icons of different heights along their lower edge.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            space = dimensionResource(id = com.lorneza.sdk.core.R.dimen.extraSmallSpace),
            alignment = Alignment.CenterHorizontally,
        ),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Icons appear in the set's iteration order, and an empty set gives an empty row.
        sponsors.forEach { sponsor ->
            Icon(
                painter = painterResource(id = sponsor.icon),
                contentDescription = "Sponsor icon",
                modifier = Modifier
                    .size(
                        width = dimensionResource(id = sponsor.size.width),
                        height = dimensionResource(id = sponsor.size.height),
                    )
                    .composed {
                        // Clickable without ripple indication
                        val interactionSource = remember { MutableInteractionSource() }
                        // The modifier is always enabled, so when onSponsorClick is null the icon
                        // still takes taps, and the safe call makes them do nothing.
                        clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = true,
                            onClick = { onSponsorClick?.invoke(sponsor) },
                        )
                    },
                tint = when (darkTint) {
                    true -> CibelesTheme.colors.black
                    else -> Color.White
                },
            )
        }
    }
}

@Composable
@Preview
fun SponsorsIconsPreview() {
    AppTheme {
    }
}
