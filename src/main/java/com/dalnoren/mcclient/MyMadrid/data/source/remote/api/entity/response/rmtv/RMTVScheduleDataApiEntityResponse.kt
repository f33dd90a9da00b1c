/*
 * Splits the schedule content into three periods of the day, each decoded as the same time-of-day
 * type.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.rmtv

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the fields has a default value, so decoding fails if any of the three period keys is
 * missing.
 */
@Serializable
data class RMTVScheduleDataApiEntityResponse(
    @SerialName("manana")
    val morning: RMTVScheduleTimeOfDayApiEntityResponse,
    @SerialName("tarde")
    val afternoon: RMTVScheduleTimeOfDayApiEntityResponse,
    @SerialName("noche")
    val night: RMTVScheduleTimeOfDayApiEntityResponse
)
