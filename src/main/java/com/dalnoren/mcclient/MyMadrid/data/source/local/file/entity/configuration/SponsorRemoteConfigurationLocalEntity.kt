/*
 * One sponsor's serializable settings: an enabled flag and a map of string keys to URL strings.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

@Serializable
data class SponsorRemoteConfigurationLocalEntity(
    val enabled: Boolean,
    val url: Map<String, String>
)
