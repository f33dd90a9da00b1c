/*
 * Describes radio configuration decoded with kotlinx.serialization, where absent fields take the
 * defaults below.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

/**
 * Because enabled and channels are nullable, an explicit null in the input replaces their false
 * and empty-map defaults.
 */
@Serializable
data class RadioRemoteConfigurationLocalEntity(
    val enabled: Boolean? = false,
    val broadcastLoadingSeconds: Int = 0,
    val broadcastStartSeconds: Int = 0,
    val channels: Map<String, RadioChannelRemoteConfigurationLocalEntity>? = mapOf()
)
