package com.dalnoren.mcclient.MyMadrid.rmtv

/**
 * Represent the list of RM TV entries for a designated day.
 */
data class RmTvDaySchedule(
    val day: String,
    val entries: List<RmTvDayEntry>,
)
