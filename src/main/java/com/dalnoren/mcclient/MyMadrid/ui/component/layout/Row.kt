/*
 * Places composables side by side, each in a centered Box with weight 1f, so every child gets an
 * equal share of the width left after the SPACE_SMALL gaps.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.dalnoren.mcclient.MyMadrid.R

@Composable
fun EqualRow(
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    items: () -> List<@Composable () -> Unit>
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.SPACE_SMALL), Alignment.CenterHorizontally),
        verticalAlignment = verticalAlignment
    ) {
        // Each call to items() builds the cells again, and an empty list leaves the row empty.
        // With three items, width W and gap g, each cell is (W − 2g)/3 wide.
        items().forEach { item ->
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                item()
            }
        }
    }
}
