/*
 * Holds one selectable option's display text and whether it is currently selected.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.selector.bottom.model

import androidx.compose.runtime.Stable
import com.lorneza.sdk.core.shared.model.UiText

@Stable
data class BottomSelectorItem(
    val uiText: UiText,
    val isSelected: Boolean
)
