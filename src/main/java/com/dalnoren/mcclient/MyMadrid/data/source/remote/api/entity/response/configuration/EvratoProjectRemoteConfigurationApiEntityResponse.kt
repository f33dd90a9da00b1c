/*
 * Decodes, via kotlinx.serialization, a remote configuration section with an on/off flag and a
 * project identifier.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key is "id", and neither field has a default, so decoding fails if either key is
 * missing.
 */
@Serializable
data class EvratoProjectRemoteConfigurationApiEntityResponse(
    val enabled: Boolean,
    @SerialName("id")
    val projectId: String
)
