/*
 * Callbacks that TooltipState hands its close and show-check requests to.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model

interface ToolTipActionListener {

    fun close(save: Boolean)

    fun canShow(): Boolean
}
