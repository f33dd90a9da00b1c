/*
 * Decodes one tier's setting; enabled and url have no defaults, so both must be present in the
 * payload.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

@Serializable
data class ProfileTierRemoteConfigurationApiEntityResponse(
    val enabled: Boolean,
    val url: String
)
