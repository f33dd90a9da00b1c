/*
 * Holds the content and accessibility flags of an RMTV schedule program.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.rmtv

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every key is required; content and dual match their property names.
 */
@Serializable
data class RMTVScheduleProgramApiEntityResponse(
    @SerialName(value = "audioDescrito")
    val audioDescribed: Boolean,
    val content: String,
    val dual: Boolean,
    @SerialName(value = "signado")
    val signed: Boolean,
    @SerialName(value = "subtitulado")
    val subtitled: Boolean
)
