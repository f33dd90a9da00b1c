/*
 * Describes one schedule slot: its start instant, description, optional age rating and program.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.rmtv

import kotlinx.datetime.Instant

data class RMTVScheduleItemEntity(
    val description: String,
    val ageClassification: String?,
    val hour: Instant,
    val program: RMTVScheduleProgramEntity
)
