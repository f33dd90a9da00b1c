package com.dalnoren.mcclient.MyMadrid.ui.view.today

import com.lorneza.sdk.core.ui.base.BaseViewUiEvent

/**
 * Sealed, so every event type must be declared in this module and package.
 */
internal sealed interface TodayViewUiEvent : BaseViewUiEvent
