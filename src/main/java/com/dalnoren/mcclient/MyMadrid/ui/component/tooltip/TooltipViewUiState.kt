/*
 * Type-and-visibility snapshot rendered by the tooltip UI, marked Stable for Compose.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.tooltip

import androidx.compose.runtime.Stable
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipType
import com.lorneza.sdk.core.ui.base.BaseViewUiState

@Stable
data class TooltipViewUiState(
    val tooltipType: TooltipType,
    val isVisible: Boolean
) : BaseViewUiState
