/*
 * Shows a bottom sheet that lists options and reports which one the user taps. BottomSelector
 * turns each caller item into a BottomSelectorItem through its map() and passes that list to
 * BottomSelectorContent inside a BottomSheetWrapper. The content reports a tap only as a row
 * index, and BottomSelector uses that index to look up the caller's original item. The
 * isSearchable flag decides whether dividers appear between rows.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.selector.bottom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.checkRow.CheckRowItem
import com.dalnoren.mcclient.MyMadrid.ui.component.selector.bottom.model.BottomSelectorItem
import com.dalnoren.mcclient.MyMadrid.ui.component.selector.bottom.model.BottomSelectorItemConverter
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.divider.DefaultDivider
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetWrapper
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor
import com.lorneza.sdk.core.ui.theme.AppTheme

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Null paddings fall back to zero padding, not to the defaults. isSearchable does nothing here
 * except turn on the dividers between rows.
 */
@Composable
fun <T: BottomSelectorItemConverter> BottomSelector(
    bottomSheetState: BottomSheetState,
    overlayViewExecutor: OverlayExecutor,
    uiText: UiText,
    items: ImmutableList<T>,
    onChangeSelection: (T) -> Unit ,
    isSearchable: Boolean = false,
    modifierScrollview: PaddingValues? = PaddingValues(horizontal = dimensionResource(R.dimen.keyline_1)),
    contentPadding: PaddingValues? = PaddingValues(bottom = dimensionResource(R.dimen.keyline_1))
) {
    // This is held as updated state so the selection lambda built below calls the newest callback,
    // even when the caller passes a new one on recomposition.
    val currentOnChangeSelection by rememberUpdatedState(onChangeSelection)
    // This is recomputed only when the items list instance changes. Because map keeps order, row i
    // of selectorItems matches items[i], which the index lookup in onItemSelected relies on.
    val selectorItems by remember(items) {
        derivedStateOf {
            items.map { it.map() }.toImmutableList()
        }
    }
    BottomSheetWrapper(arrayOf(), bottomSheetState, overlayViewExecutor) {
        BottomSheetProperties(title = uiText, content = {
        BottomSelectorContent(
            lazyListState = rememberLazyListState(),
            items = selectorItems,
            onItemSelected = { index -> currentOnChangeSelection(items[index]) },
            selectorLastItemDivider = isSearchable,
            itemPaddingValues = modifierScrollview ?: PaddingValues(),
            contentPaddingValues = contentPadding ?: PaddingValues()
        )
        })
    }
}

/**
 * This list body keeps no state of its own: the caller owns the scroll state and receives only the
 * index of the tapped row.
 */
@Composable
fun BottomSelectorContent(
    lazyListState: LazyListState,
    items: ImmutableList<BottomSelectorItem>,
    onItemSelected: (Int) -> Unit,
    selectorLastItemDivider: Boolean,
    itemPaddingValues: PaddingValues,
    contentPaddingValues: PaddingValues
) {
    LazyColumn(
        state = lazyListState,
        contentPadding = contentPaddingValues
    ) {
        itemsIndexed(items) { index, item ->
            Column(verticalArrangement = Arrangement.Top) {
                // With three items, indexes 0 and 1 are not last, so each gets a divider below it
                // and index 2 does not.
                val isLastItem by remember(index, items) {
                    derivedStateOf {
                        index == items.lastIndex
                    }
                }
                // The row's variant follows the item's isSelected. The click lambda is kept across
                // recompositions until the callback or the index changes.
                CheckRowItem(
                    title = item.uiText.asString(),
                    checked = true,
                    variant = item.isSelected,
                    onClick = remember(onItemSelected, index) {
                        { onItemSelected(index) }
                    },
                    padding = itemPaddingValues
                )
                if (selectorLastItemDivider && !isLastItem) {
                    DefaultDivider(
                        padding = PaddingValues(horizontal = dimensionResource(R.dimen.keyline_1))
                    )
                }
            }
        }
    }
}

/**
 * This preview passes an empty list, so the column renders no rows.
 */
@Preview
@Composable
fun ChannelSelectorContentPreview() {
    AppTheme {
        BottomSelectorContent(
            lazyListState = rememberLazyListState(),
            items = persistentListOf(),
            onItemSelected = {

            },
            selectorLastItemDivider = false,
            itemPaddingValues = PaddingValues(),
            contentPaddingValues = PaddingValues()
        )
    }
}
