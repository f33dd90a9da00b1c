/*
 * Serializable config holding an enabled flag and a launch id, both required.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

@Serializable
data class AdobeAnalyticsRemoteConfigurationLocalEntity(
    val enabled: Boolean,
    val launchId: String
)
