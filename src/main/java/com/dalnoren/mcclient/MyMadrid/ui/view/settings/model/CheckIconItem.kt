package com.dalnoren.mcclient.MyMadrid.ui.view.settings.model

import androidx.annotation.StringRes

/**
 * Represents a checkable item with an icon.
 *
 * @property labelId The resource ID for the label of the item.
 * @property onClick Lambda function to be executed when the item is clicked.
 */
data class CheckIconItem(
        @StringRes val labelId: Int,
        val onClick: () -> Unit
)
