/*
 * Sends an Init intent carrying the given state's tooltip type to this view model.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.tooltip

import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipState

suspend fun TooltipViewModel.InitTooltipIntentLambda(state: TooltipState) {
    this.sendIntent(TooltipViewModelIntent.Init(state.tooltipType))
}
