/*
 * Decoded configuration entry; both fields lack defaults, so a missing key fails decoding.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

@Serializable
data class CartoRemoteConfigurationApiEntityResponse(
    val enabled: Boolean,
    val url: String
)
