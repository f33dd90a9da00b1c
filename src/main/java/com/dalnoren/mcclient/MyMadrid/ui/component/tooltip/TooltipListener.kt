package com.dalnoren.mcclient.MyMadrid.ui.component.tooltip

import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.ToolTipActionListener

/**
 * Connects a tooltip state to its view model: the view model decides whether the tooltip may show,
 * and a close goes to it as an intent.
 */
class TooltipListener(private val viewModel: TooltipViewModel) : ToolTipActionListener {
    override fun canShow(): Boolean = viewModel.canShow()

    override fun close(save: Boolean) {
        viewModel.sendIntent(TooltipViewModelIntent.Close(save))
    }
}
