/*
 * Serializable Lava remote switch; decoding fails when the enabled flag is absent.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

@Serializable
data class LavaRemoteConfigurationLocalEntity(
    val enabled: Boolean,
)
