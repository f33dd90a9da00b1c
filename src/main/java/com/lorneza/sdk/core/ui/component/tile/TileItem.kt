/*
 * Draws one full-width tile row that runs data.action when tapped anywhere on it, showing the
 * label from data on the left and data's icon after it, laid out with the given arrangement.
 */
package com.lorneza.sdk.core.ui.component.tile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lorneza.sdk.core.R
import com.lorneza.sdk.core.ui.component.tile.model.TileItemData
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * Tile item - Composable.
 *
 * @param modifier The modifier to be applied to the TileItem.
 * @param data The data structure representing the tile item.
 * @param horizontal The horizontal arrangement strategy for the tile item.
 */
@Composable
internal fun TileItem(
    modifier: Modifier = Modifier,
    data: TileItemData,
    horizontal: Arrangement.Horizontal = Arrangement.spacedBy(
        space = dimensionResource(R.dimen.tile_item_spacing)
    )
) {
    // Because clickable comes before padding, the padded area is part of the tap target, and
    // Alignment.Top keeps the icon level with the first line when the label wraps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = data.action)
            .padding(
                horizontal = dimensionResource(R.dimen.tile_item_horizontal_padding),
                vertical = dimensionResource(R.dimen.tile_item_vertical_padding)
            ),
        horizontalArrangement = horizontal,
        verticalAlignment = Alignment.Top
    ) {
        // The weight makes the label take all width left after the icon and spacing, so a long
        // label wraps instead of pushing the icon off the row.
        Text(
            text = stringResource(data.label),
            modifier = Modifier.weight(1f),
            color = CibelesTheme.colors.title,
            style = CibelesTheme.typography.textMedium
        )

        // Every tile gets the same fixed content description, whatever its label.
        Icon(
            painter = painterResource(data.icon),
            contentDescription = "Tile item icon",
            tint = CibelesTheme.colors.primaryDefault
        )
    }
}
