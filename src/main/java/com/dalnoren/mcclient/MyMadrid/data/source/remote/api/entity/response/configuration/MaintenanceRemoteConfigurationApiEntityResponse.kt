/*
 * Decodes the maintenance section of remote configuration into an optional flag and a reason.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so missing keys still decode.
 */
@Serializable
data class MaintenanceRemoteConfigurationApiEntityResponse(
    val enabled: Boolean? = null,
    val reason: String? = null
)
