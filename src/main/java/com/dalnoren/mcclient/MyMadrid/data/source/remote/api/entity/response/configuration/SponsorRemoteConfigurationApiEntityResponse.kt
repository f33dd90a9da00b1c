/*
 * Decoded sponsor settings: an enabled flag and a string-keyed url map, both required since
 * neither has a default.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

@Serializable
data class SponsorRemoteConfigurationApiEntityResponse (
    val enabled: Boolean,
    val url: Map<String, String>
)
