/*
 * Deserializes the OneTrust remote configuration block; no field has a default, so each must be
 * present in the payload.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

@Serializable
data class OneTrustRemoteConfigurationApiEntityResponse (
    val enabled: Boolean,
    val host: String,
    val domainId: String
)
