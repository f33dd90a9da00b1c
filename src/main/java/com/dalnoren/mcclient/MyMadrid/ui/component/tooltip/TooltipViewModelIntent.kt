/*
 * Intents for the tooltip view model: Init picks the type and loads preferences; Close hides it,
 * optionally saving.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.tooltip

import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipType
import com.lorneza.sdk.core.ui.base.BaseViewModelIntent

sealed interface TooltipViewModelIntent : BaseViewModelIntent {
    data class Init(val type: TooltipType) : TooltipViewModelIntent
    data class Close(val save: Boolean) : TooltipViewModelIntent
}
