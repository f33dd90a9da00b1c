/*
 * Models a remote configuration for kotlinx.serialization as an enabled flag, a host, and five
 * per-project sub-configurations, each stored under its own serialized key.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so a missing key decodes as null instead of failing.
 */
@Serializable
data class EvratoRemoteConfigurationLocalEntity(
    @SerialName("enabled")
    val enabled: Boolean? = null,
    @SerialName("host")
    val host: String? = null,
    @SerialName("menProject")
    val men: EvratoProjectRemoteConfigurationLocalEntity? = null,
    @SerialName("womenProject")
    val women: EvratoProjectRemoteConfigurationLocalEntity? = null,
    @SerialName("juvenilU19Project")
    val juvenilU19: EvratoProjectRemoteConfigurationLocalEntity? = null,
    @SerialName("castillaProject")
    val castilla: EvratoProjectRemoteConfigurationLocalEntity? = null,
    @SerialName("basketProject")
    val basket: EvratoProjectRemoteConfigurationLocalEntity? = null,
)
