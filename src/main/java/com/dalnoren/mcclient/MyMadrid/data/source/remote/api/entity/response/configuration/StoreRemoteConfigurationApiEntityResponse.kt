/*
 * Deserializable store settings; decoding fails if enabled or url is missing.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

@Serializable
data class StoreRemoteConfigurationApiEntityResponse(
    val enabled: Boolean,
    val url: String
)
