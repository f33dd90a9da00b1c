package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

/**
 * Both properties are required, like in CartoRemoteConfiguration.
 */
@Serializable
data class CartoRemoteConfigurationLocalEntity(
    val enabled: Boolean,
    val url: String
)
