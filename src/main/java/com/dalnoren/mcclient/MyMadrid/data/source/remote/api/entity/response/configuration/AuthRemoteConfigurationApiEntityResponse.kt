/*
 * Authentication section of the remote configuration, decoded with kotlinx.serialization.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so absent keys still decode.
 */
@Serializable
data class AuthRemoteConfigurationApiEntityResponse(
    val enabled: Boolean? = null,
    val providers: AuthProvidersRemoteConfigurationApiEntityResponse? = null,
    val helpInfo: AuthHelpInfoRemoteConfigurationApiEntityResponse? = null,
)
