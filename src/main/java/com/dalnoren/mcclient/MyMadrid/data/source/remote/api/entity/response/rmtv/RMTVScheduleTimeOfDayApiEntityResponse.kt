/*
 * Wraps the list of schedule item entries that kotlinx.serialization decodes for this schedule
 * response block.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.rmtv

import kotlinx.serialization.Serializable

@Serializable
data class RMTVScheduleTimeOfDayApiEntityResponse(
    val item: List<RMTVScheduleItemDataApiEntityResponse>
)
