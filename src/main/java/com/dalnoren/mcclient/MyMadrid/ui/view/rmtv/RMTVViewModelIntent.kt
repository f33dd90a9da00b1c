/*
 * Lists the intents RMTVViewModel handles: a banner tap, a schedule reload, and a channel change,
 * which also reloads the schedule.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv

import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.model.Channel
import com.lorneza.sdk.core.ui.base.BaseViewModelIntent

sealed interface RMTVViewModelIntent : BaseViewModelIntent {

    data object OnBannerClick : RMTVViewModelIntent

    data object GetScheduleList : RMTVViewModelIntent

    data class OnChangeChannel(val channel: Channel) : RMTVViewModelIntent
}
