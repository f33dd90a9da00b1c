package com.dalnoren.mcclient.MyMadrid.ui.component.selector

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.lorneza.sdk.core.ui.theme.AppTheme
import kotlinx.collections.immutable.persistentListOf

/**
 * Preview with data loaded and the network connected, so the filled selector is drawn with its
 * first item selected.
 */
@Preview
@Composable
fun SimpleSelectorPreview() {
    AppTheme {
        SimpleSelector(
            loading = false,
            label = "label",
            selectedItem = "item 1",
            items = persistentListOf("item 1", "item 2"),
            onItemSelected = {},
            emptyDataMessage = "No items",
            isNetworkConnected = true
        )
    }
}

/**
 * Same inputs as above, but drawn on the secondary card surface colour to show the selector inside
 * a container.
 */
@Preview
@Composable
fun ContainerSelectorPreview() {
    AppTheme {
        SimpleSelector(
            loading = false,
            label = "label",
            selectedItem = "item 1",
            items = persistentListOf("item 1", "item 2"),
            onItemSelected = {},
            backgroundModifier = Modifier.background(AppTheme.colors.secondaryCardSurface),
            emptyDataMessage = "No items",
            isNetworkConnected = true
        )
    }
}
