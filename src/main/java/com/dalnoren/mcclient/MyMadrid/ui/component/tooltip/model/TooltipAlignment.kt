package com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model

/**
 * Side of the anchor the tooltip is shown on.
 */
enum class TooltipAlignment {
    TOP,
    BOTTOM
}
