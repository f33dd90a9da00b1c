/*
 * Decodes a remote configuration payload into a kotlinx.serialization model with a top-level
 * enabled flag and host, plus one optional nested project block for each of five sections.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object missing any key still decodes. Project blocks
 * are read from the renamed keys, so "menProject" fills men.
 */
@Serializable
data class EvratoRemoteConfigurationApiEntityResponse(
    val enabled: Boolean? = null,
    val host: String? = null,
    @SerialName("menProject") val men: EvratoProjectRemoteConfigurationApiEntityResponse? = null,
    @SerialName("womenProject") val women: EvratoProjectRemoteConfigurationApiEntityResponse? = null,
    @SerialName("juvenilU19Project") val juvenilU19: EvratoProjectRemoteConfigurationApiEntityResponse? = null,
    @SerialName("castillaProject") val castilla: EvratoProjectRemoteConfigurationApiEntityResponse? = null,
    @SerialName("basketProject") val basket: EvratoProjectRemoteConfigurationApiEntityResponse? = null,
)
