/*
 * Holds the schedule's day pages; isEmpty is fixed at construction.
 */
package com.dalnoren.mcclient.MyMadrid.rmtv

data class RmTvSchedule(val days: List<RmTvDaySchedule>) {

    val isEmpty = days.isEmpty()
}
