/*
 * Adds an optional heading to a lazy list, followed by one full-width row per item, each showing
 * its label and a `CheckIcon` at the end. Selection is a single index: the row whose position
 * equals `selectedIndex` gets a primary-colored label and a visible check, and every other row
 * uses the title color with no check. Tapping a row or its icon calls that item's own `onClick`.
 * Nothing here changes `selectedIndex`, so the caller must supply a new index for the mark to
 * move.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings2.SmallTextItem
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.CheckIconItem
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

fun LazyListScope.checkIconGroup(
    items: List<CheckIconItem>,
    selectedIndex: Int,
    title: String? = null
) {
    // A null title adds no heading, so the list starts directly with the first row.
    if (title != null) {
        item {
            // `SmallTextItem` returns a value that is then invoked with this item scope to draw
            // the heading.
            SmallTextItem(
                text = title
            )(this)
        }
    }



    itemsIndexed(items) { index, checkIconItem ->
        val quantitySelected = index == selectedIndex
        // When the selection moves, the label color animates between primary and title rather than
        // switching at once.
        val colorSelected by animateColorAsState(
            targetValue = if (quantitySelected) CibelesTheme.colors.primaryDefault else CibelesTheme.colors.title,
            label = "checkIconTextColor"
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.row_height))
                .selectable(
                    selected = quantitySelected, onClick = { checkIconItem.onClick() }
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.size_extra_small),
                    vertical = 0.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // `weight(1f)` gives the label all remaining width, which pushes the check icon to the
            // row's end.
            Text(
                text = stringResource(id = checkIconItem.labelId),
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        top = dimensionResource(R.dimen.padding_small_vertical),
                        start = 0.dp,
                        end = dimensionResource(R.dimen.padding_small_vertical),
                        bottom = dimensionResource(R.dimen.padding_small_vertical)
                    ),
                color = colorSelected,
                style = CibelesTheme.typography.textMedium
            )
            // This receives the same `onClick` as the row, so a tap on the icon or anywhere else
            // on the row triggers the same action.
            CheckIcon(
                selected = quantitySelected,
                onClick = checkIconItem.onClick
            )
        }
    }
}
