/*
 * One day's schedule for a language, holding its items; parceling nests each RMTVScheduleItem,
 * which is itself Parcelable.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.rmtv

import android.os.Parcelable
import com.dalnoren.mcclient.MyMadrid.shared.util.InstantParceler
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * scheduleDay uses InstantParceler.
 */
@Parcelize
@TypeParceler<Instant, InstantParceler>()
data class RMTVSchedule(
    val scheduleDay: Instant,
    val language: String,
    val items: List<RMTVScheduleItem>
): Parcelable
