package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import com.lorneza.sdk.core.ui.base.BaseViewUiEvent

/**
 * UI events for CalendarView
 */
interface CalendarViewUiEvent: BaseViewUiEvent
