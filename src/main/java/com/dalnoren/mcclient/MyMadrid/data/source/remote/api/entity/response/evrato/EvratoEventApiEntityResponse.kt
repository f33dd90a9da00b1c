/*
 * Holds one event decoded by kotlinx.serialization from an Evrato API response, mapping its
 * snake_case JSON keys onto camelCase properties.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.evrato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EvratoEventApiEntityResponse(
    @SerialName("custom_fields")
    val customFields: Map<String, EvratoCustomFieldDataApiEntityResponse>,
    val digest: String,
    val duration: Int,
    @SerialName("end_at")
    val endAt: Int,
    @SerialName("end_at_iso")
    val endAtIso: String,
    @SerialName("extra_time")
    val extraTime: Int,
    val id: String,
    val name: String,
    @SerialName("on_demand_time")
    val onDemandTime: Int,
    @SerialName("original_duration")
    val originalDuration: Int,
    @SerialName("start_at")
    val startAt: Int,
    @SerialName("start_at_iso")
    val startAtIso: String,
    val started: Boolean
)
