/*
 * Holds what a tile shows and does: a string resource label, a drawable icon defaulting to a
 * forward chevron, and a callback.
 */
package com.lorneza.sdk.core.ui.component.tile.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import com.lorneza.sdk.core.R as AppResources

/**
 * Equality covers the action lambda too, so a newly created lambda makes otherwise identical tiles
 * unequal.
 */
@Stable
data class TileItemData(
    @StringRes val label: Int,
    @DrawableRes val icon: Int = AppResources.drawable.ic_arrow_chevron_forward,
    val action: () -> Unit
)
