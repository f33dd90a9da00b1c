package com.dalnoren.mcclient.MyMadrid.ui.view.settings.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dalnoren.mcclient.MyMadrid.R

/**
 * Represents a setting item with various properties.
 *
 * @property label The resource ID for the label of the item.
 * @property rightLabel The resource ID for the label displayed on the right side (optional).
 * @property icon The resource ID for the icon associated with the item.
 * @property tintLabel Indicates whether the label should be tinted.
 * @property isLogout Indicates whether the item represents a logout action.
 * @property showDivider Indicates whether a divider line should be shown after the item.
 * @property action Suspended lambda function to be executed when the item is clicked.
 */
data class SettingsItem(
        @StringRes val label: Int,
        @StringRes val rightLabel: Int? = null,
        @DrawableRes val icon: Int = R.drawable.ic_arrow_right,
        val tintLabel: Boolean = false,
        val isLogout: Boolean = false,
        val showDivider: Boolean = false,
        val action: suspend () -> Unit
)
