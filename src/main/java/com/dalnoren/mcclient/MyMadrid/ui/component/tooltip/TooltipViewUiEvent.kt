/*
 * Marker type for tooltip UI events; it declares no events.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.tooltip

import com.lorneza.sdk.core.ui.base.BaseViewUiEvent

sealed interface TooltipViewUiEvent : BaseViewUiEvent
