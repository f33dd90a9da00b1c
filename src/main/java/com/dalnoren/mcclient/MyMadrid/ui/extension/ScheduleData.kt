/*
 * Picks the program airing now from the RMTV schedule: the first schedule day that is today, then
 * the latest item already started.
 */
package com.dalnoren.mcclient.MyMadrid.ui.extension

import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVSchedule
import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVScheduleItem
import com.lorneza.sdk.core.shared.extension.isAfter
import com.lorneza.sdk.core.shared.extension.isToday
import com.lorneza.sdk.core.shared.extension.now
import com.lorneza.sdk.core.shared.extension.toSystemLocalDate
import com.lorneza.sdk.core.shared.extension.toSystemLocalTime
import kotlinx.datetime.LocalTime
import timber.log.Timber

/**
 * Gets current program item (using system dates)
 *
 * @receiver List of schedules
 * @return Current program item
 */
internal fun List<RMTVSchedule>.getCurrentProgram(): RMTVScheduleItem? {
    val currentTime = LocalTime.now()

    return firstOrNull {
        it.scheduleDay.toSystemLocalDate().isToday()
    }?.items?.partition {
        it.hour.toSystemLocalTime().isAfter(currentTime)
    }?.second?.lastOrNull().also {
        Timber.d("getCurrentProgram(): itemHour -> ${it?.hour}, currentTime -> ${currentTime.hour}")
    }
}
