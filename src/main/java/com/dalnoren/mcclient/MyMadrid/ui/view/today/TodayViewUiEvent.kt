/*
 * Base type for one-off today screen events; it declares no cases.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today

import com.lorneza.sdk.core.ui.base.BaseViewUiEvent

sealed interface TodayViewUiEvent : BaseViewUiEvent
