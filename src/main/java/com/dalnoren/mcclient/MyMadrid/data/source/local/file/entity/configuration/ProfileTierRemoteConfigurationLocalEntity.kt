/*
 * Serializable settings for one profile tier; both enabled and url must be present when decoding.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

@Serializable
data class ProfileTierRemoteConfigurationLocalEntity(
    val enabled: Boolean,
    val url: String,
)
