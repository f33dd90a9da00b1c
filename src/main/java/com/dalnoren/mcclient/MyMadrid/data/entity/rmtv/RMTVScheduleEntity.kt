/*
 * Holds one day's RMTV schedule for a single language as a list of items.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.rmtv

import kotlinx.datetime.Instant

data class RMTVScheduleEntity(
    val scheduleDay: Instant,
    val language: String,
    val items: List<RMTVScheduleItemEntity>
)
