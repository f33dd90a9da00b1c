/*
 * Serializable Oblazo remote switch; enabled has no default, so input must supply it.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

@Serializable
data class OblazoRemoteConfigurationLocalEntity(
    val enabled: Boolean,
)
