/*
 * Deserializable radio settings, with channels keyed by string to the entries for each channel.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

/**
 * Absent keys decode to false, 0 or an empty map; only enabled and channels can also hold an
 * explicit null.
 */
@Serializable
data class RadioRemoteConfigurationApiEntityResponse(
    val enabled: Boolean? = false,
    val broadcastLoadingSeconds: Int = 0,
    val broadcastStartSeconds: Int = 0,
    val channels: Map<String, RadioChannelRemoteConfigurationApiEntityResponse>? = emptyMap()
)
