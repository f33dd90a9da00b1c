/*
 * Records one period of play with a start instant; its end and length may be null.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.matches

import kotlinx.datetime.Instant

data class PeriodEntity(
    val id: String,
    val startDateTime: Instant,
    val endDateTime: Instant?,
    val lengthTime: String?
)
