/*
 * Decodes the RMTV schedule response, reading its JSON "contenido" object into content.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.rmtv

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RMTVScheduleApiEntityResponse(
    @SerialName("contenido")
    val content: RMTVScheduleDataApiEntityResponse
)
