/*
 * Bundles an ordered, immutable list of settings items with an optional heading string resource.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.model

import androidx.annotation.StringRes
import kotlinx.collections.immutable.ImmutableList

data class SettingsGroup(
    @StringRes val label: Int? = null,
    val items: ImmutableList<SettingsItem>
)
